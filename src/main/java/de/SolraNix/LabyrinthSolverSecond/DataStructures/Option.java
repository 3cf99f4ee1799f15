/*
 * Holds the player's settings as plain int codes, and the setters apply no range check.
 * Difficulty, sound and control all start at 0, which makes touch the default control.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

public class Option {
	/**
	 * 0=easy; 1=medium; 2=hard;
	 */
	private int difficulty;

	/**
	 * 0=on; 1=off
	 */
	private int sound;

	/**
	 * 0=touchscreen; 1=shaking
	 */
	private int control = 0;

	/**
	 * respectives difficulty by number
	 * 
	 * @return difficulty
	 */
	public int getDifficulty() {
		return difficulty;
	}

	public void setDifficulty(int difficulty) {
		this.difficulty = difficulty;
	}

	public int getSound() {
		return sound;
	}

	public void setSound(int sound) {
		this.sound = sound;
	}

	/**
	 * respectives control by number
	 * 
	 * @return control
	 */
	public int getControl() {
		return control;
	}

	public void setControl(int control) {
		this.control = control;
	}

	public boolean isControlByTouching() {

		// Only 0 counts as touch and only 1 as shaking, so any other control value makes both
		// checks false.
		if (control == 0) {
			return true;
		}
		return false;

	}

	public boolean isControlByShaking() {

		if (control == 1) {
			return true;
		}
		return false;

	}

}
