package de.SolraNix.LabyrinthSolverThird;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import de.SolraNix.LabyrinthSolverSecond.DataStructures.Highscore;
import de.SolraNix.LabyrinthSolverSecond.DataStructures.Option;

import java.util.ArrayList;

/**
 * Every public method opens the database, works on it and closes it again, so no connection is
 * held between calls. myDB is reassigned on each call.
 */
public class DBManager {

	private String MY_DB_NAME = "MatchDicer";
	private String MY_DB_TABLE = "Highscore";
	private String MY_DB_TABLE_CLICK = "HighscoreClick";
	private String MY_DB_OPTIONS = "Option";
	private String MY_DB_LEVEL = "Levels";
	private Activity executedActivits = null;
	private SQLiteDatabase myDB = null;

	/**
	 * Constructor which takes the executed Activity. A Activity is needed for
	 * sqlite initial.
	 * 
	 * @param ee
	 *            The executed Activity.
	 */
	public DBManager(Activity ee) {
		executedActivits = ee;
		// The tables and default rows are created here, so every later method can assume that all
		// four tables exist.
		onCreateDBAndDBTabled();
	}

	/**
	 * Update the reachable level. The value is the reached level a the data
	 * base. If higher and value changes the reachable level will be updated.
	 * 
	 * @param level the level which will be updated.
	 * @param value the value another value may be higher than others
	 */
	public void updateLevel(int level, int value) {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		myDB.execSQL("UPDATE " + MY_DB_LEVEL + " SET reached = '" + value + "'  WHERE level = "
				+ level + ";");
		myDB.close();
	}

	/**
	 * Get the max reached level. The Method will return the highest level
	 * which is reached.
	 * 
	 * @return the highest reached level, or 0 if none is reached.
	 */
	public int getTheMaxReachedLevel() {
		// Only rows with reached exactly 1 count. If none do, the result is 0. Example: levels 1
		// and 3 reached gives 3.
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		ArrayList<Highscore> result = new ArrayList<Highscore>();
		Cursor c = myDB.rawQuery("SELECT _id, level, reached FROM " + MY_DB_LEVEL
				+ " ORDER BY  level ASC;", null);
		int le = 0;
		int reach = 0;
		int max = 0;
		for (int i = 0; i < c.getCount(); i++) {
			c.moveToNext();
			le = c.getInt(c.getColumnIndex("level"));
			reach = c.getInt(c.getColumnIndex("reached"));
			if (reach == 1) {
				if (max < le) {
					max = le;
				}
			}
		}

		c.close();
		if (myDB != null) {
			myDB.close();
		}

		return max;
	}

	/**
	 * Private method which creates the highscore, option and level tables if
	 * they not exist and fills them with default entries if they are empty.
	 */
	private void onCreateDBAndDBTabled() {
		// The finally block closes the handle even when a statement throws.
		try {
			// DB  create
			myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
			myDB.execSQL("CREATE TABLE IF NOT EXISTS " + MY_DB_TABLE
					+ " (_id integer primary key autoincrement, name varchar(100), difficulty varchar(100),  score integer );");

			myDB.execSQL("CREATE TABLE IF NOT EXISTS " + MY_DB_TABLE_CLICK
					+ " (_id integer primary key autoincrement, name varchar(100), difficulty varchar(100),  score integer );");

			myDB.execSQL("CREATE TABLE IF NOT EXISTS " + MY_DB_OPTIONS
					+ " (_id integer primary key autoincrement, sound integer,   diff integer, control integer );");

			myDB.execSQL("CREATE TABLE IF NOT EXISTS " + MY_DB_LEVEL
					+ " (_id integer primary key autoincrement, level integer,   reached integer );");

			// Level rows are seeded only when the table is empty: levels 1 to 5, each with reached
			// 0. A fresh database therefore reports 0 as the highest reached level.
			Cursor l = myDB.rawQuery("SELECT _id, level, reached FROM " + MY_DB_LEVEL + ";", null);
			if (l.getCount() == 0) {
				for (int i = 0; i < 5; i++) {
					myDB.execSQL("INSERT INTO " + MY_DB_LEVEL
							+ "  (level,reached) VALUES ('" + String.valueOf(i + 1) + "','"
							+ String.valueOf(0) + "');");

				}
			}
			l.close();

			Cursor c = myDB.rawQuery("SELECT _id, name, score FROM " + MY_DB_TABLE + ";", null);

			// A fresh database gets one "Player" row with score 1 in both highscore tables.
			if (c.getCount() == 0) {
				String name = "Player";
				String score = "1";
				String difficulty = "easy";
				myDB.execSQL("INSERT INTO " + MY_DB_TABLE
						+ "  (name,score,difficulty) VALUES ('" + name + "','" + score + "','"
						+ difficulty + "');");

				myDB.execSQL("INSERT INTO " + MY_DB_TABLE_CLICK
						+ "  (name,score,difficulty) VALUES ('" + name + "','" + score + "','"
						+ difficulty + "');");

			}
			c.close();

			c = myDB.rawQuery("SELECT _id, sound, diff FROM " + MY_DB_OPTIONS + ";", null);
			// One option row with all zeros is seeded; getOptions returns the first row and relies
			// on it existing.
			if (c.getCount() == 0) {
				myDB.execSQL("INSERT INTO " + MY_DB_OPTIONS
						+ "  (sound,diff,control) VALUES ('0','0','0');");
			}
			c.close();

		}

		finally {
			myDB.close();
		}
	}

	/**
	 * This method insert high scores. We start with en new game list and can
	 * add added up to 10 entries. If the 10 entries exist we will replace the
	 * lower hight score.
	 * 
	 * @param name
	 *            The name which should be inserted.
	 * @param score
	 *            The score which should be inserted.
	 */
	public void insertHighscoreByTime(String name, int score, String typ) {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		Cursor c = myDB.rawQuery("SELECT _id, name, score FROM " + MY_DB_TABLE + ";", null);
		// Below 10 rows the entry is always inserted. From 10 rows on, an existing row is
		// overwritten instead, so this path never grows the table past 10.
		if (c.getCount() < 10) {
			myDB.execSQL("INSERT INTO " + MY_DB_TABLE + "  (name,score,difficulty) VALUES (?,?,?);",
					new Object[] { name, score, typ });
		} else {
			// close , because we have more then 1 resource data base instances
			// on the same data base
			myDB.close();
			// now we read

			ArrayList<Highscore> highscores = getAllHighscoreByTime();

			myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);

			// The list is sorted by score, highest first. The _id of the chosen entry selects the
			// row to overwrite.
			int index = findMinimum(score, highscores);
			if (index > -1) {
				myDB.execSQL("UPDATE " + MY_DB_TABLE + " SET name = ? , score = ?, difficulty = ?  WHERE _id = "
						+ highscores.get(index).getId() + ";", new Object[] { name, score, typ });
			}
		}
		c.close();
		if (myDB != null) {
			myDB.close();
		}
	}

	/**
	 * This method insert high scores. We start with en new game list and can
	 * add added up to 10 entries. If the 10 entries exist we will replace the
	 * lower hight score.
	 * 
	 * @param name
	 *            The name which should be inserted.
	 * @param score
	 *            The score which should be inserted.
	 */
	public void insertHighscoreByClick(String name, int score, String typ) {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		Cursor c = myDB.rawQuery("SELECT _id, name, score FROM " + MY_DB_TABLE_CLICK + ";", null);
		if (c.getCount() < 10) {
			myDB.execSQL("INSERT INTO " + MY_DB_TABLE_CLICK
					+ "  (name,score,difficulty) VALUES (?,?,?);", new Object[] { name, score, typ });
		} else {
			// close , because we have more then 1 resource data base instances
			// on the same data base
			myDB.close();
			// now we read

			ArrayList<Highscore> highscores = getAllHighscoreByClick();

			myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);

			int index = findMinimum(score, highscores);
			if (index > -1) {
				myDB.execSQL("UPDATE " + MY_DB_TABLE_CLICK + " SET name = ? , score = ?, difficulty = ?  WHERE _id = "
						+ highscores.get(index).getId() + ";", new Object[] { name, score, typ });
			}
		}
		c.close();
		if (myDB != null) {
			myDB.close();
		}
	}

	/**
	 * Private method for finding the index of the record to replace.
	 * 
	 * @param newValue
	 *            The new value.
	 * @param highscores
	 *            Current highscores list.
	 * @return int index if index or -1 if there is a higher Highscore.
	 */
	private int findMinimum(int newValue, ArrayList<Highscore> highscores) {
		int index = -1;
		// Scanning forwards and overwriting index leaves the largest index whose score is below
		// newValue, the lowest score, or -1 if there is none. Example: scores 9, 5, 3 and newValue
		// 6 give index 2.
		for (int i = 0; i < highscores.size(); i++) {
			if (highscores.get(i).getScore() < newValue) {
				index = i;
			}
		}
		return index;
	}

	/**
	 * This Method stores the given options and replaces the existing ones.
	 * 
	 * @param op
	 *            The options to store.
	 */
	public void insertOption(Option op) {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		Cursor c = myDB.rawQuery("SELECT _id, sound, diff FROM " + MY_DB_OPTIONS + ";", null);
		// All option rows are deleted before the insert, so the table holds exactly one row
		// afterwards.
		if (c.getCount() > 0) {
			myDB.execSQL("DELETE FROM " + MY_DB_OPTIONS + ";");
		}
		c.close();
		myDB.execSQL("INSERT INTO " + MY_DB_OPTIONS
				+ "  (sound,control,diff) VALUES ('" + op.getSound() + "', '" + op.getControl()
				+ "','" + op.getDifficulty() + "');");
		myDB.close();
	}

	/**
	 * This Method read and return all options
	 * 
	 * @return Option
	 */
	public Option getOptions() {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		ArrayList<Option> result = new ArrayList<Option>();
		Cursor c = myDB.rawQuery("SELECT _id,  sound, diff,control FROM " + MY_DB_OPTIONS + ";",
				null);
		Option zwi = null;
		for (int i = 0; i < c.getCount(); i++) {
			zwi = new Option();
			c.moveToNext();
			zwi.setDifficulty(c.getInt(c.getColumnIndex("diff")));
			zwi.setSound(c.getInt(c.getColumnIndex("sound")));
			zwi.setControl(c.getInt(c.getColumnIndex("control")));
			result.add(zwi);
		}
		c.close();
		myDB.close();
		return result.get(0);
	}

	/**
	 * Returns the time highscores, highest score first. The helper closes both the cursor and the
	 * database.
	 */
	public ArrayList<Highscore> getAllHighscoreByTime() {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		ArrayList<Highscore> result = new ArrayList<Highscore>();
		Cursor c = myDB.rawQuery("SELECT _id, name, difficulty, score FROM " + MY_DB_TABLE
				+ " ORDER BY  score DESC;", null);
		createHighscoreDmos(result, c);
		return result;
	}

	/**
	 * Returns the click highscores, highest score first. The helper closes both the cursor and the
	 * database.
	 */
	public ArrayList<Highscore> getAllHighscoreByClick() {
		myDB = executedActivits.openOrCreateDatabase(MY_DB_NAME, SQLiteDatabase.CREATE_IF_NECESSARY, null);
		ArrayList<Highscore> result = new ArrayList<Highscore>();
		Cursor c = myDB.rawQuery("SELECT _id, name, difficulty, score FROM " + MY_DB_TABLE_CLICK
				+ " ORDER BY  score DESC;", null);
		createHighscoreDmos(result, c);
		return result;
	}

	/**
	 * Copies the cursor rows in query order into result, then closes the cursor and myDB. Callers
	 * must reopen myDB before using it again.
	 */
	private void createHighscoreDmos(ArrayList<Highscore> result, Cursor c) {
		Highscore zwi;
		System.out.println("AnzahlZeilen: " + c.getCount());
		for (int i = 0; i < c.getCount(); i++) {
			zwi = new Highscore();
			c.moveToNext();
			zwi.setName(c.getString(c.getColumnIndex("name")));
			zwi.setScore(c.getInt(c.getColumnIndex("score")));
			zwi.setDifficulty(c.getString(c.getColumnIndex("difficulty")));
			zwi.setId(c.getInt(c.getColumnIndex("_id")));
			result.add(zwi);
		}
		c.close();
		myDB.close();
	}

}
