package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Match;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import java.util.ArrayList;
import java.util.List;

public class PanelTimeMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel {

    private static int[] $SWITCH_TABLE$de$SolraNix$LabyrinthSolverSecond$DataStructures$Enums$Direction;
    Bitmap button;
    private Bitmap geradeHor;
    private Bitmap geradeVer;
    private Bitmap kreuzung;
    private Bitmap linkeObereEcke;
    private Bitmap linkeUntereEcke;
    private Bitmap rechteObereEcke;
    private Bitmap rechteUntereEcke;
    private Bitmap tunten;
    private Bitmap toben;
    private int x;
    private int y;
    private long startX;
    private boolean isSoundEnabled;
    int weight2;
    int heightLala;
    private List<Position> myPositions;
    private int rectWidth;
    protected SoundPool soundPool;
    protected int soundID3;
    private int level;
    private Paint mTextPaint;
    private boolean showStartMouse;
    private int alphaValue;
    private ArrowControl arrowControl;

    /**
     * Draws a one-pixel square outline of side rectWidth at (x, x1). The outer loop runs only for
     * i = 0.
     */
    public void drawBorder(int x, int x1, Canvas canvas) {
        float x2 = x + rectWidth;
        float y2 = x1 + rectWidth;
        final Paint backGroundColor = new Paint();

        // The colour stays at Paint's default black, made almost opaque.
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

    public void drawAllRectangle(Canvas canvas) {

        final Paint block = new Paint();
        final float linienDicke = 20;
        block.setTextSize(linienDicke * getResources().getDisplayMetrics().density);

        int puffer = 20;
        int weight = (canvas.getHeight() - (int) button.getHeight() - puffer) / PuzzleCreator.getInstance().getNumberVer();
        weight = weight2;
        // Tiles are square. rectWidth is stored here because drawBorder reads it.
        int height = weight;
        rectWidth = weight;
        // The left margin is about 2.27 % of the canvas width, e.g. 24 px on a 1080 px canvas.
        startX = (int) (canvas.getWidth() * 0.022735346358792187);
        block.setColor(Color.WHITE);
        block.setTextSize(rectWidth * 0.8f);
        block.setAntiAlias(true);
        final Paint frame = new Paint();
        block.setColor(Color.BLACK);
        // Outer frame corners: the tile grid padded by 5 px. With startX 24, weight 80 and 4
        // columns, left is 24 + 20 - 5 = 39 and right is 24 + 320 + 20 + 5 = 369.
        int i111 = (int) (startX + 0 * weight + weight * 0.25) - 5;
        int i1111 = (int) (heightLala + 0 * height + height * 0.75) - 5;
        int i1112 = (int) (startX + PuzzleCreator.getInstance().getNumberHor() * weight + weight * 0.25) + 5;
        int i1113 = (int) (heightLala + PuzzleCreator.getInstance().getNumberVer() * height + height * 0.75) + 5;

        int i1114 = (int) (startX + 0 * weight + weight * 0.25) + (int) (((int) (startX + 1 * weight + weight * 0.25) - (int) (startX + 0 * weight + weight * 0.0)) / 2f);
        int i1115 = i1111 + 5 + (int) (((int) (heightLala + 1 * height + height * 0.75) - (int) (heightLala + 0 * height + height * 0.75)) / 2f);
        int i1116 = (int) (startX + (PuzzleCreator.getInstance().getNumberHor() - 1) * weight + weight * 0.25) + (int) (((int) (startX + 1 * weight + weight * 0.25) - (int) (startX + 0 * weight + weight * 0.0)) / 2f);
        int i1117 = (int) (heightLala + (PuzzleCreator.getInstance().getNumberVer() - 1) * height + height * 0.75 - 5.0 + 5.0 + (int) (((int) (heightLala + 1 * height + height * 0.75) - (int) (heightLala + 0 * height + height * 0.75)) / 2f));


        // From level 2 one frame surrounds the whole grid. Below that, each tile gets its own
        // border instead.
        if (level > 1) {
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

                // labyrinthMoving is indexed row first, then column. Tiles that may not move get a
                // gray overlay.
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
        // These are drawn after all tiles, so the mouse, fruits, cheese and bombs appear on top.
        if (showStartMouse) {
            drawAMouse(0, 0, weight / 6, canvas, false);
        }
        cycle.setColor(Color.YELLOW);
        showFruits(canvas);
        showCheese(canvas);
        showBombs(canvas);
    }

    /**
     * Paints every cell outside the current grid white, up to 13 columns and 6 rows. A larger grid
     * adds nothing here.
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
     * Draws one row of 12 numbered cells whose left edge sits at a quarter of the canvas width.
     * The first cell starts one cell further left, so the labels run 0 to 11.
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
        // Runs exactly once, with j equal to row, which is x / weight.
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
        // Returns true only when a swap was actually carried out.
        boolean allTilesMoved = false;
        List<Position> myMatches = new ArrayList<>();
        removeForbiddenPositions();
        return swapTiles(allTilesMoved);
    }

    private void removeForbiddenPositions() {
        // Collapses neighbouring duplicate taps, keeping the first, and drops taps on tiles that
        // may not move. After a removal, i-- re-examines the same index, because the next entry
        // has shifted into it. The last entry is only compared with its predecessor and never
        // checked for movability here.
        for (int i = 0; i < myPositions.size()-1; i++) {
            if (myPositions.get(i).equals(myPositions.get(i + 1))) {
                myPositions.remove(i + 1);
                i--;
            } else if (PuzzleCreator.getInstance().labyrinthMoving.get(myPositions.get(i).getY()).get(myPositions.get(i).getX()) == false) {
                myPositions.remove(i);
                i--;
            }
        }
    }

    private boolean swapTiles(boolean allTilesMoved) {
        // A swap happens only when exactly two positions remain. Two taps on the same tile
        // collapse to one above, so the two remaining tiles always differ.
        if (myPositions.size() == 2) {
            boolean allOK = true;
            // Both tiles are checked again, since the last position was never checked for
            // movability in removeForbiddenPositions.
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
                // Scales playback to the current music volume, e.g. 7 of 15 gives about 0.47 for
                // both channels.
                float volume42 = volume4 / maxVolume4;
                if (soundID3 != -1 && isSoundEnabled)
                    soundPool.play(soundID3, volume42, volume42, 1, 0, 1f);
                // The arrow is built from the positions as tapped, before the swap changes the
                // board. examination() then runs on the swapped board.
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
        ArrowControl arrowControl = new ArrowControl(this);


        arrowControl.scaleArrows(getWidthOfBigArrow());
        // Same pixel origin as a tile drawn in drawAllRectangle. With startX 24, weight2 80 and
        // column 2, this is 24 + 160 + 20 = 204.
        int startPX =(int) (startX + start.getX() * weight2 + weight2 * 0.25);
        int startPY = (int) (heightLala + start.getY() * weight2 + weight2 * 0.75);
        // Difference is start minus end, so a negative X means the second tile lies to the right
        // of the first.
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

    private void determineDirectionOfArrow(ArrowControl arrowControl, int differenceY, int differenceX) {
        // Only straight moves get a direction. When both axes differ, the direction is NULL.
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

    private Position calculateNewPosition(final Position start, final int widthOfTile, final int widthOfArrow, final Direction d){
        Position result = new Position();
        // Centres the arrow inside the tile, e.g. tile 80 and arrow 30 give an inset of 25.
        int middle = (widthOfTile-widthOfArrow)/2; //centering
        int middlePointX = start.getX() + middle;
        int middlePointY = start.getY() + middle;
        int resultX=0;
        int resultY=0;
        // Each case shifts the centred point by one arrow width along one axis. A direction that
        // maps to none of the four cases leaves the result at (0,0).
        switch ($SWITCH_TABLE$de$SolraNix$LabyrinthSolverSecond$DataStructures$Enums$Direction()[d.ordinal()]){
            case 1 : {
                resultX = middlePointX + widthOfArrow;
                resultY = middlePointY;
                break;
            }
            case 2 : {
                resultX = middlePointX - widthOfArrow;
                resultY = middlePointY;
                break;
            }
            case 3 : {
                resultX = middlePointX;
                resultY = middlePointY - widthOfArrow;
                break;
            }
            case 4 : {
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
     * Draws a 5 px thick frame just outside the match bounds. The top and left edges start 5 px
     * further out.
     */
    private void showRect(Canvas canvas, Match myMatch, Paint block) {
        for (int i = 0; i < 5; i++) {
            canvas.drawLine(myMatch.getX() - 5, myMatch.getY() - 5 - i, myMatch.getX() + myMatch.getWidth(), myMatch.getY() - 5 - i, block);
            canvas.drawLine(myMatch.getX() - 5, myMatch.getY() + myMatch.getHeight() + i, myMatch.getX() + myMatch.getWidth(), myMatch.getY() + myMatch.getHeight() + i, block);

            canvas.drawLine(myMatch.getX() - 5 - i, myMatch.getY() - 5, myMatch.getX() - 5 - i, myMatch.getY() + myMatch.getHeight(), block);
            canvas.drawLine(myMatch.getX() + myMatch.getWidth() + i, myMatch.getY() - 5, myMatch.getX() + myMatch.getWidth() + i, myMatch.getY() + myMatch.getHeight(), block);

        }
    }

    private void drawProgression(Canvas canvas) {
        // The paint is created on first use only and reused afterwards.
        if (mTextPaint == null) {
            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
            mTextPaint.setColor(Color.RED);
        }
    }
}
