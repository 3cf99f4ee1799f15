/*
 * Converts between JSON text of the form {"highscores":[{...}, ...]} and a list of HighscoreDMO,
 * using json-simple. Both directions use the same key constants, so parseFromStringToList can read
 * back what parseFromListToString writes, as main shows. Errors are logged, never thrown: parsing
 * keeps whatever entries it finished, and writing returns an empty string.
 */
package de.SolraNix.LabyrinthSolverSecond.Logic;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.HighscoreDMO;

import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

public class JSonParser {
	
	private static final String NAMEOFHIGHSCORELIST = "highscores";
	private static final String ID = "id";
	private static final String TYPE = "type";
	private static final String SUM = "sum";
	private static final String GAME = "game";
	private static final String HANDYID = "handyid";
	private static final String SCOREOFPLAYER = "score";
	private static final String NAMEOFPLAYER = "playername";
	/**
	 * interpretes the jsonMessage and creates a list of highscores
	 * @param jsonMessagFrom the json message
	 * @return list of highscores
	 */
	public static List<HighscoreDMO> parseFromStringToList(String jsonMessagFrom){
		List<HighscoreDMO> result;
		
		// Anything under 6 characters, such as null or "{}", yields the immutable empty list, so
		// callers must not add to it.
		if(jsonMessagFrom == null || jsonMessagFrom.length() < 6){
			result = Collections.emptyList();
		}else{
		
		result = new ArrayList<HighscoreDMO>() ;
		try
		{
			JSONParser jsonParser = new JSONParser();
			JSONObject jsonRootObj = (JSONObject) jsonParser.parse(jsonMessagFrom);
			// A missing highscores key gives null here; the size call then throws, and the catch
			// turns that into an empty result.
			JSONArray jsonHighscoresArray = (JSONArray) jsonRootObj.get(NAMEOFHIGHSCORELIST);
			
				for (int i  = 0; i < jsonHighscoresArray.size(); i ++) {
					JSONObject jsonReader = (JSONObject) jsonHighscoresArray.get(i);
					
				
					String playerName = (String) jsonReader.get(NAMEOFPLAYER);
					// json-simple parses whole numbers as Long. A missing score fails on unboxing
					// and a decimal one fails on the cast; either ends the loop, and earlier
					// entries are kept.
					long score = (Long) jsonReader.get(SCOREOFPLAYER);
					String handyID = (String) jsonReader.get(HANDYID);
					String game = (String) jsonReader.get(GAME);
					String crc = (String) jsonReader.get(SUM);
					String type = (String) jsonReader.get(TYPE);
					long pId = (Long) jsonReader.get(ID);
					
					HighscoreDMO highscore = new HighscoreDMO();
					highscore.setPlayerName(playerName);
					// The int cast keeps the low 32 bits, so 4294967297 becomes 1.
					highscore.setScore((int)score);
					highscore.setHandyId(handyID);
					highscore.setGame(game);
					highscore.setCrc(crc);
					highscore.setType(type);
					highscore.setId((int)pId);
					
					result.add(highscore);
				}
		}
		catch(Exception pe)
		{
			Logger.getAnonymousLogger().log(Level.SEVERE, pe.getLocalizedMessage());
		}
		}
		return result;
	}
	
	/**
	 * puts the associated elements from list of highscores into json message
	 * @param listOfHighscore highscore list
	 * @return json message
	 */
	public static String parseFromListToString(List<HighscoreDMO> listOfHighscore){
		// Stays empty if anything throws, for example on a null list.
		String jSon = "";
		try {
		    JSONArray jsonArray = new JSONArray();
		    for (HighscoreDMO elem : listOfHighscore) {
		    	JSONObject jsonObjArray = new JSONObject();
		    	
		    	jsonObjArray.put(NAMEOFPLAYER, elem.getPlayerName());
		    	jsonObjArray.put(SCOREOFPLAYER,elem.getScore());
		    	jsonObjArray.put(GAME,elem.getGame());
		    	jsonObjArray.put(HANDYID,elem.getHandyId());
		    	jsonObjArray.put(SUM,elem.getCrc());
		    	jsonObjArray.put(TYPE,elem.getType());
		    	jsonObjArray.put(ID,elem.getId());
		        jsonArray.add(jsonObjArray);
		    }

		    JSONObject messageJson = new JSONObject();
		    messageJson.put(NAMEOFHIGHSCORELIST, jsonArray);
		    StringWriter out = new StringWriter();
		    // JSONObject is a HashMap, so key order in the text follows hashing, not put order; an
		    // empty list yields {"highscores":[]}.
		    messageJson.writeJSONString(out);

		    jSon = out.toString();
		} catch (Exception se) {
			Logger.getAnonymousLogger().log(Level.SEVERE, se.getLocalizedMessage());
		}
		
		return jSon;
	}
	
	public static void main(String[] argv){
		HighscoreDMO test = new HighscoreDMO();
		test.setGame("Find");
		test.setHandyId("Nokia");
		test.setId(1);
		test.setPlayerName("lala");
		test.setScore(1000);
		
		List<HighscoreDMO> list = new ArrayList<HighscoreDMO>();
		list.add(test);
		// The same object is added twice, so the output holds two identical entries.
		list.add(test);
		String json = parseFromListToString(list);
		System.out.println(json);
		System.out.println(parseFromStringToList(json));
	}
}
