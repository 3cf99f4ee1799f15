/*
 * Opens a landscape game screen without a title bar, whose only view is a panel chosen from the
 * mode stored in the options table. A stored value equal to Options.PLAY_AGAINST_CLICK() gives the
 * click-counting panel, and every other value gives the timed one. The activity hands itself to
 * the panel and asks the panel to unbind when the activity is destroyed.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import de.SolraNix.LabyrinthSolverThird.panels.PanelClicksMeasuring;
import de.SolraNix.LabyrinthSolverThird.panels.PanelTimeMeasuring;

/**
 * The game screen: shows the panel of the stored mode, against the clock or against clicks.
 */
public class Gamepanel extends Activity {

	private AbstractPanel panel = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// Window features must be requested before setContentView adds content, so this call has
		// to stay above it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		int mode = new DBManager(this).getOptions().getDifficulty();
		if (mode == Options.PLAY_AGAINST_CLICK()) {
			panel = new PanelClicksMeasuring(this);
		} else {
			panel = new PanelTimeMeasuring(this);
		}
		panel.setGamePanel(this);
		setContentView(panel);
	}

	@Override
	protected void onDestroy() {
		panel.unbind();
		super.onDestroy();
	}
}
