package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.hardware.SensorManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.setOfNumbers;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.MyThread;
import de.SolraNix.LabyrinthSolverThird.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Surface panel whose bitmaps, paints and state are all set up when it is constructed. Every field
 * initializer below runs after super(context) returns and before the constructor body, so
 * getResources() already has a context to read from.
 */
public class PanelClicksMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel {
    private Paint lala = new Paint();
    /**
     * Each decodeResource call decodes again per instance, so every new panel holds its own full
     * set of bitmaps. Building a second panel doubles that memory rather than sharing it.
     */
    Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.button);
    private boolean controleStaus = false;
    Bitmap kaesehalbweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2halb);
    Bitmap kaeseweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese3weg);

    int amountOfResult = 1;

    private boolean isSoundEnabled = true;

    private Bitmap sound = BitmapFactory.decodeResource(getResources(), R.drawable.sound);
    protected int soundID;

    private Bitmap soundMute = BitmapFactory.decodeResource(getResources(), R.drawable.soundmute);
    private Bitmap play = BitmapFactory.decodeResource(getResources(), R.drawable.play2);
    private Bitmap play2 = BitmapFactory.decodeResource(getResources(), R.drawable.play3);
    private Bitmap help1 = BitmapFactory.decodeResource(getResources(), R.drawable.helppicture);
    private int x=0;
    private int y = 0;

    private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(), R.drawable.skip);
    private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(), R.drawable.skip2);

    boolean drawHelpWindow = true;
    Paint message = new Paint();

    private Bitmap kaese = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2);
    /**
     * Starts null, unlike the other cheese bitmaps, which are decoded at construction.
     */
    private Bitmap kaeseSmall;

    private Bitmap messageRight = BitmapFactory.decodeResource(getResources(), R.drawable.messageright);
    private Bitmap levelLabel = BitmapFactory.decodeResource(getResources(), R.drawable.level);
    Paint colorBlack = new Paint();

    private List<Position> myPositions = new ArrayList<Position>();

    private List<Position> absolutePositions = new ArrayList<Position>();

    int oldNumber = -1;

    private Bitmap n0 = BitmapFactory.decodeResource(getResources(), R.drawable.z0);
    private Bitmap n1 = BitmapFactory.decodeResource(getResources(), R.drawable.z1);
    private Bitmap n2 = BitmapFactory.decodeResource(getResources(), R.drawable.z2);
    private Bitmap n3 = BitmapFactory.decodeResource(getResources(), R.drawable.z3);
    private Bitmap n4 = BitmapFactory.decodeResource(getResources(), R.drawable.z4);
    private Bitmap n5 = BitmapFactory.decodeResource(getResources(), R.drawable.z5);
    private Bitmap n6 = BitmapFactory.decodeResource(getResources(), R.drawable.z6);
    private Bitmap n7 = BitmapFactory.decodeResource(getResources(), R.drawable.z7);
    private Bitmap n8 = BitmapFactory.decodeResource(getResources(), R.drawable.z8);
    private Bitmap n9 = BitmapFactory.decodeResource(getResources(), R.drawable.z9);

    private Bitmap n0black = BitmapFactory.decodeResource(getResources(), R.drawable.z0black);
    private Bitmap n1black = BitmapFactory.decodeResource(getResources(), R.drawable.z1black);
    private Bitmap n2black = BitmapFactory.decodeResource(getResources(), R.drawable.z2black);
    private Bitmap n3black = BitmapFactory.decodeResource(getResources(), R.drawable.z3black);
    private Bitmap n4black = BitmapFactory.decodeResource(getResources(), R.drawable.z4black);
    private Bitmap n5black = BitmapFactory.decodeResource(getResources(), R.drawable.z5black);
    private Bitmap n6black = BitmapFactory.decodeResource(getResources(), R.drawable.z6black);
    private Bitmap n7black = BitmapFactory.decodeResource(getResources(), R.drawable.z7black);
    private Bitmap n8black = BitmapFactory.decodeResource(getResources(), R.drawable.z8black);
    private Bitmap n9black = BitmapFactory.decodeResource(getResources(), R.drawable.z9black);

    private Bitmap lost = BitmapFactory.decodeResource(getResources(), R.drawable.lost);
    private Bitmap lost2 = BitmapFactory.decodeResource(getResources(), R.drawable.lost2);
    private Bitmap click = BitmapFactory.decodeResource(getResources(), R.drawable.move);

    private Bitmap slash = BitmapFactory.decodeResource(getResources(), R.drawable.slash);


    protected int soundID2;
    protected int soundID3;

    protected int soundIDwellDone;
    protected int soundIDwellMarco;
    protected int soundIDgreat;
    protected SoundPool soundPool;
    public static final int NUMBEROFLEVELPOINTS = 9;
    public static final int SPEEDCONSTANT = 10;
    private static final int ADDITIONALCLICKS = 4;
    /**
     * Starts equal to SPEEDCONSTANT, 10, while the constant keeps the starting value.
     */
    private int speed = SPEEDCONSTANT;
    private int points = 0;
    private int numberOfPlayedSound = 0;
    public Gamepanel game = null;
    public Context myContext = null;
    private Option options = null;
    private Option op;
    private long time;
    private long lastUpdate;
    public SensorManager sensorManager;
    public float lastX = 0;

    long startXTime = -1;

    private ArrowControl moveControlArrow;

    /**
     * This hands out the panel while it is still being built. Fields declared after this line, and
     * myContext, still hold their default values (null, 0, false) when the ArrowControl
     * constructor runs.
     */
    private ArrowControl arrowControl = new ArrowControl(PanelClicksMeasuring.this);

    private static final String METHOD = "insertAHighscore";
    public static final String SOAP_ACTION_PREFIX = "/";
    private final String NAMESPACE = "http://webservice.example";
    private final String URL = "http://highscore.example:8080/HighscoreService2/services/HighscoreService";
    private int maxStepCount;
    private int timeToPlay = 0;
    private boolean showBlue = false;
    private long timeBlue = 0L;
    private ArrayList<Float> allCheesesStats = new ArrayList<Float>();
    long showResultTime = 0L;
    int currentStepCount = 0;
    Paint m = new Paint();
    int weight2 = 0;
    float grayTrans = 150.0F;
    boolean grayt = true;
    boolean increase = true;
    private boolean alternate = false;
    private boolean runX = false;
    private boolean clickForTime = false;
    private int bomb = 0;
    private long startTime = 0L;
    private int maxLength = 10;
    private int maxLength2 = 13;
    private int foundFruits = 0;
    private int lengthX = 5;
    private boolean showStartMouse = true;
    private int lengthY = 3;
    private int showTime = 10000;
    /**
     * 255 is the fully opaque end of Android's 0–255 alpha range.
     */
    private int alphaValue = 255;
    float maxTime = 0.0F;
    int heightLala = 0;
    int fruitlala = 0;
    Random random = new Random();
    private int indexToShow = -1;
    private int wholePoints = 0;
    private int wholePointsForScore = 0;
    private boolean showLevelFinish = false;
    private int rectWidth = -1;
    private int level = 1;
    private Paint mTextPaint = null;
    private long startX = -1L;
    private int round = 0;
    private int alpha2 = 0;
    private int difficulty = 0;
    private boolean startLevel = false;
    /**
     * A separate field from timeToPlay, which differs only in case. TIMETOPLAY starts at 600 and
     * timeToPlay at 0, so a rename must keep them apart.
     */
    private int TIMETOPLAY = 600;
    private boolean showNoFruitMessage = false;
    private boolean buttonResolved = false;
    private boolean fruitsResolved = false;
    private boolean finish = false;
    private long time1 = 0L;
    private ArrayList<setOfNumbers> myResolvedPositions = new ArrayList<setOfNumbers>();
    private int buttonX = -1;
    private int buttonY = -1;
    private int width = 0;
    public long saveTimes = 0L;
    boolean highlight = false;
    private boolean noClick = false;
    private boolean showArrowForFruit = false;
    private float arrowTime = 0.0F;
    private ArrayList<Bitmap> allClocks = new ArrayList<Bitmap>();
    private boolean run = false;
    /**
     * Refers to the same object as this, exposed through the IPanel type.
     */
    public IPanel Instance = this;
    Bitmap bMapScaled = null;
    Bitmap pictureGame = null;
    List<Position> allPiecesofTheCircles = new ArrayList<Position>();
    private boolean showMessages = true;
    private Bitmap kreuzung = BitmapFactory.decodeResource(getResources(), R.drawable.kreuzung);
    private Bitmap geradeHor = BitmapFactory.decodeResource(getResources(), R.drawable.geradehor);
    private Bitmap geradeVer = BitmapFactory.decodeResource(getResources(), R.drawable.geradever);
    private Bitmap linkeObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkereobereecke);
    private Bitmap linkeUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkeuntereecks);
    private Bitmap rechteObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsobereecke);
    private Bitmap rechteUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsuntereecke);
    private Bitmap toben = BitmapFactory.decodeResource(getResources(), R.drawable.toben);
    private Bitmap tunten = BitmapFactory.decodeResource(getResources(), R.drawable.tunten);
    private Bitmap fruit = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
    /**
     * Decodes the same resource as fruit but gives a separate Bitmap, so changing or recycling one
     * leaves the other untouched. maus and maus_small below follow the same pattern.
     */
    private Bitmap fruit_small = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
    private Bitmap bombe = BitmapFactory.decodeResource(getResources(), R.drawable.bombe);
    private Bitmap bombe2 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe2);
    private Bitmap bombe3 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe3);
    private Bitmap maus = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
    private Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
    private Bitmap maus_small = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
    private Bitmap arrowUp = BitmapFactory.decodeResource(getResources(), R.drawable.arrowup);
    private Bitmap arrowDown = BitmapFactory.decodeResource(getResources(), R.drawable.arrowdown);
    private Bitmap arrowRight = BitmapFactory.decodeResource(getResources(), R.drawable.arrowright);
    private Bitmap arrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.arrowleft);
    int index = -1;
    private boolean playsound = false;

    /**
     * Setup order matters here. The context is stored and the surface callback is registered
     * before the thread and init run.
     */
    public PanelClicksMeasuring(Context context) {
        super(context);
        myContext = context;
        // Registers this panel for the holder's surface created, changed and destroyed calls.
        // Without this, none of the SurfaceHolder.Callback methods would be invoked.
        getHolder().addCallback(this);
        // The thread gets the same holder and this panel, so it draws onto this panel's surface.
        _thread = new MyThread(getHolder(), this);
        // Lets the view take focus, which it needs in order to receive key events.
        setFocusable(true);
        // Runs last, so by now myContext is set, the callback is registered and _thread exists.
        init(context);

    }


}
