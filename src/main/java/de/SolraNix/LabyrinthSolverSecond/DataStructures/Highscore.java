/*
 * Carries one local highscore row, id, player name, difficulty and score, between the database
 * code and the screens that list it; every field starts at 0 or an empty text, so an unset row
 * holds no null.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

/**
 * One row of a local highscore table (time or click).
 */
public class Highscore {

	private int id = 0;
	private String name = "";
	private String difficulty = "";
	private int score = 0;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setDifficulty(String difficulty) {
		this.difficulty = difficulty;
	}

	public int getScore() {
		return score;
	}

	public void setScore(int score) {
		this.score = score;
	}

}
