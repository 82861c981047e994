/*
 * Sets up a level on the winter night background with thirteen fireflies and no-missed mode
 * switched on. It also draws this level's localized sign and story text and plays the crickets
 * music. generateLevel fills the shared World with the background, timer, score, frog position,
 * tongue settings and bugs. The text methods draw through the shared Assets.glText. playBackground
 * and pauseBackground run the base class behaviour and then act on one music track.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.FireFly;

public class LevelCroakValley6_FireFlies_NoMissed extends WorldLevel {
	
	/**
	 * hasStory is set to true and storyShowed to false, so the story starts out marked as not yet
	 * shown.
	 */
	public LevelCroakValley6_FireFlies_NoMissed(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		// sb is reused on every call, so it is cleared before the localized sign string is
		// appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack6Sign));
		
		// The same text is drawn twice, with different begin arguments and coordinates shifted by
		// a few units. The second pass is drawn over the first.
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		
		// glText is shared static state, so fontPadY is put back to 7 for whatever draws text
		// next.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack6Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.39f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 28, 380, 294);
		Assets.glText.end();
		
		// This pass sets no scale or padding, so it keeps the 0.39 scale and the padding of 10
		// from the pass above.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 26, 381, 292);
		Assets.glText.end();
		
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadWinterNightBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterNightBackgroundScreen;
		world.timeBar.reset();
		world.timeBar.start();
		// The score bar is reset with the starsScoreLevelGroup entry for the current group and
		// level in Settings.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		world.shootOrderMode = false;
		world.noMissedMode = true;
		
		// Each firefly gets x in [0, 10) and y in [6, 13). For example, nextFloat values of 0.3
		// and 0.5 give (3.0, 9.5). itemsNr is raised once per bug added, so after this block it
		// has grown by thirteen.
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 7.0f + 6.0f));
		world.itemsNr++;

	}
	
	@Override
	public void playBackground() {
		// The base class background runs first, then the crickets track starts. pauseBackground
		// mirrors this for the same track.
		super.playBackground();
		Assets.playMusic(Assets.cricketsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.cricketsBackgroundMusic);
	}

}
