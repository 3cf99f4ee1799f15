/*
 * Shows the game-mode setting and saves it. On creation it loads the stored Option through
 * DBManager and checks the radio button whose mode code equals its difficulty. Save builds a new
 * Option from the checked button, inserts it and closes the screen.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RadioButton;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;

public class Options  extends Activity {
	private Options Instance = this;
	private DBManager dbManager = null;
	/**
	 * The mode codes 0 and 1 come from these two methods, which both the preselection and the save
	 * handler compare and store.
	 */
	public static int PLAY_AGAINST_CLOCK(){
		return 0;
	}
	
	public static int PLAY_AGAINST_CLICK(){
		return 1;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		DataInterface.first = this;
		
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		
        dbManager = new DBManager(this);
		Option m = dbManager.getOptions();
        setContentView(R.layout.optionspielmodi);
		
		final RadioButton yes = (RadioButton)findViewById(R.id.yes_clock);
		final RadioButton no = (RadioButton)findViewById(R.id.no_clock);
	
		Button button = (Button)findViewById(R.id.save);
		

		// A stored difficulty other than 0 or 1 leaves both buttons unchecked.
		if(m.getDifficulty()==PLAY_AGAINST_CLOCK())
			yes.setChecked(true);
		
		if(m.getDifficulty()==PLAY_AGAINST_CLICK())
			no.setChecked(true);	
		
		button.setOnClickListener(new View.OnClickListener() {  
		 	   public void onClick(View v) {
		 		  Option sa = new Option();
			 	  // The two checks are separate ifs, so if both were checked, the second one (code
			 	  // 1) would be the value saved.
			 	  if(yes.isChecked())
			 		 sa.setDifficulty(PLAY_AGAINST_CLOCK());
			 	  if(no.isChecked())
			 		 sa.setDifficulty(PLAY_AGAINST_CLICK()); 
			 	  dbManager.insertOption(sa);
			 	 Instance.finish();
		 	   }
		 	});        
	
}
}
