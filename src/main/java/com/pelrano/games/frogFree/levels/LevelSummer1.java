/*
 * Sets up a summer level with only one ant: generateLevel loads the summer background, resets the
 * time and score bars, puts the frog at its start position and adds the ant. drawSignText and
 * drawStoryText render localized strings in two passes on the shared Assets.glText and restore
 * fontPadY to 7 when they finish.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;

public class LevelSummer1 extends WorldLevel {

	public LevelSummer1(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.summer1Sign));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32.0f, 380.0f, 288.0f);
		Assets.glText.end();
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.setScale(0.5f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30.0f, 381.0f, 286.0f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.summer1Story));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		// The story uses scale 0.4 and draws a little lower than the sign (y 385 against 380), and
		// the second pass keeps that scale and padding.
		Assets.glText.setScale(0.4f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32.0f, 385.0f, 288.0f);
		Assets.glText.end();
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.drawCentered(sb, 30.0f , 386.0f, 286.0f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}	
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.summerScreen;

		// No scenery is placed; only the background is set before the bars are reset.
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.shootOrderMode = false;
		
		//Ant
		Path path = new Path(20, true);
		// The ant's path has 20 vertices, with 5.55 and 4.0 as the third and fourth arguments.
		// itemsNr rises by one, since the ant is the only item.
		path.generateRandomVertices(11.0f, -1.0f, 5.55f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
		Ant ant = new Ant(path);
		world.ants.add(ant);
		world.itemsNr++;
	}
}
