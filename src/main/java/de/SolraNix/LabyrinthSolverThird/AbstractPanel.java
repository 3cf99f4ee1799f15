/*
 * Base for SurfaceView panels drawn by a MyThread loop, which locks the surface canvas, calls
 * onDraw and posts the canvas on each pass. Subclasses supply the SurfaceHolder.Callback methods
 * along with setGamePanel, onDraw and unbind.
 */
package de.SolraNix.LabyrinthSolverThird;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import de.SolraNix.LabyrinthSolverThird.panels.IPanel;

public abstract class AbstractPanel extends SurfaceView implements
		SurfaceHolder.Callback, IPanel {

	public MyThread _thread;
	/**
	 * Starts as null, and nothing in this class assigns it.
	 */
	public Thread ConnectionThread = null;

	@Override
	public abstract void setGamePanel(Gamepanel _gamePanel);

	public AbstractPanel(Context context) {
		super(context);
	}

	public AbstractPanel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public AbstractPanel(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public abstract void onDraw(Canvas canvas);

	public abstract void unbind();

}
