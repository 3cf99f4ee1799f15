package de.SolraNix.LabyrinthSolverThird.panels;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.SurfaceHolder;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Key;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Position;
import de.SolraNix.LabyrinthSolverSecond.Logic.CipherService;
import de.SolraNix.LabyrinthSolverSecond.Logic.JSonParser;
import de.SolraNix.LabyrinthSolverSecond.Logic.PuzzleCreator;
import de.SolraNix.LabyrinthSolverThird.AbstractPanel;
import de.SolraNix.LabyrinthSolverThird.DBManager;
import de.SolraNix.LabyrinthSolverThird.DataInterface;
import de.SolraNix.LabyrinthSolverThird.Gamepanel;
import de.SolraNix.LabyrinthSolverThird.MyThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.SoapFault;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;
import org.xmlpull.v1.XmlPullParserException;

public class PanelClicksMeasuring extends AbstractPanel implements SurfaceHolder.Callback, IPanel{

	float maxTime;
	private int foundFruits;
	private int rectWidth;
	private long lastUpdate;
	public float lastX;
	int heightLala;
	private int points;
	private int wholePoints;
	private boolean showArrowForFruit;
	private long time;
	private float arrowTime;
	private int level;
	private long startX;
	List<Position> allPiecesofTheCircles;
	private Option options;
	private int wholePointsForScore;
	private int speed;
	public Gamepanel game;
	private boolean run;
	private int x;
	private int y;
	private Paint lala;
	Bitmap bMapScaled;
	/**
	 * This is the game Screen which is shown unscaled
	 */
	Bitmap pictureGame;
	Bitmap button;
	private boolean isSoundEnabled;

	Bitmap kaesehalbweg;
	Bitmap kaeseweg;
	private Bitmap kreuzung;
	private Bitmap geradeHor;
	private Bitmap geradeVer;
	private Bitmap levelLabel;
	private Bitmap fruit;
	private Bitmap kaese;
	private Bitmap bombe;
	private Bitmap bombe2;
	private Bitmap bombe3;
	private Bitmap maus;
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
	private Bitmap lost;
	private Bitmap lost2;
	private Bitmap messageRight;

	private Bitmap kaeseSmall;

	int index;

	protected SoundPool soundPool;
	protected int soundID;
	private int numberOfPlayedSound;

	/**
	 * Draws the next-level screen with the found fruits, the score and the level number.
	 * @param canvas
	 */
	public void drawNextLevel(Canvas canvas){


		// Half of 55% of the canvas height. A height of 800 gives 440, so the radius is 220.
		int radius = ((int)(canvas.getHeight()*0.55))/2;

		Paint current = new Paint();

		// Positions are built only while the list is empty, so later frames reuse them. The four
		// quarters start at top, right, bottom and left of the centre and step toward the next
		// quarter, tracing a diamond.
		if(allPiecesofTheCircles.size() == 0){
			// For example, radius 220 and a piece height of 20 give 11 pieces per quarter, each 20
			// px apart in x. If the piece is taller than radius this is 0, the list stays empty,
			// and this block runs again on the next frame.
			int numberOfCheesePices = radius/kaeseSmall.getHeight();

			for(int y = 0; y < 4; y++){
				int delta = 0;
				int deltaY = 0;
				int baseY = 0;
				int baseX = 0;
				switch(y){
				case 0:
					baseY = canvas.getHeight()/2-radius;
					baseX = canvas.getWidth()/2;
					delta = 1;
					deltaY = 1;
					break;
				case 1:
					baseY = canvas.getHeight()/2;
					baseX = canvas.getWidth()/2+radius;
					delta = -1;
					deltaY = 1;
					break;

				case 2:
					baseY = canvas.getHeight()/2+radius;
					baseX = canvas.getWidth()/2;
					delta = -1;
					deltaY = -1;
					break;
				case 3:
					baseY = canvas.getHeight()/2;
					baseX = canvas.getWidth()/2-radius;
					delta = 1;
					deltaY = -1;
					break;
				}

				for(int i = 0; i < numberOfCheesePices; i++){
					int x = (int)(baseX + i*(((float)radius/numberOfCheesePices)*delta));
					int yC = baseY + kaeseSmall.getHeight()*i*deltaY;
					Position p = new Position(x,yC);
					allPiecesofTheCircles.add(p);
				}


			}

		}

		DBManager dbManager = new DBManager(game);
		DataInterface.points = wholePointsForScore;

		// The highscore and level progress are stored only in challenge mode and only for a
		// positive score. updateLevel receives level-1.
		if(DataInterface.points > 0 && DataInterface.challangeMode){
			dbManager.insertHighscoreByClick(DataInterface.playerName,DataInterface.points,DataInterface.playerDifficulty);
			dbManager.updateLevel(level-1,1);
			DataInterface.points = -1;
		}
		/**
		 * This code block gets the current volume this application has and the maximum the application can use. 
		 */
		Context context = getContext();
		Context cont = getContext();
		//here i get the system-music volume
		AudioManager audioManager = 
				(AudioManager) context.getSystemService(cont.AUDIO_SERVICE);

		//here i get the current volume for the music stream
		float actualVolume = (float) audioManager
				.getStreamVolume(AudioManager.STREAM_MUSIC);
		//here i get the maximum volume for the music stream
		float maxVolume = (float) audioManager
				.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		//here i calculate the volume-range for (float) 0.0 - 1.0
		float volume = actualVolume / maxVolume;

		// numberOfPlayedSound becomes 1 only when play returns a nonzero stream ID. A play that
		// returns 0 is tried again on the next frame.
		if (soundID != -1 && isSoundEnabled && (numberOfPlayedSound == 0) && soundPool != null) {//If sound is enabled
			if(soundPool.play(soundID,volume,volume,1,0,1.0f) != 0){//start sound
				numberOfPlayedSound = 1;

			}

		}


		if(bMapScaled == null){
			//Scale the game picture to the canvas once and reuse it
			bMapScaled = Bitmap.createScaledBitmap(pictureGame, canvas.getWidth(), canvas.getHeight(), true);
		}
		//Draw the scaled background
		canvas.drawBitmap(bMapScaled, 0, 0, null);

		for(int i = 0; i < level*3;i++){
			int x = (int)(Math.random()*canvas.getWidth());
			int y = (int)(Math.random()*canvas.getWidth());

		}


		// pr is the share of maxTime that has passed since time. For example, with maxTime 2000
		// and 500 ms gone, pr is 0.25.
		float pr = ((float)(System.currentTimeMillis()-time))/maxTime;


		// The pieces of the circle appear in list order as pr grows. With 40 stored positions and
		// pr 0.25, the first 10 are drawn.
		int amountOfCirclesCheesePices = (int)(allPiecesofTheCircles.size()*pr);

		// The level digit fades in with the pieces: pr 0.5 gives alpha 125, and pr 1 gives 250.
		int alpha = (int)(250*pr);
		Paint k = new Paint();
		k.setAlpha(alpha);

		Paint k2 = new Paint();
		k2.setColor(Color.WHITE);
		k2.setAlpha(40);
		canvas.drawCircle((int)((canvas.getWidth()/2)), (canvas.getHeight()/2), radius+30, k2);

		canvas.drawCircle((canvas.getWidth()/4)-(radius/2)/2, canvas.getHeight()/2, (float)(radius/1.6), k2);
		// The fruit circle is centred at a quarter of the width, less radius/4. The cheese circle
		// mirrors it at three quarters, plus radius/4.
		canvas.drawBitmap(fruit, (canvas.getWidth()/4)-(radius/2)/2-fruit.getWidth()/2, canvas.getHeight()/2-fruit.getHeight()-levelLabel.getHeight()/2, current);
		String str = String.valueOf(foundFruits);
		showNumbers((canvas.getWidth()/4)-(radius/2)/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), canvas, str);
		canvas.drawCircle((canvas.getWidth())*0.75f+(radius/2)/2, canvas.getHeight()/2,(float)(radius/1.6), k2);
		canvas.drawBitmap(kaese, (canvas.getWidth())*0.75f+(radius/2)/2-fruit.getWidth()/2, canvas.getHeight()/2-fruit.getHeight()-levelLabel.getHeight()/2, current);
		str = String.valueOf(wholePointsForScore);
		// This centres the score by moving left half a digit width per digit. With 30 px digits,
		// "1500" moves 60 px.
		showNumbers((int)((canvas.getWidth()*0.75f)+(radius/2)/2-(n1.getWidth()/2*str.length())), canvas.getHeight()/2-(n1.getHeight()/2), canvas, str);
		
		for(int i = 0; i < amountOfCirclesCheesePices; i++){
			canvas.drawBitmap(kaeseSmall, allPiecesofTheCircles.get(i).getX(), allPiecesofTheCircles.get(i).getY(), current);
		}
		canvas.drawBitmap(levelLabel, canvas.getWidth()/2-levelLabel.getWidth()/2, canvas.getHeight()/2-n1.getHeight()-levelLabel.getHeight()/2, current);

		//DRAW_LEVEL_IN_LEVEL_CIRCLE:START
		if(level == 1){
			canvas.drawBitmap(n1, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}

		if(level == 2){
			canvas.drawBitmap(n2, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}

		if(level == 3){
			canvas.drawBitmap(n3, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}
		if(level == 4){
			canvas.drawBitmap(n4, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}
		if(level == 5){
			canvas.drawBitmap(n5, canvas.getWidth()/2-(n1.getWidth()/2), canvas.getHeight()/2-(n1.getHeight()/2), k);    
		}//DRAW_LEVEL_IN_LEVEL_CIRCLE:END

		PuzzleCreator.getInstance().level = level;
	}

	/**
	 * Here everything is drawn needed for a loosing window. 
	 *@param canvas
	 **/
	public void drawLoosingWindow(Canvas canvas){
		arrowTime = 0.0f;
		showArrowForFruit = false;
		Paint m = new Paint();
		m.setColor(Color.RED);

		canvas.drawBitmap(pictureGame, 0, 0, null);

		drawAllRectangle(canvas);
		m.setTextSize(20);
		m.setColor(Color.BLUE);
		m.setColor(Color.RED);

		m.setTextSize(40);
		Paint m2 = new Paint();
		m2.setColor(Color.WHITE);
		m2.setAlpha(200);
		canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), m2);
		canvas.drawBitmap(lost, canvas.getWidth()/2-(lost.getWidth()/2), canvas.getHeight()/10, m);
		canvas.drawBitmap(lost2, canvas.getWidth()/2-(lost2.getWidth()/2), canvas.getHeight()/2-(lost2.getHeight()/2), m);

		m.setColor(Color.BLUE);
		m.setTextSize(25);
		wholePoints += foundFruits;
		// Each found fruit adds 100 to the score, so 3 fruits add 300.
		wholePointsForScore += (foundFruits*100);

		String str = String.valueOf(wholePointsForScore);
		for(int i = 0; i < str.length(); i++){
			// Digits are centred as a group and shifted 10 px right. With 30 px digits, "300"
			// starts 45 px left of centre plus 10.
			int x = (canvas.getWidth()/2)-(n0.getWidth()*str.length()/2)+(n0.getWidth()*i)+10;
			int y = canvas.getHeight()/2-n0.getWidth()/2;
			String str2 = str.substring(i,i+1);
			int index = Integer.valueOf(str2);
			switch(index){
			case 1:
				canvas.drawBitmap(n1, x, y, new Paint());
				break;
			case 2:
				canvas.drawBitmap(n2, x, y, new Paint());
				break;
			case 3:
				canvas.drawBitmap(n3, x, y, new Paint());
				break;
			case 4:
				canvas.drawBitmap(n4, x, y, new Paint());
				break;
			case 5:
				canvas.drawBitmap(n5, x, y, new Paint());
				break;
			case 6:
				canvas.drawBitmap(n6, x, y, new Paint());
				break;
			case 7:
				canvas.drawBitmap(n7, x, y, new Paint());
				break;
			case 8:
				canvas.drawBitmap(n8, x, y, new Paint());
				break;
			case 9:
				canvas.drawBitmap(n9, x, y, new Paint());
				break;
			case 0:
				canvas.drawBitmap(n0, x, y, new Paint());
				break;
			}

		}

		DataInterface.points = wholePointsForScore;
		DataInterface.playerDifficulty = "EASY";
		// The drawing thread is told to stop, so this screen stays as the last frame.
		_thread.set_run(false);
		


		DBManager dbManager = new DBManager(game);
		if(DataInterface.points > 0){

			dbManager.insertHighscoreByTime(DataInterface.playerName,DataInterface.points,DataInterface.playerDifficulty);
			


			// point is captured when the thread object is created, before DataInterface.points is
			// reset to -1 below. The upload itself is posted to the UI thread through
			// runOnUiThread.
			DataInterface.lala = new Thread(){
				private int point = DataInterface.points;
				public Gamepanel game2 = game;
				public Thread k = this;

				@Override
				public void run(){

					DataInterface.first.runOnUiThread(new Runnable(){

						@Override
						public void run() {
							try{
								ConnectionThread = k;//adding the upload thread
								SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
								SoapObject request = new SoapObject("http://webservice.example", "insertAHighscore");
								PropertyInfo handy = new PropertyInfo();
								
								HighscoreDMO dmo = new HighscoreDMO();
								dmo.setId(10);
								dmo.setCountType();
								dmo.setHandyId(DataInterface.playerID);
				
								dmo.setGame("FindTheCheese");
					
								dmo.setPlayerName(DataInterface.playerName);
				
								dmo.setScore(point);
								
								// The crc is set on the record before the list is serialized, so
								// it travels inside the JSON. The whole JSON is then encrypted
								// again with the outer key.
								String crc = CipherService.enCrypt(dmo.getConcanatedString(), Key.innerKey);
								dmo.setCrc(crc);
								List<HighscoreDMO> list = new ArrayList<HighscoreDMO>();
								list.add(dmo);
								String state = JSonParser.parseFromListToString(list);
								state = CipherService.enCrypt(state, Key.outerKey);
							   
								Logger.getAnonymousLogger().log(Level.INFO, "Upload: "+state);
								handy.setName("state");
								handy.setValue(state);
							   
								
								handy.setType(String.class);
							  
							   
								request.addProperty(handy);
								envelope.bodyOut = request;
							   
								HttpTransportSE androidHttpTransport = new HttpTransportSE("http://highscores.example:8080/HighscoreService2/services/HighscoreService");
								 
								try {
									androidHttpTransport.call("http://webservice.example/insertAHighscore", envelope);
								   
								} catch (IOException e) {
									e.printStackTrace();
								} catch (XmlPullParserException e) {
									
									e.printStackTrace();
								}
								
								// bodyIn stays unset when the call above threw. A SoapFault is
								// only printed and not sent again.
								if(envelope.bodyIn != null) {
									System.out.println(String.valueOf(envelope.bodyIn.getClass()));
									if(envelope.bodyIn instanceof SoapFault) {
										SoapFault t = (SoapFault) envelope.bodyIn;
										System.out.println(t.faultactor);
										System.out.println(t.faultcode);
										System.out.println(t.faultstring);
										System.out.println(t.getMessage());                             
									}
								}
							}
							catch(Exception f){
								k.stop();
							}

						}
						
					});

				}
			};
			
			
			DataInterface.lala.start();
			DataInterface.points = -1;

		}
		ArrayList<Highscore> all = dbManager.getAllHighscoreByTime();
		for(int i = 0; i < all.size();i++){
			// This takes the first entry for this player whose score equals points. The shown rank
			// counts from 1.
			if(all.get(i).getName().equals(DataInterface.playerName) && all.get(i).getScore() == points){

				m.setTextSize(14);
				m.setColor(Color.WHITE);
				canvas.drawText("Your position is in the highscore: "+(i+1),canvas.getWidth()/6, (canvas.getHeight()/2)+60, m);
				break;
				
			}
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		_thread.setRunning(true);
		_thread.setAll(holder,this);
		// Starting a thread that was already started throws. In that case the old thread is
		// stopped and joined, then replaced by a new MyThread that runs at the same speed.
		try{
			_thread.start();
		}
		catch(Exception h){
			_thread.setRunning(false);
			boolean retry = true;
			// join is repeated until it returns without interruption, so the old thread has ended
			// before the new one starts.
			while (retry) {
				try {
					_thread.join();
					retry = false;
				} catch (InterruptedException e) {
					// we will try it again and again...
				}
			}
			_thread = new MyThread(holder,this);
			_thread.setRunning(true);
			_thread.setWait(speed);
			_thread.start();
		}

	}


	public Object onRetainNonConfigurationInstance () {
		return _thread;
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// This blocks until the drawing thread has ended, so it no longer uses the holder after
		// this method returns.
		_thread.setRunning(false);
		boolean retry = true;
		while (retry) {
			try {
				_thread.join();
				retry = false;
			} catch (InterruptedException e) {
				// we will try it again and again...
			}
		}

	}

	public void onSensorChanged(SensorEvent event){

		// Sensor events are ignored unless shaking control is enabled in the options.
		if(options == null || !options.isControlByShaking()){
			return;
		}

		Sensor mySensor = event.sensor;

		if (mySensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			float x = event.values[0];
			float y = event.values[1];
			float z = event.values[2];


			long curTime = System.currentTimeMillis();
			// only allow one update every 10ms.
			if ((curTime - lastUpdate) >= 10) {
				synchronized (_thread.getSurfaceHolder()) {
					lastX = x;
					lastUpdate = curTime;
				}
			}

		}

	}

	public void drawAMouse(int x,int y,int dimension2,Canvas canvas,boolean trans){

		Paint m2 = new Paint();

		m2.setColor(Color.BLACK);
		m2.setColor(Color.GRAY);
		m2.setAntiAlias(true);

		// A transparent mouse is drawn at alpha 90.
		if(trans){
			m2.setAlpha(90);	
		}


		// The net left edge is startX + rectWidth*(x + 0.75) - maus width/2. The net top is
		// heightLala + rectWidth*(y + 1.25) - maus width/2. For example, rectWidth 40, x 2, startX
		// 10 and a 40 px mouse give 100.
		float xStart = startX + (rectWidth * x)+0.25f*rectWidth;
		float yStart = (rectWidth * y) + heightLala + 0.75f*rectWidth;
		xStart = xStart - maus.getWidth()/2;
		yStart = yStart - maus.getWidth()/2;

		//calculate the position where the image should be drawn
		
		int startXKreis = (int)(rectWidth/2 + xStart); 
		int endYKreis = (int)(rectWidth/2 + yStart);

		//I have a pic that looks like a mouse. This image displays the mouse
		canvas.drawBitmap(maus, startXKreis,endYKreis , m2);

	}
	
	@Override
	public void unbind(){
		// The draw methods dereference these bitmaps, so this belongs after drawing has stopped.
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
		messageRight = null;
	}

	private void showNumbers(int xStart, int y, Canvas canvas,String str){
		for(int i = 0; i < str.length(); i++){
			// Digits sit one pixel apart: with 30 px digits, the third starts at xStart + 62.
			int x = xStart + (n1.getWidth()*i)+(i*1);

			String str2 = str.substring(i,i+1);
			// str must hold only digits, because Integer.valueOf throws NumberFormatException on a
			// sign.
			int index = Integer.valueOf(str2);
			switch(index){

			case 1:


				canvas.drawBitmap(n1, x, y, new Paint());
				break;
			case 2:


				canvas.drawBitmap(n2, x, y, new Paint());
				break;
			case 3:


				canvas.drawBitmap(n3, x, y, new Paint());
				break;
			case 4:


				canvas.drawBitmap(n4, x, y, new Paint());
				break;
			case 5:


				canvas.drawBitmap(n5, x, y, new Paint());
				break;
			case 6:


				canvas.drawBitmap(n6, x, y, new Paint());
				break;
			case 7:


				canvas.drawBitmap(n7, x, y, new Paint());
				break;
			case 8:


				canvas.drawBitmap(n8, x, y, new Paint());
				break;
			case 9:


				canvas.drawBitmap(n9, x, y, new Paint());
				break;
			case 0:


				canvas.drawBitmap(n0, x, y, new Paint());
				break;
			}
		}

	}
	
	@Override
	public void setGamePanel(Gamepanel game) {
		this.game = game;
	}

}
