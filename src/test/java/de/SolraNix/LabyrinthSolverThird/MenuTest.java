/*
 * Drives NumberSearchActivity, the menu. It fills the name field with the best local time player,
 * Start hands the typed name to DataInterface and opens Gamepanel, the other buttons and option
 * item 2 open their screens, and Button03 finishes the menu. A score waiting in
 * DataInterface.points is stored when the menu is created and then reset to -1, so a second menu
 * does not store it again.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.TabBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

	@Test
	public void theMenuOpensEveryScreenWithTheBestPlayersName() {
		// -1 means no score is waiting, so creating the menu stores nothing.
		DataInterface.points = -1;
		// Its score of 40 beats the fresh table's row with 1, so this name heads the list that the
		// menu's name field is filled from.
		new DBManager(Robolectric.buildActivity(Activity.class).get()).insertHighscoreByTime("Ann", 40, "easy");
		NumberSearchActivity menu = Robolectric.buildActivity(NumberSearchActivity.class).setup().get();
		ShadowActivity shadow = shadowOf(menu);
		EditText name = menu.findViewById(R.id.EditText01);
		assertEquals("Ann", name.getText().toString());

		name.setText("Bea");
		menu.findViewById(R.id.Button01).performClick();
		assertEquals(Gamepanel.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		assertEquals("Bea", DataInterface.playerName);

		// Buttons and expected screens pair up by index.
		int[] buttons = { R.id.Options, R.id.Help, R.id.Button02 };
		Class<?>[] screens = { Options.class, HelpWindow.class, TabBar.class };
		for (int i = 0; i < buttons.length; i++) {
			menu.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
		}
		// Options item id 2 opens the Options screen as well.
		menu.onOptionsItemSelected(new RoboMenuItem(2));
		assertEquals(Options.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

		menu.findViewById(R.id.Button03).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void aWaitingScoreIsStoredFirstAndOnlyOnce() {
		DataInterface.points = 75;
		DataInterface.playerName = "Cid";
		NumberSearchActivity menu = Robolectric.buildActivity(NumberSearchActivity.class).setup().get();
		assertEquals("Cid", ((EditText) menu.findViewById(R.id.EditText01)).getText().toString());
		// The waiting score was stored and then reset, so it cannot be stored a second time.
		assertEquals(-1, DataInterface.points);

		Robolectric.buildActivity(NumberSearchActivity.class).setup();
		// The stored 75 plus the fresh table's default row make two rows; the second menu added
		// nothing.
		assertEquals(2, new DBManager(menu).getAllHighscoreByTime().size());
	}
}
