/*
 * Checks the two layers of the online protocol. A list of entries turned into JSON text and parsed
 * back keeps every field and the order. The cipher turns that text into semicolon-separated
 * integers that decrypt back only with the same key, while a different key gives the empty text.
 */
package de.SolraNix.LabyrinthSolverSecond.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JSonParserTest {

	@Test
	public void aListTravelsAsJsonAndBack() {
		HighscoreDMO clock = entry("Anna", 420);
		clock.setClockType();
		HighscoreDMO count = entry("Ben", 90);
		count.setCountType();

		List<HighscoreDMO> back = JSonParser.parseFromStringToList(
				JSonParser.parseFromListToString(Arrays.asList(clock, count)));

		assertEquals(2, back.size());
		// HighscoreDMO defines no equals, so comparing toString output covers every field, crc
		// included.
		assertEquals(clock.toString(), back.get(0).toString());
		assertEquals(count.toString(), back.get(1).toString());
	}

	@Test
	public void aShortOrBrokenMessageGivesAnEmptyList() {
		// Null, an object without a highscores list, and a message cut off in the middle of an
		// entry all yield an empty list rather than an exception.
		assertTrue(JSonParser.parseFromStringToList(null).isEmpty());
		assertTrue(JSonParser.parseFromStringToList("{}").isEmpty());
		assertTrue(JSonParser.parseFromStringToList("{\"highscores\":[{\"playername\":").isEmpty());
	}

	@Test
	public void theCipherRestoresTheTextOnlyWithItsKey() {
		String json = JSonParser.parseFromListToString(Arrays.asList(entry("Anna", 420)));
		String coded = CipherService.enCrypt(json, Key.outerKey);

		// The pattern accepts one or more integers, each optionally negative, joined by
		// semicolons, for example 12;-7;300.
		assertTrue(coded.matches("-?\\d+(;-?\\d+)*"));
		assertEquals(json, CipherService.deCrypt(coded, Key.outerKey));
		// Decrypting with the wrong key gives the empty text rather than garbled characters.
		assertEquals("", CipherService.deCrypt(coded, Key.innerKey));
	}

	private static HighscoreDMO entry(String name, int score) {
		HighscoreDMO entry = new HighscoreDMO();
		entry.setId(3);
		entry.setPlayerName(name);
		entry.setScore(score);
		entry.setGame("FindTheCheese");
		entry.setHandyId("UNKNOWN");
		// The crc is the inner-key cipher of the other fields, so it is built last; otherwise it
		// would not match them.
		entry.setCrc(CipherService.enCrypt(entry.getConcanatedString(), Key.innerKey));
		return entry;
	}
}
