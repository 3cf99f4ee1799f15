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
	public static Thread uploadThread = null;

	/**
	 * The system property highscore.server (such as http://127.0.0.1:8080) replaces the scheme,
	 * host and port of a SOAP URL; without it the URL stays as it is.
	 */
	public static String serverUrl(String url) {
		String server = System.getProperty("highscore.server");
		return server == null ? url : url.replaceFirst("^[a-z]+://[^/]+", server);
	}

}
