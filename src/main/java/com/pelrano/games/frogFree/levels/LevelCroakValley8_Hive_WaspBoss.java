/*
 * Builds a spring level around a tree and a hive. Ten wasps and a disabled WaspBoss are placed on
 * random paths, and only the last two wasps are left enabled. Bushes, tree, hive and the leaf flag
 * are set on the shared World before the timer, score, frog and tongue. Sign and story text are
 * drawn through the shared Assets.glText. The wasps music is started and paused after the base
 * class background.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Hive;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;

public class LevelCroakValley8_Hive_WaspBoss extends WorldLevel {

	public LevelCroakValley8_Hive_WaspBoss(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack8Sign));
		
		// Both passes set scale 0.46 and fontPadY 10 for the sign. The padding is restored to 7
		// afterwards because glText is shared.
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack8Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 28, 380, 292);
		Assets.glText.end();
		
		// This second pass sets nothing, so it reuses the scale and padding from the first pass.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 26, 381, 290);
		Assets.glText.end();
		
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;
		world.bushRegion = Assets.springBush;
		
		Bush bush = new Bush(8.0f, 3f, Bush.SPRING_BUSH_WIDTH, Bush.SPRING_BUSH_HEIGTH, 1);
		world.bushes.add(bush);
		bush = new Bush(2.0f, 2f, 2.4392002f, 1.3824f, -1);
		world.bushes.add(bush);
		
		world.treeRegion = Assets.springTree;
		// The tree and hive are single objects stored directly on World, while bushes go into a
		// list.
		Tree tree = new Tree(1.73f, 6.8405f, Tree.SPRING_TREE_WIDTH, Tree.SPRING_TREE_HEIGTH, 1);
		world.tree = tree;
		
		Hive hive = new Hive(2.0f, 7.95f);
		world.hive = hive;
		
		world.leafEnabled = true;
		
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		world.shootOrderMode = false;
		
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(1.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		// Each wasp gets a fresh Path of 20 with its own random vertices, so no two wasps share a
		// path object. The first six pass 12 and 8 as the third and fourth arguments; the next two
		// pass 9 and 5.
		Path path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.8f, 0.5f, 0);
		Wasp wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.8f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.9f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		// The boss path uses 14, 5, 1.2 and 0.6 where the wasps use other values. The boss is
		// disabled at once and counted in itemsNr like the wasps.
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.6f, 0.5f, 0);
		WaspBoss waspBoss = new WaspBoss(path);
		waspBoss.disable();
		world.waspBosses.add(waspBoss);
		world.itemsNr++;
		
		// disable every wasp added so far; the two added below start enabled
		for (int i=0; i<world.wasps.size(); i++) {
			world.wasps.get(i).disable();
		}
		
		// These two wasps are created after the loop, so they stay enabled. In total, itemsNr
		// grows by eleven: eight wasps, the boss and these two.
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.8f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.8f, 0.5f, 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		
	}
	@Override
	public void playBackground() {
		// The base class background runs first, then the wasps track starts. pauseBackground
		// pauses the same track after its base call.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}

}
