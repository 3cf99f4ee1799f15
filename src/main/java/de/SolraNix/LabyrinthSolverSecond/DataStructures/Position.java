/*
 * Gives a mutable coordinate pair value equality, so two positions built separately with the same
 * x and y match in lists and hash sets.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

/**
 * A cell of the labyrinth, equal to every other position with the same coordinates.
 */
public class Position {

	public int x = 0;
	public int y = 0;

	public Position() {
	}

	public Position(int x, int y) {
		this.x = x;
		this.y = y;
	}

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

	@Override
	public boolean equals(Object obj) {
		// instanceof is false for null, so equals(null) returns false instead of throwing.
		if (!(obj instanceof Position))
			return false;
		Position other = (Position) obj;
		return x == other.x && y == other.y;
	}

	@Override
	public int hashCode() {
		// For example, (2,0) hashes to 31 * 2 + 0 = 62, and so does (0,62); equal positions always
		// share a hash, while unequal ones may collide.
		return 31 * x + y;
	}

}
