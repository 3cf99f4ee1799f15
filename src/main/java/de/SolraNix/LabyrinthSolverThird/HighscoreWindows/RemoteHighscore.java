/*
 * Shows the online best-five tab. onCreate sets a landscape layout and starts a background task
 * that calls two SOAP operations of the highscore service, first the time ranking and then the
 * click ranking. The task collects raw reply texts or error messages in a list. When the task
 * ends, doEntry runs on the UI thread: it decrypts each text with the shared outer key, parses it
 * as JSON highscore entries and writes them under section headings into the third text view. If no
 * entry can be shown, the view shows a no-connection message instead.
 */
package de.SolraNix.LabyrinthSolverThird.HighscoreWindows;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.R;

import java.io.IOException;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class RemoteHighscore extends Activity {
	
	private RemoteHighscore Instance = this;
	TextView view2 = null;
	TextView view3 = null;
	private final String NAMESPACE = "http://webservice.example";
	private final String URL = DataInterface.serverUrl("http://highscore.example:8080/HighscoreService2/services/HighscoreService");

	private static final String METHOD_TIME = "getTheBestFivePlayersByTime";
	private static final String METHOD_Click = "getTheBestFivePlayersByClick";

	/**
	 * The SOAP action sent is the namespace, this separator and the method name joined together.
	 */
	public static final String SOAP_ACTION_PREFIX = "/";
	
	private String TAG = "PGGURU"; 
	
	 /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);     
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            setContentView(R.layout.tabremotehighscore);
            view3 = (TextView)findViewById(R.id.TextView03);

            AsyncTaskRunner task2 = new AsyncTaskRunner();
            // The network calls run in doInBackground, off the UI thread; the view is only touched
            // later, in onPostExecute.
            task2.execute();

    }
    
    /**
     * resp carries the replies from the background step to the UI step: doInBackground writes it
     * and onPostExecute reads it.
     */
    private class AsyncTaskRunner extends AsyncTask<String, Void,Void> {
		private List<String> resp = new LinkedList<String>(); 

    	@Override
    	protected Void doInBackground(String... params) {
    		// Emptied first so the list holds only this run's replies.
    		resp.clear();
    		// The order of these two calls sets the order of resp, and doEntry uses that order to
    		// put the first text under the time heading and the second under the click heading.
    		webserviceCall(METHOD_TIME);
    		webserviceCall(METHOD_Click);
    			
    		return null;
    	}

		/**
		 * Calls the given method. Each call adds one element to resp: the reply payload or an
		 * exception message, so that the replies keep their places.
		 */
		private void webserviceCall(String method) {
			/**
			 * Prepare the SoapObject to call the web service
			 * */
			
			
			try {
			// Builds a SOAP 1.1 request with no parameters, named after the operation.
			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);	
				
			SoapObject request = new SoapObject(NAMESPACE, method);
			envelope.setOutputSoapObject(request); 

			
			
			HttpTransportSE transport = new HttpTransportSE(URL);
			
			try {
				// On success the reply is left in envelope.bodyIn; on an I/O or XML parsing
				// failure the message is stored and the code still goes on to check bodyIn.
				transport.call(NAMESPACE + SOAP_ACTION_PREFIX + method, envelope);
			} catch (IOException e) {
				e.printStackTrace();
				resp.add(e.getMessage());
			} catch (XmlPullParserException e) {
				e.printStackTrace();
				resp.add(e.getMessage());
			}
			if(envelope.bodyIn != null)
			{
				System.out.println(envelope.bodyIn.getClass()+"");  
				// If the body is not a SoapObject, this cast throws and the outer catch stores
				// that exception's message.
				SoapObject t = (SoapObject)envelope.bodyIn;
		        // For a text such as x{return=ABC;} the substring below keeps ABC; if '=' or ';'
		        // is missing, substring throws and the outer catch records the message.
		        String resp2 = t.toString();
		        Logger.getAnonymousLogger().log(Level.INFO, resp2);

				// keep only the payload between the first '=' and the last ';'
				resp.add(resp2.substring(resp2.indexOf("=")+1, resp2.lastIndexOf(";")));
			}
		               
			} catch (Exception e) {
				// Any other failure, the cast and substring included, also becomes a list entry,
				// so doEntry still receives text for this call.
				resp.add(e.getMessage());
			}
		}

    	@Override
    	protected void onPostExecute(Void result) {
    		Log.i(TAG, "onPostExecute");
    		// onPostExecute runs on the UI thread, so doEntry may set the view's text here.
    		doEntry(resp);
    		
    	}

    	@Override
    	protected void onPreExecute() {
    		
    	}
    }
    
    /**
     * A field, and doEntry never resets it, so the text only grows; one task run calls doEntry
     * once.
     */
    String result = "";
    public void doEntry(List<String> resps) {
		boolean successfull = false;
		
		int i = 0;
    	for(String resp : resps){
    		i++;
    		// Headings depend only on position: the first reply gets the time heading, the second
    		// the click heading, and later ones get none.
    		if(i==1){
    			result += " \n Time Challenge  \n ";
    		}
    		if(i==2){
    			result += "\n Click Challenge  \n";
    		}
			String decryptedString = null;
			try {
				// If decryption throws, the error is logged and decryptedString stays null, so
				// this reply adds nothing beyond its heading.
				decryptedString = CipherService.deCrypt(resp, Key.outerKey);
			} catch (Exception e) {
				Logger.getAnonymousLogger().log(Level.SEVERE, e.getLocalizedMessage());
			}
	
			if (decryptedString != null){
				List<HighscoreDMO> list = JSonParser.parseFromStringToList(decryptedString);
				for (HighscoreDMO entry : list) {
					// Set by the first parsed entry of either list, so one shown entry is enough
					// to keep the built text.
					successfull = true;
					result += entry.getPlayerName() + "..." + entry.getScore() +"\n";
				}
			} 
    	}
		    	
	    view3.setText(result);
	    // When nothing was parsed, this second setText replaces the headings written just above
	    // with the message.
	    if(!successfull)
	          view3.setText("No Connection to Server :-(");
	}
}
