/*
 * Shows the awards tab: it reads the highest level reached from the local database and sets one
 * award picture per level reached, for up to five image views. Each check uses >= and stands on
 * its own, so reaching level 3 shows the pictures for levels 1, 2 and 3. Views 4 and 5 then keep
 * whatever the layout gives them.
 */
package de.SolraNix.LabyrinthSolverThird.HighscoreWindows;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.R;

import java.util.ArrayList;

public class AwardHighscore extends Activity {
	
	
	/**
	 * Activity reference used as the Context for the database helper and for loading drawable
	 * resources.
	 */
	private AwardHighscore Instance = this;

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or those lookups find no
        // views.
        setContentView(R.layout.tabawards);
        
        DBManager db = new DBManager(Instance);
        ArrayList<Highscore> set = db.getAllHighscoreByTime();
        Highscore[] allElements=new Highscore[set.size()]; 
        allElements = set.toArray(allElements);
        
        // A value of 0 or less shows no award, and any value above 5 shows the same five pictures
        // as 5.
        int maxPoints = db.getTheMaxReachedLevel();
        
        if(maxPoints>=1){
        	Bitmap  icon1 = BitmapFactory.decodeResource(Instance.getResources(),
                    R.drawable.l1);
            ImageView img1 = (ImageView) findViewById(R.id.imageView1);
            img1.setImageBitmap(icon1);
        }
        if(maxPoints>=2){
        	Bitmap  icon2 = BitmapFactory.decodeResource(Instance.getResources(),
                    R.drawable.l2);
            ImageView img2 = (ImageView) findViewById(R.id.imageView2);
            img2.setImageBitmap(icon2);
        }
        if(maxPoints>=3){
        	Bitmap  icon3 = BitmapFactory.decodeResource(Instance.getResources(),
                    R.drawable.l3);
            ImageView img3 = (ImageView) findViewById(R.id.imageView3);
            img3.setImageBitmap(icon3);
        }
        if(maxPoints>=4){
        	Bitmap  icon4 = BitmapFactory.decodeResource(Instance.getResources(),
                    R.drawable.l4);
            ImageView img4 = (ImageView) findViewById(R.id.imageView4);
            img4.setImageBitmap(icon4);
        }
        if(maxPoints>=5){
        	Bitmap  icon5 = BitmapFactory.decodeResource(Instance.getResources(),
                    R.drawable.l5);
            ImageView img5 = (ImageView) findViewById(R.id.imageView5);
            img5.setImageBitmap(icon5);
        }
        
    }
	
    

}
