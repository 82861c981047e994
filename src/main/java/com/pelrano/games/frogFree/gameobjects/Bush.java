/*
 * Fixed scenery bush placed by centre and size. The constants give per-season sizes, and side
 * stores an int chosen by the caller.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;

public class Bush extends GameObject {
	public static final float WINTER_BUSH_WIDTH = 3.049f;
	public static final float WINTER_BUSH_HEIGTH = 1.274f;

	public static final float SPRING_BUSH_WIDTH = 3.049f;
	public static final float SPRING_BUSH_HEIGTH = 1.728f;

	public static final float SUMMER_BUSH_WIDTH = 3.049f;
	public static final float SUMMER_BUSH_HEIGTH = 1.274f;

	public static final float AUTUMN_BUSH_WIDTH = 3.049f;
	public static final float AUTUMN_BUSH_HEIGTH = 1.274f;
	public int side;

	public Bush(float x, float y, float globalWidth, float globalHight, int side) {
		super(x, y, globalWidth, globalHight);
		this.side = side;
	}


}
