package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PanelTimeMeasuring extends AbstractPanel implements
		SurfaceHolder.Callback, IPanel {
	private long time;
	private boolean showBlue;
	Paint colorBlack;
	private ArrayList<Float> allCheesesStats;
	int oldNumber;
	long startXTime;
	private int foundFruits;
	private boolean showStartMouse;
	float maxTime;
	private int wholePoints;
	private int wholePointsForScore;
	private int level;
	private int points;
	private int buttonY;
	private int width;
	private int x;
	private int y;
	private Paint lala;
	private boolean showArrowForFruit;
	private float arrowTime;
	public Gamepanel game;
	private boolean run;
	Bitmap bMapScaled;
	Bitmap pictureGame;
	List<Position> allPiecesofTheCircles;
	private boolean isSoundEnabled;
	private Bitmap skipOrginial;
	private Bitmap skipHighlighted;
	private Bitmap levelLabel;
	private Bitmap fruit;
	private Bitmap kaese;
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
	private Bitmap lost;
	private Bitmap lost2;
	private Bitmap kaeseSmall;
	int index;
	protected SoundPool soundPool;
	protected int soundID;
	protected int soundID2;
	private boolean playsound;
	private int numberOfPlayedSound;

	public void drawNextEvent(Canvas canvas, double procent) {

		float timePerLeade;
		arrowTime = 0;
		showArrowForFruit = false;
		PuzzleCreator.getInstance().myPath.size();
		timePerLeade = maxTime / PuzzleCreator.getInstance().myPath.size();

		if (procent > 0.97) {
			stopAnimationMode();

			prepaeNext();

		} else {
			showStartMouse = false;
			float baseValue = canvas.getHeight() / 280.0f;

			if (bMapScaled == null) {
				bMapScaled = Bitmap.createScaledBitmap(pictureGame,
						canvas.getWidth(), canvas.getHeight(), true);
			}
			canvas.drawBitmap(bMapScaled, 0, 0, null);
			drawAllRectangle(canvas);
			ArrayList<Node> way = PuzzleCreator.getInstance().myPath;

			int number = (int) (procent * (way.size() + 1));

			if (oldNumber == -1 || oldNumber != number) {
				oldNumber = number;
				startXTime = System.currentTimeMillis();
			}
			ArrayList<Position> gamePath = new ArrayList<Position>();

			if (number >= way.size()) {
				number = way.size() - 1;
			}

			for (int i = 0; i <= number; i++) {
				Position pos = new Position();
				pos.setX(way.get(i).getX());
				pos.setY(way.get(i).getY());
				gamePath.add(pos);
			}

			// a path needs at least two positions to be drawn as a line
			if (gamePath.size() == 1) {
				Position pos = new Position();
				pos.setX(way.get(1).getX());
				pos.setY(way.get(1).getY());
				gamePath.add(pos);
			}

			showRect2(canvas, gamePath, Color.RED, true, false);
			gamePath.remove(gamePath.size() - 1);
			showDirections(canvas, -1, -1);

			// Hitting a bomb shows the losing window
			for (int i = 0; i < PuzzleCreator.getInstance().getMyBombs().size(); i++) {
				Position target = PuzzleCreator.getInstance().getMyBombs()
						.get(i);
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						drawLoosingWindow(canvas);
						break;
					}
				}
			}

			// Make fruits disappear
			for (int i = 0; i < PuzzleCreator.getInstance().getMyFruits()
					.size(); i++) {
				Position target = PuzzleCreator.getInstance().getMyFruits()
						.get(i);
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						PuzzleCreator.getInstance().getMyFruits().remove(i);
						i--;
						foundFruits++;
						break;
					}
				}
			}

			// Make cheeses disappear
			for (int i = 0; i < PuzzleCreator.getInstance().getMyYelloStations()
					.size(); i++) {
				Position target = PuzzleCreator.getInstance()
						.getMyYelloStations().get(i);
				float life = 1;
				for (Position look : gamePath) {
					if (look.getX() == target.getX()
							&& look.getY() == target.getY()) {
						// the mouse is eating this cheese, it fades out over time
						life = allCheesesStats.get(i);

						long currentTime = System.currentTimeMillis()
								- startXTime;
						float temp = 1.0f - (currentTime / timePerLeade);
						temp = (float) (1.5 * temp);
						if (temp > 0.9999) {
							playsound = true;
						} else {
							playsound = false;
							numberOfPlayedSound = 0;
						}
						if (temp <= 0.5) {
							PuzzleCreator.getInstance().getMyYelloStations()
									.remove(i);
							allCheesesStats.remove(i);
							i--;
						} else {
							allCheesesStats.set(i, temp);
						}
						break;
					}
				}
				if (playsound && numberOfPlayedSound == 0) {
					playsound = false;
					numberOfPlayedSound = 1;

					final AudioManager audioManager = (AudioManager) getContext()
							.getSystemService(Context.AUDIO_SERVICE);
					final float actualVolume = (float) audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					final float maxVolume = (float) audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					final float volume = actualVolume / maxVolume;
					if (soundID2 != -1 && isSoundEnabled) {
						soundPool.play(soundID2, volume, volume, 1, 0, 1f);
					}

				}
			}

			// Draw the directions on the visited path
			for (Position look : gamePath) {
				if (PuzzleCreator.getInstance().getLabyrinthDirections()
						.get(look.getY()).get(look.getX()) != Direction.NULL) {
					showDirections(canvas, look.getY(), look.getX());
				}
			}
		}
		showCheese(canvas);
		showBombs(canvas);
		showSkipButton(canvas);

	}

	private void showSkipButton(Canvas canvas) {
		int x = calculateXCoordinateOfSkipButton();

		if (showBlue == false) {
			canvas.drawBitmap(skipOrginial, x, buttonY, colorBlack);

		} else {
			canvas.drawBitmap(skipHighlighted, x, buttonY, colorBlack);

		}

	}

	private int calculateXCoordinateOfSkipButton() {
		int x = this.width / 2 - skipOrginial.getWidth() / 2;

		return x;
	}

	public void drawNextLevel(Canvas canvas) {
		int diameterOfCircle = (int) (canvas.getHeight() * 0.55);
		int radius = diameterOfCircle / 2;
		Paint lala = new Paint();
		if (allPiecesofTheCircles.size() == 0) {
			int numberOfCheesePices = (radius / kaeseSmall.getHeight());
			for (int y = 0; y < 4; y++) {
				int xCorrectionFactor = 0;
				int yCorrectionFactor = 0;
				int startXPlusRadius = 0;
				int startYPlusRadius = 0;
				switch (y) {
				case 0:
					startYPlusRadius = canvas.getHeight() / 2 - radius;
					startXPlusRadius = canvas.getWidth() / 2;
					xCorrectionFactor = 1;
					yCorrectionFactor = 1;
					break;
				case 1:
					startYPlusRadius = canvas.getHeight() / 2;
					startXPlusRadius = canvas.getWidth() / 2 + radius;
					xCorrectionFactor = -1;
					yCorrectionFactor = 1;
					break;
				case 2:
					startYPlusRadius = canvas.getHeight() / 2 + radius;
					startXPlusRadius = canvas.getWidth() / 2;
					xCorrectionFactor = -1;
					yCorrectionFactor = -1;
					break;
				case 3:
					startYPlusRadius = canvas.getHeight() / 2;
					startXPlusRadius = canvas.getWidth() / 2 - radius;
					xCorrectionFactor = 1;
					yCorrectionFactor = -1;
					break;
				}

				for (int i = 0; i < numberOfCheesePices; i++) {
					int x = (int) (startXPlusRadius + ((radius / (float) numberOfCheesePices)
							* i * xCorrectionFactor));
					int y2 = startYPlusRadius + kaeseSmall.getHeight() * i
							* yCorrectionFactor;
					Position piece = new Position(x, y2);
					allPiecesofTheCircles.add(piece);
				}
			}
		}

		DBManager manager = new DBManager(this.game);

		DataInterface.points = this.wholePointsForScore;

		if (DataInterface.points > 0 && DataInterface.challangeMode) {
			manager.insertHighscoreByTime(DataInterface.playerName,
					DataInterface.points, DataInterface.playerDifficulty);
			manager.updateLevel(level - 1, 1);
			DataInterface.points = -1;
		}

		final AudioManager audioManager = (AudioManager) getContext()
				.getSystemService(Context.AUDIO_SERVICE);
		final float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		final float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		final float volume = actualVolume / maxVolume;

		if (soundID != -1 && isSoundEnabled && this.numberOfPlayedSound == 0
				&& this.soundPool != null) {
			int streamID = soundPool.play(soundID, volume, volume, 1, 0, 1f);
			if (streamID != 0) {
				this.numberOfPlayedSound = 1;
			}
		}

		if (bMapScaled == null) {
			bMapScaled = Bitmap.createScaledBitmap(pictureGame,
					canvas.getWidth(), canvas.getHeight(), true);
		}
		canvas.drawBitmap(bMapScaled, 0, 0, null);

		for (int i = 0; i < level * 3; i++) {
			int x = (int) (Math.random() * canvas.getWidth());
			int y = (int) (Math.random() * canvas.getWidth());
		}
		float baseFator = (System.currentTimeMillis() - time) / maxTime;

		int sizeOfPieces = (int) (this.allPiecesofTheCircles.size() * baseFator);
		int transparent = (int) (250 * baseFator);
		Paint lala2 = new Paint();
		lala2.setAlpha(transparent);

		Paint circlePaint = new Paint();
		circlePaint.setColor(Color.WHITE);
		circlePaint.setAlpha(40);

		canvas.drawCircle(canvas.getWidth() / 2, canvas.getHeight() / 2, radius
				+ 30, circlePaint);

		// Draw Fruit
		canvas.drawCircle(canvas.getWidth() / 4 - radius / 2 / 2,
				canvas.getHeight() / 2, (float) (radius / 1.6), circlePaint);
		canvas.drawBitmap(fruit, canvas.getWidth() / 4 - radius / 2 / 2
				- fruit.getWidth() / 2, canvas.getHeight() / 2
				- fruit.getHeight() - levelLabel.getHeight() / 2, lala);

		String str = String.valueOf(foundFruits);
		showNumbers(canvas.getWidth() / 4 - radius / 2 / 2 - n1.getWidth() / 2,
				canvas.getHeight() / 2 - n1.getHeight() / 2, canvas, str);

		// draw the points
		canvas.drawCircle(canvas.getWidth() * 0.75f + radius / 2 / 2,
				canvas.getHeight() / 2, (float) (radius / 1.6), circlePaint);
		canvas.drawBitmap(kaese, canvas.getWidth() * 0.75f + radius / 2 / 2
				- fruit.getWidth() / 2, canvas.getHeight() / 2
				- fruit.getHeight() - levelLabel.getHeight() / 2, lala);
		str = String.valueOf(wholePointsForScore); // points here
		showNumbers((int) (canvas.getWidth() * 0.75f + radius / 2 / 2 - n1
				.getWidth() / 2 * str.length()),
				canvas.getHeight() / 2 - n1.getHeight() / 2, canvas, str);

		for (int i = 0; i < sizeOfPieces; i++) {
			canvas.drawBitmap(this.kaeseSmall, allPiecesofTheCircles.get(i)
					.getX(), allPiecesofTheCircles.get(i).getY(), lala);
		}

		canvas.drawBitmap(levelLabel, canvas.getWidth() / 2
				- levelLabel.getWidth() / 2, canvas.getHeight() / 2
				- n1.getHeight() - levelLabel.getHeight() / 2, lala);
		if (level == 1) {
			canvas.drawBitmap(n1,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 2) {
			canvas.drawBitmap(n2,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 3) {
			canvas.drawBitmap(n3,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 4) {
			canvas.drawBitmap(n4,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		if (level == 5) {
			canvas.drawBitmap(n5,canvas.getWidth() / 2 - n1.getWidth() / 2,
					canvas.getHeight() / 2 - n1.getHeight() / 2,lala2);
		}
		PuzzleCreator.getInstance().level = level;
	}

	public void drawLoosingWindow(Canvas canvas) {
		arrowTime = 0;
		showArrowForFruit = false;
		Paint loosingPainting = new Paint();
		loosingPainting.setColor(Color.RED);
		canvas.drawBitmap(pictureGame, 0, 0, null);
		drawAllRectangle(canvas);
		loosingPainting.setTextSize(20);
		loosingPainting.setColor(Color.BLUE);
		loosingPainting.setColor(Color.RED);
		loosingPainting.setTextSize(40);
		Paint lala = new Paint();
		lala.setColor(Color.WHITE);
		lala.setAlpha(200);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), lala);
		canvas.drawBitmap(lost, canvas.getWidth() / 2 - lost.getWidth() / 2,
				canvas.getHeight() / 10, loosingPainting);
		canvas.drawBitmap(lost2, canvas.getWidth() / 2 - lost2.getWidth() / 2,
				canvas.getHeight() / 2 - lost2.getHeight() / 2,
				loosingPainting);
		loosingPainting.setColor(Color.BLUE);
		loosingPainting.setTextSize(25);

		wholePoints += foundFruits;

		wholePointsForScore += foundFruits * 100;

		String str = String.valueOf(wholePointsForScore);
		for (int i = 0; i < str.length(); i++) {
			int x = canvas.getWidth() / 2 - n0.getWidth() * str.length() / 2
					+ n0.getWidth() * i + 10;
			int y = canvas.getHeight() / 2 - n0.getWidth() / 2;
			String str2 = str.substring(i, i + 1);

			int number = Integer.valueOf(str2);
			Paint lala2 = new Paint();
			switch (number) {
			case 0:
				canvas.drawBitmap(n0, x, y, lala2);
				break;
			case 1:
				canvas.drawBitmap(n1, x, y, lala2);
				break;
			case 2:
				canvas.drawBitmap(n2, x, y, lala2);
				break;
			case 3:
				canvas.drawBitmap(n3, x, y, lala2);
				break;
			case 4:
				canvas.drawBitmap(n4, x, y, lala2);
				break;
			case 5:
				canvas.drawBitmap(n5, x, y, lala2);
				break;
			case 6:
				canvas.drawBitmap(n6, x, y, lala2);
				break;
			case 7:
				canvas.drawBitmap(n7, x, y, lala2);
				break;
			case 8:
				canvas.drawBitmap(n8, x, y, lala2);
				break;
			case 9:
				canvas.drawBitmap(n9, x, y, lala2);
				break;
			}

		}

		DataInterface.points = wholePointsForScore;
		DataInterface.playerDifficulty = "EASY";
		_thread.set_run(false);

		DBManager manager = new DBManager(this.game);

		if (DataInterface.points > 0) {
			manager.insertHighscoreByTime(DataInterface.playerName,
					DataInterface.points, DataInterface.playerDifficulty);
			// upload the highscore to the server
			DataInterface.lala = new Thread() {
				public Thread k = this;
				private int point = DataInterface.points;
				public Gamepanel game2 = game;

				@Override
				public void run() {
					DataInterface.first.runOnUiThread(new Runnable() {

						@Override
						public void run() {
							try {
								ConnectionThread = k;

								SoapSerializationEnvelope detrminator = new SoapSerializationEnvelope(
										110);

								SoapObject detrminate = new SoapObject(
										"http://webservice.highscore.example",
										"insertAHighscore");
								PropertyInfo state = new PropertyInfo();

								HighscoreDMO lala = new HighscoreDMO();
								lala.setId(10);

								lala.setClockType();

								lala.setHandyId(DataInterface.playerID);

								lala.setGame("FindTheCheese");
								lala.setPlayerName(DataInterface.playerName);
								lala.setScore(point);

								String crc = CipherService
										.enCrypt(lala
												.getConcanatedString(),
												Key.innerKey);

								lala.setCrc(crc);

								List<HighscoreDMO> listau = new ArrayList<>();
								listau.add(lala);

								String stateBlub = JSonParser
										.parseFromListToString(listau);

								String coded = CipherService.enCrypt(
										stateBlub,  Key.outerKey);
								Logger.getAnonymousLogger().log(
										Level.INFO, "Upload: " + coded);
								state.setName("state");
								state.setValue(coded);
								state.setType(String.class);

								detrminate.addProperty(state);
								detrminator.bodyOut = detrminate;
								// send object
								HttpTransportSE androidHttpTransport = new HttpTransportSE(
										"http://highscore.example:8080/HighscoreService2/services/HighscoreService");
								try {
									androidHttpTransport
											.call("http://webservice.highscore.example/insertAHighscore",
													detrminator);
								} catch (IOException e) {
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									e.printStackTrace();
								}
								if (detrminator.bodyIn != null) {
									System.out
											.println(detrminator.bodyIn
													.getClass());

									if (detrminator.bodyIn instanceof SoapFault) {
										SoapFault fault = (SoapFault) detrminator.bodyIn;
										System.out.println(fault.faultactor);
										System.out.println(fault.faultcode);
										System.out.println(fault.faultstring);
										System.out
												.println(fault.getMessage());
									}
								}

							} catch (Exception e) {
								k.stop();
							}
						}
					});

				}

			};

			DataInterface.lala.start();
			DataInterface.points = -1;

		}

		ArrayList<Highscore> highscore = manager.getAllHighscoreByTime();

		for (int i = 0; i < highscore.size(); i++) {
			if (highscore.get(i).getName().equals(DataInterface.playerName)
					&& highscore.get(i).getScore() == this.points) {
				loosingPainting.setTextSize(14);
				loosingPainting.setColor(Color.WHITE);
				canvas.drawText("Your position is in the highscore: " + (i + 1),
						(canvas.getWidth() / 6),
						(canvas.getHeight() / 2 + 60), loosingPainting);
				break;
			}

		}

	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

}
