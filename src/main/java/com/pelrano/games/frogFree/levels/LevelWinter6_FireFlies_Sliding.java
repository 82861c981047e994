/*
 * Sets up a night winter level where the frog slides and thirteen fireflies are the only prey, and
 * supplies its sign text and a cricket background track. generateLevel fills the shared World with
 * the backdrop, the reset bars, the frog setup and the creatures. drawSignText renders a localized
 * string through the shared Assets.glText object. The two background methods extend WorldLevel's
 * versions with the cricket music.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.FireFly;

public class LevelWinter6_FireFlies_Sliding extends WorldLevel {
	public LevelWinter6_FireFlies_Sliding(World world) {
		super(world);
	}
	
	@Override
	public void drawSignText() {
		// sb is reused across calls, so it is cleared before the string is appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter6Sign));
		
		// The same text is drawn twice in different colours; the second pass moves the position
		// arguments from 32,380 to 30,381 and the last argument from 288 to 286, so the two copies
		// sit slightly apart.
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		
		// Puts fontPadY back to 7 instead of leaving this sign's 12 on the shared Assets.glText
		// object for whatever draws next.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadWinterNightBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterNightBackgroundScreen;
				
		world.timeBar.reset();
		world.timeBar.start();
		
		// The star thresholds are looked up by the group and level currently selected in Settings,
		// so those indices must already point at this level.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		// The first two arguments keep half a frog plus one unit clear of each side of a 10-wide
		// range; a frog width of 2 gives 8 and 2.
		world.setFrogSliding(10 - world.frogBounds.width / 2 - 1, world.frogBounds.width / 2 + 1, .6f);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.shootOrderMode = false;
		
		// Each firefly starts at a random x in [0, 10) and y in [8, 13), and itemsNr rises once
		// per firefly so the count matches the thirteen added.
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
		world.fireFlies.add(new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 5 + 8));
		world.itemsNr++;
	}
	
	@Override
	public void playBackground() {
		// The base background starts first and the cricket track is added; pauseBackground mirrors
		// this so both are paused.
		super.playBackground();
		Assets.playMusic(Assets.cricketsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.cricketsBackgroundMusic);
	}
}
