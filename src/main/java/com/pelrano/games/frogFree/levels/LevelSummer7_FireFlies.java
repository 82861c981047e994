/*
 * Builds a night level of fireflies. generateLevel switches the World to the night background,
 * resets the bars and the frog, and scatters nine fireflies at random spots, adding one to
 * world.itemsNr for each. The constructor leaves hasStory untouched and the class overrides only
 * the sign text. The background hooks add cricket music after the base behaviour.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.FireFly;

public class LevelSummer7_FireFlies extends WorldLevel {
	
	public LevelSummer7_FireFlies (World world){
		super(world);
	}

	@Override
	public void drawSignText() {
		// clear the message
		sb.setLength(0);
		
		sb.append(world.glGame.getResources().getString(R.string.summer7Sign));
		
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.50f);
		// Scale 0.50 and padding 12 are set for both passes. The second pass sits 2 lower in x and
		// 1 higher in y than the first.
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32f, 335f, 288f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.50f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 30f, 336f, 286f);
		Assets.glText.end();
		
		// glText is shared, so padding returns to 7 and later text is not drawn with 12.
		Assets.glText.fontPadY=7;
	}
	
	@Override
	public void generateLevel(){
		world.backgroundAtlas = Assets.loadNightBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.nightBackgroundScreen;
		
		// The time bar is reset before it starts. The score bar is reset from the
		// starsScoreLevelGroup entry for the current group and level.
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup [Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.shootOrderMode = false;
		
		// x is nextFloat times 10 and y is nextFloat times 7 plus 6, so draws of 0.5 and 0.5 give
		// (5, 9.5).
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		// This is the first of nine increments, one for each firefly.
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
		
		world.fireFlies.add(new FireFly (world.rand.nextFloat()*10f, world.rand.nextFloat()*7f + 6));
		world.itemsNr++;
	}
	
	@Override
	public void playBackground(){
		// The base background runs first and then the cricket music; pauseBackground follows the
		// same order.
		super.playBackground();
		Assets.playMusic(Assets.cricketsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground(){
		super.pauseBackground();
		Assets.pauseMusic(Assets.cricketsBackgroundMusic);
	}

}
