/*
 * Plays click-counting rounds end to end on a Robolectric landscape screen. A @Before method
 * stores the click mode in the options table, so Gamepanel picks PanelClicksMeasuring. GameDriver
 * then starts the game from the menu, lays boards, touches cells and draws frames, while
 * ServerRule provides the online server that a finished game uploads to.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverThird.panels.PanelClicksMeasuring;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class ClickGameTest {

	@Rule
	public final ServerRule online = new ServerRule();

	@Before
	public void playAgainstClicks() {
		Option clicks = new Option();
		clicks.setDifficulty(Options.PLAY_AGAINST_CLICK());
		// A bare activity serves as DBManager's context, and the row must be stored before
		// GameDriver builds Gamepanel, which reads the mode in onCreate.
		new DBManager(Robolectric.buildActivity(Activity.class).get()).insertOption(clicks);
	}

	@Test
	public void aGameAgainstClicksRunsFromTheMenuToTheHighscores() throws Exception {
		GameDriver game = new GameDriver("Cleo").started();
		assertTrue(game.panel instanceof PanelClicksMeasuring);

		// a short drag up from (2,1) swaps it with the tile above and solves the board
		game.board(GameDriver.ONE_SWAP_FROM_SOLVED);
		game.swipe(2, 1, 0, -1);
		// (2,0) now holds the horizontal straight that came up from (2,1).
		assertEquals(Type.GERADE_HOT, game.puzzle.getNumber(2, 0));
		// Two frames let the panel take the solved board, the skip tap cuts the mouse's walk
		// short, and one more frame brings the next round, one column wider: 6 instead of the 5 of
		// the first board.
		game.frame();
		game.frame();
		game.skip();
		game.frame();
		assertEquals(6, game.puzzle.getNumberHor());
		// The field is read by reflection; a positive value shows that the solved round earned
		// points.
		int score = (Integer) game.get("wholePointsForScore");
		assertTrue(score > 0);

		// each swap counts against the new round's budget
		int budget = game.puzzle.getSumOfChangedElementDistance();
		// Every tile is a vertical straight, and a swap between two of them changes nothing, so
		// only the spent budget can end this round.
		game.board("VVVVVV", "VVVVVV", "VVVVVV");
		// budget - 1 swaps leave one step, so finish stays false; the next swap ends the round.
		// For example, a budget of 4 gives 3 swaps here, then the 4th.
		for (int i = 1; i < budget; i++) {
			game.drag(0, 1, 1, 1);
		}
		game.frame();
		assertFalse((Boolean) game.get("finish"));
		game.drag(0, 1, 1, 1);
		game.frame();
		assertTrue((Boolean) game.get("finish"));
		// Exactly one local click entry with this name and score means the score was stored once.
		assertEquals(1, GameDriver.entries(new DBManager(game.game).getAllHighscoreByClick(), "Cleo", score));
		assertTrue(game.texts.contains("Your position is in the highscore: 1"));

		// bestFiveOnline waits for the upload thread, and the Best 5 text must then end with a
		// click list that holds only this entry.
		String best = GameDriver.bestFiveOnline();
		assertTrue(best, best.endsWith("\n Click Challenge  \nCleo..." + score + "\n"));
	}

	@Test
	public void aTapOrDragOnAFixedTileSwapsNothing() throws Exception {
		GameDriver game = new GameDriver("Cleo").started();
		game.touchAFixedTile();
		// get returns a boxed Integer, so this compares it through equals with a boxed 0; no swap
		// means the counter never moved.
		assertEquals(0, game.get("currentStepCount"));
	}

	@Test
	public void theLevelFinishedScreenStoresItsScoreOnce() throws Exception {
		GameDriver game = new GameDriver("Cleo").started();
		int score = game.finishLevel();
		DBManager db = new DBManager(game.game);
		assertEquals(1, GameDriver.entries(db.getAllHighscoreByClick(), "Cleo", score));
		// Finishing level 1 records it as the highest reached level, and the next board is 4 rows
		// high, matching level 2's 9 x 4 size.
		assertEquals(1, db.getTheMaxReachedLevel());
		assertEquals(4, game.puzzle.getNumberVer());

		// a frame that comes after the screen's time still draws it
		game.set("time", System.currentTimeMillis() - 7000);
		((PanelClicksMeasuring) game.panel).drawNextLevel(game.canvas);
	}

	@Test
	public void aReplayWhoseLastFrameComesLateStillStartsTheNextRound() throws Exception {
		GameDriver game = new GameDriver("Cleo").started();
		game.board(GameDriver.ONE_SWAP_FROM_SOLVED);
		game.swipe(2, 1, 0, -1);
		game.frame();
		game.frame();
		// no frame came in the replay's last moments
		game.set("time", System.currentTimeMillis() - 60000);
		// Even one frame after the clock was moved 60 seconds back must move on to the next round,
		// 6 columns wide.
		game.frame();
		assertEquals(6, game.puzzle.getNumberHor());
	}

	@Test
	public void theReplayFillsACrossingItEntersFromTheRight() throws Exception {
		// Expects exactly two yellow rectangles centred near the crossing cell: the way enters it
		// from the right and leaves downward.
		assertEquals(2, new GameDriver("Cleo").started().replayThroughACrossing());
	}
}
