package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.R;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Game panel that maps touches onto puzzle grid tiles, infers swap pairs from the drag direction
 * and shows a direction arrow. It scales its bitmaps to the canvas once.
 */
public class PanelClicksMeasuring extends AbstractPanel implements
        SurfaceHolder.Callback, IPanel {

    public Gamepanel game;
    private long startTime;
    private boolean startLevel;
    private int alphaValue;
    private ArrayList<Float> allCheesesStats;
    private int wholePoints;
    private int lengthX;
    private int lengthY;
    private long startX;
    private int rectWidth;
    private boolean runX;
    private int x;
    private int y;
    boolean highlight;
    /**
     * Grid indices (column, row) of tiles hit during the current gesture.
     */
    private List<Position> myPositions;
    /**
     * Raw pixel coordinates of the current gesture; the first entry is the touch-down point.
     */
    private List<Position> absolutePositions = new ArrayList<>();
    private Paint lala;
    Bitmap pictureGame;
    Bitmap button;
    private Option op;
    private boolean clickForTime;
    private ArrowControl arrowControl;
    private ArrowControl moveControlArrow;
    private long time1;
    private boolean noClick;
    private boolean fruitsResolved;
    private boolean buttonResolved;
    private boolean isSoundEnabled;
    private int maxStepCount;
    private Bitmap sound;
    private Bitmap click;
    private Bitmap soundMute;
    private Bitmap skipOrginial;
    private Bitmap skipHighlighted;
    Bitmap kaesehalbweg;
    Bitmap kaeseweg;
    private Bitmap kreuzung;
    private Bitmap geradeHor;
    private Bitmap geradeVer;
    private Bitmap linkeObereEcke;
    private Bitmap linkeUntereEcke;
    private Bitmap rechteObereEcke;
    private Bitmap rechteUntereEcke;
    private Bitmap toben;
    private Bitmap tunten;
    private Bitmap fruit;
    private Bitmap fruit_small;
    private Bitmap kaese;
    private Bitmap bombe;
    private Bitmap bombe2;
    private Bitmap bombe3;
    private Bitmap maus;
    private Bitmap arrow;
    private Bitmap maus_small;
    private Bitmap play;
    private Bitmap play2;
    private Bitmap arrowUp;
    private Bitmap arrowDown;
    private Bitmap arrowRight;
    private Bitmap arrowLeft;
    private Bitmap n0;
    private Bitmap n1;
    private Bitmap n2;
    private Bitmap n3;
    private Bitmap n4;
    private Bitmap n5;
    private Bitmap n6;
    private Bitmap n7;
    private Bitmap n8;
    private Bitmap n9;
    private Bitmap slash;
    private Bitmap n0black;
    private Bitmap n1black;
    private Bitmap n2black;
    private Bitmap n3black;
    private Bitmap n4black;
    private Bitmap n5black;
    private Bitmap n6black;
    private Bitmap n7black;
    private Bitmap n8black;
    private Bitmap n9black;
    private Bitmap kaeseSmall;
    private long lastUpdate;
    /**
     * for sounds
     */
    protected SoundPool soundPool;
    protected int soundID;
    protected int soundID2;
    protected int soundID3;
    private int buttonX, buttonY;
    private int width;
    //How wide should all stuff be? How much pixels, to occupy 75% or something similar of display?
    int weight2;
    float maxTime;
    int heightLala;
    int fruitlala;



    /**
     * The step limit equals PuzzleCreator's summed distance of changed elements for the current
     * task.
     */
    private int calculateMaxAmountOfSteps() {
        int direct = PuzzleCreator.getInstance().getSumOfChangedElementDistance();
        return direct;
    }

    /**
     * When all sets are found, each yellow station gets a stat of 2, alpha resets to 255 and
     * startLevel is raised. Otherwise only the timer restarts.
     */
    private void examination() {
        if (PuzzleCreator.getInstance().foundAllSet()) {
            allCheesesStats.clear();
            for (Position position : PuzzleCreator.getInstance().getMyYelloStations()) {
                allCheesesStats.add(2 + 0f);
            }
            alphaValue = 255;
            startLevel = true;
        } else {

            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Locked on the surface holder so touch handling does not interleave with code holding the
        // same lock while these fields change.
        synchronized (_thread.getSurfaceHolder()) {

            // While noClick is set, only a touch-down is examined, and only as a possible tap on
            // the skip button.
            if (noClick == false) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The first touch-down while clickForTime is set ends the timed phase by
                    // zeroing maxTime, and only once.
                    if (clickForTime) {
                        maxTime = 0;
                        clickForTime = false;

                    }
                    lala.setColor(Color.BLUE);

                    int x = (int) event.getX();
                    int y = (int) event.getY();

                    this.x = (int) event.getX();
                    this.y = (int) event.getY();
                    // Clearing here makes index 0 the touch-down point that both delta
                    // calculations measure from.
                    absolutePositions.clear();
                    absolutePositions.add(new Position(x, y));

                    for (int i = 0; i < PuzzleCreator.getInstance().getNumberVer(); ++i) {


                        // Rows start 0.75 * rectWidth below heightLala and columns start at
                        // startX. Each cell is rectWidth square, with an inclusive lower and
                        // exclusive upper bound. With rectWidth 100, heightLala 50 and startX 40,
                        // row 0 spans y 125..224 and column 0 spans x 40..139.
                        if (y >= (rectWidth * i + heightLala) + 0.75f * rectWidth) {

                            if (y < (i + 1) * rectWidth + heightLala
                                    + 0.75f * rectWidth) {

                                for (int j = 0; j < PuzzleCreator.getInstance().getNumberHor(); ++j) {

                                    if (x >= rectWidth * j + startX) {
                                        if (x < (j + 1) * rectWidth + startX) {

                                            highlight = true;
                                            // Entries are grid indices (column j, row i), not
                                            // pixels. absolutePositions holds pixels in the same
                                            // Position type.
                                            myPositions.add(new Position(j, i));
                                            break;

                                        }

                                    }

                                }

                            }
                        }
                    }

                    // The sound icon is right-aligned with a 5% margin. Its hit box uses fruit's
                    // size, which equals sound's scaled size, padded 20 px left, right and above
                    // and 10 px below.
                    int soundX = (int) (width - (width * 0.05 + sound.getWidth()));
                    if (x > soundX - 20 && x < fruit.getWidth() + soundX + 20) {
                        if (y > fruitlala - 20) {

                            if (y < fruitlala + fruit.getHeight() + 10) {
                                if (isSoundEnabled) {
                                    isSoundEnabled = false;
                                } else {
                                    isSoundEnabled = true;
                                }

                            }

                        }
                    }



                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    // The preview arrow is dropped on every move and rebuilt below only if a tile
                    // pair exists, so it never shows a stale direction.
                    moveControlArrow = null;



                    this.x = (int) event.getX();
                    this.y = (int) event.getY();
                    absolutePositions.add(new Position(this.x, this.y));

                    for (int i = 0; i < PuzzleCreator.getInstance().getNumberVer(); ++i) {


                        if (this.y >= (rectWidth * i + heightLala) + 0.75f * rectWidth) {

                            if (this.y < (i + 1) * rectWidth + heightLala
                                    + 0.75f * rectWidth) {

                                for (int j = 0; j < PuzzleCreator.getInstance().getNumberHor(); ++j) {

                                    if (this.x >= rectWidth * j + startX) {
                                        if (this.x < (j + 1) * rectWidth + startX) {

                                            highlight = true;
                                            // Every move event inside the grid appends another
                                            // entry, even for a tile already listed. So the list
                                            // length counts hits, not distinct tiles.
                                            myPositions.add(new Position(j, i));
                                            break;

                                        }

                                    }

                                }

                            }
                        }
                    }


                    // Deltas span the whole gesture so far, not just the last move.
                    int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
                    int deltyY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);

                    handleBigArrowAtTheBottomOfPlayground(deltaX, deltyY);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    moveControlArrow = null;
                    buttonResolved = false;
                    fruitsResolved = false;

                    // Only a gesture that touched at least one tile is evaluated. Otherwise
                    // release just clears the arrow and the resolved flags.
                    if (highlight) {

                        this.x = (int) event.getX();
                        this.y = (int) event.getY();
                        absolutePositions.add(new Position(this.x, this.y));

                        // When doExamination reports false, the drag direction is used to infer a
                        // swap partner.
                        boolean success = doExamination();
                        if (!success) {
                            tryToSwapThroughTrendAnalysis(absolutePositions);
                        }


                        myPositions.clear();

                        highlight = false;

                        myPositions.clear();
                    }

                }
            } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                int x = (int) event.getX();
                int y = (int) event.getY();
                listenForSkipEvent(x, y);

            }
        }
        // Returning true for every event, including ACTION_DOWN, keeps the rest of the gesture's
        // MOVE and UP events coming to this view.
        return true;

    }

    private void listenForSkipEvent(int x, int y) {
        boolean stuffVisible = checkIfNormalStuffShouldNotBeVisible();
        if (stuffVisible) {
            int buttonX = calculateXCoordinateOfSkipButton();

            if (x > buttonX) {
                // Width comes from skipOrginial and height from skipHighlighted. Both were scaled
                // to play's size, so the box fits either image. The vertical bound uses the field
                // buttonY.
                if (x < buttonX + skipOrginial.getWidth()) {
                    if (y > buttonY) {
                        if (y < buttonY + skipHighlighted.getHeight()) {
                            boolean animationMode = isItInAnimationMode();
                            // A skip only acts while maxTime > 0. It then ends the animation and
                            // calls prepaeNext.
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

    private void stopAnimationMode() {
        maxTime = 0;
    }

    /**
     * Animation mode is defined solely by a positive maxTime. Setting it to 0 ends it.
     */
    private boolean isItInAnimationMode() {
        boolean result = false;
        if (maxTime > 0) {
            result = true;
        }
        return result;
    }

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
                // A fresh arrow is built only when the first recorded tile has a neighbour in the
                // drag direction. It is placed at x 0 on row buttonY, scaled to
                // getWidthOfBigArrow.
                ArrowControl control = new ArrowControl(this);
                control.scaleArrows(getWidthOfBigArrow());
                control.setXOfArrow(0);
                control.setYOfArrow(buttonY);

                Position start = positions.get(0);
                Position end = positions.get(1);

                // Arguments are start minus end per axis, row difference first. A drag to the
                // right gives 0 and -1.
                determineDirectionOfArrow(control, start.getY() - end.getY(), start.getX() - end.getX());

                moveControlArrow = control;
            }


        }
    }

    private int getWidthOfBigArrow() {
        // 75% of the tile size, truncated: weight2 76 gives 57.
        int result = (int) (weight2 * 0.75f);
        return result;
    }

    /**
     * Two means the anchor tile plus a neighbour. One means the drag pointed off the grid edge.
     */
    private boolean checkThatPairIsAvailable(List<Position> positions) {
        return positions.size() == 2;
    }

    private void tryToSwapThroughTrendAnalysis(List<Position> absolutePositions) {
        // 2. check: can it decide from a whole bunch of data, what could be happening?
        if (myPositions.size() == 1) {
            int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
            int deltyY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);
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
     * Returns the start tile plus at most one orthogonal neighbour along the dominant drag axis. A
     * tie or no movement counts as vertical, and a zero vertical delta picks the tile above.
     * Screen y grows downward, so a positive deltyY selects row + 1. At the grid border no
     * neighbour is added and the list keeps one element. Example: deltaX 30 and deltyY -10 from
     * (2,3) give (2,3),(3,3).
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
     * Measures from the first recorded point (touch-down) to the latest, not from the previous
     * event. The list must not be empty.
     */
    private int calculateDeltaAccordingToFirstXCoordinate(List<Position> positions) {
        int result = 0;
        Position lastPosition = positions.get(positions.size() - 1);
        Position firstPosition = positions.get(0);
        result = lastPosition.getX() - firstPosition.getX();
        return result;
    }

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
        // runX makes the scaling run once, so each bitmap is resized from its loaded size only
        // once.
        if (runX == false) {

            runX = true;

            // Created only if no pool exists yet; up to 10 streams can play at once.
            if (soundPool == null) {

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


            // Click and play2 are sized from the unscaled play dimensions, so they must stay above
            // the line that replaces play. drivel and drivel3 were likewise taken from the
            // original play and button heights.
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
                DBManager dbManager = new DBManager(game);
                op = dbManager.getOptions();

                // Control 0 selects challenge mode and any other value the normal mode. Both
                // generate the playground with level 1 and one result.
                if (op.getControl() == 0) {
                    DataInterface.challangeMode = true;
                } else {
                    DataInterface.challangeMode = false;
                }

                if (DataInterface.challangeMode) {
                    createPlayground(1, 1);
                } else {
                    createPlayground(1, 1);
                }


            }


            // Centred horizontally and flush with the canvas bottom.
            buttonX = canvas.getWidth() / 2 - button.getWidth() / 2;

            buttonY = (int) (canvas.getHeight() - button.getHeight());

            // The tile size weight2 is the smaller of two values: 95% of a tenth of 75% of the
            // width, and a sixth of the height left after two button heights. Example: 1080 x 1920
            // with a 100 px button gives 76 versus 286, so weight2 = 76.
            int weight3 = (int) (canvas.getWidth() * 0.75 / 10);
            weight3 = (int) (weight3 * 0.95);

            weight2 = (int) ((((float) canvas.getHeight()) - button.getHeight() * 2) / 6f);
            // takes the smaller of both sizes
            if (weight3 < weight2) {
                weight2 = weight3;
            }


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

            // Integer division halves weight2 and rounds down to an even number: 76 and 77 both
            // give 38. Below a weight2 of 4 the size becomes 0 and createScaledBitmap throws.
            fruit = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            // Scaled from the already resized fruit, so fruit must be scaled first.
            fruit_small = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            sound = Bitmap.createScaledBitmap(sound, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            soundMute = Bitmap.createScaledBitmap(soundMute, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            // Uses the already scaled play size, so the skip images match the play button.
            skipOrginial = Bitmap.createScaledBitmap(skipOrginial, (play.getWidth()), (play.getHeight()),
                    true);
            skipHighlighted = Bitmap.createScaledBitmap(skipHighlighted, (play.getWidth()), (play.getHeight()),
                    true);


            arrow = Bitmap.createScaledBitmap(arrow, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);

            // Built from the unscaled maus, so it must stay before maus is replaced below.
            maus_small = Bitmap.createScaledBitmap(maus, weight2 / 4, weight2 / 4,
                    true);

            kaese = Bitmap.createScaledBitmap(kaese, (weight2 / 4) * 2, (weight2 / 4) * 2,
                    true);
            // Derived from the resized kaese. With weight2 76 it is (76 / 10) * 2 = 14 px.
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

            // Black digits are half of kaese's scaled width, so kaese must be resized first. A
            // weight2 of 76 gives 38 and then 19.
            scaleNumbersInBlack(kaese.getWidth());

            int index1 = 0;
            index1 = (int) (weight2);

            upDateNumberLists();
            startLevel = false;

        }


    }

    private void createPlayground(int level, int amountOfResult) {

        // generateTask must run before the step limit is read, because calculateMaxAmountOfSteps
        // queries the task just generated.
        PuzzleCreator.getInstance().generateTask(lengthX, lengthY, level, amountOfResult
                , false, false);

        maxStepCount = calculateMaxAmountOfSteps();

    }

    private void scaleNumbersInBlack(int imageWidth) {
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
        Paint tem25 = new Paint();
        tem25.setAntiAlias(true);


        // Percentage of maxtime still remaining after alphaValue. maxtime 200 and alphaValue 50
        // give 75, a green bar across 75% of the width. Below 30 the bar is red, above 30 orange,
        // above 70 green.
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

}
