/*
 * Tile kinds a labyrinth cell can take; ChangeElement defaults both its points to KREUZUNG.
 */
package de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums;

public enum Type {

	/**
	 * Here are all elements, which are in labyrinth possible.
	 */
	GERADE_HOT, GERADE_VER, KREUZUNG, LINKE_UNTERE_ECKE, LINKE_OBERE_ECKE, RECHTE_UNTERE_ECKE, RECHTE_OBERE_ECKE, T_UNTEN, T_OBEN;
}
