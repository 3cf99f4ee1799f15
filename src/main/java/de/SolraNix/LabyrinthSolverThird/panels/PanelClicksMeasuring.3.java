package de.SolraNix.LabyrinthSolverThird.panels;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import java.util.ArrayList;
import java.util.List;

/**
 * The panel with the labyrinth.
 */

public class PanelClicksMeasuring extends AbstractPanel implements
        SurfaceHolder.Callback, IPanel {
    private int y;
    private int x;
    Paint colorBlack;
    /**
     * Per-yellow-station cheese state, read by index in showCheese. 2.0 means full and smaller
     * values mean partly or fully eaten.
     */
    private ArrayList<Float> allCheesesStats;
    private long time;
    /**
     * the start of the first element
     */
    private long startX;


    private Bitmap kaese;

    Paint m;
    Bitmap kaeseweg;
    Bitmap kaesehalbweg;
    int weight2;
    /**
     * Vertical offset added to every cell's y, before the extra 0.75 cell.
     */
    int heightLala;


    /**
     * Counter cycling 0..15 that picks the bomb bitmap. It is kept across frames.
     */
    private int bomb;


    /**
     * grayt true means the gray alpha is falling. grayTrans is the current gray alpha, kept
     * between roughly 70 and 150.
     */
    boolean grayt;
    float grayTrans;

    
    private int maxLength;
    private int rectWidth;
    Bitmap button;
    private Bitmap fruit;
    private Bitmap arrowUp;
    private Bitmap arrowDown;
    private Bitmap arrowRight;
    private Bitmap arrowLeft;

    private Bitmap bombe2;
    private Bitmap bombe3;
    private Bitmap bombe;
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
    /**
     * Start of the "No way" fade, in milliseconds from System.currentTimeMillis.
     */
    private long startTime;


    /**
     * Chosen cells. showRect prunes duplicates and wall cells from it directly.
     */
    private List<Position> myPositions;
    int index;

    private void showBombs(Canvas canvas) {
        int startXKreis;
        int endYKreis;
        float x;
        float y;


        List<Position> f = PuzzleCreator.getInstance().getMyBombs();
        for (Position p : f) {
            // Places the bitmap's top-left corner so that a bitmap as wide as kaese sits centred
            // in the cell. With startX 10, rectWidth 80, cell x 2 and a kaese width of 40: x =
            // 10+160+20-20 = 170, and startXKreis = 40+170 = 210. The cell runs from 190 to 270,
            // centre 230.
            x = startX + p.getX() * rectWidth + 0.25f * rectWidth
                    - kaese.getWidth() / 2;
            y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth
                    - kaese.getWidth() / 2;
            startXKreis = (int) (rectWidth / 2  + x);
            endYKreis = (int) (rectWidth / 2 + y);

            bomb++;
            // bomb is a field, so it counts across frames and across every bomb drawn. Counts 1–5
            // use bombe, 6–10 use bombe3 and 11–15 use bombe2. After bombe2 is drawn at 15 the
            // count drops to 0. The picture a bomb gets therefore depends on how many bombs came
            // before it in earlier frames too.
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
        long acTime = System.currentTimeMillis();
        // "No way" fades out linearly over 3000 ms from startTime. At 1500 ms procent is 0.5 and
        // alpha is (int) 127.5 = 127. After 3 s nothing is drawn.
        if (acTime - startTime <= 3000) {
            long time = acTime - startTime;
            float procent = (float) time / (float) 3000;
            int alpha = (int) ((255 - (255 * procent)));


            Paint textPaint = new Paint();
            textPaint.setColor(Color.YELLOW);
            textPaint.setAlpha(alpha);
            textPaint.setAntiAlias(true);
            // The text is a sixth of the canvas height, shifted left by one text size from the
            // centre.
            int size = canvas.getHeight() / 6;
            textPaint.setTextSize(size);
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
        ArrayList<ArrayList<Direction>> directions = PuzzleCreator
                .getInstance().getLabyrinthDirections();

        Paint dirPaint = new Paint();
        dirPaint.setColor(Color.YELLOW);
        dirPaint.setAntiAlias(true);

        // Canvases 400 px or taller get three parallel strokes per arrow (l = 0..2) and narrower
        // heads (length/5). Smaller ones get two strokes and heads of length/3.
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

                    // The target cell is drawn green. The colour is reset to yellow for every
                    // cell, so only that cell turns green.
                    if (y == yTarget && x == xTarget) {
                        dirPaint.setColor(Color.GREEN);
                    }
                    // Four arrows per cell are placed near its corners. With weight2 80, the left
                    // arrows start 1 px and the right arrows 60 px into the cell. length is
                    // rectWidth/4 = 20, so the right arrows end at the cell's edge.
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
                        // The arrow length comes from rectWidth while placement uses weight2, so
                        // both are expected to be equal.
                        int length = rectWidth / 4;

                        if (directions.get(y).get(x) == Direction.DOWN) {
                            for (int l = 0; l <= max; l++) {
                                // This local startX hides the field startX for the rest of the
                                // loop body.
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
        List<Position> f = PuzzleCreator.getInstance().getMyYelloStations();
        int i = 0;
        for (Position p : f) {
            float x = startX + p.getX() * rectWidth + 0.25f * rectWidth
                    - kaese.getWidth() / 2;
            float y = p.getY() * rectWidth + heightLala + 0.75f * rectWidth
                    - kaese.getWidth() / 2;

            int startXKreis = (int) (rectWidth / 2  + x);
            int endYKreis = (int) (rectWidth / 2  + y);

            // An empty allCheesesStats means every station shows a full, numbered cheese.
            // Otherwise it needs at least one entry per yellow station, read by the same index i.
            if (allCheesesStats.size() == 0) {
                canvas.drawBitmap(kaese, startXKreis, endYKreis, new Paint());
                int xNumber = kaese.getWidth() / 2 + startXKreis - n0black.getWidth() / 2;
                int yNUmber = kaese.getWidth() / 2 + endYKreis - n0black.getWidth() / 2;
                showBlackNumbers(xNumber, yNUmber, i + 1, canvas);
            } else {
                float index = allCheesesStats.get(i).floatValue();
                // 2.0 means a full cheese with its number, above 1.2 and below 2.0 a half-eaten
                // one, and above 0.3 and below 1.2 the eaten one. Values at or below 0.3, exactly
                // 1.2 and above 2.0 draw nothing.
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
        // The kaese width is used for both axes, so the digit is centred only when the bitmaps are
        // square.
        int xNumber = kaese.getWidth() / 2 + startXKreis - n0black.getWidth() / 2;
        int yNUmber = kaese.getWidth() / 2 + endYKreis - n0black.getWidth() / 2;
        showBlackNumbers(xNumber, yNUmber, f.size() + 1, canvas);
    }

    /**
     * draws a black number from 1 to 9, other numbers are not drawn
     */
    private void showBlackNumbers(int xNumber, int yNUmber, int number, Canvas canvas) {
        // Only digit bitmaps 1 to 9 exist. Zero, negative and larger numbers fall to default and
        // leave the cheese unnumbered.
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
        // Circle radius is a quarter of weight. With a canvas 800 wide and maxLength 10, weight is
        // 60 and the radius is 15.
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
        // Breadth-first walk over wall cells (labyrinthMoving false) starting next to start. Open
        // neighbours of start or of any reached wall go to result. The same open cell can be added
        // more than once, so callers should only test membership. start itself is in the result
        // only if it borders a wall. labyrinthMoving is indexed [y][x].
        ArrayList<Position> result = new ArrayList<Position>();

        ArrayList<Position> toLook = new ArrayList<Position>();
        ArrayList<Position> toLookSaveHistory = new ArrayList<Position>();

        toLook.add(start);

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
                        // The linear history search keeps each wall cell queued at most once,
                        // which is what ends the loop. The cost grows with the square of the wall
                        // region's size.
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
            // toLook is replaced, not appended to, so each round handles only the walls found in
            // the previous round.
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

        Paint rectPaint = new Paint();
        rectPaint.setColor(Color.RED);
        rectPaint.setAlpha(70);
        List<Position> p = myPositions;

        // delete same
        for (int i = 0; i < p.size() - 1; i++) {
            // Only neighbouring duplicates are removed. Equal positions that are not next to each
            // other stay. The step back rechecks the same index against the element that moved
            // into place. This changes the list passed in.
            if (p.get(i).getX() == p.get(i + 1).getX()
                    && p.get(i).getY() == p.get(i + 1).getY()) {
                p.remove(i + 1);
                i = i - 1;

            }
        }

        //delete positions in walls
        for (int i = 0; i < myPositions.size(); i++) {

            int x = myPositions.get(i).getX();
            int y = myPositions.get(i).getY();

            // Removes, from myPositions itself, every position lying in a wall. The list kept by
            // the panel is changed, so later frames see the pruned list.
            if (!PuzzleCreator.getInstance().labyrinthMoving.get(y).get(x)) {
                myPositions.remove(i);
                i = i - 1;
            }

        }

        if (myPositions.size() > 0) {


            int x = myPositions.get(0).getX();
            int y = myPositions.get(0).getY();

            int height = weight2;

            // Arrows sit just outside the first position's cell. The right and left arrows are
            // centred vertically, and the up and down arrows horizontally. The width of arrowRight
            // is used as every arrow's extent, so all arrow bitmaps are assumed to share it.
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



            // An arrow is drawn only toward a neighbour inside the grid. Walls do not suppress it.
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


            // Every cell not returned here is covered in translucent gray, leaving only reachable
            // candidates clear.
            List<Position> allF = generateAllRelevantFields(myPositions
                    .get(0));

            // The paint is shared. After the overlay the selected cells below are drawn gray at
            // alpha 120, unless exactly two positions remain. With no positions nothing is drawn.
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


        // Exactly two remaining positions mark a complete pair and are shown green.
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
            // Like the other showRect, this removes only neighbouring duplicates from the caller's
            // list.
            if (p.get(i).getX() == p.get(i + 1).getX()
                    && p.get(i).getY() == p.get(i + 1).getY()) {
                p.remove(i + 1);
                i = i - 1;

            }
        }

        rectPaint.setAlpha(70);

        // gray rectangles pulse between alpha 70 and 150
        if (Color.GRAY == color) {
            // The alpha used is the value before this call's step. grayTrans moves 0.25 per call
            // and turns around once it leaves 70..150. A full sweep of about 80 alpha steps takes
            // about 320 calls, so the pulse speed follows the frame rate.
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

            // Non-gray fills use a faint alpha of 30. The outline below switches to 254.
            if (Color.GRAY != color) {
                rectPaint.setAlpha(30);
            }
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

                // The mouse is drawn only on the last cell in the list.
                drawAMouse(p.get(i).getX(), p.get(i).getY(), weight / 6, canvas, trans);

            }

            rectPaint.setAlpha(254);
            rectPaint.setAntiAlias(true);

            // The outline is drawn three times, each one pixel higher, giving a 3-pixel border
            // that thickens upward.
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


}
