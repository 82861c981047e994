/*
 * A horizontal score bar: markers sit at positions proportional to their values, and a cursor
 * grows from the left end with the score. reset(int[]) creates cursor and takes the start and end
 * scores from the first and last markers, so it must run before update and reset().
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;
import com.pelrano.games.framework.math.Vector2;

public class ScoreBar extends GameObject {
	public static final float SCOREBAR_WIDTH = 6.87f;
	public static final float SCOREBAR_HEIGHT = 0.5616f;
	public static final float SCOREBAR_CURSOR_HEIGHT = 0.348f;
	public static final float SCOREBAR_MARKER_WIDTH = 0.058f;
	public static final float SCOREBAR_MARKER_HEIGHT = 0.3336f;
	public int startScore, endScore, currentScore, markers[];
	public Vector2 cursor;
	public float cursorWidth, markersPos[], markersLabelPos[];
	float deltaPos = 0.68f;

	/**
	 * The arrays are sized once here, so later reset(int[]) calls need no more markers than this.
	 */
	public ScoreBar(float x, float y, int[] markers) {
        super(x, y, SCOREBAR_WIDTH, SCOREBAR_HEIGHT);

        markersPos = new float[markers.length];
        markersLabelPos = new float[markers.length];

		reset (markers);
	}

	public void update (int score){
		if (!active) return;
		else {
			this.currentScore = score;
			// The usable track is 6.87 - 0.68 = 6.19 wide; with endScore 100, a score of 50 gives
			// width 3.095, centred 1.5475 past the left end. Only the upper end is clamped.
			cursorWidth = ((score / (float) endScore) * (SCOREBAR_WIDTH - deltaPos));
			// on limite la largeur du curseur à celle de la barre
			if (cursorWidth >= (SCOREBAR_WIDTH - deltaPos)) cursorWidth = SCOREBAR_WIDTH - deltaPos;
			// on remets le  pos
			cursor.x = position.x - (SCOREBAR_WIDTH - deltaPos) / 2 + cursorWidth / 2;
		}
	}

	public void reset (){
		currentScore = startScore;
        cursorWidth = ((currentScore / (float) endScore) * (SCOREBAR_WIDTH - deltaPos));
		cursor.set(position.x - (SCOREBAR_WIDTH - deltaPos) / 2 + cursorWidth / 2,
                position.y);
	}

	public void reset (int[] markers){
		this.markers = markers;

		endScore = markers[markers.length - 1];
		currentScore = startScore = markers[0];

		float nextX = 0f;
		for (int i = 0 ; i < markers.length ; i++)
		{
			if (i == 0) nextX = (position.x - (SCOREBAR_WIDTH - deltaPos) / 2);
			else nextX = markersPos[i - 1];

			// Markers {0,50,100} land at left+0, left+3.095 and left+6.19. Each label sits midway
			// between its marker and the previous one, or the left end for the first, giving
			// left+0, left+1.5475 and left+4.6425.
			markersPos[i] = ((markers [i] / ((float) endScore)) * (SCOREBAR_WIDTH - deltaPos))
					+ position.x - (SCOREBAR_WIDTH - deltaPos) / 2;
			markersLabelPos[i] = nextX + (markersPos[i] - nextX) / 2;
		}

        cursorWidth = ((currentScore / (float) endScore) * (SCOREBAR_WIDTH - deltaPos));
        cursor = new Vector2(position.x - (SCOREBAR_WIDTH - deltaPos) / 2 + cursorWidth / 2,
                position.y);

		active = true;
	}

	/**
	 * Counts down from the second-to-last marker. With {0,50,100,200}, a score of 120 returns 0, a
	 * score of 60 returns 1, and a score below every marker returns markers.length - 1.
	 */
	public int getlastMarkerPassed (){
		int i = 0;
		for (i = 0 ; i < markers .length - 1; i++) // last marker usless
			if (currentScore >= markers[markers.length - 2 - i]) break;
		return i;
	}

}
