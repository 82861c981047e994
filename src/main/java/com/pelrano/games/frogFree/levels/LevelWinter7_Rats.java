/*
 * Builds a daytime winter level with scenery, a mix of flying and crawling prey, and four rats
 * that follow their own paths. generateLevel loads the winter atlas and places bushes, a tree, a
 * branch, an apple, a tongue bonus and clouds. It then resets the bars and the frog and adds the
 * creatures to the World's lists. drawSignText draws a localized sign string twice through the
 * shared Assets.glText. Background sound is not overridden, so WorldLevel's playBackground and
 * pauseBackground apply unchanged.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelWinter7_Rats extends WorldLevel {
	public LevelWinter7_Rats(World world) {
		super(world);
	}
	
	@Override
	public void drawSignText() {
		// sb is reused across calls, so it is cleared before the string is appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter7Sign));
		
		// The text is drawn twice in different colours, with the second pass using slightly
		// shifted position and last arguments so the copies sit apart.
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
		
		// Restores fontPadY to 7 so this sign's padding of 12 does not stay on the shared glText
		// object.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterScreen;
		
		world.rain = false;
		
		world.bushRegion = Assets.winterBush;
		Bush bush = new Bush(8, 3, Bush.WINTER_BUSH_WIDTH, Bush.WINTER_BUSH_HEIGTH, 1);
		world.bushes.add(bush);
		Bush bush2 = new Bush(2, 2, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(bush2);
		
		world.treeRegion = Assets.winterTree;
		Tree tree = new Tree(1.774f, 6.8735f, Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1);
		world.tree = tree;
		
		// Branch art comes from a separate atlas, which this level loads itself before reading the
		// winter branch region.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.winterBranch;
		Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1);
		world.branch = branch;
		
		world.apples.add(new Apple(1.7f, 6));
		
		world.tongueBonus = new TongueBonus(5, 11.25f, .1f, 1, .5f, 3);
		
		world.timeBar.reset();
		world.timeBar.start();
		
		// Star thresholds come from the group and level currently selected in Settings.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, .25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, .45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5, 9.0f,  Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
		
		// DragonFly, Fly and Wasp each start at a random x in [0, 10) and y in [6, 13).
		DragonFly dragonFly = new DragonFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
		world.dragonFlies.add(dragonFly);
		// itemsNr grows by one per prey creature, eight in all; the rats, apple, tongue bonus and
		// clouds are not counted.
		world.itemsNr++;
		
		// Each path-driven creature gets a fresh 20-vertex Path. The bee, butterfly and mosquitoes
		// share the first four generateRandomVertices arguments and differ only in later ones. The
		// two mosquito paths use identical arguments, so only the random generation sets them
		// apart.
		Path path1 = new Path(20, true);
		path1.generateRandomVertices(11,  -1, 14, 5, 1.2f, 0.5f, .5f, 0.0f);
		Bee bee = new Bee(path1);
		world.bees.add(bee);
		world.itemsNr++;
		
		Fly fly = new Fly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
		world.flies.add(fly);
		world.itemsNr++;
		
		// The spider's x is random in [0.5, 3.3) while its y is fixed at 8.6.
		Spider spider = new Spider(world.rand.nextFloat() * 2.8f + .5f, 8.6f);
		world.spiders.add(spider);
		world.itemsNr++;
		
		Path path = new Path(20, true);
		path.generateRandomVertices(11, -1, 14, 5, 1.5f, 1.4f, 1f, 0f);
		ButterFly butterFly = new ButterFly(path);
		world.butterFlies.add(butterFly);
		world.itemsNr++;
		
		Wasp wasp = new Wasp(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		Path path3 = new Path(20, true);
		path3.generateRandomVertices(11,  -1, 14, 5, 1.2f, 0.6f, 1, 0.0f);
		world.mosquitos.add(new Mosquito(path3));
		world.itemsNr++;
		
		Path path4 = new Path(20, true);
		path4.generateRandomVertices(11,  -1, 14, 5, 1.2f, 0.6f, 1, 0.0f);
		Mosquito mosquito = new Mosquito(path4);
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		// The rats use shorter 10-vertex paths whose third and fourth arguments step down through
		// 5.3, 5, 4.5 and 4, so no two rats share path settings.
		Path path5 = new Path(10, true);
		path5.generateRandomVertices(11,  -1, 5.3f, 5.3f, .8f, 0.2f, 1, 0.0f);
		world.rats.add(new Rat(path5, 3));
		
		Path path6 = new Path(10, true);
		path6.generateRandomVertices(11,  -1, 5f, 5f, .8f, 0.2f, 1, 0.0f);
		world.rats.add(new Rat(path6, 3));
		
		Path path7 = new Path(10, true);
		path7.generateRandomVertices(11,  -1, 4.5f, 4.5f, .8f, 0.2f, 1, 0.0f);
		world.rats.add(new Rat(path7, 3));
		
		Path path8 = new Path(10, true);
		path8.generateRandomVertices(11,  -1, 4, 4, .8f, 0.2f, 1, 0.0f);
		world.rats.add(new Rat(path8, 3));
	}
}
