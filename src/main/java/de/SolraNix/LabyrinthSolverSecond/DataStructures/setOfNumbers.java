/*
 * Groups a list of Position objects with a colour kept both as a Color and as an int. The two
 * setters are independent, so each must be set separately. getOneSet returns the live list, which
 * callers fill directly.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

import android.graphics.Color;

import java.util.ArrayList;

public class setOfNumbers {

	private ArrayList<Position> oneSet = new ArrayList<Position>();
	private Color myColor = null;
	private int myColorAsInt = 0;

	public Color getMyColor() {
		return myColor;
	}
	
	public int getMyColorAsInt() {
		return myColorAsInt;
	}

	
	public void setMyColorAsInt(int myColorAsInt) {
		this.myColorAsInt = myColorAsInt;
	}
	
	public void setMyColor(Color myColor) {
		this.myColor = myColor;
	}

	public ArrayList<Position> getOneSet() {
		return oneSet;
	}
	
}
