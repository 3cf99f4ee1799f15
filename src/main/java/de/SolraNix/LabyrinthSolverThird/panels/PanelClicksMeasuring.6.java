package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.ArrowControl;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Enums.Direction;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Match;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Node;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.setOfNumbers;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import java.util.ArrayList;

/**
 * Game panel for click-limited play. Each onDraw shows one of four screens: the one-time help
 * window, the level-finished screen, the timed path replay or the normal board.
 */
public class PanelClicksMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel {

	private int maxStepCount;
	private ArrowControl moveControlArrow;
	private Option op;
	private long time;
	private int timeToPlay;
	private boolean showBlue;
	Paint colorBlack;
	private long timeBlue;
	private ArrayList<Float> allCheesesStats;
	long showResultTime;
	int currentStepCount;
	Paint m;
	int oldNumber;
	long startXTime;
	private boolean alternate;
	private boolean clickForTime;
	private int foundFruits;
	private boolean showStartMouse;
	private int showTime;
	float maxTime;
	int heightLala;
	int fruitlala;
	boolean drawHelpWindow;
	private int indexToShow;
	private int wholePointsForScore;
	private boolean showLevelFinish;
	private Paint mTextPaint;
	private long startX;
	private boolean startLevel;
	private int TIMETOPLAY;
	private boolean showNoFruitMessage;
	private boolean buttonResolved;
	private boolean finish;
	private long time1;
	private ArrayList<setOfNumbers> myResolvedPositions;
	private int points;
	private int buttonX;
	private int buttonY;
	private int width;
	private int x;
	private int y;
	boolean highlight;
	private boolean noClick;
	private boolean showArrowForFruit;
	private float arrowTime;
	public Gamepanel game;
	private boolean run;
	Bitmap bMapScaled;
	Bitmap pictureGame;
	Bitmap button;
	private boolean isSoundEnabled;
	private boolean showMessages;
	private Bitmap sound;
	private Bitmap click;
	private Bitmap soundMute;
	private Bitmap skipOrginial;
	private Bitmap skipHighlighted;
	private Bitmap geradeHor;
	private Bitmap fruit_small;
	private Bitmap kaese;
	private Bitmap arrow;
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
	private Bitmap slash;
	private Bitmap messageRight;
	Paint message;
	int index;
	protected SoundPool soundPool;
	protected int soundID2;
	private boolean playsound;
	private int numberOfPlayedSound;
	private ArrowControl arrowControl;

	@Override
	public void onDraw(Canvas canvas) { 
		width = canvas.getWidth();
		triggerButtonBlinking();
		if (showNoFruitMessage){
			showNoFruitMessage = false;
			showResultTime = System.currentTimeMillis();  
		}
		// The help window is set up only while fewer than two highscores exist. The flag is
		// cleared either way, so this check runs once.
		if (drawHelpWindow){  
			DBManager db = new DBManager(game);
	    	 
	    	if (db.getAllHighscoreByTime().size() < 2){
	    		time = System.currentTimeMillis();	 
	    	
	    		// Help display time in ms is 130 per path node plus 10. For example, 20 nodes give
	    		// 2610 ms.
	    		maxTime = ((PuzzleCreator.getInstance().myPath.size())*130) + 10;
	    		 
	    		drawHelpWindow = false;
	    		help1 = Bitmap.createScaledBitmap(help1, canvas.getWidth(), canvas.getHeight(), true);
	    		
	    		clickForTime = true; 
	    		indexToShow = 2;
	    	}
	    	drawHelpWindow = false;
	    	
		} else if (showLevelFinish){
			numberOfPlayedSound = 0;
			// The level-finished screen stays up for 6000 ms, measured by
			// checkIfNormalStuffShouldNotBeVisible against time.
			maxTime = 6000; 
			time = System.currentTimeMillis();
			drawNextLevel(canvas); 
			showLevelFinish = false;
			startLevel = false;
			indexToShow = 1;
		} else{ 
			noClick = false;
			// While maxTime has not yet passed since time, indexToShow picks the overlay (0
			// replay, 1 level finish, 2 help) and noClick blocks input.
			if (checkIfNormalStuffShouldNotBeVisible()){
				noClick = true;
				if (indexToShow == 0){
					drawNextEvent(canvas, (System.currentTimeMillis()-time)/maxTime);
				}   
				if (indexToShow == 1){
					drawNextLevel(canvas);
				}
				if (indexToShow == 2){
					drawHelpWindow(canvas);
				}
				arrowControl.setShowArrow(false);
			}else if (startLevel){ 
				time = System.currentTimeMillis();
				 
				maxTime = showTime;
				drawNextEvent(canvas, 0);
				startLevel = false;
				indexToShow = 0; 
			} else{ 

				if (finish){
    				System.out.println("ENDE!!!!!!!!");
    			}else{  
    				
    				if (run == false){ 
    					run = true;  
    					
    					init(canvas);
    				} 
    				long time2 = System.currentTimeMillis();
    				numberOfPlayedSound = 0;
    				// n counts whole seconds since time1. The message alpha falls by 250/6 per
    				// second and reaches 0 at n = 6, for example 125 at n = 3. After that the
    				// message stays hidden because showMessages is never set back here.
    				int n = (int) (time2-time1)/1000;
    				
    				float factor = 250-(250/6f)*n;
        				
    				if (factor < 0){
    					factor= 0;	
    					showMessages = false;
    				}
    				
    				timeToPlay = n;
    				if (op.getSound() == 0){
    					canvas.drawBitmap(pictureGame, 0, 0, m);   
    				}else{
    					canvas.drawColor(Color.argb(255, 228, 194, 170));	
    				}
  
    				// This local Paint hides the field m. The field is reached only as this.m.
    				Paint m = new Paint(); 
    				
    				m.setColor(Color.WHITE);
    				m.setAntiAlias(true); 
    				
    				drawProgression(canvas); 

    				int size = (int) ((canvas.getWidth()*0.75)/PuzzleCreator.getInstance().getNumberHor());
    				int h = (int) (-0.75*(geradeHor.getHeight())) + (int) (0.0355029593812606 * canvas.getHeight()); 
    				  
    				heightLala = h;
    			 	
    				m.setAlpha(200);
    				drawAllRectangle(canvas); 
    				
    				for (setOfNumbers p : myResolvedPositions){
    					showRect(canvas, p.getOneSet(), p.getMyColorAsInt(), false, false);
    				}
    			
    				int percentAge = (int) (((double)points/9)*100);
    					
    				// mTextPaint keeps the Paint made on the first frame. Setting it red also
    				// turns that frame's m red.
    				if (mTextPaint == null){
  			          mTextPaint = m;
  			          mTextPaint.setAntiAlias(true);
  			          // notice that text size is absolute, not relative to density
  			          float density = this.getResources().getDisplayMetrics().density;
  			          mTextPaint.setTextSize(12 * density);
  			          mTextPaint.setColor(Color.RED);
  			        }
  					
  					int distance = (canvas.getHeight()-buttonY)/3;
  					
  					float factor2 =  (float) (canvas.getHeight()/280.0f);
					if (factor2 > 1){
						factor2 = factor2*0.8f;		 
					}
  					
  					float x =  canvas.getWidth() * 0.6666667f;
					
  					fruitlala = buttonY;
  					canvas.drawBitmap(kaese, x, buttonY,  mTextPaint);
  					
  					String number = String.valueOf(wholePointsForScore);
  					
  					showNumberAsImages(canvas, m, number, (int) (x+kaese.getWidth()),  buttonY, null);

  					this.m.setColor(Color.BLACK); 
  					  
  					if (buttonResolved){
  						Match myMatch = new Match();
  						myMatch.setX(buttonX);
  						myMatch.setY(buttonY); 
  						myMatch.setWidth(button.getWidth());
  						myMatch.setHeight(button.getHeight());
  						
  						// mal is the same object as m, so m stays red for the rest of the frame.
  						Paint mal = m;
  						mal.setColor(Color.RED);
  							
  						showRect(canvas, myMatch, mal);
  					} 

  					// "Sorry, no fruit" fades out over the 2000 ms after showNoFruitMessage is
  					// picked up at the top of onDraw.
  					if (System.currentTimeMillis()-showResultTime < 2000){
  						showResultNumber(canvas, System.currentTimeMillis()-showResultTime);
  					}
  					
  					showWrongMessage(canvas);
  					
  					if (highlight){
  						showRect(canvas);
  					} 
  					drawAllMissingRectangles(canvas);
  					showDirections(canvas, -1, -1);
  					if (DataInterface.challangeMode){
  						drawRectangleLong(canvas, ( maxStepCount),  (currentStepCount), true);

  						// In challenge mode the fruit arrow is armed once more than 70% of
  						// TIMETOPLAY seconds have passed and at least one fruit was found. It is
  						// not re-armed while an arrow is pending.
  						if (((float)n/TIMETOPLAY) > 0.70 && (foundFruits > 0) ){
  							if (arrowTime == 0){  
  								showArrowForFruit = true;
  							}
  						} 

  						int moves = (int) (canvas.getWidth() * 0.16666667f - fruit_small.getWidth()*2);

  						canvas.drawBitmap(click, moves, buttonY, m); 

  						int start = (int) (moves + 10 + click.getWidth());

  						String number2 = String.valueOf(currentStepCount);

  						showNumberAsImages(canvas, m, number2, start,  buttonY, String.valueOf(maxStepCount));

  						// Once the step limit is reached, finish stays true. Later frames only
  						// print and no longer draw the board.
  						if (currentStepCount >= maxStepCount){
  							finish = true;    
  							drawLoosingWindow(canvas);
  							return;
  						}
  					}
    				if (finish == false){
    					if (showArrowForFruit){
    						// With arrowTime = n + 3, the arrow is drawn while n <= arrowTime -
    						// 1.5 and arrowTime resets once n reaches it. For example, if it is
    						// armed at n = 10, it is drawn at n = 10 and 11 and cleared at 13.
    						arrowTime = n+3;
    						showArrowForFruit = false;
    					}
    					 
						int messagePositionX = (int)  (canvas.getWidth()*0.333333333333333 - fruit_small.getWidth()*2 - (messageRight.getWidth())*0.2);

						if (showMessages){
							message.setAlpha((int) factor);
							canvas.drawBitmap(messageRight, (int) (canvas.getWidth() - (canvas.getWidth()*0.05 + messageRight.getWidth())), (int) (buttonY - (canvas.getHeight()*0.05 + messageRight.getHeight())), message);  
						}
    					
    					if (arrowTime-1.5 < n || (TIMETOPLAY-n == 0) ){
    					
    					}else{
    						canvas.drawBitmap(arrow, canvas.getWidth()*0.33333334f - fruit_small.getWidth()*2,  buttonY - fruit_small.getHeight() - 20, m);
    					}
    					
    					if (arrowTime <= n){
    						arrowTime = 0;
    					}

    					if (isSoundEnabled){ 
	    					canvas.drawBitmap(sound, (float) (  canvas.getWidth() - (sound.getWidth() + canvas.getWidth()*0.05)), buttonY, m); 							
    					}else{
	    					canvas.drawBitmap(soundMute, (float) (  canvas.getWidth() - (sound.getWidth() + canvas.getWidth()*0.05)), buttonY, m); 
    					}
    					
    					if (!checkIfNormalStuffShouldNotBeVisible()){ 
	    					showArrows(canvas);
	    					showMOveArrows(canvas);
    					}
    				}
    			}
			}
		}
	}

	/**
	 * Draws number as digit bitmaps, each step one n0 width wide, starting 10 px right of x. If
	 * string is not null, it adds a slash and then the second number. Every character must be 0-9,
	 * or Integer.valueOf throws NumberFormatException.
	 */
	private void showNumberAsImages(Canvas canvas, Paint m, String number,
			int x, int buttonY, String string) {
		int distance2 = 0; 
		
		for (int k = 0; k < 2; k++){
			
			String toRead = number;
			if (k == 0){
				toRead = number;	
			}else{
				if (string == null){
					return;
				}	
    			 
				toRead = string;
				int distance = (int) (x  + (number.length())*n0.getWidth()  + 10);
				
				canvas.drawBitmap(slash, distance, buttonY, m);
				// The slash takes one digit slot. For example, with number "12" and digits 20 px
				// wide, the slash is at x + 50 and the second number starts at x + 80.
				distance2 = (int) (10 + (number.length()+1)*(n0.getWidth()));  
			}
			
			for (int i = 0; i < toRead.length(); i++){
				int distance = (int) (distance2+ x  + (n0.getWidth()*i)  + 10);
				String c = toRead.substring(i, i+1);
				int number2 = Integer.valueOf(c);
				
				switch(number2){
				case 0:
					canvas.drawBitmap(n0, distance,buttonY, m);
					break;
					
				case 1:
					canvas.drawBitmap(n1, distance,buttonY, m);
					break; 
					
				case 2:
					canvas.drawBitmap(n2, distance,buttonY, m);
					break;
					
				case 3:
					canvas.drawBitmap(n3, distance,buttonY, m);
					break;	
					
				case 4:
					canvas.drawBitmap(n4, distance,buttonY, m);
					break;
					
				case 5:
					canvas.drawBitmap(n5, distance,buttonY, m);
					break;
					
				case 6:
					canvas.drawBitmap(n6, distance,buttonY, m);
					break;
					
				case 7:
					canvas.drawBitmap(n7, distance,buttonY, m);
					break;
					
				case 8:
					canvas.drawBitmap(n8, distance,buttonY, m);
					break;
					
				case 9:
					canvas.drawBitmap(n9, distance,buttonY, m);
					break;	
				
				} 
			
			}}
	}


	/**
	 * Flips showBlue about every 2200 ms. Resetting timeBlue to 0 makes the next call restart the
	 * timer.
	 */
	private void triggerButtonBlinking() {
		if (timeBlue == 0){
			timeBlue = System.currentTimeMillis();
		}
		if ((System.currentTimeMillis() - timeBlue) > 2200){
			if (showBlue){
				showBlue = false;
			}else{
				showBlue = true;
			}	
			timeBlue = 0;
		}
	}
	private void showMOveArrows(Canvas canvas) {
		if (moveControlArrow != null){
			moveControlArrow.draw(canvas, true);
		}
		
	}
	/**
	 * Both time and maxTime must be set together when an overlay starts, or this window is
	 * measured from the wrong start.
	 */
	private boolean checkIfNormalStuffShouldNotBeVisible() {
		return (  (   System.currentTimeMillis()-time < maxTime));
	}
	private void showResultNumber(Canvas canvas, long currentTime) {

			Paint m = new Paint();
			m.setColor(Color.BLACK);
			m.setAntiAlias(true);
			
			// Alpha drops from 250 to 0 over 2000 ms. For example, it is 125 at 1000 ms.
			int alpha = (int) ((2000-currentTime)/8);
			m.setAlpha(alpha);
			m.setTextSize((float) (canvas.getHeight()/7)); 
			
			int x = (int) (canvas.getWidth()*0.37857145f - 15);
			float y = (float) (0.37396450719889807 * canvas.getHeight());
				
			canvas.drawText("Sorry, no fruit", x, y, m);
		
	}
	  
	public void drawHelpWindow(Canvas canvas){
		
		if (!alternate){
			canvas.drawBitmap(help1, 0, 0, new Paint());
			alternate = true;
		}else{
			alternate = false;

			canvas.drawBitmap(help1, 0, 0, new Paint());
		}
	}
 
	/**
	 * d is the replay progress, elapsed divided by maxTime. Above 0.97 the replay ends and the
	 * next phase is prepared.
	 */
	public void drawNextEvent(Canvas canvas, double d) { 
		arrowTime = 0;
		showArrowForFruit = false;
		int n = PuzzleCreator.getInstance().myPath.size();

		// Milliseconds per path node. For example, 2610 ms over 20 nodes gives 130.5 ms.
		float deltaT = (float)maxTime/PuzzleCreator.getInstance().myPath.size();

		if ((d > 0.97)){ 
			stopAnimationMode(); 
			prepaeNext(); 
		}else{  
			showStartMouse = false;
			 
			float factor =  (float) (canvas.getHeight()/280.0f);
			 
			if (bMapScaled == null){
				bMapScaled = Bitmap.createScaledBitmap(pictureGame, canvas.getWidth(), canvas.getHeight(), true);
			}
			canvas.drawBitmap(bMapScaled, 0, 0, null); 
			
			drawAllRectangle(canvas);
			ArrayList<Node> m = PuzzleCreator.getInstance().myPath;
			// point is the index of the node reached so far. It is capped to the last node below.
			int point = (int) (d*(m.size()+1));
			 
			// startXTime marks arrival at the current node, so the cheese fade below is timed per
			// node.
			if (  oldNumber == -1 || oldNumber != point){
				oldNumber = point;
				startXTime = System.currentTimeMillis();
			} 
			
			ArrayList<Position> p = new ArrayList<Position>();

			if (point >= m.size()){  
				point = m.size()-1;
			}
			for (int i = 0; i <= point; i++){ 
				
				Position pos = new Position();
				pos.setX(m.get(i).getX());
				pos.setY(m.get(i).getY());

				p.add(pos);
			} 

			// With only the first node reached, the second node is added so showRect2 always gets
			// two points. This needs a path of at least two nodes.
			if (p.size() == 1){
				Position pos = new Position();
				pos.setX(m.get(1).getX());
				pos.setY(m.get(1).getY());
				p.add(pos); 
			}

			showRect2(canvas, p, Color.RED, true, false);
			// Dropping the last entry means the bomb, fruit and cheese checks cover only the nodes
			// before the current head.
			p.remove(p.size()-1);
			
			showDirections(canvas, -1, -1); 
			 
			for (int i = 0; i < PuzzleCreator.getInstance().getMyBombs().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyBombs().get(i);
				
				for (Position pos2 : p){
					
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){
						drawLoosingWindow(canvas);
						break;
					} 
				}
			}
			
			for (int i = 0; i < PuzzleCreator.getInstance().getMyFruits().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyFruits().get(i);
				
				for (Position pos2 : p){ 
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){ 
						// Decrementing i after the removal keeps the loop from skipping the next
						// fruit.
						PuzzleCreator.getInstance().getMyFruits().remove(i);
						i--;
						
						foundFruits++;
						break;
					} 
				}
			}
			
			for (int i = 0; i < PuzzleCreator.getInstance().getMyYelloStations().size(); i++){
				Position pos = PuzzleCreator.getInstance().getMyYelloStations().get(i);					

				for (Position pos2 : p){
					if (pos2.getX() == pos.getX() && pos2.getY() == pos.getY()){ 
							float n1 = allCheesesStats.get(i);
							   
							   long now = System.currentTimeMillis();
							   long elapsedTime = now- startXTime;
							   // position starts at 1.5 on arrival at a node and falls linearly.
							   // The sound is flagged while it stays above 1, the first third of
							   // deltaT, and the cheese is removed at 0.5, two thirds of deltaT.
							   // For example, with deltaT 130 ms these points fall at about 43 ms
							   // and 87 ms.
							   float elapsedTimePercent = 1.0f - (elapsedTime/(float) deltaT);
							   float position =  (float) ((1.5)* elapsedTimePercent);
							   
							   if (position > 0.9999){
								   playsound = true;
							   }else{
								   playsound = false;
								   numberOfPlayedSound = 0;
							   }
							   
							   if (position <= 0.50){
								   PuzzleCreator.getInstance().getMyYelloStations().remove(i);
								   // allCheesesStats is index-aligned with the yellow stations, so
								   // both lists must lose the same index.
								   allCheesesStats.remove(i);
								   i--; 
							   }else{
								   allCheesesStats.set(i, position);
							   }
							   
							   break;
					}  
				}

				// numberOfPlayedSound limits the sound to one play until position falls back below
				// 1 and resets it.
				if (playsound && (numberOfPlayedSound == 0)){
					playsound = false;

					numberOfPlayedSound = 1;
					int maxVolume, curVolume;
					AudioManager audioManager = ((AudioManager) getContext()
							.getSystemService(Context.AUDIO_SERVICE));
					curVolume = audioManager
							.getStreamVolume(AudioManager.STREAM_MUSIC);
					maxVolume = audioManager
							.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
					// Playback volume follows the current music-stream volume as a fraction of its
					// maximum.
					float volume = (float) curVolume / maxVolume;
					if (soundID2 != -1) {
						if (isSoundEnabled ) {
							soundPool.play(soundID2, volume, volume, 1, 0, 1.0f);
						}
					}
				}
			}
			  
			for (Position pos2 : p){
				// Directions are indexed as [y][x].
				Direction direction = PuzzleCreator.getInstance().getLabyrinthDirections().get(pos2.getY()).get(pos2.getX());
				if (direction != Direction.NULL){
					showDirections(canvas, pos2.getY(), pos2.getX()); 
				} 
			}
		}     
		showCheese(canvas); 
		showBombs(canvas);  
		showSkipButton(canvas);
	}
	private void showSkipButton(Canvas canvas) {
		 
		int calculateXCoordinateOfSkipButton = calculateXCoordinateOfSkipButton();
		
		if (!showBlue){
			canvas.drawBitmap(skipOrginial, calculateXCoordinateOfSkipButton, buttonY, colorBlack);
		}else{
			canvas.drawBitmap(skipHighlighted, calculateXCoordinateOfSkipButton, buttonY, colorBlack);
		}
	}
	private int calculateXCoordinateOfSkipButton() {
		// Centers the skip button using the canvas width stored by the last onDraw.
		int calculateXPositionOfButton = width/2 - (skipOrginial.getWidth()/2);
		
		return calculateXPositionOfButton;
	}
}
