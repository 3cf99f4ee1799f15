package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.RemoteHighscore;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.robolectric.Robolectric;

/**
 * Does the host's part for a game: starts it from the menu, draws the panel's frames on a bitmap
 * as the render thread does, and sends touches as the screen does. Private panel state is read
 * and the round's clock moved through reflection, since the panel keeps them to itself.
 */
class GameDriver {

	final Gamepanel game;
	final AbstractPanel panel;
	final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888));
	final PuzzleCreator puzzle = PuzzleCreator.getInstance();

	/** types the name into the menu and presses Start */
	GameDriver(String player) {
		DataInterface.points = -1;
		Activity menu = Robolectric.buildActivity(NumberSearchActivity.class).setup().get();
		((EditText) menu.findViewById(R.id.EditText01)).setText(player);
		menu.findViewById(R.id.Button01).performClick();
		Intent started = shadowOf(menu).getNextStartedActivity();
		game = Robolectric.buildActivity(Gamepanel.class, started).setup().get();
		panel = (AbstractPanel) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void frame() {
		panel.onDraw(canvas);
	}

	/** draws until the help screen is over and the first round is on the board */
	GameDriver started() throws Exception {
		for (int i = 0; i < 200 && !(Boolean) get("run"); i++) {
			frame();
			Thread.sleep(25);
		}
		frame();
		frame();
		return this;
	}

	/**
	 * lays a board of the round's size: H straight across, V straight up and down, 7 a turn from
	 * the left down; every tile movable, no arrows, stations, fruits or bombs
	 */
	void board(String... rows) {
		puzzle.labyrinth.clear();
		puzzle.labyrinthDirections.clear();
		puzzle.labyrinthMoving.clear();
		puzzle.getMyYelloStations().clear();
		puzzle.getMyFruits().clear();
		puzzle.getMyBombs().clear();
		for (String row : rows) {
			ArrayList<Type> types = new ArrayList<Type>();
			ArrayList<Direction> directions = new ArrayList<Direction>();
			ArrayList<Boolean> moving = new ArrayList<Boolean>();
			for (char c : row.toCharArray()) {
				types.add(c == 'H' ? Type.GERADE_HOT : c == 'V' ? Type.GERADE_VER : Type.LINKE_UNTERE_ECKE);
				directions.add(Direction.NULL);
				moving.add(true);
			}
			puzzle.labyrinth.add(types);
			puzzle.labyrinthDirections.add(directions);
			puzzle.labyrinthMoving.add(moving);
		}
	}

	/** the one swap of (2,0) and (2,1) that this board needs leads straight to the goal */
	static final String[] ONE_SWAP_FROM_SOLVED = { "HHVH7", "VVHVV", "VVVVV" };

	/** a finger down on one cell and up on another: the two tiles swap */
	void drag(int fromX, int fromY, int toX, int toY) {
		touch(MotionEvent.ACTION_DOWN, cellX(fromX), cellY(fromY));
		touch(MotionEvent.ACTION_MOVE, cellX(toX), cellY(toY));
		touch(MotionEvent.ACTION_UP, cellX(toX), cellY(toY));
	}

	/** a finger drawn a few pixels from a cell's middle toward a neighbour: the two swap */
	void swipe(int x, int y, int dx, int dy) {
		touch(MotionEvent.ACTION_DOWN, cellX(x), cellY(y));
		touch(MotionEvent.ACTION_MOVE, cellX(x) + 8 * dx, cellY(y) + 8 * dy);
		touch(MotionEvent.ACTION_UP, cellX(x) + 8 * dx, cellY(y) + 8 * dy);
	}

	void tapCell(int x, int y) {
		tap(cellX(x), cellY(y));
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	/** the skip button, below the board's middle, while the mouse walks */
	void skip() {
		Bitmap skip = (Bitmap) get("skipOrginial");
		tap(canvas.getWidth() / 2f, (Integer) get("buttonY") + skip.getHeight() / 2f);
	}

	/** solves the laid board with its one swap and skips the mouse's walk */
	void solveRound() {
		board(ONE_SWAP_FROM_SOLVED);
		drag(2, 0, 2, 1);
		frame();
		frame();
		skip();
		frame();
	}

	/** a tap on a fixed tile, and a drag onto it, leave the board as it is */
	void touchAFixedTile() {
		board(ONE_SWAP_FROM_SOLVED);
		puzzle.labyrinthMoving.get(1).set(2, false);
		String before = puzzle.labyrinth.toString();
		tapCell(2, 1);
		drag(2, 0, 2, 1);
		assertEquals(before, puzzle.labyrinth.toString());
	}

	/** solves the ninth round of level 1 and draws the level-finished screen; returns the score */
	int finishLevel() {
		set("wholePoints", 8);
		solveRound();
		for (int i = 0; i < 5; i++) {
			frame();
		}
		return (Integer) get("wholePointsForScore");
	}

	/** how often the list holds this name with this score */
	static int entries(ArrayList<Highscore> list, String name, int score) {
		int found = 0;
		for (Highscore h : list) {
			if (h.getName().equals(name) && h.getScore() == score)
				found++;
		}
		return found;
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		panel.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private float cellX(int x) {
		return (Long) get("startX") + (x + 0.5f) * (Integer) get("rectWidth");
	}

	private float cellY(int y) {
		return (Integer) get("heightLala") + (y + 1.25f) * (Integer) get("rectWidth");
	}

	/** moves the round's start back, as if the seconds had passed */
	void elapse(int seconds) {
		set("time1", (Long) get("time1") - seconds * 1000L);
	}

	/** waits for the upload the lost screen started, lets the main looper run it, reads Best 5 */
	static String bestFiveOnline() throws InterruptedException {
		DataInterface.lala.join(5000);
		shadowOf(Looper.getMainLooper()).idle();
		return ScreensTest.awaitText(Robolectric.buildActivity(RemoteHighscore.class).setup().get());
	}

	Object get(String field) {
		try {
			return field(field).get(panel);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	void set(String field, Object value) {
		try {
			field(field).set(panel, value);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	private Field field(String name) throws NoSuchFieldException {
		Field field = panel.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
