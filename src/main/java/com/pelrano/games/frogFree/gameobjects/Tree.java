/*
 * Scenery object that stores a side value. The per-season size constants are not used here; width
 * and height come in through the constructor.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.GameObject;

public class Tree extends GameObject {
	
	public static final float WINTER_TREE_WIDTH = 3.548f;
	public static final float WINTER_TREE_HEIGTH = 13.747f;

	public static final float SPRING_TREE_WIDTH = 3.46f;
	public static final float SPRING_TREE_HEIGTH = 13.681f;
	
	public static final float SUMMER_TREE_WIDTH = 3.563f;
	public static final float SUMMER_TREE_HEIGTH = 13.747f;

	public static final float AUTUMN_TREE_WIDTH = 3.431f;
	public static final float AUTUMN_TREE_HEIGTH = 13.593f;

	public int side;
	
	public Tree(float x, float y, float width, float height, int side) {
		super(x, y, width , height);
		this.side = side;
	}
	
	
}
