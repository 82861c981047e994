/*
 * Fixed scenery branch placed by centre and size. The constants give per-season sizes, and side
 * stores an int chosen by the caller.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;

public class Branch extends GameObject {
	public static final float WINTER_BRANCH_WIDTH = 4.296f;
	public static final float WINTER_BRANCH_HEIGTH = 4.995f;

	public static final float SPRING_BRANCH_WIDTH = 5.982f;
	public static final float SPRING_BRANCH_HEIGTH = 5.859f;

	public static final float SUMMER_BRANCH_WIDTH = 5.982f;
	public static final float SUMMER_BRANCH_HEIGTH = 5.859f;

	public static final float AUTUMN_BRANCH_WIDTH = 5.982f;
	public static final float AUTUMN_BRANCH_HEIGTH = 5.859f;

	public int side;

	public Branch(float x, float y, float globalWidth, float globalHight, int side) {
		super(x, y, globalWidth, globalHight);
		this.side = side;
	}


}
