package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.SoundPool;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.setOfNumbers;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.MyThread;
import de.SolraNix.LabyrinthSolverThird.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

@SuppressWarnings("deprecation")
public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {

	private ArrowControl moveControlArrow;

	private Option op;

	private long time;

	private List<Position> absolutePositions = new ArrayList<Position>();

	private final String NAMESPACE = "http://webservice.highscore.example";
	private final String URL = "http://highscores.example:8080/HighscoreService2/services/HighscoreService";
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

	private long startTime = 0;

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


	public PanelTimeMeasuring Instance = this;

	Bitmap bMapScaled = null;

	private boolean controleStaus = false;

	Bitmap pictureGame = null;
	
	List<Position> allPiecesofTheCircles = new ArrayList<Position>();

	Bitmap button = BitmapFactory.decodeResource(getResources(),
			R.drawable.button);

	private boolean isSoundEnabled = true;
	
	private boolean showMessages = true;

	private Bitmap sound = BitmapFactory.decodeResource(getResources(),
			R.drawable.sound);
	
	private Bitmap soundMute = BitmapFactory.decodeResource(getResources(),
			R.drawable.soundmute);

	private Bitmap timeLabel = BitmapFactory.decodeResource(getResources(),R.drawable.time);

	private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(), R.drawable.skip);
	private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(), R.drawable.skip2);
	
	Bitmap kaesehalbweg = BitmapFactory.decodeResource(
			getResources(), R.drawable.kaese2halb);
	Bitmap kaeseweg = BitmapFactory.decodeResource(
			getResources(), R.drawable.kaese3weg);


	private Bitmap kreuzung = BitmapFactory.decodeResource(
			getResources(), R.drawable.kreuzung);

	private Bitmap geradeHor = BitmapFactory.decodeResource(
			getResources(), R.drawable.geradehor);
	private Bitmap geradeVer = BitmapFactory.decodeResource(
			getResources(), R.drawable.geradever);
	private Bitmap linkeObereEcke = BitmapFactory.decodeResource(
			getResources(), R.drawable.linkereobereecke);
	private Bitmap linkeUntereEcke = BitmapFactory.decodeResource(
			getResources(), R.drawable.linkeuntereecks);

	private Bitmap rechteObereEcke = BitmapFactory.decodeResource(
			getResources(), R.drawable.rechtsobereecke);
	private Bitmap rechteUntereEcke = BitmapFactory.decodeResource(
			getResources(), R.drawable.rechtsuntereecke);

	private Bitmap levelLabel = BitmapFactory.decodeResource(
			getResources(), R.drawable.level);
	private Bitmap toben = BitmapFactory.decodeResource(
			getResources(), R.drawable.toben);
	private Bitmap tunten = BitmapFactory.decodeResource(
			getResources(), R.drawable.tunten);

	private Bitmap fruit = BitmapFactory.decodeResource(
			getResources(), R.drawable.fruit1);
	
	private Bitmap fruit_small = BitmapFactory.decodeResource(
			getResources(), R.drawable.fruit1);
	
	private Bitmap kaese = BitmapFactory.decodeResource(
			getResources(), R.drawable.kaese2);
	private Bitmap bombe = BitmapFactory.decodeResource(
			getResources(), R.drawable.bombe);
	private Bitmap bombe2 = BitmapFactory.decodeResource(
			getResources(), R.drawable.bombe2);
	private Bitmap bombe3 = BitmapFactory.decodeResource(
			getResources(), R.drawable.bombe3);
	private Bitmap maus = BitmapFactory.decodeResource(
			getResources(), R.drawable.maus);
	private Bitmap arrow = BitmapFactory.decodeResource(
			getResources(), R.drawable.arrow);
	private Bitmap maus_small = BitmapFactory.decodeResource(
			getResources(), R.drawable.maus);
	private Bitmap pause = BitmapFactory.decodeResource(
			getResources(), R.drawable.pause2);
	private Bitmap play = BitmapFactory.decodeResource(
			getResources(), R.drawable.play2);

	private Bitmap pause2 = BitmapFactory.decodeResource(
			getResources(), R.drawable.pause3);
	private Bitmap play2 = BitmapFactory.decodeResource(
			getResources(), R.drawable.play3);

	
	private Bitmap help1 = BitmapFactory.decodeResource(
			getResources(), R.drawable.helppicture);
	
	private Bitmap arrowUp = BitmapFactory.decodeResource(
			getResources(), R.drawable.arrowup);
	
	private Bitmap arrowDown = BitmapFactory.decodeResource(
			getResources(), R.drawable.arrowdown);
	
	private Bitmap arrowRight = BitmapFactory.decodeResource(
			getResources(), R.drawable.arrowright);
	
	private Bitmap arrowLeft = BitmapFactory.decodeResource(
			getResources(), R.drawable.arrowleft);



	private Bitmap n0 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z0);
	private Bitmap n1 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z1);
	private Bitmap n2 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z2);
	private Bitmap n3 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z3);
	private Bitmap n4 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z4);
	private Bitmap n5 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z5);
	private Bitmap n6 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z6);
	private Bitmap n7 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z7);
	private Bitmap n8 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z8);
	private Bitmap n9 = BitmapFactory.decodeResource(
			getResources(), R.drawable.z9);

	private Bitmap n0black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z0black);
	private Bitmap n1black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z1black);
	private Bitmap n2black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z2black);
	private Bitmap n3black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z3black);
	private Bitmap n4black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z4black);
	private Bitmap n5black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z5black);
	private Bitmap n6black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z6black);
	private Bitmap n7black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z7black);
	private Bitmap n8black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z8black);
	private Bitmap n9black = BitmapFactory.decodeResource(
			getResources(), R.drawable.z9black);

	private Bitmap lost = BitmapFactory.decodeResource(
			getResources(), R.drawable.lost);
	private Bitmap lost2 = BitmapFactory.decodeResource(
			getResources(), R.drawable.lost2);

	private Bitmap messageLeft = BitmapFactory.decodeResource(getResources(), R.drawable.leftmessage);
	private Bitmap messageRight = BitmapFactory.decodeResource(getResources(), R.drawable.messageright);


	private Bitmap kaeseSmall = null;

	Paint message = new Paint();
	
	int index = -1;
	
	/* Attributes for playing sounds */
	
	protected SoundPool soundPool = null;
    protected int soundID = 0;
    protected int soundID2 = 0;
    protected int soundID3 = 0;
    private boolean playsound = false;

    protected int soundIDwellDone = 0;
    protected int soundIDwellMarco = 0;
    protected int soundIDgreat = 0;

	private int numberOfPlayedSound = 0;

	private ArrowControl arrowControl = new ArrowControl(this);


	public PanelTimeMeasuring(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		// register our interest in hearing about changes to our surface
		SurfaceHolder holder = getHolder();
		holder.addCallback(this);

		// An existing drawing thread is restarted and resumed rather than replaced.
		if (_thread == null) {
			_thread = new MyThread(getHolder(), this);
		} else {
			_thread.set_run(true);

			_thread.resume();
		}

		setFocusable(true);
		this.init(context);
	}

	


	private void prepaeNext() {
		
		this.showStartMouse = true;
		
		// Computed before TIMETOPLAY is lowered below, so the score uses this round's limit. With
		// TIMETOPLAY 600 and timeToPlay 480, scoreI is 120.
		int scoreI = TIMETOPLAY - timeToPlay;
		allCheesesStats.clear();

		myPositions.clear();

		// From level 3 on, each round is 10 shorter, never below 30. A level-up further down
		// replaces this value.
		if (level > 2) {
			TIMETOPLAY -= 10;
			if (TIMETOPLAY < 30) {
				TIMETOPLAY = 30;
			}
		}

		myResolvedPositions.clear();

		points++;

		// Difficulty 0, 1 and 2 add 1, 2 and 4 points. Each step divides 9 only after 9 rounds at
		// the same difficulty, so the level-up check below fires every 9 rounds at any single
		// difficulty.
		if (op.getDifficulty() == 0) {
			wholePoints++;
		}
		if (op.getDifficulty() == 1) {
			wholePoints += 2;
		}
		if (op.getDifficulty() == 2) {
			wholePoints += 4;
		}
		
		// Adds the running total, not just this round's gain, so the score grows faster each
		// round.
		wholePointsForScore += wholePoints;
		
		wholePointsForScore += scoreI;
		
		
		
		// The grid widens by one column per round, up to maxLength2 columns.
		lengthX++;

		if (lengthX > maxLength2) {
			lengthX = maxLength2;
		}

		

		// Level-up resets the time limit to 120 - level * 15. Level 2 gives 90 and level 4 gives
		// 60. The 30 floor above does not apply to this value.
		if (wholePoints % 9 == 0) {
			level++;
			// Rows grow with level: 4 at level 2, 5 at level 3, 6 from level 4 on.
			if (level > 1) {
				lengthY = 4;
			}
			if (level > 2) {
				lengthY = 5;
			}
			if (level > 3) {
				lengthY = 6;
			}

			if (level < 3) {
				lengthX = 5;
			}
			showLevelFinish = true;
			TIMETOPLAY = 120 - level * 15;

		}
		// Restarts the round clock. Pause and the fruit bonus both shift this value.
		time1 = System.currentTimeMillis();
		int pointsTens = (points / 10) + 1;
		// Cycles through 1..9 and never reaches 10.
		amountOfResult++;
		if (amountOfResult == 10) {
			amountOfResult = 1;
		}
		int halfWholePoints = ((wholePoints / 2));
		int levelPoints = (points / 3) + level;

		// Must come last so the new task uses the updated column count, row count and level.
		PuzzleCreator.getInstance().generateTask(lengthX, lengthY, level,
				amountOfResult, true, true);

	}

	private void examination() {

		if (PuzzleCreator.getInstance().foundAllSet()) {
			allCheesesStats.clear();
			// One entry per yellow station, each starting at 2.
			for (Position p : PuzzleCreator.getInstance().getMyYelloStations()) {

				allCheesesStats.add(2f);
			}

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
	
		// Locks on the surface holder so touch handling does not interleave with the drawing
		// thread's changes to the same state.
		synchronized (_thread.getSurfaceHolder()) {
							
				if (!noClick) {

					if (event.getAction() == MotionEvent.ACTION_DOWN) {

						// Any touch ends the running time animation by clearing maxTime.
						if (clickForTime) {
							maxTime = 0;
							clickForTime = false;
						}
					

						lala.setColor(Color.BLUE);
						int x = (int) (event.getX());
						int y = (int) (event.getY());

						this.x = (int) (event.getX());
						this.y = (int) (event.getY());
						
						// Every gesture starts a fresh coordinate trail at its first point.
						absolutePositions.clear();
						absolutePositions.add(new Position(x, y));
						
						for (int i = 0; i < PuzzleCreator.getInstance()
								.getNumberVer(); i++) {

							// Rows start 0.75 cell heights below heightLala and columns start at
							// startX. Intervals are half-open, so a pixel on a border falls into
							// only one cell. With rectWidth 100 and heightLala 50, row 0 spans y
							// 125 up to 225.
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
										// The same cell can be added more than once during one
										// gesture.
										myPositions.add(new Position(j, i));
										break;

									}
								}
							}
						}
						
						// The sound button sits 5% of the width plus its own width from the right
						// edge.
						int soundX = (int) ((width - (width * 0.05 + sound
								.getWidth())));
						
						// The hit box is measured with the fruit bitmap's size and is widened by
						// 20 px left, right and top, and by 10 px at the bottom.
						if ((x > soundX - 20 && x < fruit.getWidth() + soundX
								+ 20 && y > fruitlala - 20 && y < fruitlala
								+ fruit.getHeight() + 10)) {

							if (isSoundEnabled) {
								isSoundEnabled = false;
							} else {
								isSoundEnabled = true;
							}

						}


						// The fruit button sits two fruit widths left of the first third of the
						// width.
						int fruitX = (int) (width * 0.33333334f - fruit_small
								.getWidth() * 2);

						if ((x > fruitX - 20 && x < fruit.getWidth() + fruitX
								+ 20 && y > fruitlala - 20 && y < fruitlala
								+ fruit.getHeight() + 10)) {
							fruitsResolved = true;

							if (this.foundFruits > 0) {
								foundFruits--;
								// Moving the round start 12000 ms later gives the player 12 more
								// seconds.
								time1 = time1 + 12000;
							} else {
								showNoFruitMessage = true;
							}

						} 
					
						listenForPauseEvent(x,y);
					}

				
				
					if (event.getAction() == MotionEvent.ACTION_MOVE) {
						
						
						this.moveControlArrow = null;
						this.x = (int) (event.getX());
						this.y = (int) (event.getY());
						
						absolutePositions.add(new Position(this.x, this.y));
						
						for (int i = 0; i < PuzzleCreator.getInstance()
								.getNumberVer(); i++) {
							// Same half-open cell test as on touch down, using the stored
							// coordinates.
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
						
						handleBigArrowAtTheBottomOfPlayground(deltaX,deltyY);
						
					}

					if (event.getAction() == MotionEvent.ACTION_UP) {
						
						this.moveControlArrow = null;
					
						buttonResolved = false;
						fruitsResolved = false;

						
						// A path is evaluated only if at least one grid cell was hit during the
						// gesture.
						if (highlight) {
							
							this.x = (int) (event.getX());
							this.y = (int) (event.getY());
							
							absolutePositions.add(new Position(this.x, this.y));
							
							boolean success = doExamination();
							
							// If the touched cells do not solve the task, the raw coordinate trail
							// is tried as a swipe.
							if(success == false){
								tryToSwapThroughTrendAnalysis(absolutePositions);
							}

							myPositions.clear();

							highlight = false;

							myPositions.clear();

						}
					}

						

				}else{
					
					// While clicks are blocked, only the skip button reacts to touch down.
					if (event.getAction() == MotionEvent.ACTION_DOWN) {
						
						int x = (int) (event.getX());
						int y = (int) (event.getY());
						
						
						listenForSkipEvent(x,y);
					}
				
				}

			return true;

		}
	

	}
	
	/**
	 * Acts only while the normal screen is hidden and an animation is running. A skip ends the
	 * animation and starts the next round at once.
	 */
	private void listenForSkipEvent(int x, int y) {
		
		
		
		if(checkIfNormalStuffShouldNotBeVisible()){
			
			
			// This local value shadows the pause button's buttonX, but buttonY is still the shared
			// field.
			int buttonX=calculateXCoordinateOfSkipButton();
			
			// Width comes from the normal skip bitmap and height from the highlighted one.
			if (x > buttonX && x < buttonX + skipOrginial.getWidth()
					&& y > buttonY && y < buttonY
							+ skipHighlighted.getHeight()) {
				

				if(isItInAnimationMode()){
					stopAnimationMode();
	
					prepaeNext();
				}
			}
			
		}
	}
	
	private void stopAnimationMode(){
		maxTime = 0;
	}
	
	/**
	 * maxTime above zero marks a running animation; zero stops it.
	 */
	private boolean isItInAnimationMode(){
		if(maxTime > 0){
			return true;
		}
		
		return false;
	}


	private void listenForPauseEvent(int x, int y) {
		// Listen for input on the buttons (PAUS,PLAY)
		if (x > buttonX && x < buttonX + play.getWidth() && y > buttonY
				&& y < buttonY + play.getHeight()) {
			if (!isPaused) {
				isPaused = true;
		
			} else {
				isPaused = false;
				// Rebuilds the round start so that saveTimes seconds have already passed. With
				// saveTimes 7, time1 is set 7000 ms before now and the clock resumes at 7 s.
				time1 = System.currentTimeMillis() - saveTimes * 1000;
		
				saveTimes = 0;
			}
		}
	}
}
