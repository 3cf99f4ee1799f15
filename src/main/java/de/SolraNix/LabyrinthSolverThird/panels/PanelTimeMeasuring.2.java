package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.media.SoundPool;
import android.util.AttributeSet;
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
 * Panel that registers itself as the callback for its own SurfaceHolder and attaches a drawing
 * thread. Constructing one decodes every bitmap resource below, so each new instance pays that
 * cost again.
 */
public class PanelTimeMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel {

	private long time;
	
	private final String NAMESPACE = "http://webservice.example";
	private final String URL= "http://highscore.example:8080/HighscoreService2/services/HighscoreService";
	private int timeToPlay = 0;
	private boolean showBlue = false;
	Paint colorBlack = new Paint();
	private long timeBlue = 0;

	private ArrayList<Float> allCheesesStats = new ArrayList<Float>();

	long showResultTime = 0;

	Paint m = new Paint();

	int oldNumber = -1;


	long startXTime = -1;

	int weight2 = 0;
		
	float grayTrans = 150;
		
	boolean grayt = true;

	boolean increase = true;


	
	private boolean alternate = false;
	
	private boolean runX = false;
	
	private boolean clickForTime = false;
	
	private int bomb = 0;
	
	private long startTime  = 0;

	private int maxLength = 10;
	private int maxLength2 = 13;

	private int foundFruits = 0;

	private int lengthX = 5;
	private boolean showStartMouse = true;
	private int lengthY = 3;


	private int showTime = 10000;

	private int alphaValue = 255;


	
	float maxTime = 0;

	int heightLala = 0;

	int fruitlala = 0;
	Random random = new Random();
	


	boolean drawHelpWindow = true;

	
	int amountOfResult = 1;

	
	/**
	 * -1 can never be a valid list index, so it cannot be confused with a real entry.
	 */
	private int indexToShow = -1;

	private int wholePoints = 0;
	
	private int wholePointsForScore = 0;
	
	private boolean showLevelFinish = false;
	
	private int rectWidth = -1;

	private int level = 1;

	private Paint mTextPaint = null;
	
	

	private long startX = -1;

	private int round = 0;
	
	private int alpha2 = 0;

	private int difficulty = 0;
	private boolean startLevel = false;

	private int TIMETOPLAY = 600;

	private boolean showNoFruitMessage = false;

	private boolean buttonResolved = false;
	private boolean fruitsResolved = false;

	private boolean finish = false;
	private long time1 = 0;
	private List<Position> myPositions = new ArrayList<Position>();
	private ArrayList<setOfNumbers> myResolvedPositions = new ArrayList<setOfNumbers>();
	private int points = 0;
	private int buttonX = -1;
	private int buttonY = -1;
	private int width = 0;
	public boolean isPaused = false;
	public long saveTimes = 0;
	private int x = 0;
	private int y = 0;
	private Paint lala = new Paint();
	boolean highlight = false;
	public float lastX = 0;
	private boolean noClick = false;
	private boolean showArrowForFruit = false;
	private float arrowTime = 0;
	private Option options = null;

	private int speed = 10;
	public Gamepanel game = null;
	
	public Context myContext = null;
	private ArrayList<Bitmap> allClocks = new ArrayList<Bitmap>();
	private boolean run = false;
	/**
	 * Always refers to this panel. It is assigned during construction and never reassigned here.
	 */
	public PanelTimeMeasuring Instance = this;
	Bitmap bMapScaled = null;
	
	private boolean controleStaus = false;
	
	

	Bitmap pictureGame = null; 

	List<Position> allPiecesofTheCircles = new ArrayList<Position>();

	/**
	 * Instance field initializers run after super(context, attrs) returns, so getResources() is
	 * available here. Moving these decodes into static fields would break that, because no View
	 * instance exists yet at that point.
	 */
	Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.button);
	private boolean isSoundEnabled = true;
	private boolean showMessages = true;
	

	private Bitmap sound = BitmapFactory.decodeResource(getResources(), R.drawable.sound);
	private Bitmap soundMute = BitmapFactory.decodeResource(getResources(), R.drawable.soundmute);
	
	private Bitmap timeLabel = BitmapFactory.decodeResource(getResources(), R.drawable.time);
	private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(), R.drawable.skip);
	private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(), R.drawable.skip2);
	
	Bitmap kaesehalbweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2halb); 
	Bitmap kaeseweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese3weg); 
	private Bitmap kreuzung = BitmapFactory.decodeResource(getResources(), R.drawable.kreuzung);
	private Bitmap geradeHor = BitmapFactory.decodeResource(getResources(), R.drawable.geradehor);
	private Bitmap geradeVer = BitmapFactory.decodeResource(getResources(), R.drawable.geradever);
	private Bitmap linkeObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkereobereecke);
	private Bitmap linkeUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkeuntereecks);
	private Bitmap rechteObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsobereecke);
	private Bitmap rechteUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsuntereecke);


	private Bitmap levelLabel = BitmapFactory.decodeResource(getResources(), R.drawable.level);
	private Bitmap toben = BitmapFactory.decodeResource(getResources(), R.drawable.toben);
	private Bitmap tunten = BitmapFactory.decodeResource(getResources(), R.drawable.tunten);
	private Bitmap fruit = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
	/**
	 * Decodes the same drawable as fruit, but each decodeResource call returns its own Bitmap.
	 * Changing one of the two does not affect the other.
	 */
	private Bitmap fruit_small = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
	private Bitmap kaese = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2);
	private Bitmap bombe = BitmapFactory.decodeResource(getResources(), R.drawable.bombe);
	private Bitmap bombe2 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe2);
	private Bitmap bombe3 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe3);

	private Bitmap maus = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
	private Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
	/**
	 * Same resource as maus, decoded into a separate Bitmap instance.
	 */
	private Bitmap maus_small = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
	private Bitmap pause = BitmapFactory.decodeResource(getResources(), R.drawable.pause2);
	private Bitmap play = BitmapFactory.decodeResource(getResources(), R.drawable.play2);
	private Bitmap pause2 = BitmapFactory.decodeResource(getResources(), R.drawable.pause3);
	private Bitmap play2 = BitmapFactory.decodeResource(getResources(), R.drawable.play3);
	private Bitmap help1 = BitmapFactory.decodeResource(getResources(), R.drawable.helppicture);
	
	
	private Bitmap arrowUp = BitmapFactory.decodeResource(getResources(), R.drawable.arrowup);
	private Bitmap arrowDown = BitmapFactory.decodeResource(getResources(), R.drawable.arrowdown);
	private Bitmap arrowRight = BitmapFactory.decodeResource(getResources(), R.drawable.arrowright);
	private Bitmap arrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.arrowleft);
	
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
	private Bitmap messageLeft = BitmapFactory.decodeResource(getResources(), R.drawable.leftmessage);
	private Bitmap messageRight = BitmapFactory.decodeResource(getResources(), R.drawable.messageright);
	private Bitmap kaeseSmall = null;

	Paint message = new Paint();
	/**
	 * Starts at -1, outside the valid index range of any list.
	 */
	int index = -1;

	protected SoundPool soundPool = null;
	protected int soundID = 0;
	protected int soundID2 = 0;
	protected int soundID3 = 0;
	private boolean playsound = false;
	protected int soundIDwellDone = 0;
	protected int soundIDwellMarco = 0;
	protected int soundIDgreat = 0;
	private int numberOfPlayedSound = 0;
	/**
	 * Receives this before the constructor body has run. At that point the drawing thread and
	 * init(context) have not been set up, so ArrowControl's constructor must not depend on them.
	 */
	private ArrowControl arrowControl = new ArrowControl(this);

	public PanelTimeMeasuring(Context context,AttributeSet attrs) {

		super(context,attrs);

		// Surface lifecycle callbacks only reach this panel once it is registered. Registering
		// here, in the constructor, means it is in place before the surface can be created.
		getHolder().addCallback(this);
		// Reuse an existing drawing thread instead of creating a new one
		if (_thread == null) {
			// The new thread is bound to this panel's holder, which is what it draws to.
			_thread = new MyThread(getHolder(), this);
		} else {
			// The run flag is set before resume(), so it is already true when the thread
			// continues.
			_thread.set_run(true);
			_thread.resume();
		}

		// Without focus, the view does not receive key events.
		setFocusable(true);
		// Runs last, after the holder callback is registered and the thread exists. Anything init
		// sets up is therefore not yet available during the field initializers above.
		init(context);
	}

}
