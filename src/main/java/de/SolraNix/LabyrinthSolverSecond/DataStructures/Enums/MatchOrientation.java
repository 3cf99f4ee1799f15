/*
 * Declares two orientation constants, HORIZONTAL and VERIKAL, with no state or behaviour.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums;

public enum MatchOrientation {
	HORIZONTAL, VERIKAL;
}
