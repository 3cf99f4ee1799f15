package de.SolraNix.LabyrinthSolverThird;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverThird.panels.IPanel;
import de.SolraNix.LabyrinthSolverThird.panels.PanelTimeMeasuring;

/**
 * Render loop: while _run is true, it locks the canvas, lets the panel draw, posts the canvas and
 * then sleeps wait milliseconds.
 */
public class MyThread extends Thread {

	private SurfaceHolder _surfaceHolder;
	private IPanel _panel;
	private boolean _run = false;

	/**
	 * The pause between frames in milliseconds. decreaseIntervall lowers it by one per call. Below
	 * 0, sleep throws IllegalArgumentException; the catch absorbs it, so frames then run without a
	 * pause.
	 */
	private int wait = 10;

	/**
	 * @return the _surfaceHolder
	 */
	public SurfaceHolder getSurfaceHolder() {
		return _surfaceHolder;
	}

	/**
	 * Konstruktor des Threads.
	 * 
	 * @param surfaceHolder
	 *            Der Surface Holder.
	 * @param panel
	 *            Die View in der gezeichnet werden soll.
	 */
	public MyThread(SurfaceHolder surfaceHolder, IPanel panel) {
		_surfaceHolder = surfaceHolder;
		_panel = panel;
	}
	
	public MyThread(SurfaceHolder surfaceHolder, PanelTimeMeasuring gamePanel) {
		_surfaceHolder = surfaceHolder;
		_panel = gamePanel;
	}

	/**
	 * @return the _run
	 */
	public boolean is_run() {
		return _run;
	}

	/**
	 * @param _run
	 *            the _run to set
	 */
	public void set_run(boolean _run) {
		this._run = _run;
	}

	/**
	 * @return the wait
	 */
	public int getWait() {
		return wait;
	}

	/**
	 * @param wait
	 *            the wait to set
	 */
	public void setWait(int wait) {
		this.wait = wait;
	}

	/**
	 * Setzt alle notwendigen Variablen.
	 * 
	 * @param surfaceHolder
	 *            Der Surface Holder.
	 * @param gamePanel
	 *            Die View in der gezeichnet werden soll.
	 */
	public void setAll(SurfaceHolder surfaceHolder, IPanel gamePanel) {
		_surfaceHolder = surfaceHolder;
		_panel = gamePanel;
	}

	/**
	 * Soll der Thread laufen oder nicht?
	 * 
	 * @param run
	 *            true = Der Thread läuft. false = Der Thread darf nicht laufen.
	 */
	public void setRunning(boolean run) {
		_run = run;
	}

	/**
	 * Die wichtigste Methode. Sie zeichnet bei jedem Durchlauf auf die View und
	 * wartet danach die eingestellte Zeit in Millisekunden.
	 */
	@Override
	public void run() {
		Canvas canvas;
		while (_run) {
			canvas = null;
			try {
				canvas = _surfaceHolder.lockCanvas(null);
				// Drawing holds the holder's lock so that other code synchronizing on the same
				// holder does not run in the middle of a frame.
				synchronized (_surfaceHolder) {
					_panel.onDraw(canvas);
				}
			} finally {
				// The canvas is posted only if locking succeeded. The finally block posts it even
				// when onDraw throws, and forgets it, so that a failed sleep below does not post it
				// twice.
				if (canvas != null) {
					_surfaceHolder.unlockCanvasAndPost(canvas);
					canvas = null;
				}
			}
			try {
				sleep(wait);
			} catch (Exception e) {
				if (canvas != null) {
					_surfaceHolder.unlockCanvasAndPost(canvas);
				}
			}
		}
	}

	public void decreaseIntervall() {
		wait--;
	}

}
