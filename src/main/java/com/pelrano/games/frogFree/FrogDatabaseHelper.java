/*
 * Stores the game's data in an SQLite database: player profiles, level groups, levels, per-profile
 * level scores and named text settings. On first creation the tables are built and seeded with
 * defaults. Each public load or update method opens its own connection and closes it before
 * returning, so no connection stays open between calls. Scores are read back as a 5x9 grid indexed
 * by group ID, then level ID, which matches the 5 groups and 9 levels that are seeded.
 */
package com.pelrano.games.frogFree;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FrogDatabaseHelper extends SQLiteOpenHelper {

    final static String dbName = "FrogDB";

    final static String userProfileTable = "USER_PROFILE";
    final static String userProfileID = "USER_PROFILE_ID";
    final static String userProfileCreateDate = "CREATE_DATE";
    final static String nickName = "NICKNAME";
    final static String newUser = "NEW_USER";

    final static String gameLevelGroupTable = "GAME_LEVEL_GROUP";
    final static String gameLevelGroupID = "GAME_LEVEL_GROUP_ID";
    final static String gameLevelGroupName = "GAME_LEVEL_GROUP_NAME";

    final static String gameLevelTable = "GAME_LEVEL";
    final static String gameLevelID = "GAME_LEVEL_ID";
    final static String gameLevelName = "GAME_LEVEL_NAME";

    final static String gameLevelPlayScoreTable = "GAME_LEVEL_PLAY_SCORE";
    final static String levelPlayedDate = "LEVEL_PLAYED_DATE";
    final static String score = "SCORE";

    final static String gameLevelPlayScoreHistoryTable = "GAME_LEVEL_PLAY_SCORE_HISTORY";

    final static String gameSettingsTable = "GAME_SETTINGS";
    final static String settingName = "SETTING_NAME";
    final static String settingValue = "SETTING_VALUE";


    /**
     * CREATE_DATE is written and parsed with this one pattern, so the stored text parses back in
     * loadUserProfile.
     */
    static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ITALY);

    /**
     * Used only by pregenerateGameSettings, to read the device locale.
     */
    Context context;

    public FrogDatabaseHelper(Context context) {
        // Schema version 2; a stored database with a different version goes through onUpgrade,
        // which rebuilds everything.
        super(context, dbName, null, 2);
        this.context = context;
    }


    /**
     * Creates the tables first, then seeds them. Scores are seeded last because their rows point
     * at both level and profile rows.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String CREATE_USER_PROFILE_TABLE = "CREATE TABLE " + userProfileTable + " ("
                + userProfileID + " INTEGER PRIMARY KEY , "
                + nickName + " TEXT NOT NULL, "
                + newUser + " INTEGER NOT NULL, "
                + userProfileCreateDate + " TEXT NOT NULL"
                + ")";

        db.execSQL(CREATE_USER_PROFILE_TABLE);

        String CREATE_GAME_LEVEL_GROUP_TABLE = "CREATE TABLE " + gameLevelGroupTable + " ("
                + gameLevelGroupID + " INTEGER PRIMARY KEY , "
                + gameLevelGroupName + " TEXT UNIQUE NOT NULL"
                + ")";

        db.execSQL(CREATE_GAME_LEVEL_GROUP_TABLE);

        // The key is (level, group), so level IDs 0–8 repeat in every group. Names must still be
        // unique across all levels, which is why the seeded names include both numbers.
        String CREATE_GAME_LEVEL_TABLE = "CREATE TABLE " + gameLevelTable + " ("
                + gameLevelID + " INTEGER NOT NULL, "
                + gameLevelGroupID + " INTEGER NOT NULL, "
                + gameLevelName + " TEXT UNIQUE NOT NULL, "
                + "PRIMARY KEY (" + gameLevelID + " , " + gameLevelGroupID + "), "
                + "FOREIGN KEY (" + gameLevelGroupID + ") REFERENCES " + gameLevelGroupTable + " (" + gameLevelGroupID + ")"
                + ")";

        db.execSQL(CREATE_GAME_LEVEL_TABLE);

        // Holds one row per profile per level. The played date falls back to CURRENT_TIMESTAMP
        // because no code here ever sets it.
        String CREATE_GAME_LEVEL_PLAY_SCORE_TABLE = "CREATE TABLE " + gameLevelPlayScoreTable + " ("
                + gameLevelID + " INTEGER NOT NULL, "
                + gameLevelGroupID + " INTEGER NOT NULL, "
                + userProfileID + " INTEGER NOT NULL, "
                + levelPlayedDate + " TEXT NOT NULL DEFAULT CURRENT_TIMESTAMP, "
                + score + " INTEGER NOT NULL, "
                + "PRIMARY KEY (" + gameLevelID + " , " + gameLevelGroupID + " , " + userProfileID + "), "
                + "FOREIGN KEY (" + gameLevelID + " , " + gameLevelGroupID + ") REFERENCES " + gameLevelTable + " (" + gameLevelID + " , " + gameLevelGroupID + "), "
                + "FOREIGN KEY (" + userProfileID + ") REFERENCES " + userProfileTable + " (" + userProfileID + ")"
                + ")";

        db.execSQL(CREATE_GAME_LEVEL_PLAY_SCORE_TABLE);

        String CREATE_GAME_SETTINGS_TABLE = "CREATE TABLE " + gameSettingsTable + " ("
                + settingName + " TEXT PRIMARY KEY, "
                + settingValue + " TEXT)";

        db.execSQL(CREATE_GAME_SETTINGS_TABLE);


        pregenerateGameSettings(db);
        pregenerateUserProfiles(db);
        pregenerateGameLevelGroups(db);
        pregenerateGameLevels(db);
        pregenerateGameLevelPlayScore(db);

    }

    /**
     * Ignores both version numbers. It drops every table, child tables before the tables they
     * reference, and recreates the seeded defaults, so all stored profiles, scores and settings
     * are lost.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
// Drop older table if existed
        db.execSQL("DROP TABLE IF EXISTS " + gameLevelPlayScoreHistoryTable);
        db.execSQL("DROP TABLE IF EXISTS " + gameLevelPlayScoreTable);
        db.execSQL("DROP TABLE IF EXISTS " + gameLevelTable);
        db.execSQL("DROP TABLE IF EXISTS " + gameLevelGroupTable);
        db.execSQL("DROP TABLE IF EXISTS " + userProfileTable);
        db.execSQL("DROP TABLE IF EXISTS " + gameSettingsTable);

// Create tables again
        onCreate(db);
    }

    /**
     * The loop runs once and seeds a single profile with ID 0, nickname "player", flagged as new.
     */
    void pregenerateUserProfiles(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        for (int i = 0; i < 1; i++) {
            cv.put(userProfileID, i);
            cv.put(nickName, "player");
            cv.put(newUser, 1);
            cv.put(userProfileCreateDate, sdf.format(new Date()));
            // The null-column argument only matters for an empty ContentValues, and this one is
            // never empty.
            db.insert(userProfileTable, userProfileID, cv);
        }
    }

    /**
     * One ContentValues is reused. Each put overwrites the previous value for the same key, so
     * each insert writes exactly one group.
     */
    void pregenerateGameLevelGroups(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        cv.put(gameLevelGroupID, 0);
        cv.put(gameLevelGroupName, "CROAK VALLEY");
        db.insert(gameLevelGroupTable, gameLevelGroupID, cv);

        cv.put(gameLevelGroupID, 1);
        cv.put(gameLevelGroupName, "SUMMER");
        db.insert(gameLevelGroupTable, gameLevelGroupID, cv);

        cv.put(gameLevelGroupID, 2);
        cv.put(gameLevelGroupName, "AUTUMN");
        db.insert(gameLevelGroupTable, gameLevelGroupID, cv);

        cv.put(gameLevelGroupID, 3);
        cv.put(gameLevelGroupName, "WINTER");
        db.insert(gameLevelGroupTable, gameLevelGroupID, cv);

        cv.put(gameLevelGroupID, 4);
        cv.put(gameLevelGroupName, "SPRING");
        db.insert(gameLevelGroupTable, gameLevelGroupID, cv);
    }

    /**
     * Inserts 5 groups times 9 levels, 45 rows in all. For example, i=2 and j=4 gives group 2,
     * level 4, named "Level 3-5".
     */
    void pregenerateGameLevels(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        for (int i = 0; i < 5; i++) {
            cv.put(gameLevelGroupID, i);
            for (int j = 0; j < 9; j++) {
                cv.put(gameLevelID, j);
                cv.put(gameLevelName, "Level " + (i + 1) + "-" + (j + 1) + "");
                db.insert(gameLevelTable, gameLevelID, cv);
            }
        }
    }

    /**
     * Inserts 45 zero-score rows for profile 0. This count must stay at 45, because
     * loadUserProfileLevelsPlayed refuses any other row count.
     */
    void pregenerateGameLevelPlayScore(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        for (int k = 0; k < 1; k++) {
            cv.put(userProfileID, k);
            for (int i = 0; i < 5; i++) {
                cv.put(gameLevelGroupID, i);
                for (int j = 0; j < 9; j++) {
                    cv.put(gameLevelID, j);
                    cv.put(score, 0);
                    db.insert(gameLevelPlayScoreTable, null, cv);
                }
            }
        }
    }

    /**
     * Values are stored as text: "ON" flags, a profile ID and a language code.
     */
    void pregenerateGameSettings(SQLiteDatabase db) {
        ContentValues cv = new ContentValues();

        cv.put(settingName, "SOUND");
        cv.put(settingValue, "ON");
        db.insert(gameSettingsTable, settingName, cv);


        cv.put(settingName, "CURRENT_PLAYER");
        // "0" is the ID of the only seeded profile.
        cv.put(settingValue, "0");
        db.insert(gameSettingsTable, settingName, cv);


        cv.put(settingName, "LANGUAGE");
        String sysLangISO3;

        // On API 24 and later the first entry of the locale list is used; older versions have only
        // the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            sysLangISO3 = context.getResources().getConfiguration().getLocales().get(0).getISO3Language();
        } else {
            sysLangISO3 = context.getResources().getConfiguration().locale.getISO3Language();
        }

        // Any ISO 639-2 code starting with "ita" gives "ita"; every other language falls back to
        // "eng".
        if (sysLangISO3.startsWith("ita")) {
            cv.put(settingValue, "ita");
        } else {
            cv.put(settingValue, "eng");
        }

        db.insert(gameSettingsTable, settingName, cv);

        cv.put(settingName, "MUSIC");
        cv.put(settingValue, "ON");
        db.insert(gameSettingsTable, settingName, cv);


        cv.put(settingName, "POINTER");
        cv.put(settingValue, "ON");
        db.insert(gameSettingsTable, settingName, cv);

    }

    /**
     * Returns null and logs a warning when no row matches. Because the setting name is the primary
     * key, at most one row can match.
     */
    public String loadGameSetting(String settingNameVal) {

        SQLiteDatabase db = this.getReadableDatabase();
        String settingValueVal = null;

        Cursor cursor = db.rawQuery("SELECT " + settingValue + " FROM " + gameSettingsTable + " WHERE " + settingName + "=?", new String[]{settingNameVal});
        if (0 == cursor.getCount()) {
            Log.w("FrogDatabaseHelper", settingNameVal + " setting not found!!!");
        } else {
            cursor.moveToFirst();
            settingValueVal = cursor.getString(cursor.getColumnIndexOrThrow(settingValue));
        }

        cursor.close();
        db.close();

        return settingValueVal;
    }

    /**
     * An unknown setting name updates zero rows and is not created. Exceptions are swallowed, and
     * the connection is closed in finally only if it was opened.
     */
    public void updateGameSetting(String settingNameVal, String settingValueVal) {
        SQLiteDatabase db = null;

        try {
            db = this.getWritableDatabase();
            ContentValues cv = new ContentValues();

            cv.put(settingValue, settingValueVal);

            db.update(gameSettingsTable, cv, settingName + "=?", new String[]{settingNameVal});
        } catch (Exception ex) {
            // update failures are ignored
        } finally {
            if (null != db)
                db.close();
        }
    }

    /**
     * Adds a new setting. Since SETTING_NAME is the primary key, inserting a name that already
     * exists fails: insert returns -1 rather than overwriting the row.
     */
    void createGameSettings(String settingNameVal, String settingValueVal) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(settingName, settingNameVal);
        cv.put(settingValue, settingValueVal);
        db.insert(gameSettingsTable, settingName, cv);
        db.close();
    }


    /**
     * The parameters userProfileID and score hide the fields of the same names, hence the
     * FrogDatabaseHelper qualifiers. The values are ints concatenated straight into the SQL. If no
     * row matches the key, nothing changes.
     */
    public void updatePlayerLevelScore(int userProfileID, int groupLevelID, int levelID, int score) {
        String query = "UPDATE " + gameLevelPlayScoreTable +
                " SET " + FrogDatabaseHelper.score + "=" + score +
                " WHERE " + FrogDatabaseHelper.userProfileID + "=" + userProfileID +
                " AND " + gameLevelGroupID + "=" + groupLevelID +
                " AND " + gameLevelID + "=" + levelID;

        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL(query);

        db.close();
    }

    /**
     * Rewrites nickname, creation date and new flag for the profile's ID. isNew is stored as 1 or
     * 0, and the date is formatted with sdf.
     */
    public void updateUserProfile(UserProfile user) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(nickName, user.nickname);
        cv.put(userProfileCreateDate, sdf.format(user.createDate));

        if (user.isNew) cv.put(newUser, 1);
        else cv.put(newUser, 0);

        db.update(userProfileTable, cv, userProfileID + "=?", new String[]{String.valueOf(user.userProfileID)});

        db.close();
    }

    /**
     * On one connection, clears the nickname to an empty string, stamps the current time, marks
     * the profile as new, and sets every score of that profile back to 0.
     */
    public void resetUserProfile(int userProfileIDvalue) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues cv = new ContentValues();

        cv.put(nickName, "");
        cv.put(userProfileCreateDate, sdf.format(new Date()));
        cv.put(newUser, 1);

        db.update(userProfileTable, cv, userProfileID + "=?", new String[]{String.valueOf(userProfileIDvalue)});

        String query = "UPDATE " + gameLevelPlayScoreTable +
                " SET " + score + "=" + "0" +
                " WHERE " + userProfileID + "=" + userProfileIDvalue;
        db.execSQL(query);

        db.close();
    }

    /**
     * The array is sized for the single seeded profile, ID 0. It is filled with that profile and
     * its score grid.
     */
    public UserProfile[] loadUserProfiles() {
        UserProfile[] userProfileArray = new UserProfile[1];

        for (int i = 0; i < 1; i++) {
            userProfileArray[i] = loadUserProfile(i);
            userProfileArray[i].levelsPlayed = loadUserProfileLevelsPlayed(i);
        }

        return userProfileArray;
    }

    /**
     * Returns null if no profile row exists. isNew is true only when the stored value is exactly
     * 1, and an unparseable date leaves createDate null.
     */
    public UserProfile loadUserProfile(int profileID) {
        SQLiteDatabase db = this.getReadableDatabase();
        UserProfile userProfileVal = null;

        Cursor cursor = db.query(userProfileTable, new String[]{nickName, userProfileCreateDate, newUser},
                userProfileID + "=?", new String[]{String.valueOf(profileID)}, null, null, null);
        if (0 == cursor.getCount()) {
            Log.w("FrogDatabaseHelper", userProfileTable + " NOT found ID: " + profileID);
        } else {
            cursor.moveToFirst();
            userProfileVal = new UserProfile();
            userProfileVal.userProfileID = profileID;
            userProfileVal.nickname = cursor.getString(cursor.getColumnIndexOrThrow(nickName));
            int isNewInt = cursor.getInt(cursor.getColumnIndexOrThrow(newUser));
            if (isNewInt == 1) {
                userProfileVal.isNew = true;
            } else userProfileVal.isNew = false;
            Date dt;
            try {
                dt = sdf.parse(cursor.getString(cursor.getColumnIndexOrThrow(userProfileCreateDate)));
            } catch (Exception e) {
                dt = null;
            }
            userProfileVal.createDate = dt;
        }

        cursor.close();
        db.close();
        return userProfileVal;
    }


    /**
     * Returns null, after logging an error, unless exactly 45 rows are found. Rows are ordered by
     * group, then level. Each score lands at [group][level]: for example, group 1, level 3 with
     * score 120 sets levelsPlayed[1][3] = 120. Stored IDs must therefore stay within 0–4 and 0–8.
     */
    public int[][] loadUserProfileLevelsPlayed(int userProfileIDvalue) {
        SQLiteDatabase db = this.getReadableDatabase();
        int[][] levelsPlayed = null;

        Cursor cursor = db.query(gameLevelPlayScoreTable, new String[]{gameLevelGroupID, gameLevelID, score},
                userProfileID + "=?", new String[]{String.valueOf(userProfileIDvalue)}, null, null,
                gameLevelGroupID + " ASC, " + gameLevelID + " ASC");
        if (0 == cursor.getCount()) {
            Log.e("FrogDatabaseHelper", gameLevelPlayScoreTable + " ERROR!! NOT found user ID: " + userProfileIDvalue);
        } else if (cursor.getCount() != 45) {
            Log.e("FrogDatabaseHelper", gameLevelPlayScoreTable + " ERROR!! found: " + cursor.getCount() + " rows!");
        } else {
            cursor.moveToFirst();
            //5 level groups by 9 levels      new int[rows][cols]
            levelsPlayed = new int[5][9];
            for (int i = 0; i < 45; i++) {
                int groupLevelIDVal = cursor.getInt(cursor.getColumnIndexOrThrow(gameLevelGroupID));
                int levelIDVal = cursor.getInt(cursor.getColumnIndexOrThrow(gameLevelID));
                int scoreGotVal = cursor.getInt(cursor.getColumnIndexOrThrow(score));
                levelsPlayed[groupLevelIDVal][levelIDVal] = scoreGotVal;
                // Advances after each row so that the 45 iterations cover all 45 rows.
                cursor.moveToNext();
            }
        }

        cursor.close();
        db.close();
        return levelsPlayed;
    }

}
