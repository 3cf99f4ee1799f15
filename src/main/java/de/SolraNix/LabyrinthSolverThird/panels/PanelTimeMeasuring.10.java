package de.SolraNix.LabyrinthSolverThird.panels;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.MyThread;

public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {

	int heightLala;
	private int rectWidth;
	private long startX;
	private int x;
	public float lastX;
	private Option options;
	private int speed;
	public Gamepanel game;
	Bitmap pictureGame;
	Bitmap button;
	Bitmap kaesehalbweg;
	Bitmap kaeseweg;
	private Bitmap kaese, bombe, help1, maus,
			messageLeft, messageRight;
	private Bitmap bombe2;
	private Bitmap bombe3;
	private Bitmap n0, n1, n2, n3, n4, n5, n6, n7, n8, n9;
	private Bitmap geradeHor, geradeVer, kreuzung, lost, lost2;
	int index;

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread.setRunning(true);
		_thread.setAll(holder, this);
		try {
			_thread.start();
		} catch (Exception e) {// Es darf nur einmal gestartet werden => neu
			// erzeugen
			_thread.setRunning(false);
			// Joins the old thread until it has ended, retrying on interrupt, before a new one is
			// created and started with the current speed.
			boolean retry = true;
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e2) {
				}
			}
			_thread = new MyThread(holder, this);
			_thread.setRunning(true);
			_thread.setWait(speed);
			_thread.start();
		}
	}

	public Object onRetainNonConfigurationInstance() {
		return _thread;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// Returns only after the drawing thread has ended; interrupts are ignored and the join
		// retried.
		boolean retry = true;
		_thread.setRunning(false);
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
			}
		}
	}

	private long lastUpdate;

	public void onSensorChanged(SensorEvent event) {
		if (options != null && options.isControlByShaking()) {
			if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
				float[] values = event.values;
				float x = values[0];
				float y = values[1];
				float z = values[2];
				long actualTime = System.currentTimeMillis();
				// Accepts at most one reading per 10 ms. lastUpdate starts at 0, so the first
				// event always passes.
				if (actualTime - lastUpdate >= 10) {
					// lastX is written while holding the surface holder's lock.
					synchronized (_thread.getSurfaceHolder()) {
						lastX = x;
						lastUpdate = actualTime;
					}

				}
			}
		}
	}

	/**
	 * Draws the mouse bitmap for grid cell (x, y), offset a quarter cell right and three quarters
	 * down, then shifted by half a cell. With rectWidth 40, startX 10, x 2 and a mouse 20 wide: x2
	 * = 10 + 80 + 10 - 10 = 90, drawn at 110. Alpha 90 of 255 applies only when trans is set.
	 */
	public void drawAMouse(int x, int y, int width, Canvas canvas, boolean trans) {
		Paint p = new Paint();
		p.setColor(Color.BLACK);
		p.setColor(Color.GRAY);
		p.setAntiAlias(true);// Smooth
		if (trans)// trans for transparency
			p.setAlpha(90);
		float x2 = startX + rectWidth * x + rectWidth * 0.25f - maus.getWidth()
				/ 2;
		float y2 = rectWidth * y + heightLala + rectWidth * 0.75f
				- maus.getWidth() / 2;
		int startXKreis = (int) (rectWidth / 2 + x2);
		int endYKreis = (int) (rectWidth / 2 + y2);
		canvas.drawBitmap(maus, startXKreis, endYKreis, p);
	}

	/**
	 * Releases the references to all bitmaps.
	 */
	@Override
	public void unbind() {
		pictureGame = null;
		button = null;
		help1 = null;
		bombe = null;
		bombe2 = null;
		bombe3 = null;
		kaese = null;
		kaesehalbweg = null;
		kaeseweg = null;
		geradeHor = null;
		geradeVer = null;
		kreuzung = null;
		lost = null;
		lost2 = null;
		n0 = null;
		n1 = null;
		n2 = null;
		n3 = null;
		n4 = null;
		n5 = null;
		n6 = null;
		n7 = null;
		n8 = null;
		n9 = null;
		messageLeft = null;
		messageRight = null;
	}

	private void showNumbers(int xStart, int yStart, Canvas canvas,
				 String s) {
		int offset = 1;

		// Each character must be a digit, or Integer.valueOf throws. Digits are spaced one n1
		// width plus 1 pixel apart: with n1 12 wide, the third starts at xStart + 26.
		for (int i = 0; i < s.length(); i++) {
			int x = xStart + i * n1.getWidth() + i * offset;
			String segment = s.substring(i, i + 1);

			int value = Integer.valueOf(segment);
			switch (value) {
				case 1:
					canvas.drawBitmap(n1, x, yStart, new Paint());
					break;
				case 2:
					canvas.drawBitmap(n2, x, yStart, new Paint());
					break;
				case 3:
					canvas.drawBitmap(n3, x, yStart, new Paint());
					break;
				case 4:
					canvas.drawBitmap(n4, x, yStart, new Paint());
					break;
				case 5:
					canvas.drawBitmap(n5, x, yStart, new Paint());
					break;
				case 6:
					canvas.drawBitmap(n6, x, yStart, new Paint());
					break;
				case 7:
					canvas.drawBitmap(n7, x, yStart, new Paint());
					break;
				case 8:
					canvas.drawBitmap(n8, x, yStart, new Paint());
					break;
				case 9:
					canvas.drawBitmap(n9, x, yStart, new Paint());
					break;
				case 0:
					canvas.drawBitmap(n0, x, yStart, new Paint());
					break;

			}
		}
	}

	@Override
	public void setGamePanel(Gamepanel game) {
		this.game = game;
	}
}
