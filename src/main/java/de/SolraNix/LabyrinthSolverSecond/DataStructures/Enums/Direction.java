/*
 * Four movement directions plus NULL, for which ArrowControl draws no arrow.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums;

public enum Direction {
	RIGHT,LEFT,UP,DOWN, NULL;
}
