/*
 * Four constants with no fields or methods, so callers supply the arithmetic themselves.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums;

public enum Operator {
/**
 * This set of enum elements represents arithmetic operators
 */
	PLUS,MINUS,MAL,GETEILT;
}
