/*
 * Drives the time game through GameDriver on a landscape screen, with a fresh loopback highscore
 * server for each test. Each test starts a game for Tina, then taps, drags, advances the clock and
 * renders frames. It checks game fields read by name, the local DB and the online best-five list.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverThird.panels.PanelTimeMeasuring;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class TimeGameTest {

	@Rule
	public final ServerRule online = new ServerRule();

	@Test
	public void aGameAgainstTheClockRunsFromTheMenuToTheHighscores() throws Exception {
		GameDriver game = new GameDriver("Tina").started();
		assertTrue(game.panel instanceof PanelTimeMeasuring);
		assertEquals(5, game.puzzle.getNumberHor());

		// Dragging from (2,0) to (2,1) swaps the two tiles, which leaves GERADE_HOT above
		// GERADE_VER.
		game.board(GameDriver.ONE_SWAP_FROM_SOLVED);
		game.drag(2, 0, 2, 1);
		assertEquals(Type.GERADE_HOT, game.puzzle.getNumber(2, 0));
		assertEquals(Type.GERADE_VER, game.puzzle.getNumber(2, 1));
		game.frame();
		game.frame();
		// the mouse walks the path until it is skipped
		assertEquals(0, game.get("indexToShow"));
		assertTrue((Boolean) game.get("noClick"));

		game.skip();
		game.frame();
		// Skipping the walk on the solved 5-wide board leads to the next level, which is one
		// column wider.
		assertEquals(6, game.puzzle.getNumberHor());
		int score = (Integer) game.get("wholePointsForScore");
		assertTrue(score > 0);

		// the first frame after the limit comes two seconds late
		game.elapse((Integer) game.get("TIMETOPLAY") + 2);
		game.frame();
		assertTrue((Boolean) game.get("finish"));
		// Finishing stores exactly one local entry for Tina with this score, not one for each
		// frame after the limit.
		assertEquals(1, GameDriver.entries(new DBManager(game.game).getAllHighscoreByTime(), "Tina", score));

		String best = GameDriver.bestFiveOnline();
		// The score also reached the loopback server, and it heads that server's time list.
		assertTrue(best, best.startsWith(" \n Time Challenge  \n Tina..." + score + "\n"));
	}

	@Test
	public void aTapOrDragOnAFixedTileSwapsNothing() throws Exception {
		GameDriver game = new GameDriver("Tina").started();
		game.touchAFixedTile();
		// nor does the wrong-move message come
		assertEquals(0L, game.get("startTime"));
	}

	@Test
	public void theLevelFinishedScreenStoresItsScoreOnce() throws Exception {
		GameDriver game = new GameDriver("Tina").started();
		int score = game.finishLevel();
		DBManager db = new DBManager(game.game);
		assertEquals(1, GameDriver.entries(db.getAllHighscoreByTime(), "Tina", score));
		// The finished level is also stored as the highest level reached.
		assertEquals(1, db.getTheMaxReachedLevel());
	}

	@Test
	public void aFruitSpentEarlyBuysTimeAndTheGameRuns() throws Exception {
		GameDriver game = new GameDriver("Tina").started();
		game.set("foundFruits", 1);
		Bitmap fruit = (Bitmap) game.get("fruit");
		// Aims at the horizontal middle of the fruit button, 5 px below the top of the button row.
		game.tap(game.canvas.getWidth() / 3f - ((Bitmap) game.get("fruit_small")).getWidth() * 2
				+ fruit.getWidth() / 2f, (Integer) game.get("buttonY") + 5);
		game.frame();
		assertEquals(0, game.get("foundFruits"));

		// With the fruit spent, running the full time limit still leaves the game going.
		game.elapse((Integer) game.get("TIMETOPLAY"));
		game.frame();
		assertFalse((Boolean) game.get("finish"));
	}

	@Test
	public void pauseStopsTheClock() throws Exception {
		GameDriver game = new GameDriver("Tina").started();
		game.elapse(5);
		game.frame();
		Bitmap play = (Bitmap) game.get("play");
		float x = (Integer) game.get("buttonX") + play.getWidth() / 2f;
		float y = (Integer) game.get("buttonY") + play.getHeight() / 2f;

		game.tap(x, y);
		game.frame();
		// Over a second passes while paused, yet timeToPlay still reads 5 after resuming, so
		// paused time is not counted.
		Thread.sleep(1100);
		game.frame();
		game.tap(x, y);
		game.frame();
		assertEquals(5, game.get("timeToPlay"));
	}

	@Test
	public void theReplayFillsACrossingItEntersFromTheRight() throws Exception {
		assertEquals(2, new GameDriver("Tina").started().replayThroughACrossing());
	}
}
