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
 * Draws a path through the labyrinth grid. Each visited cell gets yellow rectangles whose shape
 * depends on the tile type at that cell and on where the neighbouring path cells lie.
 */
public class PanelClicksMeasuring extends AbstractPanel  implements  SurfaceHolder.Callback, IPanel{
	/**
	 * Alpha used for GRAY paths. It moves by 0.25 per showRect2 call, so it is kept as a float,
	 * and setAlpha receives the truncated int (69.75 becomes 69).
	 */
	float grayTrans;
	/**
	 * Direction of the gray pulse: true while grayTrans is falling, false while it is rising.
	 */
	boolean grayt;
	/**
	 * Divisor for the mouse size. With 0 the double division gives Infinity, and the int cast
	 * turns that into Integer.MAX_VALUE.
	 */
	private int maxLength;
	/**
	 * Vertical pixel offset added to every row before the 0.75-cell shift.
	 */
	int heightLala;
	/**
	 * Side length of one grid cell in pixels. Every arm size below is a fraction of it.
	 */
	private int rectWidth;
	/**
	 * Horizontal pixel offset of column 0. The coordinate sums mix it with ints and floats, so
	 * they end up as float.
	 */
	private long startX;
	private int x;
	private int y;
	/**
	 * Its height is read whenever a mouse is drawn, so it must be loaded before showRect2 is
	 * called with mouse set.
	 */
	Bitmap button;

/**
 * Draws p from its first entry up to, but not including, its last. The list is edited in place:
 * consecutive duplicates are removed. Empty or single-entry lists draw nothing, but a GRAY call
 * still advances the pulse. With mouse set, drawAMouse is also called on the last drawn cell, and
 * trans is passed on to it.
 */
private void showRect2(Canvas canvas,
		List<Position> p, int color,boolean mouse,boolean trans) {
	
		Paint m2 = new Paint();
		m2.setColor(color);
		
		int i;
		// drop consecutive duplicate positions
		for ( i = 0; i<p.size()-1;i++) {
			if (p.get(i).getX() == p.get(i+1).getX() &&
					p.get(i).getY() == p.get(i+1).getY()) {
				// Removing shifts the following element into i+1.
				p.remove(i+1);
				// Cancels the loop's i++ so the same index is compared again, which collapses runs
				// of any length: [A,A,A,B] becomes [A,B]. Only neighbours are compared, so a
				// position repeated later in the path stays. The turn logic below compares each
				// cell with p[i-1] and p[i+1] and relies on them differing from it.
				i--;
			}
		}
		// Base alpha. Non-gray colors are set to 30 inside the loop, and GRAY replaces this with
		// the pulse value just below.
		m2.setAlpha(70);
		if (Color.GRAY == color) {
			
			// The alpha is taken before the step, so this call uses the value the previous call
			// left behind.
			m2.setAlpha((int) grayTrans);
			
			// let the gray path pulse between 70 and 150 alpha
			if (grayt) {

				// One step of 0.25 per call, so going from 70 to 150 takes 320 calls.
				grayTrans -= 0.25;
			}
			if (!grayt) {

				grayTrans += 0.25;
			}
			// The bounds are checked after the step. The value can therefore reach 69.75 or 150.25
			// before the direction flips, and it never stays out of range for more than one step.
			if (grayTrans<70) {
				grayt = false;
			}
			if (grayTrans>150) {
				grayt = true;
			}
			
		}
		
		// The loop stops at p.size()-2, so p[i+1] always exists. p[i-1] exists whenever i > 0.
		for ( i = 0; i<p.size()-1;i++) {

			if (Color.GRAY != color) {
				m2.setAlpha(30);
			}
			float X;
			float Y;
			
			float XHigH;
			float YHigH;
				// Cell box origin in pixels. For rectWidth 30, heightLala 60, startX 15 and cell
				// (col 2, row 1): X = 15+60+7.5 = 82.5 and Y = 30+60+22.5 = 112.5. Every rectangle
				// below lies inside [X, X+rectWidth] x [Y, Y+rectWidth].
				Y = ((p.get(i).getY()*rectWidth) + heightLala) +
					(0.75F*rectWidth);
			
			X = (startX + (p.get(i).getX()*rectWidth) +
					(0.25F*rectWidth));
			// The far corner of the cell box: 112.5, 142.5 in the example above.
			XHigH = X + rectWidth;
			YHigH = Y + rectWidth;
			

			// Every arm rectangle is filled with this paint, whatever value color has.
			Paint yellow = new Paint();
			yellow.setColor(Color.YELLOW);
			
			// Rows are indexed by getY() and columns by getX(). Each position must address an
			// existing row and column of labyrinth.
			Type fuehler = PuzzleCreator.getInstance().labyrinth
					.get(p.get(i).getY()).get(p.get(i).getX());
			
			
			// Full horizontal band: the whole cell width, between one third and two thirds of the
			// height. In the example: left 82.5, top 122.5, right 112.5, bottom 132.5.
			if ((fuehler == Type.GERADE_HOT)) {
				// In every block below only the second value of each pair reaches drawRect:
				// linksRecht is the left edge, linksUnten the top, rechtsRechts the right and
				// rechtsUnten the bottom. linksLinks, linksOben, rechtsLinks and rechtsOben are
				// only steps toward them.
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
			// Full vertical band: the whole cell height, between one third and two thirds of the
			// width. In the example: left 92.5, top 112.5, right 102.5, bottom 142.5.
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
			
				// The first cell has only a following neighbour. Middle cells are shaped from the
				// previous and the next cell together.
				if (fuehler == Type.KREUZUNG) {
				
					// p[1] in the same column gives the full vertical band. Otherwise the right
					// arm and the upper arm are drawn, whichever side p[1] lies on.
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
							// Right arm: from one third of the width to the right edge, in the
							// middle third of the height.
							float linksLinks = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float linksRecht = linksLinks + (0.33333334F*rectWidth);
							float linksOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float linksUnten = linksOben + (0.33333334F*rectWidth);
							float rechtsLinks  = startX + (p.get(i).getX()*rectWidth)+ (0.25F*rectWidth);
							float rechtsRechts = rechtsLinks + (rectWidth);
							float rechtsOben =  (p.get(i).getY()*rectWidth)+ heightLala +(0.75F*rectWidth);
							float rechtsUnten = rechtsOben + (0.66666670F*rectWidth);
							canvas.drawRect(linksRecht, linksUnten, rechtsRechts, rechtsUnten, yellow);
							
							// Upper arm: the middle third of the width, from the top edge down to
							// half the height.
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

					// Both differences are previous minus next. A zero on one axis means the path
					// passes straight through along the other axis. Example: prev (3,4), next
					// (3,6) gives xDifferenz 0, so the vertical band is drawn.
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
						// Same row on both sides gives the horizontal band. If prev and next are
						// the same cell, both differences are 0; the vertical branch above has
						// already drawn the band, and this inner check skips the horizontal one.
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
							// Entered from above, or from the left with the next cell at or above
							// this row. The upper arm is always drawn, and the signs of the
							// differences choose the side arm.
							if (p.get(i-1).getY() < p.get(i).getY() ||
									(p.get(i-1).getY() == p.get(i).getY() &&
									p.get(i-1).getX() < p.get(i).getX() &&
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
										if (xDifferenz > 0) {
											// Left arm: from the left edge to two thirds of the
											// width, in the middle third of the height.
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
									p.get(i-1).getX() < p.get(i).getX() &&
									p.get(i-1).getY() <= p.get(i+1).getY())) {
								// Entered from below, or from the left with the next cell at or
								// below this row. The lower arm is always drawn, and the side arm
								// comes from the signs.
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
										// Previous cell on the left of the same row, next cell
										// below. Example: prev (4,3), cur (5,3), next (5,4) gives
										// yDifferenz -1 and xDifferenz -1, so left arm plus lower
										// arm.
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
											// Lower arm: the middle third of the width, from half
											// the height down to the bottom edge.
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
										// Previous cell below, next cell beside. Example: prev
										// (5,4), cur (5,3), next (4,3) gives yDifferenz 1 and
										// xDifferenz 1, so left arm plus lower arm. Otherwise the
										// right arm is drawn.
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

				// The shape is fixed by the tile alone. The first cell gets only the left arm,
				// every later cell the left arm plus the upper arm.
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
				
				// The first cell gets only the lower arm, every later cell the left arm plus the
				// lower arm.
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
				
				// The first cell gets only the right arm, every later cell the right arm plus the
				// upper arm.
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
				
				// The first cell gets the right arm when p[1] is on the same row and the lower arm
				// otherwise. Every later cell gets the right arm plus the lower arm.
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
				
				// Neighbours on the same row give the horizontal band. Otherwise the upper arm is
				// drawn with one side arm.
				if (fuehler == Type.T_OBEN) {
				
					if (i > 0 && i < p.size()-1) {
						int yDifferenz = 
								p.get(i-1).getY()-p.get(i+1).getY();
						int xDifferenz =  p.get(i-1).getX()-p.get(i+1).getX();

						// yDifferenz 0 is the only check here, so prev and next in the same row
						// always give the full band.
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
							// yDifferenz < 0 means the previous cell is the upper one. xDifferenz
							// > 0 then puts the next cell to the left, so the left arm is drawn.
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
							// yDifferenz > 0 means the next cell is the upper one. xDifferenz < 0
							// then puts the previous cell to the left, so the left arm is drawn.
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
					
					// The first cell always gets the right arm plus the upper arm, without looking
					// at p[1].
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
				
				
				// Neighbours on the same row give the horizontal band. Otherwise the lower arm is
				// drawn with one side arm.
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
							// yDifferenz < 0 means the next cell is the lower one. xDifferenz < 0
							// then puts the previous cell to the left, so the left arm is drawn.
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
							// yDifferenz > 0 means the previous cell is the lower one. xDifferenz
							// > 0 then puts the next cell to the left, so the left arm is drawn.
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
					
					// The first cell gets only the right arm when p[1] is on the same row, and the
					// left arm plus the lower arm otherwise.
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
			
			
			// i == p.size()-2 is the last pass of the loop, so the mouse is placed on the last
			// cell this method draws.
			if (mouse && (i == p.size()-2) ) {
				
				// Double division truncated to int. For a canvas 1080 wide and maxLength 9: 810 /
				// 9 = 90.
				int distance = (int) ((canvas.getWidth()*0.75)/maxLength);
			
				// Integer division. getNumberVer() must not return 0, and button must be set,
				// whenever mouse is true.
				int aktuVer =
						(canvas.getHeight() - button.getHeight()
								- 20)
								/ PuzzleCreator.getInstance()
										.getNumberVer();
				
				int x = (int) (rectWidth/2 + X);
				int y = (int) (rectWidth/2 + Y);

				// Grid column and row are passed here, not the pixel X and Y. The size argument is
				// distance/6, which is 15 for the example above.
				drawAMouse(p.get(i).getX(), 
						p.get(i).getY(), 
						distance/6, canvas,
						trans);
				
			}
			// Non-gray paths go back to 30 at the top of the next pass. A GRAY path keeps 254 from
			// its second cell on.
			m2.setAlpha(254);
			
			m2.setAntiAlias(true);
			
			for (int z = 0; z<3;z++) {
				float shredHight = (YHigH - Y) / 4.0F;
				for (int zahl = 0; zahl<3;zahl++) {
				}
			}
			
		}

}
}
