/*
 * Launches whatever activity the package's launch intent names, as a device's home screen would.
 * Before that it starts a local highscore server and publishes the server's address through the
 * highscore.server system property. It then renders the first screen into a bitmap and writes it
 * out as a PNG, so the start screen can be looked at without a device.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import highscore.HighscoreServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in Robolectric as its host does: the manifest's MAIN/LAUNCHER Activity, with the
 * highscore server stand-in on loopback and highscore.server pointing at it, and saves a
 * screenshot of the first screen to target/start.png. Run it with: mvn test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w800dp-h480dp-land")
public class AppLauncher {

	@Test
	public void start() throws Exception {
		// Port 0 is passed to start, and the address that is actually used is read back through
		// url().
		HighscoreServer server = HighscoreServer.start(0);
		// The property is set before the activity is built, so code that reads it while the app
		// starts sees this server.
		System.setProperty("highscore.server", server.url());

		Application app = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage resolves the manifest's MAIN/LAUNCHER entry for the app's own
		// package.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Class.forName loads the class named in the intent's component, and asSubclass throws
		// ClassCastException if that class is not an Activity. setup() then drives the activity
		// through its start-up lifecycle until it is visible.
		Activity first = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();

		View screen = first.getWindow().getDecorView();
		// The bitmap takes the decor view's size after layout, which follows the landscape
		// qualifiers in @Config.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(),
				Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		File file = new File("target/start.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the format ignores the quality argument of 100.
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Started " + launch.getComponent().getClassName() + " with the highscore server at "
				+ server.url() + "; screenshot: " + file.getAbsolutePath());
		server.stop();
	}
}
