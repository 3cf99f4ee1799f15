package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Match;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.setOfNumbers;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.MyThread;
import de.SolraNix.LabyrinthSolverThird.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Keeps all game state in instance fields, so one instance covers one game from the first grid to
 * the loss screen; SurfaceHolder.Callback supplies the surface lifecycle that starts and stops the
 * drawing thread, and setGamePanel and unbind are the overridden panel hooks.
 */
public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {
		
	//GENERAL
	public Gamepanel game=null;
	/**
	 * Set only by the one-argument constructor; the rest of the class reaches the context through
	 * getContext().
	 */
	public Context myContext=null;	
	private boolean controleStaus=false;
	public PanelTimeMeasuring Instance=this;
	
	//SPEED
	private int speed=SPEEDCONSTANT;
	
	/**
	 * Options read from the database by init(Canvas) and null until then; prepaeNext and the
	 * playing branch of onDraw read difficulty, control mode and the background choice from it, so
	 * neither may run before init(Canvas).
	 */
	private Option op;
	/**
	 * Consulted only by onSensorChanged; while it is null every accelerometer event is ignored.
	 */
	private Option options=null;
	
	/**
	 * Fruits collected by the replay path; the fruit button spends one for 12 s of extra round
	 * time, and the loss screen adds 100 points for each one still held.
	 */
	private int foundFruits=0;
	/**
	 * Raised by examination when a swap completed the puzzle; the next frame that shows no overlay
	 * starts the 10-s replay and lowers it again.
	 */
	private boolean startLevel=false;
	/**
	 * Set when the challenge clock runs out; from then on every frame that reaches the playing
	 * branch only prints a line and draws nothing.
	 */
	private boolean finish=false;
	
	/**
	 * Level-up threshold: prepaeNext raises the level when wholePoints is a multiple of this.
	 * Because wholePoints grows by 1, 2 or 4 per round depending on difficulty, the level rises
	 * every nine rounds in each case, first at 9, 18 or 36 points.
	 */
	public static final int NUMBEROFLEVELPOINTS=9;
	private static final String METHOD = "insertAHighscore";
	/**
	 * Twelve seconds in milliseconds, the same amount the fruit button moves time1 forward by.
	 */
	private static final int ADDITIONALTIME=12000;
	/**
	 * Initial value of speed, which surfaceCreated hands to setWait when it has to build a fresh
	 * drawing thread.
	 */
	public static final int SPEEDCONSTANT=10;
	public static final String SOAP_ACTION_PREFIX = "/";
	
	/**
	 * Cell edge in pixels, -1 until drawAllRectangle copies weight2 into it; touch hit tests,
	 * overlays and the replay trail all measure cells with it.
	 */
	private int rectWidth=-1;	
	
	//Paints and bitmaps
	long showResultTime=0;
	/**
	 * Shared paint for the background picture of the playing branch; onDraw later sets it to
	 * black.
	 */
	Paint m=new Paint();	
	/**
	 * Index of the replay step last seen by drawNextEvent, -1 before the first step; a change
	 * restarts startXTime.
	 */
	int oldNumber=-1;
	/**
	 * Time the current replay step began, from which drawNextEvent measures how far a cheese under
	 * the mouse has faded.
	 */
	long startXTime=-1;
	/**
	 * Tile edge in pixels, computed once in init(Canvas) as the smaller of a width-based and a
	 * height-based size; every tile, icon and digit bitmap is scaled from it.
	 */
	int weight2=0;
	/**
	 * Alpha of the gray overlay on fixed tiles; each gray cell drawn moves it 0.25 toward 70 or
	 * 150, so it pulses between the two.
	 */
	float grayTrans=150.0f;
	/**
	 * Direction of the gray pulse: true while grayTrans falls.
	 */
	boolean grayt=true;
	/**
	 * Direction of the pause-screen text pulse: true while alpha2 rises.
	 */
	boolean increase=true;
	/**
	 * Flipped by every drawHelpWindow call; both states draw the same picture.
	 */
	private boolean alternate=false;
	
	//SOUND
	protected SoundPool soundPool=null;	
	/**
	 * Applause sample played by drawNextLevel; 0 until init(Canvas) loads it.
	 */
	protected int soundID=0;  
	/**
	 * Eating sample played once when the replay mouse reaches a cheese.
	 */
	protected int soundID2=0;  
	/**
	 * Whoosh sample played by swapTiles on every swap.
	 */
	protected int soundID3=0;  
	/**
	 * Raised by drawNextEvent during the first third of a replay step that lies on a cheese, and
	 * lowered again when the eating sound is started.
	 */
	private boolean playsound=false;
	protected int soundIDwellDone=0;
	protected int soundIDwellMarco=0;
	protected int soundIDgreat=0;
	/**
	 * Guards one-shot sounds: 0 lets a sound start, 1 blocks it. drawNextLevel sets it only when
	 * SoundPool.play returns a stream, and onDraw resets it on each playing frame and on entering
	 * the level screen.
	 */
	private int numberOfPlayedSound=0;
	
	//end sound
	
	private ArrayList<setOfNumbers> myResolvedPositions=new ArrayList<setOfNumbers>();
	
	//SERVICE	
	private final String NAMESPACE = "http://webservice.example";
	private final String URL = "http://highscore.example:8080/HighscoreService2/services/HighscoreService";

	//DRAW
	Paint colorBlack = new Paint();
	/**
	 * Start of the current blink interval; 0 makes triggerButtonBlinking begin a new one.
	 */
	private long timeBlue=0;
	/**
	 * Blink state choosing the highlighted pause, play and skip bitmaps; toggled every 2.2 s.
	 */
	private boolean showBlue=false;
	
	/**
	 * Whole seconds played in the current round, written by every playing frame; prepaeNext scores
	 * TIMETOPLAY minus this.
	 */
	private int timeToPlay=0;
	/**
	 * Round time limit in seconds. init(Canvas) sets 90, 60 or 30 by difficulty; prepaeNext
	 * subtracts 10 per round from level 3 on, not below 30, and on a level-up resets it to 120 -
	 * level * 15, e.g. 90 at level 2 and 75 at level 3.
	 */
	private int TIMETOPLAY=600;
	/**
	 * Makes the playing branch of onDraw call init(Canvas) only on its first pass.
	 */
	private boolean run=false;
	/**
	 * Grid cells, as (column, row), touched by the current gesture in order and with repeats;
	 * removeForbiddenPositions and showRect(Canvas) collapse it, and a swap needs exactly two
	 * entries.
	 */
	private List<Position> myPositions=new ArrayList<Position>();
	/**
	 * Raw pixel points of the current gesture, the touch-down point first; swipe direction is read
	 * as the last point minus the first.
	 */
	private List<Position> absolutePositions=new ArrayList<Position>();
	/**
	 * Life of each remaining cheese, parallel to PuzzleCreator's cheese list: 2 means untouched
	 * and smaller values choose the fading bitmaps in showCheese. drawNextEvent removes entries
	 * from both lists together, keeping the indexes aligned; an empty list means all cheeses are
	 * drawn whole.
	 */
	private ArrayList<Float> allCheesesStats=new ArrayList<Float>();
	
	public boolean isPaused=false;
	/**
	 * Whole seconds already played when the pause began; the resume handler rebuilds time1 from it
	 * and sets it back to 0.
	 */
	public long saveTimes=0;
	
	/**
	 * Raised by onDraw while checkIfNormalStuffShouldNotBeVisible reports an overlay; while true,
	 * a touch-down only tests the skip button.
	 */
	private boolean noClick=false;
	private boolean showArrowForFruit=false;
	/**
	 * Second of the round clock at which the current fruit-hint arrow cycle ends; 0 means no cycle
	 * is running.
	 */
	private float arrowTime=0.0f;
	/**
	 * Handoff from the touch handler to onDraw, which clears it and starts the two-second no-fruit
	 * message.
	 */
	private boolean showNoFruitMessage=false;
	
	/**
	 * Cycles through 2 to 9 and then 1 in prepaeNext and is passed to generateTask.
	 */
	int amountOfResult=1;
	
	/**
	 * Preview arrow shown while dragging; cleared on each move and on release, rebuilt whenever
	 * the drag points at an in-grid neighbour.
	 */
	private ArrowControl moveControlArrow=null;
	
	/**
	 * Raised when the first-game help screen starts; the first touch-down later handled by the
	 * normal branch clears it and zeroes maxTime.
	 */
	private boolean clickForTime=false;
	
	private Paint lala=new Paint();
	/**
	 * Vertical offset of the grid; onDraw sets it on every playing frame so that, after each cell
	 * formula adds 0.75 of a tile, the first row starts about 3.55% below the top.
	 */
	int heightLala=0;
	/**
	 * Top of the fruit and sound icons, copied from buttonY so the touch handler can hit-test
	 * them.
	 */
	int fruitButtonY=0;
	
	/**
	 * True only until the first frame, which decides whether to show the help screen.
	 */
	boolean drawHelpWindow=true;
	/**
	 * Raised when a gesture touches a grid cell; only then does release evaluate the gesture and
	 * does onDraw draw the drag highlight.
	 */
	boolean highlight=false;
	
	/**
	 * Which overlay the timed window belongs to: 0 the replay, 1 the level screen, 2 the help
	 * screen, -1 none yet.
	 */
	private int indexToShow=-1;
	private ArrayList<Bitmap> allClocks=new ArrayList<Bitmap>();
	
	Random random=new Random();

	//Level
	private int level=1;
	private int difficulty=0;
	/**
	 * Counter for the bomb animation, advanced once per bomb drawn: counts 1 to 5 show one bitmap,
	 * 6 to 10 another, 11 to 15 a third, and 15 resets it.
	 */
	private int bomb=0;
	/**
	 * Divisor for the cheese-circle and mouse sizes: three quarters of the canvas width over this.
	 */
	private int maxLength=10;
	/**
	 * Upper limit for the number of columns lengthX can grow to.
	 */
	private int maxLength2=13;
	
	//set font
	private Paint mTextPaint=null;	
	/**
	 * Paint for the two hint bubbles; its alpha fades with the seconds played.
	 */
	Paint message=new Paint();
	
	/**
	 * Arrow marking the last swap; swapTiles replaces it and overlays hide it.
	 */
	private ArrowControl arrowControl=new ArrowControl(this);
	
	/**
	 * Guards init(Canvas) so its scaling and first task generation run once.
	 */
	private boolean runX=false;
	
	public SensorManager sensorManager;	
	/**
	 * Latest accelerometer x value, stored at most once per 10 ms.
	 */
	public float lastX=0.0f;
	
	//ROUNDS
	private int round=0;
	
	//START POINTS
	List<Position> allPiecesofTheCircles=new ArrayList<Position>();
	
	//INFORMATION
	private int wholePoints=0;
	/**
	 * Score shown at the bottom and stored as highscore: each round adds the running wholePoints
	 * plus the seconds left.
	 */
	private int wholePointsForScore=0;
	
	//TIME
	private long time=0;	
	/**
	 * Start of the current round in ms; seconds played are now minus this. A fruit pushes it 12 s
	 * later, resuming from pause rebuilds it, and prepaeNext and init(Canvas) reset it to now.
	 */
	private long time1=0;
	/**
	 * Time of the last stored accelerometer value; init(Context) seeds it with the construction
	 * time.
	 */
	private long lastUpdate;
	/**
	 * Time of the last swap that did not complete the puzzle; showWrongMessage draws for three
	 * seconds after it. It starts at 0, so nothing is shown before the first such swap.
	 */
	private long startTime=0;
	/**
	 * Left margin of the grid; drawAllRectangle sets it to 2.27% of the canvas width, e.g. 18 px
	 * on an 800 px canvas, and it stays -1 before that.
	 */
	private long startX=-1;
	/**
	 * Length of the replay window in ms.
	 */
	private int showTime=10000;
	/**
	 * Length in ms of the overlay window started at time: replay, level screen or help screen. 0
	 * means no window, which is how the skip button and the first touch after the help screen end
	 * one.
	 */
	float maxTime=0.0f;
	
	//GUI
	Bitmap button = BitmapFactory.decodeResource(getResources(),R.drawable.button);			
	/**
	 * Background scaled to the canvas once by the replay or the level screen and reused
	 * afterwards.
	 */
	Bitmap bMapScaled=null;
	/**
	 * Background picture, decoded and scaled to the canvas in init(Canvas).
	 */
	Bitmap pictureGame=null;
	
	/**
	 * Cleared for good once the hint bubbles have faded out, six seconds into a round.
	 */
	private boolean showMessages=true;
	/**
	 * Raised by prepaeNext on a level-up; onDraw opens the level screen on the next frame.
	 */
	private boolean showLevelFinish=false;
	/**
	 * Alpha used for every tile bitmap.
	 */
	private int alphaValue=255;
	/**
	 * Alpha of the pause text, stepped by 10 on each paused frame so it pulses between about 20
	 * and 250.
	 */
	private int alpha2=0;
	int index=-1;
	
	//MOUSE	
	private int x,y;
	/**
	 * Draws the mouse on the top-left cell until the first replay frame clears it; prepaeNext
	 * raises it again.
	 */
	private boolean showStartMouse=true;
	/**
	 * Columns of the next grid: 5 at start, one more each round up to maxLength2, and back to 5 on
	 * reaching level 2.
	 */
	private int lengthX=5;
	/**
	 * Rows of the next grid: 3 at start, then 4, 5 and 6 from levels 2, 3 and 4 on.
	 */
	private int lengthY=3;
	
	//GUI-CONTROLL
	private boolean buttonResolved=false;
	/**
	 * Left edge of the centred pause/play button, set in init(Canvas), and the left edge of its
	 * touch area.
	 */
	private int buttonX=-1;
	/**
	 * Top of the pause button, the canvas bottom minus its height; the fruit, sound, skip, clock
	 * and score widgets share this row.
	 */
	private int buttonY=-1;
	/**
	 * Canvas width of the last frame, kept for the touch hit tests.
	 */
	private int width=0;
	
	/**
	 * Rounds completed; prepaeNext counts it up.
	 */
	private int points=0;
	
	//FLAGS
	private boolean fruitsResolved=false;
	/**
	 * Toggled by the sound icon; every sample checks it before playing.
	 */
	private boolean isSoundEnabled=true;
	
	//BITMAPS
	private Bitmap sound = BitmapFactory.decodeResource(getResources(),R.drawable.sound);
	private Bitmap soundMute = BitmapFactory.decodeResource(getResources(),R.drawable.soundmute);
	private Bitmap timeLabel = BitmapFactory.decodeResource(getResources(),R.drawable.time);
	private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(),R.drawable.skip);
	private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(),R.drawable.skip2);
	Bitmap kaesehalbweg = BitmapFactory.decodeResource(getResources(),R.drawable.kaese2halb);
	Bitmap kaeseweg = BitmapFactory.decodeResource(getResources(),R.drawable.kaese3weg);
	/**
	 * Tile bitmaps, one per Type; init(Canvas) scales each to a weight2 square and
	 * drawAllRectangle picks one per cell.
	 */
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
	/**
	 * Fruit icon, scaled by init(Canvas) to two quarter tiles; fruit_small is scaled from that
	 * copy.
	 */
	private Bitmap fruit = BitmapFactory.decodeResource(getResources(),R.drawable.fruit1);
	private Bitmap fruit_small = BitmapFactory.decodeResource(getResources(),R.drawable.fruit1);
	/**
	 * Cheese icon; its scaled width also sizes kaeseSmall and the black digits, and centres every
	 * icon placed on a cell.
	 */
	private Bitmap kaese = BitmapFactory.decodeResource(getResources(),R.drawable.kaese2);
	private Bitmap bombe = BitmapFactory.decodeResource(getResources(),R.drawable.bombe);
	private Bitmap bombe2 = BitmapFactory.decodeResource(getResources(),R.drawable.bombe2);
	private Bitmap bombe3 = BitmapFactory.decodeResource(getResources(),R.drawable.bombe3);
	/**
	 * Mouse bitmap; maus_small is scaled from the full-size one before init(Canvas) rescales this
	 * field.
	 */
	private Bitmap maus = BitmapFactory.decodeResource(getResources(),R.drawable.maus);
	private Bitmap arrow = BitmapFactory.decodeResource(getResources(),R.drawable.arrow);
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
	/**
	 * Digit bitmaps for counters and the level number, scaled like the icons.
	 */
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
	/**
	 * Digit bitmaps drawn on cheeses, scaled by scaleNumbersInBlack to half the cheese width.
	 */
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
	/**
	 * Small cheese for the level-screen ring; null until init(Canvas).
	 */
	private Bitmap kaeseSmall=null;
	
	
	
	/**
	 * Registers the surface callback, creates the drawing thread and seeds the sensor clock.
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

		init(context);
	}


	/**
	 * Inflation constructor; apart from reusing an existing thread it sets up like the
	 * one-argument constructor, except that myContext stays null.
	 */
	public PanelTimeMeasuring(Context context,AttributeSet attrs) {

		super(context,attrs);

		getHolder().addCallback(this);
		// Reuse an existing drawing thread instead of creating a new one
		if (_thread == null) {
			_thread = new MyThread(getHolder(), this);
		} else {
			_thread.set_run(true);
			_thread.resume();
		}

		setFocusable(true);
		init(context);
	}



	/**
	 * Same setup as the two-argument constructor, with a default style.
	 */
	public PanelTimeMeasuring(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		if (_thread == null) {
			_thread = new MyThread(getHolder(), this);
		} else {
			_thread.set_run(true);

			_thread.resume();
		}

		setFocusable(true);
		this.init(context);
	}


	


	/**
	 * Closes a finished round and starts the next. Example at difficulty 0 with TIMETOPLAY 90: a
	 * round solved after 40 s gives scoreI 50, wholePoints goes from 0 to 1 and
	 * wholePointsForScore from 0 to 51. The second round adds wholePoints 2 plus its own remaining
	 * seconds, so later rounds weigh more.
	 */
	private void prepaeNext() {
		
		this.showStartMouse = true;
		
		// Computed before the limit shrinks below, so the round is scored against the limit it was
		// played with.
		int scoreI = TIMETOPLAY - timeToPlay;
		allCheesesStats.clear();

		myPositions.clear();

		// From level 3 on each round gets 10 s less, with 30 s as the floor.
		if (level > 2) {
			TIMETOPLAY -= 10;
			if (TIMETOPLAY < 30) {
				TIMETOPLAY = 30;
			}
		}

		myResolvedPositions.clear();

		points++;

		// Difficulty weights the points: 1, 2 or 4 per round for difficulty 0, 1 or 2.
		if (op.getDifficulty() == 0) {
			wholePoints++;
		}
		if (op.getDifficulty() == 1) {
			wholePoints += 2;
		}
		if (op.getDifficulty() == 2) {
			wholePoints += 4;
		}
		
		// wholePoints is cumulative, so at difficulty 0 the n-th round adds n here.
		wholePointsForScore += wholePoints;
		
		wholePointsForScore += scoreI;
		
		
		
		// One more column per round, capped at maxLength2.
		lengthX++;

		if (lengthX > maxLength2) {
			lengthX = maxLength2;
		}

		

		// Level-up every ninth round for each difficulty (see NUMBEROFLEVELPOINTS); the row count
		// follows the new level and showLevelFinish makes onDraw open the level screen.
		if (wholePoints % NUMBEROFLEVELPOINTS == 0) {
			level++;
			// After the increment level is at least 2, so the rows become 4, 5 or 6 for levels 2,
			// 3 and 4 or higher.
			if (level > 1) {
				lengthY = 4;
			}
			if (level > 2) {
				lengthY = 5;
			}
			if (level > 3) {
				lengthY = 6;
			}

			// Only on reaching level 2 are the columns reset to 5; later level-ups keep the width
			// already reached.
			if (level < 3) {
				lengthX = 5;
			}
			showLevelFinish = true;
			// Example: level 4 gives 120 - 60 = 60 s.
			TIMETOPLAY = 120 - level * 15;

		}
		// The next round's clock starts now.
		time1 = System.currentTimeMillis();
		int pointsTens = (points / 10) + 1;
		// Cycles 2, 3, ..., 9, then 1.
		amountOfResult++;
		if (amountOfResult == 10) {
			amountOfResult = 1;
		}
		int halfWholePoints = ((wholePoints / 2));
		int levelPoints = (points / 3) + level;

		// All grid, path, fruit, cheese and bomb data drawn and hit-tested afterwards comes from
		// this singleton's new task.
		PuzzleCreator.getInstance().generateTask(lengthX, lengthY, level,
				amountOfResult, true, true);

	}


	/**
	 * Runs after every successful swap. A completed puzzle fills allCheesesStats with one full
	 * life per cheese and raises startLevel, so the next plain frame starts the replay; any other
	 * swap stamps startTime, which makes showWrongMessage show its fading text for three seconds.
	 */
	private void examination() {

		if (PuzzleCreator.getInstance().foundAllSet()) {
			allCheesesStats.clear();
			for (Position p : PuzzleCreator.getInstance().getMyYelloStations()) {

				allCheesesStats.add(2f);
			}

			// Tiles are drawn fully opaque during the replay.
			this.alphaValue = 255;
			startLevel = true;
		} else {

			startTime = System.currentTimeMillis();

		}

	}


	/*
	 * Handles the touch input of the user.
	 * 
	 * ACTION_DOWN stores the start coordinate of the gesture, collects the
	 * touched cell and checks the sound, fruit and pause buttons.
	 * 
	 * ACTION_MOVE adds the current coordinate and touched cells and updates the
	 * big arrow at the bottom of the playground.
	 * 
	 * ACTION_UP adds the end coordinate and evaluates the drawn path.
	 * 
	 * While clicks are blocked, only the skip button reacts.
	 */

	@Override
	public boolean onTouchEvent(android.view.MotionEvent event) {
	
		// Holds the surface holder's monitor while touch state changes, the same monitor
		// onSensorChanged takes.
		synchronized (_thread.getSurfaceHolder()) {
							
				// noClick is recomputed by onDraw and is true while an overlay window is on
				// screen.
				if (!noClick) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						// The first touch-down handled here after the help screen was started
						// zeroes maxTime, ending whatever window it times, and clears the flag so
						// this happens once.
						if (clickForTime) {
							maxTime = 0;
							clickForTime = false;
						}
					

						lala.setColor(Color.BLUE);
						int x = (int) (event.getX());
						int y = (int) (event.getY());

						this.x = (int) (event.getX());
						this.y = (int) (event.getY());
						
						// A new gesture starts: the pixel trail restarts from the down point,
						// which later deltas are measured from.
						absolutePositions.clear();
						absolutePositions.add(new Position(x, y));
						
						// Maps the touch to a cell. Row i spans from rectWidth * i + heightLala +
						// 0.75 * rectWidth for one rectWidth; column j spans from rectWidth * j +
						// startX for one rectWidth. Example with rectWidth 40, heightLala 10,
						// startX 16: y 75 lies in row 0 (40 to 80) and x 70 in column 1 (56 to
						// 96), giving Position(1, 0).
						for (int i = 0; i < PuzzleCreator.getInstance()
								.getNumberVer(); i++) {

							if (y >= (rectWidth * i) + heightLala
									+ 0.75f * rectWidth
									&& y < (i + 1) * rectWidth + heightLala
											+ 0.75f * rectWidth) {

								for (int j = 0; j < PuzzleCreator
										.getInstance().getNumberHor(); j++) {
									if (x >= rectWidth * j + startX
											&& x < (j + 1) * rectWidth
													+ startX) {

										highlight = true;
										// Positions are stored as (column, row); breaking after
										// the first match is enough since the column spans do not
										// overlap.
										myPositions.add(new Position(j, i));
										break;

									}
								}
							}
						}
						
						// Same x as the sound icon drawn by onDraw. The box uses the fruit icon's
						// size, which init(Canvas) scales identically, with 20 px of slack left,
						// right and above and 10 px below.
						int soundX = (int) ((width - (width * 0.05 + sound
								.getWidth())));
						
						if ((x > soundX - 20 && x < fruit.getWidth() + soundX
								+ 20 && y > fruitButtonY - 20 && y < fruitButtonY
								+ fruit.getHeight() + 10)) {

							if (isSoundEnabled) {
								isSoundEnabled = false;
							} else {
								isSoundEnabled = true;
							}

						}


						// Same x as the fruit icon drawn by onDraw: one third of the width minus
						// two icon widths.
						int fruitX = (int) (width * 0.33333334f - fruit_small
								.getWidth() * 2);

						if ((x > fruitX - 20 && x < fruit.getWidth() + fruitX
								+ 20 && y > fruitButtonY - 20 && y < fruitButtonY
								+ fruit.getHeight() + 10)) {
							// Makes onDraw frame the fruit icon in blue until the finger is
							// lifted.
							fruitsResolved = true;

							// Spending a fruit moves the round start 12 s later, so the seconds
							// played drop by 12: at 50 s played the clock reads 38. Early in a
							// round this can go below zero, which onDraw clamps to 0.
							if (this.foundFruits > 0) {
								foundFruits--;
								time1 = time1 + 12000;
							} else {
								// With no fruit left, onDraw shows the no-fruit text for two
								// seconds instead.
								showNoFruitMessage = true;
							}

						} 
					
						// The pause button is hit-tested last, with the same down coordinates.
						listenForPauseEvent(x,y);
					}

				
				
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						
						
						// The preview arrow is rebuilt for each move, so it disappears as soon as
						// the drag no longer points at a valid neighbour.
						this.moveControlArrow = null;
						this.x = (int) (event.getX());
						this.y = (int) (event.getY());
						
						// Every move point is kept; the deltas below compare the newest one with
						// the down point.
						absolutePositions.add(new Position(this.x, this.y));
						
						// Same cell mapping as for touch-down; crossing cells appends each, and
						// repeats pile up until removeForbiddenPositions or showRect(Canvas)
						// collapses them.
						for (int i = 0; i < PuzzleCreator.getInstance()
								.getNumberVer(); i++) {
							if (this.y >= (rectWidth * i) + heightLala
									+ 0.75f * rectWidth
									&& this.y < (i + 1) * rectWidth + heightLala
											+ 0.75f * rectWidth) {
								for (int j = 0; j < PuzzleCreator
										.getInstance().getNumberHor(); j++) {
									if (this.x >= rectWidth * j + startX
											&& this.x < (j + 1) * rectWidth
													+ startX) {
										highlight = true;
										myPositions.add(new Position(j, i));
										break;
									}
								}
							}
						}
						
						

						int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
						int deltyY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);
						
						// Shows which neighbour of the first touched cell the drag currently
						// points at.
						handleBigArrowAtTheBottomOfPlayground(deltaX,deltyY);
						
					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						
						// Releasing the finger removes the drag preview and both icon frames.
						this.moveControlArrow = null;
					
						buttonResolved = false;
						fruitsResolved = false;

						
						// Gestures that never touched the grid, such as taps on the icons, are not
						// evaluated.
						if (highlight) {
							
							this.x = (int) (event.getX());
							this.y = (int) (event.getY());
							
							absolutePositions.add(new Position(this.x, this.y));
							
							// Example: a drag over cells A, A, B, B collapses to A, B and swaps
							// them. A drag over A, B, C leaves three cells and swaps nothing, and
							// a drag that stayed inside A leaves one cell, for which the fallback
							// below uses the swipe direction.
							boolean success = doExamination();
							
							if(success == false){
								tryToSwapThroughTrendAnalysis(absolutePositions);
							}

							// The gesture is finished whether or not a swap happened.
							myPositions.clear();

							highlight = false;

							myPositions.clear();

						}
					}

						

				}else{
					
					// While an overlay is shown, only a touch-down on the skip button counts.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						int x = (int) (event.getX());
						int y = (int) (event.getY());
						
						
						listenForSkipEvent(x,y);
					}
				
				}

			// Every event is consumed, so the view keeps receiving the rest of each gesture.
			return true;

		}
	

	}

	
	/**
	 * Handles the skip button while an overlay window is open. Its hit box is the skip bitmap's
	 * size at the centred x and buttonY. A hit zeroes maxTime and calls prepaeNext straight away,
	 * which scores the round and generates the next grid just as the end of the replay does.
	 */
	private void listenForSkipEvent(int x, int y) {
		
		
		
		// Outside an overlay window the skip button is not drawn, so taps in its area are ignored.
		if(checkIfNormalStuffShouldNotBeVisible()){
			
			
			int buttonX=calculateXCoordinateOfSkipButton();
			
			if (x > buttonX && x < buttonX + skipOrginial.getWidth()
					&& y > buttonY && y < buttonY
							+ skipHighlighted.getHeight()) {
				

				// Any open window counts, since isItInAnimationMode only checks that maxTime is
				// above 0.
				if(isItInAnimationMode()){
					stopAnimationMode();
	
					prepaeNext();
				}
			}
			
		}
	}

	
	/**
	 * Zeroing maxTime closes the overlay window that checkIfNormalStuffShouldNotBeVisible
	 * measures.
	 */
	private void stopAnimationMode(){
		maxTime = 0;
	}

	
	/**
	 * True while an overlay window has a length, whatever time has elapsed.
	 */
	private boolean isItInAnimationMode(){
		if(maxTime > 0){
			return true;
		}
		
		return false;
	}



	/**
	 * Toggles pause when the down point lies inside the play button's box. Resume example: paused
	 * at 42 s played, saveTimes is 42 and time1 becomes now minus 42 000 ms, so the clock
	 * continues at 42; the paused time and the lost fraction of a second are not counted.
	 */
	private void listenForPauseEvent(int x, int y) {
		// Listen for input on the buttons (PAUS,PLAY)
		if (x > buttonX && x < buttonX + play.getWidth() && y > buttonY
				&& y < buttonY + play.getHeight()) {
			if (!isPaused) {
				isPaused = true;
		
			} else {
				isPaused = false;
				time1 = System.currentTimeMillis() - saveTimes * 1000;
		
				saveTimes = 0;
			}
		}
	}


	/**
	 * Builds the drag preview arrow. The first touched cell and the drag delta pick a neighbour;
	 * when one exists inside the grid, a new ArrowControl scaled to three quarters of a tile is
	 * placed at the left edge of the bottom row and pointed from the first cell toward that
	 * neighbour.
	 */
	private void handleBigArrowAtTheBottomOfPlayground(int addX, int addY) {
		if (myPositions.size() > 0) {
			List<Position> posForSwapping = tryToAddATilePositionsForSwaping(myPositions.get(0), addX, addY);
			if (checkThatPairIsAvailable(posForSwapping)) {
				ArrowControl arrowControl = new ArrowControl(this);
				arrowControl.scaleArrows(getWidthOfBigArrow());
				arrowControl.setXOfArrow(0);
				arrowControl.setYOfArrow(buttonY);
				Position pos1 = posForSwapping.get(0);
				Position pos2 = posForSwapping.get(1);
				determineDirectionOfArrow(arrowControl, pos1.getY() - pos2.getY(), pos1.getX() - pos2.getX());
				moveControlArrow = arrowControl;
			}

		}
	}


	/**
	 * Example: weight2 57 gives 42 px.
	 */
	private int getWidthOfBigArrow() {
		return (int) (weight2 * 0.75f);
	}


	/**
	 * A single entry means the drag pointed off the edge of the grid.
	 */
	private boolean checkThatPairIsAvailable(List<Position> posForSwapping) {
		return posForSwapping.size() == 2;
	}


	/**
	 * Fallback for a gesture that stayed within one cell: the swipe's dominant axis picks the
	 * neighbour, and the pair replaces the gesture list. Fixed cells are then filtered out and, if
	 * two entries remain, swapTiles checks movability again and swaps; the outcome is only logged.
	 */
	private void tryToSwapThroughTrendAnalysis(List<Position> absolutePositions) {
		if (myPositions.size() == 1) {
			int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
			int deltaY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);
			myPositions = tryToAddATilePositionsForSwaping(myPositions.get(0), deltaX, deltaY);
			removeForbiddenPositions();

			if (myPositions.size() == 2) {
				boolean result = false;
				result = swapTiles(result);
				Logger.getAnonymousLogger().log(Level.INFO, "Success of alternative swapping: " + result);
			}
		}
	}


	/**
	 * Returns the first cell plus its neighbour along the drag's dominant axis, or the first cell
	 * alone when that neighbour would leave the grid. A tie in magnitude, including no movement,
	 * picks the vertical axis, where zero movement means up. Example: delta (30, -10) from cell
	 * (2, 1) yields (2, 1) and (3, 1) if the grid has at least four columns.
	 */
	private List<Position> tryToAddATilePositionsForSwaping(Position firstPos, int deltaX, int deltaY) {
		List<Position> myPositions = new ArrayList<Position>();

		myPositions.add(firstPos);
		if (Math.abs(deltaX) > Math.abs(deltaY)) {
			if (deltaX > 0) {
				if (myPositions.get(0).getX() < PuzzleCreator.getInstance().getNumberHor() - 1) {
					myPositions
							.add(new Position(myPositions.get(0).getX() + 1, myPositions.get(0).getY()));
				}
			} else {
				if (myPositions.get(0).getX() > 0) {
					myPositions
							.add(new Position(myPositions.get(0).getX() - 1, myPositions.get(0).getY()));
				}
			}
		} else {
			if (deltaY > 0) {
				if (myPositions.get(0).getY() < PuzzleCreator.getInstance().getNumberVer() - 1) {
					myPositions
							.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() + 1));
				}
			} else {
				if (myPositions.get(0).getY() > 0) {
					myPositions
							.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() - 1));
				}
			}
		}

		return myPositions;
	}


	/**
	 * Horizontal pixel distance from the first to the latest point; positive means the finger
	 * moved right. It needs at least one point, which touch-down provides.
	 */
	private int calculateDeltaAccordingToFirstXCoordinate(List<Position> absolutePositions) {
		int deltaX = absolutePositions.get(absolutePositions.size() - 1).getX() - absolutePositions.get(0).getX();
		return deltaX;
	}


	/**
	 * Vertical counterpart; positive means the finger moved down.
	 */
	private int calculateDeltaAccordingToFirstYCoordinate(List<Position> absolutePositions) {		
		int deltaY = absolutePositions.get(absolutePositions.size() - 1).getY() - absolutePositions.get(0).getY();
		return deltaY;
	}


	/**
	 * Starts the accelerometer throttle clock.
	 */
	private void init(Context con) {
		lastUpdate = System.currentTimeMillis();
	}


	/**
	 * One-time setup on the first playing frame: loads the samples, scales the controls, reads
	 * options and difficulty, creates the first grid, derives weight2 and scales every cell-sized
	 * bitmap from it. Everything that draws or hit-tests the grid depends on this having run.
	 */
	private void init(Canvas canvas) {
		if (!runX) {
			runX = true;
			
			if (soundPool == null) {
				// Up to ten simultaneous streams on the music stream.
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
				soundID3 = soundPool.load(getContext(), R.raw.woosh, 1);
				soundID2 = soundPool.load(getContext(), R.raw.eating, 1);
				soundID = soundPool.load(getContext(), R.raw.applause, 1);
			}
			
			// The control bar is about one eleventh of the canvas height, e.g. 43 px of 480; the
			// factors relate the play and button bitmaps' heights to it.
			int heigtControlPanel = (int) (canvas.getHeight() - canvas
					.getHeight() * 0.9090909090909091);
			float factor1 = play.getHeight() / (float) heigtControlPanel;
			float factor2 = button.getHeight() / (float) heigtControlPanel;
			// Heights divided by the play bitmap's factor come out at the bar height for every
			// bitmap scaled from play's size; widths use the button's factor.
			button = Bitmap.createScaledBitmap(button,
					(int) (button.getWidth() / factor2),
					(int) (button.getHeight() / factor1), true);
			pause = Bitmap.createScaledBitmap(pause,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			timeLabel = Bitmap.createScaledBitmap(timeLabel,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			pause2 = Bitmap.createScaledBitmap(pause2,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			play2 = Bitmap.createScaledBitmap(play2,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			// play is rescaled last because all the lines above read its original size.
			play = Bitmap.createScaledBitmap(play,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);

			DBManager dbManager = new DBManager(game);
			op = dbManager.getOptions();

			// Control 0 selects challenge mode, which adds the round clock, the time bar, the
			// fruit hint and the loss by timeout.
			if (op.getControl() == 0) {
				DataInterface.challangeMode = true;
			} else {
				DataInterface.challangeMode = false;
			}
			// Difficulty 0, 1 and 2 give 90, 60 and 30 s per round.
			if (op.getDifficulty() == 0) {
				TIMETOPLAY = 90;
				difficulty=1;
			}
			if (op.getDifficulty() == 1) {
				TIMETOPLAY = 60;
				difficulty=2;
			}
			if (op.getDifficulty() == 2) {
				TIMETOPLAY = 30;
				difficulty=3;
			}

			// First grid, 5 columns by 3 rows at start.
			if (DataInterface.challangeMode) {
				PuzzleCreator.getInstance().generateTask(lengthX, lengthY, 1, 1, true,
						true);
			} else {

				PuzzleCreator.getInstance().generateTask(lengthX, lengthY, 1, 1,
						true, true);				

			}

			// The pause button sits centred on the bottom edge; buttonY anchors the whole bottom
			// row.
			buttonX = canvas.getWidth() / 2 - button.getWidth() / 2;
			buttonY = canvas.getHeight() - button.getHeight();

			// tile edge length: the smaller of the width-based and the height-based size
			int weight3 = (int) (((canvas.getWidth() * 0.75) / 10));
			weight3 = (int) (weight3 * 0.95);
			// Example on an 800 x 480 canvas with a 43 px button: the width gives 800 * 0.75 / 10
			// = 60, times 0.95 = 57; the height gives (480 - 86) / 6 = 65; weight2 becomes 57.
			float temp = ((float) (canvas.getHeight() - button.getHeight() * 2) / 6);
			weight2 = (int) temp;
			if (weight3 < weight2) {
				weight2 = weight3;
			}

			// The swap arrow is sized from weight2, so this has to follow the computation above.
			arrowControl.scaleArrows(getWidthOfBigArrow());

			// scale images
			geradeHor = Bitmap.createScaledBitmap(geradeHor, weight2, weight2,
					true);
			geradeVer = Bitmap.createScaledBitmap(geradeVer, weight2, weight2,
					true);
			kreuzung = Bitmap.createScaledBitmap(kreuzung, weight2, weight2,
					true);
			linkeObereEcke = Bitmap.createScaledBitmap(linkeObereEcke, weight2,
					weight2, true);
			linkeUntereEcke = Bitmap.createScaledBitmap(linkeUntereEcke,
					weight2, weight2, true);
			rechteUntereEcke = Bitmap.createScaledBitmap(rechteUntereEcke,
					weight2, weight2, true);
			rechteObereEcke = Bitmap.createScaledBitmap(rechteObereEcke,
					weight2, weight2, true);
			toben = Bitmap.createScaledBitmap(toben, weight2, weight2, true);

			tunten = Bitmap.createScaledBitmap(tunten, weight2, weight2, true);

			// Icons are two quarter tiles; the integer division comes first, so weight2 57 gives
			// 14 * 2 = 28 px.
			fruit = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			// Scaled from the already scaled fruit, so both end up the same size.
			fruit_small = Bitmap.createScaledBitmap(fruit,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);

			sound = Bitmap.createScaledBitmap(sound, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			soundMute = Bitmap.createScaledBitmap(soundMute,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);

			// The skip button takes the play button's final size.
			skipOrginial = Bitmap.createScaledBitmap(skipOrginial, play.getWidth(),
					play.getHeight(), true);
			skipHighlighted = Bitmap.createScaledBitmap(skipHighlighted,
					play.getWidth(), play.getHeight(), true);

			arrow = Bitmap.createScaledBitmap(arrow, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Scaled from the full-size mouse, before maus itself is replaced below.
			maus_small = Bitmap.createScaledBitmap(maus, (weight2 / 4),
					(weight2 / 4), true);

			kaese = Bitmap.createScaledBitmap(kaese, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Two tenths of a tile: weight2 57 gives 10 px.
			kaeseSmall = Bitmap.createScaledBitmap(kaese, 2 * (weight2 / 10),
					2 * (weight2 / 10), true);

			kaesehalbweg = Bitmap.createScaledBitmap(kaesehalbweg,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);
			kaeseweg = Bitmap.createScaledBitmap(kaeseweg, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			arrowUp = Bitmap.createScaledBitmap(arrowUp, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowDown = Bitmap.createScaledBitmap(arrowDown, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowRight = Bitmap.createScaledBitmap(arrowRight, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowLeft = Bitmap.createScaledBitmap(arrowLeft, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			bombe = Bitmap.createScaledBitmap(bombe, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			bombe2 = Bitmap.createScaledBitmap(bombe2, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			bombe3 = Bitmap.createScaledBitmap(bombe3, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Three quarters of a tile, 42 px for weight2 57; drawAMouse centres it by its own
			// width.
			maus = Bitmap.createScaledBitmap(maus, weight2 / 4 * 3,
					weight2 / 4 * 3, true);

			pictureGame = BitmapFactory.decodeResource(getResources(),
					R.drawable.backgroundgame);
			pictureGame = Bitmap.createScaledBitmap(pictureGame,
					canvas.getWidth(), canvas.getHeight(), true);

			n0 = Bitmap.createScaledBitmap(n0, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n1 = Bitmap.createScaledBitmap(n1, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n2 = Bitmap.createScaledBitmap(n2, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n3 = Bitmap.createScaledBitmap(n3, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n4 = Bitmap.createScaledBitmap(n4, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n5 = Bitmap.createScaledBitmap(n5, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n6 = Bitmap.createScaledBitmap(n6, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n7 = Bitmap.createScaledBitmap(n7, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n8 = Bitmap.createScaledBitmap(n8, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n9 = Bitmap.createScaledBitmap(n9, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Passes the scaled cheese width, e.g. 28, so the black digits become 14 px squares.
			scaleNumbersInBlack(kaese.getWidth());

			// The first round's clock starts once setup is done.
			upDateNumberLists();			
			startLevel = false;			
		}
	}


	/**
	 * Scales the ten black digits to squares of half the given width.
	 */
	private void scaleNumbersInBlack(int p) {
		p = p / 2;

		n0black = Bitmap.createScaledBitmap(n0black, p, p, true);
		n1black = Bitmap.createScaledBitmap(n1black, p, p, true);
		n2black = Bitmap.createScaledBitmap(n2black, p, p, true);
		n3black = Bitmap.createScaledBitmap(n3black, p, p, true);
		n4black = Bitmap.createScaledBitmap(n4black, p, p, true);
		n5black = Bitmap.createScaledBitmap(n5black, p, p, true);
		n6black = Bitmap.createScaledBitmap(n6black, p, p, true);
		n7black = Bitmap.createScaledBitmap(n7black, p, p, true);
		n8black = Bitmap.createScaledBitmap(n8black, p, p, true);
		n9black = Bitmap.createScaledBitmap(n9black, p, p, true);
	}


	private void drawPoints(Canvas canvas, int maxHeight) {
		if (wholePoints != 0) {
			Paint m = new Paint();
			int rest = wholePoints / 10;
			int y = canvas.getHeight() / 2;

			for (int i = 0; i < wholePoints; i++) {
				int tempZahl = i + 1;
				if (tempZahl % 5 == 0) {
				}
			}

		}
	}


	/**
	 * Draws the time bar across the bottom area, its width the share of time left. Example:
	 * maxtime 60 and current 15 leave 75%, drawn green across three quarters of the width; above
	 * 30% it is orange and above 0% red.
	 */
	private void drawRectangleLong(Canvas canvas, int maxtime, int current,
			boolean mal) {
		int y = (int) (canvas.getHeight() * 0.8898704358068316);
		Paint m = new Paint();
		m.setAntiAlias(true);
		// Integer subtraction first, then float division: (60 - 45) / 60 * 100 = 25.
		float akt = (float) (maxtime - current) / maxtime * 100f;

		if (akt > 0) {
			m.setColor(Color.RED);
		}
		if (akt > 30) {

			m.setARGB(250, 244, 150, 1);
		}
		if (akt > 70) {
			m.setColor(Color.GREEN);
		}
		int maxX = 0;
		int maxY = 0;
		maxY = (int) (canvas.getHeight() * 0.9075382803297998);
		maxX = (int) (canvas.getWidth() * (akt / 100f));
		canvas.drawRect(0, y, maxX, maxY, m);
	}



	/**
	 * Restarts the round clock.
	 */
	private void upDateNumberLists() {
		time1 = System.currentTimeMillis();

	}


	private void drawNumber(Canvas canvas, Paint m) {
	}

	

	/**
	 * Collects the movable cells reachable from position: its direct movable neighbours and the
	 * movable cells bordering any region of fixed cells connected to it. Fixed neighbours
	 * (labyrinthMoving false) join the next frontier once each, tracked by toLookSaveHistory, so
	 * the loop ends; movable neighbours go to the result, possibly more than once and including
	 * position itself. Example: with (1, 1) fixed and (0, 1) movable, starting at (2, 1) reaches
	 * (0, 1) through (1, 1).
	 */
	private List<Position> generateAllRelevantFields(Position position) {
		ArrayList<Position> lookAtIt = new ArrayList<Position>();
		ArrayList<Position> toLook = new ArrayList<Position>();
		ArrayList<Position> toLookSaveHistory = new ArrayList<Position>();
		toLook.add(position);
		while (toLook.size() > 0) {
			ArrayList<Position> toLookSave = new ArrayList<Position>();
			for (int i = 0; i < toLook.size(); i++) {
				Position pos = null;
				if (toLook.get(i).getX() > 0) {
					pos = new Position();
					pos.setX(toLook.get(i).getX() - 1);
					pos.setY(toLook.get(i).getY());

					// labyrinthMoving is indexed row first, then column; false marks a fixed cell.
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY()).get(toLook.get(i).getX() - 1)) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getX() < PuzzleCreator.getInstance().getNumberHor() - 1) {
					pos = new Position();
					pos.setX(toLook.get(i).getX() + 1);
					pos.setY(toLook.get(i).getY());
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY()).get(toLook.get(i).getX() + 1)) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getY() < PuzzleCreator.getInstance().getNumberVer() - 1) {
					pos = new Position();
					pos.setX(toLook.get(i).getX());
					pos.setY(toLook.get(i).getY() + 1);
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY() + 1).get(toLook.get(i).getX())) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getY() > 0) {
					pos = new Position();
					pos.setX(toLook.get(i).getX());
					pos.setY(toLook.get(i).getY() - 1);
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY() - 1).get(toLook.get(i).getX())) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
			}
			// The next ring of fixed cells becomes the frontier; an empty ring ends the search.
			toLook.clear();
			toLook.addAll(toLookSave);
		}

		return lookAtIt;
	}


	/**
	 * Draws the drag highlight. p is the same list as myPositions, so this drawing pass also edits
	 * the gesture list that release later evaluates: it collapses repeats and drops fixed cells.
	 * It then draws direction arrows around the first cell, dims every cell outside
	 * generateAllRelevantFields' list and fills the touched cells.
	 */
	private void showRect(Canvas canvas) {

		Paint m2 = new Paint();

		// Color of the rectangle

		m2.setColor(Color.RED);
		// Transparency
		m2.setAlpha(70);

		// Prepare the rectangle
		List<Position> p = myPositions;

		// if the position is equal, remove the second
		for (int i = 0; i < p.size() - 1; i++) {
			// After a removal i-- re-checks the same pair, so a run of repeats shrinks to a single
			// entry.
			if (p.get(i).getX() == p.get(i + 1).getX()
					&& p.get(i).getY() == p.get(i + 1).getY()) {
				p.remove(i + 1);
				i--;
			}

		}

		// Fixed cells cannot be swapped and are dropped; i-- keeps the following entry from being
		// skipped.
		for (int i = 0; i < myPositions.size(); i++) {
			int x = myPositions.get(i).getX();
			int y = myPositions.get(i).getY();
			if (!PuzzleCreator.getInstance().labyrinthMoving.get(y).get(x)) {
				myPositions.remove(i);
				i--;
			}
		}
		// Show arrow if direction is available
		if(myPositions.size() > 0){
			int x = myPositions.get(0).getX();
			int y = myPositions.get(0).getY();
			int height = this.weight2;
			// weight2 equals rectWidth once drawAllRectangle has run. The right arrow starts at
			// the cell's right edge, the left arrow ends at its left edge, and the up and down
			// arrows sit centred above and below the cell.
			float xCoorRight = this.startX + (myPositions.get(0).getX() + 1) * this.weight2 + (0.25f * this.weight2);
			float xCoorUP = this.startX + (myPositions.get(0).getX()) * this.weight2 + (0.25f * this.weight2) + this.weight2 / 2 - this.arrowRight.getWidth() / 2;
			float xCoorLeft = this.startX + (myPositions.get(0).getX()) * this.weight2 + (0.25f * this.weight2) - this.arrowRight.getWidth();
			float yCoorRight = myPositions.get(0).getY() * height + this.heightLala + 0.75f * height + height / 2 - this.arrowRight.getWidth() / 2;
			float yCoorUP = myPositions.get(0).getY() * height + this.heightLala
					+ 0.75f * height - this.arrowRight.getWidth();
			float yCoorDown = (myPositions.get(0).getY() + 1) * height + this.heightLala
					+ 0.75f * height + 1;
			// Arrows are only drawn toward neighbours inside the grid.
			if(x <  PuzzleCreator.getInstance().getNumberHor() - 1)
				canvas.drawBitmap(this.arrowRight, xCoorRight, yCoorRight, m2);
			if(x > 0)
				canvas.drawBitmap(this.arrowLeft, xCoorLeft, yCoorRight, m2);
			if(y > 0)
				canvas.drawBitmap(this.arrowUp, xCoorUP, yCoorUP, m2);
			if(y < PuzzleCreator.getInstance().getNumberVer() - 1)
				canvas.drawBitmap(this.arrowDown, xCoorUP, yCoorDown, m2);
			
			// Every cell not in this list is dimmed gray, so only the cells
			// generateAllRelevantFields returns stay undimmed.
			List<Position> allF = generateAllRelevantFields(myPositions.get(0));
			m2.setColor(Color.GRAY);
			m2.setAlpha(120);
			for(int y1 = 0; y1 < PuzzleCreator.getInstance().getNumberVer(); y1++){
				for(int x1 = 0; x1 < PuzzleCreator.getInstance().getNumberHor(); x1++){
					boolean contain = false;
					for(Position pCurrent : allF){
						if(pCurrent.getX() == x1 && pCurrent.getY() == y1){
							contain = true;
							break;
						}
							
					}
					if(contain == false){
						int x2 = (int) (this.startX + this.weight2 * x1 + (0.25f * this.weight2));
						int y2 = (int) (y1 * height + this.heightLala
								+ 0.75f * height);
						canvas.drawRect(x2, y2, rectWidth + x2, rectWidth + y2, m2);
					}
					
				}
			}
		}

		// Exactly two cells form a swappable pair and are filled green; otherwise they keep the
		// gray paint set above.
		if (myPositions.size() == 2) {
			m2.setColor(Color.GREEN);
			m2.setAlpha(90);
		}

		for (int i = 0; i < myPositions.size(); i++) {
			int height = this.weight2;

			float x = this.startX + myPositions.get(i).getX() * this.weight2
					+ (0.25f * this.weight2);
			float y = myPositions.get(i).getY() * height + this.heightLala
					+ 0.75f * height;

			canvas.drawRect(x, y, x + this.rectWidth,
					y + (this.rectWidth), m2);

		}

	}


	/**
	 * Draws each fruit centred on its cell. x is the cell's left edge minus half the cheese width
	 * and then moves half a cell right, so an icon as wide as the cheese is centred: with
	 * rectWidth 57 and a 28 px icon its top-left lands 14 px left of and above the cell centre.
	 */
	private void showFruits(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Show the fruits
		List<Position> f = pc.getMyFruits();

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ (0.25f * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;

			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);

			canvas.drawBitmap(this.fruit, startXKreis, endYKreis, new Paint());
		}

	}


	/**
	 * Draws the direction hints of every cell whose Direction is not NULL: four small arrows near
	 * the cell's corners, each a quarter cell long. The cell at (yTarget, xTarget) is drawn green
	 * and the rest yellow; passing -1 for both highlights nothing.
	 */
	private void showDirections(Canvas canvas, int yTarget, int xTarget) {
		// First you need to get the Directions
		ArrayList<ArrayList<Direction>> directions = PuzzleCreator
				.getInstance().getLabyrinthDirections();

		// Initialize the Paint for Drawing
		Paint m = new Paint();
		m.setColor(Color.YELLOW);
		m.setAntiAlias(true);

		// Line thickness and arrow head size, smaller on small screens
		int max = 2;
		int delta = 5;
		
		// On canvases under 400 px high each line gets two strokes instead of three and the
		// vertical arrow heads widen from a fifth to a third of the arrow length.
		if(canvas.getHeight() < 400){
			max = 1;
			delta = 3;
		}

		for (int dirIndex = 0; dirIndex < directions.size(); dirIndex++) {
			for (int i = 0; i < directions.get(dirIndex).size(); i++) {
				m.setColor(Color.YELLOW);
				if (directions.get(dirIndex).get(i) == Direction.NULL) {
					continue;

				}

				// Only the target cell turns green; setColor at the top of the loop resets the
				// next cell to yellow.
				if (dirIndex == yTarget && i == xTarget)
					m.setColor(Color.GREEN);

				// First you need to calculate the drawing x start and x stop of
				// the cell for the following 4 arrows.

				// From Left to Right
				int x = (int) (this.startX + this.weight2 * i + 0.25
						* this.weight2) + 1;
				// From Left to right
				int x2 = (int) ((int) (this.startX + this.weight2 * i + 0.25
						* this.weight2) + this.weight2 * 0.75);
				// From Top to down
				int y = (int) (this.heightLala + this.weight2 * dirIndex + 0.75
						* this.weight2);
				// From Top to Down
				int y2 = (int) (this.heightLala + this.weight2 * dirIndex + 0.75
						* this.weight2 + this.weight2 * 0.75);

				// The four anchors lie 0 and 0.75 tiles into the cell horizontally and vertically,
				// i.e. near its top-left, top-right, bottom-left and bottom-right corners.
				ArrayList<Position> pos = new ArrayList<Position>();
				Position p1 = new Position();
				p1.setX(x);
				p1.setY(y);
				pos.add(p1);
				Position p2 = new Position();
				p2.setX(x2);
				p2.setY(y);
				pos.add(p2);
				Position p3 = new Position();
				p3.setX(x);
				p3.setY(y2);
				pos.add(p3);
				Position p4 = new Position();
				p4.setX(x2);
				p4.setY(y2);
				pos.add(p4);

				for (int index = 0; index < 4; index++) {

					// Example: rectWidth 57 gives arrows 14 px long.
					int length = this.rectWidth / 4;
					// First draw the line
					if (directions.get(dirIndex).get(i) == Direction.DOWN) {
						// Each stroke is repeated one pixel further right to thicken the line; the
						// head's two sides meet at the lower end.
						for (int l = 0; l <= max; l++) {
							int startX = pos.get(index).getX() + l + length / 2;
							canvas.drawLine(startX, pos.get(index).getY(),
									startX, pos.get(index).getY() + length, m);
							canvas.drawLine(startX - length / delta,
									pos.get(index).getY() + length / 2, startX,
									pos.get(index).getY() + length, m);
							canvas.drawLine(length / delta + startX,
									pos.get(index).getY() + length / 2, startX,
									pos.get(index).getY() + length, m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.UP) {
						// Same shaft as DOWN, with the head at the upper end.
						for (int l = 0; l <= max; l++) {
							int startX = pos.get(index).getX() + l + length / 2;
							canvas.drawLine(startX, pos.get(index).getY(),
									startX, pos.get(index).getY() + length, m);
							canvas.drawLine(startX, pos.get(index).getY(),
									startX - length / delta,
									pos.get(index).getY() + length / 2, m);
							canvas.drawLine(length / delta + startX, pos
									.get(index).getY() + length / 2, startX, pos
									.get(index).getY(), m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.RIGHT) {
						// Horizontal shafts are thickened downward; RIGHT puts the head at the
						// right end and LEFT at the left end, each side a third of the arrow long.
						for (int l = 0; l <= max; l++) {
							int startY = pos.get(index).getY() + l + length / 2;
							canvas.drawLine(pos.get(index).getX(), startY, pos
									.get(index).getX()
									+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									startY - length / 3, pos.get(index).getX()
											+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									length / 3 + startY, pos.get(index).getX()
											+ length, startY, m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.LEFT) {
						for (int l = 0; l <= max; l++) {
							int startY = pos.get(index).getY() + l + length / 2;
							canvas.drawLine(pos.get(index).getX(), startY, pos
									.get(index).getX()
									+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									startY - length / 3, pos.get(index).getX(),
									startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									length / 3 + startY, pos.get(index).getX(),
									startY, m);
						}
					}

				}
			}
		}
	}


	/**
	 * Draws the numbered cheeses and the goal. Cheeses are labelled 1, 2, ... in list order; the
	 * goal on the bottom-right cell gets the number of remaining cheeses plus one. With life
	 * values, 2 draws the whole cheese with its number, values between 1.2 and 2 the first fading
	 * bitmap, between 0.3 and 1.2 the second, and lower values nothing.
	 */
	private void showCheese(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Show the yellow Stations
		List<Position> f = pc.getMyYelloStations();
		
		int i = 0;
		// Now the yellow fruits
		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ (0.25f * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;
			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);
			
			// No life values yet, as before the puzzle is solved: every cheese is drawn whole.
			if(this.allCheesesStats.size() == 0){
				canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
				// Calculate the start position of number
				int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
				int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
				this.showBlackNumbers(xNumber, yNUmber, i+1, canvas);
				
			}else{
				// Relies on allCheesesStats having one entry per cheese, which examination sets up
				// and drawNextEvent keeps by removing from both lists together.
				float index = this.allCheesesStats.get(i);
				
				if(index == 2.0f){
					canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
					// Calculate the start position of number
					int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
					int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
					this.showBlackNumbers(xNumber, yNUmber, i+1, canvas);
				}
				if(index > 1.2 && index < 2.0f)
					canvas.drawBitmap(this.kaesehalbweg, startXKreis, endYKreis, new Paint());
				if(index > 0.3 && index < 1.2)
					canvas.drawBitmap(this.kaeseweg, startXKreis, endYKreis, new Paint());
			}
			i++;
		}
		

		// Now the goal station!

		// Start left, top, and round
		float x = this.startX + (PuzzleCreator.getInstance()
				.getNumberHor() - 1)
				* this.rectWidth + 0.25f * this.rectWidth - this.kaese
				.getWidth() / 2;
		// The goal always sits on the bottom-right cell of the grid.
		float y = (PuzzleCreator.getInstance().getNumberVer() - 1)
				* this.rectWidth + this.heightLala + 0.75f * this.rectWidth - this.kaese
				.getWidth() / 2;
		int startXKreis = (int) (this.rectWidth / 2 + x);
		int endYKreis = (int) (this.rectWidth / 2 + y);

		canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
		
		// Calculate the start position of number
		int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
		int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
		// Example: three cheeses left label the goal 4; after one is eaten it reads 3.
		this.showBlackNumbers(xNumber, yNUmber, f.size() + 1, canvas);
	}


	/**
	 * Only 1 to 9 have a digit; 0 and anything above 9 draw nothing.
	 */
	private void showBlackNumbers(int xNumber, int yNUmber, int number,
			Canvas canvas) {
		switch (number) {
		case 1:
			canvas.drawBitmap(this.n1black, xNumber, yNUmber, colorBlack);
			break;
		case 2:
			canvas.drawBitmap(this.n2black, xNumber, yNUmber, colorBlack);
			break;
		case 3:
			canvas.drawBitmap(this.n3black, xNumber, yNUmber, colorBlack);
			break;
		case 4:
			canvas.drawBitmap(this.n4black, xNumber, yNUmber, colorBlack);
			break;
		case 5:
			canvas.drawBitmap(this.n5black, xNumber, yNUmber, colorBlack);
			break;
		case 6:
			canvas.drawBitmap(this.n6black, xNumber, yNUmber, colorBlack);
			break;
		case 7:
			canvas.drawBitmap(this.n7black, xNumber, yNUmber, colorBlack);
			break;
		case 8:
			canvas.drawBitmap(this.n8black, xNumber, yNUmber, colorBlack);
			break;
		case 9:
			canvas.drawBitmap(this.n9black, xNumber, yNUmber, colorBlack);
			break;
		default:
			break;
		}
	}


	/**
	 * Draws every bomb centred on its cell with a three-bitmap animation driven by the shared
	 * counter bomb, which advances once per bomb drawn, so more bombs make the animation run
	 * faster.
	 */
	private void showBombs(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Now the bombs
		List<Position> f = pc.getMyBombs();

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ (0.25f * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;

			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);
			this.bomb++;

			// Counts 1 to 5 draw bombe, 6 to 10 bombe3, 11 to 15 bombe2; reaching 15 restarts the
			// cycle.
			if (this.bomb <= 5)
				canvas.drawBitmap(this.bombe, startXKreis, endYKreis,
						new Paint());
			else if (this.bomb <= 10)
				canvas.drawBitmap(this.bombe3, startXKreis, endYKreis,
						new Paint());
			else {
				canvas.drawBitmap(this.bombe2, startXKreis, endYKreis,
						new Paint());
				if (this.bomb >= 15) {
					this.bomb = 0;
				}
			}

		}
	}

	
	/**
	 * Draws the failed-swap text for three seconds after startTime, fading out linearly. The text
	 * is a sixth of the canvas high and starts one text height left of the centre.
	 */
	private void showWrongMessage(Canvas canvas) {
		// The Message will show 3 seconds

		long acTime = System.currentTimeMillis();
		// Test the time!
		if (acTime - startTime <= 3000) {
			long time = acTime - startTime;
			float procent = time / 3000f;
			// Example: at 1500 ms procent is 0.5 and alpha 127.
			int alpha = (int) (255 - 255 * procent);

			Paint m = new Paint();
			m.setColor(Color.YELLOW);
			m.setAlpha(alpha);

			m.setAntiAlias(true);

			// draw the text at the rigth position!!
			int size = canvas.getHeight() / 6;
			m.setTextSize(size);
			canvas.drawText("No way", canvas.getWidth() / 2 - size,
					canvas.getHeight() / 2, m);
		}
		// Else never draw this text if the time is over!!!
	}


	/**
	 * Draws a filled yellow circle on every cheese cell. The radius is a quarter of three quarters
	 * of the canvas width over maxLength: 800 px gives 60 / 4 = 15 px.
	 */
	private void showYellow(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Now the yellow fruits
		List<Position> f = pc.getMyYelloStations();

		Paint kk = new Paint();

		kk.setColor(Color.YELLOW);

		// Drawing
		kk.setAntiAlias(true);

		// Test : Wie viel Prozent der kompletten Rectanglew fill dieser radius
		int weight = (int) (canvas.getWidth() * (0.75) / this.maxLength);

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth + 0.25f
					* this.rectWidth;
			float y = p.getY() * this.rectWidth + this.heightLala + 0.75f
					* this.rectWidth;

			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);

			canvas.drawCircle(startXKreis, endYKreis, weight / 4, kk);
		}
	}


	/**
	 * Fills each given cell with color and outlines it in the same color: fixed cells in pulsing
	 * gray, padding cells in white, resolved sets in their own colour. Fills use alpha 30 except
	 * gray, which uses grayTrans; outlines are three pixels thick at alpha 254. Like the other
	 * overload it removes repeated neighbours from p, and with mouse set it draws the mouse on the
	 * last cell.
	 */
	private void showRect(Canvas canvas, List<Position> p, int color,
			boolean mouse, boolean trans) {

		Paint m2 = new Paint();

		// Color of the rectangle

		m2.setColor(color);

		// if the position is equal, remove the second
		for (int i = 0; i < p.size() - 1; i++) {
			if (p.get(i).getX() == p.get(i + 1).getX()
					&& p.get(i).getY() == p.get(i + 1).getY()) {
				p.remove(i + 1);
				i--;
			}

		}
		// Transparency
		m2.setAlpha(70);

		// Each gray cell drawn steps the pulse by 0.25, so 320 gray cells take it from 150 down to
		// 70; the pulse therefore runs faster the more fixed cells are on screen.
		if (Color.GRAY == color) {
			m2.setAlpha((int) this.grayTrans);
			// Animation of Transparency
			if (this.grayt)
				this.grayTrans -= 0.25;

			if (!grayt)
				this.grayTrans += 0.25;

			if (this.grayTrans < 70)
				this.grayt = false;

			if (this.grayTrans > 150)
				this.grayt = true;
		}
		for (int i = 0; i < p.size(); i++) {

			if (Color.GRAY != color)
				m2.setAlpha(30);
			else
				m2.setAlpha((int) this.grayTrans);
			// x and y are the cell's top-left; xLeft, yBottom, xEnd and yStart + rectWidth
			// describe the same box again, so the fill covers exactly one cell.
			float x = this.startX + p.get(i).getX() * this.rectWidth
					+ (0.25f * this.rectWidth);
			float xWodth = x + this.rectWidth;

			float y = p.get(i).getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth;
			float yHigH = y + this.rectWidth;

			float xBase = this.startX + p.get(i).getX() * this.rectWidth;
			float xLeft = 0.25f * this.rectWidth + xBase;
			float yBase = p.get(i).getY() * this.rectWidth + this.heightLala;
			float yBottom = 0.75f * this.rectWidth + yBase;

			float xStart = this.startX + p.get(i).getX() * this.rectWidth + 0.25f
					* this.rectWidth;
			float xEnd = xStart + this.rectWidth;
			float yStart = p.get(i).getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth;

			// Zu groß anzeigen
			canvas.drawRect(xLeft, yBottom, xEnd, yStart + this.rectWidth, m2);

			// The mouse goes on the last cell of the list only.
			if (mouse)
				if (i == p.size() - 1) {
					// Test : Wie viel Prozent der kompletten Rectanglew fill
					// dieser radius
					int weight = (int) (canvas.getWidth() * (0.75) / this.maxLength);
					int mouseCellHeight = (canvas.getHeight()
							- button.getHeight() - 20)
							/ PuzzleCreator.getInstance().getNumberVer();
					int mouseX = (int) (this.rectWidth / 2 + x);
					int mouseY = (int) (this.rectWidth / 2 + y);
					drawAMouse(p.get(i).getX(), p.get(i).getY(), weight / 6, canvas, trans);
				}

			m2.setAlpha(254);
			// Set the Anti Aliasing
			m2.setAntiAlias(true);

			// Draw own lines for a border
			for (int z = 0; z < 3; z++) {
				// Each pass draws the four edges shifted z pixels up, giving a three-pixel border.
				canvas.drawLine(x, y - z, xWodth, y - z, m2);
				canvas.drawLine(x, yHigH - z, xWodth, yHigH - z, m2);

				canvas.drawLine(xWodth, y - z, xWodth, yHigH - z, m2);
				canvas.drawLine(x, y - z, x, yHigH - z, m2);

				// A quarter of the cell height
				float sliceHeight = (yHigH - y) / 4f;

				for (int downLoopz = 0; downLoopz < 3; downLoopz++) {

				}
			}
		}

	}




  // Draws the highlighted path segments for the given positions, chosen by the tile type at each
  // position, and optionally the mouse at the second to last position.
  private void showRect2(Canvas canvas, List<Position> p, final int color, boolean mouse ,boolean trans){

      Paint m2 = new Paint();
      m2.setColor(color);
      // remove consecutive duplicate positions
      for(int i =0; i< p.size()-1; i++){
          if(p.get(i).getX()==p.get(i+1).getX()&&p.get(i).getY()==p.get(i+1).getY()){
              p.remove(i+1);
              i--;
          }
      }
      m2.setAlpha(70);
      // gray paths pulse their transparency between 70 and 150
      if(Color.GRAY ==color){
          m2.setAlpha((int)(grayTrans));
          if(grayt)grayTrans-=0.25;
          if(!grayt)grayTrans+=0.25;
          if(grayTrans<70)grayt = false;
          if(grayTrans>150)grayt =true;
      }
      // Draws every entry except the last, so the trail ends on the second-to-last cell, where the
      // mouse is placed; drawNextEvent therefore passes one extra position and removes it
      // afterwards.
      for (int i = 0; i < p.size()-1; i++) {
          if(Color.GRAY !=color){
              m2.setAlpha(30);
          }
              // With L and T the cell's left and top and w = rectWidth, the trail pieces are: a
              // full horizontal bar L..L+w by T+w/3..T+2w/3; a full vertical bar L+w/3..L+2w/3 by
              // T..T+w; a left bar L..L+2w/3 and a right bar L+w/3..L+w, both at the horizontal
              // bar's height; an upper bar T..T+w/2 and a lower bar T+w/2..T+w, both at the
              // vertical bar's width. The blocks below compute these corners inline.
              final float startx   = PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
              final float endx     = PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f+rectWidth;
              final float starty   = PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
              final float endy     = PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f+rectWidth;
              Paint yellow = new Paint();
              yellow.setColor(Color.YELLOW);

              // labyrinth, like labyrinthMoving, is indexed row first; the tile type decides which
              // bars make up this cell's piece of the trail.
              Type type= PuzzleCreator.getInstance().labyrinth.get(p.get(i).getY()).get(p.get(i).getX());

              // Straight horizontal tile: the full horizontal bar.
              if(type==Type.GERADE_HOT){
                  float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                  float b=a+rectWidth*0.25f;
                  float c=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                  float d=c+rectWidth*0.33333334f;

                  float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                  float f=e+rectWidth;
                  float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                  float h3=g+rectWidth*0.6666667f;


                  canvas.drawRect(b, d,f, h3, yellow);
              }
              // Straight vertical tile: the full vertical bar.
              if(type==Type.GERADE_VER){
                  float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                  float b=a+rectWidth*0.33333334f;
                  float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                  float d=c+rectWidth*0.75f;

                  float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                  float f=e+rectWidth*0.6666667f;
                  float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                  float h4=g+rectWidth;


                  canvas.drawRect(b, d,f, h4, yellow);

              }




              // Crossing tile. At the start cell a next cell in the same column draws the full
              // vertical bar, any other next cell the right bar plus the upper bar. In the middle
              // the cells before and after decide: same column gives the vertical bar, same row
              // the horizontal bar, and a turn a side bar plus the upper or lower bar as chosen
              // below.
              if (type == Type.KREUZUNG) {

                      if (i == 0) {
                          int y1 = p.get(i).getY() - p.get(i + 1).getY();
                          int x1 = p.get(i).getX() - p.get(i + 1).getX();
                          if (x1 == 0) {
                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b=a+rectWidth*0.33333334f;
                              float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                              float d=c+rectWidth*0.75f;

                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f=e+rectWidth*0.6666667f;
                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h5=g+rectWidth;


                              canvas.drawRect(b, d,f, h5, yellow);


                          } else {
                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b=a+rectWidth*0.33333334f;
                              float c=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d=c+rectWidth*0.33333334f;

                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f=e+rectWidth;
                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h6=g+rectWidth*0.6666667f;


                              canvas.drawRect(b, d, f, h6, yellow);

                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b1=a1+rectWidth*0.33333334f;
                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                              float d1=c1+rectWidth*0.75f;

                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f1=e1+rectWidth*0.6666667f;
                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h7=g1+rectWidth*0.5f;


                              canvas.drawRect(b1, d1, f1, h7, yellow);
                          }
                      }


                      if (i > 0 && i < p.size() - 1) {
                          int y2 = p.get(i - 1).getY() - p.get(i + 1).getY();
                          int x2 = p.get(i - 1).getX() - p.get(i + 1).getX();
                          // Previous and next cells in one column: the path runs straight through
                          // vertically.
                          if (x2 == 0) {


                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b=a+rectWidth*0.33333334f;
                              float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                              float d=c+rectWidth*0.75f;

                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f=e+rectWidth*0.6666667f;
                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h4=g+rectWidth;


                              canvas.drawRect(b, d,f, h4, yellow);


                          }
                          // Previous and next cells in one row: the path runs straight through
                          // horizontally.
                          if (y2 == 0 && x2 != 0) {

                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                              float b1=a1+rectWidth*0.25f;
                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d1=c1+rectWidth*0.33333334f;

                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                              float f1=e1+rectWidth;
                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h8=g1+rectWidth*0.6666667f;


                              canvas.drawRect(b1, d1, f1, h8, yellow);


                          }
                          else if (x2 != 0) {
                              if (    p.get(i-1).getY()== p.get(i).getY() &&p.get(i - 1).getY() >  p.get(i + 1).getY() && p.get(i - 1).getX() ==  p.get(i).getX() && p.get(i - 1).getX() >  p.get(i + 1).getX()) {



                                  float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                  float b=a+rectWidth*0.33333334f;
                                  float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                  float d=c+rectWidth*0.33333334f;

                                  float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                  float f=e+rectWidth;
                                  float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                  float h5=g+rectWidth*0.6666667f;


                                  canvas.drawRect(b, d, f, h5, yellow);


                                  float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                  float b2=a2+rectWidth*0.33333334f;
                                  float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                  float d2=c2+rectWidth*0.75f;

                                  float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                  float f2=e2+rectWidth*0.6666667f;
                                  float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                  float h9=g2+rectWidth*0.5f;



                                  canvas.drawRect(b2, d2, f2, h9, yellow);


                              }

                              // Chooses between the lower-stub shapes in this branch and the
                              // upper-stub shapes in the else branch. For adjacent neighbours,
                              // this branch is taken when the previous position is below the
                              // current one, or beside it in the same row with the next position
                              // below. The else branch is taken when the previous position is
                              // above, or beside it with the next position at or above.
                              if (p.get(i - 1).getY() >= p.get(i).getY() &&  (p.get(i - 1).getY() != p.get(i).getY() || p.get(i - 1).getX() == p.get(i).getX() || p.get(i - 1).getY() < p.get(i + 1).getY())) {
                                  if (p.get(i - 1).getY() > p.get(i).getY() || (p.get(i - 1).getY() == p.get(i).getY() && p.get(i - 1).getX() != p.get(i).getX() && p.get(i - 1).getY() <= p.get(i + 1).getY())) {
                                      if (i > 0 && i < p.size() - 1) {
                                          // Turns handled here end with the lower bar; the side
                                          // bar is the left one when the previous cell lies above
                                          // and left of the next (y2 < 0, x2 < 0) or below and
                                          // right of it (y2 > 0, x2 > 0), and the right one
                                          // otherwise.
                                          if (y2 == 0) {


                                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                              float b1=a1+rectWidth*0.25f;
                                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d1=c1+rectWidth*0.33333334f;

                                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                              float f1=e1+rectWidth;
                                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h10=g1+rectWidth*0.6666667f;


                                              canvas.drawRect(b1, d1, f1, h10, yellow);


                                          } else if (y2 < 0) {
                                              if (x2 < 0) {

                                                  float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                                  float b1=a1+rectWidth*0.25f;
                                                  float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d1=c1+rectWidth*0.33333334f;

                                                  float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float f1=e1+rectWidth*0.6666667f;
                                                  float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h11=g1+rectWidth*0.6666667f;


                                                  canvas.drawRect(b1, d1, f1, h11, yellow);

                                                  float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float b2=a2+rectWidth*0.33333334f;
                                                  float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                                  float d2=c2+rectWidth*0.5f;

                                                  float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float f2=e2+rectWidth*0.6666667f;
                                                  float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h2=g2+rectWidth;


                                                  canvas.drawRect(b2, d2, f2, h2, yellow);


                                              } else {

                                                  float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float b3=a3+rectWidth*0.33333334f;
                                                  float c3=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d3=c3+rectWidth*0.33333334f;

                                                  float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float f3=e3+rectWidth;
                                                  float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h3=g3+rectWidth*0.6666667f;


                                                  canvas.drawRect(b3, d3, f3, h3, yellow);


                                                  float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                                  float b4=a4+rectWidth*0.33333334f;
                                                  float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                                  float d4=c4+rectWidth*0.5f;

                                                  float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float f4=e4+rectWidth*0.6666667f;
                                                  float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                                  float h4=g4+rectWidth;


                                                  canvas.drawRect(b4, d4, f4, h4, yellow);


                                              }
                                          } else {
                                              if (x2 > 0) {



                                                  float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                                  float b4=a4+rectWidth*0.25f;
                                                  float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d4=c4+rectWidth*0.33333334f;

                                                  float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                                  float f4=e4+rectWidth*0.6666667f;
                                                  float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                                  float h5=g4+rectWidth*0.6666667f;


                                                  canvas.drawRect(b4, d4, f4, h5, yellow);



                                                  float a5=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float b5=a5+rectWidth*0.33333334f;
                                                  float c5=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d5=c5+rectWidth*0.5f;

                                                  float e5=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float f5=e5+rectWidth*0.6666667f;
                                                  float g5=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h8=g5+rectWidth;


                                                  canvas.drawRect(b5, d5, f5, h8, yellow);



                                              } else {


                                                  float a6=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float b6=a6+rectWidth*0.33333334f;
                                                  float c6=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d6=c6+rectWidth*0.33333334f;

                                                  float e6=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                                  float f6=e6+rectWidth;
                                                  float g6=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h6=g6+rectWidth*0.6666667f;


                                                  canvas.drawRect(b6, d6, f6, h6, yellow);


                                                  float a7=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                                  float b7=a7+rectWidth*0.33333334f;
                                                  float c7=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float d7=c7+rectWidth*0.5f;

                                                  float e7=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                                  float f7=e7+rectWidth*0.6666667f;
                                                  float g7=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                                  float h7=g7+rectWidth;


                                                  canvas.drawRect(b7, d7, f7, h7, yellow);



                                              }
                                          }
                                      }
                                      //start
                                      if (i == 0) {
                                          if (p.get(i).getY() == p.get(i + 1).getY()) {


                                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float b=a+rectWidth*0.33333334f;
                                              float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d=c+rectWidth*0.33333334f;

                                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f=e+rectWidth;
                                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h5=g+rectWidth*0.6666667f;


                                              canvas.drawRect(b, d,f, h5, yellow);

                                          } else {

                                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                              float b=a+rectWidth*0.25f;
                                              float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d=c+rectWidth*0.33333334f;

                                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f=e+rectWidth*0.6666667f;
                                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h5=g+rectWidth*0.6666667f;


                                              canvas.drawRect(b, d,f, h5, yellow);

                                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float b1=a1+rectWidth*0.33333334f;
                                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d1=c1+rectWidth*0.5f;

                                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f1=e1+rectWidth*0.6666667f;
                                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h6=g1+rectWidth;


                                              canvas.drawRect(b1, d1,f1, h6, yellow);


                                          }
                                      }
                                      if (i == p.size() - 1) {
                                          if (p.get(i).getY() == p.get(i - 1).getY()) {


                                              float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float b=a+rectWidth*0.33333334f;
                                              float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d=c+rectWidth*0.33333334f;

                                              float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f=e+rectWidth;
                                              float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h5=g+rectWidth*0.6666667f;


                                              canvas.drawRect(b, d,f, h5, yellow);
                                          }

                                      }
                                  }
                              } else {

                                  if (i > 0 && i < p.size() - 1) {
                                      // Turns handled here end with the upper bar; the side bar is
                                      // the left one when the previous cell lies above and right
                                      // of the next (y2 < 0, x2 > 0) or below and left of it (y2 >
                                      // 0, x2 < 0), and the right one otherwise.
                                      if (y2 == 0) {

                                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                          float b=a+rectWidth*0.25f;
                                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float d=c+rectWidth*0.33333334f;

                                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f=e+rectWidth;
                                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float h5=g+rectWidth*0.6666667f;


                                          canvas.drawRect(b, d,f, h5, yellow);



                                      } else if (y2 < 0) {


                                          if (x2 > 0) {
                                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                              float b1=a1+rectWidth*0.25f;
                                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d1=c1+rectWidth*0.33333334f;

                                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                              float f1=e1+rectWidth*0.6666667f;
                                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h6=g1+rectWidth*0.6666667f;


                                              canvas.drawRect(b1, d1, f1, h6, yellow);


                                              float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float b2=a2+rectWidth*0.33333334f;
                                              float c2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY();
                                              float d2=c2+rectWidth*0.75f;

                                              float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f2=e2+rectWidth*0.6666667f;
                                              float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h7=g2+rectWidth*0.5f;


                                              canvas.drawRect(b2, d2, f2, h7, yellow);


                                          } else {
                                              float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float b3=a3+rectWidth*0.33333334f;
                                              float c3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float d3=c3+rectWidth*0.33333334f;

                                              float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                              float f3=e3+rectWidth;
                                              float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                              float h8=g3+rectWidth*0.6666667f;


                                              canvas.drawRect(b3, d3, f3, h8, yellow);


                                              float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                              float b4=a4+rectWidth*0.33333334f;
                                              float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                              float d4=c4+rectWidth*0.75f;

                                              float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                              float f4=e4+rectWidth*0.6666667f;
                                              float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                              float h9=g4+rectWidth*0.5f;


                                              canvas.drawRect(b4, d4, f4, h9, yellow);


                                          }
                                      }
                                      else if (x2 < 0) {


                                          float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                                          float b1=a1+rectWidth*0.25f;
                                          float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float d1=c1+rectWidth*0.33333334f;

                                          float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                          float f1=e1+rectWidth*0.6666667f;
                                          float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                          float h10=g1+rectWidth*0.6666667f;


                                          canvas.drawRect(b1, d1, f1, h10, yellow);


                                          float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float b2=a2+rectWidth*0.33333334f;
                                          float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                          float d2=c2+rectWidth*0.75f;

                                          float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f2=e2+rectWidth*0.6666667f;
                                          float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                          float h11=g2+rectWidth*0.5f;


                                          canvas.drawRect(b2, d2, f2, h11, yellow);


                                      } else {


                                          float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float b3=a3+rectWidth*0.33333334f;
                                          float c3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float d3=c3+rectWidth*0.33333334f;

                                          float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                          float f3=e3+rectWidth;
                                          float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float h12=g3+rectWidth*0.6666667f;


                                          canvas.drawRect(b3, d3, f3, h12, yellow);


                                          float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                                          float b4=a4+rectWidth*0.33333334f;
                                          float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                          float d4=c4+rectWidth*0.75f;

                                          float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f4=e4+rectWidth*0.6666667f;
                                          float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                                          float h13=g4+rectWidth*0.5f;


                                          canvas.drawRect(b4, d4, f4, h13, yellow);


                                      }
                                  }
                                  //start
                                  if (i == 0) {

                                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                      float b=a+rectWidth*0.33333334f;
                                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                      float d=c+rectWidth*0.33333334f;

                                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                      float f=e+rectWidth;
                                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                      float h5=g+rectWidth*0.6666667f;


                                      canvas.drawRect(b, d,f, h5, yellow);



                                      float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                      float b1=a1+rectWidth*0.33333334f;
                                      float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                      float d1=c1+rectWidth*0.75f;

                                      float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                      float f1=e1+rectWidth*0.6666667f;
                                      float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                      float h11=g1+rectWidth*0.5f;


                                      canvas.drawRect(b1, d1,f1, h11, yellow);



                                  }
                                  if (i == p.size() - 1) {
                                      if (p.get(i).getY() == p.get(i - 1).getY()) {


                                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float b=a+rectWidth*0.33333334f;
                                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float d=c+rectWidth*0.33333334f;

                                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f=e+rectWidth;
                                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float h5=g+rectWidth*0.6666667f;


                                          canvas.drawRect(b, d,f, h5, yellow);


                                      }
                                      else {


                                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float b=a+rectWidth*0.33333334f;
                                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float d=c+rectWidth*0.33333334f;

                                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f=e+rectWidth;
                                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float h5=g+rectWidth*0.6666667f;


                                          canvas.drawRect(b, d,f, h5, yellow);




                                          float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float b1=a1+rectWidth*0.33333334f;
                                          float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                                          float d1=c1+rectWidth*0.75f;

                                          float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                                          float f1=e1+rectWidth*0.6666667f;
                                          float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                                          float h11=g1+rectWidth*0.5f;


                                          canvas.drawRect(b1, d1,f1, h11, yellow);
                                      }
                                  }
                              }
                          }
                      }

              }



              // Corner tile of this type: the left bar alone at the start cell, otherwise the left
              // bar plus the upper bar.
              if (type == Type.LINKE_OBERE_ECKE) {

                  if (i == 0) {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                      float b=a+rectWidth*0.25f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth*0.6666667f;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);

                  } else {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                      float b=a+rectWidth*0.25f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth*0.6666667f;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);


                      float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b2=a2+rectWidth*0.33333334f;
                      float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                      float d2=c2+rectWidth*0.75f;

                      float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f2=e2+rectWidth*0.6666667f;
                      float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                      float h6=g2+rectWidth*0.5f;


                      canvas.drawRect(b2, d2, f2, h6, yellow);


                  }


              }
              // Start cell: the lower bar alone; elsewhere the left bar plus the lower bar.
              if (type == Type.LINKE_UNTERE_ECKE) {

                  if (i == 0) {


                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b=a+rectWidth*0.33333334f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.5f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth*0.6666667f;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth;


                      canvas.drawRect(b, d,f, h5, yellow);
                  } else {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                      float b=a+rectWidth*0.25f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth*0.6666667f;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);


                      float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b2=a2+rectWidth*0.33333334f;
                      float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                      float d2=c2+rectWidth*0.5f;

                      float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f2=e2+rectWidth*0.6666667f;
                      float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                      float h6=g2+rectWidth;


                      canvas.drawRect(b2, d2, f2, h6, yellow);


                  }

              }
              // Start cell: the right bar alone; elsewhere the right bar plus the upper bar.
              if (type == Type.RECHTE_OBERE_ECKE) {

                  if (i == 0) {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b=a+rectWidth*0.33333334f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);


                  } else {
                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b=a+rectWidth*0.33333334f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);



                      float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b2=a2+rectWidth*0.33333334f;
                      float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                      float d2=c2+rectWidth*0.75f;

                      float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f2=e2+rectWidth*0.6666667f;
                      float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h6=g2+rectWidth*0.5f;


                      canvas.drawRect(b2, d2, f2, h6, yellow);

                  }
              }
              // Start cell: the right bar when the next cell shares its row, otherwise the lower
              // bar; elsewhere the right bar plus the lower bar.
              if (type == Type.RECHTE_UNTERE_ECKE) {
                  if (i == 0) {
                      if (p.get(i).getY() == p.get(i + 1).getY()) {

                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);

                      } else {


                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.5f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth*0.6666667f;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth;


                          canvas.drawRect(b, d,f, h5, yellow);
                      }
                  } else {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b=a+rectWidth*0.33333334f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);


                      float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b2=a2+rectWidth*0.33333334f;
                      float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                      float d2=c2+rectWidth*0.5f;

                      float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f2=e2+rectWidth*0.6666667f;
                      float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                      float h9=g2+rectWidth;


                      canvas.drawRect(b2, d2, f2, h9, yellow);


                  }
              }
              // T tile with the upper bar: a middle cell whose neighbours share a row gets the
              // full horizontal bar; otherwise a side bar plus the upper bar, the left one when
              // the previous cell is above-right or below-left of the next (y2 < 0 and x2 > 0, or
              // y2 > 0 and x2 < 0). The start cell gets the right bar plus the upper bar.
              if (type == Type.T_OBEN) {

                  if (i > 0 && i < p.size() - 1) {
                      int y2 = p.get(i - 1).getY() - p.get(i + 1).getY();
                      int x2 = p.get(i - 1).getX() - p.get(i + 1).getX();
                      if (y2 == 0) {

                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                          float b=a+rectWidth*0.25f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);



                      } else if (y2 < 0) {

                          if (x2 > 0) {

                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                              float b1=a1+rectWidth*0.25f;
                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d1=c1+rectWidth*0.33333334f;

                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f1=e1+rectWidth*0.6666667f;
                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h10=g1+rectWidth*0.6666667f;


                              canvas.drawRect(b1, d1, f1, h10, yellow);


                              float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b2=a2+rectWidth*0.33333334f;
                              float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                              float d2=c2+rectWidth*0.75f;

                              float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f2=e2+rectWidth*0.6666667f;
                              float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h11=g2+rectWidth*0.5f;


                              canvas.drawRect(b2, d2, f2, h11, yellow);

                          } else {
                              float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b3=a3+rectWidth*0.33333334f;
                              float c3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d3=c3+rectWidth*0.33333334f;

                              float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                              float f3=e3+rectWidth;
                              float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h12=g3+rectWidth*0.6666667f;


                              canvas.drawRect(b3, d3, f3, h12, yellow);


                              float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                              float b4=a4+rectWidth*0.33333334f;
                              float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                              float d4=c4+rectWidth*0.75f;

                              float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f4=e4+rectWidth*0.6666667f;
                              float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                              float h13=g4+rectWidth*0.5f;


                              canvas.drawRect(b4, d4, f4, h13, yellow);

                          }
                      }


                      else if (x2 < 0) {


                          float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                          float b1=a1+rectWidth*0.25f;
                          float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d1=c1+rectWidth*0.33333334f;

                          float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f1=e1+rectWidth*0.6666667f;
                          float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h14=g1+rectWidth*0.6666667f;


                          canvas.drawRect(b1, d1, f1, h14, yellow);



                          float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b2=a2+rectWidth*0.33333334f;
                          float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                          float d2=c2+rectWidth*0.75f;

                          float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f2=e2+rectWidth*0.6666667f;
                          float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h15=g2+rectWidth*0.5f;


                          canvas.drawRect(b2, d2, f2, h15, yellow);


                      } else {

                          float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b3=a3+rectWidth*0.33333334f;
                          float c3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d3=c3+rectWidth*0.33333334f;

                          float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f3=e3+rectWidth;
                          float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h16=g3+rectWidth*0.6666667f;


                          canvas.drawRect(b3, d3, f3, h16, yellow);


                          float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float b4=a4+rectWidth*0.33333334f;
                          float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                          float d4=c4+rectWidth*0.75f;

                          float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f4=e4+rectWidth*0.6666667f;
                          float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                          float h17=g4+rectWidth*0.5f;


                          canvas.drawRect(b4, d4, f4, h17, yellow);


                      }
                  }
                  if (i == 0) {

                      float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b=a+rectWidth*0.33333334f;
                      float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float d=c+rectWidth*0.33333334f;

                      float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f=e+rectWidth;
                      float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h5=g+rectWidth*0.6666667f;


                      canvas.drawRect(b, d,f, h5, yellow);



                      float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float b1=a1+rectWidth*0.33333334f;
                      float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                      float d1=c1+rectWidth*0.75f;

                      float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                      float f1=e1+rectWidth*0.6666667f;
                      float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                      float h7=g1+rectWidth*0.5f;


                      canvas.drawRect(b1, d1,f1, h7, yellow);




                  }
                  if (i == p.size() - 1 && p.size() > 1) {

                      if (p.get(i).getY() == p.get(i - 1).getY()) {

                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);

                      } else {

                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);

                          float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b1=a1+rectWidth*0.33333334f;
                          float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY();
                          float d1=c1+rectWidth*0.75f;

                          float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f1=e1+rectWidth*0.6666667f;
                          float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h7=g1+rectWidth*0.5f;


                          canvas.drawRect(b1, d1,f1, h7, yellow);

                      }

                  }


              }
              // T tile with the lower bar: a middle cell whose neighbours share a row gets the
              // full horizontal bar; otherwise a side bar plus the lower bar, the left one when
              // the previous cell is above-left or below-right of the next (y2 < 0 and x2 < 0, or
              // y2 > 0 and x2 > 0). The start cell gets the right bar when the next cell shares
              // its row, else the left bar plus the lower bar.
              if (type == Type.T_UNTEN) {

                  if (i > 0 && i < p.size() - 1) {
                      int y2 = p.get(i - 1).getY() - p.get(i + 1).getY();
                      int x2 = p.get(i - 1).getX() - p.get(i + 1).getX();
                      if (y2 == 0) {


                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                          float b=a+rectWidth*0.25f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);



                      } else if (y2 < 0) {


                          if (x2 < 0) {


                              float a1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                              float b1=a1+rectWidth*0.25f;
                              float c1=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d1=c1+rectWidth*0.33333334f;

                              float e1=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f1=e1+rectWidth*0.6666667f;
                              float g1=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h18=g1+rectWidth*0.6666667f;


                              canvas.drawRect(b1, d1, f1, h18, yellow);


                              float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b2=a2+rectWidth*0.33333334f;
                              float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d2=c2+rectWidth*0.5f;

                              float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f2=e2+rectWidth*0.6666667f;
                              float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h19=g2+rectWidth;


                              canvas.drawRect(b2, d2, f2, h19, yellow);


                          } else {


                              float a3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float b3=a3+rectWidth*0.33333334f;
                              float c3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float d3=c3+rectWidth*0.33333334f;

                              float e3=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                              float f3=e3+rectWidth;
                              float g3=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                              float h20=g3+rectWidth*0.6666667f;


                              canvas.drawRect(b3, d3, f3, h20, yellow);


                              float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                              float b4=a4+rectWidth*0.33333334f;
                              float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                              float d4=c4+rectWidth*0.5f;

                              float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                              float f4=e4+rectWidth*0.6666667f;
                              float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                              float h21=g4+rectWidth;


                              canvas.drawRect(b4, d4, f4, h21, yellow);


                          }
                      }
                      else if (x2 > 0) {

                          float a4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                          float b4=a4+rectWidth*0.25f;
                          float c4=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d4=c4+rectWidth*0.33333334f;

                          float e4=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f4=e4+rectWidth*0.6666667f;
                          float g4=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                          float h22=g4+rectWidth*0.6666667f;


                          canvas.drawRect(b4, d4, f4, h22, yellow);



                          float a5=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b5=a5+rectWidth*0.33333334f;
                          float c5=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d5=c5+rectWidth*0.5f;

                          float e5=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f5=e5+rectWidth*0.6666667f;
                          float g5=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h23=g5+rectWidth;


                          canvas.drawRect(b5, d5, f5, h23, yellow);



                      } else {


                          float a6=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b6=a6+rectWidth*0.33333334f;
                          float c6=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d6=c6+rectWidth*0.33333334f;

                          float e6=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f6=e6+rectWidth;
                          float g6=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h24=g6+rectWidth*0.6666667f;


                          canvas.drawRect(b6, d6, f6, h24, yellow);


                          float a7=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b7=a7+rectWidth*0.33333334f;
                          float c7=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d7=c7+rectWidth*0.5f;

                          float e7=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f7=e7+rectWidth*0.6666667f;
                          float g7=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h25=g7+rectWidth;


                          canvas.drawRect(b7, d7, f7, h25, yellow);



                      }
                  }
                  if (i == 0) {
                      if (p.get(i).getY() == p.get(i + 1).getY()) {


                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);


                      } else {


                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX();
                          float b=a+rectWidth*0.25f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth*0.6666667f;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);


                          float a2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b2=a2+rectWidth*0.33333334f;
                          float c2=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY() +rectWidth*0.75f;
                          float d2=c2+rectWidth*0.5f;

                          float e2=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f2=e2+rectWidth*0.6666667f;
                          float g2=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY() +rectWidth*0.75f;
                          float h10=g2+rectWidth;


                          canvas.drawRect(b2, d2, f2, h10, yellow);


                      }
                  }
                  if (i == p.size() - 1 && p.size() > 1 && p.get(i).getY() == p.get(i - 1).getY()) {

                          float a=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float b=a+rectWidth*0.33333334f;
                          float c=PanelTimeMeasuring.this.heightLala+rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float d=c+rectWidth*0.33333334f;

                          float e=PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX()+rectWidth*0.25f;
                          float f=e+rectWidth;
                          float g=PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
                          float h5=g+rectWidth*0.6666667f;


                          canvas.drawRect(b, d,f, h5, yellow);

                  }

              }

          // The mouse sits on the last cell this loop draws, the second-to-last entry, which is
          // where the trail currently ends.
          if (mouse && i == p.size() - 2) {
              final int levellinear = (int) (0.75* canvas.getWidth() / maxLength);
              final int levelver = (canvas.getHeight()- button.getHeight() - 20) / PuzzleCreator.getInstance().getNumberVer();
              int rectWithMaus = x + rectWidth / 2;
              int rectHeigthMaus = y + rectWidth / 2;

              drawAMouse(p.get(i).getX(), p.get(i).getY(), levellinear / 6, canvas, trans);
          }

          m2.setAlpha(254);
          m2.setAntiAlias(true);

          for(int z = 0; z<3;z++) {
              float steps = (endy - starty)/4;
              for (int numberrows = 0; numberrows < 3; numberrows++) {
              }
          }
      }
  }


    /**
     * Outlines one cell one pixel wide with a default, black paint; x and x1 are the cell's left
     * and top in pixels. drawAllRectangle uses it on level 1 only.
     */
    public void drawBorder(int x, int x1, Canvas canvas) {
        float x2 = x + rectWidth;
        float y2 = x1 + rectWidth;
        final Paint backGroundColor = new Paint();

        backGroundColor.setAlpha(254);
        backGroundColor.setAntiAlias(true);
        for (int i = 0; i < 1; i++) {
            canvas.drawLine(x, x1 - i, x2, x1 - i, backGroundColor);
            canvas.drawLine(x, y2 - i, x2, y2 - i, backGroundColor);
            canvas.drawLine(x2 - i, x1, x2 - i, y2, backGroundColor);
            canvas.drawLine(x - i, x1, x - i, y2, backGroundColor);
            float vier = (y2 - x1) / 4f;
            for (int a = 0; a < 3; a++) {
            }
        }

    }


    /**
     * Draws the playing field: sets rectWidth to weight2 and startX to 2.27% of the width, frames
     * the grid from level 2 on, draws each cell's tile bitmap at alphaValue, overlays fixed cells
     * with the pulsing gray, outlines every cell on level 1, and adds the start mouse, fruits,
     * cheeses with the goal, and bombs on top.
     */
    public void drawAllRectangle(Canvas canvas) {

        final Paint block = new Paint();
        final float linienDicke = 20;
        block.setTextSize(linienDicke * getResources().getDisplayMetrics().density);

        int puffer = 20;
        int weight = (canvas.getHeight() - button.getHeight() - puffer) / PuzzleCreator.getInstance().getNumberVer();
        // The height-based size is replaced by weight2 straight away, so cells always match the
        // size the tile bitmaps were scaled to.
        weight = weight2;
        int height = weight;
        rectWidth = weight;
        startX = (int) (canvas.getWidth() * 0.022735346358792187);
        block.setColor(Color.WHITE);
        block.setTextSize(rectWidth * 0.8f);
        block.setAntiAlias(true);
        final Paint frame = new Paint();
        block.setColor(Color.BLACK);
        // The frame lies five pixels outside the grid on every side.
        int i111 = (int) (startX + 0 * weight + weight * 0.25) - 5;
        int i1111 = (int) (heightLala + 0 * height + height * 0.75) - 5;
        int i1112 = (int) (startX + PuzzleCreator.getInstance().getNumberHor() * weight + weight * 0.25) + 5;
        int i1113 = (int) (heightLala + PuzzleCreator.getInstance().getNumberVer() * height + height * 0.75) + 5;

        int i1114 = (int) (startX + 0 * weight + weight * 0.25) + (int) (((int) (startX + 1 * weight + weight * 0.25) - (int) (startX + 0 * weight + weight * 0.0)) / 2f);
        int i1115 = i1111 + 5 + (int) (((int) (heightLala + 1 * height + height * 0.75) - (int) (heightLala + 0 * height + height * 0.75)) / 2f);
        int i1116 = (int) (startX + (PuzzleCreator.getInstance().getNumberHor() - 1) * weight + weight * 0.25) + (int) (((int) (startX + 1 * weight + weight * 0.25) - (int) (startX + 0 * weight + weight * 0.0)) / 2f);
        int i1117 = (int) (heightLala + (PuzzleCreator.getInstance().getNumberVer() - 1) * height + height * 0.75 - 5.0 + 5.0 + (int) (((int) (heightLala + 1 * height + height * 0.75) - (int) (heightLala + 0 * height + height * 0.75)) / 2f));


        if (level > 1) {
            // Drawn with a default paint, which is black.
            canvas.drawLine(i111, i1111, i1112, i1111, frame);
            canvas.drawLine(i111, i1113, i1112, i1113, frame);
            canvas.drawLine(i111, i1111, i111, i1113, frame);
            canvas.drawLine(i1112, i1111, i1112, i1113, frame);
        }

        final Paint cycle = new Paint();
        cycle.setAntiAlias(true);
        cycle.setColor(Color.RED);

        for (int j = 0; j < (PuzzleCreator.getInstance().getNumberVer()); j++) {//rows

            for (int i = 0; i < PuzzleCreator.getInstance().getNumberHor(); i++) {//columns
                block.setTextSize(linienDicke * getResources().getDisplayMetrics().density);

                PuzzleCreator.getInstance().getNumber(i, j);
                // Same cell corner as the overlays use: a quarter tile in from startX and three
                // quarters of a tile down from heightLala.
                int x = (int) (startX + i * weight + weight * 0.25);
                int x2 = (int) (heightLala + j * height + height * 0.75);

                block.setAlpha(alphaValue);

                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.GERADE_HOT) {
                    canvas.drawBitmap(geradeHor, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.GERADE_VER) {
                    canvas.drawBitmap(geradeVer, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.KREUZUNG) {
                    canvas.drawBitmap(kreuzung, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.LINKE_OBERE_ECKE) {
                    canvas.drawBitmap(linkeObereEcke, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.LINKE_UNTERE_ECKE) {
                    canvas.drawBitmap(linkeUntereEcke, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.RECHTE_OBERE_ECKE) {
                    canvas.drawBitmap(rechteObereEcke, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.RECHTE_UNTERE_ECKE) {
                    canvas.drawBitmap(rechteUntereEcke, x, x2, block);
                }

                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.T_OBEN) {
                    canvas.drawBitmap(toben, x, x2, block);
                }
                if (PuzzleCreator.getInstance().getNumber(i, j) == Type.T_UNTEN) {
                    canvas.drawBitmap(tunten, x, x2, block);
                }

                // Fixed cells get the gray pulse overlay on top of their tile.
                if (PuzzleCreator.getInstance().labyrinthMoving.get(j).get(i) == false) {
                    List<Position> p = new ArrayList<>();
                    Position zwi = new Position();
                    zwi.setX(i);
                    zwi.setY(j);
                    p.add(zwi);
                    showRect(canvas, p, Color.GRAY, false, false);
                }
                if (level < 2) {
                    drawBorder(x, x2, canvas);
                }
            }
        }
        // The mouse waits on the top-left cell until the replay starts.
        if (showStartMouse) {
            drawAMouse(0, 0, weight / 6, canvas, false);
        }
        cycle.setColor(Color.YELLOW);
        showFruits(canvas);
        showCheese(canvas);
        showBombs(canvas);
    }


    /**
     * Pads the field to 13 columns by 6 rows, the largest grid lengthX and lengthY reach, with
     * white-outlined translucent cells. Example: a 5 x 3 grid adds columns 5 to 12 on rows 0 to 2
     * and all 13 columns on rows 3 to 5, 24 + 39 = 63 cells.
     */
    public void drawAllMissingRectangles(Canvas canvas) {
        for (int j = 0; j < PuzzleCreator.getInstance().getNumberVer(); j++) {
            for (int i = PuzzleCreator.getInstance().getNumberHor(); i < 13; i++) {
                List<Position> p = new ArrayList<>();
                Position zwi = new Position();
                zwi.setX(i);
                zwi.setY(j);
                p.add(zwi);
                showRect(canvas, p, Color.WHITE, false, false);

            }
        }
        for (int j = PuzzleCreator.getInstance().getNumberVer(); j < 6; j++) {
            for (int i = 0; i < 13; i++) {
                List<Position> p = new ArrayList<>();
                Position zwi = new Position();
                zwi.setX(i);
                zwi.setY(j);
                p.add(zwi);
                showRect(canvas, p, Color.WHITE, false, false);

            }
        }

    }


    /**
     * Draws one row of twelve outlined cells labelled 0 to 11, each weight pixels square, with its
     * top at pixel x and its first cell one cell left of the quarter-width mark.
     */
    public void drawAllRectangle(Canvas canvas, int x, int weight) {
        final Paint block = new Paint();
        final float linienDicke = 10;
        block.setTextSize(linienDicke * getResources().getDisplayMetrics().density);
        int i3 = weight;
        float row = ((float) x / (float) weight);
        int ii = (int) (canvas.getWidth() * 0.25);
        block.setColor(Color.BLACK);
        block.setAntiAlias(true);
        for (float j = row; j < (1 + row); j++) {
            for (int i = -1; i < 11; i++) {//columns
                canvas.drawLine(i * i3 + ii, j * i3, (i + 1) * i3 + ii, j * i3, block);
                canvas.drawLine(i * i3 + ii, i3 * (1 + j), (i + 1) * i3 + ii, i3 * (1 + j), block);
                canvas.drawLine((i + 1) * i3 + ii, j * i3, (i + 1) * i3 + ii, i3 * (1 + j), block);
                canvas.drawLine((i + 1) * i3 + ii, j * i3, (i + 1) * i3 + ii, i3 * (1 + j), block);
                canvas.drawLine(i * i3 + ii, j * i3, i * i3 + ii, i3 * (1 + j), block);

                int x1 = (int) (i * i3 + ii + i3 * 0.25);
                int x2 = (int) (j * i3 + i3 * 0.75);
                canvas.drawText(String.valueOf(i + 1), x1, x2, block);
            }
        }
    }


    /**
     * Cleans up the selected positions and swaps the two tiles if both may be moved.
     */
    private boolean doExamination() {
        boolean allTilesMoved = false;
        List<Position> myMatches = new ArrayList<>();
        // Cleanup has to come first because swapTiles only acts on a list of exactly two.
        removeForbiddenPositions();
        return swapTiles(allTilesMoved);
    }


    private void removeForbiddenPositions() {
        // Collapses neighbouring duplicate taps, keeping the first, and drops taps on tiles that
        // may not move. After a duplicate's removal, i-- re-examines the same index, because the
        // next entry has shifted into it; after a fixed tile's, the entry before it is compared
        // with its new neighbour too. The last entry is only compared with its predecessor and
        // never checked for movability here.
        for (int i = 0; i < myPositions.size()-1; i++) {
            if (myPositions.get(i).equals(myPositions.get(i + 1))) {
                myPositions.remove(i + 1);
                i--;
            } else if (PuzzleCreator.getInstance().labyrinthMoving.get(myPositions.get(i).getY()).get(myPositions.get(i).getX()) == false) {
                myPositions.remove(i);
                // Example: [A, F, B] with F fixed: at i = 1 F is removed and i becomes -1, so the
                // loop compares A with B next.
                i = Math.max(i - 2, -1);
            }
        }
    }


    /**
     * Swaps the two cells of myPositions when both are movable: plays the whoosh at the music
     * stream's current volume ratio, points the swap arrow from the first cell to the second,
     * tells PuzzleCreator to swap, and lets examination check for a solved puzzle. Returns true
     * only when the swap happened; the parameter is just the starting value.
     */
    private boolean swapTiles(boolean allTilesMoved) {
        if (myPositions.size() == 2) {
            boolean allOK = true;
            for (Position position : myPositions) {
                if (PuzzleCreator.getInstance().labyrinthMoving.get(position.getY()).get(position.getX()) == false) {
                    allOK = false;
                }
            }
            if (allOK == true) {
                allTilesMoved = true;

                AudioManager audioManager4 = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
                float volume4 = (float) audioManager4.getStreamVolume(AudioManager.STREAM_MUSIC);
                float maxVolume4 = (float) audioManager4.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                // Example: stream volume 9 of 15 plays at 0.6 on both channels.
                float volume42 = volume4 / maxVolume4;
                if (soundID3 != -1 && isSoundEnabled)
                    soundPool.play(soundID3, volume42, volume42, 1, 0, 1f);
                arrowControl = activateShowingArrow(myPositions.get(0), myPositions.get(1));
                PuzzleCreator.getInstance().swap(myPositions.get(0), myPositions.get(1));

                examination();
            }
            return allTilesMoved;
        }

        return allTilesMoved;
    }


    private void showArrows(Canvas canvas){
        arrowControl.draw(canvas);
    }



    /**
     * For every arrow-rect you can create a {@code ArrowControl}-Object, which has all the needful parameters.
     * @param start The first {@code Position}
     * @param end The second {@code Position}
     */
    private ArrowControl activateShowingArrow(Position start, Position end) {
        // Builds the arrow that marks a swap: the start cell's top-left, by the usual cell
        // formula, is centred for the arrow and shifted one arrow width toward the end cell.
        ArrowControl arrowControl = new ArrowControl(this);


        arrowControl.scaleArrows(getWidthOfBigArrow());
        int startPX =(int) (startX + start.getX() * weight2 + weight2 * 0.25);
        int startPY = (int) (heightLala + start.getY() * weight2 + weight2 * 0.75);
        int differenceY = start.getY() - end.getY();
        int differenceX = start.getX() - end.getX();

        Direction d;
        determineDirectionOfArrow(arrowControl, differenceY, differenceX);
        d = arrowControl.getDirectionOfExchange();
        Position resultPosition = calculateNewPosition(new Position(startPX, startPY), weight2, arrowControl.getWidthOfAnArrow(), d);


        arrowControl.setXOfArrow(resultPosition.getX());
        arrowControl.setYOfArrow(resultPosition.getY());
        arrowControl.setShowArrow(true);
        return arrowControl;
    }


    /**
     * Direction from start to end, given start minus end: a negative x difference means the end
     * lies to the right. Example: start (2, 1) and end (3, 1) give -1 and RIGHT. When both
     * differences are zero neither setter runs and the arrow keeps its earlier direction.
     */
    private void determineDirectionOfArrow(ArrowControl arrowControl, int differenceY, int differenceX) {
        if (differenceY == 0 ||  differenceX == 0) {
            if (differenceX != 0) {
                if(differenceX <0){
                    arrowControl.setDirectionOfExchange(Direction.RIGHT);
                } else {
                    arrowControl.setDirectionOfExchange(Direction.LEFT);
                }
            }
            if (differenceY != 0) {
                if(differenceY <0){
                    arrowControl.setDirectionOfExchange(Direction.DOWN);
                } else{
                    arrowControl.setDirectionOfExchange(Direction.UP);
                }
            }
        } else {
            // diagonal exchange has no direction
            arrowControl.setDirectionOfExchange(Direction.NULL);
        }
    }


    /**
     * Centres an arrow of widthOfArrow in a tile whose top-left is start and moves it one arrow
     * width in direction d. Example: start (100, 200), tile 57, arrow 42: middle (57 - 42) / 2 =
     * 7, centred corner (107, 207), RIGHT gives (149, 207). Any other direction, such as NULL,
     * returns (0, 0).
     */
    private Position calculateNewPosition(final Position start, final int widthOfTile, final int widthOfArrow, final Direction d){
        Position result = new Position();
        int middle = (widthOfTile-widthOfArrow)/2; //centering
        int middlePointX = start.getX() + middle;
        int middlePointY = start.getY() + middle;
        int resultX=0;
        int resultY=0;
        switch (d){
            case RIGHT : {
                resultX = middlePointX + widthOfArrow;
                resultY = middlePointY;
                break;
            }
            case LEFT : {
                resultX = middlePointX - widthOfArrow;
                resultY = middlePointY;
                break;
            }
            case UP : {
                resultX = middlePointX;
                resultY = middlePointY - widthOfArrow;
                break;
            }
            case DOWN : {
                resultX = middlePointX;
                resultY = middlePointY + widthOfArrow;
                break;
            }
            default:
                break;
        }
        result.setX(resultX);
        result.setY(resultY);
        return result;
    }


    /**
     * Frames the match rectangle with five lines per side, starting five pixels out at the top and
     * left and growing outward.
     */
    private void showRect(Canvas canvas, Match myMatch, Paint block) {
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(myMatch.getX() - 5, myMatch.getY() - 5 - i, myMatch.getX() + myMatch.getWidth(), myMatch.getY() - 5 - i, block);
            canvas.drawLine(myMatch.getX() - 5, myMatch.getY() + myMatch.getHeight() + i, myMatch.getX() + myMatch.getWidth(), myMatch.getY() + myMatch.getHeight() + i, block);

            canvas.drawLine(myMatch.getX() - 5 - i, myMatch.getY() - 5, myMatch.getX() - 5 - i, myMatch.getY() + myMatch.getHeight(), block);
            canvas.drawLine(myMatch.getX() + myMatch.getWidth() + i, myMatch.getY() - 5, myMatch.getX() + myMatch.getWidth() + i, myMatch.getY() + myMatch.getHeight(), block);

        }
    }


    /**
     * Creates mTextPaint on first use: anti-aliased, red, 18 dp.
     */
    private void drawProgression(Canvas canvas) {
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
            mTextPaint.setColor(Color.RED);
        }
    }


	@Override
	public void onDraw(Canvas canvas) {

		// Kept for the touch handler, which has no canvas.
		width = canvas.getWidth();

		// The blink timer runs on every frame, overlays included.
		triggerButtonBlinking();

		// A no-fruit tap starts a two-second message; it is drawn later in the playing branch.
		if (showNoFruitMessage) {
			showNoFruitMessage = false;
			showResultTime = System.currentTimeMillis();
		}

		// First frame only. With fewer than two stored highscores the help picture is shown for
		// 130 ms per path step plus 10, e.g. 2610 ms for a 20-step path, and clickForTime is
		// raised.
		if (drawHelpWindow) {

			DBManager dbManager = new DBManager(game);

			if (dbManager.getAllHighscoreByTime().size() < 2) {
				time = System.currentTimeMillis();
				// time in ms
				maxTime = PuzzleCreator.getInstance().myPath.size() * 130 + 10;
				drawHelpWindow = false;
				help1 = Bitmap.createScaledBitmap(help1, canvas.getWidth(),
						canvas.getHeight(), true);
				clickForTime = true;
				indexToShow = 2;
			}
			drawHelpWindow = false;

		} else if (showLevelFinish) {
			// Level screen for six seconds. drawNextLevel runs once before showLevelFinish is
			// cleared, because it copies the score for storing only while that flag is set; later
			// frames redraw it through indexToShow 1.
			numberOfPlayedSound = 0;
			maxTime = 6000f;
			time = System.currentTimeMillis();
			drawNextLevel(canvas);
			showLevelFinish = false;
			startLevel = false;
			indexToShow = 1;

		} else {
			// Cleared on every frame and raised again below while an overlay is on screen.
			noClick = false;
			/*
			 * At the start we show a short message with the number of
			 * directions, etc. We are doing this by stopping the whole game.
			 * Attention: this starts immediately with the time measurement,
			 * while the user is reading the message
			 */
			if (checkIfNormalStuffShouldNotBeVisible()) {
				// An overlay window is open, so only the skip button reacts to touches.
				noClick = true;

				if (indexToShow == 0) {
					// Share of the replay time elapsed, from 0 to past 1; drawNextEvent ends the
					// replay above 0.97.
					double procent = (System.currentTimeMillis() - time)
							/ maxTime;
					drawNextEvent(canvas, procent);
				}

				if (indexToShow == 1) {
					drawNextLevel(canvas);
				}
				if (indexToShow == 2) {
					drawHelpWindow(canvas);
				}
				// The swap arrow stays hidden behind overlays.
				arrowControl.setShowArrow(false);
			}

			else {

				// The last swap solved the puzzle: open the 10-s replay window and draw its first
				// frame.
				if (startLevel) {
					time = System.currentTimeMillis();
					maxTime = showTime;
					drawNextEvent(canvas, 0);
					startLevel = false;
					indexToShow = 0;
				}

				else if (finish) {
					// Reached after the timeout frame; nothing further is drawn.
					System.out.println("ENDE!!!!!!!!");
				} else {
					if (!isPaused) {

						// First playing frame: one-time setup.
						if (!run) {
							run = true;
							init(canvas);
						}
						long time2 = System.currentTimeMillis();
						// Lets the next one-shot sound play.
						numberOfPlayedSound = 0;
						// calculate current seconds played; a fruit can move time1 ahead of now
						int secondsPassed = Math.max(0, (int) (time2 - time1) / 1000);

						// calculate transparency for messages
						float deltaMessageTimeTrans = 250 - 250f / 6
								* (float) secondsPassed;
						// Bubbles fade by 250/6 per second played: 125 at 3 s and 0 at 6 s, after
						// which they stay off.
						if (deltaMessageTimeTrans < 0) {
							deltaMessageTimeTrans = 0;
							showMessages = false;
						}

						// Kept for prepaeNext, which scores the seconds left.
						timeToPlay = secondsPassed;

						// draw background picture behind the path
						if (op.getSound() == 0)
							canvas.drawBitmap(pictureGame, 0, 0, m);
						else
							canvas.drawColor(Color.argb(255, 228, 194, 170));
						// The background is the picture when op.getSound() is 0 and a flat colour
						// otherwise; white at alpha 200 then paints the icons and digits of the
						// bottom row.
						Paint white = new Paint();
						white.setColor(Color.WHITE);
						white.setAntiAlias(true);

						drawProgression(canvas);
						@SuppressWarnings("unused")
						int heightCell = (int) (canvas.getWidth() * 0.75
								/ PuzzleCreator.getInstance().getNumberHor());

						white.setAlpha(200);

						// Example: tile 57 on a 480 px canvas gives -42 + 17 = -25, and the first
						// row's top, 0.75 tiles further down, lands at about 18 px.
						heightLala = (int) (-0.75 * geradeHor.getHeight())
								+ (int) (canvas.getHeight() * 0.0355029593812606);

						// The pause icon alternates with its highlighted version as showBlue
						// blinks.
						if (!showBlue)
							canvas.drawBitmap(pause, buttonX, buttonY, white);
						else {
							canvas.drawBitmap(pause2, buttonX, buttonY, white);
						}

						// rectangle is small rectangle with various colors
						// which can be resolved by user
						drawAllRectangle(canvas);

						// Sets stored for this round, cleared by prepaeNext.
						for (setOfNumbers d : myResolvedPositions) {
							showRect(canvas, d.getOneSet(),
									d.getMyColorAsInt(), false, false);
						}

						// points in %
						@SuppressWarnings("unused")
						int pointsPercent = (int) ((double) points / NUMBEROFLEVELPOINTS * 100.0);

						if (mTextPaint == null) {
							mTextPaint = white;
							mTextPaint.setAntiAlias(true);
							mTextPaint.setTextSize(12 * getResources()
									.getDisplayMetrics().density);
							mTextPaint.setColor(Color.RED);
						}
						int fa = canvas.getHeight() - buttonY;
						@SuppressWarnings("unused")
						int thirdHeight = fa / 3;

						// Size of image depends on aspect ratio of device.
						float factor = canvas.getHeight() / 280f;

						// Example: a 480 px canvas gives 1.71, reduced by 0.8 to 1.37; canvases of
						// 280 px or less keep the plain ratio.
						if (factor > 1)
							factor = (float) canvas.getHeight() / 280f * 0.8f;

						// Shared with the touch handler for the fruit and sound hit boxes.
						fruitButtonY = buttonY;

						canvas.drawBitmap(fruit_small, canvas.getWidth()
								* 0.33333334F - fruit_small.getWidth() * 2,
								buttonY, white);

						mTextPaint
								.setTextSize(16
										* getResources()
												.getDisplayMetrics().density
										* factor);
						mTextPaint.setColor(Color.WHITE);
						// The fruit count is drawn digit by digit with the n0 to n9 bitmaps, each
						// one digit width further right, starting 10 px right of the fruit icon.
						String fruitText = String.valueOf(foundFruits);

						int buttonText = -1;
						for (int w = 0; w < fruitText.length(); w++) {
							buttonText = (int) (canvas.getWidth()
									* 0.33333334F + fruit.getWidth())
									+ n0.getWidth() * w + 10 - fruit_small.getWidth()
									* 2;
							int h = buttonY;
							String letter = fruitText.substring(w, w + 1);

							int digit = Integer.valueOf(letter);
							switch (digit) {
							case 0:
								canvas.drawBitmap(n0, buttonText, h, white);
								break;
							case 1:
								canvas.drawBitmap(n1, buttonText, h, white);
								break;
							case 2:
								canvas.drawBitmap(n2, buttonText, h, white);
								break;
							case 3:
								canvas.drawBitmap(n3, buttonText, h, white);
								break;
							case 4:
								canvas.drawBitmap(n4, buttonText, h, white);
								break;
							case 5:
								canvas.drawBitmap(n5, buttonText, h, white);
								break;
							case 6:
								canvas.drawBitmap(n6, buttonText, h, white);
								break;
							case 7:
								canvas.drawBitmap(n7, buttonText, h, white);
								break;
							case 8:
								canvas.drawBitmap(n8, buttonText, h, white);
								break;
							case 9:
								canvas.drawBitmap(n9, buttonText, h, white);
								break;
							}
						}

						// Score: the cheese icon at two thirds of the width, then
						// wholePointsForScore in digits 10 px right of it.
						canvas.drawBitmap(kaese, canvas.getWidth()
								* 0.6666667F, buttonY, mTextPaint);

						fruitText = String.valueOf(wholePointsForScore);
						for (int w = 0; w < fruitText.length(); w++) {
							buttonText = (int) (kaese.getWidth() + canvas
									.getWidth() * 0.6666667F)
									+ (n0.getWidth() * w) + 10;
							int h = buttonY;
							String letter = fruitText.substring(w, w + 1);

							int digit = Integer.valueOf(letter);
							switch (digit) {
							case 0:
								canvas.drawBitmap(n0, buttonText, h, white);
								break;
							case 1:
								canvas.drawBitmap(n1, buttonText, h, white);
								break;
							case 2:
								canvas.drawBitmap(n2, buttonText, h, white);
								break;
							case 3:
								canvas.drawBitmap(n3, buttonText, h, white);
								break;
							case 4:
								canvas.drawBitmap(n4, buttonText, h, white);
								break;
							case 5:
								canvas.drawBitmap(n5, buttonText, h, white);
								break;
							case 6:
								canvas.drawBitmap(n6, buttonText, h, white);
								break;
							case 7:
								canvas.drawBitmap(n7, buttonText, h, white);
								break;
							case 8:
								canvas.drawBitmap(n8, buttonText, h, white);
								break;
							case 9:
								canvas.drawBitmap(n9, buttonText, h, white);
								break;
							}
						}

						m.setColor(Color.BLACK);

						if (buttonResolved) {
							Match b = new Match();
							b.setX(buttonX);
							b.setY(buttonY);
							b.setWidth(button.getWidth());
							b.setHeight(button.getHeight());
							Paint p = white;
							p.setColor(Color.RED);
							this.showRect(canvas, b, p);
						}
						// Blue frame around the fruit icon while the finger that hit it is down.
						if (fruitsResolved) {
							Match b = new Match();
							b.setX((int) (canvas.getWidth() * 0.33333334F
									- fruit_small.getWidth() * 2));
							b.setY(fruitButtonY);
							b.setWidth(fruit.getWidth());
							b.setHeight(fruit.getHeight());
							Paint p = white;
							p.setColor(Color.BLUE);
							this.showRect(canvas, b, p);
						}

						// The no-fruit message lasts two seconds after the tap, fading out.
						if (System.currentTimeMillis() - showResultTime < 2000)
							showResultNumber(canvas, System.currentTimeMillis()
									- showResultTime);

						// Failed-swap message; draws nothing outside its three seconds.
						showWrongMessage(canvas);

						// Drag highlight, drawn only while a gesture touches the grid.
						if (highlight) {
							showRect(canvas);
						}

						// Padding cells are drawn after the grid and the highlight.
						drawAllMissingRectangles(canvas);

						// paths for the solver
						showDirections(canvas, -1, -1);
						// Challenge mode only: time bar, fruit hint, clock and timeout.
						if (DataInterface.challangeMode) {
							@SuppressWarnings("unused")
							int clockY = (int) (canvas.getHeight()
									* 0.834319526627219);

							round++;
							if (round == allClocks.size()) {
								round = 0;
							}

							// The bar shows the share of TIMETOPLAY still left.
							drawRectangleLong(canvas, TIMETOPLAY,
									secondsPassed, true);

							// check if arrow should be drawn (only if fruits
							// were found)

							if ((float) secondsPassed / TIMETOPLAY > 0.7
									&& foundFruits > 0 && arrowTime == 0) {
								// After 70% of the limit, with a fruit in hand and no hint
								// running, the hint arrow starts; with 60 s that is from second
								// 43, since 42 / 60 is exactly 0.7.
								showArrowForFruit = true;
							}

							// show time
							canvas.drawBitmap(timeLabel, 0, buttonY, white);
							// The clock shows seconds played, not seconds left.
							int xText = timeLabel.getWidth() + 10;
							int yText = buttonY;
							showNumberAsImages(canvas, white,
									String.valueOf(secondsPassed), xText,
									yText);
							// The game ends on the first frame where secondsPassed reaches
							// TIMETOPLAY, or has passed it after a late frame. finish then routes
							// every later frame to the finish branch.
							if (TIMETOPLAY - secondsPassed <= 0) {
								finish = true;
								// drawLoosingWindow also adds the fruit bonus, stores and uploads
								// the score, and calls set_run(false) on the drawing thread.
								drawLoosingWindow(canvas);
								return;
							}
						}
						if (!finish) {
							// check if arrow for fruit has to be drawn

							if (showArrowForFruit) {
								// Hint cycle: with arrowTime = s + 3 the arrow shows while s <=
								// arrowTime - 1.5 and the cycle ends at arrowTime. Example:
								// started at 43, it shows at 43 and 44, ends at 46 and restarts on
								// the next frame while fruits remain, so it shows two of every
								// three seconds.
								arrowTime = secondsPassed + 3;
								showArrowForFruit = false;
							}
							// The left bubble sits just left of the fruit icon and the right one
							// near the right edge, both above the bottom row.
							int deltax = (int) (canvas.getWidth()
									* 0.33333334F
									- fruit_small.getWidth()
									* 2 - messageLeft.getWidth()
									* 0.2);

							// show messages only for first 6 seconds
							if (showMessages) {
								message.setAlpha((int) deltaMessageTimeTrans);
								canvas.drawBitmap(messageLeft, deltax,
										(int) (buttonY - (canvas.getHeight()
												* 0.05 + messageLeft
												.getHeight())), message);
								canvas.drawBitmap(
										messageRight,
										(int) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + messageLeft
												.getWidth())),
										(int) (buttonY - (canvas.getHeight()
												* 0.05 + messageLeft
												.getHeight())), message);
							}

							// show arrow if wanted

							if (arrowTime - 1.5 >= secondsPassed
									&& TIMETOPLAY - secondsPassed != 0)
								canvas.drawBitmap(
										arrow,
										canvas.getWidth() * 0.33333334F
												- fruit_small.getWidth() * 2,
										buttonY - fruit_small.getHeight() - 20,
										white);

							if (arrowTime <= secondsPassed)
								arrowTime = 0;

							// show if music is disabled or enabled
							if (isSoundEnabled)
								canvas.drawBitmap(
										sound,
										(float) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + sound
												.getWidth())), buttonY, white);
							else
								canvas.drawBitmap(
										soundMute,
										(float) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + sound
												.getWidth())), buttonY, white);

						}
						else
							return;
						// Swap and drag arrows only appear outside overlay windows.
						if ((!checkIfNormalStuffShouldNotBeVisible())) {
							// now draw all arrows. u can activate the arrows
							// with the value. the arrows are highlighted and
							// you can move your mouse over them
							showArrows(canvas);

							showMOveArrows(canvas);
						}
					} else {

						// saveTimes is taken on the first paused frame; the resume handler turns
						// it back into time1.
						if (saveTimes == 0) {
							long time2 = System.currentTimeMillis();
							saveTimes = (int) (time2 - time1) / 1000;
						}

						// paint pause page
						canvas.drawColor(Color.argb(255, 255, 255, 153));

						if (!showBlue)
							canvas.drawBitmap(play, buttonX, buttonY,
									colorBlack);
						else {
							canvas.drawBitmap(play2, buttonX, buttonY,
									colorBlack);
						}

						// The pause text pulses its alpha between about 20 and 250 in steps of 10.
						colorBlack.setColor(Color.BLACK);
						colorBlack.setAlpha(alpha2);

						if (increase)
							alpha2 += 10;
						else
							alpha2 -= 10;

						if (alpha2 > 240)
							increase = false;

						if (alpha2 < 30)
							increase = true;

						colorBlack.setAntiAlias(true);
						int lala2 = canvas.getHeight() / 6;
						colorBlack.setTextSize(lala2);
						canvas.drawText("Game paused", canvas.getWidth() / 3
								- lala2, canvas.getHeight() / 2, colorBlack);

					}
				}
			}
		}
	}


	/**
	 * Draws a decimal number one digit bitmap at a time, each n0 width further right, starting 10
	 * px right of buttonX at height buttonY.
	 */
	private void showNumberAsImages(Canvas canvas, Paint white, String number, int buttonX,
			int buttonY) {
		for (int w = 0; w < number.length(); w++) {
			int schiebX = ((n0.getWidth()) * w) + buttonX + 10;
			int h = buttonY;
			String letter = number.substring(w, w + 1);

			// Each character has to be a digit, as a minus sign would make Integer.valueOf throw;
			// callers pass non-negative values such as the clamped seconds.
			int digit = Integer.valueOf(letter);
			switch (digit) {
			case 0:
				canvas.drawBitmap(n0, schiebX, h, white);
				break;
			case 1:
				canvas.drawBitmap(n1, schiebX, h, white);
				break;
			case 2:
				canvas.drawBitmap(n2, schiebX, h, white);
				break;
			case 3:
				canvas.drawBitmap(n3, schiebX, h, white);
				break;
			case 4:
				canvas.drawBitmap(n4, schiebX, h, white);
				break;
			case 5:
				canvas.drawBitmap(n5, schiebX, h, white);
				break;
			case 6:
				canvas.drawBitmap(n6, schiebX, h, white);
				break;
			case 7:
				canvas.drawBitmap(n7, schiebX, h, white);
				break;
			case 8:
				canvas.drawBitmap(n8, schiebX, h, white);
				break;
			case 9:
				canvas.drawBitmap(n9, schiebX, h, white);
				break;
			}
		}

	}


	/**
	 * Flips showBlue once 2.2 s have passed since timeBlue, then zeroes timeBlue so the next frame
	 * starts a new interval.
	 */
	private void triggerButtonBlinking() {
		if (timeBlue == 0)
			timeBlue = System.currentTimeMillis();
		if (System.currentTimeMillis() - timeBlue > 2200) {
			if (showBlue)
				showBlue = false;
			else
				showBlue = true;
			timeBlue = 0;
		}
	}


	/**
	 * Draws the drag preview arrow while one exists.
	 */
	private void showMOveArrows(Canvas canvas) {
		if (moveControlArrow != null)
			moveControlArrow.draw(canvas, true);

	}


	/**
	 * In the first seconds of the game, we don't want the player to use the
	 * arrows - they only should read the message and learn what he has to do
	 */
	private boolean checkIfNormalStuffShouldNotBeVisible() {
		// True while fewer than maxTime milliseconds have passed since time. The intro, level and
		// help screens reuse this one window by resetting time and maxTime before they start. The
		// replay (indexToShow 0) stays until drawNextEvent or the skip button ends it, so that a
		// late frame after its window still starts the next round.
		return (System.currentTimeMillis() - time < maxTime) || (indexToShow == 0 && isItInAnimationMode());
	}


	/**
	 * Draws the no-fruit text fading from alpha 250 to 0 over two seconds: at l = 1000 ms alpha is
	 * (2000 - 1000) / 8 = 125.
	 */
	private void showResultNumber(Canvas canvas, long l) {

		Paint m = new Paint();
		m.setColor(Color.BLACK);
		m.setAntiAlias(true);
		int deltatime = (int) ((2000 - l) / 8);
		m.setAlpha(deltatime);
		m.setTextSize(canvas.getHeight() / 7);
		int x3 = (int) (canvas.getWidth() * 0.37857145F - 15.0F);
		float y3 = (float) (canvas.getHeight() * 0.37396450719889807);
		canvas.drawText("Sorry, no fruit", x3, y3, m);

	}


	/**
	 * Draws the help picture, which the first frame scaled to the canvas.
	 */
	public void drawHelpWindow(Canvas canvas) {
		if (!alternate) {

			canvas.drawBitmap(help1, 0, 0, new Paint());
			alternate = true;
		} else {
			alternate = false;
			canvas.drawBitmap(help1, 0, 0, new Paint());
		}
	}


	/**
	 * Draws one replay frame and applies its effects. procent picks how far along PuzzleCreator's
	 * myPath the mouse is; covered cells collect fruits, fade and remove cheeses, and a bomb among
	 * them shows the losing window. Above 0.97 the replay ends instead: the window closes and
	 * prepaeNext starts the next round. Cheeses, bombs and the skip button are drawn in both
	 * cases.
	 */
	public void drawNextEvent(Canvas canvas, double procent) {

		float timePerLeade;
		arrowTime = 0;
		showArrowForFruit = false;
		PuzzleCreator.getInstance().myPath.size();
		// Time per path step: 10 000 ms over 20 steps is 500 ms.
		timePerLeade = maxTime / PuzzleCreator.getInstance().myPath.size();

		// The replay ends slightly before its full length.
		if (procent > 0.97) {
			stopAnimationMode();

			prepaeNext();

		} else {
			// The mouse now follows the path instead of waiting on the start cell.
			showStartMouse = false;
			float baseValue = canvas.getHeight() / 280.0f;

			if (bMapScaled == null) {
				bMapScaled = Bitmap.createScaledBitmap(pictureGame,
						canvas.getWidth(), canvas.getHeight(), true);
			}
			canvas.drawBitmap(bMapScaled, 0, 0, null);
			drawAllRectangle(canvas);
			ArrayList<Node> way = PuzzleCreator.getInstance().myPath;

			// Example: 20 steps at procent 0.5 give step 10, so positions 0 to 10 are collected.
			int number = (int) (procent * (way.size() + 1));

			// A new step restarts the fade timer for the cheese under the mouse.
			if (oldNumber == -1 || oldNumber != number) {
				oldNumber = number;
				startXTime = System.currentTimeMillis();
			}
			ArrayList<Position> gamePath = new ArrayList<Position>();

			// Caps the step at the last path entry.
			if (number >= way.size()) {
				number = way.size() - 1;
			}

			for (int i = 0; i <= number; i++) {
				Position pos = new Position();
				pos.setX(way.get(i).getX());
				pos.setY(way.get(i).getY());
				gamePath.add(pos);
			}

			// a path needs at least two positions to be drawn as a line
			if (gamePath.size() == 1) {
				Position pos = new Position();
				pos.setX(way.get(1).getX());
				pos.setY(way.get(1).getY());
				gamePath.add(pos);
			}

			// showRect2 draws all but the last entry, so the trail and the mouse end one step
			// before number.
			showRect2(canvas, gamePath, Color.RED, true, false);
			// The last entry is dropped so the checks below use only the cells the trail covers.
			gamePath.remove(gamePath.size() - 1);
			showDirections(canvas, -1, -1);

			// Hitting a bomb shows the losing window, once however many bombs the path hits
			bombs: for (int i = 0; i < PuzzleCreator.getInstance().getMyBombs().size(); i++) {
				Position target = PuzzleCreator.getInstance().getMyBombs()
						.get(i);
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						// Runs on each replay frame whose covered cells include a bomb.
						drawLoosingWindow(canvas);
						break bombs;
					}
				}
			}

			// Make fruits disappear
			for (int i = 0; i < PuzzleCreator.getInstance().getMyFruits()
					.size(); i++) {
				Position target = PuzzleCreator.getInstance().getMyFruits()
						.get(i);
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						// Collected fruits leave PuzzleCreator's list, so each counts once; i--
						// keeps the next fruit from being skipped.
						PuzzleCreator.getInstance().getMyFruits().remove(i);
						i--;
						foundFruits++;
						break;
					}
				}
			}

			// Make cheeses disappear
			for (int i = 0; i < PuzzleCreator.getInstance().getMyYelloStations()
					.size(); i++) {
				Position target = PuzzleCreator.getInstance()
						.getMyYelloStations().get(i);
				float life = 1;
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						// the mouse is eating this cheese, it fades out over time
						life = allCheesesStats.get(i);

						// Fade over the current step: temp = 1.5 * (1 - elapsed / step time).
						// Example with 500 ms steps: 1.5 at the step start, 1.2 at 100 ms and 0.5
						// at about 333 ms, where the cheese is removed. During the first third of
						// the step temp stays above 0.9999, which arms the eating sound.
						long currentTime = System.currentTimeMillis()
								- startXTime;
						float temp = 1.0f - (currentTime / timePerLeade);
						temp = (float) (1.5 * temp);
						if (temp > 0.9999) {
							playsound = true;
						} else {
							playsound = false;
							numberOfPlayedSound = 0;
						}
						if (temp <= 0.5) {
							PuzzleCreator.getInstance().getMyYelloStations()
									.remove(i);
							// Both lists lose the same index, keeping them parallel.
							allCheesesStats.remove(i);
							i--;
						} else {
							allCheesesStats.set(i, temp);
						}
						break;
					}
				}
				// The eating sound plays once per arming; leaving the first third of a step
				// re-enables it for the next cheese.
				if (playsound && numberOfPlayedSound == 0) {
					playsound = false;
					numberOfPlayedSound = 1;

					final AudioManager audioManager = (AudioManager) getContext()
							.getSystemService(Context.AUDIO_SERVICE);
					final float actualVolume = (float) audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					final float maxVolume = (float) audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					final float volume = actualVolume / maxVolume;
					if (soundID2 != -1 && isSoundEnabled) {
						soundPool.play(soundID2, volume, volume, 1, 0, 1f);
					}

				}
			}

			// Draw the directions on the visited path
			for (Position look : gamePath) {
				if (PuzzleCreator.getInstance().getLabyrinthDirections()
						.get(look.getY()).get(look.getX()) != Direction.NULL) {
					showDirections(canvas, look.getY(), look.getX());
				}
			}
		}
		// Drawn on top of the trail, in the final frame as well.
		showCheese(canvas);
		showBombs(canvas);
		showSkipButton(canvas);

	}


	/**
	 * Centred skip button on the bottom row, blinking with showBlue.
	 */
	private void showSkipButton(Canvas canvas) {
		int x = calculateXCoordinateOfSkipButton();

		if (showBlue == false) {
			canvas.drawBitmap(skipOrginial, x, buttonY, colorBlack);

		} else {
			canvas.drawBitmap(skipHighlighted, x, buttonY, colorBlack);

		}

	}


	/**
	 * Uses the width saved by onDraw, so the touch handler finds the same x.
	 */
	private int calculateXCoordinateOfSkipButton() {
		int x = this.width / 2 - skipOrginial.getWidth() / 2;

		return x;
	}


	/**
	 * Draws the level screen: a ring of small cheeses revealed over the screen's maxTime, the
	 * fruit count and the score in side circles, and the new level's digit fading in. The first
	 * call also stores the score and level, and the applause plays once.
	 */
	public void drawNextLevel(Canvas canvas) {
		int diameterOfCircle = (int) (canvas.getHeight() * 0.55);
		int radius = diameterOfCircle / 2;
		Paint lala = new Paint();
		// The ring is built once: four sides of a diamond around the centre, each of radius /
		// kaeseSmall height pieces. Example: height 480 gives radius 132 and, with 10 px pieces,
		// 13 per side and 52 in all; each side steps radius / pieces in x and one piece height in
		// y from its corner.
		if (allPiecesofTheCircles.size() == 0) {
			int numberOfCheesePices = (radius / kaeseSmall.getHeight());
			for (int y = 0; y < 4; y++) {
				int xCorrectionFactor = 0;
				int yCorrectionFactor = 0;
				int startXPlusRadius = 0;
				int startYPlusRadius = 0;
				switch (y) {
				case 0:
					startYPlusRadius = canvas.getHeight() / 2 - radius;
					startXPlusRadius = canvas.getWidth() / 2;
					xCorrectionFactor = 1;
					yCorrectionFactor = 1;
					break;
				case 1:
					startYPlusRadius = canvas.getHeight() / 2;
					startXPlusRadius = canvas.getWidth() / 2 + radius;
					xCorrectionFactor = -1;
					yCorrectionFactor = 1;
					break;
				case 2:
					startYPlusRadius = canvas.getHeight() / 2 + radius;
					startXPlusRadius = canvas.getWidth() / 2;
					xCorrectionFactor = -1;
					yCorrectionFactor = -1;
					break;
				case 3:
					startYPlusRadius = canvas.getHeight() / 2;
					startXPlusRadius = canvas.getWidth() / 2 - radius;
					xCorrectionFactor = 1;
					yCorrectionFactor = -1;
					break;
				}

				for (int i = 0; i < numberOfCheesePices; i++) {
					int x = (int) (startXPlusRadius + ((radius / (float) numberOfCheesePices)
							* i * xCorrectionFactor));
					int y2 = startYPlusRadius + kaeseSmall.getHeight() * i
							* yCorrectionFactor;
					Position piece = new Position(x, y2);
					allPiecesofTheCircles.add(piece);
				}
			}
		}

		DBManager manager = new DBManager(this.game);

		// this screen is drawn on every frame for 6 s; its score is stored on the first only
		if (showLevelFinish)
			DataInterface.points = this.wholePointsForScore;

		// Stored once per level screen: the score is reset to -1 right after the insert, and
		// updateLevel gets level - 1 because prepaeNext has already raised level.
		if (DataInterface.points > 0 && DataInterface.challangeMode) {
			manager.insertHighscoreByTime(DataInterface.playerName,
					DataInterface.points, DataInterface.playerDifficulty);
			manager.updateLevel(level - 1, 1);
			DataInterface.points = -1;
		}

		final AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		final float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		final float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		final float volume = actualVolume / maxVolume;

		// numberOfPlayedSound only becomes 1 when SoundPool.play returns a stream, so a failed
		// start is retried on later frames.
		if (soundID != -1 && isSoundEnabled && this.numberOfPlayedSound == 0
				&& this.soundPool != null) {
			int streamID = soundPool.play(soundID, volume, volume, 1, 0, 1f);
			if (streamID != 0) {
				this.numberOfPlayedSound = 1;
			}
		}

		if (bMapScaled == null) {
			bMapScaled = Bitmap.createScaledBitmap(pictureGame,
					canvas.getWidth(), canvas.getHeight(), true);
		}
		canvas.drawBitmap(bMapScaled, 0, 0, null);

		for (int i = 0; i < level * 3; i++) {
			int x = (int) (Math.random() * canvas.getWidth());
			int y = (int) (Math.random() * canvas.getWidth());
		}
		// a frame late after the screen's maxTime still draws every piece once
		float baseFator = Math.min(1f, (System.currentTimeMillis() - time) / maxTime);

		// Pieces and digit alpha grow with the elapsed share, capped at 1: halfway through the six
		// seconds with 52 pieces, 26 are drawn and the digit alpha is 125.
		int sizeOfPieces = (int) (this.allPiecesofTheCircles.size() * baseFator);
		int transparent = (int) (250 * baseFator);
		Paint lala2 = new Paint();
		lala2.setAlpha(transparent);

		Paint circlePaint = new Paint();
		circlePaint.setColor(Color.WHITE);
		circlePaint.setAlpha(40);

		canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius
				+ 30, circlePaint);

		// Draw Fruit
		canvas.drawCircle(canvas.getWidth() / 4 - radius / 2 / 2,
				canvas.getHeight() / 2, (float) (radius / 1.6), circlePaint);
		canvas.drawBitmap(fruit, canvas.getWidth() / 4 - radius / 2 / 2
				- fruit.getWidth() / 2, canvas.getHeight() / 2
				- fruit.getHeight() - levelLabel.getHeight() / 2, lala);

		String str = String.valueOf(foundFruits);
		showNumbers(canvas.getWidth() / 4 - radius / 2 / 2 - n1.getWidth() / 2,
				canvas.getHeight() / 2 - n1.getHeight() / 2, canvas, str);

		// draw the points
		canvas.drawCircle(canvas.getWidth() * 0.75f + radius / 2 / 2,
				canvas.getHeight() / 2, (float) (radius / 1.6), circlePaint);
		canvas.drawBitmap(kaese, canvas.getWidth() * 0.75f + radius / 2 / 2
				- fruit.getWidth() / 2, canvas.getHeight() / 2
				- fruit.getHeight() - levelLabel.getHeight() / 2, lala);
		str = String.valueOf(wholePointsForScore); // points here
		showNumbers((int) (canvas.getWidth() * 0.75f + radius / 2 / 2 - n1
				.getWidth() / 2 * str.length()),
				canvas.getHeight() / 2 - n1.getHeight() / 2, canvas, str);

		for (int i = 0; i < sizeOfPieces; i++) {
			canvas.drawBitmap(this.kaeseSmall, allPiecesofTheCircles.get(i)
					.getX(), allPiecesofTheCircles.get(i).getY(), lala);
		}

		canvas.drawBitmap(levelLabel, canvas.getWidth() / 2
				- levelLabel.getWidth() / 2, canvas.getHeight() / 2
				- n1.getHeight() - levelLabel.getHeight() / 2, lala);
		// Only levels 1 to 5 have a digit here; higher levels show none.
		if (level == 1) {
			canvas.drawBitmap(n1,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 2) {
			canvas.drawBitmap(n2,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 3) {
			canvas.drawBitmap(n3,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 4) {
			canvas.drawBitmap(n4,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 5) {
			canvas.drawBitmap(n5,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		// Tells PuzzleCreator the current level.
		PuzzleCreator.getInstance().level = level;
	}


	/**
	 * Draws the loss screen over the field: a white veil at alpha 200, the two loss bitmaps and
	 * the score, which first gains 100 per fruit still held, e.g. 251 from 51 with two fruits. It
	 * then stores the score, uploads it on a new thread and prints the player's highscore rank.
	 */
	public void drawLoosingWindow(Canvas canvas) {
		arrowTime = 0;
		showArrowForFruit = false;
		Paint loosingPainting = new Paint();
		loosingPainting.setColor(Color.RED);
		canvas.drawBitmap(pictureGame, 0, 0, null);
		drawAllRectangle(canvas);
		loosingPainting.setTextSize(20);
		loosingPainting.setColor(Color.BLUE);
		loosingPainting.setColor(Color.RED);
		loosingPainting.setTextSize(40);
		Paint lala = new Paint();
		lala.setColor(Color.WHITE);
		lala.setAlpha(200);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), lala);
		canvas.drawBitmap(lost, canvas.getWidth() / 2 - lost.getWidth() / 2,
				canvas.getHeight() / 10, loosingPainting);
		canvas.drawBitmap(lost2, canvas.getWidth() / 2 - lost2.getWidth() / 2,
				canvas.getHeight() / 2 - lost2.getHeight() / 2,
				loosingPainting);
		loosingPainting.setColor(Color.BLUE);
		loosingPainting.setTextSize(25);

		wholePoints += foundFruits;

		wholePointsForScore += foundFruits * 100;

		String str = String.valueOf(wholePointsForScore);
		for (int i = 0; i < str.length(); i++) {
			// Digits are centred on the width, one digit width apart, shifted 10 px right.
			int x = canvas.getWidth() / 2 - n0.getWidth() * str.length() / 2
					+ n0.getWidth() * i + 10;
			int y = canvas.getHeight() / 2 - n0.getWidth() / 2;
			String str2 = str.substring(i, i + 1);

			int number = Integer.valueOf(str2);
			Paint lala2 = new Paint();
			switch (number) {
			case 0:
				canvas.drawBitmap(n0, x, y, lala2);
				break;
			case 1:
				canvas.drawBitmap(n1, x, y, lala2);
				break;
			case 2:
				canvas.drawBitmap(n2, x, y, lala2);
				break;
			case 3:
				canvas.drawBitmap(n3, x, y, lala2);
				break;
			case 4:
				canvas.drawBitmap(n4, x, y, lala2);
				break;
			case 5:
				canvas.drawBitmap(n5, x, y, lala2);
				break;
			case 6:
				canvas.drawBitmap(n6, x, y, lala2);
				break;
			case 7:
				canvas.drawBitmap(n7, x, y, lala2);
				break;
			case 8:
				canvas.drawBitmap(n8, x, y, lala2);
				break;
			case 9:
				canvas.drawBitmap(n9, x, y, lala2);
				break;
			}

		}

		DataInterface.points = wholePointsForScore;
		// The stored difficulty label is always EASY here.
		DataInterface.playerDifficulty = "EASY";
		_thread.set_run(false);

		DBManager manager = new DBManager(this.game);

		// Only a positive score is saved locally and uploaded.
		if (DataInterface.points > 0) {
			manager.insertHighscoreByTime(DataInterface.playerName,
					DataInterface.points, DataInterface.playerDifficulty);
			// upload the highscore to the server
			DataInterface.uploadThread = new Thread() {
				// Reference to this upload thread, handed to ConnectionThread once the upload
				// begins.
				public Thread k = this;
				// Copied when the thread object is built, since DataInterface.points is set to -1
				// right after start().
				private int point = DataInterface.points;
				public Gamepanel game2 = game;

				@Override
				public void run() {
					// the upload runs on this thread, as Android allows no network on the UI thread
					new Runnable() {

						@Override
						public void run() {
							// Any exception ends the upload with a printed stack trace; nothing is
							// retried.
							try {
								ConnectionThread = k;

								// 110 is ksoap2's constant for SOAP 1.1.
								SoapSerializationEnvelope detrminator = new SoapSerializationEnvelope(
										110);

								// Request body naming the remote method insertAHighscore.
								SoapObject detrminate = new SoapObject(
										"http://webservice.highscore.example",
										"insertAHighscore");
								PropertyInfo state = new PropertyInfo();

								// One highscore record: fixed id 10, clock type, device id, player
								// name and score.
								HighscoreDMO lala = new HighscoreDMO();
								lala.setId(10);

								lala.setClockType();

								lala.setHandyId(DataInterface.playerID);

								lala.setGame("FindTheCheese");
								lala.setPlayerName(DataInterface.playerName);
								lala.setScore(point);

								// Integrity value: the record's concatenated fields encrypted with
								// the inner key.
								String crc = CipherService
										.enCrypt(lala
												.getConcanatedString(),
												Key.innerKey);

								lala.setCrc(crc);

								List<HighscoreDMO> listau = new ArrayList<>();
								listau.add(lala);

								// The one-record list as JSON, encrypted again with the outer key
								// and sent as the single string parameter state.
								String stateBlub = JSonParser
										.parseFromListToString(listau);

								String coded = CipherService.enCrypt(
										stateBlub,  Key.outerKey);
								Logger.getAnonymousLogger().log(
										Level.INFO, "Upload: " + coded);
								state.setName("state");
								state.setValue(coded);
								state.setType(String.class);

								detrminate.addProperty(state);
								detrminator.bodyOut = detrminate;
								// send object
								HttpTransportSE androidHttpTransport = new HttpTransportSE(DataInterface.serverUrl(
										"http://highscore.example:8080/HighscoreService2/services/HighscoreService"));
								// Network and parse failures are printed; the response is still
								// inspected below.
								try {
									androidHttpTransport
											.call("http://webservice.highscore.example/insertAHighscore",
													detrminator);
								} catch (IOException e) {
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
								}
								// The response is only printed, and a SOAP fault's fields are
								// listed.
								if (detrminator.bodyIn != null) {
									System.out
											.println(detrminator.bodyIn
													.getClass());

									if (detrminator.bodyIn instanceof SoapFault) {
										SoapFault fault = (SoapFault) detrminator.bodyIn;
										System.out.println(fault.faultactor);
										System.out.println(fault.faultcode);
										System.out.println(fault.faultstring);
										System.out
												.println(fault.getMessage());
									}
								}

							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}.run();

				}

			};

			// The upload runs beside the drawing thread, and the shared score is reset straight
			// away.
			DataInterface.uploadThread.start();
			DataInterface.points = -1;

		}

		// The rank is the 1-based index of the first entry with the player's name and exactly this
		// score, in the order getAllHighscoreByTime returns.
		ArrayList<Highscore> highscore = manager.getAllHighscoreByTime();

		for (int i = 0; i < highscore.size(); i++) {
			if (highscore.get(i).getName().equals(DataInterface.playerName)
					&& highscore.get(i).getScore() == wholePointsForScore) {
				loosingPainting.setTextSize(14);
				loosingPainting.setColor(Color.WHITE);
				canvas.drawText("Your position is in the highscore: " + (i + 1),
						(canvas.getWidth() / 6),
						(canvas.getHeight() / 2 + 60), loosingPainting);
				break;
			}

		}

	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}


	/**
	 * Binds the existing thread to this holder and starts it. Thread.start throws for a thread
	 * already started, in which case the old one is stopped, joined until it ends despite
	 * interrupts, and replaced by a new MyThread with the initial speed.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread.setRunning(true);
		_thread.setAll(holder, this);
		try {
			_thread.start();
		} catch (Exception e) {// Es darf nur einmal gestartet werden => neu
			// erzeugen
			_thread.setRunning(false);
			boolean retry = true;
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e2) {
				}
			}
			_thread = new MyThread(holder, this);
			_thread.setRunning(true);
			_thread.setWait(speed);
			_thread.start();
		}
	}


	public Object onRetainNonConfigurationInstance() {
		return _thread;
	}


	/**
	 * Stops the drawing loop and waits until the thread has ended, retrying after interrupts, so
	 * it does not touch the surface after this callback returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		boolean retry = true;
		_thread.setRunning(false);
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}


	/**
	 * With shaking control enabled in options, stores the accelerometer's x value at most once per
	 * 10 ms, under the same holder lock as the touch handler.
	 */
	public void onSensorChanged(SensorEvent event) {
		if (options != null && options.isControlByShaking()) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				float[] values = event.values;
				float x = values[0];
				float y = values[1];
				float z = values[2];
				long actualTime = System.currentTimeMillis();
				if (actualTime - lastUpdate >= 10) {
					synchronized (_thread.getSurfaceHolder()) {
						lastX = x;
						lastUpdate = actualTime;
					}

				}
			}
		}
	}


	/**
	 * Draws the mouse bitmap centred on cell (x, y), at alpha 90 when trans is set. Only the
	 * paint's alpha affects the bitmap, and the bitmap's own size places it.
	 */
	public void drawAMouse(int x, int y, int width, Canvas canvas, boolean trans) {
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		p.setColor(Color.GRAY);
		p.setAntiAlias(true);// Smooth
		if (trans)// trans for transparency
			p.setAlpha(90);
		float x2 = startX + rectWidth * x + rectWidth * 0.25f - maus.getWidth()
				/ 2;
		float y2 = rectWidth * y + heightLala + rectWidth * 0.75f
				- maus.getWidth() / 2;
		int startXKreis = (int) (rectWidth / 2 + x2);
		int endYKreis = (int) (rectWidth / 2 + y2);
		canvas.drawBitmap(maus, startXKreis, endYKreis, p);
	}


	/**
	 * Releases the references to all bitmaps.
	 */
	@Override
	public void unbind() {
		pictureGame = null;
		button = null;
		help1 = null;
		bombe = null;
		bombe2 = null;
		bombe3 = null;
		kaese = null;
		kaesehalbweg = null;
		kaeseweg = null;
		geradeHor = null;
		geradeVer = null;
		kreuzung = null;
		lost = null;
		lost2 = null;
		n0 = null;
		n1 = null;
		n2 = null;
		n3 = null;
		n4 = null;
		n5 = null;
		n6 = null;
		n7 = null;
		n8 = null;
		n9 = null;
		messageLeft = null;
		messageRight = null;
		// The sound pool's resources are released as well.
		if (soundPool != null)
			soundPool.release();
	}


	/**
	 * Draws a digit string with the n0 to n9 bitmaps, one digit width plus 1 px apart.
	 */
	private void showNumbers(int xStart, int yStart, Canvas canvas,
				 String s) {
		int offset = 1;

		for (int i = 0; i < s.length(); i++) {
			int x = xStart + i * n1.getWidth() + i * offset;
			String segment = s.substring(i, i + 1);

			int value = Integer.valueOf(segment);
			switch (value) {
				case 1:
					canvas.drawBitmap(n1, x, yStart, new Paint());
					break;
				case 2:
					canvas.drawBitmap(n2, x, yStart, new Paint());
					break;
				case 3:
					canvas.drawBitmap(n3, x, yStart, new Paint());
					break;
				case 4:
					canvas.drawBitmap(n4, x, yStart, new Paint());
					break;
				case 5:
					canvas.drawBitmap(n5, x, yStart, new Paint());
					break;
				case 6:
					canvas.drawBitmap(n6, x, yStart, new Paint());
					break;
				case 7:
					canvas.drawBitmap(n7, x, yStart, new Paint());
					break;
				case 8:
					canvas.drawBitmap(n8, x, yStart, new Paint());
					break;
				case 9:
					canvas.drawBitmap(n9, x, yStart, new Paint());
					break;
				case 0:
					canvas.drawBitmap(n0, x, yStart, new Paint());
					break;

			}
		}
	}


	/**
	 * Supplies the Gamepanel that every DBManager in this class is built on, in init(Canvas),
	 * onDraw, drawNextLevel and drawLoosingWindow, so it has to be set before the first frame.
	 */
	@Override
	public void setGamePanel(Gamepanel game) {
		this.game = game;
	}
}
