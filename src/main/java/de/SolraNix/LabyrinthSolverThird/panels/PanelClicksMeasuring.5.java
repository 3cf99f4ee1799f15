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
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import java.util.ArrayList;
import java.util.List;

public class PanelClicksMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {
	private static int[] $SWITCH_TABLE$de$SolraNix$LabyrinthSolverSecond$DataStructures$Enums$Direction;
	private List<Position> myPositions;
	private ArrowControl arrowControl;

	private long startX;

	private Bitmap geradeHor;
	private Bitmap geradeVer;
	private Bitmap kreuzung;
	private Bitmap linkeObereEcke;
	private Bitmap linkeUntereEcke;
	private Bitmap rechteObereEcke;
	private Bitmap rechteUntereEcke;
	private Bitmap tunten;

	private Bitmap toben;

	int weight2;
	int heightLala;
	private int alphaValue;

	int currentStepCount;
	private int maxStepCount;
	private boolean isSoundEnabled;
	protected SoundPool soundPool;
	protected int soundID3;

	Bitmap button;

	private boolean showStartMouse;

	private Paint mTextPaint;

	private int x, y;

	private int rectWidth;

	private int level;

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
		Paint paint = new Paint();
		paint.setTextSize(20 * getResources().getDisplayMetrics().density);

		int height = (canvas.getHeight() - button.getHeight() - 20)
				/ PuzzleCreator.getInstance().getNumberVer();
		height = weight2;
		// Cells are square: row height equals column width (weight2).
		rectWidth = height;
		startX = (int) (0.022735346358792187 * canvas.getWidth());

		paint.setColor(Color.WHITE);

		paint.setTextSize(rectWidth * 0.8f);
		paint.setAntiAlias(true);

		Paint mPaint = new Paint();

		paint.setColor(Color.BLACK);

		// Outer frame spans the whole grid plus a 5 px margin on each side. It is drawn only from
		// level 2 on, while lower levels get a border per tile instead.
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
		// Once the step budget is used up, path markers are drawn.
		if(currentStepCount >= maxStepCount) {
			berechnung = true;
		}
		for (int j = 0; j < PuzzleCreator.getInstance().getNumberVer(); j++) {

			for (int i = 0; i < PuzzleCreator.getInstance().getNumberHor(); i++) {
				paint.setTextSize(20 * getResources().getDisplayMetrics().density);
				PuzzleCreator.getInstance().getNumber(i, j);

				// Tile origin, for example startX 20, weight2 80, column 2 gives 20 + 160 + 20 =
				// 200.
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
						// Matches by tile type, not by position, so every cell of a node's type
						// gets a star, once per matching node.
						for(Node n: PuzzleCreator.getInstance().myPath) {
							if(n.getType().equals(PuzzleCreator.getInstance().getNumber(i, j))) {
								canvas.drawText("*",
								(tunten.getHeight()/2+ x),
									(tunten.getHeight()/2 + y) , paint);
							}
						}
					}
					// labyrinthMoving is indexed [row][column]. A false entry marks a preset tile
					// that cannot be swapped.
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
				
					if (level < 2) {
					drawBorder(x, y, canvas);
				}
			}

		}

		// Start Spielfiguren
		if (showStartMouse == true) {
			drawAMouse(0, 0, weight2 / 6, canvas, false);
		}
		mPaint3.setColor(0xFFFFFF00);
		showFruits(canvas);
		showCheese(canvas);
		showBombs(canvas);

	}

	/**
	 * Paints white every cell outside the puzzle up to a 13 x 6 grid. A dimension at or above
	 * those limits paints nothing in that direction.
	 */
	public void drawAllMissingRectangles(Canvas canvas) {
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
		Paint paint = new Paint();
		paint.setTextSize(10 * getResources().getDisplayMetrics().density);

		int rectWidth = w;
		// Start row as a fraction of a cell, for example height2 120 and w 80 gives row 1.5. The
		// outer loop runs exactly once from there.
		float alpha = (float) height2 / w;
		int startX = (int) (0.25 * canvas.getWidth());

		paint.setColor(Color.BLACK);

		paint.setAntiAlias(true);
		float lala2 = alpha;

			for (float j = lala2; j < 1 + alpha; j++) {

				// Twelve cells from one cell left of startX, labelled 0 to 11.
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

	/**
	 * Returns true only when a swap was performed.
	 */
	private boolean doExamination() {
		boolean taten = false;
		new ArrayList<Position>();
		removeForbiddenPositions();
		return swapTiles(taten);
	}

	private void removeForbiddenPositions() {
		// Drops an entry equal to its successor, or one lying on a fixed tile (labyrinthMoving
		// false). The i-- recheck keeps the index on the entry that slid into place. The last
		// entry is only compared, never checked for being fixed, so swapTiles checks both entries
		// again.
		for (int i = 0; i < myPositions.size() - 1; i++) {
			if (myPositions.get(i).equals(myPositions.get(i + 1))) {
				myPositions.remove(i + 1);
				i--;
			} else if (PuzzleCreator.getInstance().labyrinthMoving
					.get(myPositions.get(i).getY())
					.get(myPositions.get(i).getX()) == false) {
				myPositions.remove(i);
				i--;
			}
		}
	}

	/**
	 * Swaps only when exactly two positions remain and both are movable. Otherwise it returns the
	 * incoming flag unchanged. Nothing is cleared here, so a third tap leaves the list unswapped.
	 */
	private boolean swapTiles(boolean taten) {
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
				// Scales the effect to the current music volume, for example 6 of 15 gives 0.4 for
				// both channels.
				float volume = actualVolume / maxVolume;

				if (soundID3 != -1 && isSoundEnabled) {
					soundPool.play(soundID3, volume, volume, 1, 0, 1f);
				}
				// The arrow is built from the positions before the swap, so it points from the
				// first tap towards the second.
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
		// arrowControl is only assigned by swapTiles.
		arrowControl.draw(canvas);
	}

	private ArrowControl activateShowingArrow(Position myPos2, Position nachPos) {
		ArrowControl arrowControl = new ArrowControl(this);
		arrowControl.scaleArrows(getWidthOfBigArrow());

		// Same origin formula as the tiles in drawAllRectangle, with rows also using weight2
		// because rectWidth equals weight2 there.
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
		// A diagonal pair (both deltas nonzero) gets Direction.NULL. Deltas are from minus to, so
		// delta2 = -1 means the target lies one column to the right. If both deltas are zero, no
		// direction is set here.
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
		// origin (10,20) gives the middle (40,50). Case 1 then yields x = 80.
		int widthDif = (widthOfTile - widthOfArrow) / 2;
		int middlePointX = mouse.getX() + widthDif;
		int middlePointY = mouse.getY() + widthDif;
		int x = 0;
		int y = 0;
		// Direction is mapped through the lookup table to cases 1 to 4. Any value mapped elsewhere
		// leaves the result at (0,0).
		switch ($SWITCH_TABLE$de$SolraNix$LabyrinthSolverSecond$DataStructures$Enums$Direction()[directionOfExchange.ordinal()]) {
		case 1:
			x = middlePointX + widthOfArrow;
			y = middlePointY;
			break;
		case 2:
			x = middlePointX - widthOfArrow;
			y = middlePointY;
			break;
		case 3:
			x = middlePointX;
			y = middlePointY - widthOfArrow;
			break;
		case 4:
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

	/**
	 * Draws a frame 5 px thick. Each pass moves one pixel further out, and the top and left edges
	 * sit 5 px outside the match.
	 */
	private void showRect(Canvas canvas, Match myMatch, Paint m2) {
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
		// The paint is created once and reused on later calls.
		if(mTextPaint == null) {
			
			// Create our paint to use for drawing
			mTextPaint = new Paint();
			mTextPaint.setAntiAlias(true);
			mTextPaint.setTextSize(18 * getResources().getDisplayMetrics().density);
			mTextPaint.setColor(Color.RED);
		}
	}

	

}
