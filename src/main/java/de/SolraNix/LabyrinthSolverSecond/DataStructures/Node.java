/*
 * Represents one graph cell with public coordinates and a tile type, plus a list of linked cells.
 * getAllNodes hands out the live list rather than a copy, so callers build and read the links
 * through it, and a path is an ordered list of these cells.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;

import java.util.ArrayList;

/**
 * A cell of the labyrinth's graph with the neighbours it connects to. Neighbours link each other
 * both ways, so equals, hashCode and toString stay off that list.
 */
public class Node {

	public int x = 0;
	public int y = 0;
	public Type type = null;

	private ArrayList<Node> allNodes = new ArrayList<Node>();

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Type getType() {
		return type;
	}

	public ArrayList<Node> getAllNodes() {
		return allNodes;
	}

	@Override
	public String toString() {
		return "Node [x=" + x + ", y=" + y + ", type=" + type + "]";
	}

}
