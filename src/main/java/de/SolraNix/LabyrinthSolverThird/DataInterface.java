package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;

/**
 * Static values shared between activities. A points value of -1 means no score is waiting.
 */
public class DataInterface {

	public static Activity first = null;
	public static String playerName = "Player";
	public static String playerDifficulty = "easy";
	public static String playerID = "IDUnknown";
	public static boolean challangeMode = true;
	public static int points = -1;
	public static Thread lala = null;

}
