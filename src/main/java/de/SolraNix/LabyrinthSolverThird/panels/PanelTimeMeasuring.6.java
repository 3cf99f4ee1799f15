package de.SolraNix.LabyrinthSolverThird.panels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import java.util.List;

/**
 * This panel draws path highlights over the labyrinth grid held by PuzzleCreator. Cell geometry
 * comes from rectWidth, startX and heightLala, and every highlight rectangle in showRect2 is
 * placed as a fraction of one cell.
 */
public class PanelTimeMeasuring extends AbstractPanel implements SurfaceHolder.Callback,IPanel{

  /**
   * Only its height is read here, to reserve space below the grid when sizing the mouse. It must
   * be non-null whenever showRect2 is called with mouse set.
   */
  Bitmap button;

  private int x, y;
  /**
   * This is the vertical pixel origin of the grid. A cell's top edge is heightLala + rectWidth *
   * row + rectWidth * 0.75.
   */
  int heightLala;
  /**
   * This is the side length of one cell in pixels. Path pieces are cut at 1/4, 1/3, 1/2, 2/3 and
   * 3/4 of it, so small values give rectangles only a fraction of a pixel wide.
   */
  private int rectWidth;


    /**
     * This holds the current alpha for gray paths. showRect2 moves it by 0.25 per call and turns
     * it around once it leaves the range 70 to 150.
     */
    float grayTrans;
  /**
   * This is the direction of the gray pulse: true while grayTrans falls, false while it rises.
   */
  boolean grayt;

  /**
   * This is the divisor for the mouse size in showRect2. If it is 0, the double division gives
   * infinity and the int cast clamps to Integer.MAX_VALUE.
   */
  private int maxLength;

  /**
   * This is the horizontal pixel origin of the grid. A cell's left edge is startX + rectWidth *
   * column + rectWidth * 0.25. Because startX is long, the sum is widened to long before the float
   * offset turns it into float.
   */
  private long startX;



  // Draws the highlighted path segments for the given positions, chosen by the tile type at each
  // position, and optionally the mouse at the second to last position.
  private void showRect2(Canvas canvas, List<Position> p, final int color, boolean mouse ,boolean trans){

      // Positions are read as (column, row) into the labyrinth. The duplicate removal below
      // changes the list in place, so the list must be modifiable whenever it holds repeats. An
      // empty or one-element list draws nothing.
      Paint m2 = new Paint();
      m2.setColor(color);
      // remove consecutive duplicate positions
      for(int i =0; i< p.size()-1; i++){
          // The neighbour tests further down compare the previous and the next position. A
          // repeated position would make both differences zero, and the shape code would read that
          // as a straight vertical run.
          if(p.get(i).getX()==p.get(i+1).getX()&&p.get(i).getY()==p.get(i+1).getY()){
              p.remove(i+1);
              // Step back so the same index is compared with the element that moved into i+1. A
              // run such as (1,1),(1,1),(1,1),(2,1) collapses to (1,1),(2,1).
              i--;
          }
      }
      m2.setAlpha(70);
      // gray paths pulse their transparency between 70 and 150
      if(Color.GRAY ==color){
          m2.setAlpha((int)(grayTrans));
          // The step is applied after setAlpha, so the new value only shows on the next call.
          // Going from 70 to 150 takes 320 calls and a full cycle about 640, so the pulse speed
          // depends on how often this method runs per frame.
          if(grayt)grayTrans-=0.25;
          if(!grayt)grayTrans+=0.25;
          // The bounds are checked after the step, so the value can pass them by one step. It
          // turns around at 69.75 and at 150.25.
          if(grayTrans<70)grayt = false;
          if(grayTrans>150)grayt =true;
      }
      // The loop stops before the last index so that p.get(i + 1) is always valid. The last
      // position is never drawn itself; it only serves as the next neighbour of the one before it.
      for (int i = 0; i < p.size()-1; i++) {
          if(Color.GRAY !=color){
              m2.setAlpha(30);
          }
              // This is the cell box of position i. With rectWidth 40, startX 100, heightLala 200
              // and position (2,3): startx = 100 + 80 + 10 = 190, endx = 230, starty = 200 + 120 +
              // 30 = 350, endy = 390. Every rectangle below lies inside this box.
              final float startx   = PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f;
              final float endx     = PanelTimeMeasuring.this.startX+rectWidth*p.get(i).getX() +rectWidth*0.25f+rectWidth;
              final float starty   = PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f;
              final float endy     = PanelTimeMeasuring.this.heightLala+ rectWidth*p.get(i).getY()+rectWidth*0.75f+rectWidth;
              Paint yellow = new Paint();
              yellow.setColor(Color.YELLOW);

              // The grid is indexed row first, then column, so a position outside it throws
              // IndexOutOfBoundsException. Every shape below is built from six pieces of the cell
              // box, each one third of rectWidth thick: a full horizontal band, a full vertical
              // band, a left arm (left edge to 2/3), a right arm (1/3 to right edge), an upper
              // stub (top edge to 1/2) and a lower stub (1/2 to bottom edge). With rectWidth 30
              // the bands span 10..20, the left arm 0..20, the right arm 10..30, the upper stub
              // 0..15 and the lower stub 15..30. An arm and a stub therefore always overlap in the
              // centre square and join without a gap.
              Type type= PuzzleCreator.getInstance().labyrinth.get(p.get(i).getY()).get(p.get(i).getX());

              // The full horizontal band covers the whole width and the middle third in height. It
              // is drawn regardless of the neighbours.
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
              // The full vertical band covers the whole height and the middle third in width. It
              // is also independent of the neighbours.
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




              // On this tile the shape follows the path through it. It depends on the neighbouring
              // positions, not on the tile alone.
              if (type == Type.KREUZUNG) {

                      // The first position has no predecessor, so only the next position decides
                      // the shape.
                      if (i == 0) {
                          int y1 = p.get(i).getY() - p.get(i + 1).getY();
                          int x1 = p.get(i).getX() - p.get(i + 1).getX();
                          // x1 is zero when the next position lies in the same column, and that
                          // case gets the full vertical band. Any horizontal step gets the right
                          // arm plus the upper stub, whichever side the next position is on.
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

                              // This is the upper stub, from the top edge to the centre, joined to
                              // the right arm drawn just before.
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


                      // Here both neighbours exist. y2 and x2 compare the previous and the next
                      // position and skip the current one. A straight run has one of them zero; a
                      // turn has both non-zero.
                      if (i > 0 && i < p.size() - 1) {
                          // For example, previous (1,2), current (2,2) and next (2,3) give y2 = 2
                          // - 3 = -1 and x2 = 1 - 2 = -1. That is a turn from the left into the
                          // cell below.
                          int y2 = p.get(i - 1).getY() - p.get(i + 1).getY();
                          int x2 = p.get(i - 1).getX() - p.get(i + 1).getX();
                          // Previous and next positions in the same column mean a straight
                          // vertical pass, drawn as the full vertical band.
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
                          // Previous and next positions in the same row mean a straight horizontal
                          // pass, drawn as the full horizontal band.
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
                              // current one, or to its left in the same row with the next position
                              // below. The else branch is taken when the previous position is
                              // above, or to the left with the next position above.
                              if (p.get(i - 1).getY() >= p.get(i).getY() &&  (p.get(i - 1).getY() != p.get(i).getY() || p.get(i - 1).getX() >= p.get(i).getX() || p.get(i - 1).getY() < p.get(i + 1).getY())) {
                                  if (p.get(i - 1).getY() > p.get(i).getY() || (p.get(i - 1).getY() == p.get(i).getY() && p.get(i - 1).getX() < p.get(i).getX() && p.get(i - 1).getY() <= p.get(i + 1).getY())) {
                                      if (i > 0 && i < p.size() - 1) {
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
                                              // With y2 < 0 and x2 < 0, the next position is lower
                                              // and further right than the previous one. In the
                                              // example (1,2) -> (2,2) -> (2,3), this draws the
                                              // left arm and the lower stub.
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

                                                  // When y2 < 0 and x2 is not negative, the shape is
                                                  // the right arm plus the lower stub.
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
                                              // With y2 > 0 and x2 > 0, the previous position is
                                              // lower and further right than the next one. For
                                              // example, (2,3) -> (2,2) -> (1,2) comes from below
                                              // and leaves to the left, which draws the left arm
                                              // plus the lower stub.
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


                                                  // When y2 > 0 and x2 is not positive, as in (2,3) ->
                                                  // (2,2) -> (3,2), the shape is the right arm plus
                                                  // the lower stub.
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

                                  // These are the upper-stub shapes. Every turn here draws one
                                  // horizontal arm plus the stub from the top edge to the centre.
                                  if (i > 0 && i < p.size() - 1) {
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


                                          // With y2 < 0 and x2 > 0, as in (2,1) -> (2,2) -> (1,2),
                                          // the path comes from above and leaves to the left. This
                                          // draws the left arm plus the upper stub.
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
                                              // When y2 < 0 and x2 is not positive, as in (2,1) ->
                                              // (2,2) -> (3,2), the shape is the right arm plus
                                              // the upper stub.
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


                                          // With y2 > 0 and x2 < 0, as in (1,2) -> (2,2) -> (2,1),
                                          // the path comes from the left and leaves upwards. This
                                          // draws the left arm plus the upper stub.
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


                                          // When y2 > 0 and x2 is not negative, the shape is the
                                          // right arm plus the upper stub.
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



              // The neighbours are never read for this tile. The first position draws only the
              // left arm, and later positions draw the left arm plus the upper stub.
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
              // The neighbours are never read for this tile. The first position draws only the
              // lower stub, and later positions draw the left arm plus the lower stub.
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
              // The neighbours are never read for this tile. The first position draws only the
              // right arm, and later positions draw the right arm plus the upper stub.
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
              // Later positions always draw the right arm plus the lower stub. Only the first
              // position looks at its neighbour.
              if (type == Type.RECHTE_UNTERE_ECKE) {
                  if (i == 0) {
                      // At the first position, a step within the same row draws only the right
                      // arm. Any other step draws only the lower stub.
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
              // Inner positions follow the same sign rules as the upper-stub shapes of the
              // crossing tile. A straight horizontal pass draws the full band, and every other
              // case draws one arm plus the upper stub.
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
                  // As the first position, this always draws the right arm and the upper stub,
                  // whatever the next position is.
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
              // Inner positions follow the same sign rules as the lower-stub shapes of the
              // crossing tile. A straight horizontal pass draws the full band, and every other
              // case draws one arm plus the lower stub.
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
                  // At the first position, a step within the same row draws only the right arm.
                  // Any other step draws the left arm plus the lower stub.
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

          // The mouse is drawn at most once per call, at the second to last position, which is the
          // last one the loop reaches. Lists with fewer than two positions get no mouse.
          if (mouse && i == p.size() - 2) {
              // This is computed in double before the cast. A width of 1080 and maxLength 9 give
              // 0.75 * 1080 / 9 = 90, so the mouse is drawn with size 90 / 6 = 15.
              final int levellinear = (int) (0.75* canvas.getWidth() / maxLength);
              // This is integer division, so PuzzleCreator.getInstance().getNumberVer() must not
              // be 0 here or it throws ArithmeticException. button must also be non-null at this
              // point.
              final int levelver = (canvas.getHeight()- button.getHeight() - 20) / PuzzleCreator.getInstance().getNumberVer();
              int rectWithMaus = (int) (x + rectWidth / 2);
              int rectHeigthMaus = (int) (y + rectWidth / 2);

              // The mouse gets the grid coordinates of the position, not pixel coordinates. Its
              // size is the integer levellinear / 6, which is 0 whenever levellinear is below 6.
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



}
