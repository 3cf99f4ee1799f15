/*
 * Hosts the highscore screen as four tabs, each running one activity of this package through an
 * explicit intent: local scores, online best five, online last five and awards. The tabs are added
 * in that order, so their indexes are 0 to 3, and the local tab is selected at the end. The
 * activity registers itself as the tab change listener, which only logs the new index.
 */
package de.SolraNix.LabyrinthSolverThird.HighscoreWindows;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TabHost;

import de.SolraNix.LabyrinthSolverThird.R;

public class TabBar extends TabActivity implements TabHost.OnTabChangeListener {
	/**
	 * Kept in a field so onTabChanged can read the current index.
	 */
	TabHost tabHost;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.high2);
		

		   
		   tabHost = getTabHost();
		   
		   tabHost.setOnTabChangedListener(this);
		

		   // The TabHost starts this activity as the tab's content when the tab is shown.
		   Intent intent = new Intent().setClass(this, LocalHighscore.class);
		   TabHost.TabSpec setspec = tabHost
				.newTabSpec("Local Highscore")
				.setIndicator("Local", getResources().getDrawable(R.drawable.home))
				.setContent(intent);
		   tabHost.addTab(setspec);
		   
		   intent = new Intent().setClass(this, RemoteHighscore.class);
		    setspec = tabHost
					.newTabSpec("Remote Highscore")
					.setIndicator("Best 5 (Online)",getResources().getDrawable(R.drawable.online))
					.setContent(intent);
		    tabHost.addTab(setspec);
		   
		    intent = new Intent().setClass(this, RemoteLastFiveHighscore.class);
		    setspec = tabHost
					.newTabSpec("Last 5 Games")
					.setIndicator("Last 5 (Online)",getResources().getDrawable(R.drawable.tiime))
					.setContent(intent);
		    tabHost.addTab(setspec);
		    
		    intent = new Intent().setClass(this, AwardHighscore.class);
		    setspec = tabHost
					.newTabSpec("Awards")
					.setIndicator("Awards",getResources().getDrawable(R.drawable.award))
					.setContent(intent);
		    tabHost.addTab(setspec);
		   
		   
		 // Selects index 0, the local tab, as the first one shown.
		 tabHost.getTabWidget().setCurrentTab(0);
		   
	}

	@Override
	public void onTabChanged(String tabId) {
		// Logs the numeric index from the host, not the tabId string passed in.
		Log.i("tabs", "CurrentTab: " + tabHost.getCurrentTab());
	}
}
