/*
 * Base class for levels: it holds the world and the story flags, plays and pauses the background
 * music, and leaves level setup and sign drawing to subclasses.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.World;

public abstract class WorldLevel  {
	public final World world;
	public boolean hasStory = false;
	public boolean storyShowed = false;
	/**
	 * A reusable text buffer that subclasses clear and fill before each draw.
	 */
	StringBuilder sb;
	
	public WorldLevel(World world)
	{
		this.world = world;
		sb = new StringBuilder();
	}
	
	public void playBackground()
	{
		Assets.playMusic(Assets.frogBackgroundMusic);
	}
	public void pauseBackground()
	{
		Assets.pauseMusic(Assets.frogBackgroundMusic);
	}
	
	public abstract void drawSignText();
	public void drawStoryText()
	{
	}
	
	public abstract void generateLevel();
}
