package de.SolraNix.LabyrinthSolverThird;

public final class R {
    public static final class attr {
        public static final int animation=0x7f010007;
        public static final int backgroundColor=0x7f010001;
        public static final int bannerType=0x7f010005;
        public static final int deliverOnlyText=0x7f010006;
        public static final int isTestMode=0x7f010004;
        public static final int secondsToRefresh=0x7f010000;
        public static final int textColor=0x7f010003;
        public static final int textSize=0x7f010002;
    }
    public static final class drawable {
        public static final int arrow=0x7f020000;
        public static final int arrowdown=0x7f020001;
        public static final int arrowleft=0x7f020002;
        public static final int arrowright=0x7f020003;
        public static final int arrowup=0x7f020004;
        public static final int award=0x7f020005;
        public static final int background2=0x7f020006;
        public static final int backgroundgame=0x7f020007;
        public static final int backgroundgame2=0x7f020008;
        public static final int bombe=0x7f020009;
        public static final int bombe2=0x7f02000a;
        public static final int bombe3=0x7f02000b;
        public static final int button=0x7f02000c;
        public static final int fruit1=0x7f02000d;
        public static final int geradehor=0x7f02000e;
        public static final int geradever=0x7f02000f;
        public static final int header=0x7f020010;
        public static final int help1=0x7f020011;
        public static final int helppicture=0x7f020012;
        public static final int helppicture2=0x7f020013;
        public static final int high=0x7f020014;
        public static final int home=0x7f020015;
        public static final int icon=0x7f020016;
        public static final int kaese2=0x7f020017;
        public static final int kaese2halb=0x7f020018;
        public static final int kaese3weg=0x7f020019;
        public static final int kreuzung=0x7f02001a;
        public static final int l1=0x7f02001b;
        public static final int l1g=0x7f02001c;
        public static final int l2=0x7f02001d;
        public static final int l2g=0x7f02001e;
        public static final int l3=0x7f02001f;
        public static final int l3g=0x7f020020;
        public static final int l4=0x7f020021;
        public static final int l4g=0x7f020022;
        public static final int l5=0x7f020023;
        public static final int l5g=0x7f020024;
        public static final int leftmessage=0x7f020025;
        public static final int level=0x7f020026;
        public static final int linkereobereecke=0x7f020027;
        public static final int linkeuntereecks=0x7f020028;
        public static final int lost=0x7f020029;
        public static final int lost2=0x7f02002a;
        public static final int maus=0x7f02002b;
        public static final int maus2=0x7f02002c;
        public static final int messageright=0x7f02002d;
        public static final int move=0x7f02002e;
        public static final int name=0x7f02002f;
        public static final int online=0x7f020030;
        public static final int options=0x7f020031;
        public static final int pause=0x7f020032;
        public static final int pause2=0x7f020033;
        public static final int pause3=0x7f020034;
        public static final int play=0x7f020035;
        public static final int play2=0x7f020036;
        public static final int play3=0x7f020037;
        public static final int rechtsobereecke=0x7f020038;
        public static final int rechtsuntereecke=0x7f020039;
        public static final int skip=0x7f02003a;
        public static final int skip2=0x7f02003b;
        public static final int slash=0x7f02003c;
        public static final int sound=0x7f02003d;
        public static final int soundmute=0x7f02003e;
        public static final int start=0x7f02003f;
        public static final int tiime=0x7f020040;
        public static final int time=0x7f020041;
        public static final int toben=0x7f020042;
        public static final int tunten=0x7f020043;
        public static final int z0=0x7f020044;
        public static final int z0black=0x7f020045;
        public static final int z1=0x7f020046;
        public static final int z1black=0x7f020047;
        public static final int z2=0x7f020048;
        public static final int z2black=0x7f020049;
        public static final int z3=0x7f02004a;
        public static final int z3black=0x7f02004b;
        public static final int z4=0x7f02004c;
        public static final int z4black=0x7f02004d;
        public static final int z5=0x7f02004e;
        public static final int z5black=0x7f02004f;
        public static final int z6=0x7f020050;
        public static final int z6black=0x7f020051;
        public static final int z7=0x7f020052;
        public static final int z7black=0x7f020053;
        public static final int z8=0x7f020054;
        public static final int z8black=0x7f020055;
        public static final int z9=0x7f020056;
        public static final int z9black=0x7f020057;
    }
    public static final class id {
        public static final int AWARDS=0x7f05000b;
        public static final int AWARDS2=0x7f050009;
        public static final int Button01=0x7f050013;
        public static final int Button02=0x7f050014;
        public static final int Button03=0x7f050017;
        public static final int EditText01=0x7f050012;
        public static final int Help=0x7f050016;
        public static final int ImageView01=0x7f050006;
        public static final int ImageViewOptions=0x7f050028;
        public static final int Options=0x7f050015;
        public static final int TextView01=0x7f050007;
        public static final int TextView02=0x7f050008;
        public static final int TextView03=0x7f05000a;
        public static final int TextView0EmptyLabel=0x7f050011;
        public static final int btnCel=0x7f05001b;
        public static final int btnClear=0x7f05001c;
        public static final int btnFar=0x7f05001a;
        public static final int easy=0x7f050021;
        public static final int hard=0x7f050023;
        public static final int imageView1=0x7f050005;
        public static final int imageView2=0x7f05000d;
        public static final int imageView3=0x7f05000e;
        public static final int imageView4=0x7f05000f;
        public static final int imageView5=0x7f050010;
        public static final int linearLayout1=0x7f05000c;
        public static final int medium=0x7f050022;
        public static final int modi=0x7f050029;
        public static final int no=0x7f05001f;
        public static final int no_clock=0x7f05002b;
        public static final int radioGroup1=0x7f05001d;
        public static final int radioGroup2=0x7f050020;
        public static final int radioGroup3=0x7f050024;
        public static final int save=0x7f050027;
        public static final int shaking=0x7f050026;
        public static final int textView1=0x7f050000;
        public static final int textView2=0x7f050001;
        public static final int textView3=0x7f050002;
        public static final int textView4=0x7f050003;
        public static final int textView5=0x7f050004;
        public static final int touch=0x7f050025;
        public static final int txtCel=0x7f050019;
        public static final int txtFar=0x7f050018;
        public static final int yes=0x7f05001e;
        public static final int yes_clock=0x7f05002a;
    }
    public static final class layout {
        public static final int help=0x7f030000;
        public static final int high=0x7f030001;
        public static final int high2=0x7f030002;
        public static final int main=0x7f030003;
        public static final int main2=0x7f030004;
        public static final int options=0x7f030005;
        public static final int optionspielmodi=0x7f030006;
        public static final int tabawards=0x7f030007;
        public static final int tablocalhighscore=0x7f030008;
        public static final int tabremotehighscore=0x7f030009;
        public static final int tabremotehighscore2=0x7f03000a;
    }
    public static final class raw {
        public static final int applause=0x7f040000;
        public static final int eating=0x7f040001;
        public static final int sound=0x7f040002;
        public static final int woosh=0x7f040003;
    }
    public static final class string {
        public static final int app_name=0x7f060001;
        public static final int controlDice=0x7f060005;
        public static final int difficultyGame=0x7f060006;
        public static final int gamePlay=0x7f060002;
        public static final int gamePlay2=0x7f060004;
        public static final int goal=0x7f060003;
        public static final int hello=0x7f060000;
        public static final int sound=0x7f060007;
    }
    public static final class styleable {
        public static final int[] de_madvertise_android_sdk_MadView = {
            0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003,
            0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007
        };
        public static final int de_madvertise_android_sdk_MadView_animation = 7;
        public static final int de_madvertise_android_sdk_MadView_backgroundColor = 1;
        public static final int de_madvertise_android_sdk_MadView_bannerType = 5;
        public static final int de_madvertise_android_sdk_MadView_deliverOnlyText = 6;
        public static final int de_madvertise_android_sdk_MadView_isTestMode = 4;
        public static final int de_madvertise_android_sdk_MadView_secondsToRefresh = 0;
        public static final int de_madvertise_android_sdk_MadView_textColor = 3;
        public static final int de_madvertise_android_sdk_MadView_textSize = 2;
    };
}
