/*
 * Checks the Options screen's round trip. It opens with the clock mode checked; choosing the click
 * radio button and pressing Save stores PLAY_AGAINST_CLICK and closes the screen. A new Options
 * screen then reads the stored mode back into its radio buttons.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class OptionsTest {

	@Test
	public void savesTheChosenModeAndShowsItNextTime() {
		ActivityController<Options> controller = Robolectric.buildActivity(Options.class).setup();
		Options options = controller.get();
		assertTrue(((RadioButton) options.findViewById(R.id.yes_clock)).isChecked());

		options.findViewById(R.id.no_clock).performClick();
		options.findViewById(R.id.save).performClick();

		assertTrue(options.isFinishing());
		assertEquals(Options.PLAY_AGAINST_CLICK(), new DBManager(options).getOptions().getDifficulty());

		Options again = Robolectric.buildActivity(Options.class).setup().get();
		// Both buttons are checked, to show the pair is exclusive and not merely that the new one
		// is set.
		assertTrue(((RadioButton) again.findViewById(R.id.no_clock)).isChecked());
		assertFalse(((RadioButton) again.findViewById(R.id.yes_clock)).isChecked());
	}
}
