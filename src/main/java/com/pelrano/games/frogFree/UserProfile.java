/*
 * Holds one player's profile: an id, a nickname, a creation date, a new flag and a score grid
 * indexed as [group][level]. Single cells are set and read, and rows are summed per group or over
 * the whole grid.
 */
package com.pelrano.games.frogFree;

import java.util.Date;

public class UserProfile {
	public int userProfileID;
	public String nickname;
	public Date createDate;
	public boolean isNew;
	public int[][] levelsPlayed;
	
	public UserProfile(int userProfileID, String nickname, Date createDate, boolean isNew, int countLevels, int countGroups) {
		this.userProfileID = userProfileID;
		this.nickname = nickname;
		this.createDate = createDate;
		this.isNew = isNew;
		levelsPlayed = new int[countGroups][countLevels]; 
		for (int i=0; i<countGroups; i++) {
			for (int j=0; j<countLevels; j++) {
				levelsPlayed[i][j] = 0;
			}
		}
	}
	
	/**
	 * Leaves levelsPlayed null, so reset and the score methods throw NullPointerException until
	 * the grid is assigned.
	 */
	public UserProfile() {
		
	}
	
	public void reset() {
		nickname = "";
		createDate = new Date();
		isNew = true;
		for (int i=0; i < levelsPlayed.length; i++) {
			// The inner bound comes from row 0. The constructor builds all rows with the same
			// length, countLevels.
			for (int j=0; j < levelsPlayed[0].length; j++) {
				levelsPlayed[i][j] = 0;
			}
		}
	}
	
	public void setLevelScore(int levelgroup, int level, int score){
		levelsPlayed [levelgroup][level] = score;
	}
	
	public int getLevelScore(int levelgroup, int level) {
		return levelsPlayed [levelgroup][level];
	}
	
	public int getGroupLevelScore(int levelgroup) {
		int score = 0;
		// Sums one group's row; for example, scores 3, 0 and 5 give 8.
		for (int j=0; j<levelsPlayed[0].length; j++) 
			score += levelsPlayed [levelgroup][j];
		return score;
	}
	
	public int getTotalScore() {
		int score = 0;
		// Adds every cell of every group, using row 0's length for each row.
		for (int[] arr1 :levelsPlayed) 
			for (int j=0; j<levelsPlayed[0].length; j++) 
				score += arr1[j];
		return score;
	}
	
	
}
