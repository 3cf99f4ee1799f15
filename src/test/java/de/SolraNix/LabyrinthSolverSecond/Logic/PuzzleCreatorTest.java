/*
 * Exercises the shared PuzzleCreator instance. Many generated tasks per board size are checked for
 * a path from the top-left to the bottom-right corner, for fruit and bomb placement, and for
 * locked tiles keeping their types. A hand-laid board checks that swap exchanges tiles and that
 * foundAllSet follows the tiles, the yellow stations and the arrows. Both tests write the
 * singleton's public lists and level, so they leave behind state that other tests see.
 */
package de.SolraNix.LabyrinthSolverSecond.Logic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class PuzzleCreatorTest {

	private final PuzzleCreator creator = PuzzleCreator.getInstance();

	@Test(timeout = 60000)
	public void generatedTasksEndWithFruitsAndBombsOffThePath() {
		// the panels' sizes: 5 x 3 at level 1 up to 13 x 6 from level 4 on
		int[][] sizes = { { 5, 3, 1 }, { 9, 4, 2 }, { 13, 5, 3 }, { 13, 6, 5 } };
		for (int[] size : sizes) {
			creator.level = size[2];
			// 150 runs per size sample the random generation, and the 60-second timeout fails the
			// test if generation stalls.
			for (int run = 0; run < 150; run++) {
				creator.generateTask(size[0], size[1], size[2], 1, true, true);

				List<Node> path = creator.myPath;
				// A start whose x plus y is 0 must be (0,0), given non-negative coordinates.
				assertEquals(0, path.get(0).getX() + path.get(0).getY());
				Node goal = path.get(path.size() - 1);
				// The goal is the bottom-right cell; for the 13 x 6 size that is (12,5).
				assertEquals(size[0] - 1, goal.getX());
				assertEquals(size[1] - 1, goal.getY());
				int fruitsOnPath = 0;
				for (Position fruit : creator.getMyFruits()) {
					fruitsOnPath += onPath(fruit, path) ? 1 : 0;
				}
				// with more than one fruit, one of them is meant to lie on the path
				assertTrue(fruitsOnPath <= (creator.getMyFruits().size() > 1 ? 1 : 0));
				for (Position bomb : creator.getMyBombs()) {
					assertFalse(onPath(bomb, path));
				}
				// a locked (grey) path cell keeps the tile the path was found with, but for a fruit's
				// crossing
				for (Node n : path) {
					Type tile = creator.getNumber(n.getX(), n.getY());
					// labyrinthMoving is indexed by row (y) first, then column (x), and holds
					// false for a locked cell.
					if (!creator.labyrinthMoving.get(n.getY()).get(n.getX()) && tile != Type.KREUZUNG)
						assertEquals(n.getType(), tile);
				}
			}
		}
	}

	@Test
	public void swapExchangesTilesAndFoundAllSetFollowsTheBoard() {
		// (0,0) and (1,0) lead right, (2,0) turns down to the goal (2,1)
		setBoard(new Type[][] {
				{ Type.GERADE_HOT, Type.GERADE_HOT, Type.LINKE_UNTERE_ECKE },
				{ Type.GERADE_VER, Type.GERADE_HOT, Type.KREUZUNG } });
		assertTrue(creator.foundAllSet());

		creator.swap(new Position(2, 0), new Position(0, 1));
		assertEquals(Type.GERADE_VER, creator.getNumber(2, 0));
		assertEquals(Type.LINKE_UNTERE_ECKE, creator.getNumber(0, 1));
		// (2,0) now holds a vertical straight, so the way coming from (1,0) can no longer turn
		// down to the goal.
		assertFalse(creator.foundAllSet());

		// Swapping back restores the first board, and foundAllSet agrees again, so it depends only
		// on the current tiles.
		creator.swap(new Position(0, 1), new Position(2, 0));
		assertTrue(creator.foundAllSet());

		// a station off every path can't be reached
		creator.getMyYelloStations().add(new Position(1, 1));
		assertFalse(creator.foundAllSet());
		creator.getMyYelloStations().clear();
		creator.getMyYelloStations().add(new Position(2, 0));
		assertTrue(creator.foundAllSet());

		// an arrow that points away from the only way breaks it
		creator.labyrinthDirections.get(0).set(1, Direction.LEFT);
		assertFalse(creator.foundAllSet());
	}

	/**
	 * Clears the singleton's tiles, arrows and yellow stations, lays the rows with a NULL arrow on
	 * every cell, and sets the width from the first row and the height from the row count. Locks,
	 * fruits and bombs are left as they were.
	 */
	private void setBoard(Type[][] rows) {
		creator.labyrinth.clear();
		creator.labyrinthDirections.clear();
		creator.getMyYelloStations().clear();
		for (Type[] row : rows) {
			creator.labyrinth.add(new ArrayList<Type>(Arrays.asList(row)));
			ArrayList<Direction> directions = new ArrayList<Direction>();
			for (int i = 0; i < row.length; i++) {
				directions.add(Direction.NULL);
			}
			creator.labyrinthDirections.add(directions);
		}
		creator.setNumberHor(rows[0].length);
		creator.setNumberVer(rows.length);
	}

	/**
	 * Matches by coordinates only, because a Node and a Position never compare equal through
	 * equals.
	 */
	private static boolean onPath(Position p, List<Node> path) {
		for (Node n : path) {
			if (n.getX() == p.getX() && n.getY() == p.getY())
				return true;
		}
		return false;
	}
}
