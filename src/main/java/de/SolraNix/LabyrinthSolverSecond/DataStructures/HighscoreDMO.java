/*
 * Holds one online highscore entry as plain fields with accessors. The two marker setters fix the
 * type to CLOCK or COUNT. Callers build the integrity value from getConcanatedString, which joins
 * id, type, handyId, game, playerName and score in that order, so changing any of those fields
 * changes the value.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

/**
 * One entry of the online highscore lists, as it travels in the protocol's JSON.
 */
public class HighscoreDMO {

	private int id = 0;
	private String type = null;
	private String handyId = null;
	private String game = null;
	private String playerName = null;
	private int score = 0;
	private String crc = null;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * marks a score played against the clock
	 */
	public void setClockType() {
		this.type = "CLOCK";
	}

	/**
	 * marks a score played against clicks
	 */
	public void setCountType() {
		this.type = "COUNT";
	}

	public String getHandyId() {
		return handyId;
	}

	public void setHandyId(String handyId) {
		this.handyId = handyId;
	}

	public String getGame() {
		return game;
	}

	public void setGame(String game) {
		this.game = game;
	}

	public String getPlayerName() {
		return playerName;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public String getCrc() {
		return crc;
	}

	public void setCrc(String crc) {
		this.crc = crc;
	}

	/**
	 * @return every field but the crc, in one text; encrypted with the inner key it becomes the crc
	 */
	public String getConcanatedString() {
		// String concatenation turns ints into decimal digits and a null field into the text null,
		// with no separator between fields; for example, id 3, type COUNT and score 90 give a text
		// that starts with 3COUNT and ends with 90.
		return id + type + handyId + game + playerName + score;
	}

	@Override
	public String toString() {
		return "HighscoreDMO [id=" + id + ", type=" + type + ", handyId=" + handyId + ", game="
				+ game + ", playerName=" + playerName + ", score=" + score + ", crc=" + crc + "]";
	}

}
