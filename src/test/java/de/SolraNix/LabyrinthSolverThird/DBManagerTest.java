/*
 * Checks DBManager against the Robolectric SQLite database, which starts fresh for each test. The
 * time list keeps at most ten rows, and a new score enters only by beating the lowest one, while
 * click scores go to a separate list. The highest reached level counts only levels whose flag is
 * 1, and the options table never grows past one row.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

	private DBManager db;

	@Before
	public void setUp() {
		// An activity that is built but not started is enough as the context that opens the
		// database.
		db = new DBManager(Robolectric.buildActivity(Activity.class).get());
	}

	@Test
	public void aFullTableReplacesItsLowestScoreOnlyWithAHigherOne() {
		// the fresh table holds one "Player" row with score 1
		for (int score = 10; score <= 90; score += 10) {
			db.insertHighscoreByTime("p" + score, score, "easy");
		}
		// The fresh row with score 1 plus the nine scores from 10 to 90 make ten rows.
		assertEquals(10, db.getAllHighscoreByTime().size());

		db.insertHighscoreByTime("new", 55, "easy");
		ArrayList<Highscore> all = db.getAllHighscoreByTime();
		assertEquals(10, all.size());
		// Sorted from the highest, 90, 80, 70 and 60 come first and 55 lands at index 4; the
		// lowest row, with score 1, was dropped, so index 9 now holds 10.
		assertEquals("new", all.get(4).getName());
		assertEquals(10, all.get(9).getScore());

		db.insertHighscoreByTime("low", 5, "easy");
		// 5 does not beat the lowest score of 10, so the full list stays unchanged.
		assertEquals(10, db.getAllHighscoreByTime().get(9).getScore());

		db.insertHighscoreByClick("clicker", 7, "easy");
		// The click score goes to its own list, ahead of that list's default row with score 1, and
		// the time list keeps its ten rows.
		assertEquals("clicker", db.getAllHighscoreByClick().get(0).getName());
		assertEquals(10, db.getAllHighscoreByTime().size());
	}

	@Test
	public void theHighestReachedLevelCountsOnlyReachedLevels() {
		assertEquals(0, db.getTheMaxReachedLevel());
		// Levels 1 and 3 are marked reached, so the maximum is 3; setting level 3's flag back to 0
		// drops the maximum to 1.
		db.updateLevel(1, 1);
		db.updateLevel(3, 1);
		assertEquals(3, db.getTheMaxReachedLevel());
		db.updateLevel(3, 0);
		assertEquals(1, db.getTheMaxReachedLevel());
	}

	@Test
	public void optionsKeepOneRow() {
		// A fresh options table reports the clock mode.
		assertEquals(Options.PLAY_AGAINST_CLOCK(), db.getOptions().getDifficulty());
		Option click = new Option();
		click.setDifficulty(Options.PLAY_AGAINST_CLICK());
		db.insertOption(click);
		// Inserting the same option twice must replace the row, not add a second one.
		db.insertOption(click);
		assertEquals(Options.PLAY_AGAINST_CLICK(), db.getOptions().getDifficulty());
		assertEquals(1, countOptionRows());
	}

	private int countOptionRows() {
		android.database.sqlite.SQLiteDatabase sql = Robolectric.buildActivity(Activity.class).get()
				.openOrCreateDatabase("MatchDicer", 0, null);
		android.database.Cursor c = sql.rawQuery("SELECT _id FROM Option", null);
		int count = c.getCount();
		c.close();
		sql.close();
		return count;
	}
}
