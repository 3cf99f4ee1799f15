/*
 * Declares panels that render onto an Android Canvas and accept a Gamepanel.
 */
package de.SolraNix.LabyrinthSolverThird.panels;

import android.graphics.Canvas;

import de.SolraNix.LabyrinthSolverThird.Gamepanel;

public interface IPanel {
    void onDraw(Canvas canvas);
    void setGamePanel(Gamepanel _panel);
}
