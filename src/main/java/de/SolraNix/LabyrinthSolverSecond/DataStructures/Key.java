/*
 * Holds two public static, non-final strings, outerKey and innerKey, that any code can read or
 * reassign.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures;

public class Key {
	
	public static String outerKey = "OUTER_KEY_PLACEHOLDER";
	public static String innerKey = "INNER_KEY_PLACEHOLDER";
}
