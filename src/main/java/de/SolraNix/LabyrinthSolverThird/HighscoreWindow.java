/*
 * Shows highscores in landscape from two sources. A background SOAP getAllData call returns a
 * reply that doEntry parses into one name and score for view3. The local table supplies its two
 * best rows for view2. Level images are filled in up to the highest reached level in the database.
 * Both results reach the views on the main thread after onCreate returns.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;

import java.io.IOException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HighscoreWindow extends Activity {

	/**
	 * Lets the anonymous Thread and Runnable below pass the activity as a Context, where this
	 * would mean the inner object.
	 */
	private HighscoreWindow Instance = this;

	TextView view2 = null;
	TextView view3 = null;
	String result = "";
	private static String celcius;
	private static String fahren;
	private int id;
	private String difficulty;
	private String name;
	private int score;
	private final String NAMESPACE = "http://webservice.example";
	private final String URL = DataInterface.serverUrl("http://203.0.113.10:8080/HighScore/services/HighscoreManager");
	private final String SOAP_ACTION = "getAllData";
	private final String METHOD_NAME = "getAllData";
	private static final String METHOD = "getAllData";
	public static final String SOAP_ACTION_PREFIX = "/";
	private String TAG = "PGGURU";

	/**
	 * Holds the highest level stored with reached = 1, or 0 if none, and decides how many level
	 * images are shown.
	 */
	private int maxPoints = 0;

	/**
	 * Strips "anyType{" and "}", splits on ";" and needs at least five fields. It shows the text
	 * after "=" in fields 3 and 4, empty if nothing follows it. Example: "anyType{a=1; b=2; c=3;
	 * name=Bob; score=7; }" shows "Bob...7". Null or fewer fields show the no-connection text.
	 */
	public void doEntry(String result1) {
		
		if (result1 != null) {
			String content = result1.replace("anyType{", "");
			content = content.replace("}", "");

			String[] result = content.split(";");
			if (result != null && result.length >= 5) {
				String[] playerName = result[3].split("=", -1);
				String[] score = result[4].split("=", -1);
				view3.setText(playerName[1] + "..." + score[1]);
			} else {
				view3.setText("No Connection to Server :-(");
			}
		} else {
			view3.setText("No Connection to Server :-(");
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		celcius = "30.0";

		// Starting the task before view3 is found still works, because onPostExecute is queued to
		// the main thread, which stays busy in this method until it returns.
		AsyncTaskRunner runner2 = new AsyncTaskRunner();
		runner2.execute();
		// A value above -1 is only printed here, then reset to -1 so it is reported once.
		if (DataInterface.points > -1) {
			System.out.println("PUNKTE EMPFANGEN");
			System.out.println(DataInterface.points);
			DataInterface.points = -1;
		}
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// landscape only
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		setContentView(R.layout.high);
		TextView view1 = (TextView) findViewById(R.id.TextView01);
		view2 = (TextView) findViewById(R.id.TextView02);
		view3 = (TextView) findViewById(R.id.TextView03);
		view3.setText("...Try to load online highscore list...");

		// The thread only posts the Runnable back with runOnUiThread, so the database reads and
		// view updates all happen on the main thread.
		Thread td = new Thread() {
			public void run() {
				HighscoreWindow.this.runOnUiThread(new Runnable() {
					public void run() {
						// The constructor creates any missing tables and seeds a default Player
						// row when the highscore table is empty.
						DBManager db = new DBManager(Instance);

							ArrayList<Highscore> result2 = db.getAllHighscoreByTime();
							Highscore[] spinnerList = new Highscore[result2.size()];
							spinnerList = result2.toArray(spinnerList);
							final ArrayAdapter<Highscore> adap = new ArrayAdapter<Highscore>(Instance, android.R.layout.simple_list_item_1, spinnerList);

						maxPoints = db.getTheMaxReachedLevel();
						// only the two best entries are shown
						for (int i = 0; i < result2.size(); i++) {

							// Rows come sorted by score descending, and the break after the i = 1
							// line keeps at most two: rows A 9, B 5, C 3 give '1: A...9' and '2:
							// B...5', each ending in a newline.
							result += ((i + 1)) + ": " + result2.get(i).getName() + "..."
									+ result2.get(i).getScore() + "\n";

							if (i > 0) {
								break;
							}

						}

						view1.setText("THE TWO BEST PLAYERS\n\n");
						view2.setText(result);

						// The checks are cumulative: maxPoints 3 sets l1 to l3 into imageView1 to
						// imageView3 and leaves the other two as they are.
						if (maxPoints >= 1) {
							Bitmap b = BitmapFactory.decodeResource(Instance.getResources(),
									R.drawable.l1);
							ImageView imgViewLevel1 = (ImageView) findViewById(R.id.imageView1);
							imgViewLevel1.setImageBitmap(b);
						}
						if (maxPoints >= 2) {
							Bitmap b = BitmapFactory.decodeResource(Instance.getResources(),
									R.drawable.l2);
							ImageView imgViewLevel2 = (ImageView) findViewById(R.id.imageView2);
							imgViewLevel2.setImageBitmap(b);
						}
						if (maxPoints >= 3) {
							Bitmap b = BitmapFactory.decodeResource(Instance.getResources(),
									R.drawable.l3);
							ImageView imgViewLevel3 = (ImageView) findViewById(R.id.imageView3);
							imgViewLevel3.setImageBitmap(b);
						}
						if (maxPoints >= 4) {
							Bitmap b = BitmapFactory.decodeResource(Instance.getResources(),
									R.drawable.l4);
							ImageView imgViewLevel4 = (ImageView) findViewById(R.id.imageView4);
							imgViewLevel4.setImageBitmap(b);
						}
						if (maxPoints >= 5) {
							Bitmap b = BitmapFactory.decodeResource(Instance.getResources(),
									R.drawable.l5);
							ImageView imgViewLevel5 = (ImageView) findViewById(R.id.imageView5);
							imgViewLevel5.setImageBitmap(b);
						}

					}
				});
			}
		};

		td.start();

	}

	/**
	 * Calls getAllData with an empty request and leaves the reply text in resp for doEntry.
	 */
	private class AsyncTaskRunner extends AsyncTask<String, Void, Void> {

		private String resp;

		@Override
		protected Void doInBackground(String... params) {
			try {
				// Create request
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				envelope.bodyOut = request;

				// Create transport
				HttpTransportSE httpTransport = new HttpTransportSE(URL);
				// Transport and parse errors are only printed; if no reply was read, bodyIn and
				// resp both stay null, which doEntry shows as no connection.
				try {
					httpTransport.call(NAMESPACE + "/" + METHOD, envelope);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}
				if (envelope.bodyIn != null) {
					System.out.println(String.valueOf(envelope.bodyIn.getClass()));

					// A reply that is not a SoapObject, or that lacks property 0, throws here, and
					// the outer catch puts the exception message in resp.
					SoapObject result2 = (SoapObject) envelope.bodyIn;
					Object result = result2.getProperty(0);
					if (result != null) {
						System.out.println(result.getClass());
						result.toString();
					}
					resp = result.toString();
				}
			} catch (Exception e) {
				resp = e.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			Log.i(TAG, "onPostExecute");
			// This runs on the main thread, so doEntry may set view3 directly.
			doEntry(resp);
		}

		@Override
		protected void onPreExecute() {
		}

	}
}
