/*
 * Shows the help layout in landscape with no title bar. A nested AsyncTask builds a SOAP 1.1
 * insertHighscore request with four properties, taking the score from the shared
 * DataInterface.points. It sends the request to URL off the main thread and prints any SOAP fault
 * that comes back.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import java.io.IOException;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class HelpWindow extends Activity {

	private final String NAMESPACE = "http://webservice.example";
	private final String URL = DataInterface.serverUrl("http://203.0.113.10:8080/HighScore/services/HighscoreManager");
	private final String SOAP_ACTION = "insertHighscore";
	private final String METHOD_NAME = "insertHighscore";
	private static final String METHOD = "insertHighscore";
	public static final String SOAP_ACTION_PREFIX = "/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		// This must come before setContentView, because Android rejects window feature requests
		// once content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE); 
		setContentView(R.layout.help);
	}

	// Async Task to access the web
	private class AsyncTaskRunner extends AsyncTask<String, Void, Void> {
		private String resp;

		@Override
		protected Void doInBackground(String... params) {
			try {

				// Create request
				SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
						SoapEnvelope.VER11);
				SoapObject request = new SoapObject(NAMESPACE, METHOD_NAME);
				PropertyInfo handy = new PropertyInfo();
				handy.setName("handy");
				handy.setValue("handyZ");
				handy.setType(String.class);
				PropertyInfo name = new PropertyInfo();
				name.setName("name");
				name.setValue("DonaldDuck");
				name.setType(String.class);
				PropertyInfo game = new PropertyInfo();
				game.setName("game");
				game.setValue("FindTheCheese");
				game.setType(String.class);
				PropertyInfo score = new PropertyInfo();
				score.setName("points");
				// The shared points value is read when the request is built, and it is -1 unless
				// another part of the app has set it.
				score.setValue(DataInterface.points);
				score.setType(Integer.class);
				request.addProperty(handy);
				request.addProperty(name);
				request.addProperty(game);
				request.addProperty(score);

				envelope.bodyOut = request;

				// Create transport
				HttpTransportSE httpTransport = new HttpTransportSE(URL);

				// Transport and parse errors are only printed and the code carries on, so the
				// check below still runs; if no reply was read, bodyIn stays null.
				try {
					// The SOAPAction sent is NAMESPACE, then a slash, then METHOD, which gives the
					// namespace URL followed by /insertHighscore.
					httpTransport.call(NAMESPACE + "/" + METHOD, envelope);
				} catch (IOException e) {
					e.printStackTrace();
				} catch (XmlPullParserException e) {
					e.printStackTrace();
				}

				if (envelope.bodyIn != null) {
					System.out.println(String.valueOf(envelope.bodyIn
							.getClass()));

					// A fault reply is recognised as a SoapFault in bodyIn, and its actor, code,
					// string and message are printed.
					if (envelope.bodyIn instanceof SoapFault) {

						SoapFault t = (SoapFault) envelope.bodyIn;
						System.out.println(t.faultactor);
						System.out.println(t.faultcode);
						System.out.println(t.faultstring);
						System.out.println(t.getMessage());

					}
				}

			} catch (Exception e) {
				e.printStackTrace();
				resp = e.getMessage();
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// This runs on the main thread after doInBackground and only logs; nothing here
			// updates the view.
			Log.i("Web Service", "onPostExecute");
		}

		@Override
		protected void onPreExecute() {
		}

	}

}
