package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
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
 * Panel for the timed game: arrow placement, tile-swap attempts, level setup
 * with bitmap scaling, and drawing helpers for the timer bar and points.
 */
public class PanelTimeMeasuring extends AbstractPanel implements SurfaceHolder.Callback,
		IPanel {
	public Gamepanel game;
	Bitmap button;
	private Bitmap kaese, maus, bombe, bombe2, arrow;
	Bitmap kaesehalbweg;
	Bitmap kaeseweg;
	private Bitmap skipHighlighted;
	private Bitmap arrowUp, arrowRight, arrowLeft, arrowDown;
	private Bitmap sound, soundMute;
	private Bitmap skipOrginial;
	private Bitmap kreuzung, geradeHor, geradeVer;
	private Bitmap linkeObereEcke, linkeUntereEcke, rechteObereEcke, rechteUntereEcke;
	private Bitmap toben, tunten;
	private Bitmap fruit;
	private Bitmap fruit_small;
	private Bitmap maus_small;
	private Bitmap bombe3;
	private Bitmap pause;
	private Bitmap play;
	private Bitmap pause2;
	private Bitmap play2;
	private Bitmap timeLabel;
	private ArrowControl arrowControl;
	private int TIMETOPLAY;
	private boolean startLevel;
	private int buttonX;
	private int buttonY;
	private List<Position> absolutePositions = new ArrayList<Position>();

	private Bitmap n0, n1, n2, n3, n4, n5, n6, n7, n8, n9;
	private Bitmap kaeseSmall;
	private Option op;
	private int difficulty;
	int weight2;
	Bitmap pictureGame;
	private int lengthY;
	private int lengthX;

	private long lastUpdate;
	private long time1;
	private boolean runX;

	private ArrowControl moveControlArrow;
	private Bitmap n0black, n1black, n2black, n3black, n4black, n5black, n6black, n7black, n8black, n9black;
	private List<Position> myPositions;
	private int wholePoints = 0;
	
	protected int soundID, soundID2, soundID3;
	protected SoundPool soundPool;

	/**
	 * Sets moveControlArrow only when the first selected tile has a neighbour in the given
	 * direction. Otherwise the previous arrow stays.
	 */
	private void handleBigArrowAtTheBottomOfPlayground(int addX, int addY) {
		if (myPositions.size() > 0) {
			List<Position> posForSwapping = tryToAddATilePositionsForSwaping(myPositions.get(0), addX, addY);
			if (checkThatPairIsAvailable(posForSwapping)) {
				ArrowControl arrowControl = new ArrowControl(this);
				arrowControl.scaleArrows(getWidthOfBigArrow());
				arrowControl.setXOfArrow(0);
				arrowControl.setYOfArrow(buttonY);
				Position pos1 = posForSwapping.get(0);
				Position pos2 = posForSwapping.get(1);
				// The arrow is given the y difference first, then the x difference.
				determineDirectionOfArrow(arrowControl, pos1.getY() - pos2.getY(), pos1.getX() - pos2.getX());
				moveControlArrow = arrowControl;
			}

		}
	}

	private int getWidthOfBigArrow() {
		// For example, a tile of 80 px gives a 60 px arrow.
		return (int) (weight2 * 0.75f);
	}

	private boolean checkThatPairIsAvailable(List<Position> posForSwapping) {
		return posForSwapping.size() == 2;
	}

	/**
	 * Acts only when exactly one tile is selected. It takes the swap direction from the first and
	 * last touch points and swaps only if two positions remain after removeForbiddenPositions.
	 */
	private void tryToSwapThroughTrendAnalysis(List<Position> absolutePositions) {
		if (myPositions.size() == 1) {
			int deltaX = calculateDeltaAccordingToFirstXCoordinate(absolutePositions);
			int deltaY = calculateDeltaAccordingToFirstYCoordinate(absolutePositions);
			myPositions = tryToAddATilePositionsForSwaping(myPositions.get(0), deltaX, deltaY);
			removeForbiddenPositions();

			if (myPositions.size() == 2) {
				boolean result = false;
				result = swapTiles(result);
				Logger.getAnonymousLogger().log(Level.INFO, "Success of alternative swapping: " + result);
			}
		}
	}

	/**
	 * Returns firstPos alone when the chosen neighbour would leave the grid, so callers must check
	 * for size 2. The local list shadows the field of the same name.
	 */
	private List<Position> tryToAddATilePositionsForSwaping(Position firstPos, int deltaX, int deltaY) {
		List<Position> myPositions = new ArrayList<Position>();

		myPositions.add(firstPos);
		// A tie, including 0/0, takes the vertical branch, and a zero deltaY there picks the cell
		// above (y - 1). For example, dx 3 and dy -1 picks the right neighbour.
		if (Math.abs(deltaX) > Math.abs(deltaY)) {
			if (deltaX > 0) {
				if (myPositions.get(0).getX() < PuzzleCreator.getInstance().getNumberHor() - 1) {
					myPositions
							.add(new Position(myPositions.get(0).getX() + 1, myPositions.get(0).getY()));
				}
			} else {
				if (myPositions.get(0).getX() > 0) {
					myPositions
							.add(new Position(myPositions.get(0).getX() - 1, myPositions.get(0).getY()));
				}
			}
		} else {
			if (deltaY > 0) {
				if (myPositions.get(0).getY() < PuzzleCreator.getInstance().getNumberVer() - 1) {
					myPositions
							.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() + 1));
				}
			} else {
				if (myPositions.get(0).getY() > 0) {
					myPositions
							.add(new Position(myPositions.get(0).getX(), myPositions.get(0).getY() - 1));
				}
			}
		}

		return myPositions;
	}

	private int calculateDeltaAccordingToFirstXCoordinate(List<Position> absolutePositions) {
		// Last point minus first point. The list must not be empty, and a single point yields 0.
		int deltaX = absolutePositions.get(absolutePositions.size() - 1).getX() - absolutePositions.get(0).getX();
		return deltaX;
	}

	private int calculateDeltaAccordingToFirstYCoordinate(List<Position> absolutePositions) {		
		int deltaY = absolutePositions.get(absolutePositions.size() - 1).getY() - absolutePositions.get(0).getY();
		return deltaY;
	}

	private void init(Context con) {
		lastUpdate = System.currentTimeMillis();
	}

	private void init(Canvas canvas) {
		// runX makes the scaling run only once, because each pass rescales the bitmaps already
		// scaled by the pass before.
		if (!runX) {
			runX = true;
			
			// The pool and its three sounds are created only once and kept across later inits.
			if (soundPool == null) {
				soundPool = new SoundPool(10, AudioManager.STREAM_MUSIC, 0);
				soundID3 = soundPool.load(getContext(), R.raw.woosh, 1);
				soundID2 = soundPool.load(getContext(), R.raw.eating, 1);
				soundID = soundPool.load(getContext(), R.raw.applause, 1);
			}
			
			// 0.9090909... is 10/11, so the control panel is about 1/11 of the canvas height, e.g.
			// 1100 px gives 100 px.
			int heigtControlPanel = (int) (canvas.getHeight() - canvas
					.getHeight() * 0.9090909090909091);
			// The two factors are taken from the original play and button heights, so play must be
			// rescaled last: pause, timeLabel, pause2 and play2 all take play's unscaled size, not
			// their own.
			float factor1 = play.getHeight() / (float) heigtControlPanel;
			float factor2 = button.getHeight() / (float) heigtControlPanel;
			button = Bitmap.createScaledBitmap(button,
					(int) (button.getWidth() / factor2),
					(int) (button.getHeight() / factor1), true);
			pause = Bitmap.createScaledBitmap(pause,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			timeLabel = Bitmap.createScaledBitmap(timeLabel,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			pause2 = Bitmap.createScaledBitmap(pause2,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			play2 = Bitmap.createScaledBitmap(play2,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);
			play = Bitmap.createScaledBitmap(play,
					(int) (play.getWidth() / factor2),
					(int) (play.getHeight() / factor1), true);

			DBManager dbManager = new DBManager(game);
			op = dbManager.getOptions();

			if (op.getControl() == 0) {
				DataInterface.challangeMode = true;
			} else {
				DataInterface.challangeMode = false;
			}
			// Any difficulty other than 0, 1 or 2 leaves TIMETOPLAY and difficulty at their
			// previous values.
			if (op.getDifficulty() == 0) {
				TIMETOPLAY = 90;
				difficulty=1;
			}
			if (op.getDifficulty() == 1) {
				TIMETOPLAY = 60;
				difficulty=2;
			}
			if (op.getDifficulty() == 2) {
				TIMETOPLAY = 30;
				difficulty=3;
			}

			if (DataInterface.challangeMode) {
				PuzzleCreator.getInstance().generateTask(lengthX, lengthY, 1, 1, true,
						true);
			} else {

				PuzzleCreator.getInstance().generateTask(lengthX, lengthY, 1, 1,
						true, true);				

			}

			// This uses the scaled button, so it must come after the rescale above. The button is
			// centred horizontally and sits on the bottom edge.
			buttonX = (int) canvas.getWidth() / 2 - button.getWidth() / 2;
			buttonY = canvas.getHeight() - button.getHeight();

			// tile edge length: the smaller of the width-based and the height-based size
			int weight3 = (int) (((canvas.getWidth() * 0.75) / 10));
			// Example: width 1080 gives 81, then 76. With height 1920 and a 175 px button, the
			// height-based size is (1920 - 350) / 6 = 261, so weight2 is 76.
			weight3 = (int) (weight3 * 0.95);
			float temp = ((float) (canvas.getHeight() - button.getHeight() * 2) / 6);
			weight2 = (int) temp;
			if (weight3 < weight2) {
				weight2 = weight3;
			}

			// This needs weight2, so it cannot move above the tile-size calculation.
			arrowControl.scaleArrows(getWidthOfBigArrow());

			// scale images
			geradeHor = Bitmap.createScaledBitmap(geradeHor, weight2, weight2,
					true);
			geradeVer = Bitmap.createScaledBitmap(geradeVer, weight2, weight2,
					true);
			kreuzung = Bitmap.createScaledBitmap(kreuzung, weight2, weight2,
					true);
			linkeObereEcke = Bitmap.createScaledBitmap(linkeObereEcke, weight2,
					weight2, true);
			linkeUntereEcke = Bitmap.createScaledBitmap(linkeUntereEcke,
					weight2, weight2, true);
			rechteUntereEcke = Bitmap.createScaledBitmap(rechteUntereEcke,
					weight2, weight2, true);
			rechteObereEcke = Bitmap.createScaledBitmap(rechteObereEcke,
					weight2, weight2, true);
			toben = Bitmap.createScaledBitmap(toben, weight2, weight2, true);

			tunten = Bitmap.createScaledBitmap(tunten, weight2, weight2, true);

			// The halving happens in integer division before the doubling, so weight2 75 gives 36,
			// not 37.
			fruit = Bitmap.createScaledBitmap(fruit, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			fruit_small = Bitmap.createScaledBitmap(fruit,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);

			sound = Bitmap.createScaledBitmap(sound, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			soundMute = Bitmap.createScaledBitmap(soundMute,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);

			skipOrginial = Bitmap.createScaledBitmap(skipOrginial, play.getWidth(),
					play.getHeight(), true);
			skipHighlighted = Bitmap.createScaledBitmap(skipHighlighted,
					play.getWidth(), play.getHeight(), true);

			arrow = Bitmap.createScaledBitmap(arrow, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// This must run before maus is overwritten further down, so the small mouse is made
			// from the full-size source.
			maus_small = Bitmap.createScaledBitmap(maus, (weight2 / 4),
					(weight2 / 4), true);

			kaese = Bitmap.createScaledBitmap(kaese, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Scaled from the already resized kaese: weight2 76 gives 2 * 7 = 14 px.
			kaeseSmall = Bitmap.createScaledBitmap(kaese, 2 * (weight2 / 10),
					2 * (weight2 / 10), true);

			kaesehalbweg = Bitmap.createScaledBitmap(kaesehalbweg,
					(weight2 / 4) * 2, (weight2 / 4) * 2, true);
			kaeseweg = Bitmap.createScaledBitmap(kaeseweg, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			arrowUp = Bitmap.createScaledBitmap(arrowUp, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowDown = Bitmap.createScaledBitmap(arrowDown, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowRight = Bitmap.createScaledBitmap(arrowRight, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			arrowLeft = Bitmap.createScaledBitmap(arrowLeft, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			bombe = Bitmap.createScaledBitmap(bombe, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			bombe2 = Bitmap.createScaledBitmap(bombe2, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			bombe3 = Bitmap.createScaledBitmap(bombe3, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// Integer arithmetic again: weight2 75 gives 18 * 3 = 54.
			maus = Bitmap.createScaledBitmap(maus, (int) (weight2 / 4 * 3),
					(int) (weight2 / 4 * 3), true);

			pictureGame = BitmapFactory.decodeResource(getResources(),
					R.drawable.backgroundgame);
			pictureGame = Bitmap.createScaledBitmap(pictureGame,
					canvas.getWidth(), canvas.getHeight(), true);

			n0 = Bitmap.createScaledBitmap(n0, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n1 = Bitmap.createScaledBitmap(n1, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n2 = Bitmap.createScaledBitmap(n2, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n3 = Bitmap.createScaledBitmap(n3, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n4 = Bitmap.createScaledBitmap(n4, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n5 = Bitmap.createScaledBitmap(n5, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n6 = Bitmap.createScaledBitmap(n6, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n7 = Bitmap.createScaledBitmap(n7, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n8 = Bitmap.createScaledBitmap(n8, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);
			n9 = Bitmap.createScaledBitmap(n9, (weight2 / 4) * 2,
					(weight2 / 4) * 2, true);

			// This must come after kaese is scaled, because the black digits get half of its
			// width, e.g. 36 px wide gives 18 px digits.
			scaleNumbersInBlack(kaese.getWidth());

			upDateNumberLists();			
			startLevel = false;			
		}
	}

	private void scaleNumbersInBlack(int p) {
		p = p / 2;

		n0black = Bitmap.createScaledBitmap(n0black, p, p, true);
		n1black = Bitmap.createScaledBitmap(n1black, p, p, true);
		n2black = Bitmap.createScaledBitmap(n2black, p, p, true);
		n3black = Bitmap.createScaledBitmap(n3black, p, p, true);
		n4black = Bitmap.createScaledBitmap(n4black, p, p, true);
		n5black = Bitmap.createScaledBitmap(n5black, p, p, true);
		n6black = Bitmap.createScaledBitmap(n6black, p, p, true);
		n7black = Bitmap.createScaledBitmap(n7black, p, p, true);
		n8black = Bitmap.createScaledBitmap(n8black, p, p, true);
		n9black = Bitmap.createScaledBitmap(n9black, p, p, true);
	}

	private void drawPoints(Canvas canvas, int maxHeight) {
		if (wholePoints != 0) {
			Paint m = new Paint();
			int rest = wholePoints / 10;
			int y = (int) (canvas.getHeight() / 2);

			for (int i = 0; i < wholePoints; i++) {
				int tempZahl = i + 1;
				if (tempZahl % 5 == 0) {
				}
			}

		}
	}

	private void drawRectangleLong(Canvas canvas, int maxtime, int current,
			boolean mal) {
		// The bar fills the band between about 89.0% and 90.8% of the canvas height.
		int y = (int) (canvas.getHeight() * 0.8898704358068316);
		Paint m = new Paint();
		m.setAntiAlias(true);
		// Remaining time as a percentage. Example: maxtime 60 and current 15 give 75, so the bar
		// is green and three quarters of the canvas wide.
		double aktTemp = (float) (maxtime - current) / maxtime * 100f;
		float akt = (float) aktTemp;

		if (akt > 0) {
			m.setColor(Color.RED);
		}
		// The later checks override the earlier ones: red above 0, orange above 30, green above
		// 70. At 0 or below no colour is set.
		if (akt > 30) {

			m.setARGB(250, 244, 150, 1);
		}
		if (akt > 70) {
			m.setColor(Color.GREEN);
		}
		int maxX = 0;
		int maxY = 0;
		maxY = (int) (canvas.getHeight() * 0.9075382803297998);
		maxX = (int) (canvas.getWidth() * ((float) akt / 100f));
		canvas.drawRect(0, y, maxX, maxY, m);
	}


	private void upDateNumberLists() {
		// Stores the current time in time1.
		time1 = System.currentTimeMillis();

	}

	private void drawNumber(Canvas canvas, Paint m) {
	}
	

	/**
	 * Floods outward from position through cells whose labyrinthMoving entry is false, and
	 * collects the bordering cells whose entry is true. The grid is indexed as get(y).get(x). A
	 * true cell reached from several sides is added once per side, so the result can repeat
	 * positions. The loop ends because a false cell is queued only if it is not already in the
	 * history.
	 */
	private List<Position> generateAllRelevantFields(Position position) {
		ArrayList<Position> lookAtIt = new ArrayList<Position>();
		ArrayList<Position> toLook = new ArrayList<Position>();
		ArrayList<Position> toLookSaveHistory = new ArrayList<Position>();
		toLook.add(position);
		while (toLook.size() > 0) {
			ArrayList<Position> toLookSave = new ArrayList<Position>();
			for (int i = 0; i < toLook.size(); i++) {
				Position pos = null;
				if (toLook.get(i).getX() > 0) {
					pos = new Position();
					pos.setX(toLook.get(i).getX() - 1);
					pos.setY(toLook.get(i).getY());

					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY()).get(toLook.get(i).getX() - 1)) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getX() < PuzzleCreator.getInstance().getNumberHor() - 1) {
					pos = new Position();
					pos.setX(toLook.get(i).getX() + 1);
					pos.setY(toLook.get(i).getY());
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY()).get(toLook.get(i).getX() + 1)) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getY() < PuzzleCreator.getInstance().getNumberVer() - 1) {
					pos = new Position();
					pos.setX(toLook.get(i).getX());
					pos.setY(toLook.get(i).getY() + 1);
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY() + 1).get(toLook.get(i).getX())) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
				if (toLook.get(i).getY() > 0) {
					pos = new Position();
					pos.setX(toLook.get(i).getX());
					pos.setY(toLook.get(i).getY() - 1);
					if (!PuzzleCreator.getInstance().labyrinthMoving.get(toLook.get(i).getY() - 1).get(toLook.get(i).getX())) {
						boolean con = false;
						for (Position p : toLookSaveHistory) {
							if (p.getX() == pos.getX()
									&& p.getY() == pos.getY()) {
								con = true;
							}
						}
						if (!con) {
							toLookSave.add(pos);
							toLookSaveHistory.add(pos);
						}
					} else {
						lookAtIt.add(pos);
					}

				}
			}
			toLook.clear();
			toLook.addAll(toLookSave);
		}

		return lookAtIt;
	}
}
