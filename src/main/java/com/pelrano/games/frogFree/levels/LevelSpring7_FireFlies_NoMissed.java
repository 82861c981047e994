/*
 * Sets up a night level of thirteen fireflies at random spots with noMissedMode switched on,
 * together with its sign and story text and cricket music layered over the base background sound.
 * generateLevel fills the shared World and raises world.itemsNr once per firefly, so the count
 * ends thirteen higher.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.FireFly;

public class LevelSpring7_FireFlies_NoMissed extends WorldLevel {

	public LevelSpring7_FireFlies_NoMissed(World world) {
		super(world);
		// Marks the level as having a story that has not been shown yet.
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring7Sign));
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring7Story));
		// The story text is drawn smaller than the sign text, at scale 0.4 with padding 10.
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.4f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 28, 378, 294);
		Assets.glText.end();
		// The second pass sets neither scale nor padding, so it inherits 0.4 and 10 from the first
		// pass; its coordinates are offset by two and by one.
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.drawCentered(sb, 26, 379, 292);
		Assets.glText.end();
		// The padding goes back to 7 because Assets.glText is shared static state.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		
		world.backgroundAtlas = Assets.loadNightBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.nightBackgroundScreen;
		
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.shootOrderMode = false;
		world.noMissedMode = true;
		
		// Each firefly gets x in [0, 10) and y in [6, 13), both from world.rand. The thirteen
		// pairs are drawn independently, so two fireflies can land close together or overlap.
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat()*10f, 6f + world.rand.nextFloat()*7f));
		world.itemsNr++;
	}
	
	@Override
	public void playBackground() {
		// The base background runs first and the crickets track is layered on top; pauseBackground
		// below mirrors this, so both sounds start and stop together.
		super.playBackground();
		Assets.playMusic(Assets.cricketsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.cricketsBackgroundMusic);
	}
}
