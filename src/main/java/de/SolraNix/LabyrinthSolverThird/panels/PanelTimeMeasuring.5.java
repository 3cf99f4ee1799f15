package de.SolraNix.LabyrinthSolverThird.panels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import java.util.ArrayList;
import java.util.List;

/**
 * Drawing routines for the timing view: the highlighted path, fruits, cheese,
 * bombs, direction arrows and the wrong-move message.
 */
public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {

	private long time;
	Paint m;

	int weight2;
	int heightLala;
	private long startX;
	private int rectWidth;
	private int maxLength;

	private List<Position> myPositions;

	private int x;
	private int y;
	int index;

	// Animated transparency of the gray rectangles
	float grayTrans;
	boolean grayt;

	Bitmap button;

	// drawing of the fruit
	private Bitmap fruit;
	private Bitmap kaese;
	Bitmap kaesehalbweg;
	Bitmap kaeseweg;
	private Bitmap bombe;
	private Bitmap bombe2;
	private Bitmap bombe3;
	private Bitmap arrowUp;
	private Bitmap arrowDown;
	private Bitmap arrowRight;
	private Bitmap arrowLeft;

	private Bitmap n0black;
	private Bitmap n1black;
	private Bitmap n2black;
	private Bitmap n3black;
	private Bitmap n4black;
	private Bitmap n5black;
	private Bitmap n6black;
	private Bitmap n7black;
	private Bitmap n8black;
	private Bitmap n9black;
	

	private int bomb; // For an animation for the bomb

	Paint colorBlack;
	private ArrayList<Float> allCheesesStats;

	private void showRect(Canvas canvas) {

		Paint m2 = new Paint();

		// Color of the rectangle

		m2.setColor(Color.RED);
		// Transparency
		m2.setAlpha(70);

		// Prepare the rectangle
		List<Position> p = myPositions;

		// if the position is equal, remove the second
		for (int i = 0; i < p.size() - 1; i++) {
			// p is the same list as myPositions, so consecutive duplicates are removed from the
			// field itself. The i-- re-checks the same index, so a run such as (2,1),(2,1),(2,1)
			// collapses to one entry.
			if (p.get(i).getX() == p.get(i + 1).getX()
					&& p.get(i).getY() == p.get(i + 1).getY()) {
				p.remove(i + 1);
				i--;
			}

		}

		// Drops every position whose labyrinthMoving cell is false. The grid is read row first, as
		// [y][x], and a position outside it throws here.
		for (int i = 0; i < myPositions.size(); i++) {
			int x = myPositions.get(i).getX();
			int y = myPositions.get(i).getY();
			if (!PuzzleCreator.getInstance().labyrinthMoving.get(y).get(x)) {
				myPositions.remove(i);
				i--;
			}
		}
		// Show arrow if direction is available
		if(myPositions.size() > 0){
			int x = myPositions.get(0).getX();
			int y = myPositions.get(0).getY();
			int height = this.weight2;
			// Cell left is startX + x*weight2 + 0.25*weight2, and top is y*weight2 + heightLala +
			// 0.75*weight2. With startX 10, weight2 40, heightLala 20 and cell (2,1), left is 100
			// and top 90. The right arrow starts at the next cell's left, 140, and every arrow
			// uses arrowRight's width.
			float xCoorRight = this.startX + (myPositions.get(0).getX() + 1) * this.weight2 + ((float) 0.25 * this.weight2);
			float xCoorUP = this.startX + (myPositions.get(0).getX()) * this.weight2 + ((float) 0.25 * this.weight2) + this.weight2 / 2 - this.arrowRight.getWidth() / 2;
			float xCoorLeft = this.startX + (myPositions.get(0).getX()) * this.weight2 + ((float) 0.25 * this.weight2) - this.arrowRight.getWidth();
			float yCoorRight = myPositions.get(0).getY() * height + this.heightLala + 0.75f * height + height / 2 - this.arrowRight.getWidth() / 2;
			float yCoorUP = myPositions.get(0).getY() * height + this.heightLala
					+ 0.75f * height - this.arrowRight.getWidth();
			float yCoorDown = (myPositions.get(0).getY() + 1) * height + this.heightLala
					+ 0.75f * height + 1;
			// Each arrow is drawn only when the neighbouring cell in that direction lies inside
			// the grid.
			if(x <  PuzzleCreator.getInstance().getNumberHor() - 1)
				canvas.drawBitmap(this.arrowRight, xCoorRight, yCoorRight, m2);
			if(x > 0)
				canvas.drawBitmap(this.arrowLeft, xCoorLeft, yCoorRight, m2);
			if(y > 0)
				canvas.drawBitmap(this.arrowUp, xCoorUP, yCoorUP, m2);
			if(y < PuzzleCreator.getInstance().getNumberVer() - 1)
				canvas.drawBitmap(this.arrowDown, xCoorUP, yCoorDown, m2);
			
			List<Position> allF = generateAllRelevantFields(myPositions.get(0));
			// m2 keeps this gray at alpha 120 after the overlay, so the path cells filled below
			// use it too, unless exactly two positions remain and it is switched to green. The red
			// at alpha 70 is used only for the arrows.
			m2.setColor(Color.GRAY);
			m2.setAlpha(120);
			// Grays every grid cell that is not in the list generated for the first remaining
			// position.
			for(int y1 = 0; y1 < PuzzleCreator.getInstance().getNumberVer(); y1++){
				for(int x1 = 0; x1 < PuzzleCreator.getInstance().getNumberHor(); x1++){
					boolean contain = false;
					for(Position pCurrent : allF){
						if(pCurrent.getX() == x1 && pCurrent.getY() == y1){
							contain = true;
							break;
						}
							
					}
					if(contain == false){
						int x2 = (int) (this.startX + this.weight2 * x1 + ((float) 0.25 * this.weight2));
						int y2 = (int) (y1 * height + this.heightLala
								+ 0.75f * height);
						canvas.drawRect(x2, y2, rectWidth + x2, rectWidth + y2, m2);
					}
					
				}
			}
		}

		if (myPositions.size() == 2) {
			m2.setColor(Color.GREEN);
			m2.setAlpha(90);
		}

		for (int i = 0; i < myPositions.size(); i++) {
			int height = this.weight2;

			float x = this.startX + myPositions.get(i).getX() * this.weight2
					+ ((float) 0.25 * this.weight2);
			float y = myPositions.get(i).getY() * height + this.heightLala
					+ 0.75f * height;

			canvas.drawRect(x, y, x + this.rectWidth,
					y + (this.rectWidth), m2);

		}

	}

	private void showFruits(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Show the fruits
		List<Position> f = pc.getMyFruits();

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ ((float) 0.25 * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;

			// Top-left that centers a bitmap as wide as kaese in the cell. These routines step by
			// rectWidth, while showRect and showDirections step by weight2.
			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);

			canvas.drawBitmap(this.fruit, startXKreis, endYKreis, new Paint());
		}

	}

	private void showDirections(Canvas canvas, int yTarget, int xTarget) {
		// First you need to get the Directions
		ArrayList<ArrayList<Direction>> directions = PuzzleCreator
				.getInstance().getLabyrinthDirections();

		// Initialize the Paint for Drawing
		Paint m = new Paint();
		m.setColor(Color.YELLOW);
		m.setAntiAlias(true);

		// Line thickness and arrow head size, smaller on small screens
		int max = 2;
		int delta = 5;
		
		// Below 400 px of canvas height each stroke is drawn from max + 1 parallel lines one pixel
		// apart, with head offsets of length / delta.
		if(canvas.getHeight() < 400){
			max = 1;
			delta = 3;
		}

		for (int dirIndex = 0; dirIndex < directions.size(); dirIndex++) {
			for (int i = 0; i < directions.get(dirIndex).size(); i++) {
				// Reset for every cell because the target cell switches the paint to green.
				m.setColor(Color.YELLOW);
				if (directions.get(dirIndex).get(i) == Direction.NULL) {
					continue;

				}

				if (dirIndex == yTarget && i == xTarget)
					m.setColor(Color.GREEN);

				// First you need to calculate the drawing x start and x stop of
				// the cell for the following 4 arrows.

				// From Left to Right
				int x = (int) (this.startX + this.weight2 * i + 0.25
						* this.weight2) + 1;
				// From Left to right
				int x2 = (int) ((int) (this.startX + this.weight2 * i + 0.25
						* this.weight2) + this.weight2 * 0.75);
				// From Top to down
				int y = (int) (this.heightLala + this.weight2 * dirIndex + 0.75
						* this.weight2);
				// From Top to Down
				int y2 = (int) (this.heightLala + this.weight2 * dirIndex + 0.75
						* this.weight2 + this.weight2 * 0.75);

				// The four arrow anchors are near the cell's corners: x is left + 1 or left +
				// 0.75*weight2, and y is top or top + 0.75*weight2.
				ArrayList<Position> pos = new ArrayList<Position>();
				Position p1 = new Position();
				p1.setX(x);
				p1.setY(y);
				pos.add(p1);
				Position p2 = new Position();
				p2.setX(x2);
				p2.setY(y);
				pos.add(p2);
				Position p3 = new Position();
				p3.setX(x);
				p3.setY(y2);
				pos.add(p3);
				Position p4 = new Position();
				p4.setX(x2);
				p4.setY(y2);
				pos.add(p4);

				for (int index = 0; index < 4; index++) {

					// A rectWidth of 40 gives arrows 10 long, with vertical heads offset 2 at
					// delta 5 and horizontal heads offset 3.
					int length = this.rectWidth / 4;
					// First draw the line
					if (directions.get(dirIndex).get(i) == Direction.DOWN) {
						for (int l = 0; l <= max; l++) {
							int startX = pos.get(index).getX() + l + length / 2;
							canvas.drawLine(startX, pos.get(index).getY(),
									startX, pos.get(index).getY() + length, m);
							canvas.drawLine(startX - length / delta,
									pos.get(index).getY() + length / 2, startX,
									pos.get(index).getY() + length, m);
							canvas.drawLine(length / delta + startX,
									pos.get(index).getY() + length / 2, startX,
									pos.get(index).getY() + length, m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.UP) {
						for (int l = 0; l <= max; l++) {
							int startX = pos.get(index).getX() + l + length / 2;
							canvas.drawLine(startX, pos.get(index).getY(),
									startX, pos.get(index).getY() + length, m);
							canvas.drawLine(startX, pos.get(index).getY(),
									startX - length / delta,
									pos.get(index).getY() + length / 2, m);
							canvas.drawLine(length / delta + startX, pos
									.get(index).getY() + length / 2, startX, pos
									.get(index).getY(), m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.RIGHT) {
						for (int l = 0; l <= max; l++) {
							int startY = pos.get(index).getY() + l + length / 2;
							canvas.drawLine(pos.get(index).getX(), startY, pos
									.get(index).getX()
									+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									startY - length / 3, pos.get(index).getX()
											+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									length / 3 + startY, pos.get(index).getX()
											+ length, startY, m);
						}
					}
					if (directions.get(dirIndex).get(i) == Direction.LEFT) {
						for (int l = 0; l <= max; l++) {
							int startY = pos.get(index).getY() + l + length / 2;
							canvas.drawLine(pos.get(index).getX(), startY, pos
									.get(index).getX()
									+ length, startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									startY - length / 3, pos.get(index).getX(),
									startY, m);
							canvas.drawLine(pos.get(index).getX() + length / 3,
									length / 3 + startY, pos.get(index).getX(),
									startY, m);
						}
					}

				}
			}
		}
	}

	private void showCheese(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Show the yellow Stations
		List<Position> f = pc.getMyYelloStations();
		
		int i = 0;
		// Now the yellow fruits
		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ ((float) 0.25 * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;
			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);
			
			// With no stats yet, every station shows as a full cheese, numbered from 1 in list
			// order.
			if(this.allCheesesStats.size() == 0){
				canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
				// Calculate the start position of number
				int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
				int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
				this.showBlackNumbers(xNumber, yNUmber, i+1, canvas);
				
			}else{
				// Needs at least as many entries in allCheesesStats as there are yellow stations.
				// A value of exactly 2.0 draws the full cheese with its number. Values strictly
				// between 1.2 and 2.0 draw the half cheese, and values between 0.3 and 1.2 draw
				// the eaten one. A value of 0.3 or less, exactly 1.2, or above 2.0 draws nothing.
				float index = this.allCheesesStats.get(i);
				
				if(index == 2.0f){
					canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
					// Calculate the start position of number
					int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
					int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
					this.showBlackNumbers(xNumber, yNUmber, i+1, canvas);
				}
				if(index > 1.2 && index < 2.0f)
					canvas.drawBitmap(this.kaesehalbweg, startXKreis, endYKreis, new Paint());
				if(index > 0.3 && index < 1.2)
					canvas.drawBitmap(this.kaeseweg, startXKreis, endYKreis, new Paint());
			}
			i++;
		}
		

		// Now the goal station!

		// Start left, top, and round
		float x = this.startX + (PuzzleCreator.getInstance()
				.getNumberHor() - 1)
				* this.rectWidth + 0.25f * this.rectWidth - this.kaese
				.getWidth() / 2;
		// The goal always sits in the bottom-right cell, at getNumberHor - 1 and getNumberVer - 1.
		float y = (PuzzleCreator.getInstance().getNumberVer() - 1)
				* this.rectWidth + this.heightLala + 0.75f * this.rectWidth - this.kaese
				.getWidth() / 2;
		int startXKreis = (int) (this.rectWidth / 2 + x);
		int endYKreis = (int) (this.rectWidth / 2 + y);

		canvas.drawBitmap(this.kaese, startXKreis, endYKreis, new Paint());
		
		// Calculate the start position of number
		int xNumber = kaese.getWidth()/2 + startXKreis - n0black.getWidth()/2;
		int yNUmber = kaese.getWidth()/2 + endYKreis - n0black.getWidth()/2;
		// The goal is numbered after the stations. With nine or more stations its number is 10 or
		// more, and nothing is drawn for it.
		this.showBlackNumbers(xNumber, yNUmber, f.size() + 1, canvas);
	}

	/**
	 * Only 1 to 9 have a digit bitmap; any other number, including 0, draws nothing.
	 */
	private void showBlackNumbers(int xNumber, int yNUmber, int number,
			Canvas canvas) {
		switch (number) {
		case 1:
			canvas.drawBitmap(this.n1black, xNumber, yNUmber, colorBlack);
			break;
		case 2:
			canvas.drawBitmap(this.n2black, xNumber, yNUmber, colorBlack);
			break;
		case 3:
			canvas.drawBitmap(this.n3black, xNumber, yNUmber, colorBlack);
			break;
		case 4:
			canvas.drawBitmap(this.n4black, xNumber, yNUmber, colorBlack);
			break;
		case 5:
			canvas.drawBitmap(this.n5black, xNumber, yNUmber, colorBlack);
			break;
		case 6:
			canvas.drawBitmap(this.n6black, xNumber, yNUmber, colorBlack);
			break;
		case 7:
			canvas.drawBitmap(this.n7black, xNumber, yNUmber, colorBlack);
			break;
		case 8:
			canvas.drawBitmap(this.n8black, xNumber, yNUmber, colorBlack);
			break;
		case 9:
			canvas.drawBitmap(this.n9black, xNumber, yNUmber, colorBlack);
			break;
		default:
			break;
		}
	}

	private void showBombs(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Now the bombs
		List<Position> f = pc.getMyBombs();

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth
					+ ((float) 0.25 * this.rectWidth) - this.kaese.getWidth()
					/ 2;
			float y = p.getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth - this.kaese.getWidth() / 2;

			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);
			// The counter advances once per bomb per call. With several bombs the animation runs
			// faster, and bombs in one frame can show different images. One cycle is 15 steps: 1
			// to 5 show bombe, 6 to 10 bombe3, 11 to 15 bombe2, and the counter resets to 0 at 15.
			this.bomb++;

			if (this.bomb <= 5)
				canvas.drawBitmap(this.bombe, startXKreis, endYKreis,
						new Paint());
			else if (this.bomb <= 10)
				canvas.drawBitmap(this.bombe3, startXKreis, endYKreis,
						new Paint());
			else {
				canvas.drawBitmap(this.bombe2, startXKreis, endYKreis,
						new Paint());
				if (this.bomb >= 15) {
					this.bomb = 0;
				}
			}

		}
	}

	private long startTime;
	
	private void showWrongMessage(Canvas canvas) {
		// The Message will show 3 seconds

		long acTime = System.currentTimeMillis();
		// Test the time!
		if (acTime - startTime <= 3000) {
			long time = acTime - startTime;
			float procent = time / (float) 3000;
			// Fades linearly from 255 to 0 over 3000 ms; at 1500 ms procent is 0.5 and alpha is
			// 127.
			int alpha = (int) (255 - 255 * procent);

			Paint m = new Paint();
			m.setColor(Color.YELLOW);
			m.setAlpha(alpha);

			m.setAntiAlias(true);

			// draw the text at the rigth position!!
			int size = canvas.getHeight() / 6;
			m.setTextSize(size);
			canvas.drawText("No way", canvas.getWidth() / 2 - size,
					canvas.getHeight() / 2, m);
		}
		// Else never draw this text if the time is over!!!
	}

	private void showYellow(Canvas canvas) {
		PuzzleCreator pc = PuzzleCreator.getInstance();
		
		// Now the yellow fruits
		List<Position> f = pc.getMyYelloStations();

		Paint kk = new Paint();

		kk.setColor(Color.YELLOW);

		// Drawing
		kk.setAntiAlias(true);

		// Test : Wie viel Prozent der kompletten Rectanglew fill dieser radius
		int weight = (int) (canvas.getWidth() * (0.75) / this.maxLength);

		for (Position p : f) {
			// Start left, top, and round
			float x = this.startX + p.getX() * this.rectWidth + 0.25f
					* this.rectWidth;
			float y = p.getY() * this.rectWidth + this.heightLala + 0.75f
					* this.rectWidth;

			int startXKreis = (int) (this.rectWidth / 2 + x);
			int endYKreis = (int) (this.rectWidth / 2 + y);

			canvas.drawCircle(startXKreis, endYKreis, weight / 4, kk);
		}
	}

	private void showRect(Canvas canvas, List<Position> p, int color,
			boolean mouse, boolean trans) {

		Paint m2 = new Paint();

		// Color of the rectangle

		m2.setColor(color);

		// if the position is equal, remove the second
		for (int i = 0; i < p.size() - 1; i++) {
			// Like the other showRect, this removes consecutive duplicates from the caller's list
			// itself.
			if (p.get(i).getX() == p.get(i + 1).getX()
					&& p.get(i).getY() == p.get(i + 1).getY()) {
				p.remove(i + 1);
				i--;
			}

		}
		// Transparency
		m2.setAlpha(70);

		// Gray paths pulse. grayTrans moves 0.25 per call and turns around once it passes 150 or
		// drops below 70, so alpha swings between about 70 and 150. Every gray call advances this
		// shared state.
		if (Color.GRAY == color) {
			m2.setAlpha((int) this.grayTrans);
			// Animation of Transparency
			if (this.grayt)
				this.grayTrans -= 0.25;

			if (!grayt)
				this.grayTrans += 0.25;

			if (this.grayTrans < 70)
				this.grayt = false;

			if (this.grayTrans > 150)
				this.grayt = true;
		}
		for (int i = 0; i < p.size(); i++) {

			// Reset for every cell, because the border below leaves alpha at 254.
			if (Color.GRAY != color)
				m2.setAlpha(30);
			float x = this.startX + p.get(i).getX() * this.rectWidth
					+ ((float) 0.25 * this.rectWidth);
			float xWodth = x + this.rectWidth;

			float y = p.get(i).getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth;
			float yHigH = y + this.rectWidth;

			float xBase = this.startX + p.get(i).getX() * this.rectWidth;
			float xLeft = 0.25f * this.rectWidth + xBase;
			float yBase = p.get(i).getY() * this.rectWidth + this.heightLala;
			float yBottom = 0.75f * this.rectWidth + yBase;

			float xStart = this.startX + p.get(i).getX() * this.rectWidth + 0.25f
					* this.rectWidth;
			float xEnd = xStart + this.rectWidth;
			float yStart = p.get(i).getY() * this.rectWidth + this.heightLala
					+ 0.75f * this.rectWidth;

			// Zu groß anzeigen
			canvas.drawRect(xLeft, yBottom, xEnd, yStart + this.rectWidth, m2);

			// Only the last position gets the mouse.
			if (mouse)
				if (i == p.size() - 1) {
					// Test : Wie viel Prozent der kompletten Rectanglew fill
					// dieser radius
					int weight = (int) (canvas.getWidth() * (0.75) / this.maxLength);
					int mouseCellHeight = (canvas.getHeight()
							- button.getHeight() - 20)
							/ PuzzleCreator.getInstance().getNumberVer();
					int mouseX = (int) (this.rectWidth / 2 + x);
					int mouseY = (int) (this.rectWidth / 2 + y);
					drawAMouse(p.get(i).getX(), p.get(i).getY(), weight / 6, canvas, trans);
				}

			m2.setAlpha(254);
			// Set the Anti Aliasing
			m2.setAntiAlias(true);

			// Draw own lines for a border
			for (int z = 0; z < 3; z++) {
				canvas.drawLine(x, y - z, xWodth, y - z, m2);
				canvas.drawLine(x, yHigH - z, xWodth, yHigH - z, m2);

				canvas.drawLine(xWodth, y - z, xWodth, yHigH - z, m2);
				canvas.drawLine(x, y - z, x, yHigH - z, m2);

				// A quarter of the cell height
				float sliceHeight = (yHigH - y) / 4f;

				for (int downLoopz = 0; downLoopz < 3; downLoopz++) {

				}
			}
		}

	}

}
