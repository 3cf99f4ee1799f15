/*
 * Each test gets its own server, so entries stored by one test never reach the next; after()
 * clears the property before stopping the server.
 */
package de.SolraNix.LabyrinthSolverThird;

import highscore.HighscoreServer;

import org.junit.rules.ExternalResource;

/** runs the highscore server stand-in on loopback for a test, with highscore.server pointing at it */
public class ServerRule extends ExternalResource {

	HighscoreServer server;

	@Override
	protected void before() throws Exception {
		server = HighscoreServer.start(0);
		System.setProperty("highscore.server", server.url());
	}

	@Override
	protected void after() {
		System.clearProperty("highscore.server");
		server.stop();
	}
}
