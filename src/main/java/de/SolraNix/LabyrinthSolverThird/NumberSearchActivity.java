/*
 * Acts as the start screen. On creation it saves any pending score held in the shared
 * DataInterface fields through DBManager and fills the name field with the holder of the best
 * stored time highscore. Its buttons then open the game, options, help and highscore screens, or
 * close this screen. Before Gamepanel starts, the typed name is copied into
 * DataInterface.playerName so the game can use it.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.TabBar;

import java.util.ArrayList;
import java.util.Random;

public class NumberSearchActivity extends Activity {

	private EditText text;
	private int high = 10, startX = 10, readPoints = 0, maxWidht = 0,operator = 0, result;
	private NumberSearchActivity Instance = this;
	private DBManager dbManager = null;
	
	private void createValues(){
		Random rand = new Random();
	}

	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(0, 2, 0, "Options");
		return true;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		DataInterface.first = this;
		DataInterface.playerID = "UNKNOWN";
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		// Window features must be requested before setContentView below, or Android throws, so
		// this call has to stay ahead of the layout inflation.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
		dbManager = new DBManager(this);
		// A positive DataInterface.points marks a finished game whose score is not stored yet.
		// Setting it to -1 afterwards keeps a later onCreate from inserting the same score again.
		if(DataInterface.points>0){
           dbManager.insertHighscoreByTime(DataInterface.playerName, DataInterface.points, DataInterface.playerDifficulty);
           DataInterface.points = -1;
		}
		
		// Only a score strictly above the previous best replaces it, starting from 1, so ties keep
		// the earlier entry. For scores 5, 9, 9 the first 9's name wins. If no score exceeds 1,
		// the default name stays.
		ArrayList<Highscore> high = dbManager.getAllHighscoreByTime();
		String name="Max Musterman";
		int punkte=1;
		for(int i=0;i<high.size();i++){
			if(high.get(i).getScore()>punkte){
				punkte = high.get(i).getScore(); 
				name = high.get(i).getName();
			}
		}
		
		
		setContentView(R.layout.main);
		
	    
	    ((EditText)findViewById(R.id.EditText01)).setText(name);
		
	    
	    Button button = (Button)findViewById(R.id.Button01);
	    button.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	        	   // The name is read when the click happens, not in onCreate, so edits the user
	        	   // made to the prefilled text are what the game receives.
	        	   DataInterface.playerName = ((EditText)findViewById(R.id.EditText01)).getText().toString();
	              Intent in = new Intent(Instance,Gamepanel.class);
	              startActivity(in);
	           }
	        });
	    
	    Button options = (Button)findViewById(R.id.Options);
	    options.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	              Intent in = new Intent(Instance,Options.class);
	              startActivity(in);
	           }
	        });
	    
	    Button help = (Button)findViewById(R.id.Help);
	    help.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	              Intent in = new Intent(Instance,HelpWindow.class);
	              startActivity(in);
	           }
	        });
	    
	    Button button_Highscore = (Button)findViewById(R.id.Button02);
	    button_Highscore.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	              Intent in = new Intent(Instance,TabBar.class);
	              startActivity(in);
	              System.out.println("jjjjj");
	           }
	        });
	    
	    Button button_Exit = (Button)findViewById(R.id.Button03);
	    button_Exit.setOnClickListener(new View.OnClickListener() {
	           public void onClick(View v) {
	              Instance.finish();
	           }
	        });
	    
	    
	    
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		// Id 2 matches the single item added in onCreateOptionsMenu. Every item, handled or not,
		// reports true.
		case 2:
		{	
			Intent in = new Intent(Instance,Options.class);
            startActivity(in);
            
			break;
		}
		}
		return true;
	}
	
	
	
	
}
