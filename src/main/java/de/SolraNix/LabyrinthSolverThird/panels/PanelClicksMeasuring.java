/*
 * Runs a series of touch-driven tile-swapping rounds: the player drags across neighbouring movable
 * labyrinth tiles to swap them, and each swap counts against a click budget from PuzzleCreator.
 * Once PuzzleCreator reports the task solved, a timed replay walks a mouse along PuzzleCreator's
 * path, eating cheese and fruit and losing on a bomb, and then a new task is generated. onDraw
 * picks one screen per frame: help, level finish, replay or board. The sizes set in init(Canvas)
 * and drawAllRectangle are what onTouchEvent hit-tests against. Scores are stored through
 * DBManager and, after a loss, uploaded on a separate thread.
 */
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

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PanelClicksMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel {
    private Paint lala = new Paint();
    /**
     * Bottom-row button image. init(Canvas) replaces it with a scaled copy, and the scaled height
     * then fixes buttonY and caps weight2, so it must be scaled before those two are computed.
     */
    Bitmap button = BitmapFactory.decodeResource(getResources(), R.drawable.button);
    private boolean controleStaus = false;
    /**
     * Partly eaten and eaten-away cheese images. showCheese picks between them from the fading
     * value in allCheesesStats, and init(Canvas) scales both to half a tile.
     */
    Bitmap kaesehalbweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2halb);
    Bitmap kaeseweg = BitmapFactory.decodeResource(getResources(), R.drawable.kaese3weg);

    /**
     * Result-set number handed to generateTask. prepaeNext adds one per round and sets it back to
     * 1 when it reaches 10, so the values run 1 to 9 and repeat.
     */
    int amountOfResult = 1;

    /**
     * Toggled by a touch-down on the sound icon. Every soundPool.play call here checks it, and
     * onDraw picks the sound or the mute icon from it.
     */
    private boolean isSoundEnabled = true;

    /**
     * Sound icon. Its scaled width also places the toggle's hit box in onTouchEvent, so the drawn
     * icon and the touch area stay in the same place.
     */
    private Bitmap sound = BitmapFactory.decodeResource(getResources(), R.drawable.sound);
    /**
     * Stream ids returned by soundPool.load in init(Canvas): soundID is the applause played by
     * drawNextLevel, soundID2 the eating sound of the replay, and soundID3 the swap sound played
     * by swapTiles.
     */
    protected int soundID;

    private Bitmap soundMute = BitmapFactory.decodeResource(getResources(), R.drawable.soundmute);
    private Bitmap play = BitmapFactory.decodeResource(getResources(), R.drawable.play2);
    private Bitmap play2 = BitmapFactory.decodeResource(getResources(), R.drawable.play3);
    private Bitmap help1 = BitmapFactory.decodeResource(getResources(), R.drawable.helppicture);
    /**
     * Last touch coordinates. On touch-down the handler also keeps same-named locals, which shadow
     * these fields inside that branch.
     */
    private int x=0;
    private int y = 0;

    /**
     * Skip button images, alternated by showBlue. Both are scaled to the play image's size, so
     * listenForSkipEvent can take the width from one and the height from the other.
     */
    private Bitmap skipOrginial = BitmapFactory.decodeResource(getResources(), R.drawable.skip);
    private Bitmap skipHighlighted = BitmapFactory.decodeResource(getResources(), R.drawable.skip2);

    /**
     * True until the first onDraw, which decides once whether the help image is shown.
     */
    boolean drawHelpWindow = true;
    Paint message = new Paint();

    /**
     * Cheese image. Besides being drawn, its width is the centring offset for cheese, fruit and
     * bomb positions, and it sets the size of the black digits.
     */
    private Bitmap kaese = BitmapFactory.decodeResource(getResources(), R.drawable.kaese2);
    /**
     * Small cheese for the level-finish ring. It is created only in init(Canvas), and
     * drawNextLevel divides by its height, so init(Canvas) must have run before that screen.
     */
    private Bitmap kaeseSmall;

    /**
     * Hint bubble that onDraw draws with the fading alpha kept in message, until showMessages
     * turns false.
     */
    private Bitmap messageRight = BitmapFactory.decodeResource(getResources(), R.drawable.messageright);
    private Bitmap levelLabel = BitmapFactory.decodeResource(getResources(), R.drawable.level);
    Paint colorBlack = new Paint();

    /**
     * Grid cells (column, row) crossed by the current gesture, in touch order and possibly
     * repeated. The touch handler appends to it, showRect and removeForbiddenPositions prune it,
     * and a swap needs exactly two entries left.
     */
    private List<Position> myPositions = new ArrayList<Position>();

    /**
     * Raw pixel points of the gesture, cleared on touch-down. Its first and last entries give the
     * drag vector used to guess a swap direction.
     */
    private List<Position> absolutePositions = new ArrayList<Position>();

    /**
     * Last path index the replay reached, -1 before the first replay frame. A change restarts
     * startXTime, which drives the cheese fading.
     */
    int oldNumber = -1;

    /**
     * White digit images, scaled to half a tile by init(Canvas), for the score, the counters and
     * the level number.
     */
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

    /**
     * Black digits printed on cheese, scaled by scaleNumbersInBlack to half the cheese width.
     */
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
    /**
     * Move-counter icon, scaled like the play image and drawn left of the current/max counter in
     * challenge mode.
     */
    private Bitmap click = BitmapFactory.decodeResource(getResources(), R.drawable.move);

    /**
     * Separator drawn by showNumberAsImages between the current and the maximum count.
     */
    private Bitmap slash = BitmapFactory.decodeResource(getResources(), R.drawable.slash);


    protected int soundID2;
    protected int soundID3;

    protected int soundIDwellDone;
    protected int soundIDwellMarco;
    protected int soundIDgreat;
    /**
     * Created once by init(Canvas) while still null, and released by unbind.
     */
    protected SoundPool soundPool;
    /**
     * Rounds per level: prepaeNext finishes a level whenever wholePoints is a multiple of this.
     */
    public static final int NUMBEROFLEVELPOINTS = 9;
    /**
     * Default wait handed, through speed, to a drawing thread that surfaceCreated has to recreate.
     */
    public static final int SPEEDCONSTANT = 10;
    private static final int ADDITIONALCLICKS = 4;
    private int speed = SPEEDCONSTANT;
    /**
     * Rounds solved, counted up by prepaeNext.
     */
    private int points = 0;
    /**
     * One-shot gate for sounds on timed screens: 0 lets the next eligible play go ahead, 1 blocks
     * further plays until some code sets it back to 0.
     */
    private int numberOfPlayedSound = 0;
    /**
     * Passed to each DBManager created here. setGamePanel supplies it, so it should be set before
     * the first board frame runs init(Canvas).
     */
    public Gamepanel game = null;
    public Context myContext = null;
    private Option options = null;
    /**
     * Options read from DBManager in init(Canvas). getControl 0 turns on challenge mode, and
     * getSound 0 makes onDraw paint the background picture instead of a plain colour. onDraw reads
     * it only after init(Canvas).
     */
    private Option op;
    /**
     * Start of the current timed screen. Together with maxTime it decides whether
     * checkIfNormalStuffShouldNotBeVisible reports a timed screen.
     */
    private long time;
    /**
     * Time of the last accepted accelerometer reading, so readings less than 10 ms apart are
     * dropped.
     */
    private long lastUpdate;
    public SensorManager sensorManager;
    public float lastX = 0;

    /**
     * Time the replay reached its current path index. Cheese fading in drawNextEvent is measured
     * from it.
     */
    long startXTime = -1;

    /**
     * Preview arrow shown while dragging. It is set only when the first touched cell has a
     * neighbour in the drag direction, and it is cleared at the start of each move and on release.
     */
    private ArrowControl moveControlArrow;

    /**
     * Arrow of the last swap. activateShowingArrow replaces it on every swap, and onDraw hides it
     * while a timed screen is up.
     */
    private ArrowControl arrowControl = new ArrowControl(PanelClicksMeasuring.this);

    private static final String METHOD = "insertAHighscore";
    public static final String SOAP_ACTION_PREFIX = "/";
    private final String NAMESPACE = "http://webservice.example";
    private final String URL = "http://highscore.example:8080/HighscoreService2/services/HighscoreService";
    /**
     * Click budget of the current task, read from PuzzleCreator after each generateTask. In
     * challenge mode the game ends when currentStepCount reaches it.
     */
    private int maxStepCount;
    /**
     * Whole seconds since time1, refreshed by each board frame.
     */
    private int timeToPlay = 0;
    /**
     * Flips every 2.2 s in triggerButtonBlinking and chooses the plain or the highlighted skip
     * image.
     */
    private boolean showBlue = false;
    private long timeBlue = 0L;
    /**
     * Eating state per cheese station, index-aligned with PuzzleCreator's station list: 2 means
     * whole, and smaller values fade it out. While empty, every cheese is drawn whole. examination
     * fills it on a solve, and drawNextEvent removes entries together with their stations.
     */
    private ArrayList<Float> allCheesesStats = new ArrayList<Float>();
    long showResultTime = 0L;
    /**
     * Swaps made in the current task. swapTiles raises it, and prepaeNext resets it after the new
     * task is built.
     */
    int currentStepCount = 0;
    Paint m = new Paint();
    /**
     * Tile size in pixels, computed by init(Canvas). drawAllRectangle copies it into rectWidth,
     * and most layout sizes here are fractions of it.
     */
    int weight2 = 0;
    /**
     * Alpha of the gray overlays and its direction. While grayt is true the alpha falls, while
     * false it rises, and each gray showRect call steps it by 0.25.
     */
    float grayTrans = 150.0F;
    boolean grayt = true;
    boolean increase = true;
    private boolean alternate = false;
    private boolean runX = false;
    /**
     * Set when the help image is shown. The next touch-down on the normal path sets maxTime to 0
     * and clears this flag.
     */
    private boolean clickForTime = false;
    /**
     * Frame counter for the three bomb images, advanced once per bomb drawn.
     */
    private int bomb = 0;
    /**
     * Time of the last swap that left the task unsolved; showWrongMessage fades "No way" for 3 s
     * from it. The start value 0 lies far in the past, so nothing shows before the first such
     * swap.
     */
    private long startTime = 0L;
    /**
     * maxLength divides 0.75 of the canvas width to size the yellow dots and the replay mouse.
     * maxLength2 caps the grid width in prepaeNext.
     */
    private int maxLength = 10;
    private int maxLength2 = 13;
    private int foundFruits = 0;
    /**
     * Grid size for the next generateTask. prepaeNext widens lengthX each round and raises lengthY
     * with the level.
     */
    private int lengthX = 5;
    /**
     * While true, the board draws the start mouse at cell (0,0). The replay hides it, and
     * prepaeNext shows it again.
     */
    private boolean showStartMouse = true;
    private int lengthY = 3;
    /**
     * Length of the solution replay in milliseconds, copied into maxTime when the replay starts.
     */
    private int showTime = 10000;
    /**
     * Alpha for the tile images in drawAllRectangle; examination sets it back to 255 on a solve.
     */
    private int alphaValue = 255;
    /**
     * Length of the current timed screen in milliseconds, and 0 when none runs.
     * isItInAnimationMode treats any positive value as an animation, whichever screen set it.
     */
    float maxTime = 0.0F;
    /**
     * Vertical offset of the grid. onDraw recomputes it on every board frame, and cell rows start
     * at heightLala plus three quarters of a tile.
     */
    int heightLala = 0;
    /**
     * Top of the bottom row as last drawn. The sound toggle's hit box in onTouchEvent is measured
     * from it.
     */
    int fruitButtonY = 0;
    Random random = new Random();
    /**
     * Which timed screen onDraw shows: 0 is the replay, 1 the level finish, 2 the help image, and
     * -1 the value before any of them.
     */
    private int indexToShow = -1;
    /**
     * wholePoints counts rounds solved plus the fruits found at a loss. wholePointsForScore is the
     * shown score, fed by prepaeNext and drawLoosingWindow.
     */
    private int wholePoints = 0;
    private int wholePointsForScore = 0;
    /**
     * Set by prepaeNext when a level ends. The next onDraw starts the 6 s level screen and clears
     * it.
     */
    private boolean showLevelFinish = false;
    /**
     * Tile width used by hit-testing and drawing. It is -1 until drawAllRectangle first copies
     * weight2 into it, and with -1 every row range in the touch test is empty, so no cell matches.
     */
    private int rectWidth = -1;
    /**
     * Current level, starting at 1. prepaeNext raises it every NUMBEROFLEVELPOINTS rounds, and
     * drawNextLevel passes it to PuzzleCreator.
     */
    private int level = 1;
    private Paint mTextPaint = null;
    /**
     * Left edge of the grid in pixels, set from the canvas width by drawAllRectangle. Drawn cells
     * start a quarter tile to its right.
     */
    private long startX = -1L;
    private int round = 0;
    private int alpha2 = 0;
    private int difficulty = 0;
    /**
     * Set by examination when the task is solved; the next board frame starts the replay because
     * of it.
     */
    private boolean startLevel = false;
    /**
     * A separate field from timeToPlay, which differs only in case. TIMETOPLAY starts at 600 and
     * timeToPlay at 0.
     */
    private int TIMETOPLAY = 600;
    /**
     * When set, the next onDraw starts the 2 s "Sorry, no fruit" text.
     */
    private boolean showNoFruitMessage = false;
    /**
     * buttonResolved draws a red frame around the button. The touch handler clears both flags on
     * release.
     */
    private boolean buttonResolved = false;
    private boolean fruitsResolved = false;
    /**
     * Set when the click budget runs out in challenge mode. From then on onDraw only prints a line
     * and draws no board.
     */
    private boolean finish = false;
    /**
     * Start time for the hint fade, set by upDateNumberLists in init(Canvas).
     */
    private long time1 = 0L;
    /**
     * Cell sets drawn as coloured rectangles on each board frame; prepaeNext empties it.
     */
    private ArrayList<setOfNumbers> myResolvedPositions = new ArrayList<setOfNumbers>();
    /**
     * Button position. buttonX centres the button, and buttonY is the top of the bottom row,
     * shared by the counters, the icons, the skip button and the preview arrow.
     */
    private int buttonX = -1;
    private int buttonY = -1;
    /**
     * Canvas width from the latest onDraw, used for the sound hit box and the skip button's x.
     */
    private int width = 0;
    public long saveTimes = 0L;
    /**
     * True once the gesture has touched a grid cell; only then does release try a swap.
     */
    boolean highlight = false;
    /**
     * True while a timed screen shows. Touches then only reach the skip-button test.
     */
    private boolean noClick = false;
    /**
     * showArrowForFruit asks for the fruit hint arrow. arrowTime is the second, counted like
     * timeToPlay, after which the arrow stops; 0 means no arrow.
     */
    private boolean showArrowForFruit = false;
    private float arrowTime = 0.0F;
    private ArrayList<Bitmap> allClocks = new ArrayList<Bitmap>();
    /**
     * Makes onDraw call init(Canvas) only on its first board frame.
     */
    private boolean run = false;
    public IPanel Instance = this;
    /**
     * Background scaled once to the canvas and reused by drawNextEvent and drawNextLevel.
     */
    Bitmap bMapScaled = null;
    Bitmap pictureGame = null;
    /**
     * Positions of the small cheese pieces on the level-finish ring. The first drawNextLevel call
     * builds them, and later calls reuse them.
     */
    List<Position> allPiecesofTheCircles = new ArrayList<Position>();
    /**
     * Cleared once the hint fade runs out, after which the hint bubble is never drawn again.
     */
    private boolean showMessages = true;
    /**
     * Tile images, one per Type drawn by drawAllRectangle, each scaled by init(Canvas) to a square
     * of side weight2.
     */
    private Bitmap kreuzung = BitmapFactory.decodeResource(getResources(), R.drawable.kreuzung);
    private Bitmap geradeHor = BitmapFactory.decodeResource(getResources(), R.drawable.geradehor);
    private Bitmap geradeVer = BitmapFactory.decodeResource(getResources(), R.drawable.geradever);
    private Bitmap linkeObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkereobereecke);
    private Bitmap linkeUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.linkeuntereecks);
    private Bitmap rechteObereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsobereecke);
    private Bitmap rechteUntereEcke = BitmapFactory.decodeResource(getResources(), R.drawable.rechtsuntereecke);
    private Bitmap toben = BitmapFactory.decodeResource(getResources(), R.drawable.toben);
    private Bitmap tunten = BitmapFactory.decodeResource(getResources(), R.drawable.tunten);
    /**
     * fruit is drawn on the board. fruit_small is scaled from the already scaled fruit and serves
     * as a spacing unit in onDraw.
     */
    private Bitmap fruit = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
    private Bitmap fruit_small = BitmapFactory.decodeResource(getResources(), R.drawable.fruit1);
    private Bitmap bombe = BitmapFactory.decodeResource(getResources(), R.drawable.bombe);
    private Bitmap bombe2 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe2);
    private Bitmap bombe3 = BitmapFactory.decodeResource(getResources(), R.drawable.bombe3);
    /**
     * maus is scaled to three quarters of a tile; maus_small is scaled from the original image
     * before that.
     */
    private Bitmap maus = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
    private Bitmap arrow = BitmapFactory.decodeResource(getResources(), R.drawable.arrow);
    private Bitmap maus_small = BitmapFactory.decodeResource(getResources(), R.drawable.maus);
    /**
     * Direction arrows that showRect draws around the first touched cell.
     */
    private Bitmap arrowUp = BitmapFactory.decodeResource(getResources(), R.drawable.arrowup);
    private Bitmap arrowDown = BitmapFactory.decodeResource(getResources(), R.drawable.arrowdown);
    private Bitmap arrowRight = BitmapFactory.decodeResource(getResources(), R.drawable.arrowright);
    private Bitmap arrowLeft = BitmapFactory.decodeResource(getResources(), R.drawable.arrowleft);
    int index = -1;
    /**
     * Replay flag, true while a cheese has just been reached, so the eating sound may play once.
     */
    private boolean playsound = false;

    public PanelClicksMeasuring(Context context) {
        super(context);
        myContext = context;
        // Registers for surface lifecycle callbacks, so surfaceCreated starts the drawing thread
        // and surfaceDestroyed stops it.
        getHolder().addCallback(this);
        // The thread is only created here; surfaceCreated starts it.
        _thread = new MyThread(getHolder(), this);
        setFocusable(true);
        // Only stamps lastUpdate. Image scaling waits for the first canvas in init(Canvas).
        init(context);

    }




    /**
     * Budget for a task: PuzzleCreator's sum of changed element distances, which is only current
     * right after generateTask.
     */
    private int calculateMaxAmountOfSteps() {
        return PuzzleCreator.getInstance().getSumOfChangedElementDistance();
    }


    /**
     * Runs after every swap. On a solve it marks every cheese whole (2), restores full tile alpha
     * and sets startLevel, which makes onDraw start the replay. Otherwise it restarts the "No way"
     * message.
     */
    private void examination() {
        if (PuzzleCreator.getInstance().foundAllSet()) {
            // Cleared first, so the list ends with exactly one entry per station and showCheese's
            // index i stays in step with the station list.
            allCheesesStats.clear();
            for (Position position : PuzzleCreator.getInstance().getMyYelloStations()) {
                allCheesesStats.add(2f);
            }
            alphaValue = 255;
            startLevel = true;
        } else {

            startTime = System.currentTimeMillis();
        }
    }


    /**
     * Turns a gesture into at most one swap. Down resets the gesture and records the touched cell.
     * Move appends cells and updates the preview arrow. Up tries a swap from two recorded cells,
     * then from the drag direction. While a timed screen shows, only down events are handled, and
     * they go to the skip test.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Holds the surface holder's lock, the same one onSensorChanged takes, while the gesture
        // lists and the puzzle state change.
        synchronized (_thread.getSurfaceHolder()) {

            if (noClick == false) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The first normal touch-down after the help image zeroes maxTime, so
                    // isItInAnimationMode reports false from then on.
                    if (clickForTime) {
                        maxTime = 0;
                        clickForTime = false;

                    }
                    lala.setColor(Color.BLUE);

                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    this.x = (int) event.getX();
                    this.y = (int) event.getY();
                    // A new gesture starts from this point, so the drag vector is measured from
                    // it.
                    absolutePositions.clear();
                    absolutePositions.add(new Position(x, y));

                    // Maps the touch to a cell. Row i spans from heightLala+(i+0.75)·rectWidth to
                    // one tile lower, and column j spans from startX+j·rectWidth to one tile
                    // further. With rectWidth 100, heightLala 20 and startX 30, a touch at (250,
                    // 250) lands in row 1 (195 to 295) and column 2 (230 to 330), adding (2,1).
                    for (int i = 0; i < PuzzleCreator.getInstance().getNumberVer(); ++i) {


                        if (y >= (rectWidth * i + heightLala) + 0.75f * rectWidth) {

                            if (y < (i + 1) * rectWidth + heightLala
                                    + 0.75f * rectWidth) {

                                for (int j = 0; j < PuzzleCreator.getInstance().getNumberHor(); ++j) {

                                    if (x >= rectWidth * j + startX) {
                                        if (x < (j + 1) * rectWidth + startX) {

                                            highlight = true;
                                            myPositions.add(new Position(j, i));
                                            // Only one column can match, so the inner search stops
                                            // there; the outer loop keeps scanning the rows.
                                            break;

                                        }

                                    }

                                }

                            }
                        }
                    }

                    // Hit box for the sound toggle. Its x starts at the icon's drawn x, widened by
                    // 20 px on each side and sized by the fruit image. Vertically it runs from 20
                    // px above fruitButtonY to 10 px below the fruit height.
                    int soundX = (int) (width - (width * 0.05 + sound.getWidth()));
                    if (x > soundX - 20 && x < fruit.getWidth() + soundX + 20) {
                        if (y > fruitButtonY - 20) {

                            if (y < fruitButtonY + fruit.getHeight() + 10) {
                                if (isSoundEnabled) {
                                    isSoundEnabled = false;
                                } else {
                                    isSoundEnabled = true;
                                }

                            }

                        }
                    }



                }
                // Move clears the old preview first, so a drag with no neighbour in its direction
                // shows no arrow.
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    moveControlArrow = null;



                    this.x = (int) event.getX();
                    this.y = (int) event.getY();
                    // Each move point extends the path, and the last one becomes the end of the
                    // drag vector.
                    absolutePositions.add(new Position(this.x, this.y));

                    for (int i = 0; i < PuzzleCreator.getInstance().getNumberVer(); ++i) {


                        if (this.y >= (rectWidth * i + heightLala) + 0.75f * rectWidth) {

                            if (this.y < (i + 1) * rectWidth + heightLala
                                    + 0.75f * rectWidth) {

                                for (int j = 0; j < PuzzleCreator.getInstance().getNumberHor(); ++j) {

                                    if (this.x >= rectWidth * j + startX) {
                                        if (this.x < (j + 1) * rectWidth + startX) {

                                            highlight = true;
                                            // Cells may be added again on every move event, so
                                            // myPositions holds repeats that the later pruning
                                            // removes.
                                            myPositions.add(new Position(j, i));
                                            break;

                                        }

                                    }

                                }

                            }
                        }
                    }


                    // Drag vector in pixels, from the gesture's first point to its latest.
                    int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
                    int deltyY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);

                    handleBigArrowAtTheBottomOfPlayground(deltaX, deltyY);
                }
                // On release the preview arrow and both resolved flags are cleared, whatever
                // happens next.
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    moveControlArrow = null;
                    buttonResolved = false;
                    fruitsResolved = false;

                    if (highlight) {

                        this.x = (int) event.getX();
                        this.y = (int) event.getY();
                        absolutePositions.add(new Position(this.x, this.y));

                        // Tries the direct swap of two crossed cells first. If that fails, the
                        // neighbour is guessed from the drag direction.
                        boolean success = doExamination();
                        if (!success) {
                            tryToSwapThroughTrendAnalysis(absolutePositions);
                        }


                        // The gesture's cells are dropped either way, so the next gesture starts
                        // empty.
                        myPositions.clear();

                        highlight = false;

                        myPositions.clear();
                    }

                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A timed screen is active, so only the skip button is tested.
                int x = (int) event.getX();
                int y = (int) event.getY();
                listenForSkipEvent(x, y);

            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the gesture.
        return true;

    }


    /**
     * Ends the running timed screen and prepares the next round. It acts only when a timed screen
     * is up, maxTime is positive and the touch lies inside the skip button's box at buttonY.
     */
    private void listenForSkipEvent(int x, int y) {
        boolean stuffVisible = checkIfNormalStuffShouldNotBeVisible();
        if (stuffVisible) {
            int buttonX = calculateXCoordinateOfSkipButton();

            if (x > buttonX) {
                if (x < buttonX + skipOrginial.getWidth()) {
                    if (y > buttonY) {
                        if (y < buttonY + skipHighlighted.getHeight()) {
                            boolean animationMode = isItInAnimationMode();
                            if (animationMode) {
                                stopAnimationMode();
                                prepaeNext();
                            }

                        }
                    }
                }

            }
        }
    }


    /**
     * Zeroing maxTime ends the timed window at once, because the elapsed time can no longer be
     * below it.
     */
    private void stopAnimationMode() {
        maxTime = 0;
    }


    /**
     * Any positive maxTime counts, whichever timed screen set it.
     */
    private boolean isItInAnimationMode() {
        boolean result = false;
        if (maxTime > 0) {
            result = true;
        }
        return result;
    }


    /**
     * Rebuilds the preview arrow during a drag. From the first touched cell it picks the neighbour
     * along the drag's main direction. If one exists, it points a fresh arrow that way, placed at
     * the left end of the bottom row.
     */
    private void handleBigArrowAtTheBottomOfPlayground(int deltaX, int deltyY) {
        boolean userMayMoveArrow = false;
        if (myPositions.size() > 0) {
            userMayMoveArrow = true;
        }

        if (userMayMoveArrow) {
            // determine the main direction
            List<Position> positions = tryToAddATilePositionsForSwaping(myPositions.get(0), deltaX, deltyY);
            boolean pairIsAvailable = checkThatPairIsAvailable(positions);

            if (pairIsAvailable) {
                ArrowControl control = new ArrowControl(this);
                // Sized like the swap arrow, so both arrows match.
                control.scaleArrows(getWidthOfBigArrow());
                control.setXOfArrow(0);
                control.setYOfArrow(buttonY);

                Position start = positions.get(0);
                Position end = positions.get(1);

                // The direction comes from first cell minus neighbour: from (2,1) to (3,1) the x
                // difference is -1, which gives RIGHT.
                determineDirectionOfArrow(control, start.getY() - end.getY(), start.getX() - end.getX());

                moveControlArrow = control;
            }


        }
    }


    /**
     * Three quarters of a tile: with weight2 80 the arrows are 60 px wide.
     */
    private int getWidthOfBigArrow() {
        int result = (int) (weight2 * 0.75f);
        return result;
    }


    private boolean checkThatPairIsAvailable(List<Position> positions) {
        return positions.size() == 2;
    }


    /**
     * Fallback when only one cell was touched. The drag vector names the neighbour to swap with,
     * fixed cells are pruned, and the swap runs if two cells remain.
     */
    private void tryToSwapThroughTrendAnalysis(List<Position> absolutePositions) {
        // 2. check: can it decide from a whole bunch of data, what could be happening?
        if (myPositions.size() == 1) {
            int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
            int deltyY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);
            // Replaces the gesture's cells with the touched cell and its guessed neighbour.
            myPositions = tryToAddATilePositionsForSwaping(myPositions.get(0), deltaX, deltyY);
            removeForbiddenPositions();
            if (myPositions.size() == 2) {
                boolean result = false;
                result = swapTiles(result);
                Logger.getAnonymousLogger().log(Level.INFO, "Success of alternative swapping: " + result);
            }
        }
    }


    /**
     * Returns the start cell and, if it lies inside the grid, its neighbour along the drag's
     * dominant axis; at the grid edge only the start cell comes back. Equal absolute deltas count
     * as vertical, and a zero vertical delta counts as up. For example, start (0,2) with deltaX
     * -40 and deltaY 10 picks left, and column 0 has no left neighbour, so the result holds one
     * cell.
     */
    private List<Position> tryToAddATilePositionsForSwaping(Position start, int deltaX, int deltyY) {
        List<Position> myPositions = new ArrayList<>();
        myPositions.add(start);

        // determine main direction movement and search for valid pairs to an arrow
        if (Math.abs(deltaX) > Math.abs(deltyY)) {
            if (deltaX > 0) {
                if (myPositions.get(0).getX() < PuzzleCreator.getInstance().getNumberHor() - 1) {
                    myPositions.add(new Position(myPositions.get(0).getX() + 1, myPositions.get(0).getY()));
                }
            } else {
                if (myPositions.get(0).getX() > 0) {
                    myPositions.add(new Position(myPositions.get(0).getX() - 1, myPositions.get(0).getY()));
                }
            }
        } else {
            if (deltyY > 0) {
                if (myPositions.get(0).getY() < PuzzleCreator.getInstance().getNumberVer() - 1) {
                    myPositions.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() + 1));
                }
            } else {
                if (myPositions.get(0).getY() > 0) {
                    myPositions.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() - 1));
                }
            }
        }
        return myPositions;
    }


    /**
     * Horizontal pixel distance from the first to the last point. The list must hold at least one
     * point, and with exactly one point the result is 0.
     */
    private int calculateDeltaAccordingToFirstXCoordinate(List<Position> positions) {
        int result = 0;
        Position lastPosition = positions.get(positions.size() - 1);
        Position firstPosition = positions.get(0);
        result = lastPosition.getX() - firstPosition.getX();
        return result;
    }


    /**
     * Vertical counterpart of the x delta, positive for a downward drag because screen y grows
     * downwards.
     */
    private int calculateDeltaAccordingToFirstYCoordinate(List<Position> positions) {
        int result = 0;
        Position lastPosition = positions.get(positions.size() - 1);
        Position firstPosition = positions.get(0);
        result = lastPosition.getY() - firstPosition.getY();
        return result;
    }


    private void init(Context context) {
        lastUpdate = System.currentTimeMillis();
    }


    /**
     * scales all images to needed sizes
     */
    private void init(Canvas canvas) {
        // Runs its body once. It needs a real canvas size, so it waits for the first board frame.
        // Order matters: button is scaled before buttonY and weight2 use its height, weight2 is
        // set before any tile-sized image, and kaese is scaled before the black digits and
        // kaeseSmall derive from it.
        if (runX == false) {

            runX = true;

            if (soundPool == null) {

                // Allows up to 10 simultaneous streams on the music stream. The ids loaded below
                // are what swapTiles, drawNextEvent and drawNextLevel play.
                soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);

                soundID3 = soundPool.load(getContext(), R.raw.woosh, 1);
                soundID2 = soundPool.load(getContext(), R.raw.eating, 1);
                soundID = soundPool.load(getContext(), R.raw.applause, 1);
            }
            // defines height bar
            int p2 = canvas.getHeight();
            double p1 = p2 * 0.9090909090909091;
            p2 -= p1;
            float drivel = (float) play.getHeight() / p2;
            float drivel3 = (float) button.getHeight() / p2;

            // buttons

            button = Bitmap.createScaledBitmap(button,
                    (int) (button.getWidth() / drivel3),
                    (int) (button.getHeight() / drivel), true);


            // Widths are divided by the button-based factor and heights by the play-based one.
            // play itself is scaled last, so the two copies made before it still read its original
            // size.
            click = Bitmap.createScaledBitmap(click,
                    (int) (play.getWidth() / drivel3),
                    (int) (play.getHeight() / drivel), true);
            play2 = Bitmap.createScaledBitmap(play2,
                    (int) (play.getWidth() / drivel3),
                    (int) (play.getHeight() / drivel), true);
            play = Bitmap.createScaledBitmap(play,
                    (int) (play.getWidth() / drivel3),
                    (int) (play.getHeight() / drivel), true);


            {
                // The options come from the database here, so they are read once per panel, not
                // once per frame.
                DBManager dbManager = new DBManager(game);
                op = dbManager.getOptions();

                if (op.getControl() == 0) {
                    DataInterface.challangeMode = true;
                } else {
                    DataInterface.challangeMode = false;
                }

                // Both modes start on level 1 with result set 1, on the lengthX by lengthY grid.
                if (DataInterface.challangeMode) {
                    createPlayground(1, 1);
                } else {
                    createPlayground(1, 1);
                }


            }


            // Centres the button horizontally and puts its top one button height above the bottom
            // edge.
            buttonX = canvas.getWidth() / 2 - button.getWidth() / 2;

            buttonY = canvas.getHeight() - button.getHeight();

            // Tile size is the smaller of a width bound and a height bound. With width 1200 the
            // width bound is 90, then 85 after the 0.95 factor. With height 800 and a 60 px button
            // the height bound is (800-120)/6 = 113, so weight2 becomes 85.
            int weight3 = (int) (canvas.getWidth() * 0.75 / 10);
            weight3 = (int) (weight3 * 0.95);

            weight2 = (int) ((((float) canvas.getHeight()) - button.getHeight() * 2) / 6f);
            // takes the smaller of both sizes
            if (weight3 < weight2) {
                weight2 = weight3;
            }


            // Arrows are sized from weight2, so this must come after weight2 is computed.
            arrowControl.scaleArrows(getWidthOfBigArrow());


            geradeHor = Bitmap.createScaledBitmap(geradeHor, weight2, weight2,
                    true);

            geradeVer = Bitmap.createScaledBitmap(geradeVer, weight2, weight2,
                    true);

            kreuzung = Bitmap.createScaledBitmap(kreuzung, weight2, weight2,
                    true);

            linkeObereEcke = Bitmap.createScaledBitmap(linkeObereEcke, weight2, weight2,
                    true);
            linkeUntereEcke = Bitmap.createScaledBitmap(linkeUntereEcke, weight2, weight2,
                    true);

            rechteUntereEcke = Bitmap.createScaledBitmap(rechteUntereEcke, weight2, weight2,
                    true);
            rechteObereEcke = Bitmap.createScaledBitmap(rechteObereEcke, weight2, weight2,
                    true);

            toben = Bitmap.createScaledBitmap(toben, weight2, weight2,
                    true);

            tunten = Bitmap.createScaledBitmap(tunten, weight2, weight2,
                    true);

            // (weight2/4)*2 divides before it multiplies: weight2 85 gives 21*2 = 42, not 42.5.
            fruit = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            // Scaled from the already scaled fruit, so both end up the same size.
            fruit_small = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            sound = Bitmap.createScaledBitmap(sound, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            soundMute = Bitmap.createScaledBitmap(soundMute, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            skipOrginial = Bitmap.createScaledBitmap(skipOrginial, (play.getWidth()), (play.getHeight()),
                    true);
            skipHighlighted = Bitmap.createScaledBitmap(skipHighlighted, (play.getWidth()), (play.getHeight()),
                    true);


            arrow = Bitmap.createScaledBitmap(arrow, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            // Taken from the original maus, before maus is replaced by its three-quarter-tile copy
            // below.
            maus_small = Bitmap.createScaledBitmap(maus, weight2 / 4, weight2 / 4,
                    true);

            kaese = Bitmap.createScaledBitmap(kaese, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            // Scaled from the scaled kaese; with weight2 85 it is (85/10)*2 = 16 px square.
            kaeseSmall = Bitmap.createScaledBitmap(kaese, (weight2 / 10) * 2, (weight2 / 10) * 2,
                    true);

            kaesehalbweg = Bitmap.createScaledBitmap(kaesehalbweg, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            kaeseweg = Bitmap.createScaledBitmap(kaeseweg, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            arrowUp = Bitmap.createScaledBitmap(arrowUp, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            arrowDown = Bitmap.createScaledBitmap(arrowDown, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            arrowRight = Bitmap.createScaledBitmap(arrowRight, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            arrowLeft = Bitmap.createScaledBitmap(arrowLeft, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            bombe = Bitmap.createScaledBitmap(bombe, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            bombe2 = Bitmap.createScaledBitmap(bombe2, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            bombe3 = Bitmap.createScaledBitmap(bombe3, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            maus = Bitmap.createScaledBitmap(maus, (weight2 / 4) * 3, (weight2 / 4) * 3,
                    true);


            // Background stretched to the full canvas. drawLoosingWindow draws it as is, and
            // bMapScaled is a further copy of it.
            pictureGame = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.backgroundgame), canvas.getWidth(), canvas.getHeight(), true);


            n0 = Bitmap.createScaledBitmap(n0, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            n1 = Bitmap.createScaledBitmap(n1, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n2 = Bitmap.createScaledBitmap(n2, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n3 = Bitmap.createScaledBitmap(n3, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n4 = Bitmap.createScaledBitmap(n4, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n5 = Bitmap.createScaledBitmap(n5, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            n6 = Bitmap.createScaledBitmap(n6, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n7 = Bitmap.createScaledBitmap(n7, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n8 = Bitmap.createScaledBitmap(n8, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            n9 = Bitmap.createScaledBitmap(n9, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);


            slash = Bitmap.createScaledBitmap(slash, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            // The black digits become half the cheese width, so they fit inside a cheese.
            scaleNumbersInBlack(kaese.getWidth());

            int index1 = 0;
            index1 = weight2;

            // Starts the hint-fade clock, then clears startLevel, so no replay starts before the
            // first solve.
            upDateNumberLists();
            startLevel = false;

        }


    }


    private void createPlayground(int level, int amountOfResult) {

        // Asks PuzzleCreator for a new task with the given size, level and result set, then reads
        // the new click budget. The two calls must stay in this order.
        PuzzleCreator.getInstance().generateTask(lengthX, lengthY, level, amountOfResult
                , false, false);

        maxStepCount = calculateMaxAmountOfSteps();

    }


    /**
     * Prepares the next round: the clicks left over add to the score, the grid widens, every
     * NUMBEROFLEVELPOINTS points a level is finished with more rows, and the next task comes with
     * a fresh click budget.
     */
    private void prepaeNext() {
        this.showStartMouse = true;
        // Unused clicks become bonus points: with a budget of 12 and 9 swaps, scoreI is 3. It is
        // read here, before currentStepCount is reset at the end.
        int scoreI = maxStepCount - currentStepCount;
        allCheesesStats.clear();
        myPositions.clear();
        myResolvedPositions.clear();

        points++;
        wholePoints++;
        // Adds the running round number, so round 1 earns 1 and round 2 earns 2, plus the bonus.
        wholePointsForScore += wholePoints;
        wholePointsForScore += scoreI;

        // One more column each round, stopping at maxLength2 (13).
        lengthX++;
        if (lengthX > maxLength2) {
            lengthX = maxLength2;
        }

        // Rows grow with the level: 4 at level 2, 5 at level 3, 6 from level 4 on.
        if (wholePoints % NUMBEROFLEVELPOINTS == 0) {
            level++;
            if (level > 1) {
                lengthY = 4;
            }
            if (level > 2) {
                lengthY = 5;
            }
            if (level > 3) {
                lengthY = 6;
            }
            // On levels below 3, a level change sets the width back to 5 columns.
            if (level < 3) {
                lengthX = 5;
            }
            showLevelFinish = true;
        }

        // The result set advances each round and goes back to 1 when it reaches 10.
        amountOfResult++;
        if (amountOfResult == 10) {
            amountOfResult = 1;
        }
        createPlayground(level, amountOfResult);
        // Reset after the new task and budget exist, so the counter starts at 0 for the new task.
        currentStepCount = 0;
    }


    private void scaleNumbersInBlack(int imageWidth) {
        // Black digits are squares of half the passed width; with a 42 px cheese they are 21 px.
        int numbersWidth = imageWidth / 2;
        n0black = Bitmap.createScaledBitmap(n0black, numbersWidth, numbersWidth,
                true);

        n1black = Bitmap.createScaledBitmap(n1black, numbersWidth, numbersWidth,
                true);


        n2black = Bitmap.createScaledBitmap(n2black, numbersWidth, numbersWidth,
                true);


        n3black = Bitmap.createScaledBitmap(n3black, numbersWidth, numbersWidth,
                true);


        n4black = Bitmap.createScaledBitmap(n4black, numbersWidth, numbersWidth,
                true);


        n5black = Bitmap.createScaledBitmap(n5black, numbersWidth, numbersWidth,
                true);


        n6black = Bitmap.createScaledBitmap(n6black, numbersWidth, numbersWidth,
                true);


        n7black = Bitmap.createScaledBitmap(n7black, numbersWidth, numbersWidth,
                true);


        n8black = Bitmap.createScaledBitmap(n8black, numbersWidth, numbersWidth,
                true);


        n9black = Bitmap.createScaledBitmap(n9black, numbersWidth, numbersWidth,
                true);
    }


    private void drawPoints(Canvas canvas, int maxHeight) {
        if (wholePoints != 0) {
            Paint tempo = new Paint();
            int dapDep = wholePoints / 10;
            int drawX = canvas.getHeight() / 2;
            for (int i = 0; i < wholePoints; ++i) {

                if ((i + 1) % 5 == 0) {
                }
            }

        }

    }


    private void drawRectangleLong(Canvas canvas, int maxtime,
                                   int alphaValue, boolean TimeAktive) {
        // Draws a bar whose width is the share of clicks left. With maxtime 10 and 4 used, passed
        // in as alphaValue, s2 is 60, so the bar covers 60% of the width in orange. Below 30 it is
        // red and above 70 green; at exactly 30 no branch sets a colour and the Paint keeps its
        // default.
        Paint tem25 = new Paint();
        tem25.setAntiAlias(true);


        float s22 = maxtime - alphaValue;
        float s2 = (s22 / maxtime) * 100;
        if (s2 < 30) {
            tem25.setColor(Color.RED);
        }

        if (s2 > 30) {
            tem25.setARGB(250, 244, 150, 1);
        }

        if (s2 > 70) {
            tem25.setColor(Color.GREEN);
        }

        // The bar lies between two fixed fractions of the canvas height.
        int he = (int) (canvas.getHeight() * 0.8898704358068316);

        int a1 = (int) (canvas.getHeight() * 0.9075382803297998);

        int a = (int) (canvas.getWidth() * (s2 / 100));
        canvas.drawRect(0, he, a, a1, tem25);

    }



    private void upDateNumberLists() {
        time1 = System.currentTimeMillis();

    }


    private void drawNumber(Canvas canvas, Paint m) {


    }


    private void showBombs(Canvas canvas) {
        int startXKreis;
        int endYKreis;
        float x;
        float y;


        // Draws every bomb centred in its cell. The shared counter advances once per bomb drawn,
        // so with one bomb, calls 1 to 5 show bombe, 6 to 10 bombe3 and 11 to 15 bombe2, after
        // which it starts again; with more bombs it cycles faster.
        List<Position> f = PuzzleCreator.getInstance().getMyBombs();
        for (Position p : f) {
            // Cell left edge plus half a tile, minus half the cheese width, centres a cheese-sized
            // image in the cell. Bombs are scaled to the cheese size, so they centre the same way.
            x = startX + p.getX() * rectWidth + 0.25f * rectWidth
                    - kaese.getWidth() / 2;
            y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth
                    - kaese.getWidth() / 2;
            startXKreis = (int) (rectWidth / 2  + x);
            endYKreis = (int) (rectWidth / 2 + y);

            bomb++;
            if (bomb <= 5) {
                canvas.drawBitmap(bombe, startXKreis, endYKreis, new Paint());
            } else {

                if (bomb <= 10) {
                    canvas.drawBitmap(bombe3, startXKreis, endYKreis, new Paint());
                } else {
                    canvas.drawBitmap(bombe2, startXKreis, endYKreis, new Paint());
                }

                if (bomb >= 15) bomb = 0;
            }


        }
    }


    private void showWrongMessage(Canvas canvas) {
        // Fades "No way" over 3 s from startTime: after 1500 ms procent is 0.5 and alpha is 127.
        long acTime = System.currentTimeMillis();
        if (acTime - startTime <= 3000) {
            long time = acTime - startTime;
            float procent = (float) time / 3000f;
            int alpha = (int) ((255 - (255 * procent)));


            Paint textPaint = new Paint();
            textPaint.setColor(Color.YELLOW);
            textPaint.setAlpha(alpha);
            textPaint.setAntiAlias(true);
            int size = canvas.getHeight() / 6;
            textPaint.setTextSize(size);
            // The text size is a sixth of the height, and the text starts one text size left of
            // centre.
            canvas.drawText("No way", canvas.getWidth() / 2 - size, canvas.getHeight() / 2, textPaint);
        }

    }



    /**
     * draws the direction arrows of the fields
     *
     * @param yTarget the target index
     * @param xTarget the target index
     * @param canvas  the cancas to draw
     */
    private void showDirections(Canvas canvas, int yTarget, int xTarget) {
        // Directions are indexed by row, then column, matching the loops below.
        ArrayList<ArrayList<Direction>> directions = PuzzleCreator
                .getInstance().getLabyrinthDirections();

        Paint dirPaint = new Paint();
        dirPaint.setColor(Color.YELLOW);
        dirPaint.setAntiAlias(true);

        // Each arrow is drawn max+1 times, shifted 1 px each time, to thicken it. Canvases under
        // 400 px high get thinner arrows and wider heads.
        int max = 2;
        int delta = 5;
        if (canvas.getHeight() < 400) {
            max = 1;
            delta = 3;
        }
        for (int y = 0; y < directions.size(); y++) {
            for (int x = 0; x < directions.get(y).size(); x++) {

                dirPaint.setColor(Color.YELLOW);

                // if a position
                if (directions.get(y).get(x) != Direction.NULL) {

                    // The target cell is drawn green. drawNextEvent passes each cell the mouse has
                    // passed, and -1 marks no target.
                    if (y == yTarget && x == xTarget) {
                        dirPaint.setColor(Color.GREEN);
                    }
                    // Corners of the cell's inner area, a square of 0.75 of a tile from the cell
                    // origin. A small arrow is drawn at each of its four corners.
                    int startX2 = (int) (startX + weight2 * x + 0.25 * weight2) + 1;
                    int endX2 = (int) ((int) (startX + weight2 * x + 0.25 * weight2)
                            + weight2 * 0.75);

                    int startY2 = (int) (heightLala + weight2 * y + 0.75
                            * weight2);
                    int endY2 = (int) (heightLala + weight2 * y + 0.75
                            * weight2 + weight2 * 0.75);

                    ArrayList<Position> pos = new ArrayList<Position>();
                    Position p1 = new Position();
                    p1.setX(startX2);
                    p1.setY(startY2);
                    pos.add(p1);

                    Position p2 = new Position();
                    p2.setX(endX2);
                    p2.setY(startY2);
                    pos.add(p2);

                    Position p3 = new Position();
                    p3.setX(startX2);
                    p3.setY(endY2);
                    pos.add(p3);

                    Position p4 = new Position();
                    p4.setX(endX2);
                    p4.setY(endY2);
                    pos.add(p4);


                    for (int index = 0; index < 4; index++) {
                        // Each small arrow is a quarter tile long.
                        int length = rectWidth / 4;

                        // DOWN is a vertical shaft plus two strokes from points halfway down its
                        // sides to the lower tip.
                        if (directions.get(y).get(x) == Direction.DOWN) {
                            for (int l = 0; l <= max; l++) {
                                int startX = pos.get(index).getX() + l
                                        + length / 2;
                                canvas.drawLine(startX, pos.get(
                                                index).getY(), startX, pos
                                                .get(index).getY() + length,
                                        dirPaint);
                                canvas.drawLine(startX - length / delta, pos.get(
                                                index).getY() + length / 2, startX, pos
                                                .get(index).getY() + length,
                                        dirPaint);
                                canvas.drawLine(length / delta + startX, pos.get(
                                                index).getY() + length / 2, startX,
                                        pos.get(index).getY() + length, dirPaint);
                            }
                        }
                        // UP is the same shaft, with both head strokes meeting at the top.
                        if (directions.get(y).get(x) == Direction.UP) {
                            for (int l = 0; l <= max; l++) {
                                int startX = pos.get(index).getX() + l
                                        + length / 2;
                                canvas.drawLine(startX,
                                        pos.get(index).getY(), startX,
                                        pos.get(index).getY() + length,
                                        dirPaint);
                                canvas.drawLine(startX,
                                        pos.get(index).getY(), startX
                                                - length / delta,
                                        pos.get(index).getY() + length
                                                / 2, dirPaint);
                                canvas.drawLine(length / delta
                                                + startX,
                                        pos.get(index).getY() + length
                                                / 2,
                                        startX, pos.get(index).getY(),
                                        dirPaint);
                            }
                        }
                        // RIGHT is a horizontal shaft, with head strokes starting a third of the
                        // way along and meeting at the right end.
                        if (directions.get(y).get(x) == Direction.RIGHT) {
                            for (int l = 0; l <= max; l++) {
                                int startY = pos.get(index).getY() + l
                                        + length / 2;
                                canvas.drawLine(
                                        pos.get(index).getX(),
                                        startY,
                                        pos.get(index).getX() + length,
                                        startY, dirPaint);
                                canvas.drawLine(pos.get(index).getX()
                                                + length / 3, startY - length
                                                / 3,
                                        pos.get(index).getX() + length,
                                        startY, dirPaint);
                                canvas.drawLine(pos.get(index).getX()
                                                + length / 3,
                                        length / 3 + startY,
                                        pos.get(index).getX() + length,
                                        startY, dirPaint);
                            }
                        }
                        // LEFT is the same shaft, with the head strokes meeting at the left end.
                        if (directions.get(y).get(x) == Direction.LEFT) {
                            for (int l = 0; l <= max; l++) {
                                int startY = pos.get(index).getY() + l
                                        + length / 2;
                                canvas.drawLine(
                                        pos.get(index).getX(),
                                        startY,
                                        pos.get(index).getX() + length,
                                        startY, dirPaint);
                                canvas.drawLine(pos.get(index).getX()
                                                + length / 3, startY - length
                                                / 3, pos.get(index).getX(),
                                        startY, dirPaint);
                                canvas.drawLine(pos.get(index).getX()
                                                + length / 3,
                                        length / 3 + startY,
                                        pos.get(index).getX(), startY,
                                        dirPaint);
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * shows fruits
     *
     * @param canvas
     */
    private void showFruits(Canvas canvas) {
        // Fruit images are centred in their cells with the same offsets as cheese and bombs.
        List<Position> f = PuzzleCreator.getInstance().getMyFruits();
        for (Position p : f) {
            float x = startX + p.getX() * rectWidth + 0.25f * rectWidth
                    - kaese.getWidth() / 2;
            float y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth
                    - kaese.getWidth() / 2;


            int startXKreis = (int) (rectWidth / 2  + x);
            int endYKreis = (int) (rectWidth / 2  + y);

            canvas.drawBitmap(fruit, startXKreis, endYKreis, new Paint());

        }
    }


    /**
     * shows the cheeses with their numbers
     *
     * @param canvas
     */
    private void showCheese(Canvas canvas) {
        // Cheese stations are numbered 1, 2 and on, in list order. The cheese on the last cell
        // gets the next number after them.
        List<Position> f = PuzzleCreator.getInstance().getMyYelloStations();
        int i = 0;
        for (Position p : f) {
            float x = startX + p.getX() * rectWidth + 0.25f * rectWidth
                    - kaese.getWidth() / 2;
            float y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth
                    - kaese.getWidth() / 2;

            int startXKreis = (int) (rectWidth / 2  + x);
            int endYKreis = (int) (rectWidth / 2  + y);

            // Before a solve the list is empty, and every cheese is drawn whole.
            if (allCheesesStats.size() == 0) {
                canvas.drawBitmap(kaese, startXKreis, endYKreis, new Paint());
                int xNumber = kaese.getWidth() / 2 + startXKreis - n0black.getWidth() / 2;
                int yNUmber = kaese.getWidth() / 2 + endYKreis - n0black.getWidth() / 2;
                showBlackNumbers(xNumber, yNUmber, i + 1, canvas);
            } else {
                // Fading state written by drawNextEvent. A value of 2 draws the whole cheese with
                // its number, values between 1.2 and 2 the half-eaten image, values between 0.3
                // and 1.2 the eaten-away image, and anything else nothing. The list needs an entry
                // for each station, which examination provides.
                float index = allCheesesStats.get(i).floatValue();
                if (index == 2.0f) {
                    canvas.drawBitmap(kaese, startXKreis, endYKreis, new Paint());
                    int xNumber = kaese.getWidth() / 2 + startXKreis - n0black.getWidth() / 2;
                    int yNUmber = kaese.getWidth() / 2 + endYKreis - n0black.getWidth() / 2;
                    showBlackNumbers(xNumber, yNUmber, i + 1, canvas);
                }
                if (index > 1.2 && index < 2.0f) {
                    canvas.drawBitmap(kaesehalbweg, startXKreis, endYKreis, new Paint());
                }
                if (index > 0.3 && index < 1.2) {
                    canvas.drawBitmap(kaeseweg, startXKreis, endYKreis, new Paint());
                }
            }
            i++;
        }

        // the cheese at the last field
        float x = startX + (PuzzleCreator.getInstance().getNumberHor() - 1) * rectWidth
                + 0.25f * rectWidth - kaese.getWidth() / 2;
        float y = (PuzzleCreator.getInstance().getNumberVer() - 1) * rectWidth + heightLala
                + 0.75f * rectWidth - kaese.getWidth() / 2;
        int startXKreis = (int) (rectWidth / 2  + x);
        int endYKreis = (int) (rectWidth / 2  + y);
        canvas.drawBitmap(kaese, startXKreis, endYKreis, new Paint());
        int xNumber = kaese.getWidth() / 2 + startXKreis - n0black.getWidth() / 2;
        int yNUmber = kaese.getWidth() / 2 + endYKreis - n0black.getWidth() / 2;
        // Numbered one past the stations: with 8 stations it shows 9, and with 9 or more
        // showBlackNumbers draws no digit.
        showBlackNumbers(xNumber, yNUmber, f.size() + 1, canvas);
    }


    /**
     * draws a black number from 1 to 9, other numbers are not drawn
     */
    private void showBlackNumbers(int xNumber, int yNUmber, int number, Canvas canvas) {
        switch (number) {
            case 1:
                canvas.drawBitmap(n1black, xNumber, yNUmber, colorBlack);
                break;
            case 2:
                canvas.drawBitmap(n2black, xNumber, yNUmber, colorBlack);
                break;
            case 3:
                canvas.drawBitmap(n3black, xNumber, yNUmber, colorBlack);
                break;
            case 4:
                canvas.drawBitmap(n4black, xNumber, yNUmber, colorBlack);
                break;
            case 5:
                canvas.drawBitmap(n5black, xNumber, yNUmber, colorBlack);
                break;
            case 6:
                canvas.drawBitmap(n6black, xNumber, yNUmber, colorBlack);
                break;
            case 7:
                canvas.drawBitmap(n7black, xNumber, yNUmber, colorBlack);
                break;
            case 8:
                canvas.drawBitmap(n8black, xNumber, yNUmber, colorBlack);
                break;
            case 9:
                canvas.drawBitmap(n9black, xNumber, yNUmber, colorBlack);
                break;
            default:
                break;
        }
    }


    /**
     * shows the yellows
     *
     * @param canvas
     */
    private void showYellow(Canvas canvas) {

        List<Position> f = PuzzleCreator.getInstance()
                .getMyYelloStations();
        Paint kk = new Paint();
        kk.setColor(Color.YELLOW);
        kk.setAntiAlias(true);
        // Dot radius is a quarter of 0.75 of the width over maxLength: a width of 1200 gives 90,
        // so the radius is 22 px.
        int weight = (int) (canvas.getWidth() * 0.75 / maxLength);

        for (Position p : f) {
            float x = startX + p.getX() * rectWidth + 0.25f * rectWidth;
            float y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth;

            int startXKreis = (int) (rectWidth / 2  + x);
            int endYKreis = (int) (rectWidth / 2  + y);
            canvas.drawCircle(startXKreis, endYKreis, weight / 4, kk);
        }


    }


    /**
     * collects the fields that border the area of walls reached from the
     * passed node
     *
     * @param start the node to start
     */
    private List<Position> generateAllRelevantFields(Position start) {
        // Searches breadth-first from start over fixed tiles, those with labyrinthMoving false. A
        // fixed neighbour is queued once, tracked in toLookSaveHistory. A movable neighbour is
        // added to the result, possibly more than once. The result holds every movable cell next
        // to start or to the fixed region touching it, and can include start itself.
        ArrayList<Position> result = new ArrayList<Position>();

        ArrayList<Position> toLook = new ArrayList<Position>();
        ArrayList<Position> toLookSaveHistory = new ArrayList<Position>();

        toLook.add(start);

        // Stops after a round that queues no new fixed cell. The history keeps any fixed cell from
        // being queued twice, so the loop ends.
        while (toLook.size() > 0) {
            ArrayList<Position> toLookSave = new ArrayList<Position>();
            for (int i = 0; i < toLook.size(); i++) {

                // if left field exists
                if (toLook.get(i).getX() > 0) {
                    Position p = new Position();
                    p.setX(toLook.get(i).getX() - 1);
                    p.setY(toLook.get(i).getY());

                    // if wall
                    if (!PuzzleCreator.getInstance().labyrinthMoving.get(
                            toLook.get(i).getY()).get(toLook.get(i).getX() - 1)) {

                        // if not in history

                        boolean con = false;
                        for (Position p2 : toLookSaveHistory) {
                            if (p2.getX() == p.getX() && p2.getY() == p.getY()) {
                                con = true;
                            }
                        }
                        if (!con) {
                            toLookSave.add(p);
                            toLookSaveHistory.add(p);
                        }

                        // end: if not in history
                    } else {
                        // no wall
                        result.add(p);
                    }
                    // end: if wall
                }
                // end: if left field exists

                // if right field exists
                if (toLook.get(i).getX() < PuzzleCreator.getInstance()
                        .getNumberHor() - 1) {
                    Position p = new Position();
                    p.setX(toLook.get(i).getX() + 1);
                    p.setY(toLook.get(i).getY());

                    // if wall
                    if (!PuzzleCreator.getInstance().labyrinthMoving.get(
                            toLook.get(i).getY()).get(toLook.get(i).getX() + 1)) {

                        // if not in history

                        boolean con = false;
                        for (Position p2 : toLookSaveHistory) {
                            if (p2.getX() == p.getX() && p2.getY() == p.getY()) {
                                con = true;
                            }
                        }
                        if (!con) {
                            toLookSave.add(p);
                            toLookSaveHistory.add(p);
                        }

                        // end: if not in history
                    } else {
                        // no wall
                        result.add(p);
                    }
                    // end: if wall
                }
                // end: if right field exists

                // if lower field exists
                if (toLook.get(i).getY() < PuzzleCreator.getInstance()
                        .getNumberVer() - 1) {
                    Position p = new Position();
                    p.setX(toLook.get(i).getX());
                    p.setY(toLook.get(i).getY() + 1);

                    // if wall
                    if (!PuzzleCreator.getInstance()
                            .labyrinthMoving.get(
                                    toLook.get(i).getY() + 1).get(
                                    toLook.get(i).getX())) {

                        // if not in history

                        boolean con = false;
                        for (Position p2 : toLookSaveHistory) {
                            if (p2.getX() == p.getX() && p2.getY() == p.getY()) {
                                con = true;
                            }
                        }
                        if (!con) {
                            toLookSave.add(p);
                            toLookSaveHistory.add(p);
                        }

                        // end: if not in history
                    } else {
                        // no wall
                        result.add(p);
                    }
                    // end: if wall
                }
                // end: if lower field exists

                // if upper field exists
                if (toLook.get(i).getY() > 0) {

                    Position p = new Position();
                    p.setX(toLook.get(i).getX());
                    p.setY(toLook.get(i).getY() - 1);

                    // if wall
                    if (!PuzzleCreator.getInstance()
                            .labyrinthMoving.get(
                                    toLook.get(i).getY() - 1).get(
                                    toLook.get(i).getX())) {

                        // if not in history

                        boolean con = false;
                        for (Position p2 : toLookSaveHistory) {
                            if (p2.getX() == p.getX() && p2.getY() == p.getY()) {
                                con = true;
                            }
                        }
                        if (!con) {
                            toLookSave.add(p);
                            toLookSaveHistory.add(p);
                        }

                        // end: if not in history
                    } else {
                        // no wall
                        result.add(p);
                    }
                    // end: if wall
                }
                // end: if upper field exists
            }
            // The next round looks only at the fixed cells found in this one.
            toLook.clear();
            toLook.addAll(toLookSave);
        }

        return result;
    }



    /**
     * show two points
     *
     * @param canvas the canvas to draw
     */
    private void showRect(Canvas canvas) {

        // Shows the current gesture: arrows around its first cell, gray over cells that cannot
        // take part in a swap with it, and a rectangle on each recorded cell, green when exactly
        // two remain.
        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.RED);
        rectPaint.setAlpha(70);
        // p is the same list object as myPositions, so the pruning below changes the gesture
        // itself, which the release handler then uses.
        List<Position> p = myPositions;

        // delete same
        for (int i = 0; i < p.size() - 1; i++) {
            // Drops a cell equal to the one after it; the index steps back so the new neighbour is
            // compared as well.
            if (p.get(i).getX() == p.get(i + 1).getX()
                    && p.get(i).getY() == p.get(i + 1).getY()) {
                p.remove(i + 1);
                i = i - 1;

            }
        }

        //delete positions in walls
        for (int i = 0; i < myPositions.size(); i++) {

            // Removes fixed cells, stepping back to check the entry that moved into place.
            int x = myPositions.get(i).getX();
            int y = myPositions.get(i).getY();

            if (!PuzzleCreator.getInstance().labyrinthMoving.get(y).get(x)) {
                myPositions.remove(i);
                i = i - 1;
            }

        }

        if (myPositions.size() > 0) {


            int x = myPositions.get(0).getX();
            int y = myPositions.get(0).getY();

            int height = weight2;

            // Arrow spots around the first cell: the right arrow just past its right edge, the
            // left arrow one arrow width before its left edge, the up arrow one arrow width above
            // it and the down arrow 1 px below it. The side arrows are centred vertically.
            float xCoorRight = startX
                    + (myPositions.get(0).getX() + 1) * weight2 + 0.25f
                    * weight2;

            float xCoorUP = startX + myPositions.get(0).getX() * weight2 + 0.25f
                    * weight2 + weight2 / 2 - arrowRight.getWidth() / 2;
            float xCoorLeft = startX + myPositions.get(0).getX() * weight2 + 0.25f
                    * weight2 - arrowRight.getWidth();
            float yCoorRight = myPositions.get(0).getY()*height + heightLala + 0.75f*height+ height/2 - arrowRight.getWidth()/2;
            float yCoorUP = myPositions.get(0).getY()*height + heightLala + 0.75f*height - arrowRight.getWidth();
            float yCoorDown = (myPositions.get(0).getY() + 1) * height
                    + heightLala + 0.75f * height + 1;



            // Arrows only point to neighbours inside the grid.
            if (x < PuzzleCreator.getInstance().getNumberHor() - 1) {
                canvas.drawBitmap(arrowRight, xCoorRight,
                        yCoorRight, rectPaint);
            }
            if (x > 0) {
                canvas.drawBitmap(arrowLeft, xCoorLeft,
                        yCoorRight, rectPaint);
            }
            if (y > 0) {
                canvas.drawBitmap(arrowUp, xCoorUP,
                        yCoorUP, rectPaint);
            }
            if (y < PuzzleCreator.getInstance().getNumberVer() - 1) {
                canvas.drawBitmap(arrowDown, xCoorUP,
                        yCoorDown, rectPaint);
            }


            // Cells outside this set are grayed, showing which cells a swap with the first cell
            // can reach.
            List<Position> allF = generateAllRelevantFields(myPositions
                    .get(0));

            rectPaint.setColor(Color.GRAY);
            rectPaint.setAlpha(120);
            // show all non relevant
            for (int y1 = 0; y1 < PuzzleCreator.getInstance().getNumberVer(); y1++) {
                for (int x1 = 0; x1 < PuzzleCreator.getInstance().getNumberHor(); x1++) {
                    boolean contain = false;

                    for (Position pCurrent : allF) {
                        if (pCurrent.getX() == x1 && pCurrent.getY() == y1) {
                            contain = true;
                            break;
                        }
                    }

                    if (!contain) {
                        // mark
                        int x2 = (int) (startX + weight2 * x1 + 0.25f * weight2);
                        int y2 = (int) (y1 * height + heightLala + 0.75f * height);
                        canvas.drawRect(x2, y2, rectWidth + x2, rectWidth
                                + y2, rectPaint);
                    }
                }
            }

        }


        // Exactly two cells means a swap is ready, shown in green instead of red.
        if (myPositions.size() == 2) {
            rectPaint.setColor(Color.GREEN);
            rectPaint.setAlpha(90);
        }

        for (int i = 0; i < myPositions.size(); i++) {
            int height = weight2;
            float x = startX + myPositions.get(i).getX() * weight2 + 0.25f
                    * weight2;

            float y = myPositions.get(i).getY()*height + heightLala + 0.75f*height;

            canvas.drawRect(x, y, x + rectWidth, y + rectWidth, rectPaint);
        }

    }


    /**
     * showe a rectangle for each position
     *
     * @param canvas
     * @param p
     * @param color  the color the rectangle shows
     * @param mouse  if true a mouse shows
     * @param trans  passed on to drawAMouse
     */
    private void showRect(Canvas canvas, List<Position> p, int color,
                          boolean mouse, boolean trans) {
        Paint rectPaint = new Paint();
        rectPaint.setColor(color);

        //delete same
        for (int i = 0; i < p.size() - 1; i++) {
            if (p.get(i).getX() == p.get(i + 1).getX()
                    && p.get(i).getY() == p.get(i + 1).getY()) {
                p.remove(i + 1);
                i = i - 1;

            }
        }

        rectPaint.setAlpha(70);

        // gray rectangles pulse between alpha 70 and 150
        if (Color.GRAY == color) {
            // Each gray call moves the pulse by 0.25, so one sweep from 150 to 70 takes 320 calls.
            // drawAllRectangle calls this once per fixed cell each time it draws, so more fixed
            // cells make the pulse faster.
            rectPaint.setAlpha((int) grayTrans);
            if (grayt) {
                grayTrans = (float) (grayTrans - 0.25);
            }
            if (!grayt) {
                grayTrans = (float) (grayTrans + 0.25);
            }
            if (grayTrans < 70) {
                grayt = false;
            }
            if (grayTrans > 150) {
                grayt = true;
            }

        }

        for (int i = 0; i < p.size(); i++) {

            // Non-gray fills use a faint alpha of 30, gray ones the pulse value. The outline below
            // switches to 254.
            if (Color.GRAY != color) {
                rectPaint.setAlpha(30);
            } else {
                rectPaint.setAlpha((int) grayTrans);
            }
            // x, y, xWodth and yHigH are the cell's edges, a quarter tile right of and three
            // quarters of a tile below the grid origin.
            float x = startX + p.get(i).getX() * rectWidth + 0.25f * rectWidth;
            float xWodth = startX + p.get(i).getX() * rectWidth + 0.25f
                    * rectWidth + rectWidth;

            float y = p.get(i).getY() * rectWidth + heightLala + 0.75f * rectWidth;
            float yHigH = p.get(i).getY() * rectWidth + heightLala + 0.75f
                    * rectWidth + rectWidth;

            canvas.drawRect(startX + p.get(i).getX() * rectWidth + 0.25f
                            * rectWidth, p.get(i).getY() * rectWidth + heightLala + 0.75f
                            * rectWidth, startX + p.get(i).getX() * rectWidth + 0.25f
                            * rectWidth + rectWidth, p.get(i).getY() * rectWidth + heightLala + 0.75f
                            * rectWidth + rectWidth,
                    rectPaint);

            // show mouse
            if (mouse && i == p.size() - 1) {
                // draw mouse
                int weight = (int) (canvas.getWidth() * 0.75 / maxLength);
                int mouseRectWidth = (canvas.getHeight() - button.getHeight() - 20)
                        / PuzzleCreator.getInstance().getNumberVer();

                int startX2 = (int) (rectWidth / 2 + x);
                int startY2 = (int) (rectWidth / 2 + y);

                // The mouse goes on the last listed cell only, semi-transparent when trans is set.
                drawAMouse(p.get(i).getX(), p.get(i).getY(), weight / 6, canvas, trans);

            }

            // Outline at near-full alpha, three lines thick, each pass 1 px higher than the one
            // before.
            rectPaint.setAlpha(254);
            rectPaint.setAntiAlias(true);

            for (int ii = 0; ii < 3; ii++) {
                canvas.drawLine(x, y - ii, xWodth, y - ii,
                        rectPaint);
                canvas.drawLine(x, yHigH - ii, xWodth, yHigH
                        - ii, rectPaint);
                canvas.drawLine(xWodth, y - ii, xWodth, yHigH
                        - ii, rectPaint);
                canvas.drawLine(x, y - ii, x, yHigH - ii,
                        rectPaint);

                float heightRec = (yHigH - y) / 4;

                for (int iii = 0; iii < 3; iii++) {


                }

            }


        }

    }


/**
 * Paints the replay's yellow trail through entries 0 to p.size()-2 of p. For each one it chooses,
 * from the tile Type and the cells before and after, which arms of the tile to fill. A cell spans
 * X to X+rectWidth and Y to Y+rectWidth. Horizontal arms fill the middle third in y and vertical
 * arms the middle third in x, so the arms of neighbouring cells meet. The last entry only serves
 * as a successor.
 */
private void showRect2(Canvas canvas,
		List<Position> p, int color,boolean mouse,boolean trans) {
	
		Paint m2 = new Paint();
		m2.setColor(color);
		
		int i;
		// drop consecutive duplicate positions
		for ( i = 0; i<p.size()-1;i++) {
			// Removes consecutive repeats from the caller's list before neighbours are looked up
			// by index.
			if (p.get(i).getX() == p.get(i+1).getX() &&
					p.get(i).getY() == p.get(i+1).getY()) {
				p.remove(i+1);
				i--;
			}
		}
		m2.setAlpha(70);
		if (Color.GRAY == color) {
			
			m2.setAlpha((int) grayTrans);
			
			// let the gray path pulse between 70 and 150 alpha
			if (grayt) {

				grayTrans -= 0.25;
			}
			if (!grayt) {

				grayTrans += 0.25;
			}
			if (grayTrans<70) {
				grayt = false;
			}
			if (grayTrans>150) {
				grayt = true;
			}
			
		}
		
		// Stops one short of the end, so p.get(i+1) always exists.
		for ( i = 0; i<p.size()-1;i++) {

			if (Color.GRAY != color) {
				m2.setAlpha(30);
			}
			float X;
			float Y;
			
			float XHigH;
			float YHigH;
				Y = ((p.get(i).getY()*rectWidth) + heightLala) +
					(0.75F*rectWidth);
			
			X = (startX + (p.get(i).getX()*rectWidth) +
					(0.25F*rectWidth));
			XHigH = X + rectWidth;
			YHigH = Y + rectWidth;
			

			Paint yellow = new Paint();
			yellow.setColor(Color.YELLOW);
			
			// Tile type at the cell, read row first from PuzzleCreator.labyrinth.
			Type fuehler = PuzzleCreator.getInstance().labyrinth
					.get(p.get(i).getY()).get(p.get(i).getX());
			
			
			// A straight horizontal tile gets one band across its full width.
			if ((fuehler == Type.GERADE_HOT)) {
				float linksLinks = startX + (p.get(i).getX()*rectWidth);
				float linksRecht = linksLinks + (0.25F*rectWidth);
				float linksOben =  (p.get(i).getY()*rectWidth) + heightLala +
						(0.75F*rectWidth);
				float linksUnten = linksOben + (0.33333334F*rectWidth);
				float rechtsLinks  = startX + (p.get(i).getX()*rectWidth) +
						(0.25F*rectWidth);
				float rechtsRechts = rechtsLinks + (rectWidth);
				float rechtsOben =  (p.get(i).getY()*rectWidth) + heightLala +
						(0.75F*rectWidth);
				float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
				canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
				
			}
			// A straight vertical tile gets one band over its full height.
			if ((fuehler == Type.GERADE_VER)) {
				float linksLinks = startX + (p.get(i).getX()*rectWidth) +(0.25F*rectWidth);
				float linksRecht = linksLinks + (0.33333334F*rectWidth);
				float linksOben =  (p.get(i).getY()*rectWidth) + heightLala;
				float linksUnten = linksOben + (0.75F*rectWidth);
				float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
				float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
				float rechtsOben =  (p.get(i).getY()*rectWidth) + heightLala +(0.75F*rectWidth);
				float rechtsUnten = rechtsOben + (rectWidth);
				canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
				
			}
			
				if (fuehler == Type.KREUZUNG) {
				
					// A crossing at the start is filled over its full height when the next cell is
					// in the same column, otherwise with its right and upper arms.
					if (i == 0) {
						int yDifferenz = 
								p.get(i).getY()-p.get(i+1).getY();
						int xDifferenz =  p.get(i).getX()-p.get(i+1).getX() ;
					
						if (xDifferenz == 0) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth) + heightLala;
							float linksUnten = linksOben + (0.75F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						} else {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
							
							float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
							float dlinksOben =  (p.get(i).getY()*rectWidth) + heightLala;
							float dlinksUnten = dlinksOben + (0.75F*rectWidth);
							float drechtsLinks  = startX + (p.get(i).getX()*rectWidth) + (0.25F*rectWidth);
							float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
							float drechtsOben =  (p.get(i).getY()*rectWidth) + heightLala +(0.75F*rectWidth);
							float drechtsUnten = drechtsOben + (0.50F*rectWidth);
							canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
						}
					}

					// Inside the path, a crossing is filled from the previous and next cells: the
					// same column gives the vertical band and the same row the horizontal one.
					// Otherwise the branches below combine a side arm with an upper or a lower
					// arm.
					if (i > 0 && i < p.size()-1) {
						int yDifferenz = 
								p.get(i-1).getY()-p.get(i+1).getY();
						int xDifferenz =  p.get(i-1).getX()-p.get(i+1).getX();

						if (xDifferenz == 0) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth) + (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
							float linksUnten = linksOben + (0.75F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						}
						if (yDifferenz == 0 ) {
							if (xDifferenz != 0) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth);
							float linksRecht = linksLinks + (0.25F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
							}
						} else if (xDifferenz != 0) {
							
							if (p.get(i-1).getY() == p.get(i).getY() &&
									p.get(i-1).getY() > p.get(i+1).getY()) {
								if (p.get(i-1).getX() == p.get(i).getX() &&
										p.get(i-1).getX() > p.get(i+1).getX()) {
									float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float linksRecht = linksLinks + (0.33333334F*rectWidth);
									float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float linksUnten = linksOben + (0.33333334F*rectWidth);
									float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float rechtsRechts = rechtsLinks + (rectWidth);
									float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
									canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									
									float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
									float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
									float dlinksUnten = dlinksOben + (0.75F*rectWidth);
									float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
									float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float drechtsUnten = drechtsOben + (0.50F*rectWidth);
									canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
								}
							}
							// Entered from above, or from the left or right with the next cell at or
							// above this row. The upper arm is always drawn, and the signs of the
							// differences choose the side arm.
							if (p.get(i-1).getY() < p.get(i).getY() ||
									(p.get(i-1).getY() == p.get(i).getY() &&
									p.get(i-1).getX() != p.get(i).getX() &&
									p.get(i-1).getY() >= p.get(i+1).getY())) {
								if (i > 0 && i < p.size()-1) {
									if (yDifferenz == 0 ) {
										float linksLinks = startX + (p.get(i).getX()*rectWidth);
										float linksRecht = linksLinks + (0.25F*rectWidth);
										float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									} else if (yDifferenz < 0) {
										// The previous cell lies in a higher row than the next
										// (yDifferenz < 0): the upper arm is joined by the left
										// arm when the previous cell is right of the next,
										// otherwise by the right arm.
										if (xDifferenz > 0) {
											float linksLinks = startX + (p.get(i).getX()*rectWidth);
											float linksRecht = linksLinks + (0.25F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
											float dlinksUnten = dlinksOben + (0.75F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (0.50F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										} else {
											float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float linksRecht = linksLinks + (0.33333334F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
											float dlinksUnten = dlinksOben + (0.75F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (0.50F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										}
									} else {
										// The previous cell lies in a lower row than the next: the
										// upper arm goes with the left arm when xDifferenz < 0,
										// otherwise with the right arm.
										if (xDifferenz < 0 ) {
											float linksLinks = startX + (p.get(i).getX()*rectWidth);
											float linksRecht = linksLinks + (0.25F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
											float dlinksUnten = dlinksOben + (0.75F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (0.50F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										} else {
											float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float linksRecht = linksLinks + (0.33333334F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
											float dlinksUnten = dlinksOben + (0.75F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (0.50F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										}
									}
								}
								
								if (i == 0) {
									float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float linksRecht = linksLinks + (0.33333334F*rectWidth);
									float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float linksUnten = linksOben + (0.33333334F*rectWidth);
									float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float rechtsRechts = rechtsLinks + (rectWidth);
									float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
									canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									
									float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
									float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
									float dlinksUnten = dlinksOben + (0.75F*rectWidth);
									float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
									float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float drechtsUnten = drechtsOben + (0.50F*rectWidth);
									canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
								}
								
								if (i == p.size()-1) {
									if (p.get(i).getY() == p.get(i-1).getY()) {
										float linksLinks = startX + (p.get(i)
												.getX()*rectWidth)+ (0.25F*rectWidth);
										float linksRecht = linksLinks + (0.33333334F*rectWidth);
										float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									} else {
										float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float linksRecht = linksLinks + (0.33333334F*rectWidth);
										float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
										
										float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
										float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
										float dlinksUnten = dlinksOben + (0.75F*rectWidth);
										float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
										float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float drechtsUnten = drechtsOben + (0.50F*rectWidth);
										canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
									}

								}
								
							} else if (p.get(i-1).getY() > p.get(i).getY() ||
									(p.get(i-1).getY() == p.get(i).getY() &&
									p.get(i-1).getX() != p.get(i).getX() &&
									p.get(i-1).getY() <= p.get(i+1).getY())) {
								// Entered from below, or from the left or right with the next cell
								// at or below this row. The lower arm is always drawn, and the side
								// arm comes from the signs.
								if (i > 0 && i < p.size()-1) {
									if (yDifferenz == 0 ) {
										float linksLinks = startX + (p.get(i).getX()*rectWidth);
										float linksRecht = linksLinks + (0.25F*rectWidth);
										float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									} else if (yDifferenz < 0) {
										// With the lower arm and yDifferenz < 0, the left arm goes
										// with xDifferenz < 0, otherwise the right arm does.
										if (xDifferenz < 0) {
											float linksLinks = 
													startX + (p.get(i).getX()*rectWidth);
											
											float linksRecht = linksLinks + (0.25F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float dlinksUnten = dlinksOben + (0.50F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (1.00F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										} else {
											float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float linksRecht = linksLinks + (0.33333334F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float dlinksUnten = dlinksOben + (0.50F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (1.00F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										}
									} else {
										// With yDifferenz > 0, the left arm goes with xDifferenz >
										// 0, otherwise the right arm does, each together with the
										// lower arm.
										if (xDifferenz > 0 ) {
											float linksLinks = startX + (p.get(i).getX()*rectWidth);
											float linksRecht = linksLinks + (0.25F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float dlinksUnten = dlinksOben + (0.50F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (1.00F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										} else {
											float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float linksRecht = linksLinks + (0.33333334F*rectWidth);
											float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float linksUnten = linksOben + (0.33333334F*rectWidth);
											
											float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float rechtsRechts = rechtsLinks + (rectWidth);
											float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
											canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
											float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
											float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float dlinksUnten = dlinksOben + (0.50F*rectWidth);
											float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
											float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
											float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
											float drechtsUnten = drechtsOben + (1.00F*rectWidth);
											canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										}
									}
	
								}
								
								if (i == 0) {
									if (p.get(i).getY() == p.get(i+1).getY()) {
										float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float linksRecht = linksLinks + (0.33333334F*rectWidth);
										float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
									} else {
										float linksLinks = 
												(startX + (p.get(i).getX() * rectWidth));
										
										float linksRecht = linksLinks + (0.25F*rectWidth);
										float linksOben =  ((p.get(i).getY()*rectWidth)+ heightLala) +
												(0.75F*rectWidth);
										float linksUnten = linksOben + (0.33333334F*rectWidth);
										float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
										float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
										canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
										
										float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
										float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float dlinksUnten = dlinksOben + (0.50F*rectWidth);
										float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
										float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
										float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
										float drechtsUnten = drechtsOben + (1.00F*rectWidth);
										canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
										
									}
								}
								
				
								if (i == p.size()-1 && p.get(i).getY() == p.get(i-1).getY()) {
									float linksLinks = startX + (p.get(i)
											.getX()*rectWidth)+ (0.25F*rectWidth);
									float linksRecht = linksLinks + (0.33333334F*rectWidth);
									float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float linksUnten = linksOben + (0.33333334F*rectWidth);
									float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
									float rechtsRechts = rechtsLinks + (rectWidth);
									float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
									float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
									canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								}
								
							}
						}

					}
				}

				// Upper-left corner: at the start only its left arm, elsewhere its left and upper
				// arms.
				if (fuehler == Type.LINKE_OBERE_ECKE) {
					
					if (i == 0) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
					}else {
						float linksLinks = startX +  (p.get(i).getX()*rectWidth);
						float linksRecht = linksLinks + (0.25F*rectWidth);
						float linksOben =  ((p.get(i).getY()*rectWidth) + heightLala) +(0.75F*rectWidth);
						float linksUnten = linksOben + (0.33333334F*rectWidth);
						float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
						float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
						canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
					 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
						float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
						float dlinksUnten = dlinksOben + (0.75F*rectWidth);
						float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
						float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float drechtsUnten = drechtsOben + (0.50F*rectWidth);
						canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
					}

				}
				
				// Lower-left corner: at the start only its lower arm, elsewhere its left and lower
				// arms.
				if (fuehler == Type.LINKE_UNTERE_ECKE) {
					
					if (i == 0) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.50F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (1.00F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
					}else {
						float linksLinks = startX + (p.get(i).getX()*rectWidth);
						float linksRecht = linksLinks + (0.25F*rectWidth);
						float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float linksUnten = linksOben + (0.33333334F*rectWidth);
						float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
						float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
						canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						
						float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
					 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
						float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float dlinksUnten = dlinksOben + (0.50F*rectWidth);
						float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
						float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float drechtsUnten = drechtsOben + (1.00F*rectWidth);
						canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
					}

				}
				
				// Upper-right corner: at the start only its right arm, elsewhere its right and
				// upper arms.
				if (fuehler == Type.RECHTE_OBERE_ECKE) {
					
					if (i == 0) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
					} else {
						float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float linksRecht = linksLinks + (0.33333334F*rectWidth);
						float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float linksUnten = linksOben + (0.33333334F*rectWidth);
						float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float rechtsRechts = rechtsLinks + (rectWidth);
						float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
						canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						
						float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
					 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
						float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
						float dlinksUnten = dlinksOben + (0.75F*rectWidth);
						float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
						float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float drechtsUnten = drechtsOben + (0.50F*rectWidth);
						canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
					}

				}
				
				// Lower-right corner: at the start the right arm if the next cell shares its row,
				// otherwise the lower arm; elsewhere its right and lower arms.
				if (fuehler == Type.RECHTE_UNTERE_ECKE) {
					
					if (i == 0) {
						if (p.get(i).getY() == p.get(i+1).getY()) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						} else {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.50F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (1.00F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						}
					} else {
						float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float linksRecht = linksLinks + (0.33333334F*rectWidth);
						float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float linksUnten = linksOben + (0.33333334F*rectWidth);
						float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float rechtsRechts = rechtsLinks + (rectWidth);
						float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
						canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
					 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
						float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float dlinksUnten = dlinksOben + (0.50F*rectWidth);
						float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
						float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float drechtsUnten = drechtsOben + (1.00F*rectWidth);
						canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
					}

				}
				
				// T tile open upwards. Inside the path, a shared row gives the horizontal band;
				// otherwise the upper arm is drawn with a left or right arm picked by the signs of
				// the differences. At the start it gets its right and upper arms.
				if (fuehler == Type.T_OBEN) {
				
					if (i > 0 && i < p.size()-1) {
						int yDifferenz = 
								p.get(i-1).getY()-p.get(i+1).getY();
						int xDifferenz =  p.get(i-1).getX()-p.get(i+1).getX();

						if (yDifferenz == 0 ) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
					
						} else if (yDifferenz < 0) {
							if (xDifferenz > 0 ) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
								float dlinksUnten = dlinksOben + (0.75F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (0.50F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							} else {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
								float dlinksUnten = dlinksOben + (0.75F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (0.50F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							}
						} else {
							if (xDifferenz < 0) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
								float dlinksUnten = dlinksOben + (0.75F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (0.50F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							} else {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
								float dlinksUnten = dlinksOben + (0.75F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (0.50F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							}
						}

					}
					
					if (i == 0) {
						float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float linksRecht = linksLinks + (0.33333334F*rectWidth);
						float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float linksUnten = linksOben + (0.33333334F*rectWidth);
						float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float rechtsRechts = rechtsLinks + (rectWidth);
						float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
						canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						
						float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
					 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
						float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
						float dlinksUnten = dlinksOben + (0.75F*rectWidth);
						float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
						float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
						float drechtsUnten = drechtsOben + (0.50F*rectWidth);
						canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
					}
					
	
					if (i == p.size()-1) {
						if (p.size() > 1) {
						if (p.get(i).getY() == p.get(i-1).getY()) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						} else {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
							
							float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
							float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala;
							float dlinksUnten = dlinksOben + (0.75F*rectWidth);
							float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
							float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float drechtsUnten = drechtsOben + (0.50F*rectWidth);
							canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
						}
						}

					}
				
				}
				
				
				// T tile open downwards, mirroring the upper T with the lower arm. At the start it
				// gets the right arm if the next cell shares its row, otherwise its left and lower
				// arms.
				if (fuehler == Type.T_UNTEN) {
					
				
					if (i > 0 && i < p.size()-1) {
						int yDifferenz = 
								p.get(i-1).getY()-p.get(i+1).getY();
						int xDifferenz =  p.get(i-1).getX()-p.get(i+1).getX();

						if (yDifferenz == 0 ) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth);
							float linksRecht = linksLinks + (0.25F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
					
						} else if (yDifferenz < 0) {
							if (xDifferenz < 0) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float dlinksUnten = dlinksOben + (0.50F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (1.00F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							} else {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float dlinksUnten = dlinksOben + (0.50F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (1.00F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							}
						} else {
							if (xDifferenz > 0 ) {
								float linksLinks = startX + (p.get(i).getX()*rectWidth);
								float linksRecht = linksLinks + (0.25F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float dlinksUnten = dlinksOben + (0.50F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (1.00F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							} else {
								float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float linksRecht = linksLinks + (0.33333334F*rectWidth);
								float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float linksUnten = linksOben + (0.33333334F*rectWidth);
								
								float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float rechtsRechts = rechtsLinks + (rectWidth);
								float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
								canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
								float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
								float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float dlinksUnten = dlinksOben + (0.50F*rectWidth);
								float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
								float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
								float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
								float drechtsUnten = drechtsOben + (1.00F*rectWidth);
								canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
							}
						}

					}
					
					if (i == 0) {
						if (p.get(i).getY() == p.get(i+1).getY()) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						} else {
							float linksLinks = startX + (p.get(i).getX()*rectWidth);
							float linksRecht = linksLinks + (0.25F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (0.66666670F*rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
							float XlinksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
						 	float XlinksRecht = XlinksLinks + (0.33333334F*rectWidth);
							float dlinksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float dlinksUnten = dlinksOben + (0.50F*rectWidth);
							float drechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float drechtsRechts = drechtsLinks + (0.66666670F*rectWidth);
							float drechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float drechtsUnten = drechtsOben + (1.00F*rectWidth);
							canvas.drawRect(XlinksRecht, dlinksUnten, drechtsRechts, drechtsUnten, yellow);
						}
					}
					
	
					if (i == p.size()-1 && p.size() > 1) {
						
						if (p.get(i).getY() == p.get(i-1).getY()) {
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
						}

					}
				
				}
			
			
			// The mouse sits on entry p.size()-2, the last one the loop reaches, so it trails the
			// newest entry, which only serves as the successor.
			if (mouse && (i == p.size()-2) ) {
				
				int distance = (int) ((canvas.getWidth()*0.75)/maxLength);
			
				int aktuVer =
						(canvas.getHeight() - button.getHeight()
								- 20)
								/ PuzzleCreator.getInstance()
										.getNumberVer();
				
				int x = (int) (rectWidth/2 + X);
				int y = (int) (rectWidth/2 + Y);

				drawAMouse(p.get(i).getX(), 
						p.get(i).getY(), 
						distance/6, canvas,
						trans);
				
			}
			m2.setAlpha(254);
			
			m2.setAntiAlias(true);
			
			for (int z = 0; z<3;z++) {
				float shredHight = (YHigH - Y) / 4.0F;
				for (int zahl = 0; zahl<3;zahl++) {
				}
			}
			
		}

}


	/**
	 * Draws a one-pixel outline of a rectWidth square at (x, y), in the Paint's default black with
	 * alpha 0xFE. It is used for the cell borders on level 1.
	 */
	public void drawBorder(int x, int y, Canvas canvas) {
		float xWodth = (this.rectWidth + x);
		float yHigH = (this.rectWidth + y);

		Paint mPaint = new Paint();
		mPaint.setAlpha(0xFE);
		mPaint.setAntiAlias(true);

		for (int i = 0; i < 1; i++) { 
			canvas.drawLine(x, y - i, xWodth, y - i, mPaint);
			canvas.drawLine(x, yHigH - i, xWodth, yHigH - i, mPaint);
			canvas.drawLine(xWodth - i, y, xWodth - i, yHigH, mPaint);
			canvas.drawLine(x - i, y, x - i, yHigH, mPaint);
			float steps1 = (yHigH - y) / 4f;

			for (int j = 0; j < 3; j++) {
			}
		}
	}


	public void drawAllRectangle(Canvas canvas) {
		// Draws the board. It first copies weight2 into rectWidth and sets startX, which the touch
		// tests and other draw methods rely on, so it must run before them on each frame. It then
		// draws the tiles, gray over fixed cells, a frame from level 2 on, borders on level 1 and
		// stars on the path once the budget is used up, and finally the start mouse, fruits,
		// cheese and bombs.
		Paint paint = new Paint();
		paint.setTextSize(20 * getResources().getDisplayMetrics().density);

		int height = (canvas.getHeight() - button.getHeight() - 20)
				/ PuzzleCreator.getInstance().getNumberVer();
		height = weight2;
		rectWidth = height;
		// The grid's left edge sits at a fixed fraction of the canvas width.
		startX = (int) (0.022735346358792187 * canvas.getWidth());

		paint.setColor(Color.WHITE);

		paint.setTextSize(rectWidth * 0.8f);
		paint.setAntiAlias(true);

		Paint mPaint = new Paint();

		paint.setColor(Color.BLACK);

		// Frame corners, 5 px outside the grid on every side.
		int startX1 = (int) (startX + weight2 * 0 + (0.25)* weight2) - 5;
		int stratY1 = (int) (heightLala + rectWidth * 0 + (0.75 * rectWidth)) - 5;
		int z1 = (int) (startX + PuzzleCreator.getInstance().getNumberHor()
				* weight2 + (0.25 * rectWidth)) + 5;
		int h1 = (int) (heightLala + PuzzleCreator.getInstance().getNumberVer()
				* rectWidth + (0.75 * rectWidth)) + 5;

		int myLala = (int) (startX + weight2
				* 0 + (0.25* weight2))
				+ (int) (((int) (startX + weight2 * 1 + (0.25* weight2)) - (int) (startX
						+ weight2 * 0 + (0.00* weight2))) / 2f);
		int myNada = stratY1 + 5 +(int) (((int) (heightLala + rectWidth * 1 + (0.75 * rectWidth)) - (int) (heightLala
				+ rectWidth * 0 + (0.75 * rectWidth))) / 2f);

		int myLala2 = (int) (startX + (PuzzleCreator.getInstance()
				.getNumberHor() - 1)
				* weight2 + (0.25 * rectWidth))
				+ (int) (((int) (startX + weight2 * 1 + (0.25 * rectWidth)) - (int) (startX
						+ weight2 * 0 + (0.00 * rectWidth))) / 2f);

		int myNada2 = (int) (heightLala
				+ (PuzzleCreator.getInstance().getNumberVer() - 1) * rectWidth
				+ (0.75 * rectWidth) - 5d
				+ 5 + (int) (((int) (heightLala + rectWidth * 1 + (0.75 * rectWidth)) - (int) (heightLala
				+ rectWidth * 0 + (0.75 * rectWidth))) / 2f));

		if (level > 1) {
			canvas.drawLine(startX1, stratY1, z1, stratY1, mPaint);
			canvas.drawLine(startX1, h1, z1, h1, mPaint);
			canvas.drawLine(startX1, stratY1, startX1, h1, mPaint);
			canvas.drawLine(z1, stratY1, z1, h1, mPaint);
		}
		
		Paint mPaint3 = new Paint();
		mPaint3.setAntiAlias(true);
		mPaint3.setColor(Color.RED);
		boolean berechnung = false;
		// Once the budget is used up, the solution path is revealed with stars.
		if(currentStepCount >= maxStepCount) {
			berechnung = true;
		}
		for (int j = 0; j < PuzzleCreator.getInstance().getNumberVer(); j++) {

			for (int i = 0; i < PuzzleCreator.getInstance().getNumberHor(); i++) {
				paint.setTextSize(20 * getResources().getDisplayMetrics().density);
				PuzzleCreator.getInstance().getNumber(i, j);

				// Cell origin, a quarter tile right of startX and three quarters of a tile below
				// heightLala.
				int x = (int) (startX + i * weight2 + (0.25 * weight2));
				int y = (int) (heightLala + j * rectWidth + (0.75 * rectWidth));

				int alpha = alphaValue;
				paint.setAlpha(alpha);

					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.GERADE_HOT) {
						canvas.drawBitmap(geradeHor, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.GERADE_VER) {
						canvas.drawBitmap(geradeVer, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.KREUZUNG) {
						canvas.drawBitmap(kreuzung, x, y, paint);
					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.LINKE_OBERE_ECKE) {
						canvas.drawBitmap(linkeObereEcke, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.LINKE_UNTERE_ECKE) {

						canvas.drawBitmap(linkeUntereEcke, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.RECHTE_OBERE_ECKE) {

						canvas.drawBitmap(rechteObereEcke, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.RECHTE_UNTERE_ECKE) {

						canvas.drawBitmap(rechteUntereEcke, x, y, paint);
					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.T_OBEN) {

						canvas.drawBitmap(toben, x, y, paint);

					}
					if (PuzzleCreator.getInstance().getNumber(i, j) == Type.T_UNTEN) {

						canvas.drawBitmap(tunten, x, y, paint);

					}
					if(berechnung) {
						// Every cell of the solution's path gets a star.
						for(Node n: PuzzleCreator.getInstance().myPath) {
							if(n.getX() == i && n.getY() == j) {
								canvas.drawText("*",
								(tunten.getHeight()/2+ x),
									(tunten.getHeight()/2 + y) , paint);
							}
						}
					}
					// Fixed tiles get a pulsing gray overlay.
					if (PuzzleCreator.getInstance().labyrinthMoving.get(j).get(
							i) == false) {
						List<Position> lala0 = new ArrayList<Position>();
						Position lala3 = new Position();
						lala3.setX(i);
						lala3.setY(j);
						lala0.add(lala3);
						// graue Background des Vorgegebnen Puzzles
						showRect(canvas, lala0, Color.GRAY, false, false);
					}
				
					// Cell borders only on level 1; from level 2 on, the outer frame is drawn
					// instead.
					if (level < 2) {
					drawBorder(x, y, canvas);
				}
			}

		}

		// Start Spielfiguren
		if (showStartMouse == true) {
			// Start mouse at cell (0,0).
			drawAMouse(0, 0, weight2 / 6, canvas, false);
		}
		mPaint3.setColor(0xFFFFFF00);
		showFruits(canvas);
		showCheese(canvas);
		showBombs(canvas);

	}


	public void drawAllMissingRectangles(Canvas canvas) {
		// Pads the board out to 13 columns and 6 rows with faint white cells. Those are the
		// largest width prepaeNext allows and the most rows it sets, so the area up to that size
		// is always covered.
		for (int j = 0; j < PuzzleCreator.getInstance().getNumberVer(); j++) {

			for (int i = PuzzleCreator.getInstance().getNumberHor(); i < 13; i++) {
				List<Position> lala0 = new ArrayList<Position>();
				Position lala3 = new Position();
				lala3.setX(i);
				lala3.setY(j);
				lala0.add(lala3);
				showRect(canvas, lala0, Color.WHITE, false, false);
			}
		}
		for (int j = PuzzleCreator.getInstance().getNumberVer(); j < 6; j++) {

			for (int i = 0; i < 13; i++) {

				List<Position> lala0 = new ArrayList<Position>();
				Position lala3 = new Position();
				lala3.setX(i);
				lala3.setY(j);
				lala0.add(lala3);
				showRect(canvas, lala0, Color.WHITE, false, false);
			}
		}
	}


	
	public void drawAllRectangle(Canvas canvas, int height2, int w) {
		// Draws one row of twelve cells labelled 0 to 11, starting one cell left of a quarter of
		// the width. j starts at height2/w and the loop runs once, so the row's top is height2.
		// With height2 200 and w 50, j is 4 and the row spans y 200 to 250.
		Paint paint = new Paint();
		paint.setTextSize(10 * getResources().getDisplayMetrics().density);

		int rectWidth = w;
		float alpha = (float) height2 / w;
		int startX = (int) (0.25 * canvas.getWidth());

		paint.setColor(Color.BLACK);

		paint.setAntiAlias(true);
		float lala2 = alpha;

			for (float j = lala2; j < 1 + alpha; j++) {

				for (int i = -1; i < 11; i++) {
					canvas.drawLine(0 + startX + (i * rectWidth), rectWidth * j,
							rectWidth + startX + (i * rectWidth),
							rectWidth * j, paint);
					canvas.drawLine(0 + startX + (i * rectWidth),
							rectWidth * (j + 1), rectWidth + startX
									+ (i * rectWidth), rectWidth * (j + 1),
							paint);

					canvas.drawLine(rectWidth + startX + (i * rectWidth),
							rectWidth * j, rectWidth + startX + (i * rectWidth),
							rectWidth * (j + 1), paint);
					canvas.drawLine(rectWidth + startX + (i * rectWidth),
							rectWidth * j, rectWidth + startX + (i * rectWidth),
							rectWidth * (j + 1), paint);
					canvas.drawLine(0 + startX + (i * rectWidth), rectWidth * j,
							0 + startX + (i * rectWidth), rectWidth * (j + 1),
							paint);

					int x = (int) (0 + startX + (i * rectWidth)
							+ (0.25 * rectWidth));
					int y = (int) (rectWidth * j + (0.75 * rectWidth));
					canvas.drawText("" + (i + 1), x, +y, paint);
				}
			}
	}


	private boolean doExamination() {
		// Prunes repeats and fixed cells from the gesture, then swaps if exactly two cells remain.
		// Returns whether a swap happened.
		boolean taten = false;
		new ArrayList<Position>();
		removeForbiddenPositions();
		return swapTiles(taten);
	}


	private void removeForbiddenPositions() {
		// Drops an entry equal to its successor, or one lying on a fixed tile (labyrinthMoving
		// false). The i-- recheck keeps the index on the entry that slid into place; after a fixed
		// tile, the entry before it is compared with its new neighbour too. The last entry is only
		// compared, never checked for being fixed, so swapTiles checks both entries again.
		for (int i = 0; i < myPositions.size() - 1; i++) {
			if (myPositions.get(i).equals(myPositions.get(i + 1))) {
				myPositions.remove(i + 1);
				i--;
			} else if (PuzzleCreator.getInstance().labyrinthMoving
					.get(myPositions.get(i).getY())
					.get(myPositions.get(i).getX()) == false) {
				myPositions.remove(i);
				i = Math.max(i - 2, -1);
			}
		}
	}


	private boolean swapTiles(boolean taten) {
		// Swaps the two recorded cells if both are movable. Order matters: the arrow is built from
		// the positions before PuzzleCreator swaps them, then the step is counted, and only then
		// does examination check for a solve. When no swap happens, the passed value is returned
		// unchanged.
		if (myPositions.size() == 2) {
			boolean okay = true;
			for (Position p : myPositions) {
				if (PuzzleCreator.getInstance().labyrinthMoving.get(
						p.getY()).get(p.getX()) == false) {
					okay = false;
				}
			}
			if (okay == true) {
				taten = true;
				Context mContext = getContext();
				AudioManager audioManager = (AudioManager) mContext
						.getSystemService(Context.AUDIO_SERVICE);

				// play sound
				float actualVolume = (float) audioManager
						.getStreamVolume(AudioManager.STREAM_MUSIC);
				float maxVolume = (float) audioManager
						.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
				// The volume is the stream's share of its maximum: level 7 of 15 plays at about
				// 0.47.
				float volume = actualVolume / maxVolume;

				if (soundID3 != -1 && isSoundEnabled) {
					soundPool.play(soundID3, volume, volume, 1, 0, 1f);
				}
				// Built from the two cells' order, so the arrow points from the first touched cell
				// to the second.
				arrowControl = activateShowingArrow(myPositions.get(0), myPositions.get(1));
				PuzzleCreator.getInstance().swap(
						myPositions.get(0), myPositions.get(1));
				currentStepCount++;
				examination();
			}
			return taten;
		}

		return taten;
	}


	private void showArrows(Canvas canvas) {
		arrowControl.draw(canvas);
	}


	private ArrowControl activateShowingArrow(Position myPos2, Position nachPos) {
		// Builds the swap arrow. It is sized like the preview, points from myPos2 toward nachPos,
		// and is placed one arrow width from the centre of myPos2's cell in that direction.
		ArrowControl arrowControl = new ArrowControl(this);
		arrowControl.scaleArrows(getWidthOfBigArrow());

		// Top-left corner of myPos2's cell on screen, a quarter tile right of and three quarters
		// of a tile below the grid origin.
		int startPX = (int) (startX
				+ myPos2.getX() * weight2
				+ (0.25 * weight2));
		int startPY = (int) (heightLala + myPos2.getY()
				* weight2 + (0.75 * weight2));
		
		int delta1 = myPos2.getY() - nachPos.getY();
		int delta2 =  myPos2.getX() - nachPos.getX();
		determineDirectionOfArrow(arrowControl, delta1, delta2);
		Direction directionOfExchange = arrowControl.getDirectionOfExchange();
		Position resultPosition = calculateNewPosition(new Position(startPX, startPY), weight2,
				arrowControl.getWidthOfAnArrow(), directionOfExchange);
		arrowControl.setXOfArrow(resultPosition.getX());
		arrowControl.setYOfArrow(resultPosition.getY());
		arrowControl.setShowArrow(true);
		return arrowControl;
	}


	private void determineDirectionOfArrow(ArrowControl arrowControl, int delta1,
			int delta2) {
		// Sets the direction from the cell differences, first minus second. Both nonzero gives
		// NULL. A negative x difference gives RIGHT and a positive one LEFT; a negative y
		// difference gives DOWN and a positive one UP. Both zero sets nothing. For example, from
		// (2,1) to (2,2) delta1 is -1, so the direction is DOWN.
		if ((delta1 != 0) && (delta2 != 0)) {
			arrowControl.setDirectionOfExchange(Direction.NULL);
		} else {
			if (delta2 != 0) {
				if (delta2 < 0) {
					arrowControl.setDirectionOfExchange(Direction.RIGHT);
				} else {
					arrowControl.setDirectionOfExchange(Direction.LEFT);
				}
			}
			if (delta1!= 0) {
				if (delta1< 0) {
					arrowControl.setDirectionOfExchange(Direction.DOWN);
				} else {
					arrowControl.setDirectionOfExchange(Direction.UP);
				}
			}
		}
	}


	/**
	 * returns the new position of the upper left corner
	 */
	private Position calculateNewPosition(Position mouse,
			final int widthOfTile, int widthOfArrow, Direction directionOfExchange) {
		Position result = new Position();
		// Centres the arrow inside the tile. With tile 100 and arrow 40, widthDif is 30, so a tile
		// origin (10,20) gives the middle (40,50). RIGHT then yields x = 80.
		int widthDif = (widthOfTile - widthOfArrow) / 2;
		int middlePointX = mouse.getX() + widthDif;
		int middlePointY = mouse.getY() + widthDif;
		int x = 0;
		int y = 0;
		// Any direction but the four leaves the result at (0,0).
		switch (directionOfExchange) {
		case RIGHT:
			x = middlePointX + widthOfArrow;
			y = middlePointY;
			break;
		case LEFT:
			x = middlePointX - widthOfArrow;
			y = middlePointY;
			break;
		case UP:
			x = middlePointX;
			y = middlePointY - widthOfArrow;
			break;
		case DOWN:
			x = middlePointX;
			y = middlePointY + widthOfArrow;
			break;
		default:
			break;
		}
		result.setX(x);
		result.setY(y);
		return result;
	}


	private void showRect(Canvas canvas, Match myMatch, Paint m2) {
		// Frames a Match with four strokes, each five lines thick, starting 5 px up and left of
		// it.
		for (int i = 0; i < 5; i++) {
			canvas.drawLine(myMatch.getX() - 5, myMatch.getY() - 5 - i,
					(myMatch.getX()) + myMatch.getWidth(), myMatch.getY() - 5
							- i, m2);
			canvas.drawLine(myMatch.getX() - 5, myMatch.getY() + myMatch.getHeight() + i, myMatch.getX()
					+ myMatch.getWidth(),
					myMatch.getY() + myMatch.getHeight() + i, m2);
			canvas.drawLine(myMatch.getX() - 5 - i, myMatch.getY() - 5, myMatch.getX() - 5 - i,
					(myMatch.getY()) + myMatch.getHeight(), m2);
			canvas.drawLine(myMatch.getX() + myMatch.getWidth() + i, myMatch.getY() - 5,
					myMatch.getX() + myMatch.getWidth() + i, myMatch.getY()
							+ myMatch.getHeight(), m2);
		}
	}

	
	private void drawProgression(Canvas canvas) {
		// Creates the red text paint on first use. onDraw calls this before it checks mTextPaint
		// itself.
		if(mTextPaint == null) {
			
			// Create our paint to use for drawing
			mTextPaint = new Paint();
			mTextPaint.setAntiAlias(true);
			mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
			mTextPaint.setColor(Color.RED);
		}
	}


	/**
	 * Chooses one screen per frame. On the very first frame it may start the help image. A pending
	 * level end starts the 6 s level screen. While a timed screen runs, it draws that screen and
	 * blocks normal touches. A solve starts the replay. Otherwise it draws the board, counters and
	 * icons. Once finish is set, nothing is drawn here.
	 */
	@Override
	public void onDraw(Canvas canvas) { 
		width = canvas.getWidth();
		// Advances the skip button's blink state on every frame.
		triggerButtonBlinking();
		if (showNoFruitMessage){
			showNoFruitMessage = false;
			showResultTime = System.currentTimeMillis();  
		}
		if (drawHelpWindow){  
			DBManager db = new DBManager(game);
	    	 
	    	// The help image is shown only while fewer than two time highscores exist. Its window
	    	// is 130 ms per path cell plus 10, so a path of 20 cells gives 2610 ms.
	    	if (db.getAllHighscoreByTime().size() < 2){
	    		time = System.currentTimeMillis();	 
	    	
	    		maxTime = ((PuzzleCreator.getInstance().myPath.size())*130) + 10;
	    		 
	    		drawHelpWindow = false;
	    		help1 = Bitmap.createScaledBitmap(help1, canvas.getWidth(), canvas.getHeight(), true);
	    		
	    		clickForTime = true; 
	    		indexToShow = 2;
	    	}
	    	// Cleared in both cases, so this decision is made only once.
	    	drawHelpWindow = false;
	    	
		} else if (showLevelFinish){
			numberOfPlayedSound = 0;
			maxTime = 6000; 
			time = System.currentTimeMillis();
			// drawNextLevel runs before showLevelFinish is cleared, so its first call still sees
			// the flag and stores the score.
			drawNextLevel(canvas); 
			showLevelFinish = false;
			startLevel = false;
			indexToShow = 1;
		} else{ 
			noClick = false;
			// Inside a timed window, normal touches are blocked and the screen named by
			// indexToShow is drawn.
			if (checkIfNormalStuffShouldNotBeVisible()){
				noClick = true;
				if (indexToShow == 0){
					drawNextEvent(canvas, (System.currentTimeMillis()-time)/maxTime);
				}   
				if (indexToShow == 1){
					drawNextLevel(canvas);
				}
				if (indexToShow == 2){
					drawHelpWindow(canvas);
				}
				// The last swap's arrow is hidden, so it does not show again on the next board.
				arrowControl.setShowArrow(false);
			}else if (startLevel){ 
				// A solve starts the replay: a 10 s window from now, drawn first at progress 0.
				time = System.currentTimeMillis();
				 
				maxTime = showTime;
				drawNextEvent(canvas, 0);
				startLevel = false;
				indexToShow = 0; 
			} else{ 

				if (finish){
    				System.out.println("ENDE!!!!!!!!");
    			}else{  
    				
    				if (run == false){ 
    					run = true;  
    					
    					init(canvas);
    				} 
    				long time2 = System.currentTimeMillis();
    				numberOfPlayedSound = 0;
    				// Seconds since the hint clock started. The hint alpha falls from 250 by 250/6
    				// per second, so it is 125 after 3 s and 0 at 6 s, and from 7 s on the hint is
    				// switched off for good.
    				int n = (int) (time2-time1)/1000;
    				
    				float factor = 250-(250/6f)*n;
        				
    				if (factor < 0){
    					factor= 0;	
    					showMessages = false;
    				}
    				
    				timeToPlay = n;
    				// Sound option 0 selects the background picture; any other value selects a
    				// plain colour.
    				if (op.getSound() == 0){
    					canvas.drawBitmap(pictureGame, 0, 0, m);   
    				}else{
    					canvas.drawColor(Color.argb(255, 228, 194, 170));	
    				}
  
    				Paint m = new Paint(); 
    				
    				m.setColor(Color.WHITE);
    				m.setAntiAlias(true); 
    				
    				drawProgression(canvas); 

    				int size = (int) ((canvas.getWidth()*0.75)/PuzzleCreator.getInstance().getNumberHor());
    				// heightLala offsets the grid so that row 0, which starts three quarters of a
    				// tile below it, lands at a fixed fraction of the canvas height.
    				int h = (int) (-0.75*(geradeHor.getHeight())) + (int) (0.0355029593812606 * canvas.getHeight()); 
    				  
    				heightLala = h;
    			 	
    				m.setAlpha(200);
    				// Must come first: it sets rectWidth and startX, which everything below and
    				// the touch handler use.
    				drawAllRectangle(canvas); 
    				
    				for (setOfNumbers p : myResolvedPositions){
    					showRect(canvas, p.getOneSet(), p.getMyColorAsInt(), false, false);
    				}
    			
    				int percentAge = (int) (((double)points/NUMBEROFLEVELPOINTS)*100);
    					
    				if (mTextPaint == null){
  			          mTextPaint = m;
  			          mTextPaint.setAntiAlias(true);
  			          // notice that text size is absolute, not relative to density
  			          float density = this.getResources().getDisplayMetrics().density;
  			          mTextPaint.setTextSize(12 * density);
  			          mTextPaint.setColor(Color.RED);
  			        }
  					
  					int distance = (canvas.getHeight()-buttonY)/3;
  					
  					float factor2 =  canvas.getHeight()/280.0f;
					if (factor2 > 1){
						factor2 = factor2*0.8f;		 
					}
  					
  					float x =  canvas.getWidth() * 0.6666667f;
					
  					// Keeps the row's y for the sound toggle's hit test.
  					fruitButtonY = buttonY;
  					canvas.drawBitmap(kaese, x, buttonY,  mTextPaint);
  					
  					String number = String.valueOf(wholePointsForScore);
  					
  					// Score digits to the right of the cheese icon.
  					showNumberAsImages(canvas, m, number, (int) (x+kaese.getWidth()),  buttonY, null);

  					this.m.setColor(Color.BLACK); 
  					  
  					if (buttonResolved){
  						Match myMatch = new Match();
  						myMatch.setX(buttonX);
  						myMatch.setY(buttonY); 
  						myMatch.setWidth(button.getWidth());
  						myMatch.setHeight(button.getHeight());
  						
  						Paint mal = m;
  						mal.setColor(Color.RED);
  							
  						showRect(canvas, myMatch, mal);
  					} 

  					// "Sorry, no fruit" shows for 2 s after showResultTime.
  					if (System.currentTimeMillis()-showResultTime < 2000){
  						showResultNumber(canvas, System.currentTimeMillis()-showResultTime);
  					}
  					
  					showWrongMessage(canvas);
  					
  					// Gesture feedback. showRect also prunes myPositions.
  					if (highlight){
  						showRect(canvas);
  					} 
  					drawAllMissingRectangles(canvas);
  					showDirections(canvas, -1, -1);
  					if (DataInterface.challangeMode){
  						drawRectangleLong(canvas, ( maxStepCount),  (currentStepCount), true);

  						// In challenge mode, once 70% of TIMETOPLAY has passed (420 of 600 s) and
  						// a fruit has been found, the fruit hint arrow is requested if none is
  						// running.
  						if (((float)n/TIMETOPLAY) > 0.70 && (foundFruits > 0) ){
  							if (arrowTime == 0){  
  								showArrowForFruit = true;
  							}
  						} 

  						// The counter row starts a sixth of the width from the left, minus two
  						// fruit widths.
  						int moves = (int) (canvas.getWidth() * 0.16666667f - fruit_small.getWidth()*2);

  						canvas.drawBitmap(click, moves, buttonY, m); 

  						int start = moves + 10 + click.getWidth();

  						String number2 = String.valueOf(currentStepCount);

  						// The counter is shown as current/max.
  						showNumberAsImages(canvas, m, number2, start,  buttonY, String.valueOf(maxStepCount));

  						// Budget used up: the game ends here, and the losing window is drawn
  						// instead of the rest of the board.
  						if (currentStepCount >= maxStepCount){
  							finish = true;    
  							drawLoosingWindow(canvas);
  							return;
  						}
  					}
    				if (finish == false){
    					if (showArrowForFruit){
    						// The hint lasts until three seconds from now.
    						arrowTime = n+3;
    						showArrowForFruit = false;
    					}
    					 
						int messagePositionX = (int)  (canvas.getWidth()*0.333333333333333 - fruit_small.getWidth()*2 - (messageRight.getWidth())*0.2);

						if (showMessages){
							message.setAlpha((int) factor);
							// The hint bubble sits 5% of the width from the right edge and 5% of
							// the height above the bottom row.
							canvas.drawBitmap(messageRight, (int) (canvas.getWidth() - (canvas.getWidth()*0.05 + messageRight.getWidth())), (int) (buttonY - (canvas.getHeight()*0.05 + messageRight.getHeight())), message);  
						}
    					
    					// The arrow shows while n is at most arrowTime - 1.5 and the time is not
    					// exactly used up. Requested at n 430, arrowTime is 433, so it shows at
    					// 430 and 431 and is gone from 432. An arrowTime of 0 keeps it hidden.
    					if (arrowTime-1.5 < n || (TIMETOPLAY-n == 0) ){
    					
    					}else{
    						canvas.drawBitmap(arrow, canvas.getWidth()*0.33333334f - fruit_small.getWidth()*2,  buttonY - fruit_small.getHeight() - 20, m);
    					}
    					
    					// Once its second passes, arrowTime goes back to 0, so a new hint can be
    					// requested.
    					if (arrowTime <= n){
    						arrowTime = 0;
    					}

    					if (isSoundEnabled){ 
	    					// Sound or mute icon at the same spot, which the touch toggle's hit
	    					// box is built around.
	    					canvas.drawBitmap(sound, (float) (  canvas.getWidth() - (sound.getWidth() + canvas.getWidth()*0.05)), buttonY, m); 							
    					}else{
	    					canvas.drawBitmap(soundMute, (float) (  canvas.getWidth() - (sound.getWidth() + canvas.getWidth()*0.05)), buttonY, m); 
    					}
    					
    					// The swap and preview arrows appear only on the plain board.
    					if (!checkIfNormalStuffShouldNotBeVisible()){ 
	    					showArrows(canvas);
	    					showMOveArrows(canvas);
    					}
    				}
    			}
			}
		}
	}


	private void showNumberAsImages(Canvas canvas, Paint m, String number,
			int x, int buttonY, String string) {
		// Draws number as digit images starting at x+10, one digit width apart. If string is
		// given, a slash follows one digit width after the last digit, and string's digits come
		// after the slash. With 20 px digits, x 100, number "7" and string "12": the 7 lands at
		// 110, the slash at 130, the 1 at 160 and the 2 at 180. Every character must be a digit,
		// since Integer.valueOf throws on anything else.
		int distance2 = 0; 
		
		for (int k = 0; k < 2; k++){
			
			String toRead = number;
			if (k == 0){
				toRead = number;	
			}else{
				if (string == null){
					return;
				}	
    			 
				toRead = string;
				int distance = x  + (number.length())*n0.getWidth()  + 10;
				
				canvas.drawBitmap(slash, distance, buttonY, m);
				distance2 = 10 + (number.length()+1)*(n0.getWidth());  
			}
			
			for (int i = 0; i < toRead.length(); i++){
				int distance = distance2+ x  + (n0.getWidth()*i)  + 10;
				String c = toRead.substring(i, i+1);
				int number2 = Integer.valueOf(c);
				
				switch(number2){
				case 0:
					canvas.drawBitmap(n0, distance,buttonY, m);
					break;
					
				case 1:
					canvas.drawBitmap(n1, distance,buttonY, m);
					break; 
					
				case 2:
					canvas.drawBitmap(n2, distance,buttonY, m);
					break;
					
				case 3:
					canvas.drawBitmap(n3, distance,buttonY, m);
					break;	
					
				case 4:
					canvas.drawBitmap(n4, distance,buttonY, m);
					break;
					
				case 5:
					canvas.drawBitmap(n5, distance,buttonY, m);
					break;
					
				case 6:
					canvas.drawBitmap(n6, distance,buttonY, m);
					break;
					
				case 7:
					canvas.drawBitmap(n7, distance,buttonY, m);
					break;
					
				case 8:
					canvas.drawBitmap(n8, distance,buttonY, m);
					break;
					
				case 9:
					canvas.drawBitmap(n9, distance,buttonY, m);
					break;	
				
				} 
			
			}}
	}



	private void triggerButtonBlinking() {
		// Flips showBlue once more than 2200 ms have passed since timeBlue. Resetting timeBlue to
		// 0 makes the next call start a new period.
		if (timeBlue == 0){
			timeBlue = System.currentTimeMillis();
		}
		if ((System.currentTimeMillis() - timeBlue) > 2200){
			if (showBlue){
				showBlue = false;
			}else{
				showBlue = true;
			}	
			timeBlue = 0;
		}
	}

	private void showMOveArrows(Canvas canvas) {
		if (moveControlArrow != null){
			moveControlArrow.draw(canvas, true);
		}
		
	}

	private boolean checkIfNormalStuffShouldNotBeVisible() {
		// The replay (indexToShow 0) stays until drawNextEvent or the skip button ends it, so that
		// a late frame after its window still starts the next round.
		return (  (   System.currentTimeMillis()-time < maxTime)) || (indexToShow == 0 && isItInAnimationMode());
	}

	private void showResultNumber(Canvas canvas, long currentTime) {

			Paint m = new Paint();
			m.setColor(Color.BLACK);
			m.setAntiAlias(true);
			
			// Alpha falls from 250 at 0 ms to 125 at 1000 ms and to 0 at 2000 ms.
			int alpha = (int) ((2000-currentTime)/8);
			m.setAlpha(alpha);
			m.setTextSize((float) (canvas.getHeight()/7)); 
			
			int x = (int) (canvas.getWidth()*0.37857145f - 15);
			float y = (float) (0.37396450719889807 * canvas.getHeight());
				
			canvas.drawText("Sorry, no fruit", x, y, m);
		
	}

	  
	public void drawHelpWindow(Canvas canvas){
		
		// Draws the help image over the whole canvas. The alternate flag flips on each call, and
		// both states draw the same image.
		if (!alternate){
			canvas.drawBitmap(help1, 0, 0, new Paint());
			alternate = true;
		}else{
			alternate = false;

			canvas.drawBitmap(help1, 0, 0, new Paint());
		}
	}

 
	public void drawNextEvent(Canvas canvas, double d) { 
		// Draws one replay frame at progress d, from 0 to 1. Past 0.97 it ends the replay and
		// prepares the next round. Otherwise it shows the path up to the cell reached, draws the
		// losing window if the mouse has passed a bomb, and collects fruit and fades cheese on the
		// passed cells. Cheese, bombs and the skip button are drawn in both cases.
		arrowTime = 0;
		showArrowForFruit = false;
		int n = PuzzleCreator.getInstance().myPath.size();

		// Time per path cell: a 10 s replay over 20 cells gives 500 ms.
		float deltaT = maxTime/PuzzleCreator.getInstance().myPath.size();

		if ((d > 0.97)){ 
			stopAnimationMode(); 
			prepaeNext(); 
		}else{  
			showStartMouse = false;
			 
			float factor =  canvas.getHeight()/280.0f;
			 
			if (bMapScaled == null){
				bMapScaled = Bitmap.createScaledBitmap(pictureGame, canvas.getWidth(), canvas.getHeight(), true);
			}
			canvas.drawBitmap(bMapScaled, 0, 0, null); 
			
			drawAllRectangle(canvas);
			ArrayList<Node> m = PuzzleCreator.getInstance().myPath;
			// Index reached: with d 0.5 and 10 cells, point is 5. It is capped at the last index
			// below.
			int point = (int) (d*(m.size()+1));
			 
			// A new index restarts the timer for cheese fading.
			if (  oldNumber == -1 || oldNumber != point){
				oldNumber = point;
				startXTime = System.currentTimeMillis();
			} 
			
			ArrayList<Position> p = new ArrayList<Position>();

			if (point >= m.size()){  
				point = m.size()-1;
			}
			for (int i = 0; i <= point; i++){ 
				
				Position pos = new Position();
				pos.setX(m.get(i).getX());
				pos.setY(m.get(i).getY());

				p.add(pos);
			} 

			// A single cell gets the second path cell added, so showRect2 has a successor. The
			// path needs at least two cells here.
			if (p.size() == 1){
				Position pos = new Position();
				pos.setX(m.get(1).getX());
				pos.setY(m.get(1).getY());
				p.add(pos); 
			}

			showRect2(canvas, p, Color.RED, true, false);
			// Drops the newest entry, so the checks below use only the cells before it.
			p.remove(p.size()-1);
			
			showDirections(canvas, -1, -1); 
			 
			// the losing window comes once, however many bombs the path hits
			bombs: for (int i = 0; i < PuzzleCreator.getInstance().getMyBombs().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyBombs().get(i);
				
				for (Position pos2 : p){
					
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){
						drawLoosingWindow(canvas);
						break bombs;
					} 
				}
			}
			
			// Fruit on a passed cell is removed from PuzzleCreator's list and counted, and the
			// index steps back after the removal.
			for (int i = 0; i < PuzzleCreator.getInstance().getMyFruits().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyFruits().get(i);
				
				for (Position pos2 : p){ 
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){ 
						PuzzleCreator.getInstance().getMyFruits().remove(i);
						i--;
						
						foundFruits++;
						break;
					} 
				}
			}
			
			for (int i = 0; i < PuzzleCreator.getInstance().getMyYelloStations().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyYelloStations().get(i);					

				for (Position pos2 : p){
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){ 
							// Cheese fading: position is 1.5 times (1 - elapsed/deltaT), so it
							// starts at 1.5 when the index is reached and falls with time. With
							// deltaT 500 it is 1.2 after 100 ms and 0.9 after 200 ms. At 0.5 or
							// below, reached after about 334 ms, the station and its state are
							// removed.
							float n1 = allCheesesStats.get(i);
							   
							   long now = System.currentTimeMillis();
							   long elapsedTime = now- startXTime;
							   float elapsedTimePercent = 1.0f - (elapsedTime/deltaT);
							   float position =  (float) ((1.5)* elapsedTimePercent);
							   
							   // Only the first third of the step, while position is above 0.9999,
							   // allows the eating sound. After that, the one-shot gate is armed
							   // again.
							   if (position > 0.9999){
								   playsound = true;
							   }else{
								   playsound = false;
								   numberOfPlayedSound = 0;
							   }
							   
							   if (position <= 0.50){
								   PuzzleCreator.getInstance().getMyYelloStations().remove(i);
								   allCheesesStats.remove(i);
								   i--; 
							   }else{
								   allCheesesStats.set(i, position);
							   }
							   
							   break;
					}  
				}

				// Plays the eating sound once per arming, at the stream's volume share.
				if (playsound && (numberOfPlayedSound == 0)){
					playsound = false;

					numberOfPlayedSound = 1;
					int maxVolume, curVolume;
					AudioManager audioManager = ((AudioManager) getContext()
							.getSystemService(Context.AUDIO_SERVICE));
					curVolume = audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					maxVolume = audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					float volume = (float) curVolume / maxVolume;
					if (soundID2 != -1) {
						if (isSoundEnabled ) {
							soundPool.play(soundID2, volume, volume, 1, 0, 1.0f);
						}
					}
				}
			}
			  
			// Direction arrows on the passed cells are drawn again, in green.
			for (Position pos2 : p){
				Direction direction = PuzzleCreator.getInstance().getLabyrinthDirections().get(pos2.getY()).get(pos2.getX());
				if (direction != Direction.NULL){
					showDirections(canvas, pos2.getY(), pos2.getX()); 
				} 
			}
		}     
		// Drawn in both cases, so after the replay ends, this frame already shows the new task's
		// cheese.
		showCheese(canvas); 
		showBombs(canvas);  
		showSkipButton(canvas);
	}

	private void showSkipButton(Canvas canvas) {
		 
		int calculateXCoordinateOfSkipButton = calculateXCoordinateOfSkipButton();
		
		if (!showBlue){
			canvas.drawBitmap(skipOrginial, calculateXCoordinateOfSkipButton, buttonY, colorBlack);
		}else{
			canvas.drawBitmap(skipHighlighted, calculateXCoordinateOfSkipButton, buttonY, colorBlack);
		}
	}

	private int calculateXCoordinateOfSkipButton() {
		// Centred using the width from the latest onDraw.
		int calculateXPositionOfButton = width/2 - (skipOrginial.getWidth()/2);
		
		return calculateXPositionOfButton;
	}


	/**
	 * Draws the next-level screen with the found fruits, the score and the level number.
	 * @param canvas
	 */
	public void drawNextLevel(Canvas canvas){


		// Ring radius is half of 0.55 of the height: 220 for a height of 800.
		int radius = ((int)(canvas.getHeight()*0.55))/2;

		Paint current = new Paint();

		if(allPiecesofTheCircles.size() == 0){
			// Built once, as four quarters of radius/piece-height pieces each. Each quarter starts
			// at a compass point and steps x by radius/n and y by one piece height, ending near
			// the next point, so together they form a diamond. With radius 220 and 16 px pieces,
			// each quarter has 13 pieces.
			int numberOfCheesePices = radius/kaeseSmall.getHeight();

			for(int y = 0; y < 4; y++){
				int delta = 0;
				int deltaY = 0;
				int baseY = 0;
				int baseX = 0;
				switch(y){
				case 0:
					baseY = canvas.getHeight()/2-radius;
					baseX = canvas.getWidth()/2;
					delta = 1;
					deltaY = 1;
					break;
				case 1:
					baseY = canvas.getHeight()/2;
					baseX = canvas.getWidth()/2+radius;
					delta = -1;
					deltaY = 1;
					break;

				case 2:
					baseY = canvas.getHeight()/2+radius;
					baseX = canvas.getWidth()/2;
					delta = -1;
					deltaY = -1;
					break;
				case 3:
					baseY = canvas.getHeight()/2;
					baseX = canvas.getWidth()/2-radius;
					delta = 1;
					deltaY = -1;
					break;
				}

				for(int i = 0; i < numberOfCheesePices; i++){
					int x = (int)(baseX + i*(((float)radius/numberOfCheesePices)*delta));
					int yC = baseY + kaeseSmall.getHeight()*i*deltaY;
					Position p = new Position(x,yC);
					allPiecesofTheCircles.add(p);
				}


			}

		}

		DBManager dbManager = new DBManager(game);
		// this screen is drawn on every frame for 6 s; its score is stored on the first only
		if (showLevelFinish)
			DataInterface.points = wholePointsForScore;

		// Stores a challenge-mode score once. level-1 is the level just finished, since prepaeNext
		// has already raised level. points is then set to -1, so later frames skip this block.
		if(DataInterface.points > 0 && DataInterface.challangeMode){
			dbManager.insertHighscoreByClick(DataInterface.playerName,DataInterface.points,DataInterface.playerDifficulty);
			dbManager.updateLevel(level-1,1);
			DataInterface.points = -1;
		}
		/**
		 * This code block gets the current volume this application has and the maximum the application can use. 
		 */
		Context context = getContext();
		Context cont = getContext();
		//here i get the system-music volume
		AudioManager audioManager = 
				(AudioManager) context.getSystemService(cont.AUDIO_SERVICE);

		//here i get the current volume for the music stream
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		//here i get the maximum volume for the music stream
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//here i calculate the volume-range for (float) 0.0 - 1.0
		float volume = actualVolume / maxVolume;

		// Applause plays once per level screen. The gate is set only when play returns a nonzero
		// stream id, so a failed play is tried again on the next frame.
		if (soundID != -1 && isSoundEnabled && (numberOfPlayedSound == 0) && soundPool != null) {//If sound is enabled
			if(soundPool.play(soundID,volume,volume,1,0,1.0f) != 0){//start sound
				numberOfPlayedSound = 1;

			}

		}


		if(bMapScaled == null){
			//Scale the game picture to the canvas once and reuse it
			bMapScaled = Bitmap.createScaledBitmap(pictureGame, canvas.getWidth(), canvas.getHeight(), true);
		}
		//Draw the scaled background
		canvas.drawBitmap(bMapScaled, 0, 0, null);

		for(int i = 0; i < level*3;i++){
			int x = (int)(Math.random()*canvas.getWidth());
			int y = (int)(Math.random()*canvas.getWidth());

		}


		// pr is the share of maxTime that has passed since time. For example, with maxTime 2000
		// and 500 ms gone, pr is 0.25.
		// pr stops at 1, for a frame late after the screen's maxTime.
		float pr = Math.min(1f, ((float)(System.currentTimeMillis()-time))/maxTime);


		// Ring pieces appear in proportion to the elapsed share: with 52 pieces and pr 0.5, 26 are
		// drawn.
		int amountOfCirclesCheesePices = (int)(allPiecesofTheCircles.size()*pr);

		// The level digit fades in, reaching alpha 250 at the end.
		int alpha = (int)(250*pr);
		Paint k = new Paint();
		k.setAlpha(alpha);

		Paint k2 = new Paint();
		k2.setColor(Color.WHITE);
		k2.setAlpha(40);
		// Three translucent white circles: the level ring in the middle, fruits on the left and
		// the score on the right.
		canvas.drawCircle((canvas.getWidth()/2), (canvas.getHeight()/2), radius+30, k2);

		canvas.drawCircle((canvas.getWidth()/4)-(radius/2)/2, canvas.getHeight()/2, (float)(radius/1.6), k2);
		canvas.drawBitmap(fruit, (canvas.getWidth()/4)-(radius/2)/2-fruit.getWidth()/2, canvas.getHeight()/2-fruit.getHeight()-levelLabel.getHeight()/2, current);
		String str = String.valueOf(foundFruits);
		showNumbers((canvas.getWidth()/4)-(radius/2)/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), canvas, str);
		canvas.drawCircle((canvas.getWidth())*0.75f+(radius/2)/2, canvas.getHeight()/2,(float)(radius/1.6), k2);
		canvas.drawBitmap(kaese, (canvas.getWidth())*0.75f+(radius/2)/2-fruit.getWidth()/2, canvas.getHeight()/2-fruit.getHeight()-levelLabel.getHeight()/2, current);
		str = String.valueOf(wholePointsForScore);
		// The score starts left of the right circle's centre by half a digit width per digit.
		showNumbers((int)((canvas.getWidth()*0.75f)+(radius/2)/2-(n1.getWidth()/2*str.length())), canvas.getHeight()/2-(n1.getHeight()/2), canvas, str);
		
		for(int i = 0; i < amountOfCirclesCheesePices; i++){
			canvas.drawBitmap(kaeseSmall, allPiecesofTheCircles.get(i).getX(), allPiecesofTheCircles.get(i).getY(), current);
		}
		canvas.drawBitmap(levelLabel, canvas.getWidth()/2-levelLabel.getWidth()/2, canvas.getHeight()/2-n1.getHeight()-levelLabel.getHeight()/2, current);

		//DRAW_LEVEL_IN_LEVEL_CIRCLE:START
		if(level == 1){
			// Only levels 1 to 5 have a digit here.
			canvas.drawBitmap(n1, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}

		if(level == 2){
			canvas.drawBitmap(n2, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}

		if(level == 3){
			canvas.drawBitmap(n3, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}
		if(level == 4){
			canvas.drawBitmap(n4, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}
		if(level == 5){
			canvas.drawBitmap(n5, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}//DRAW_LEVEL_IN_LEVEL_CIRCLE:END

		// Stores the current level in PuzzleCreator's public field.
		PuzzleCreator.getInstance().level = level;
	}


	/**
	 * Here everything is drawn needed for a loosing window. 
	 *@param canvas
	 **/
	public void drawLoosingWindow(Canvas canvas){
		// Clears the fruit hint, so none is pending after the game ends.
		arrowTime = 0.0f;
		showArrowForFruit = false;
		Paint m = new Paint();
		m.setColor(Color.RED);

		// Full-canvas background from init(Canvas), then the board and a translucent white veil on
		// top.
		canvas.drawBitmap(pictureGame, 0, 0, null);

		drawAllRectangle(canvas);
		m.setTextSize(20);
		m.setColor(Color.BLUE);
		m.setColor(Color.RED);

		m.setTextSize(40);
		Paint m2 = new Paint();
		m2.setColor(Color.WHITE);
		m2.setAlpha(200);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), m2);
		canvas.drawBitmap(lost, canvas.getWidth()/2-(lost.getWidth()/2), canvas.getHeight()/10, m);
		canvas.drawBitmap(lost2, canvas.getWidth()/2-(lost2.getWidth()/2), canvas.getHeight()/2-(lost2.getHeight()/2), m);

		m.setColor(Color.BLUE);
		m.setTextSize(25);
		// Each fruit found adds 1 round point and 100 score points.
		wholePoints += foundFruits;
		wholePointsForScore += (foundFruits*100);

		String str = String.valueOf(wholePointsForScore);
		for(int i = 0; i < str.length(); i++){
			// Digits are centred: x starts half the string's width left of centre, plus 10, and
			// moves one digit width per character.
			int x = (canvas.getWidth()/2)-(n0.getWidth()*str.length()/2)+(n0.getWidth()*i)+10;
			int y = canvas.getHeight()/2-n0.getWidth()/2;
			String str2 = str.substring(i,i+1);
			int index = Integer.valueOf(str2);
			switch(index){
			case 1:
				canvas.drawBitmap(n1, x, y, new Paint());
				break;
			case 2:
				canvas.drawBitmap(n2, x, y, new Paint());
				break;
			case 3:
				canvas.drawBitmap(n3, x, y, new Paint());
				break;
			case 4:
				canvas.drawBitmap(n4, x, y, new Paint());
				break;
			case 5:
				canvas.drawBitmap(n5, x, y, new Paint());
				break;
			case 6:
				canvas.drawBitmap(n6, x, y, new Paint());
				break;
			case 7:
				canvas.drawBitmap(n7, x, y, new Paint());
				break;
			case 8:
				canvas.drawBitmap(n8, x, y, new Paint());
				break;
			case 9:
				canvas.drawBitmap(n9, x, y, new Paint());
				break;
			case 0:
				canvas.drawBitmap(n0, x, y, new Paint());
				break;
			}

		}

		DataInterface.points = wholePointsForScore;
		// A loss is recorded with difficulty "EASY".
		DataInterface.playerDifficulty = "EASY";
		// Switches the drawing thread's run flag off through set_run(false).
		_thread.set_run(false);
		


		DBManager dbManager = new DBManager(game);
		// Only positive scores are stored and uploaded.
		if(DataInterface.points > 0){

			dbManager.insertHighscoreByClick(DataInterface.playerName,DataInterface.points,DataInterface.playerDifficulty);
			


			// point is captured when the thread object is created, before DataInterface.points is
			// reset to -1 below.
			DataInterface.uploadThread = new Thread(){
				private int point = DataInterface.points;
				public Gamepanel game2 = game;
				public Thread k = this;

				@Override
				public void run(){

					// the upload runs on this thread, as Android allows no network on the UI thread
					new Runnable(){

						@Override
						public void run() {
							// run() is called directly, so this body runs on the upload thread,
							// and no further thread is created.
							try{
								ConnectionThread = k;//adding the upload thread
								SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
								SoapObject request = new SoapObject("http://webservice.example", "insertAHighscore");
								PropertyInfo handy = new PropertyInfo();
								
								// Builds one highscore record and sets its crc to the record's
								// concatenated fields encrypted with Key.innerKey. The list is
								// then serialised to JSON and encrypted with Key.outerKey, and the
								// result is sent as the single string property "state".
								HighscoreDMO dmo = new HighscoreDMO();
								dmo.setId(10);
								dmo.setCountType();
								dmo.setHandyId(DataInterface.playerID);
				
								dmo.setGame("FindTheCheese");
					
								dmo.setPlayerName(DataInterface.playerName);
				
								dmo.setScore(point);
								
								String crc = CipherService.enCrypt(dmo.getConcanatedString(), Key.innerKey);
								dmo.setCrc(crc);
								List<HighscoreDMO> list = new ArrayList<HighscoreDMO>();
								list.add(dmo);
								String state = JSonParser.parseFromListToString(list);
								state = CipherService.enCrypt(state, Key.outerKey);
							   
								Logger.getAnonymousLogger().log(Level.INFO, "Upload: "+state);
								handy.setName("state");
								handy.setValue(state);
							   
								
								handy.setType(String.class);
							  
							   
								request.addProperty(handy);
								envelope.bodyOut = request;
							   
								HttpTransportSE androidHttpTransport = new HttpTransportSE(DataInterface.serverUrl("http://highscores.example:8080/HighscoreService2/services/HighscoreService"));
								 
								try {
									// Network or parse failures are printed, and the code still
									// inspects whatever response the envelope holds; a SoapFault
									// reply is printed field by field.
									androidHttpTransport.call("http://webservice.example/insertAHighscore", envelope);
								   
								} catch (IOException e) {
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									
									e.printStackTrace();
								}
								
								if(envelope.bodyIn != null) {
									System.out.println(String.valueOf(envelope.bodyIn.getClass()));
									if(envelope.bodyIn instanceof SoapFault) {
										SoapFault t = (SoapFault) envelope.bodyIn;
										System.out.println(t.faultactor);
										System.out.println(t.faultcode);
										System.out.println(t.faultstring);
										System.out.println(t.getMessage());                             
									}
								}
							}
							catch(Exception f){
								// Any other failure is printed, and the upload is not retried.
								f.printStackTrace();
							}

						}
						
					}.run();

				}
			};
			
			
			DataInterface.uploadThread.start();
			// Reset after start; the thread already holds its own copy of the score.
			DataInterface.points = -1;

		}
		// Finds the first stored entry with this player's name and the final score, and prints its
		// rank counted from 1.
		ArrayList<Highscore> all = dbManager.getAllHighscoreByClick();
		for(int i = 0; i < all.size();i++){
			// This takes the first entry for this player whose score equals the one just stored.
			// The shown rank counts from 1.
			if(all.get(i).getName().equals(DataInterface.playerName) && all.get(i).getScore() == wholePointsForScore){

				m.setTextSize(14);
				m.setColor(Color.WHITE);
				canvas.drawText("Your position is in the highscore: "+(i+1),canvas.getWidth()/6, (canvas.getHeight()/2)+60, m);
				break;
				
			}
		}
	}


	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}


	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// Starts the drawing thread. Thread.start throws if this thread object was started before,
		// as happens when the surface is created again. In that case the old thread is stopped and
		// joined, and a fresh one is started with the default wait.
		_thread.setRunning(true);
		_thread.setAll(holder,this);
		try{
			_thread.start();
		}
		catch(Exception h){
			_thread.setRunning(false);
			boolean retry = true;
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}
			_thread = new MyThread(holder,this);
			_thread.setRunning(true);
			_thread.setWait(speed);
			_thread.start();
		}

	}



	public Object onRetainNonConfigurationInstance () {
		return _thread;
	}


	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Stops the drawing thread and waits until it has ended, retrying the join after each
		// interruption.
		_thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}


	public void onSensorChanged(SensorEvent event){

		// Ignores readings unless options exist and shaking control is on. The accelerometer's x
		// is stored at most once every 10 ms, under the same lock as touch handling.
		if(options == null || !options.isControlByShaking()){
			return;
		}

		Sensor mySensor = event.sensor;

		if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];


			long curTime = System.currentTimeMillis();
			// only allow one update every 10ms.
			if ((curTime - lastUpdate) >= 10) {
				synchronized (_thread.getSurfaceHolder()) {
					lastX = x;
					lastUpdate = curTime;
				}
			}

		}

	}


	public void drawAMouse(int x,int y,int dimension2,Canvas canvas,boolean trans){

		// Draws the mouse centred in cell (x, y), at alpha 90 when trans is set. Its position
		// depends on rectWidth, startX and heightLala from the last board frame.
		Paint m2 = new Paint();

		m2.setColor(Color.BLACK);
		m2.setColor(Color.GRAY);
		m2.setAntiAlias(true);

		if(trans){
			m2.setAlpha(90);	
		}


		float xStart = startX + (rectWidth * x)+0.25f*rectWidth;
		float yStart = (rectWidth * y) + heightLala + 0.75f*rectWidth;
		xStart = xStart - maus.getWidth()/2;
		yStart = yStart - maus.getWidth()/2;

		//calculate the position where the image should be drawn
		
		int startXKreis = (int)(rectWidth/2 + xStart); 
		int endYKreis = (int)(rectWidth/2 + yStart);

		//I have a pic that looks like a mouse. This image displays the mouse
		canvas.drawBitmap(maus, startXKreis,endYKreis , m2);

	}

	
	@Override
	public void unbind(){
		// Drops the references to the large bitmaps and releases the sound pool.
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
		messageRight = null;
		if (soundPool != null)
			soundPool.release();
	}


	private void showNumbers(int xStart, int y, Canvas canvas,String str){
		// Draws str as digit images from xStart, each one digit width plus 1 px further along.
		// With 20 px digits, "305" lands at xStart, xStart+21 and xStart+42. Only digit characters
		// are accepted.
		for(int i = 0; i < str.length(); i++){
			int x = xStart + (n1.getWidth()*i)+(i*1);

			String str2 = str.substring(i,i+1);
			int index = Integer.valueOf(str2);
			switch(index){

			case 1:


				canvas.drawBitmap(n1, x, y, new Paint());
				break;
			case 2:


				canvas.drawBitmap(n2, x, y, new Paint());
				break;
			case 3:


				canvas.drawBitmap(n3, x, y, new Paint());
				break;
			case 4:


				canvas.drawBitmap(n4, x, y, new Paint());
				break;
			case 5:


				canvas.drawBitmap(n5, x, y, new Paint());
				break;
			case 6:


				canvas.drawBitmap(n6, x, y, new Paint());
				break;
			case 7:


				canvas.drawBitmap(n7, x, y, new Paint());
				break;
			case 8:


				canvas.drawBitmap(n8, x, y, new Paint());
				break;
			case 9:


				canvas.drawBitmap(n9, x, y, new Paint());
				break;
			case 0:


				canvas.drawBitmap(n0, x, y, new Paint());
				break;
			}
		}

	}

	
	@Override
	public void setGamePanel(Gamepanel game) {
		// Supplies the Gamepanel that every DBManager created here receives.
		this.game = game;
	}
}
