/*
 * Holds the game's global state as static fields: the active player, level and group, the sound,
 * music and pointer toggles, the language, the loaded user profiles and the star thresholds per
 * group and level. Profile scores are compared against starsScoreLevelGroup to count stars and to
 * find the first level a player has not yet cleared. All persistence goes through the shared db
 * helper, so db must be assigned before loadUserProfiles, loadGameSettings or any score update
 * runs. loadUserProfiles must also run before the score and star queries that index userProfiles.
 * Settings are read once, with defaults written for missing keys, and are saved together by
 * updateGameSettings.
 */
package com.pelrano.games.frogFree;

import android.os.Build;

public class Settings
{
	/**
	 * Blank final, assigned exactly once in the static initializer at the bottom of the class.
	 */
	public final static int OPPONENT_LIMIT;
	public final static int CAMERA_WIDTH=320;
	public final static int CAMERA_HEIGHT=480;

	public static String language;
	public static UserProfile userProfiles[];
	public static String bugsNames[];
	public static String gameLevelGroups[];

	public static FrogDatabaseHelper db;
	/**
	 * Only currentScore has an explicit start value (-1); the other three start at 0 until
	 * loadGameSettings or a screen sets them.
	 */
	public static int currentPlayer, currentGameLevel, currentGameGroupLevel,currentScore=-1;
	public static boolean soundEnabled=true;
	public static boolean musicEnabled=true;
	public static boolean pointerEnabled=false;
	public static float BUG_SPEED_MULT=6f;
	public static String lang;
	public static String nickname = "";
	public static boolean springUnlocked;
	public static boolean autumnUnlocked;
	public static boolean winterUnlocked;
	
	public static boolean achSpring;
	public static boolean achTot30k;
	
	
	// values at index 1, 2 and 3 are the minimum scores for achieving 1/2/3 stars.
	public static int starsScoreLevelGroup[][][]  = {
		{	{0,70,115, 130,190},		// level 0			
            {0,200,260, 320,400},		// level 1
            {0,240,300, 360,500},		// level 2
            {0,65,98, 145,200},		    // level 3
            {0,600,700, 800,1000},	    // level 4
            {0,720,790, 880,1000},	    // level 5
            {0,140,180, 230,280},	    // level 6
            {0,450,520, 730,900},	    // level 7
            {0,2500,3200,4000,5000}},	// level 8
		{	{0,6,11, 16,20},			// level 0			
            {0,45,65,95,125},		    // level 1
            {0,48,98,140,200},		    // level 2
            {0,65,98,145,200},		    // level 3
            {0,150,230,350,550},	    // level 4 spr1
            {0,450,520,730,900},	    // level 5 spr2
            {0,440,490,580,690},	    // level 6 spr3
            {0,590,650,790,900},	    // level 7 spr featuretHero
            {0,200,300,450,600}},	    // level 8 	  survival
		{	{0,240,300, 360,500},		// level 0
            {0,450,520, 600,700},		// leve1 1
            {0,660,780, 850,1000},		// leve1 2
            {0,560,630, 710,880},		// leve1 3
            {0,580,680, 800,1000},		// leve1 4 aut1
            {0,660,780, 900,1100},		// leve1 5 aut2
            {0,450,520, 600,700},		// leve1 6 aut3
            {0,600,700, 800,1000},	    // level 7 aut heroBugs
            {0,800,850,930,1050}},	    // level 8 	  surv Insects from Hell
		{	{0,140,180, 230,280},	    // level 0		
            {0,650,750, 880,1000},	    // leve1 1
            {0,350,410, 480,600},	    // leve1 2
            {0,65,95, 120,140},		    // leve1 3
            {0,400,520, 620,750},	    // leve1 4 win1
            {0,570,625, 735,850},	    // leve1 5 win2
            {0,340,410, 460,600},	    // leve1 6 win3
            {0,115,165,200,280},	    // level 7 win 
            {0,850,900,1000,1200}},	    // level 8 	  surv
		{	{0,105,150,190,250},	    // level 0			
            {0,280,350,430,650},	    // level 1
            {0,540,640,720,850},	    // level 2
            {0,450,550,650,800},	    // level 3
            {0,500,600,700,850},	    // level 4 all spr
            {0,300,350,400,500},	    // level 5 all win
            {0,720,790,880,1000},	    // level 6 boss drg1
            {0,490,530,610,700},	    // level 7 boss drg2
            {0,850,920,1090,1200}}		// level 8 
	};
	
	/**
	 * The group total comes from the profile itself, not from the threshold table.
	 */
	public static int getUserTotalScoreOnGroup(int userOrder,int group)
	{
		return userProfiles[userOrder].getGroupLevelScore(group);
	}
	
	/**
	 * Counts 0 to 3 stars per level of one group, taking the highest threshold reached; for
	 * example, a score of 120 on group 0, level 0 ({0,70,115,130,190}) passes 115 but not 130, so
	 * it adds 2 stars. A score below index 1 adds nothing.
	 */
	public static int getUserTotalStarsOnGroup(int userOrder,int group)
	{
		int retStars=0;
		
			// The level count comes from row 0 of levelsPlayed, so every group row is taken to be
			// at least that long; each threshold row here has 9 levels.
			for (int ii=0;ii<Settings.userProfiles[userOrder].levelsPlayed[0].length;ii++)
			{
				if (userProfiles[userOrder].levelsPlayed[group][ii] >= Settings.starsScoreLevelGroup[group][ii][3])
				{
					retStars+=3;
				}
				else if (userProfiles[userOrder].levelsPlayed[group][ii] >= Settings.starsScoreLevelGroup[group][ii][2])
				{
					retStars+=2;
				}
				else if (userProfiles[userOrder].levelsPlayed[group][ii] >= Settings.starsScoreLevelGroup[group][ii][1])
				{
					retStars++;					
				}
			}
		return retStars;
	}
	
	/**
	 * Scans groups 1 to 4 in order, skipping group 0, and returns the index of the first level
	 * whose best score is under the one-star threshold. It returns 0 when every level is cleared,
	 * which cannot be told apart from level 0 still needing play.
	 */
	public static int nextLevelToPlay(int userOrder)
	{
		for (int i=1;i<=4;i++)
			for (int ii=0;ii<Settings.userProfiles[userOrder].levelsPlayed[0].length;ii++)
			{
				if (userProfiles[userOrder].levelsPlayed[i][ii] < Settings.starsScoreLevelGroup[i][ii][1])				
					return ii;
			}
		return 0;
	}
	
    /**
     * Same scan as nextLevelToPlay, but it returns the group index; 0 means no uncleared level was
     * found in groups 1 to 4.
     */
    public static int nextGroupToPlay(int userOrder)
    {
        for (int i=1;i<=4;i++)
            for (int ii=0;ii<Settings.userProfiles[userOrder].levelsPlayed[0].length;ii++)
            {
                if (userProfiles[userOrder].levelsPlayed[i][ii] < Settings.starsScoreLevelGroup[i][ii][1])              
                    return i;
            }
        return 0;
    }
	
	/**
	 * The stored and persisted score change only when the new score beats the previous best; for
	 * example, a best of 200 and a new score of 150 leave the profile untouched. currentScore
	 * always takes the latest score.
	 */
	public static void updateCurrentPlayerScore(int score)
	{
		if (userProfiles[currentPlayer].getLevelScore(currentGameGroupLevel,
				currentGameLevel) < score)
		{
			userProfiles[currentPlayer].setLevelScore(
					currentGameGroupLevel, currentGameLevel, score);
			db.updatePlayerLevelScore(currentPlayer,currentGameGroupLevel,
					currentGameLevel, score);
		}
		Settings.currentScore =score;
	
	}
	
	/**
	 * Clears both the in-memory profile and its database row so the two stay in step.
	 */
	public static void deleteUserProfile(int targetUser)
	{
		userProfiles[targetUser].reset();
		db.resetUserProfile(targetUser);

	}
	
	public static void updateUserProfile(int targetUser)
	{	
		db.updateUserProfile(userProfiles[targetUser]);
		
	}
	
	public static void loadUserProfiles()
	{
		userProfiles = db.loadUserProfiles();
		
	}
	
	/**
	 * Each key follows the same pattern: a missing value sets the default and writes it, so later
	 * runs find it.
	 */
	public static void loadGameSettings()
	{
		String sound = db.loadGameSetting("SOUND");
		if (sound==null)
		{
			soundEnabled=true;
			db.createGameSettings("SOUND", "ON");
		}
		else
		{
			soundEnabled = sound.equals("ON");			
		}
		
		String currplay = db.loadGameSetting("CURRENT_PLAYER");
		if (currplay==null)
		{
			currentPlayer=0;
			db.createGameSettings("CURRENT_PLAYER", "0");
		}
		else
		{
			// Integer.parseInt throws NumberFormatException if the stored value is not an integer.
			currentPlayer=Integer.parseInt(currplay);			
		}
		
		// This local shadows the static lang field; only language is assigned in this method.
		String lang = db.loadGameSetting("LANGUAGE");
		if (lang==null)
		{
			String l;
			// getLocales exists from API level 24 (N); older devices read the single locale field
			// instead.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
			{
				l = db.context.getResources().getConfiguration().getLocales()
						.get(0).getISO3Language();

			}
			else
			{
				l = db.context.getResources().getConfiguration().locale.getISO3Language();
			}
				// Any device language other than Italian falls back to English.
				if (l.startsWith("ita")) {
				language = "ita";
			} else {
				language = "eng";
			}
						
			
			db.createGameSettings("LANGUAGE", language);
		}
		else
		{
			language = lang;				
		}
		
		String music = db.loadGameSetting("MUSIC");
		if (music==null)
		{
			musicEnabled=true;
			db.createGameSettings("MUSIC", "ON");
		}
		else
		{
			musicEnabled = music.equals("ON");			
		}
		
		String pointer = db.loadGameSetting("POINTER");
		if (pointer==null)
		{
			pointerEnabled=false;
			db.createGameSettings("POINTER", "OFF");
		}
		else
		{
			pointerEnabled = pointer.equals("ON");			
		}
				
	}
	
	public static void updateGameSettings()
	{
		
		// Returns quietly when the database helper has not been assigned yet.
		if (Settings.db==null) return;
		
		if (soundEnabled)
		{
			db.updateGameSetting("SOUND", "ON");
		}
		else
		{
			db.updateGameSetting("SOUND", "OFF");
		}
		
		db.updateGameSetting("CURRENT_PLAYER", String.valueOf(currentPlayer));
		db.updateGameSetting("LANGUAGE", language);
		
		if (musicEnabled)
		{
			db.updateGameSetting("MUSIC", "ON");
		}
		else
		{
			db.updateGameSetting("MUSIC", "OFF");
		}
		
		if (pointerEnabled)
		{
			db.updateGameSetting("POINTER", "ON");
		}
		else
		{
			db.updateGameSetting("POINTER", "OFF");
		}
		
	}
	

	
	/**
	 * OPPONENT_LIMIT is a blank final, so the language requires this block to assign it exactly
	 * once.
	 */
	static
	{
		soundEnabled = true;

		OPPONENT_LIMIT = 50;
	}
	
}
