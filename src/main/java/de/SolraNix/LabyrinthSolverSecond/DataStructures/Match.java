/*
 * Stores a rectangle's x, y, width and height as mutable ints, all zero until set; it only holds
 * values and computes nothing itself.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

/**
 * A rectangle on the screen, framed to mark a selected button.
 */
public class Match {

	private int x = 0;
	private int y = 0;
	private int width = 0;
	private int height = 0;

	public int getX() {
		return x;
	}

	public void setX(int x) {
		this.x = x;
	}

	public int getY() {
		return y;
	}

	public void setY(int y) {
		this.y = y;
	}

	public int getWidth() {
		return width;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

}
