/*
 * Horizontal progress bar, centred on its position, that maps a time range onto a track of
 * TIMEBAR_WIDTH minus deltaPos. The constructor places the marker ticks and the labels between
 * them once. After start(), each update advances currentTime and grows the cursor from the track's
 * left edge; stop() freezes it and reset() rewinds it to startTime. Marker and label positions are
 * not recomputed if the bar moves.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;
import com.pelrano.games.framework.math.Vector2;

public class TimeBar extends GameObject {

	public final static float TIMEBAR_HEIGHT = 0.5616f;
	public final static float TIMEBAR_WIDTH = 3.435f*2;
	public final static float TIMEBAR_CURSOR_HEIGHT = 0.174f*2;
	public final static float TIMEBAR_MARKER_HEIGHT = 0.1668f*2;
	public final static float TIMEBAR_MARKER_WIDTH = 0.029f*2;
	public float endTime = 0;
	public float startTime = 0;
	public float currentTime = 0;
	public float[] markers;
	public float[] markersPos;
	public float[] markersLabelPos;
	public float cursorWidth = 0f;
	public Vector2 cursor = null;
	public boolean stopped = true;
	/**
	 * Margin taken off the bar width, leaving a 6.19-unit track for time values.
	 */
	float deltaPos = 0.68f;

	public TimeBar(float x, float y, float endTime, float startTime, float[] markers) {
		super(x, y, TIMEBAR_WIDTH, TIMEBAR_HEIGHT);
		this.endTime = endTime;
		this.currentTime = startTime;
		this.startTime = startTime;
		if(markers == null) this.markers = new float[0];
		else this.markers = markers;
		// Rebinding the parameter lets the loop below use the empty array when null was passed.
		markers = this.markers;
		markersPos = new float[markers.length];
		markersLabelPos = new float[markers.length + 1];
		for(int i=0; i<markers.length; i++) {
			float prevPos;
			if(i == 0) prevPos = x - (TIMEBAR_WIDTH - deltaPos)/2f;
			else prevPos = markersPos[i-1];
			// Example: with x 0 and endTime 60, a marker at 30 lands at 0.5 × 6.19 − 3.095 = 0.
			// Its label sits midway between the track start at −3.095 and 0, at about −1.55.
			markersPos[i] = markers[i]/endTime * (TIMEBAR_WIDTH - deltaPos) + x - (TIMEBAR_WIDTH - deltaPos)/2f;
			markersLabelPos[i] = prevPos + (markersPos[i] - prevPos)/2f;
		}
		// the last label sits between the last marker (or the bar start) and the bar end
		float lastPos = markers.length > 0 ? markersPos[markers.length - 1] : x - (TIMEBAR_WIDTH - deltaPos)/2f;
		markersLabelPos[markers.length] = lastPos/2f
				+ (x + (TIMEBAR_WIDTH - deltaPos)/2f)/2f;
		// The cursor is a bar whose width is proportional to elapsed time; its centre lies half
		// that width from the track's left edge.
		cursorWidth = currentTime/endTime * (TIMEBAR_WIDTH - deltaPos);
		cursor = new Vector2(x - (TIMEBAR_WIDTH - deltaPos)/2f + cursorWidth/2f, y);
		active=true;
		stopped=true;
	}

	public void update(float deltaTime) {
		if(active && !stopped) {
			currentTime += deltaTime;
			cursorWidth = currentTime/endTime * (TIMEBAR_WIDTH - deltaPos);
			// currentTime keeps growing past endTime, but the drawn width stops at the full track.
			if(cursorWidth >= TIMEBAR_WIDTH - deltaPos) cursorWidth = TIMEBAR_WIDTH - deltaPos;
			cursor.x = position.x - (TIMEBAR_WIDTH - deltaPos)/2f + cursorWidth/2f;
		}
	}

	public void reset() {
		currentTime = startTime;
		cursorWidth = currentTime/endTime * (TIMEBAR_WIDTH - deltaPos);
		cursor.set(position.x - (TIMEBAR_WIDTH - deltaPos)/2f + cursorWidth/2f, position.y);
	}

	public void start() {
		stopped = false;
	}
	
	public void stop() {
		stopped = true;
	}
	
	// from "last to first"
	public int getlastMarkerPassed() {
		int i;
		// Scans the markers from the last one backwards and returns how many it skipped before
		// finding one already reached. With markers {10, 20, 30}, time 25 returns 1 and time 5
		// returns 3, the array length.
		for(i=0; i<markers.length; i++) {
			if(currentTime >= markers[markers.length-1-i])
				break;
		}
		return i;
	}
	
}
