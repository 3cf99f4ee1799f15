/*
 * Pairs one tile Type with a list of further Types; both package-private fields start as null and
 * must be assigned before use.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Type;

import java.util.ArrayList;

public class BackPropagationElement {
	/**
	 * the element on which to look
	 */
	Type actualElement = null;

	/**
	 * all others ones, which are around here, but are always a subset of
	 * themselves
	 */
	ArrayList<Type> chosenTyps = null;
}
