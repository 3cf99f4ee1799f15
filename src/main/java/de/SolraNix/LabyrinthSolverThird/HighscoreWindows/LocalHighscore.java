/*
 * Builds the local highscore tab from two lists in the local database, one ranked by time and one
 * by clicks. Each list becomes numbered "name...score" lines under its own heading, and the joined
 * text goes into the second text view. It also consumes a points value left in shared static state
 * by DataInterface: it prints the value and resets it to -1, so it is reported once. The screen is
 * locked to landscape before the layout is set.
 */
package de.SolraNix.LabyrinthSolverThird.HighscoreWindows;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.R;

import java.util.List;

public class LocalHighscore extends Activity {
	
	private TextView view2 = null;
	private LocalHighscore Instance = this;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
    	       
            // -1 means no points are waiting; resetting it here keeps a later creation of this tab
            // from printing the same value again.
            if (DataInterface.points > -1){
            	System.out.println("PUNKTE EMPFANGEN");
            	System.out.println(DataInterface.points);
            	DataInterface.points = -1;
            }
            
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

            setContentView(R.layout.tablocalhighscore);
            TextView view = (TextView)findViewById(R.id.TextView01);
            view2 = (TextView)findViewById(R.id.TextView02);
            

            DBManager db = new DBManager(Instance);
            List<Highscore> highscoreTime = db.getAllHighscoreByTime();
            List<Highscore> highscoreClick = db.getAllHighscoreByClick();
            
            Highscore[] allElements=new Highscore[highscoreTime.size()]; 
            allElements = highscoreTime.toArray(allElements);
            ArrayAdapter<Highscore> adapter = new ArrayAdapter<Highscore>(
                    Instance, android.R.layout.simple_list_item_1,
                    allElements);

            int maxPoints = db.getTheMaxReachedLevel();
            
            String result = "\n Time Challenge  \n ";
            
            // The text is passed along: each call appends to the string it gets and returns the
            // longer one, so the click section follows the time section.
            result = createStringOfHighscoreList(result, highscoreTime);
            
            result += "\n Click Challenge  \n" ;
            
            result = createStringOfHighscoreList(result, highscoreClick);
            
            
            view.setText("THE BEST PLAYER ON YOUR DEVICE\n\n");
            view2.setText(result);
    }



	/**
	 * Appends one line per entry in list order, numbered from 1, for example "1: Ann...120"; an
	 * empty list appends nothing and returns result unchanged.
	 */
	private String createStringOfHighscoreList(String result,
			                                   List<Highscore> highscores) {
		for(int i=0; i<highscores.size();i++){
			result += (i+1) + ": " + highscores.get(i).getName() + "..." + highscores.get(i).getScore() +"\n";
			// The check runs after the append, so indexes 0 to 5 are written and a list adds at
			// most six lines.
			if(i>4)
				break;
		}
		return result;
	}
	
	
    
    
}
