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

public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {
		
	//GENERAL
	public Gamepanel game=null;
	/**
	 * This stays null until the constructor body assigns it. Field initializers run before that
	 * and must not rely on it; they reach resources through getResources() instead.
	 */
	public Context myContext=null;	
	private boolean controleStaus=false;
	/**
	 * Always points at this object from construction on.
	 */
	public PanelTimeMeasuring Instance=this;
	
	//SPEED
	private int speed=SPEEDCONSTANT;
	
	private Option op;
	private Option options=null;
	
	private int foundFruits=0;
	private boolean startLevel=false;
	private boolean finish=false;
	
	public static final int NUMBEROFLEVELPOINTS=9;
	private static final String METHOD = "insertAHighscore";
	private static final int ADDITIONALTIME=12000;
	/**
	 * The speed field is initialized from this constant. Being static, it is already set when
	 * instance fields are initialized, even though it is declared below them.
	 */
	public static final int SPEEDCONSTANT=10;
	public static final String SOAP_ACTION_PREFIX = "/";
	
	private int rectWidth=-1;	
	
	//Paints and bitmaps
	long showResultTime=0;
	Paint m=new Paint();	
	int oldNumber=-1;
	long startXTime=-1;
	int weight2=0;
	float grayTrans=150.0f;
	boolean grayt=true;
	boolean increase=true;
	private boolean alternate=false;
	
	//SOUND
	protected SoundPool soundPool=null;	
	protected int soundID=0;  
	protected int soundID2=0;  
	protected int soundID3=0;  
	private boolean playsound=false;
	protected int soundIDwellDone=0;
	protected int soundIDwellMarco=0;
	protected int soundIDgreat=0;
	private int numberOfPlayedSound=0;
	
	//end sound
	
	private ArrayList<setOfNumbers> myResolvedPositions=new ArrayList<setOfNumbers>();
	
	//SERVICE	
	private final String NAMESPACE = "http://webservice.example";
	private final String URL = "http://highscore.example:8080/HighscoreService2/services/HighscoreService";

	//DRAW
	Paint colorBlack = new Paint();
	private long timeBlue=0;
	private boolean showBlue=false;
	
	private int timeToPlay=0;
	private int TIMETOPLAY=600;
	private boolean run=false;
	private List<Position> myPositions=new ArrayList<Position>();
	private List<Position> absolutePositions=new ArrayList<Position>();
	private ArrayList<Float> allCheesesStats=new ArrayList<Float>();
	
	public boolean isPaused=false;
	public long saveTimes=0;
	
	private boolean noClick=false;
	private boolean showArrowForFruit=false;
	private float arrowTime=0.0f;
	private boolean showNoFruitMessage=false;
	
	int amountOfResult=1;
	
	private ArrowControl moveControlArrow=null;
	
	private boolean clickForTime=false;
	
	private Paint lala=new Paint();
	int heightLala=0;
	int fruitlala=0;
	
	boolean drawHelpWindow=true;
	boolean highlight=false;
	
	/**
	 * -1 is not a valid position in allClocks, so this must be assigned before it is used as an
	 * index, or the list lookup throws.
	 */
	private int indexToShow=-1;
	private ArrayList<Bitmap> allClocks=new ArrayList<Bitmap>();
	
	Random random=new Random();

	//Level
	private int level=1;
	private int difficulty=0;
	private int bomb=0;
	private int maxLength=10;
	private int maxLength2=13;
	
	//set font
	private Paint mTextPaint=null;	
	Paint message=new Paint();
	
	/**
	 * The panel is handed over while its fields are still being set up in declaration order. Every
	 * field declared below this line still holds null, 0 or false while the ArrowControl
	 * constructor runs.
	 */
	private ArrowControl arrowControl=new ArrowControl(this);
	
	private boolean runX=false;
	
	public SensorManager sensorManager;	
	public float lastX=0.0f;
	
	//ROUNDS
	private int round=0;
	
	//START POINTS
	List<Position> allPiecesofTheCircles=new ArrayList<Position>();
	
	//INFORMATION
	private int wholePoints=0;
	private int wholePointsForScore=0;
	
	//TIME
	private long time=0;	
	private long time1=0;
	private long lastUpdate;
	private long startTime=0;
	private long startX=-1;
	private int showTime=10000;
	float maxTime=0.0f;
	
	//GUI
	Bitmap button = BitmapFactory.decodeResource(getResources(),R.drawable.button);			
	Bitmap bMapScaled=null;
	Bitmap pictureGame=null;
	
	private boolean showMessages=true;
	private boolean showLevelFinish=false;
	/**
	 * Starts at 255, the top of the 0 to 255 range of Android alpha values.
	 */
	private int alphaValue=255;
	private int alpha2=0;
	int index=-1;
	
	//MOUSE	
	private int x,y;
	private boolean showStartMouse=true;
	private int lengthX=5;
	private int lengthY=3;
	
	//GUI-CONTROLL
	private boolean buttonResolved=false;
	private int buttonX=-1;
	private int buttonY=-1;
	private int width=0;
	
	private int points=0;
	
	//FLAGS
	private boolean fruitsResolved=false;
	private boolean isSoundEnabled=true;
	
	//BITMAPS
	private Bitmap sound = BitmapFactory.decodeResource(getResources(),R.drawable.sound);
	private Bitmap soundMute = BitmapFactory.decodeResource(getResources(),R.drawable.soundmute);
	private Bitmap timeLabel = BitmapFactory.decodeResource(getResources(),R.drawable.time);
	private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(),R.drawable.skip);
	private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(),R.drawable.skip2);
	Bitmap kaesehalbweg = BitmapFactory.decodeResource(getResources(),R.drawable.kaese2halb);
	Bitmap kaeseweg = BitmapFactory.decodeResource(getResources(),R.drawable.kaese3weg);
	private Bitmap kreuzung = BitmapFactory.decodeResource(getResources(),R.drawable.kreuzung);
	private Bitmap geradeHor = BitmapFactory.decodeResource(getResources(),R.drawable.geradehor);
	private Bitmap geradeVer = BitmapFactory.decodeResource(getResources(),R.drawable.geradever);
	private Bitmap linkeObereEcke = BitmapFactory.decodeResource(getResources(),R.drawable.linkereobereecke);
	private Bitmap linkeUntereEcke = BitmapFactory.decodeResource(getResources(),R.drawable.linkeuntereecks);
	private Bitmap rechteObereEcke = BitmapFactory.decodeResource(getResources(),R.drawable.rechtsobereecke);
	private Bitmap rechteUntereEcke = BitmapFactory.decodeResource(getResources(),R.drawable.rechtsuntereecke);
	private Bitmap levelLabel = BitmapFactory.decodeResource(getResources(),R.drawable.level);
	private Bitmap toben = BitmapFactory.decodeResource(getResources(),R.drawable.toben);
	private Bitmap tunten = BitmapFactory.decodeResource(getResources(),R.drawable.tunten);
	private Bitmap fruit = BitmapFactory.decodeResource(getResources(),R.drawable.fruit1);
	/**
	 * Decodes the same drawable as fruit, but each decode call gives a separate Bitmap object.
	 */
	private Bitmap fruit_small = BitmapFactory.decodeResource(getResources(),R.drawable.fruit1);
	private Bitmap kaese = BitmapFactory.decodeResource(getResources(),R.drawable.kaese2);
	private Bitmap bombe = BitmapFactory.decodeResource(getResources(),R.drawable.bombe);
	private Bitmap bombe2 = BitmapFactory.decodeResource(getResources(),R.drawable.bombe2);
	private Bitmap bombe3 = BitmapFactory.decodeResource(getResources(),R.drawable.bombe3);
	private Bitmap maus = BitmapFactory.decodeResource(getResources(),R.drawable.maus);
	private Bitmap arrow = BitmapFactory.decodeResource(getResources(),R.drawable.arrow);
	/**
	 * Decodes the same drawable as maus, likewise as its own Bitmap object.
	 */
	private Bitmap maus_small = BitmapFactory.decodeResource(getResources(),R.drawable.maus);
	private Bitmap pause = BitmapFactory.decodeResource(getResources(),R.drawable.pause2);
	private Bitmap play = BitmapFactory.decodeResource(getResources(),R.drawable.play2);
	private Bitmap pause2 = BitmapFactory.decodeResource(getResources(),R.drawable.pause3);
	private Bitmap play2 = BitmapFactory.decodeResource(getResources(),R.drawable.play3);
	private Bitmap help1 = BitmapFactory.decodeResource(getResources(),R.drawable.helppicture);
	private Bitmap arrowUp = BitmapFactory.decodeResource(getResources(),R.drawable.arrowup);
	private Bitmap arrowDown = BitmapFactory.decodeResource(getResources(),R.drawable.arrowdown);
	private Bitmap arrowRight = BitmapFactory.decodeResource(getResources(),R.drawable.arrowright);
	private Bitmap arrowLeft = BitmapFactory.decodeResource(getResources(),R.drawable.arrowleft);
	
	//digits
	private Bitmap n0 = BitmapFactory.decodeResource(getResources(),R.drawable.z0);
	private Bitmap n1 = BitmapFactory.decodeResource(getResources(),R.drawable.z1);
	private Bitmap n2 = BitmapFactory.decodeResource(getResources(),R.drawable.z2);
	private Bitmap n3 = BitmapFactory.decodeResource(getResources(),R.drawable.z3);
	private Bitmap n4 = BitmapFactory.decodeResource(getResources(),R.drawable.z4);
	private Bitmap n5 = BitmapFactory.decodeResource(getResources(),R.drawable.z5);
	private Bitmap n6 = BitmapFactory.decodeResource(getResources(),R.drawable.z6);
	private Bitmap n7 = BitmapFactory.decodeResource(getResources(),R.drawable.z7);
	private Bitmap n8 = BitmapFactory.decodeResource(getResources(),R.drawable.z8);
	private Bitmap n9 = BitmapFactory.decodeResource(getResources(),R.drawable.z9);
	private Bitmap n0black = BitmapFactory.decodeResource(getResources(),R.drawable.z0black);
	private Bitmap n1black = BitmapFactory.decodeResource(getResources(),R.drawable.z1black);
	private Bitmap n2black = BitmapFactory.decodeResource(getResources(),R.drawable.z2black);
	private Bitmap n3black = BitmapFactory.decodeResource(getResources(),R.drawable.z3black);
	private Bitmap n4black = BitmapFactory.decodeResource(getResources(),R.drawable.z4black);
	private Bitmap n5black = BitmapFactory.decodeResource(getResources(),R.drawable.z5black);
	private Bitmap n6black = BitmapFactory.decodeResource(getResources(),R.drawable.z6black);
	private Bitmap n7black = BitmapFactory.decodeResource(getResources(),R.drawable.z7black);
	private Bitmap n8black = BitmapFactory.decodeResource(getResources(),R.drawable.z8black);
	private Bitmap n9black = BitmapFactory.decodeResource(getResources(),R.drawable.z9black);
	
	private Bitmap lost = BitmapFactory.decodeResource(getResources(),R.drawable.lost);
	private Bitmap lost2 = BitmapFactory.decodeResource(getResources(),R.drawable.lost2);
	private Bitmap messageLeft = BitmapFactory.decodeResource(getResources(),R.drawable.leftmessage);
	private Bitmap messageRight = BitmapFactory.decodeResource(getResources(),R.drawable.messageright);
	private Bitmap kaeseSmall=null;
	
	
	
	/**
	 * Field initializers run after super(context) returns and before the lines below. That
	 * includes every BitmapFactory.decodeResource call, so getResources() already works there.
	 * Each new panel decodes its own full set of bitmaps again.
	 */
	public PanelTimeMeasuring(Context context) {
		super(context);
		myContext=context;		
		
		// adding the callback (this) to the surface holder to intercept events
		getHolder().addCallback(this);

		// create the game loop thread
		_thread = new MyThread(getHolder(), this);

		// make the GamePanel focusable so it can handle events
		setFocusable(true);

		// Runs last, after the surface callback and the game loop thread exist and after all field
		// initializers have finished.
		init(context);
	}
	
}
