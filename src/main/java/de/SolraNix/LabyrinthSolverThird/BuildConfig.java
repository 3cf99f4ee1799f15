package de.SolraNix.LabyrinthSolverThird;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
