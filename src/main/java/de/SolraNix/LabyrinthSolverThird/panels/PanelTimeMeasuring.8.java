package de.SolraNix.LabyrinthSolverThird.panels;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Match;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.setOfNumbers;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import java.util.ArrayList;

/**
 * Panel for the normal moves of the games, with time measuring.
 */
public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {

	private ArrowControl moveControlArrow;
	private Option op;
	private long time;
	private int timeToPlay;
	Paint m;
	private boolean alternate;
	private boolean clickForTime;
	private int foundFruits;
	private int showTime;
	int heightLala;
	int fruitlala;
	boolean drawHelpWindow;
	private int indexToShow;
	private int wholePointsForScore;
	private boolean showLevelFinish;
	private Paint mTextPaint;
	private int round;
	private boolean startLevel;
	private int TIMETOPLAY;
	private boolean buttonResolved;
	private boolean fruitsResolved;
	private boolean finish;
	private long time1;
	private ArrayList<setOfNumbers> myResolvedPositions;
	private int points;
	private int buttonX;
	private int buttonY;
	private int width;
	public boolean isPaused;
	private int x;
	private int y;
	boolean highlight;
	private boolean noClick;
	private boolean showArrowForFruit;
	private float arrowTime;
	public Gamepanel game;
	private ArrayList<Bitmap> allClocks;
	private boolean run;
	Bitmap pictureGame;
	Bitmap button;
	private boolean isSoundEnabled;
	private boolean showMessages;
	private Bitmap sound;
	private Bitmap soundMute;
	private Bitmap timeLabel;
	private Bitmap geradeHor;
	private Bitmap fruit;
	private Bitmap fruit_small;
	private Bitmap kaese;
	private Bitmap arrow;
	private Bitmap pause;
	private Bitmap play;
	private Bitmap pause2;
	private Bitmap play2;
	private Bitmap help1;
	private Bitmap n0;
	private Bitmap n1;
	private Bitmap n2;
	private Bitmap n3;
	private Bitmap n4;
	private Bitmap n5;
	private Bitmap n6;
	private Bitmap n7;
	private Bitmap n8;
	private Bitmap n9;
	private Bitmap messageLeft;
	private Bitmap messageRight;
	Paint message;
	int index;
	private int numberOfPlayedSound;
	private ArrowControl arrowControl;

	@Override
	public void onDraw(Canvas canvas) {

		width = canvas.getWidth();

		triggerButtonBlinking();

		// Consumes the one-shot request and starts the 2 s message window.
		if (showNoFruitMessage) {
			showNoFruitMessage = false;
			showResultTime = System.currentTimeMillis();
		}

		if (drawHelpWindow) {

			DBManager dbManager = new DBManager(game);

			// The help screen is shown only while fewer than two time-based highscores are stored.
			if (dbManager.getAllHighscoreByTime().size() < 2) {
				time = System.currentTimeMillis();
				// time in ms
				maxTime = PuzzleCreator.getInstance().myPath.size() * 130 + 10;
				drawHelpWindow = false;
				// The help image is scaled to the canvas size when the help is triggered.
				help1 = Bitmap.createScaledBitmap(help1, canvas.getWidth(),
						canvas.getHeight(), true);
				clickForTime = true;
				indexToShow = 2;
			}
			// The flag is cleared on both branches, so the highscore check runs once per request.
			drawHelpWindow = false;

		} else if (showLevelFinish) {
			numberOfPlayedSound = 0;
			// The level-finished screen blocks normal play for 6000 ms.
			maxTime = 6000f;
			time = System.currentTimeMillis();
			drawNextLevel(canvas);
			showLevelFinish = false;
			startLevel = false;
			indexToShow = 1;

		} else {
			noClick = false;
			/*
			 * At the start we show a short message with the number of
			 * directions, etc. We are doing this by stopping the whole game.
			 * Attention: this starts immediately with the time measurement,
			 * while the user is reading the message
			 */
			if (checkIfNormalStuffShouldNotBeVisible()) {
				// Touch input is ignored while an intro, level or help screen is on display.
				noClick = true;

				if (indexToShow == 0) {
					// Fraction of the intro already elapsed. For example, 3000 ms into a 6000 ms
					// window gives 0.5.
					double procent = (System.currentTimeMillis() - time)
							/ maxTime;
					drawNextEvent(canvas, procent);
				}

				if (indexToShow == 1) {
					drawNextLevel(canvas);
				}
				if (indexToShow == 2) {
					drawHelpWindow(canvas);
				}
				// Movement arrows stay hidden for the whole blocking period.
				arrowControl.setShowArrow(false);
			}

			else {

				// Starts the intro phase. Its length is showTime, and indexToShow 0 selects
				// drawNextEvent while checkIfNormalStuffShouldNotBeVisible holds.
				if (startLevel) {
					time = System.currentTimeMillis();
					maxTime = showTime;
					drawNextEvent(canvas, 0);
					startLevel = false;
					indexToShow = 0;
				}

				else if (finish) {
					System.out.println("ENDE!!!!!!!!");
				} else {
					if (!isPaused) {

						// init runs only on the first unpaused frame after run is reset.
						if (!run) {
							run = true;
							init(canvas);
						}
						long time2 = System.currentTimeMillis();
						numberOfPlayedSound = 0;
						// calculate current seconds played
						int secondsPassed = (int) (time2 - time1) / 1000;

						// calculate transparency for messages
						float deltaMessageTimeTrans = 250 - (float) 250 / 6
								* (float) secondsPassed;
						if (deltaMessageTimeTrans < 0) {
							deltaMessageTimeTrans = 0;
							showMessages = false;
						}

						timeToPlay = secondsPassed;

						// draw background picture behind the path
						if (op.getSound() == 0)
							canvas.drawBitmap(pictureGame, 0, 0, m);
						else
							canvas.drawColor(Color.argb(255, 228, 194, 170));
						Paint white = new Paint();
						white.setColor(Color.WHITE);
						white.setAntiAlias(true);

						drawProgression(canvas);
						@SuppressWarnings("unused")
						int heightCell = (int) (canvas.getWidth() * 0.75
								/ PuzzleCreator.getInstance().getNumberHor());

						white.setAlpha(200);

						heightLala = (int) (-0.75 * geradeHor.getHeight())
								+ (int) (canvas.getHeight() * 0.0355029593812606);

						if (!showBlue)
							canvas.drawBitmap(pause, buttonX, buttonY, white);
						else {
							canvas.drawBitmap(pause2, buttonX, buttonY, white);
						}

						// rectangle is small rectangle with various colors
						// which can be resolved by user
						drawAllRectangle(canvas);

						for (setOfNumbers d : myResolvedPositions) {
							showRect(canvas, d.getOneSet(),
									d.getMyColorAsInt(), false, false);
						}

						// points in %
						@SuppressWarnings("unused")
						int pointsPercent = (int) (points / 9.0 * 100.0);

						// This runs on the first running frame only. mTextPaint keeps that frame's
						// white Paint object, so later colour changes to mTextPaint affect that
						// object.
						if (mTextPaint == null) {
							mTextPaint = white;
							mTextPaint.setAntiAlias(true);
							mTextPaint.setTextSize(12 * getResources()
									.getDisplayMetrics().density);
							mTextPaint.setColor(Color.RED);
						}
						int fa = canvas.getHeight() - buttonY;
						@SuppressWarnings("unused")
						int thirdHeight = fa / 3;

						// Size of image depends on aspect ratio of device.
						float factor = canvas.getHeight() / (float) 280;

						// On screens taller than 280 px the scale is reduced by 0.8. For example,
						// 560 px gives 2 × 0.8 = 1.6, while 200 px stays at about 0.71.
						if (factor > 1)
							factor = (float) canvas.getHeight() / (float) 280 * (float) 0.8;

						fruitlala = buttonY;

						canvas.drawBitmap(fruit_small, canvas.getWidth()
								* 0.33333334F - fruit_small.getWidth() * 2,
								buttonY, white);

						mTextPaint
								.setTextSize(16
										* getResources()
												.getDisplayMetrics().density
										* factor);
						mTextPaint.setColor(Color.WHITE);
						String fruitText = String.valueOf(foundFruits);

						int buttonText = -1;
						// Draws the decimal digits left to right, advancing by the width of n0.
						// The value must be non-negative, because Integer.valueOf("-") throws
						// NumberFormatException.
						for (int w = 0; w < fruitText.length(); w++) {
							buttonText = (int) (canvas.getWidth()
									* 0.33333334F + fruit.getWidth())
									+ n0.getWidth() * w + 10 - fruit_small.getWidth()
									* 2;
							int h = buttonY;
							String letter = fruitText.substring(w, w + 1);

							int lala = Integer.valueOf(letter);
							switch (lala) {
							case 0:
								canvas.drawBitmap(n0, buttonText, h, white);
								break;
							case 1:
								canvas.drawBitmap(n1, buttonText, h, white);
								break;
							case 2:
								canvas.drawBitmap(n2, buttonText, h, white);
								break;
							case 3:
								canvas.drawBitmap(n3, buttonText, h, white);
								break;
							case 4:
								canvas.drawBitmap(n4, buttonText, h, white);
								break;
							case 5:
								canvas.drawBitmap(n5, buttonText, h, white);
								break;
							case 6:
								canvas.drawBitmap(n6, buttonText, h, white);
								break;
							case 7:
								canvas.drawBitmap(n7, buttonText, h, white);
								break;
							case 8:
								canvas.drawBitmap(n8, buttonText, h, white);
								break;
							case 9:
								canvas.drawBitmap(n9, buttonText, h, white);
								break;
							}
						}

						canvas.drawBitmap(kaese, canvas.getWidth()
								* 0.6666667F, buttonY, mTextPaint);

						fruitText = String.valueOf(wholePointsForScore);
						for (int w = 0; w < fruitText.length(); w++) {
							buttonText = (int) (kaese.getWidth() + canvas
									.getWidth() * 0.6666667F)
									+ (n0.getWidth() * w) + 10;
							int h = buttonY;
							String letter = fruitText.substring(w, w + 1);

							int lala = Integer.valueOf(letter);
							switch (lala) {
							case 0:
								canvas.drawBitmap(n0, buttonText, h, white);
								break;
							case 1:
								canvas.drawBitmap(n1, buttonText, h, white);
								break;
							case 2:
								canvas.drawBitmap(n2, buttonText, h, white);
								break;
							case 3:
								canvas.drawBitmap(n3, buttonText, h, white);
								break;
							case 4:
								canvas.drawBitmap(n4, buttonText, h, white);
								break;
							case 5:
								canvas.drawBitmap(n5, buttonText, h, white);
								break;
							case 6:
								canvas.drawBitmap(n6, buttonText, h, white);
								break;
							case 7:
								canvas.drawBitmap(n7, buttonText, h, white);
								break;
							case 8:
								canvas.drawBitmap(n8, buttonText, h, white);
								break;
							case 9:
								canvas.drawBitmap(n9, buttonText, h, white);
								break;
							}
						}

						m.setColor(Color.BLACK);

						if (buttonResolved) {
							Match b = new Match();
							b.setX(buttonX);
							b.setY(buttonY);
							b.setWidth(button.getWidth());
							b.setHeight(button.getHeight());
							// p is the same Paint object as white, so every later draw with white
							// in this frame also uses red.
							Paint p = white;
							p.setColor(Color.RED);
							this.showRect(canvas, b, p);
						}
						if (fruitsResolved) {
							Match b = new Match();
							b.setX((int) (canvas.getWidth() * 0.33333334F
									- fruit_small.getWidth() * 2));
							b.setY(fruitlala);
							b.setWidth(fruit.getWidth());
							b.setHeight(fruit.getHeight());
							// This recolours the shared white Paint as well.
							Paint p = white;
							p.setColor(Color.BLUE);
							this.showRect(canvas, b, p);
						}

						// The "no fruit" text is shown for 2000 ms after showResultTime.
						if (System.currentTimeMillis() - showResultTime < 2000)
							showResultNumber(canvas, System.currentTimeMillis()
									- showResultTime);

						showWrongMessage(canvas);

						if (highlight) {
							showRect(canvas);
						}

						drawAllMissingRectangles(canvas);

						// paths for the solver
						showDirections(canvas, -1, -1);
						if (DataInterface.challangeMode) {
							@SuppressWarnings("unused")
							int clockY = (int) (canvas.getHeight()
									* 0.834319526627219);

							// round cycles from 0 to allClocks.size() - 1.
							round++;
							if (round == allClocks.size()) {
								round = 0;
							}

							drawRectangleLong(canvas, TIMETOPLAY,
									secondsPassed, true);

							// check if arrow should be drawn (only if fruits
							// were found)

							if ((float) secondsPassed / TIMETOPLAY > 0.7
									&& foundFruits > 0 && arrowTime == 0) {
								showArrowForFruit = true;
							}

							// show time
							canvas.drawBitmap(timeLabel, 0, buttonY, white);
							int xText = timeLabel.getWidth() + 10;
							int yText = buttonY;
							showNumberAsImages(canvas, white,
									String.valueOf(secondsPassed), xText,
									yText);
							// The game ends on the frame where secondsPassed reaches TIMETOPLAY.
							// finish then routes every later frame to the finish branch.
							if (TIMETOPLAY - secondsPassed == 0) {
								finish = true;
								drawLoosingWindow(canvas);
								return;
							}
						}
						if (!finish) {
							// check if arrow for fruit has to be drawn

							if (showArrowForFruit) {
								// The hint lasts 3 s. Set at 43 s, arrowTime is 46, the arrow is
								// drawn while secondsPassed is 44 or less, and arrowTime returns
								// to 0 at 46 so the hint can trigger again.
								arrowTime = secondsPassed + 3;
								showArrowForFruit = false;
							}
							int deltax = (int) (canvas.getWidth()
									* 0.33333334F
									- fruit_small.getWidth()
									* 2 - messageLeft.getWidth()
									* 0.2);

							// show messages only for first 6 seconds
							if (showMessages) {
								message.setAlpha((int) deltaMessageTimeTrans);
								canvas.drawBitmap(messageLeft, deltax,
										(int) (buttonY - (canvas.getHeight()
												* 0.05 + messageLeft
												.getHeight())), message);
								canvas.drawBitmap(
										messageRight,
										(int) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + messageLeft
												.getWidth())),
										(int) (buttonY - (canvas.getHeight()
												* 0.05 + messageLeft
												.getHeight())), message);
							}

							// show arrow if wanted

							if (arrowTime - 1.5 >= secondsPassed
									&& TIMETOPLAY - secondsPassed != 0)
								canvas.drawBitmap(
										arrow,
										canvas.getWidth() * 0.33333334F
												- fruit_small.getWidth() * 2,
										buttonY - fruit_small.getHeight() - 20,
										white);

							if (arrowTime <= secondsPassed)
								arrowTime = 0;

							// show if music is disabled or enabled
							if (isSoundEnabled)
								canvas.drawBitmap(
										sound,
										(float) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + sound
												.getWidth())), buttonY, white);
							else
								canvas.drawBitmap(
										soundMute,
										(float) (canvas.getWidth() - (canvas
												.getWidth() * 0.05 + sound
												.getWidth())), buttonY, white);

						}
						else
							return;
						// Arrows are drawn only once the blocking period is over.
						if ((!checkIfNormalStuffShouldNotBeVisible())) {
							// now draw all arrows. u can activate the arrows
							// with the value. the arrows are highlighted and
							// you can move your mouse over them
							showArrows(canvas);

							showMOveArrows(canvas);
						}
					} else {

						// Seconds played are recorded once when pausing. A value of 0 means none
						// has been stored yet.
						if (saveTimes == 0) {
							long time2 = System.currentTimeMillis();
							saveTimes = (int) (time2 - time1) / 1000;
						}

						// paint pause page
						canvas.drawColor(Color.argb(255, 255, 255, 153));

						if (!showBlue)
							canvas.drawBitmap(play, buttonX, buttonY,
									colorBlack);
						else {
							canvas.drawBitmap(play2, buttonX, buttonY,
									colorBlack);
						}

						colorBlack.setColor(Color.BLACK);
						colorBlack.setAlpha(alpha2);

						// Alpha moves by 10 per frame, turning down above 240 and up below 30, so
						// the pause text pulses.
						if (increase)
							alpha2 += 10;
						else
							alpha2 -= 10;

						if (alpha2 > 240)
							increase = false;

						if (alpha2 < 30)
							increase = true;

						colorBlack.setAntiAlias(true);
						int lala2 = canvas.getHeight() / 6;
						colorBlack.setTextSize(lala2);
						canvas.drawText("Game paused", canvas.getWidth() / 3
								- lala2, canvas.getHeight() / 2, colorBlack);

					}
				}
			}
		}
	}

	/**
	 * Draws each decimal digit of the string as a bitmap, starting 10 px right of buttonX. Only
	 * the characters 0-9 are accepted.
	 */
	private void showNumberAsImages(Canvas canvas, Paint white, String lala4, int buttonX,
			int buttonY) {
		for (int w = 0; w < lala4.length(); w++) {
			int schiebX = ((n0.getWidth()) * w) + buttonX + 10;
			int h = buttonY;
			String letter = lala4.substring(w, w + 1);

			int lala = Integer.valueOf(letter);
			switch (lala) {
			case 0:
				canvas.drawBitmap(n0, schiebX, h, white);
				break;
			case 1:
				canvas.drawBitmap(n1, schiebX, h, white);
				break;
			case 2:
				canvas.drawBitmap(n2, schiebX, h, white);
				break;
			case 3:
				canvas.drawBitmap(n3, schiebX, h, white);
				break;
			case 4:
				canvas.drawBitmap(n4, schiebX, h, white);
				break;
			case 5:
				canvas.drawBitmap(n5, schiebX, h, white);
				break;
			case 6:
				canvas.drawBitmap(n6, schiebX, h, white);
				break;
			case 7:
				canvas.drawBitmap(n7, schiebX, h, white);
				break;
			case 8:
				canvas.drawBitmap(n8, schiebX, h, white);
				break;
			case 9:
				canvas.drawBitmap(n9, schiebX, h, white);
				break;
			}
		}

	}

	/**
	 * Toggles showBlue every 2200 ms. Setting timeBlue to 0 makes the next call restart the timer.
	 */
	private void triggerButtonBlinking() {
		if (timeBlue == 0)
			timeBlue = System.currentTimeMillis();
		if (System.currentTimeMillis() - timeBlue > 2200) {
			if (showBlue)
				showBlue = false;
			else
				showBlue = true;
			timeBlue = 0;
		}
	}

	private void showMOveArrows(Canvas canvas) {
		if (moveControlArrow != null)
			moveControlArrow.draw(canvas, true);

	}

	/**
	 * In the first seconds of the game, we don't want the player to use the
	 * arrows - they only should read the message and learn what he has to do
	 */
	private boolean checkIfNormalStuffShouldNotBeVisible() {
		// True while fewer than maxTime milliseconds have passed since time. The intro, level and
		// help screens reuse this one window by resetting time and maxTime before they start.
		return (System.currentTimeMillis() - time < maxTime);
	}

	private void showResultNumber(Canvas canvas, long l) {

		Paint m = new Paint();
		m.setColor(Color.BLACK);
		m.setAntiAlias(true);
		// Alpha fades from 250 at 0 ms to 0 at 2000 ms. For example, 1000 ms gives 125.
		int deltatime = (int) ((2000 - l) / 8);
		m.setAlpha(deltatime);
		m.setTextSize(canvas.getHeight() / 7);
		int x3 = (int) (canvas.getWidth() * 0.37857145F - 15.0F);
		float y3 = (float) (canvas.getHeight() * 0.37396450719889807);
		canvas.drawText("Sorry, no fruit", x3, y3, m);

	}

	long showResultTime;
	private boolean showNoFruitMessage;
	float maxTime;
	boolean increase;
	Paint colorBlack;
	private int alpha2;
	public long saveTimes;
	private boolean showBlue;
	private long timeBlue;

	public void drawHelpWindow(Canvas canvas) {
		// Both branches draw the full-screen help image. alternate only flips on each call.
		if (!alternate) {

			canvas.drawBitmap(help1, 0, 0, new Paint());
			alternate = true;
		} else {
			alternate = false;
			canvas.drawBitmap(help1, 0, 0, new Paint());
		}
	}

}
