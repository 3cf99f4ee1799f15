/*
 * Checks every highscore screen. The local lists are read from DBManager, while the Best 5 and
 * Last 5 tabs and HighscoreWindow read from the online server that ServerRule runs. The awards
 * follow the highest reached level, and the tab bar, the help screen and doEntry's reply handling
 * are checked too. upload posts an entry as the panels do, and awaitText waits for a screen's
 * background fetch by watching TextView03.
 */
package de.SolraNix.LabyrinthSolverThird;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.AwardHighscore;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.LocalHighscore;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.RemoteHighscore;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.RemoteLastFiveHighscore;
import de.SolraNix.LabyrinthSolverThird.HighscoreWindows.TabBar;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Rule
	public final ServerRule online = new ServerRule();

	@Test
	public void localListsShowTimeAndClickScoresInOrderSixAtMost() {
		DBManager db = new DBManager(Robolectric.buildActivity(Activity.class).get());
		// Eight time scores plus the default row make nine; the screen shows six, so t20 and t10
		// are cut.
		for (int score = 10; score <= 80; score += 10) {
			db.insertHighscoreByTime("t" + score, score, "easy");
		}
		db.insertHighscoreByClick("Cleo", 30, "easy");

		String text = text(Robolectric.buildActivity(LocalHighscore.class).setup().get(), R.id.TextView02);

		// The expected texts pin the format: a header line, then per row a rank, the name, three
		// dots and the score, ordered from the highest.
		assertTrue(text, text.startsWith("\n Time Challenge  \n 1: t80...80\n2: t70...70\n"));
		assertTrue(text, text.contains("6: t30...30\n\n Click Challenge  \n1: Cleo...30\n2: Player...1\n"));
		assertTrue(text, !text.contains("t20"));
	}

	@Test
	public void bestAndLastFiveShowWhatTheServerHolds() throws Exception {
		for (int i = 1; i <= 6; i++) {
			// Six clock uploads score 100 to 600, and Best 5 keeps the top five, so time1 with 100
			// is left out.
			upload("time" + i, i * 100, true);
		}
		upload("Cleo", 55, false);

		String best = awaitText(Robolectric.buildActivity(RemoteHighscore.class).setup().get());
		assertTrue(best, best.startsWith(" \n Time Challenge  \n time6...600\ntime5...500\n"));
		assertTrue(best, best.contains("time2...200\n\n Click Challenge  \nCleo...55\n"));
		assertTrue(best, !best.contains("time1"));

		// Even a score of 1 heads Last 5, which lists entries by arrival, newest first, so time2
		// falls out of the five.
		upload("time7", 1, true);
		String last = awaitText(Robolectric.buildActivity(RemoteLastFiveHighscore.class).setup().get());
		assertTrue(last, last.startsWith(" \n Time Challenge  \n time7...1\ntime6...600\n"));
		assertTrue(last, !last.contains("time2"));
	}

	@Test
	public void onlineTabsSayWhenNoServerAnswers() {
		// Stopping the server makes the fetch fail, so the tab shows its no-connection text.
		online.server.stop();
		assertEquals("No Connection to Server :-(",
				awaitText(Robolectric.buildActivity(RemoteHighscore.class).setup().get()));
	}

	@Test
	public void badgesFollowTheHighestReachedLevel() {
		Activity any = Robolectric.buildActivity(Activity.class).get();
		// With level 2 reached the second badge shows, while the third stays empty.
		new DBManager(any).updateLevel(2, 1);

		Activity awards = Robolectric.buildActivity(AwardHighscore.class).setup().get();
		assertNotNull(((ImageView) awards.findViewById(R.id.imageView2)).getDrawable());
		assertNull(((ImageView) awards.findViewById(R.id.imageView3)).getDrawable());
	}

	@Test
	public void theTwoBestPlayersWithBadgesAndTheServersLine() throws Exception {
		upload("Bob", 700, true);
		DBManager db = new DBManager(Robolectric.buildActivity(Activity.class).get());
		db.insertHighscoreByTime("Ann", 90, "easy");
		db.insertHighscoreByTime("Al", 50, "easy");
		db.updateLevel(1, 1);

		HighscoreWindow window = Robolectric.buildActivity(HighscoreWindow.class).setup().get();
		String online = awaitText(window);

		// The online line shows the single uploaded entry as name, three dots and score.
		assertEquals("Bob...700", online);
		// Only the two best local rows show, so the fresh table's default row with score 1 is left
		// out.
		assertEquals("1: Ann...90\n2: Al...50\n", text(window, R.id.TextView02));
		// With level 1 reached only the first badge is drawn.
		assertNotNull(((ImageView) window.findViewById(R.id.imageView1)).getDrawable());
		assertNull(((ImageView) window.findViewById(R.id.imageView2)).getDrawable());
	}

	@Test
	public void doEntryNeedsFiveFields() {
		HighscoreWindow window = Robolectric.buildActivity(HighscoreWindow.class).setup().get();
		// A reply with five fields shows its name and score fields as name...score, and an empty
		// name leaves just ...7; fewer fields or null give the no-connection text.
		window.doEntry("anyType{a=1; b=2; c=3; name=Eve; score=7; }");
		assertEquals("Eve...7", text(window, R.id.TextView03));
		window.doEntry("anyType{a=1; b=2; c=3; name=; score=7; }");
		assertEquals("...7", text(window, R.id.TextView03));
		window.doEntry("anyType{a=1; b=2; name=Eve; }");
		assertEquals("No Connection to Server :-(", text(window, R.id.TextView03));
		window.doEntry(null);
		assertEquals("No Connection to Server :-(", text(window, R.id.TextView03));
	}

	@Test
	public void helpExplainsTheGame() {
		Activity help = Robolectric.buildActivity(HelpWindow.class).setup().get();
		ArrayList<View> found = new ArrayList<View>();
		// findViewsWithText matches the phrase as a case-insensitive substring of a view's text.
		help.getWindow().getDecorView().findViewsWithText(found, "lead the mouse",
				View.FIND_VIEWS_WITH_TEXT);
		assertEquals(1, found.size());
	}

	@Test
	public void tabBarOpensWithFourTabs() {
		TabHost tabs = Robolectric.buildActivity(TabBar.class).setup().get().getTabHost();
		String[] tags = { "Local Highscore", "Remote Highscore", "Last 5 Games", "Awards" };
		String[] labels = { "Local", "Best 5 (Online)", "Last 5 (Online)", "Awards" };
		Class<?>[] screens = { LocalHighscore.class, RemoteHighscore.class,
				RemoteLastFiveHighscore.class, AwardHighscore.class };
		for (int i = 0; i < 4; i++) {
			// Each tab is looked up by its tag, and its label and the activity its intent starts
			// are then checked.
			TabHost.TabSpec spec = shadowOf(tabs).getSpecByTag(tags[i]);
			assertEquals(labels[i], shadowOf(spec).getIndicatorLabel());
			assertEquals(screens[i].getName(),
					shadowOf(spec).getContentAsIntent().getComponent().getClassName());
		}
	}

	/** uploads one entry the way the game panels do */
	static void upload(String name, int score, boolean clock) throws Exception {
		HighscoreDMO entry = new HighscoreDMO();
		entry.setId(10);
		if (clock)
			entry.setClockType();
		else
			entry.setCountType();
		entry.setHandyId("UNKNOWN");
		entry.setGame("FindTheCheese");
		entry.setPlayerName(name);
		entry.setScore(score);
		// The crc is computed after every other field is set, since getConcanatedString reads all
		// of them.
		entry.setCrc(CipherService.enCrypt(entry.getConcanatedString(), Key.innerKey));
		PropertyInfo state = new PropertyInfo();
		state.setName("state");
		// The whole entry travels as a one-element JSON list encrypted with the outer key, inside
		// a single state property.
		state.setValue(CipherService.enCrypt(JSonParser.parseFromListToString(Arrays.asList(entry)),
				Key.outerKey));
		SoapObject request = new SoapObject("http://webservice.example", "insertAHighscore");
		request.addProperty(state);
		// A SOAP 1.1 envelope is used; after call, bodyIn holds the parsed reply.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
		envelope.bodyOut = request;
		// The address comes from DataInterface.serverUrl given a default, as the app builds it, so
		// the upload goes to whatever server the app would use.
		new HttpTransportSE(DataInterface.serverUrl(
				"http://highscore.example:8080/HighscoreService2/services/HighscoreService"))
				.call("http://webservice.example/insertAHighscore", envelope);
		// The reply's text form must carry return=true, meaning the server accepted the entry.
		assertEquals("insertAHighscoreResponse{return=true; }", envelope.bodyIn.toString());
	}

	/** lets the background task and the main looper run until TextView03 leaves its first text */
	static String awaitText(Activity activity) {
		// The first text is taken before any looper work runs, so any change to it marks the
		// fetch's result.
		String first = text(activity, R.id.TextView03);
		// Up to 200 rounds 25 ms apart, about 5 seconds. If nothing changes, the first text comes
		// back and the caller's assert fails on it.
		for (int i = 0; i < 200; i++) {
			// idle() runs the tasks posted to the main thread, such as delivering the background
			// fetch's result to the view.
			shadowOf(Looper.getMainLooper()).idle();
			String now = text(activity, R.id.TextView03);
			if (!now.equals(first))
				return now;
			try {
				Thread.sleep(25);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		return first;
	}

	static String text(Activity activity, int id) {
		// Throws ClassCastException if the view is not a TextView, and NullPointerException if the
		// id is not found.
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
