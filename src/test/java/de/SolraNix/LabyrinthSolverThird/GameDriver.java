/*
 * Gives each test one running game. The constructor fills the menu's name field, presses Start,
 * builds Gamepanel from the intent the menu started, and takes the panel from the content view.
 * Callers first call started(), then lay a board, act with drag, swipe, tap or skip, and call
 * frame() so the panel reacts. Touch positions are computed from startX, heightLala and rectWidth
 * read from the panel, so they hit the cells the panel draws. The PuzzleCreator singleton is the
 * one the panel plays with, so a board laid here becomes the panel's current round.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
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
	/** the texts the frames drew */
	final ArrayList<String> texts = new ArrayList<String>();
	/**
	 * Every drawText call is recorded before it draws, so tests can search what a frame wrote; the
	 * 800 x 480 bitmap matches the landscape test screen.
	 */
	final Canvas canvas = new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
		@Override
		public void drawText(String text, float x, float y, Paint paint) {
			texts.add(text);
			super.drawText(text, x, y, paint);
		}
	};
	final PuzzleCreator puzzle = PuzzleCreator.getInstance();

	/** types the name into the menu and presses Start */
	GameDriver(String player) {
		// -1 marks that no score is waiting, so the menu stores nothing when it is created.
		DataInterface.points = -1;
		Activity menu = Robolectric.buildActivity(NumberSearchActivity.class).setup().get();
		((EditText) menu.findViewById(R.id.EditText01)).setText(player);
		menu.findViewById(R.id.Button01).performClick();
		// The menu's own intent is reused, so Gamepanel gets exactly what the menu sent.
		Intent started = shadowOf(menu).getNextStartedActivity();
		game = Robolectric.buildActivity(Gamepanel.class, started).setup().get();
		// setContentView put the panel in as the first child of the content frame.
		panel = (AbstractPanel) ((ViewGroup) game.findViewById(android.R.id.content)).getChildAt(0);
	}

	void frame() {
		// onDraw is called directly on the recording canvas, and nothing else draws in these
		// tests, so each call is exactly one frame.
		panel.onDraw(canvas);
	}

	/** draws until the help screen is over and the first round is on the board */
	GameDriver started() throws Exception {
		// Draws up to 200 frames 25 ms apart, about 5 seconds, until the panel's run flag turns
		// true; the two extra frames afterwards bring the round up.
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
	 * the left down, J from the left up, L from up to the right, X a crossing; every tile movable,
	 * no arrows, stations, fruits or bombs
	 */
	void board(String... rows) {
		// Everything is cleared first, so nothing of the generated round, such as fruits or
		// stations, stays on the board.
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
				// indexOf turns each letter into its place in HV7JLX, which selects the type at
				// that index; for example, '7' is index 2, LINKE_UNTERE_ECKE. Any other letter
				// gives -1 and an ArrayIndexOutOfBoundsException.
				types.add(new Type[] { Type.GERADE_HOT, Type.GERADE_VER, Type.LINKE_UNTERE_ECKE,
						Type.LINKE_OBERE_ECKE, Type.RECHTE_OBERE_ECKE, Type.KREUZUNG }["HV7JLX".indexOf(c)]);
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

	/** a solved board whose way enters the crossing (3,1) from the right and turns down */
	static final String[] THROUGH_A_CROSSING = { "HHHH7", "VVVXJ", "VVVLH" };

	/**
	 * swaps two equal tiles of that board, which starts the replay of its way, and draws the
	 * replay up to the cell below the crossing; returns how many yellow shapes fill the crossing
	 */
	int replayThroughACrossing() {
		board(THROUGH_A_CROSSING);
		// (0,1) and (1,1) are both V, so the swap leaves the solved board as it was but counts as
		// a move, which starts the replay.
		drag(0, 1, 1, 1);
		frame();
		set("time", (Long) get("time") - (long) (0.8f * (Float) get("maxTime")));
		// half is half a cell; middleX lies a quarter cell right of the crossing's touch point,
		// and middleY uses the same mapping as touches.
		float half = (Integer) get("rectWidth") / 2f;
		float middleX = cellX(3) + half / 2;
		float middleY = cellY(1);
		int[] shapes = { 0 };
		// A fresh canvas whose drawRect only counts sees nothing but this frame's shapes.
		panel.onDraw(new Canvas(Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888)) {
			@Override
			public void drawRect(float left, float top, float right, float bottom, Paint paint) {
				// Counts only yellow rectangles whose centre lies within half a cell of that point
				// on both axes; other colours and distant shapes are ignored.
				if (paint.getColor() == Color.YELLOW && Math.abs((left + right) / 2 - middleX) < half
						&& Math.abs((top + bottom) / 2 - middleY) < half)
					shapes[0]++;
			}
		});
		return shapes[0];
	}

	/** a finger down on one cell and up on another: the two tiles swap */
	void drag(int fromX, int fromY, int toX, int toY) {
		// The DOWN, MOVE and UP events land on cell centres, so the panel sees a press on one cell
		// and a release on the other.
		touch(MotionEvent.ACTION_DOWN, cellX(fromX), cellY(fromY));
		touch(MotionEvent.ACTION_MOVE, cellX(toX), cellY(toY));
		touch(MotionEvent.ACTION_UP, cellX(toX), cellY(toY));
	}

	/** a finger drawn a few pixels from a cell's middle toward a neighbour: the two swap */
	void swipe(int x, int y, int dx, int dy) {
		touch(MotionEvent.ACTION_DOWN, cellX(x), cellY(y));
		// With dx and dy each -1, 0 or 1, the finger ends 8 pixels off the middle; for example,
		// swipe(2, 1, 0, -1) ends 8 pixels above the middle of (2,1).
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
		// Taps the canvas's horizontal middle, half the skip bitmap's height below buttonY.
		tap(canvas.getWidth() / 2f, (Integer) get("buttonY") + skip.getHeight() / 2f);
	}

	/** solves the laid board with its one swap and skips the mouse's walk */
	void solveRound() {
		board(ONE_SWAP_FROM_SOLVED);
		// The drag does the board's one swap. Two frames let the panel take the solution, the skip
		// ends the walk, and the last frame moves on.
		drag(2, 0, 2, 1);
		frame();
		frame();
		skip();
		frame();
	}

	/**
	 * a tap on a fixed tile, a drag onto it, and one over it and back leave the board as it is;
	 * the last swaps no tile with itself either
	 */
	void touchAFixedTile() {
		board(ONE_SWAP_FROM_SOLVED);
		// labyrinthMoving is indexed by row first, so this locks (2,1), the tile the one swap
		// needs.
		puzzle.labyrinthMoving.get(1).set(2, false);
		// The board's text taken before the touches is what the final check compares against.
		String before = puzzle.labyrinth.toString();
		tapCell(2, 1);
		drag(2, 0, 2, 1);
		// Down on (2,0), over the locked (2,1), back to (2,0) and up there: the finger ends where
		// it started, which must not swap a tile with itself.
		touch(MotionEvent.ACTION_DOWN, cellX(2), cellY(0));
		touch(MotionEvent.ACTION_MOVE, cellX(2), cellY(1));
		touch(MotionEvent.ACTION_MOVE, cellX(2), cellY(0));
		touch(MotionEvent.ACTION_UP, cellX(2), cellY(0));
		assertEquals(before, puzzle.labyrinth.toString());
	}

	/** solves the ninth round of level 1 and draws the level-finished screen; returns the score */
	int finishLevel() {
		set("wholePoints", 8);
		solveRound();
		// Five frames let the panel leave the solved round and draw the level-finished screen,
		// which stores the score.
		for (int i = 0; i < 5; i++) {
			frame();
		}
		return (Integer) get("wholePointsForScore");
	}

	/** how often the list holds this name with this score */
	static int entries(ArrayList<Highscore> list, String name, int score) {
		int found = 0;
		for (Highscore h : list) {
			// Counts matches instead of only testing for one, so a score stored twice shows up as
			// 2.
			if (h.getName().equals(name) && h.getScore() == score)
				found++;
		}
		return found;
	}

	private void touch(int action, float x, float y) {
		// Down time and event time both come from the uptime clock, as they do for real touches; a
		// meta state of 0 means no modifier keys are pressed.
		long now = SystemClock.uptimeMillis();
		panel.onTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private float cellX(int x) {
		// Cell centre: startX plus (x + 0.5) cells. For example, startX 100, rectWidth 60 and x 2
		// give 100 + 2.5 * 60 = 250.
		return (Long) get("startX") + (x + 0.5f) * (Integer) get("rectWidth");
	}

	private float cellY(int y) {
		// heightLala plus (y + 1.25) cells. For example, heightLala 20, rectWidth 60 and y 1 give
		// 20 + 2.25 * 60 = 155.
		return (Integer) get("heightLala") + (y + 1.25f) * (Integer) get("rectWidth");
	}

	/** moves the round's start back, as if the seconds had passed */
	void elapse(int seconds) {
		set("time1", (Long) get("time1") - seconds * 1000L);
	}

	/** waits for the upload the lost screen started, which needs no main looper, reads Best 5 */
	static String bestFiveOnline() throws InterruptedException {
		// join(5000) waits up to 5 seconds for the upload thread to end.
		DataInterface.uploadThread.join(5000);
		// The main looper must still be idle, which shows the upload ran to its end without
		// posting work to it.
		assertTrue("the upload waits for the main looper", shadowOf(Looper.getMainLooper()).isIdle());
		return ScreensTest.awaitText(Robolectric.buildActivity(RemoteHighscore.class).setup().get());
	}

	Object get(String field) {
		try {
			// Looks the field up by name on the panel's own class, because getDeclaredField does
			// not find fields declared in a superclass.
			return field(field).get(panel);
		} catch (ReflectiveOperationException e) {
			// Reflection failures become an AssertionError that carries the cause, so callers
			// declare no checked exceptions.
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
		// setAccessible lifts the private access check for the get and set that follow.
		Field field = panel.getClass().getDeclaredField(name);
		field.setAccessible(true);
		return field;
	}
}
