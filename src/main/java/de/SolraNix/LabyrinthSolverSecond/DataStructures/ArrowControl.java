/*
 * Shows a direction arrow bitmap on a Canvas. The constructor decodes four arrow images from the
 * view's resources, and scaleArrows resizes them to a square. setDirectionOfExchange picks which
 * image is drawn, with (xOfArrow, yOfArrow) as its top-left corner. draw(Canvas) shows the arrow
 * for one second after setShowArrow(true), while draw(Canvas, boolean) draws it at once and can
 * make it faint. Both paths share one Paint, so an alpha change made by one affects the other.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverThird.R;

public class ArrowControl {
	/**
	 * One-shot request: the next draw(Canvas) turns it into a deadline and clears it.
	 */
	private boolean showArrow = false;
	/**
	 * Wall-clock time in milliseconds until which draw(Canvas) keeps drawing; 0 is already past,
	 * so nothing shows until a request arrives.
	 */
	private long timeForArrow = 0;
	private Direction directionOfExchange = Direction.NULL;
	private int xOfArrow = 0;
	private int yOfArrow = 0;
	private Paint paint = new Paint();

	private Bitmap arrowUpNormalDize = null;
	private Bitmap arrowDownNormalDize = null;
	private Bitmap arrowRightNormalDize = null;
	private Bitmap arrowLeftNormalDize = null;

	public ArrowControl(SurfaceView surfaceViewContext) {
		arrowUpNormalDize = BitmapFactory.decodeResource(
				surfaceViewContext.getResources(), R.drawable.arrowup);
		arrowDownNormalDize = BitmapFactory.decodeResource(
				surfaceViewContext.getResources(), R.drawable.arrowdown);
		arrowRightNormalDize = BitmapFactory.decodeResource(
				surfaceViewContext.getResources(), R.drawable.arrowright);
		arrowLeftNormalDize = BitmapFactory.decodeResource(
				surfaceViewContext.getResources(), R.drawable.arrowleft);
	}

	/**
	 * Replaces each bitmap with a width-by-width filtered copy. Calling it again scales the
	 * already scaled copy, and a width of 0 or less makes createScaledBitmap throw
	 * IllegalArgumentException.
	 */
	public void scaleArrows(int width) {
		arrowUpNormalDize = Bitmap.createScaledBitmap(arrowUpNormalDize, width,
				width, true);
		arrowDownNormalDize = Bitmap.createScaledBitmap(arrowDownNormalDize,
				width, width, true);
		arrowRightNormalDize = Bitmap.createScaledBitmap(arrowRightNormalDize,
				width, width, true);
		arrowLeftNormalDize = Bitmap.createScaledBitmap(arrowLeftNormalDize,
				width, width, true);
	}

	public void setShowArrow(boolean showArrow) {
		this.showArrow = showArrow;
	}

	public long getTimeForArrow() {
		return timeForArrow;
	}

	public Direction getDirectionOfExchange() {
		return directionOfExchange;
	}

	public void setDirectionOfExchange(Direction directionOfExchange) {
		this.directionOfExchange = directionOfExchange;
	}

	public int getxOfArrow() {
		return xOfArrow;
	}

	public void setXOfArrow(int xOfArrow) {
		this.xOfArrow = xOfArrow;
	}

	public int getyOfArrow() {
		return yOfArrow;
	}

	public void setYOfArrow(int yOfArrow) {
		this.yOfArrow = yOfArrow;
	}

	@Override
	public String toString() {
		return "ArrowControl [showArrow=" + showArrow + ", timeForArrow="
				+ timeForArrow + ", directionOfExchange="
				+ directionOfExchange + ", xOfArrow=" + xOfArrow
				+ ", yOfArrow=" + yOfArrow + "]";
	}

	/**
	 * draws the arrow on canvas, depending on parameter transparent
	 * 
	 * @param canvas
	 *            represents the tablet on which to draw
	 * @param transparent
	 *            parameter
	 */
	public void draw(Canvas canvas, boolean transparent) {
		if (transparent) {
			// Alpha 50 out of 255 makes the arrow faint for this one draw.
			paint.setAlpha(50);
		}

		show(canvas);

		// Restores alpha to 250, not the Paint default of 255, so after any transparent draw every
		// later draw from either method uses 250.
		if (transparent)
			paint.setAlpha(250);
	}

	/**
	 * draws the arrow on canvas for one second after it was requested
	 * 
	 * @param canvas
	 *            represents the tablet on which to draw
	 */
	public void draw(Canvas canvas) {

		if (showArrow) {
			// Example: a request seen at time 5000 sets the deadline to 6000, so draws from 5000
			// through 5999 show the arrow and later ones do not; a new request restarts the full
			// second.
			timeForArrow = System.currentTimeMillis() + 1000;
			showArrow = false;
		}

		long currentTime = System.currentTimeMillis();

		if (currentTime < timeForArrow) {
			show(canvas);

		}
	}

	/**
	 * draws an arrow image
	 */
	private void show(Canvas canvas) {
		Bitmap toShow = null;

		toShow = SelectCoorectBitmap(toShow);

		if (toShow != null) {
			canvas.drawBitmap(toShow, xOfArrow, yOfArrow, paint);
		}
	}

	/**
	 * selects the correct bitmap from bitmaplist depending on
	 * directionOfExchange
	 */
	private Bitmap SelectCoorectBitmap(Bitmap toShow) {
		// NULL falls to default and returns the argument unchanged, which show receives as null,
		// so no arrow is drawn.
		switch (directionOfExchange) {
		case RIGHT:
			toShow = arrowRightNormalDize;
			break;
		case LEFT:
			toShow = arrowLeftNormalDize;
			break;
		case UP:
			toShow = arrowUpNormalDize;
			break;
		case DOWN:
			toShow = arrowDownNormalDize;
			break;
		default:
			break;
		}
		return toShow;
	}

	public int getWidthOfAnArrow() {

		// After scaleArrows all four bitmaps share this width; before it, this is the decoded size
		// of the down arrow.
		return arrowDownNormalDize.getWidth();
	}
}
