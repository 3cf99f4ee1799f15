/*
 * Builds a tile-grid puzzle: a grid of pipe-like tile types in which a route must lead from the
 * top-left cell to the bottom-right one. generateTask stores the size and calls calculate.
 * calculate fills the grid randomly until test() finds a route, thins out crossings and adds
 * random tiles while the route survives, then collects routes with searchWay into allPathes and
 * myPath. It then replaces tiles along myPath, picks swap partners off it and sums the moving
 * distances in sumOfChangedElementDistance, before placing stations, fruits and bombs relative to
 * myPath. All methods share one instance's grid lists, start node and path fields, reached through
 * getInstance; test() rebuilds the node graph from labyrinth, so it has to run after each grid
 * change before searchWay walks start.
 */
package de.SolraNix.LabyrinthSolverSecond.Logic;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.BackPropagationElement;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.ChangeElement;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * This class holds all neccessary methods to retrieve a correct solvable
 * task-set.
 */
public class PuzzleCreator {

	/**
	 * Holds the single generator created lazily by getInstance; all callers share its grid, path
	 * and item lists.
	 */
	static PuzzleCreator Instance = null;

	// indicates the number of x values of the labyrinth numberHor*numberVer
	int numberHor;
	// indicates the number of y values of the labyrinth numberHor*numberVer
	int numberVer;
	/**
	 * Reset at the start of calculate's partner search and raised once per change by
	 * calculateMaxClickCountAndDetermineTheNeedForChange; getSumOfChangedElementDistance reports
	 * it plus 2.
	 */
	private int sumOfChangedElementDistance = 0;

	// defines the minimal value of the additional changes

	final int MINIMAL_DELTA_ACCORDING_TO_FAULTY_BHAVIOUR = 0;

	/**
	 * Read by both fruit placers: at 3 or below each fruit cell is overwritten with KREUZUNG.
	 */
	public int level = 0;

	// start node of the tree
	private Node start = null;
	// node found by searchNode
	private Node found = null;

	// labyrinth list with types
	public ArrayList<ArrayList<Type>> labyrinth = new ArrayList<ArrayList<Type>>();
	// labyrinth list with directions
	public ArrayList<ArrayList<Direction>> labyrinthDirections = new ArrayList<ArrayList<Direction>>();

	// contains all coordinates of all fruits
	ArrayList<Position> myFruits = new ArrayList<Position>();
	// contains all coordinates of all yellow points
	ArrayList<Position> myYelloStations = new ArrayList<Position>();
	// contains all coordinates of all bomb points
	ArrayList<Position> myBombs = new ArrayList<Position>();

	// says which field may be modified
	public ArrayList<ArrayList<Boolean>> labyrinthMoving = new ArrayList<ArrayList<Boolean>>();

	// all possible types
	private Type[] myType = new Type[] { Type.GERADE_HOT, Type.GERADE_VER, Type.KREUZUNG, Type.LINKE_UNTERE_ECKE,
			Type.LINKE_OBERE_ECKE, Type.RECHTE_UNTERE_ECKE, Type.RECHTE_OBERE_ECKE, Type.T_UNTEN, Type.T_OBEN };
	// types for the level 2 of the task
	private Type[] myTypeLevel2 = new Type[] { Type.GERADE_VER, Type.LINKE_UNTERE_ECKE, Type.LINKE_OBERE_ECKE,
			Type.RECHTE_UNTERE_ECKE, Type.RECHTE_OBERE_ECKE };
	private ArrayList<BackPropagationElement> allElements = new ArrayList<BackPropagationElement>();
	/**
	 * The chosen route as nodes from (0,0) to the bottom-right cell. searchWay overwrites it at
	 * every goal it reaches, so after a full search it holds the last route found; foundAllSet
	 * replaces it with a route that meets all stations in order.
	 */
	public ArrayList<Node> myPath = new ArrayList<Node>();
	/**
	 * Every loop-free route found by searchWay; callers clear it first, because searchWay only
	 * appends.
	 */
	public ArrayList<ArrayList<Node>> allPathes = new ArrayList<ArrayList<Node>>();
	/**
	 * Used only by addDirectionsConstraints; all other draws use Math.random.
	 */
	Random random = new Random();

	/**
	 * Private, so instances come only from getInstance.
	 */
	private PuzzleCreator() {
		init();		
	}

	/**
	 * @return true-> all yellow stations reached and the goal at least once false->
	 *         not all yellow stations reached and or the goal not reached
	 */
	public boolean foundAllSet() {

		// generate the tree structure

		boolean result = test();
		// Only a grid that test() finds solvable is searched; test() also rebuilds the start node
		// that searchWay walks.
		if (result == true) {
			result = false;
			// there are some ways
			allPathes.clear();
			searchWay(start, new ArrayList<Node>());
			for (ArrayList<Node> path : allPathes) {
				int found = 0;
				int lastPosition = -1;
				for (int j = 0; j < path.size(); j++) {
					for (int i = 0; i < myYelloStations.size(); i++) {
						Position p = myYelloStations.get(i);

						// A station counts only if its list index is above the last counted one,
						// so stations must be met in list order. Example: stations A then B, and
						// the route meets B first: B counts at index 1, A at index 0 is then
						// skipped, found ends at 1 of 2 and the route is rejected.
						if (p.getX() == path.get(j).getX() && p.getY() == path.get(j).getY() && i > lastPosition) {
							found++;
							lastPosition = i;
						}
					}
				}

				// The last route that meets every station becomes myPath; with an empty station
				// list found 0 meets 0, so every route passes and the last one wins.
				if (found >= myYelloStations.size()) {
					myPath = path;
					result = true;
				}
			}
			return result;
		} else
			return result;

	}

	/**
	 * 
	 * @return the number of fruits which are on the path
	 */
	public int getNumberofFoundFruits() {
		// Counts fruit entries whose cell lies on myPath. Routes from searchWay do not repeat a
		// node, so each entry adds at most one, while two entries on the same path cell both
		// count.
		int result = 0;

		for (int i = 0; i < myFruits.size(); i++) {
			for (Node n : myPath) {
				if (n.getX() == myFruits.get(i).getX() && n.getY() == myFruits.get(i).getY())
					result++;
			}
		}

		return result;
	}

	private void cleanTheLabyrinth() {
		// Works on the graph built by the last test(); with one or two routes it only prints the
		// first.
		allPathes.clear();
		searchWay(start, new ArrayList<Node>());
		if (allPathes.size() > 2) {
			System.out.println("################Habe es angewendet....");

			ArrayList<Node> theIntersection = new ArrayList<Node>();
			theIntersection.addAll(allPathes.get(0));
			System.out.println("Lösung: " + String.valueOf(allPathes.get(0)));

			// Every node shared with the first route is removed from every route, the first route
			// included. After this loop the first route is empty and each other route keeps only
			// its cells off the first route.
			for (int i = 0; i < allPathes.size(); i++) {
				for (int j = 0; j < allPathes.get(i).size(); j++) {
					if (!theIntersection.contains(allPathes.get(i).get(j))) {
						;
					} else {
						allPathes.get(i).remove(j);
						j--;
					}
				}
			}
			// theWay is therefore empty, so allChanges collects each distinct remaining node of
			// routes 1 onward, that is, the cells only the other routes use.
			ArrayList<Node> theWay = allPathes.get(0);
			ArrayList<Node> allChanges = new ArrayList<Node>();
			for (int i = 1; i < allPathes.size(); i++) {
				for (int j = 0; j < allPathes.get(i).size(); j++) {
					if (!theWay.contains(allPathes.get(i).get(j))) {
						if (!allChanges.contains(allPathes.get(i).get(j))) {
							allChanges.add(allPathes.get(i).get(j));

						}
					}
				}
			}
			System.out.println("lala");
			// Each such cell gets generateCounterpart's type with index -1, so the path-aware
			// branch is skipped; a KREUZUNG there becomes RECHTE_UNTERE_ECKE because target is
			// null. The graph is not rebuilt here, so callers run test() again afterwards.
			for (int i = 0; i < allChanges.size(); i++) {
				labyrinth.get(allChanges.get(i).getY()).set(allChanges.get(i).getX(),
						generateCounterpart(allChanges.get(i).getType(), null, -1, null));
			}

		} else
			System.out.println("Lösung: " + String.valueOf(allPathes.get(0)));
	}

	/**
	 * 
	 * @return returns the labyrinth Directions
	 */
	public ArrayList<ArrayList<Direction>> getLabyrinthDirections() {
		return labyrinthDirections;
	}

	private void cleanThePathes(ArrayList<Node> intersecton) {
		// Keeps in intersecton only nodes whose coordinates occur in every route of allPathes,
		// comparing coordinates rather than objects. After a removal x steps back and the route
		// loop stops, so the node that moved into slot x is checked next.
		for (int x = 0; x < intersecton.size(); x++) {
			Node s = intersecton.get(x);
			for (int i = 0; i < allPathes.size(); i++) {
				boolean contain = false;
				for (int m = 0; m < allPathes.get(i).size(); m++) {
					Node t = allPathes.get(i).get(m);
					if (s.getX() == t.getX() && s.getY() == t.getY()) {
						contain = true;
					}
				}
				if (contain == false) {
					intersecton.remove(x);
					x--;
					break;
				}
			}
		}

	}

	private void searchWay(Node node, ArrayList<Node> visited) {
		// Depth-first enumeration of loop-free routes from node to the cell (numberHor - 1,
		// numberVer - 1), so the size fields must match the grid. Each finished route is copied
		// into allPathes and also written into myPath.
		visited.add(node);
		if ((node.getX() + 1) == numberHor && (node.getY() + 1) == numberVer) {
			myPath.clear();
			myPath.addAll(visited);
			ArrayList<Node> copy = new ArrayList<Node>();
			copy.addAll(visited);
			allPathes.add(copy);
		} else {
			// Edges can point back to earlier cells, because generateTree links every allowed
			// step, so nodes already in visited are skipped.
			for (int i = 0; i < node.getAllNodes().size(); i++) {
				// prevent loop
				if (visited.contains(node.getAllNodes().get(i)) == false) {
					// Each child gets its own copy of the route so far; sharing one list would
					// leave a sibling branch's cells in visited and hide routes.
					ArrayList<Node> save = new ArrayList<Node>();
					save.addAll(visited);
					searchWay(node.getAllNodes().get(i), save);
				}
			}
		}
	}

	private Node searchNode(Node start, int x, int y) {
		// A match is reported through the field found, not through the return value: the method
		// returns start only when start itself matches, and null after searching its children.
		if (start.x == x && start.y == y)
			found = start;
		else if (start.getAllNodes().size() != 0) {

			for (Node n : start.getAllNodes()) {

				searchNode(n, x, y);
			}
			start = null;
		} else
			start = null;

		return start;
	}

	private List<Position> getAllPosibblePosition(int x, int y, Type type) {
		// Lists the neighbours a tile at (x, y) can step to. Open sides per type: GERADE_HOT left
		// and right, GERADE_VER up and down, KREUZUNG all four, LINKE_OBERE_ECKE left and up,
		// LINKE_UNTERE_ECKE left and down, RECHTE_OBERE_ECKE right and up, RECHTE_UNTERE_ECKE
		// right and down, T_OBEN left, right and up, T_UNTEN left, right and down. A side is kept
		// when it stays inside the grid, isConnectedHor or isConnectedVer accepts the neighbour,
		// and this cell's direction is NULL or points that way.
		ArrayList<Position> result = new ArrayList<Position>();
		// horizontal: 0->neighbour on the right 1->neighbour on the left
		// vertical: 0->neighbour above 1->neighbour below
		if (type == Type.GERADE_HOT) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				// The left neighbour uses direction 1 and the right one 0, matching
				// isConnectedHor; the width comes from row 0, so rows are taken to be of equal
				// length. Example: a KREUZUNG whose direction is RIGHT yields only its right
				// neighbour, because the arrow limits leaving this cell, not entering it.
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}
		}

		if (type == Type.GERADE_VER) {
			if (y > 0) {
				Position p = new Position();
				p.setX(x);
				p.setY(y - 1);
				// Up uses direction 0 and down uses 1, matching isConnectedVer.
				if (isConnectedVer(type, labyrinth.get(y - 1).get(x), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.UP))
					result.add(p);
			}

			if (y < labyrinth.size() - 1) {
				Position p = new Position();
				p.setX(x);
				p.setY(y + 1);
				if (isConnectedVer(type, labyrinth.get(y + 1).get(x), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.DOWN))
					result.add(p);
			}
		}
		if (type == Type.KREUZUNG) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}

			if (y > 0) {
				Position p = new Position();
				p.setX(x);
				p.setY(y - 1);
				if (isConnectedVer(type, labyrinth.get(y - 1).get(x), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.UP))
					result.add(p);
			}

			if (y < labyrinth.size() - 1) {
				Position p = new Position();
				p.setX(x);
				p.setY(y + 1);
				if (isConnectedVer(type, labyrinth.get(y + 1).get(x), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.DOWN))
					result.add(p);
			}
		}

		if (type == Type.LINKE_OBERE_ECKE) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (y > 0) {
				Position p = new Position();
				p.setX(x);
				p.setY(y - 1);
				if (isConnectedVer(type, labyrinth.get(y - 1).get(x), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.UP))
					result.add(p);
			}

		}

		if (type == Type.LINKE_UNTERE_ECKE) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (y < labyrinth.size() - 1) {
				Position p = new Position();
				p.setX(x);
				p.setY(y + 1);
				if (isConnectedVer(type, labyrinth.get(y + 1).get(x), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.DOWN))
					result.add(p);
			}

		}

		if (type == Type.RECHTE_OBERE_ECKE) {
			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}

			if (y > 0) {
				Position p = new Position();
				p.setX(x);
				p.setY(y - 1);
				if (isConnectedVer(type, labyrinth.get(y - 1).get(x), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.UP))
					result.add(p);
			}

		}

		if (type == Type.RECHTE_UNTERE_ECKE) {
			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}

			if (y < labyrinth.size() - 1) {
				Position p = new Position();
				p.setX(x);
				p.setY(y + 1);
				if (isConnectedVer(type, labyrinth.get(y + 1).get(x), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.DOWN))
					result.add(p);
			}

		}

		if (type == Type.T_OBEN) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}

			if (y > 0) {
				Position p = new Position();
				p.setX(x);
				p.setY(y - 1);
				if (isConnectedVer(type, labyrinth.get(y - 1).get(x), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.UP))
					result.add(p);
			}

		}

		if (type == Type.T_UNTEN) {
			if (x > 0) {
				Position p = new Position();
				p.setX(x - 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x - 1), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.LEFT))
					result.add(p);
			}

			if (x < labyrinth.get(0).size() - 1) {
				Position p = new Position();
				p.setX(x + 1);
				p.setY(y);
				if (isConnectedHor(type, labyrinth.get(y).get(x + 1), 0)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.RIGHT))
					result.add(p);
			}

			if (y < labyrinth.size() - 1) {
				Position p = new Position();
				p.setX(x);
				p.setY(y + 1);
				if (isConnectedVer(type, labyrinth.get(y + 1).get(x), 1)
						&& (labyrinthDirections.get(y).get(x) == Direction.NULL
								|| labyrinthDirections.get(y).get(x) == Direction.DOWN))
					result.add(p);
			}

		}

		// A type that no branch matches yields an empty list, so its node gets no outgoing edges.
		return result;
	}

	private boolean generateTree() {
		// Breadth-first search from (0,0) over all cells, adding an edge for each allowed step as
		// it goes. Nodes are made row by row, so allNodes.get(0), the start, is the node for
		// (0,0).
		start = new Node();
		ArrayList<Node> allNodes = new ArrayList<Node>();
		for (int y = 0; y < labyrinth.size(); y++) {
			for (int x = 0; x < labyrinth.get(y).size(); x++) {
				Node n = new Node();
				n.x = x;
				n.y = y;
				n.type = labyrinth.get(y).get(x);
				allNodes.add(n);
			}
		}
		// start with number one field
		start = allNodes.get(0);
		ArrayList<Node> actualNodes = new ArrayList<Node>();
		actualNodes.add(start);
		ArrayList<Node> visitedNodes = new ArrayList<Node>();
		Node n;
		boolean run = true;
		int numberOfNoInsert = 0;
		while (run == true) {
			// Returns true as soon as the bottom-right cell is in the frontier, before that
			// frontier is expanded. The graph left in start therefore only has edges out of cells
			// closer than the goal's layer, and routes that searchWay finds pass through no other
			// cell at or beyond that distance.
			for (Iterator<Node> iterator = actualNodes.iterator(); iterator.hasNext();) {
				n = iterator.next();
				if (visitedNodes.contains(n) == false) {
					visitedNodes.add(n);
					numberOfNoInsert = 0;

				} else {
					numberOfNoInsert += 1;
				}
				// numberOfNoInsert counts consecutive frontier nodes that were already visited and
				// gives up at 1000.
				if (numberOfNoInsert >= 1000)
					return false;
				if (n.getX() == labyrinth.get(0).size() - 1 && n.getY() == labyrinth.size() - 1)
					return true;
			}
			ArrayList<Node> zwiNewList = new ArrayList<Node>();
			for (Node n1 : actualNodes) {
				List<Position> list = getAllPosibblePosition(n1.x, n1.y, n1.type);
				for (Position p : list) {
					for (Node m : allNodes) {
						if (m.getX() == p.x && m.getY() == p.y) {
							// The edge is added even when m was visited before, so the graph can
							// hold cycles; only the next frontier leaves out visited nodes.
							n1.getAllNodes().add(m);
							if (zwiNewList.contains(m) == false && visitedNodes.contains(m) == false)
								zwiNewList.add(m);
						}
					}
				}
			}
			// set new nodes
			actualNodes = zwiNewList;
			// An empty frontier means every cell reachable by the search was expanded without
			// meeting the goal, so the grid counts as unsolvable.
			if (actualNodes == null || actualNodes.size() == 0)
				return false;
		}
		return false;
	}

	/**
	 * 
	 * @return true -> task solvable false -> task unsolvable
	 */
	public boolean test() {
		// test over the tree

		return generateTree();

	}

	// generates a random set of numbers
	private void variant1(int x, int y) {
		// Fills y rows of x cells with NULL directions and random tiles until test() finds a
		// route. A cell becomes KREUZUNG with probability number percent, otherwise one of
		// myType[0..7], so T_OBEN is not drawn here. number starts at 10 and rises by 5 after each
		// try (10, 15, 20 percent and so on); from the 19th try it is at least 100, so every cell
		// is a KREUZUNG.
		boolean run = true;
		int number = 10;
		while (run) {
			this.labyrinth.clear();
			labyrinthDirections.clear();
			for (int i = 0; i < y; i++) {
				ArrayList<Type> row = new ArrayList<Type>();
				ArrayList<Direction> rowD = new ArrayList<Direction>();
				for (int j = 0; j < x; j++) {

					rowD.add(Direction.NULL);

					int p = (int) (Math.random() * 100);
					if (p < number)
						row.add(Type.KREUZUNG);
					else {
						p = (int) (Math.random() * 8);
						row.add(myType[p]);
					}

				}
				labyrinth.add(row);
				labyrinthDirections.add(rowD);
			}
			if (test()) {
				run = false;
			}
			number += 5;
		}
		System.out.println("Fertig.....");
	}

	/**
	 * Looks near (xSource, ySource) for an existing tile off the path that could stand in for
	 * source. For radius 1 to 19 it scans the whole square row by row and takes the first
	 * in-bounds cell that is off path, not yet reserved and isBothTypesCompatible with source,
	 * appends it and returns its Manhattan distance. The scan is not ordered by distance: at
	 * radius 1, (x-1, y-1) at distance 2 is tried before (x, y-1) at distance 1. Each call appends
	 * exactly one position, (-1, -1) with 99999 when nothing fits, and the caller's index
	 * arithmetic relies on this.
	 */
	private int getMinimalDistance(int xSource, int ySource, Type source, List<Node> path,
			List<Position> alreadyAssignedPositons) {

		// outer cycle
		// selecting the elements with the minimal distance to the source element
		for (int i = 1; i < 20; i++) {
			for (int y = (ySource - i); y <= (ySource + i); y++) {
				for (int x = (xSource - i); x <= (xSource + i); x++) {
					if (x == xSource && y == ySource)
						continue;
					else if (checkCoordfinatesIfValid(x, y) == true) {
						if (checkCoordinatesAreNotPartOfThePath(x, y, path) == true) {
							if (NotAlreadyAssigned(x, y, alreadyAssignedPositons) == true) {
								Type target = labyrinth.get(y).get(x);
								if (isBothTypesCompatible(source, target)) {
									int manhattanDistance = (Math.abs(y - ySource) + Math.abs(x - xSource));
									Position p = new Position(x, y);
									// disable
									alreadyAssignedPositons.add(p);
									return manhattanDistance;
								}
							}

						}
					}
				}
			}
		}
		Position p = new Position(-1, -1);
		alreadyAssignedPositons.add(p);
		return 99999;
	}

	private boolean NotAlreadyAssigned(int x, int y, List<Position> alreadyAssignedPositons) {
		// Compares by coordinates; true when no reserved position is at (x, y).
		boolean notAssigned;
		for (Position position : alreadyAssignedPositons) {
			if (position.getX() == x && position.getY() == y) {
				notAssigned = false;
				return notAssigned;
			}
		}
		notAssigned = true;
		return notAssigned;
	}

	private boolean checkCoordinatesAreNotPartOfThePath(int x, int y, List<Node> path) {
		// True when no node of path sits at (x, y).
		boolean notOnPath;
		for (int i = 0; i < path.size(); i++) {
			Node node = path.get(i);
			if (node.getX() == x && node.getY() == y) {
				notOnPath = false;
				return notOnPath;
			}
		}
		notOnPath = true;
		return notOnPath;
	}

	private boolean checkCoordfinatesIfValid(int x, int y) {
		// The bounds come from numberHor and numberVer, so generateTask must have set them.
		if (x > -1 && x < numberHor && y > -1 && y < numberVer)
			return true;
		else
			return false;
	}

	private boolean isBothTypesCompatible(Type source, Type target) {
		// True when the checker for source accepts target; each checker returns false unless
		// source is its own type, so at most one adds true. For the nine tile types, target is
		// accepted exactly when its open sides, as in getAllPosibblePosition, include all of
		// source's: GERADE_HOT takes GERADE_HOT, KREUZUNG, T_OBEN or T_UNTEN.
		ArrayList<Boolean> result = new ArrayList<Boolean>();
		if (checkGeradeHorAsSource(source, target) == true)
			result.add(checkGeradeHorAsSource(source, target));
		else
			result.add(checkGeradeHorAsSource(source, target));

		result.add(checkGeradeVerAsSource(source, target));

		result.add(checkKreuzungAsSource(source, target));

		result.add(checkRechteObereEckeAsSource(source, target));

		result.add(checkRechteUntereEckeAsSource(source, target));

		result.add(checkLinkeObereEckeAsSource(source, target));

		result.add(checkLinkeUntereEckeAsSource(source, target));

		result.add(checkT_ObenAsSource(source, target));

		result.add(checkT_UntenAsSource(source, target));
		return result.contains(new Boolean(true));
	}

	private boolean checkGeradeHorAsSource(Type source, Type target) {
		// Starts from true and clears it for any other source, so it is true only for GERADE_HOT
		// with GERADE_HOT, KREUZUNG, T_UNTEN or T_OBEN.
		boolean compatible = true;
		if (source == Type.GERADE_HOT) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				compatible = false;
				break;
			case KREUZUNG:
				break;
			case LINKE_UNTERE_ECKE:
				compatible = false;
				break;
			case LINKE_OBERE_ECKE:
				compatible = false;
				break;
			case RECHTE_UNTERE_ECKE:
				compatible = false;
				break;
			case RECHTE_OBERE_ECKE:
				compatible = false;
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				break;
			default:
				compatible = false;
				break;
			}
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkGeradeVerAsSource(Type source, Type target) {
		// True only for a GERADE_VER source with GERADE_VER or KREUZUNG, the tiles open both up
		// and down.
		boolean compatible = false;
		if (source == Type.GERADE_VER) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				compatible = true;
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkKreuzungAsSource(Type source, Type target) {
		// A KREUZUNG source accepts only another KREUZUNG, since no other tile opens all four
		// sides.
		boolean compatible = false;
		if (source == Type.KREUZUNG) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkRechteObereEckeAsSource(Type source, Type target) {
		// A RECHTE_OBERE_ECKE source accepts KREUZUNG, itself or T_OBEN, the tiles that also open
		// right and up.
		boolean compatible = false;
		if (source == Type.RECHTE_OBERE_ECKE) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				compatible = true;
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				compatible = true;
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkRechteUntereEckeAsSource(Type source, Type target) {
		// A RECHTE_UNTERE_ECKE source accepts KREUZUNG, itself or T_UNTEN, the tiles that also
		// open right and down.
		boolean compatible = false;
		if (source == Type.RECHTE_UNTERE_ECKE) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				compatible = true;
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				compatible = true;
				break;
			case T_OBEN:
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkLinkeObereEckeAsSource(Type source, Type target) {
		// A LINKE_OBERE_ECKE source accepts KREUZUNG, itself or T_OBEN, the tiles that also open
		// left and up.
		boolean compatible = false;
		if (source == Type.LINKE_OBERE_ECKE) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				compatible = true;
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				compatible = true;
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkLinkeUntereEckeAsSource(Type source, Type target) {
		// A LINKE_UNTERE_ECKE source accepts KREUZUNG, itself or T_UNTEN, the tiles that also open
		// left and down.
		boolean compatible = false;
		if (source == Type.LINKE_UNTERE_ECKE) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				compatible = true;
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				compatible = true;
				break;
			case T_OBEN:
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkT_ObenAsSource(Type source, Type target) {
		// A T_OBEN source accepts KREUZUNG or T_OBEN.
		boolean compatible = false;
		if (source == Type.T_OBEN) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				break;
			case T_OBEN:
				compatible = true;
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	private boolean checkT_UntenAsSource(Type source, Type target) {
		// A T_UNTEN source accepts KREUZUNG or T_UNTEN.
		boolean compatible = false;
		if (source == Type.T_UNTEN) {
			switch (target) {
			case GERADE_HOT:
				break;
			case GERADE_VER:
				break;
			case KREUZUNG:
				compatible = true;
				break;
			case LINKE_UNTERE_ECKE:
				break;
			case LINKE_OBERE_ECKE:
				break;
			case RECHTE_UNTERE_ECKE:
				break;
			case RECHTE_OBERE_ECKE:
				break;
			case T_UNTEN:
				compatible = true;
				break;
			case T_OBEN:
				break;
			default:
				break;
			}
		} else if (source == Type.GERADE_HOT) {
			compatible = false;
		} else
			compatible = false;

		return compatible;
	}

	/**
	 * 
	 * @param source:  start Element
	 * @param target:  target Element
	 * @param index:   index of the source element in myPath2, -1 if it is not on
	 *                 the path
	 * @param myPath2: the existing way for estimation; the calulated solution
	 * 
	 * @return returns the counterpart of the source
	 */
	public Type generateCounterpart(Type source, Type target, int index, ArrayList<Node> myPath2) {
		Type type;

		// The straight tiles are tested before index, so GERADE_HOT and GERADE_VER swap with each
		// other even on the path. Only other path tiles go to estimateContraryTyp, and myPath2 is
		// read only then. Off the path the result depends on source alone, except for KREUZUNG,
		// where a null target picks a set corner.
		if (source == Type.GERADE_HOT) {
			type = Type.GERADE_VER;
		} else if (source == Type.GERADE_VER) {
			type = Type.GERADE_HOT;

		} else if (index > -1) {
			// element is on the path we must check all variants
			// the element of the path is a non-horizontal or vertical connection
			type = estimateContraryTyp(myPath2, index);

		} else if (source == Type.KREUZUNG) {
			if (target == null)
				type = Type.RECHTE_UNTERE_ECKE;
			else {
				// roll is 0 to 999: below 500 gives RECHTE_OBERE_ECKE (50 percent), 500 to 599
				// gives RECHTE_UNTERE_ECKE (10 percent), and the rest gives LINKE_OBERE_ECKE (40
				// percent).
				int roll = (int) (Math.random() * 1000);
				type = roll < 500 ? Type.RECHTE_OBERE_ECKE : roll < 600 ? Type.RECHTE_UNTERE_ECKE : Type.LINKE_OBERE_ECKE;
			}
		} else if (source == Type.LINKE_OBERE_ECKE) {
			// 600 of 1000 rolls give RECHTE_UNTERE_ECKE and the other 400 give LINKE_UNTERE_ECKE;
			// the LINKE_UNTERE_ECKE branch below uses the same split.
			int roll = (int) (Math.random() * 1000);
			type = roll < 600 ? Type.RECHTE_UNTERE_ECKE : Type.LINKE_UNTERE_ECKE;
		} else if (source == Type.LINKE_UNTERE_ECKE) {
			int roll = (int) (Math.random() * 1000);
			type = roll < 600 ? Type.RECHTE_UNTERE_ECKE : Type.LINKE_OBERE_ECKE;
		} else if (source == Type.RECHTE_UNTERE_ECKE) {
			int roll = (int) (Math.random() * 1000);
			type = roll < 500 ? Type.GERADE_VER
					: roll < 600 ? Type.RECHTE_OBERE_ECKE : Type.LINKE_OBERE_ECKE;
		} else if (source == Type.RECHTE_OBERE_ECKE) {
			// Both later outcomes are LINKE_OBERE_ECKE, so the split here is 50 percent GERADE_VER
			// and 50 percent LINKE_OBERE_ECKE.
			int roll = (int) (Math.random() * 1000);
			type = roll < 500 ? Type.GERADE_VER
					: roll < 600 ? Type.LINKE_OBERE_ECKE : Type.LINKE_OBERE_ECKE;
		} else if (source == Type.T_OBEN) {
			// T pieces map to set corners; a type not listed above falls through to GERADE_HOT.
			type = Type.RECHTE_UNTERE_ECKE;
		} else if (source == Type.T_UNTEN) {
			type = Type.LINKE_OBERE_ECKE;
		} else
			type = Type.GERADE_HOT;

		return type;
	}

	/**
	 * 
	 * @return all bombs
	 */
	public ArrayList<Position> getMyBombs() {
		return myBombs;
	}

	/**
	 * With more than one fruit, one fruit goes on the path and the rest go off it; a single fruit
	 * goes off the path. Off-path cells are drawn from columns 0 to width - 2 and rows 0 to height
	 * - 2, which the path can cover, so like the bombs each fruit gets up to 1000 draws; after that
	 * it is left out. At level 3 or below, each fruit cell becomes KREUZUNG.
	 */
	private void generateFruits(List<Node> myPath, int number) {
		myFruits.clear();
		// generateFruitsOnThePath clears myFruits itself, so it has to run before the off-path
		// fruits are added; it places one fruit and number drops by one. Example: number 3 gives
		// one fruit on the path and up to two off it.
		if (number > 1) {
			generateFruitsOnThePath(myPath, 1);
			number--;
		}
		for (int i = 0; i < number; i++) {
			boolean ok = true;
			int xP1 = 0, yP1 = 0;
			int reset = 0;
			while (ok) {
				reset++;
				if (reset > 1000)
					break;
				// Math.random() * (size - 1) truncates to 0..size-2; a draw on a path cell sets ok
				// again and forces a new draw.
				xP1 = (int) (Math.random() * (labyrinth.get(0).size() - 1));
				yP1 = (int) (Math.random() * (labyrinth.size() - 1));
				ok = false;
				for (Node n : myPath) {
					if (n.getX() == xP1 && n.getY() == yP1) {
						ok = true;
					}
				}
			}
			if (ok)
				continue;
			if (this.level <= 3)
				labyrinth.get(yP1).set(xP1, Type.KREUZUNG);
			myFruits.add(new Position(xP1, yP1));

		}
	}

	private void generateFruitsOnThePath(List<Node> myPath, int number) {
		// Draws an index from 1 to size - 2, redrawing 0, so neither the start nor the goal gets
		// the fruit; the path needs at least 3 cells, since with 2 every draw is 0. Example: 10
		// cells give draws 0..8 and accepted indices 1..8.
		myFruits.clear();
		// On the path must be at least two points we subtract one
		List<Integer> allFruitsPositions = new ArrayList<Integer>();
		for (int i = 0; i < number; i++) {

			int index = (int) (Math.random() * (myPath.size() - 1));
			while (index == 0) {
				index = (int) (Math.random() * (myPath.size() - 1));
			}
			// A taken index moves on to the next one, wrapping past the end to 0.
			while (allFruitsPositions.contains(index))
				index = (index + 1) % myPath.size();
			allFruitsPositions.add(index);
			int xP1 = myPath.get(index).getX(), yP1 = myPath.get(index).getY();

			if (this.level <= 3)
				labyrinth.get(yP1).set(xP1, Type.KREUZUNG);
			myFruits.add(new Position(xP1, yP1));

		}
	}

	/**
	 * Each bomb gets up to 1000 draws for a cell that avoids the path, the fruits and the
	 * stations, in the same range as the fruits; after that it is left out, as a bomb on the path
	 * would end a solved round. Bombs in row 0 or column 0 are dropped, so fewer than number
	 * bombs may be added. Two bombs can share a cell. myBombs is cleared by calculate, not here.
	 */
	private void generateBombs(List<Node> myPath, int number) {

		for (int i = 0; i < number; i++) {
			boolean ok = true;
			int xP1 = 0, yP1 = 0;

			int reset = 0;
			while (ok) {
				reset++;
				if (reset > 1000)
					break;
				xP1 = (int) (Math.random() * (labyrinth.get(0).size() - 1));
				yP1 = (int) (Math.random() * (labyrinth.size() - 1));
				ok = false;
				for (Node n : myPath) {
					if (n.getX() == xP1 && n.getY() == yP1) {
						ok = true;
					}
				}
				// Fruits and stations must already be placed for these checks to see them, as
				// calculate does before calling this method.
				for (Position n : myFruits) {
					if (n.getX() == xP1 && n.getY() == yP1) {
						ok = true;
					}
				}
				for (Position n : myYelloStations) {
					if (n.getX() == xP1 && n.getY() == yP1) {
						ok = true;
					}
				}
			}
			if (!ok && xP1 > 0 && yP1 > 0)
				myBombs.add(new Position(xP1, yP1));

		}
	}

	/**
	 * 
	 * @return the position of all intermediate targets
	 */
	public ArrayList<Position> getMyYelloStations() {
		return myYelloStations;
	}

	/**
	 * 
	 * @param x number of horizontal blocks
	 * @param y number of vertical blocks
	 * @param numberofFailure number of changes undetectable for a puzzle-high one
	 * @param greyColoredFields not used
	 * @param fruits 
	 */
	public void calculate_Old(int x, int y, int numberofFailure, boolean greyColoredFields, boolean fruits) {

		// Alternative pipeline with the same grid preparation as calculate. Then, for each of
		// 2·numberofFailure steps, a path cell and an off-path cell are swapped, the path cell
		// taking the counterpart of its tile, retrying until no route remains. Unchanged path
		// cells become immovable in labyrinthMoving, and then fruits, stations and bombs are
		// placed. It does not set numberHor or numberVer, which searchWay reads.
		labyrinthMoving.clear();
		myFruits.clear();
		myBombs.clear();

		for (int i = 0; i < y; i++) {
			ArrayList<Boolean> myList = new ArrayList<Boolean>();
			for (int j = 0; j < x; j++) {
				myList.add(true);
			}
			labyrinthMoving.add(myList);
		}

		// generate a random set of numbers
		variant1(x, y);
		System.out.println(test());

		int lastX = 0, lastY = 0;
		Type lastType = Type.GERADE_HOT;
		// putting last element back??

		int changes = 0;

		// round all crossroads against other elements
		for (int i = 0; i < labyrinth.size(); i++) {
			// These three tile passes match the ones in calculate below.
			for (int j = 0; j < labyrinth.get(i).size(); j++) {
				if (labyrinth.get(i).get(j) == Type.KREUZUNG) {
					int newType = (int) (Math.random() * 9);
					if (newType == 2)
						newType = 0;
					labyrinth.get(i).set(j, myType[newType]);

					if (!test()) {
						labyrinth.get(i).set(j, Type.T_OBEN);
						if (!test()) {
							labyrinth.get(i).set(j, Type.T_UNTEN);
							if (!test()) {
								labyrinth.get(i).set(j, Type.KREUZUNG);

							}
						}

					}

				}

			}
		}

		while (test()) {
			changes++;
			if (changes < 1000) {
				int xNew = (int) (Math.random() * (x - 1));
				int yNew = (int) (Math.random() * (y - 1));
				lastY = yNew;
				lastX = xNew;
				lastType = labyrinth.get(yNew).get(xNew);
				int newType = (int) (Math.random() * 9);
				if (newType == 2)
					newType = 3;
				labyrinth.get(yNew).set(xNew, myType[newType]);
			} else
				break;
		}

		for (int i = 0; i < labyrinth.size(); i++) {
			for (int j = 0; j < labyrinth.get(i).size(); j++) {
				if (labyrinth.get(i).get(j) == Type.KREUZUNG) {
					int newType = (int) (Math.random() * 9);
					if (newType == 2)
						newType = 3;
					labyrinth.get(i).set(j, myType[newType]);

					if (!test()) {
						labyrinth.get(i).set(j, Type.KREUZUNG);

					}

				}

			}
		}

		System.out.println("Changes: " + changes);
		labyrinth.get(lastY).set(lastX, lastType);

		System.out.println("Funktionert: " + test());
		cleanTheLabyrinth();
		test();
		this.searchWay(start, new ArrayList<Node>());

		System.out.println("Funktionertnoch : " + test());

		ArrayList<ChangeElement> allChanges = new ArrayList<ChangeElement>();
		// one change has two distances
		int failureCount = numberofFailure * 2;
		ArrayList<Integer> changedIndizes = new ArrayList<Integer>();
		System.out.println("Number of failures: " + failureCount);

		int equalI = 0;
		int lastI = -1;
		// i is decremented to retry a step; equalI counts how many times in a row the same i comes
		// back and ends the loop at 100. Example: a retry at i = 3 leaves lastI at 3, so the next
		// pass raises equalI to 1.
		for (int i = 0; i < failureCount; i++) {

			System.out.println("lala of failures: " + i);
			if (lastI != -1) {
				if (lastI == i) {
					equalI++;
				} else {
					equalI = 0;
					lastI = i;
				}
			} else {
				lastI = i;
			}

			if (equalI >= 100) {
				System.out.println("To much.....: " + i);
				break;
			}

			int xP1 = 0, xP2 = 0, yP1 = 0, yP2 = 0;
			int ind = -1;
			Type typeP1 = Type.KREUZUNG, typeP2 = Type.KREUZUNG;

			int number = 0;
			// Keeps trying pairs until a swap leaves no route; after 100 tries the whole method
			// returns without placing any items.
			while (test()) {
				number++;
				if (number > 100)
					return;

				// is on the path?;
				boolean los = false;
				int numberLos = 0;

				while (!los) {

					numberLos++;
					if (numberLos > 100) {
						if (xP1 >= x - 1) {
							xP1--;
							break;
						}
					}
					los = true;
					xP1 = (int) (Math.random() * (x - 1));
					yP1 = (int) (Math.random() * (y - 1));

					for (int j = 0; j < allChanges.size(); j++) {
						if (!allChanges.get(j).testOnlyP1(xP1, yP1)) {
							los = false;
						}
					}

				}

				// ind is drawn from 0 to size - 2; a taken index jumps to size - 3 and walks
				// forward, wrapping to 0. The size check above guarantees a free index, so the
				// walk ends.
				ind = (int) (Math.random() * (myPath.size() - 1));
				System.out.println(ind);
				if (changedIndizes.size() >= myPath.size())
					return;
				if (changedIndizes.contains(ind)) {
					ind = myPath.size() - 3;
					while (changedIndizes.contains(ind)) {
						ind++;
						if (ind == myPath.size())
							ind = 0;
					}
				}

				xP2 = myPath.get(ind).getX();
				yP2 = myPath.get(ind).getY();
				// Picking the path cell itself redoes step i.
				if (xP2 == xP1 && yP2 == yP1) {
					i--;
					break;
				}
				// is on the path
				boolean ok = true;

				for (int lala = 0; lala < myPath.size(); lala++)
					if (myPath.get(lala).getX() == xP1 && myPath.get(lala).getY() == yP1) {
						ok = false;
						System.out.println("Gleich, das ist scheiße");
					}

				typeP1 = labyrinth.get(yP1).get(xP1);

				// Only an off-path P1 is swapped: it receives the path tile and the path cell
				// receives the counterpart, and test() in the loop head then checks whether a
				// route remains.
				if (ok) {
					typeP1 = generateCounterpart(labyrinth.get(yP2).get(xP2), null, ind, myPath);

					typeP2 = labyrinth.get(yP2).get(xP2);
					System.out.println("Ghet es noch: " + test());
					labyrinth.get(yP1).set(xP1, typeP2);
					labyrinth.get(yP2).set(xP2, typeP1);
				}
			}
			if (changedIndizes.size() >= myPath.size())
				return;

			if (xP2 == xP1 && yP2 == yP1) {
				continue;
			}
			// Puts the path tile back on the path cell and the counterpart on the off-path cell
			// while further steps are tried; the loop at the end writes the swapped state back.
			labyrinth.get(yP1).set(xP1, typeP1);
			labyrinth.get(yP2).set(xP2, typeP2);
			System.out.println("Ghet es noch2: " + test());
			boolean ok = true;

			for (int j = 0; j < allChanges.size(); j++) {

				// ChangeElement.test decides whether the new pair may coexist with each earlier
				// one; a rejected pair redoes step i.
				if (allChanges.get(j).test(xP1, yP1, xP2, yP2) == false) {
					ok = false;
					break;
				}
			}
			if (!ok) {

				System.out.println(xP1 + ";" + yP1 + "//" + xP2 + ";" + yP2);
				System.out.println(allChanges);
				i--;
			} else {
				ChangeElement zwi = new ChangeElement();
				zwi.setxP1(xP1);
				zwi.setxP2(xP2);
				zwi.setTypeP1(typeP1);
				zwi.setTypeP2(typeP2);
				zwi.setyP1(yP1);
				zwi.setyP2(yP2);
				allChanges.add(zwi);
				changedIndizes.add(ind);
			}
		}

		// now the path with empty fields

		ArrayList<Node> copyOfPath = new ArrayList<Node>();
		copyOfPath.addAll(myPath);

		// Path cells that serve as P1 or P2 of a change are dropped, so copyOfPath keeps only
		// untouched path cells.
		for (int i = 0; i < copyOfPath.size(); i++) {
			boolean ok = true;
			for (ChangeElement elem : allChanges) {
				if (elem.getxP1() == copyOfPath.get(i).getX() && elem.getyP1() == copyOfPath.get(i).getY()) {
					ok = false;
					break;
				}
				if (elem.getxP2() == copyOfPath.get(i).getX() && elem.getyP2() == copyOfPath.get(i).getY()) {
					ok = false;
					break;
				}
			}
			if (!ok) {
				copyOfPath.remove(i);
				i--;
			}
		}

		for (int i = 0; i < copyOfPath.size(); i++) {
			// Untouched path cells become immovable.
			labyrinthMoving.get(copyOfPath.get(i).y).set(copyOfPath.get(i).x, false);

		}

		// Final write-out: each P1 gets typeP2 and each P2 gets typeP1.
		for (int j = 0; j < allChanges.size(); j++) {
			labyrinth.get(allChanges.get(j).getyP1()).set(allChanges.get(j).getxP1(), allChanges.get(j).getTypeP2());
			labyrinth.get(allChanges.get(j).getyP2()).set(allChanges.get(j).getxP2(), allChanges.get(j).getTypeP1());
		}

		// failureCount is not capped in this variant, so failureCount / 2 equals numberofFailure
		// for each kind of item.
		if (fruits)
			generateFruits(myPath, failureCount / 2);
		generateYellowPoints(myPath, failureCount / 2);
		generateBombs(myPath, failureCount / 2);
	}

	/**
	 * 
	 * @param x number of horizontal blocks
	 * @param y number of vertical blocks
	 * @param numberofFailure number of changes undetectable for a puzzle-high one
	 * @param greyColoredFields true -> unchanged fields of the path are not movable
	 * @param fruits
	 */
	public void calculate(int x, int y, int numberofFailure, boolean greyColoredFields, boolean fruits) {

		// Every cell starts movable; later only unchanged path cells may be locked.
		labyrinthMoving.clear();
		myFruits.clear();
		myBombs.clear();

		for (int i = 0; i < y; i++) {
			ArrayList<Boolean> myList = new ArrayList<Boolean>();
			for (int j = 0; j < x; j++) {
				myList.add(true);
			}
			labyrinthMoving.add(myList);
		}

		// generate a random set of numbers
		variant1(x, y);
		System.out.println(test());

		int lastX = 0, lastY = 0;
		Type lastType = Type.GERADE_HOT;
		// putting last element back??

		int changes = 0;

		// round all crossroads against other elements
		for (int i = 0; i < labyrinth.size(); i++) {
			// First pass: each KREUZUNG is tried as a random tile (index 2, KREUZUNG itself, maps
			// to GERADE_HOT), then as T_OBEN, then as T_UNTEN, and stays KREUZUNG only if none of
			// them leaves a route. Each kept change keeps test() true, so the grid is still
			// solvable after this pass.
			for (int j = 0; j < labyrinth.get(i).size(); j++) {
				if (labyrinth.get(i).get(j) == Type.KREUZUNG) {
					int newType = (int) (Math.random() * 9);
					if (newType == 2)
						newType = 0;
					labyrinth.get(i).set(j, myType[newType]);

					if (!test()) {
						labyrinth.get(i).set(j, Type.T_OBEN);
						if (!test()) {
							labyrinth.get(i).set(j, Type.T_UNTEN);
							if (!test()) {
								labyrinth.get(i).set(j, Type.KREUZUNG);

							}
						}
					}
				}
			}
		}

		// Second pass: while a route exists, a random cell in columns 0..x-2 and rows 0..y-2 gets
		// a random non-KREUZUNG tile (index 2 maps to 3), and the last overwritten cell is
		// remembered; it stops at 1000 changes or once test() fails.
		while (test()) {
			changes++;
			if (changes < 1000) {
				int xNew = (int) (Math.random() * (x - 1));
				int yNew = (int) (Math.random() * (y - 1));
				lastY = yNew;
				lastX = xNew;
				lastType = labyrinth.get(yNew).get(xNew);
				int newType = (int) (Math.random() * 9);
				if (newType == 2)
					newType = 3;
				labyrinth.get(yNew).set(xNew, myType[newType]);
			} else
				break;
		}

		// Third pass, like the first but with one random trial per KREUZUNG. A trial stays only if
		// test() still succeeds, so on a grid the second pass left unsolvable each trial is
		// reverted.
		for (int i = 0; i < labyrinth.size(); i++) {
			for (int j = 0; j < labyrinth.get(i).size(); j++) {
				if (labyrinth.get(i).get(j) == Type.KREUZUNG) {
					int newType = (int) (Math.random() * 9);
					if (newType == 2)
						newType = 3;
					labyrinth.get(i).set(j, myType[newType]);

					if (!test()) {
						labyrinth.get(i).set(j, Type.KREUZUNG);

					}

				}

			}
		}

		System.out.println("Changes: " + changes);
		// Restores the last tile the second pass overwrote; when that change is what broke the
		// route, the grid is solvable again.
		labyrinth.get(lastY).set(lastX, lastType);

		// This test() rebuilds start, which cleanTheLabyrinth walks. The cleaning may replace
		// tiles, so the graph is rebuilt once more for the searchWay after it.
		System.out.println("Funktionert: " + test());
		cleanTheLabyrinth();
		test();
		this.searchWay(start, new ArrayList<Node>());

		// Arrows are added after myPath is settled and before any replacement. Later graph builds
		// in this instance honour them.
		addDirectionsConstraints(numberofFailure);

		ArrayList<ChangeElement> allChanges = new ArrayList<ChangeElement>();
		// one change has two distances
		int failureCount = numberofFailure * 2;
		System.out.println("Number of failures: " + failureCount);
		// failureCount is twice numberofFailure, capped at size - 1 when it exceeds the path
		// length. factor is an integer division converted to float, so changes sit every factor
		// cells from index 0. Example: 10 cells and numberofFailure 2 give failureCount 4, factor
		// 2 and indices 0, 2, 4, 6; numberofFailure 6 gives 12, capped to 9, factor 1 and indices
		// 0 to 8. numberofFailure must be at least 1, as failureCount is the divisor.
		if (failureCount > this.myPath.size()) {
			failureCount = myPath.size() - 1;
		}
		float factor = myPath.size() / failureCount;

		// pick the elements on the path which are changed
		for (int i = 0; i < failureCount; i++) {
			int index = (int) (i * factor);
			int xP1 = myPath.get(index).getX(), yP1 = myPath.get(index).getY();
			// The node type was captured when the last test() built the graph after cleaning. The
			// next path tile is passed as target and is null only when index is the last cell.
			Type tP1 = myPath.get(index).getType();
			ChangeElement change = new ChangeElement();
			change.setTypeP1(tP1);
			change.setxP1(xP1);
			change.setyP1(yP1);
			Type target = null;
			if (index + 1 < myPath.size())
				target = myPath.get(index + 1).getType();
			// With index of 0 or more, every non-straight tile gets estimateContraryTyp's choice
			// for this position.
			change.setTypeP2(generateCounterpart(tP1, target, index, myPath));
			allChanges.add(change);
		}

		// choose a swap partner off the path for every change
		this.sumOfChangedElementDistance = 0;
		List<Position> alreadyAssignedPositons = new ArrayList<Position>();
		for (int i = 0; i < allChanges.size(); i++) {

			boolean run = true;
			while (run == true) {
				run = false;
				// A partner is drawn anywhere on the grid and rejected if it is on the path or
				// already a P1 or P2 of some change. A rejected cell first tries its diagonal
				// neighbour (+1,+1), or (-1,-1) at the lower or right border, before a fresh draw.
				int xP2 = (int) (Math.random() * x);
				int yP2 = (int) (Math.random() * y);

				run = checkChangeElementsCoordinates(allChanges, run, xP2, yP2);
				run = checkPath(run, xP2, yP2);
				// Try with neighbor if possible

				if (run == true) {

					if (xP2 + 1 < x && yP2 + 1 < y) {
						xP2 += 1;
						yP2 += 1;
					} else if (xP2 > 0 && yP2 > 0) {
						xP2 -= 1;
						yP2 -= 1;
					}

					run = false;
					run = checkPath(run, xP2, yP2);
					if (run == false)
						run = checkChangeElementsCoordinates(allChanges, run, xP2, yP2);
				}
				if (run == false) {
					int index = searchIndexOfPath(myPath, allChanges.get(i).getxP1(), allChanges.get(i).getyP1());
					// xP2 and yP2 are passed by value, so a nearer existing tile chosen inside
					// only changes the distance and clears haveToChanged; the random cell is still
					// stored as P2.
					calculateMaxClickCountAndDetermineTheNeedForChange(allChanges, i, xP2, yP2, myPath,
							labyrinth.get(allChanges.get(i).getyP1()).get(allChanges.get(i).getxP1()),
							alreadyAssignedPositons, index);
					allChanges.get(i).setxP2(xP2);
					allChanges.get(i).setyP2(yP2);
				}
			}

		}

		// now the path with empty fields

		ArrayList<Node> copyOfPath = new ArrayList<Node>();
		copyOfPath.addAll(myPath);

		// Path cells that serve as P1 or P2 of a change are dropped, leaving the untouched path
		// cells.
		for (int i = 0; i < copyOfPath.size(); i++) {
			boolean ok = true;
			for (ChangeElement elem : allChanges) {
				if (elem.getxP1() == copyOfPath.get(i).getX() && elem.getyP1() == copyOfPath.get(i).getY()) {
					ok = false;
					break;
				}
				if (elem.getxP2() == copyOfPath.get(i).getX() && elem.getyP2() == copyOfPath.get(i).getY()) {
					ok = false;
					break;
				}
			}
			if (!ok) {
				copyOfPath.remove(i);
				i--;
			}
		}

		// greyColoredFields true locks these unchanged path cells; false leaves them movable.
		for (int i = 0; i < copyOfPath.size(); i++) {
			labyrinthMoving.get(copyOfPath.get(i).y).set(copyOfPath.get(i).x, !greyColoredFields);

		}

		// Each path cell gets its counterpart. The partner cell receives the original path tile
		// only while haveToChanged is set, and calculateMaxClickCountAndDetermineTheNeedForChange
		// clears it when a nearer compatible tile was found.
		for (int j = 0; j < allChanges.size(); j++) {
			System.out.println(allChanges.get(j));
			labyrinth.get(allChanges.get(j).getyP1()).set(allChanges.get(j).getxP1(), allChanges.get(j).getTypeP2());
			if (allChanges.get(j).isHaveToChanged()) {
				labyrinth.get(allChanges.get(j).getyP2()).set(allChanges.get(j).getxP2(),
						allChanges.get(j).getTypeP1());
			}
		}

		// Items are placed in this order because bombs avoid the fruits and stations already
		// placed. Example: failureCount 4 gives 2 stations, 2 bombs and, with fruits on, up to 2
		// fruits.
		if (fruits)
			generateFruits(myPath, failureCount / 2);
		generateYellowPoints(myPath, failureCount / 2);
		generateBombs(myPath, failureCount / 2);

	}

	private int searchIndexOfPath(ArrayList<Node> path, int x, int y) {
		// Returns the first index whose coordinates match, or -1 if none does.
		for (int i = 0; i < path.size(); i++) {
			if (path.get(i).getX() == x && path.get(i).getY() == y)
				return i;
		}
		return -1;
	}

	private boolean checkPath(boolean run, int xP2, int yP2) {
		// Returns true when (xP2, yP2) is on myPath and passes run through otherwise, so calls can
		// be chained to OR several checks.
		for (Node node : myPath) {
			if (node.getX() == xP2 && node.getY() == yP2) {
				run = true;
			}
		}
		return run;
	}

	private boolean checkChangeElementsCoordinates(ArrayList<ChangeElement> allChanges, boolean run, int xP2, int yP2) {
		// Same chaining as checkPath, testing the P1 and P2 coordinates of every change in the
		// list.
		for (ChangeElement elem : allChanges) {
			if (elem.getxP1() == xP2 && elem.getyP1() == yP2) {
				run = true;
			}
			if (elem.getxP2() == xP2 && elem.getyP2() == yP2) {
				run = true;
			}
		}
		return run;
	}

	private void calculateMaxClickCountAndDetermineTheNeedForChange(ArrayList<ChangeElement> allChanges, int i, int xP2,
			int yP2, ArrayList<Node> myPath2, Type type, List<Position> alreadyAssignedPositons, int index) {
		// Adds the cost of change i to sumOfChangedElementDistance. The cost is the smaller of the
		// Manhattan distance from the path cell to the random partner and the distance to the
		// nearest compatible existing tile, plus the path cells crossed on the way.
		System.out.println("Tausche: " + type + "(" + allChanges.get(i).getxP1() + "," + allChanges.get(i).getyP1());
		System.out.println("Ziel Pos: " + type + "(" + xP2 + "," + yP2);
		int deltaX = Math.abs(allChanges.get(i).getxP1() - xP2);
		int deltaY = Math.abs(allChanges.get(i).getyP1() - yP2);

		System.out.println(myPath2);
		// Each candidate type the path cell needs is looked up with getMinimalDistance, which
		// appends exactly one reservation per call, so the last distances.size() entries of
		// alreadyAssignedPositons line up with distances.
		List<Type> neccessaryTyps = estimateNecessaryTyp(myPath2, index);

		List<Integer> distances = new ArrayList<Integer>();
		for (Type neccessaryTyp : neccessaryTyps) {
			System.out.println("neccessaryTyp: " + neccessaryTyp);

			int possibleMInDistance = getMinimalDistance(allChanges.get(i).getxP1(), allChanges.get(i).getyP1(),
					neccessaryTyp, myPath2, alreadyAssignedPositons);
			distances.add(possibleMInDistance);
		}

		int distance;
		distance = (deltaX + deltaY);

		int min = 999999;
		int indexOfDistances = -1;
		for (int j = 0; j < distances.size(); j++) {
			if (distances.get(j) < min) {
				min = distances.get(j);
				indexOfDistances = j;
			}
		}

		// Strict < keeps the first of equal minima. Example: 5 reservations before and distances
		// [3, 99999] give 7 entries, indexOfDistances 0 and indexOfPosition 7 - 2 + 0 = 5, the
		// first new entry. All trial reservations are then removed, and only the winner is added
		// back if it is used.
		int indexOfPosition = alreadyAssignedPositons.size() - distances.size() + indexOfDistances;
		Position p = alreadyAssignedPositons.get(indexOfPosition);

		for (int j = 0; j < distances.size(); j++) {
			alreadyAssignedPositons.remove(alreadyAssignedPositons.size() - 1);
		}

		int possibleMInDistance = min;
		// Example: path cell (2,3) and random partner (6,1) give distance 6; a compatible tile at
		// distance 3 wins, haveToChanged is cleared and its position stays reserved so later
		// changes skip it.
		if (possibleMInDistance < distance) {
			System.out.println("Setze: Min ein!!!");
			distance = possibleMInDistance;

			allChanges.get(i).setHaveToChanged(false);
			alreadyAssignedPositons.add(p);
			System.out.println(
					i + ": min Distance: " + distance + "Pos of exisating target: " + (p.toString()));
			xP2 = p.getX();
			yP2 = p.getY();
		} else
			System.out.println(i + ": normal Distance: " + distance + "Pos of exisating target: ");

		// The extra steps are measured from the partner actually used, either the reserved tile or
		// the random cell, to the path cell.
		int additionalStepsAccordingToSwapActionsOnPath = calculateAdditionalStepsAccordingToSwapActionsOnPath(xP2, yP2,
				allChanges.get(i).getxP1(), allChanges.get(i).getyP1(), myPath2);

		System.out.println("Pre: " + sumOfChangedElementDistance);

		System.out.println(
				"distance: " + distance + " additionalStepsAccordingToSwapActionsOnPath: " + additionalStepsAccordingToSwapActionsOnPath);
		sumOfChangedElementDistance += (distance
				+ MINIMAL_DELTA_ACCORDING_TO_FAULTY_BHAVIOUR + additionalStepsAccordingToSwapActionsOnPath);

		System.out.println("Post: " + sumOfChangedElementDistance);
		System.out.println(alreadyAssignedPositons);
	}

	private int calculateAdditionalStepsAccordingToSwapActionsOnPath(int startX, int startY, int targetX, int targetY,
			ArrayList<Node> myPath2) {
		// Counts path cells in two runs from start: along start's row toward target's column, and
		// along start's column toward target's row. A cell in both runs counts twice if it is on
		// the path. Example: start (5,1), target (2,3) give (2,1) to (5,1), then (5,1) and (5,2).
		// MINIMAL_DELTA_ACCORDING_TO_FAULTY_BHAVIOUR is 0, so the result is just the count.
		int i = 0;
		Position start = new Position(startX, startY);
		Position target = new Position(targetX, targetY);
		System.out.println("...: " + start.toString() + "end: " + target.toString());
		Direction directionHor = estimateDirectionHor(start, target);
		Direction directionVer = erstimateDirectionVer(start, target);
		System.out.println("..." +directionHor+";"+directionVer);
		// collect all fields with vertical and horizontal movements now
		List<Position> visitedPositions = new ArrayList<Position>();
		addMovementsHor(start, target, directionHor, visitedPositions);
		addMovementsVer(start, target, directionVer, visitedPositions);
		System.out.println(visitedPositions);
		int count = countFieldsWhichAreOnPathAndSwapMovements(visitedPositions, myPath2);
		if (count != 0) {
			System.out.println("calculateAdditionalStepsAccordingToSwapActionsOnPath: " + count + ";"
					+ MINIMAL_DELTA_ACCORDING_TO_FAULTY_BHAVIOUR);
			i = count + MINIMAL_DELTA_ACCORDING_TO_FAULTY_BHAVIOUR;
		}
		return i;
	}

	private int countFieldsWhichAreOnPathAndSwapMovements(List<Position> visitedPositions, ArrayList<Node> myPath2) {

		int result = 0;
		for (Position p : visitedPositions) {
			int x = p.getX();
			int y = p.getY();
			for (Node node : myPath2) {
				if (node.getX() == x && node.getY() == y) {
					result++;
					break;
				}
			}
		}
		return result;
	}

	private void addMovementsHor(Position start, Position target, Direction directionHor,
			List<Position> visitedPositions) {
		// In the same row the run stops short of target: LEFT covers target+1 to start-1, RIGHT
		// covers start to target-1. In different rows both ends are included. Equal x counts as
		// LEFT, so a different-row case lists only start's own cell.
		if (directionHor == Direction.LEFT) {
			if (start.getY() == target.getY()) {
				for (int x = target.getX() + 1; x < start.getX(); x++) {
					Position p = new Position(x, start.getY());
					visitedPositions.add(p);
				}
			} else {
				for (int x = target.getX(); x <= start.getX(); x++) {
					Position p = new Position(x, start.getY());
					visitedPositions.add(p);
				}
			}
		} else {
			if (start.getY() == target.getY()) {
				for (int x = start.getX(); x < target.getX(); x++) {
					Position p = new Position(x, start.getY());
					visitedPositions.add(p);
				}
			} else {
				for (int x = start.getX(); x <= target.getX(); x++) {
					Position p = new Position(x, start.getY());
					visitedPositions.add(p);
				}
			}
		}

	}

	private void addMovementsVer(Position start, Position target, Direction directionHor,
			List<Position> visitedPositions) {

		// UP covers rows target+1 through start and DOWN covers rows start through target-1,
		// always in start's column; equal rows count as UP and list nothing.
		if (directionHor == Direction.UP) {
			for (int y = target.getY() + 1; y <= start.getY(); y++) {
				Position p = new Position(start.getX(), y);
				visitedPositions.add(p);
			}
		} else {
			for (int y = start.getY(); y < target.getY(); y++) {
				Position p = new Position(start.getX(), y);
				visitedPositions.add(p);
			}
		}
	}

	private Direction erstimateDirectionVer(Position start, Position target) {
		// DOWN when start lies above target (smaller y), otherwise UP, including equal rows.
		return start.getY() < target.getY() ? Direction.DOWN : Direction.UP;
	}

	private Direction estimateDirectionHor(Position start, Position target) {
		// RIGHT only when start.x < target.x; equal columns give LEFT.
		return start.getX() < target.getX() ? Direction.RIGHT : Direction.LEFT;
	}

	private List<Type> estimateNecessaryTyp(ArrayList<Node> myPath2, int i) {

		// Es gibt verschiedene notwendige Elemente.

		List<Type> result = new ArrayList<Type>();
		// Lists tile types that would carry the path through cell i, for getMinimalDistance to
		// search. The first cell offers RECHTE_OBERE_ECKE and GERADE_HOT when the next cell is to
		// its right, else RECHTE_UNTERE_ECKE, LINKE_UNTERE_ECKE and GERADE_VER. The last cell
		// offers LINKE_UNTERE_ECKE when entered from the left, else RECHTE_OBERE_ECKE. A middle
		// cell whose neighbours share a column or row needs a straight piece, and a turn is
		// resolved by the helpers from the open sides of the previous or next tile.
		int startX = myPath2.get(i).getX(), startY = myPath2.get(i).getY();
		if (i == 0) {
			// test right
			int nextX = myPath2.get(i + 1).getX(), nextY = myPath2.get(i + 1).getY();
			if (startX < nextX) {
				result.add(Type.RECHTE_OBERE_ECKE);
				result.add(Type.GERADE_HOT);
			} else {
				result.add(Type.RECHTE_UNTERE_ECKE);
				result.add(Type.LINKE_UNTERE_ECKE);
				result.add(Type.GERADE_VER);
			}
		} else if (i == myPath2.size() - 1) {
			int prevX = myPath2.get(i - 1).getX();
			if (startX > prevX) {
				result.add(Type.LINKE_UNTERE_ECKE);
			} else {
				result.add(Type.RECHTE_OBERE_ECKE);
			}

		} else {

			int nextX = myPath2.get(i + 1).getX(), nextY = myPath2.get(i + 1).getY();
			int prevX = myPath2.get(i - 1).getX(), prevY = myPath2.get(i - 1).getY();
			// same direction
			if (prevX == nextX) {
				result.add(Type.GERADE_VER);

			} else if (prevY == nextY) {
				result.add(Type.GERADE_HOT);

			} else if (prevX < nextX) {
				// detect incoming connection
				if (prevY < nextY) {
					determineNecessaryConnectionForYPrevSmallerThanYNext(myPath2, i, result);
				} else {
					determineNecessaryConnectionForYPrevGreaterThanYNext(myPath2, i, result);
				}
			} else {
				// prevX > nextX
				if (prevY < nextY) {
					determineNecessaryConnectionForYPrevSmallerThanYNextII(myPath2, i, result);
				} else {
					determineNecessaryConnectionForYPrevGreaterThanYNextII(myPath2, i, result);
				}

			}
		}
		return result;
	}

	/**
	 * prev is down and right of next, so the cell is above prev (needs down and left,
	 * LINKE_UNTERE_ECKE) or left of prev (needs right and up, RECHTE_OBERE_ECKE). Exactly one of
	 * prev's north and west sides picks directly; with both or neither, next's east and south
	 * sides decide.
	 */
	private void determineNecessaryConnectionForYPrevGreaterThanYNextII(ArrayList<Node> myPath2, int i,
			List<Type> result) {
		// check in detail according to the previous element
		boolean connectedToNorth = checkConnectedToVerNorth(myPath2.get(i - 1).getType());
		boolean connectedToWest = checkConnectedToHorWest(myPath2.get(i - 1).getType());
		if (connectedToNorth ^ connectedToWest) {

			if (connectedToNorth)
				result.add(Type.LINKE_UNTERE_ECKE);
			if (connectedToWest)
				result.add(Type.RECHTE_OBERE_ECKE);

		} else {
			// check the next one

			boolean connectedToSouth = checkConnectedToVerSouth(myPath2.get(i + 1).getType());
			boolean connectedToEast = checkConnectedToHorEast(myPath2.get(i + 1).getType());
			// generate necessary according to the both connections

			if (connectedToEast)
				result.add(Type.LINKE_UNTERE_ECKE);

			if (connectedToSouth)
				result.add(Type.RECHTE_OBERE_ECKE);

		}
	}

	/**
	 * prev is up and right of next, so the cell is below prev (needs up and left,
	 * LINKE_OBERE_ECKE) or left of prev (needs right and down, RECHTE_UNTERE_ECKE). Exactly one of
	 * prev's south and west sides picks directly; with both or neither, next's east and north
	 * sides decide.
	 */
	private void determineNecessaryConnectionForYPrevSmallerThanYNextII(ArrayList<Node> myPath2, int i,
			List<Type> result) {
		// check in detail according to the previous element
		boolean connectedToSouth = checkConnectedToVerSouth(myPath2.get(i - 1).getType());
		boolean connectedToWest = checkConnectedToHorWest(myPath2.get(i - 1).getType());
		if (connectedToSouth ^ connectedToWest) {

			if (connectedToSouth)
				result.add(Type.LINKE_OBERE_ECKE);
			if (connectedToWest)
				result.add(Type.RECHTE_UNTERE_ECKE);

		} else {
			// check the next one

			boolean connectedToNorth = checkConnectedToVerNorth(myPath2.get(i + 1).getType());
			boolean connectedToEast = checkConnectedToHorEast(myPath2.get(i + 1).getType());
			// generate necessary according to the both connections

			if (connectedToEast)
				result.add(Type.LINKE_OBERE_ECKE);

			if (connectedToNorth)
				result.add(Type.RECHTE_UNTERE_ECKE);

		}
	}

	/**
	 * prev is down and left of next, so the cell is right of prev (needs left and up,
	 * LINKE_OBERE_ECKE) or above prev (needs down and right, RECHTE_UNTERE_ECKE). Prev's east and
	 * north sides pick; if both are open, next's west and south sides decide, and if neither is
	 * open nothing is added.
	 */
	private void determineNecessaryConnectionForYPrevGreaterThanYNext(ArrayList<Node> myPath2, int i,
			List<Type> result) {
		// check the previous element
		boolean connectedToNorth = checkConnectedToVerNorth(myPath2.get(i - 1).getType());
		boolean connectedToEast = checkConnectedToHorEast(myPath2.get(i - 1).getType());
		if (connectedToEast && connectedToNorth) {
			// check the next element
			boolean connectedToWest = checkConnectedToHorWest(myPath2.get(i + 1).getType());
			boolean connectedToSouth = checkConnectedToVerSouth(myPath2.get(i + 1).getType());
			if (connectedToWest) {
				result.add(Type.RECHTE_UNTERE_ECKE);
			}
			if (connectedToSouth) {
				result.add(Type.LINKE_OBERE_ECKE);
			}
		} else {
			if (connectedToEast)
				result.add(Type.LINKE_OBERE_ECKE);

			if (connectedToNorth)
				result.add(Type.RECHTE_UNTERE_ECKE);
		}
	}

	/**
	 * prev is up and left of next, so the cell is right of prev (needs left and down,
	 * LINKE_UNTERE_ECKE) or below prev (needs up and right, RECHTE_OBERE_ECKE). Prev's east and
	 * south sides pick; if both are open, next's north and west sides decide, and if neither is
	 * open nothing is added.
	 */
	private void determineNecessaryConnectionForYPrevSmallerThanYNext(ArrayList<Node> myPath2, int i,
			List<Type> result) {
		boolean connectedToEast = checkConnectedToHorEast(myPath2.get(i - 1).getType());
		boolean connectedToSouth = checkConnectedToVerSouth(myPath2.get(i - 1).getType());
		if (connectedToEast && connectedToSouth) {

			boolean conTopNext = checkConnectedToVerNorth(myPath2.get(i + 1).getType());
			boolean conLeftNext = checkConnectedToHorWest(myPath2.get(i + 1).getType());
			if (conTopNext) {
				result.add(Type.LINKE_UNTERE_ECKE);

			}
			if (conLeftNext) {
				result.add(Type.RECHTE_OBERE_ECKE);

			}
		} else {
			if (connectedToEast)
				result.add(Type.LINKE_UNTERE_ECKE);
			if (connectedToSouth)
				result.add(Type.RECHTE_OBERE_ECKE);
		}
	}

	private boolean checkConnectedToVerSouth(Type type) {
		// True for tiles open to the south: GERADE_VER, KREUZUNG, LINKE_UNTERE_ECKE,
		// RECHTE_UNTERE_ECKE and T_UNTEN, the same sides getAllPosibblePosition walks.
		boolean connected = true;
		switch (type) {
		case GERADE_VER:
			break;
		case KREUZUNG:
			break;
		case LINKE_UNTERE_ECKE:
			break;
		case RECHTE_UNTERE_ECKE:
			break;
		case T_UNTEN:
			break;
		default:
			connected = false;
			break;
		}

		return connected;
	}

	private boolean checkConnectedToVerNorth(Type type) {
		// True for tiles open to the north: GERADE_VER, KREUZUNG, LINKE_OBERE_ECKE,
		// RECHTE_OBERE_ECKE and T_OBEN.
		boolean connected = true;
		switch (type) {
		case GERADE_VER:
			break;
		case KREUZUNG:
			break;
		case LINKE_OBERE_ECKE:
			break;
		case RECHTE_OBERE_ECKE:
			break;
		case T_OBEN:
			break;
		default:
			connected = false;
			break;
		}

		return connected;
	}

	private boolean checkConnectedToHorEast(Type type) {
		// True for tiles open to the east: GERADE_HOT, KREUZUNG, both RECHTE corners and both T
		// pieces.
		boolean connected = true;
		switch (type) {
		case GERADE_HOT:
			break;
		case KREUZUNG:
			break;
		case RECHTE_UNTERE_ECKE:
			break;
		case RECHTE_OBERE_ECKE:
			break;
		case T_OBEN:
			break;
		case T_UNTEN:
			break;
		default:
			connected = false;
			break;
		}

		return connected;
	}

	private boolean checkConnectedToHorWest(Type type) {
		// True for tiles open to the west: GERADE_HOT, KREUZUNG, both LINKE corners and both T
		// pieces.
		boolean connected = true;
		switch (type) {
		case GERADE_HOT:
			break;
		case KREUZUNG:
			break;
		case LINKE_UNTERE_ECKE:
			break;
		case LINKE_OBERE_ECKE:
			break;
		case T_OBEN:
			break;
		case T_UNTEN:
			break;
		default:
			connected = false;
			break;
		}

		return connected;
	}

	private Type estimateContraryTyp(ArrayList<Node> myPath2, int i) {
		// Picks the replacement for path cell i from its neighbours' positions. The first cell
		// gets LINKE_OBERE_ECKE in both branches; the last gets RECHTE_OBERE_ECKE when entered
		// from the left, else RECHTE_UNTERE_ECKE. A middle cell in a vertical run gets GERADE_HOT
		// and in a horizontal run GERADE_VER. A turn gets a corner chosen by the signs of next
		// minus prev; for example, prev (1,1) and next (2,2) give RECHTE_UNTERE_ECKE.
		int startX = myPath2.get(i).getX(), startY = myPath2.get(i).getY();
		Type type;
		if (i == 0) {
			// test right
			int nextX = myPath2.get(i + 1).getX(), nextY = myPath2.get(i + 1).getY();
			type = startX < nextX ? Type.LINKE_OBERE_ECKE : Type.LINKE_OBERE_ECKE;
		} else if (i == myPath2.size() - 1) {
			int prevX = myPath2.get(i - 1).getX();
			type = startX > prevX ? Type.RECHTE_OBERE_ECKE : Type.RECHTE_UNTERE_ECKE;

		} else {
			int nextX = myPath2.get(i + 1).getX(), nextY = myPath2.get(i + 1).getY();
			int prevX = myPath2.get(i - 1).getX(), prevY = myPath2.get(i - 1).getY();
			// same direction
			type = prevX == nextX ? Type.GERADE_HOT
					: prevY == nextY ? Type.GERADE_VER
							: prevX < nextX
									? prevY < nextY ? Type.RECHTE_UNTERE_ECKE : Type.RECHTE_OBERE_ECKE
									: prevY < nextY ? Type.LINKE_UNTERE_ECKE : Type.LINKE_OBERE_ECKE;

		}
		return type;
	}

	/**
	 * 
	 * @return return the distance which is error-free steps over the whole task
	 */
	public int getSumOfChangedElementDistance() {
		// Adds a constant 2 to the sum built up during calculate.
		return sumOfChangedElementDistance + 2;
	}

	private void addDirectionsConstraints(int number) {

		// Each of number rounds picks a path index from 0 to size - 3 and points that cell's arrow
		// toward the next path cell; path steps join side neighbours, so exactly one of the four
		// tests fires. The arrow agrees with myPath, so myPath stays walkable while that cell's
		// other exits close for later graph builds. The path needs more than 2 cells for nextInt's
		// bound to be positive, and a cell drawn twice just gets the same arrow again.
		for (int i = 0; i < number; i++) {

			int index = random.nextInt((myPath.size() - 2));
			int x = myPath.get(index).getX();
			int y = myPath.get(index).getY();
			if (myPath.get(index + 1).getX() > x) {
				labyrinthDirections.get(y).set(x, Direction.RIGHT);
			}
			if (myPath.get(index + 1).getX() < x) {
				labyrinthDirections.get(y).set(x, Direction.LEFT);
			}
			if (myPath.get(index + 1).getY() < y) {
				labyrinthDirections.get(y).set(x, Direction.UP);
			}
			if (myPath.get(index + 1).getY() > y) {
				labyrinthDirections.get(y).set(x, Direction.DOWN);
			}
		}
	}

	/**
	 * Stations are placed in path order, which foundAllSet requires. With fewer than 3 stations,
	 * station i is drawn from the window i·range + 1 to (i+1)·range, which skips the start; for
	 * example, 12 path cells and 2 stations give range 5 and the windows 1..5 and 6..10. With 3 or
	 * more they are spaced evenly: 22 cells and 4 stations give indices 5, 10, 15 and 20. The goal
	 * index is never chosen. For fewer than 3 stations, a count of 0 or a path shorter than count
	 * + 2 makes the divisor or range 0 and throws.
	 */
	private void generateYellowPoints(ArrayList<Node> lis, int numberOfAddirionalYellowPoints) {
		this.myYelloStations.clear();
		if (numberOfAddirionalYellowPoints < 3) {
			int range = (lis.size() - 2) / numberOfAddirionalYellowPoints;
			for (int i = 0; i < numberOfAddirionalYellowPoints; i++) {
				boolean run = true;
				while (run) {
					// Math.random() * 10000, truncated and taken modulo range, lands in 0..range-1
					// and is then shifted into window i.
					int indexOfPathElement = (int) ((Math.random() * 10000)) % range;
					indexOfPathElement += i * range + 1;
					run = false;
					for (Position p : myYelloStations) {
						if (p.getX() == lis.get(indexOfPathElement).getX()
								&& p.getY() == lis.get(indexOfPathElement).getY())
							run = true;
					}
					if (run == false) {
						Position zwi = new Position();
						zwi.setX(lis.get(indexOfPathElement).getX());
						zwi.setY(lis.get(indexOfPathElement).getY());

						myYelloStations.add(zwi);
					}
				}
			}
		} else {
			int factor = (lis.size() - 2) / numberOfAddirionalYellowPoints;
			for (int i = 1; i <= numberOfAddirionalYellowPoints; i++) {
				Node n = lis.get(i * factor);
				Position zwi = new Position();
				zwi.setX(n.getX());
				zwi.setY(n.getY());

				myYelloStations.add(zwi);
			}
		}
	}

	/**
	 * 
	 * @return the positions of all fruits
	 */
	public ArrayList<Position> getMyFruits() {
		return this.myFruits;
	}

	/**
	 * Is testing two types we want to know if those two types are compatible.
	 * 
	 * @param first     type
	 * @param second    type
	 * @param direction 0 --> second lies to the right of first, 1 --> second lies
	 *                  to the left of first
	 * @return
	 */
	public boolean isConnectedHor(Type first, Type second, int direction) {
		// First rules out a first tile lacking the side that faces second (direction 0 needs it
		// open right, 1 open left). It then requires second to open toward first; for direction 0,
		// second must not be RECHTE_OBERE_ECKE, RECHTE_UNTERE_ECKE or GERADE_VER. Example:
		// GERADE_HOT with KREUZUNG on its right gives true, with RECHTE_OBERE_ECKE on its right
		// false. A direction other than 0 or 1 gives true.
		boolean connected = false;
		if (direction==0 && (first==Type.GERADE_VER||first==Type.LINKE_OBERE_ECKE||first==Type.LINKE_UNTERE_ECKE)) {
			
		}else
		if (direction==1 && (first==Type.GERADE_VER||first==Type.RECHTE_OBERE_ECKE||first==Type.RECHTE_UNTERE_ECKE)) {
			
		}
		else
		if (direction==0) {
			if (second==Type.RECHTE_OBERE_ECKE||second==Type.RECHTE_UNTERE_ECKE||second==Type.GERADE_VER) {
				
			}else connected=true;
		}else
			if (direction==1) {
				if (second==Type.LINKE_OBERE_ECKE||second==Type.LINKE_UNTERE_ECKE||second==Type.GERADE_VER) {
					
				}else connected=true;
			}else connected=true;
		
		return connected;
	}

	/**
	 * Is testing two types we want to know if those two types are compatible.
	 * 
	 * @param first     type
	 * @param second    type
	 * @param direction 0 --> second lies above first, 1 --> second lies below
	 *                  first
	 * @return
	 */
	public boolean isConnectedVer(Type first, Type second, int direction) {
		// Same two-step test vertically: direction 1 needs first open downward and second open
		// upward, and direction 0 the reverse, so a second of GERADE_HOT fails both ways. Example:
		// T_UNTEN with GERADE_VER below gives true, with LINKE_UNTERE_ECKE below false. Other
		// direction values give true.
		boolean connected = false;
		
		if (direction==1 && (first==Type.GERADE_HOT||first==Type.RECHTE_OBERE_ECKE||first==Type.LINKE_OBERE_ECKE||first==Type.T_OBEN)) {
			
		}else
			if (direction==0 && (first==Type.GERADE_HOT||first==Type.RECHTE_UNTERE_ECKE||first==Type.LINKE_UNTERE_ECKE||first==Type.T_UNTEN)) {
				}
			else
			if (direction==1) {
				if (second==Type.RECHTE_UNTERE_ECKE||second==Type.LINKE_UNTERE_ECKE||second==Type.T_UNTEN||second==Type.GERADE_HOT) {
					
				}else connected=true;
			}else
				if (direction==0) {
					if (second==Type.RECHTE_OBERE_ECKE||second==Type.LINKE_OBERE_ECKE||second==Type.T_OBEN||second==Type.GERADE_HOT) {
						
					}
					else connected=true;
				}
			else connected=true;

		return connected;
	}

	public boolean testOneSet(ArrayList<Type> allValues) {
		return test();

	}

	/**
	 * 
	 * @return width parameter of the current puzzle
	 */
	public int getNumberHor() {
		return numberHor;
	}

	/**
	 * Set x-Parameter of the puzzle
	 * 
	 * @param numberHor
	 */
	public void setNumberHor(int numberHor) {
		this.numberHor = numberHor;
	}

	/**
	 * 
	 * @return height parameter of the current puzzle
	 */
	public int getNumberVer() {
		return numberVer;
	}

	/**
	 * 
	 * @param numberVer height parameter of the current puzzle
	 */
	public void setNumberVer(int numberVer) {
		this.numberVer = numberVer;
	}

	private void init() {
	}

	/**
	 * Return the element on the coordinate position
	 * 
	 * @param x position on the x-Axis
	 * @param y position on the y-Axis
	 * @return
	 */
	public Type getNumber(int x, int y) {
		// Only the upper bounds are checked against the grid; a cell at or past the edge reads as
		// KREUZUNG.
		if (y < labyrinth.size() && x < labyrinth.get(0).size())
			return labyrinth.get(y).get(x);
		return Type.KREUZUNG;
	}

	/**
	 * 
	 * @param numberX
	 * @param numberY
	 * @param lengthOfAResult
	 * @param numberOfLines
	 */
	public void generateTask(int numberX, int numberY, int lengthOfAResult, int numberOfLines, boolean greyColoredFields, boolean fruits) {
		// The size fields have to be set before calculate, since searchWay's goal test and the
		// bounds check used by getMinimalDistance read them rather than the grid lists.
		numberHor = numberX;
		numberVer = numberY;

		calculate(numberX, numberY, lengthOfAResult, greyColoredFields, fruits);
	}

	/**
	 * @return always null
	 */
	public ArrayList<Integer> getAllEstimatedSet() {
		return null;
	}

	/**
	 * Position p1 and position p2 are swapped
	 * 
	 * @param p1
	 * @param p2
	 */
	public void swap(Position p1, Position p2) {
		// Swaps only the tile types; the cells' arrows and movable flags stay in place, and the
		// node graph does not reflect the swap until test() runs.
		Type zwiP1 = labyrinth.get(p1.getY()).get(p1.getX());
		Type zwiP2 = labyrinth.get(p2.getY()).get(p2.getX());
		labyrinth.get(p1.getY()).set(p1.getX(), zwiP2);
		labyrinth.get(p2.getY()).set(p2.getX(), zwiP1);
	}

	private boolean searchWithinAllResults(ArrayList<ArrayList<Position>> allNumbersTemp, ArrayList<Position> myR) {
		// False as soon as any position of myR equals, by Position.equals, a position in any of
		// the lists; true otherwise, including when either side is empty.
		for (int i = 0; i < allNumbersTemp.size(); i++) {
			for (int j = 0; j < allNumbersTemp.get(i).size(); j++) {
				for (int m = 0; m < myR.size(); m++) {
					if (allNumbersTemp.get(i).get(j).equals(myR.get(m)))
						return false;
				}
			}
		}

		return true;
	}

	/**
	 * 
	 * @return only allow one instance of the puzzle object
	 */
	public static PuzzleCreator getInstance() {
		// Creates the shared instance on the first call and returns that same instance afterwards.
		if (Instance == null)
			Instance = new PuzzleCreator();
		return Instance;
	}

	public static void main(String args[]) {
		for (int i = 0; i < 1000; i++) {

		}
	}

	/**
	 * @return always null
	 */
	public ArrayList<ArrayList<Position>> getAllEstimatedSetAsPosition() {
		return null;
	}

}
