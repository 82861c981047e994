/*
 * Sets up the spring rat-boss level: a tree and a branch, nine rats on generated paths, and a
 * dragonfly, a spider, a butterfly and two flies, with showRatBoss switched on, plus the sign and
 * story text. generateLevel fills the shared World and adds one to world.itemsNr for each of those
 * fourteen creatures. The text methods draw each string twice and reset the padding of
 * Assets.glText to 7 when done.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mushroom;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelSpring8_RatBoss extends WorldLevel {

	public LevelSpring8_RatBoss(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		// sb is emptied first because it is reused across calls and across both text methods.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring8Sign));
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
		sb.append(world.glGame.getResources().getString(R.string.spring8Story));
		Assets.glText.begin(71, 40, 3, 1f);
		// The story uses scale 0.43 and padding 10. The second pass inherits both values and is
		// drawn at coordinates offset by two and by one.
		Assets.glText.setScale(0.43f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 32, 385, 288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.drawCentered(sb, 30, 386, 286);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;
		
		world.treeRegion = Assets.springTree;
		world.tree = new Tree(1.73f, 6.8405f, Tree.SPRING_TREE_WIDTH, Tree.SPRING_TREE_HEIGTH, 1);
		
		// The branch atlas is loaded before Assets.springBranch is read into world.branchRegion.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.springBranch;
		world.branch = new Branch(7.009f, 10.7705f, Branch.SPRING_BRANCH_WIDTH, Branch.SPRING_BRANCH_HEIGTH, 1);
		
		world.tongueBonus = new TongueBonus(5f, 11.25f, 0.1f, 1.0f, 0.5f, 3);
		world.mushrooms.add(new Mushroom(0.9f, 3.6f));

		world.timeBar.reset();
		world.timeBar.start();
		// The star thresholds come from the Settings entry for the current group and level, so
		// those indices must already name this level.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.clouds.add(new Cloud(2f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
		world.showRatBoss = true;
		
		// The nine rats have paths that differ only in the third and fourth arguments, stepping
		// down by 0.2 from 5.3 to 3.7. All other arguments, and the 3 passed to Rat, are the same
		// for every rat.
		Path path = new Path(10, true);
		path.generateRandomVertices(11, -1, 5.3f, 5.3f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path, 3));
		world.itemsNr++;
		
		Path path2 = new Path(10, true);
		path2.generateRandomVertices(11, -1, 5.1f, 5.1f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path2, 3));
		world.itemsNr++;
		
		Path path3 = new Path(10, true);
		path3.generateRandomVertices(11, -1, 4.9f, 4.9f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path3, 3));
		world.itemsNr++;
		
		Path path4 = new Path(10, true);
		path4.generateRandomVertices(11, -1, 4.7f, 4.7f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path4, 3));
		world.itemsNr++;
		
		Path path5 = new Path(10, true);
		path5.generateRandomVertices(11, -1, 4.5f, 4.5f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path5, 3));
		world.itemsNr++;
		
		Path path6 = new Path(10, true);
		path6.generateRandomVertices(11, -1, 4.3f, 4.3f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path6, 3));
		world.itemsNr++;
		
		Path path7 = new Path(10, true);
		path7.generateRandomVertices(11, -1, 4.1f, 4.1f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path7, 3));
		world.itemsNr++;
		
		Path path8 = new Path(10, true);
		path8.generateRandomVertices(11, -1, 3.9f, 3.9f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path8, 3));
		world.itemsNr++;
		
		Path path9 = new Path(10, true);
		path9.generateRandomVertices(11, -1, 3.7f, 3.7f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path9, 3));
		world.itemsNr++;
		
		// The dragonfly gets x in [0, 10) and y in [8, 12).
		DragonFly dragonFly = new DragonFly(world.rand.nextFloat()*10f, 8+world.rand.nextFloat()*4f);
		world.dragonFlies.add(dragonFly);
		world.itemsNr++;
		
		// The spider gets x in [0.5, 3.5) from nextFloat()*3+0.5, at a fixed height of 8.6.
		Spider spider = new Spider(world.rand.nextFloat()*3f+0.5f, 8.6f);
		if(spider.position.x > 4.3f && spider.position.x < 6.3f) {
			spider.position.x += 2.5;
		}
		world.spiders.add(spider);
		world.itemsNr++;
		
		// The butterfly path is built with 20 instead of the rats' 10 and uses its own set of
		// vertex arguments.
		Path butterflyPath = new Path(20, true);
		butterflyPath.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0f);
		ButterFly butterFly = new ButterFly(butterflyPath);
		world.butterFlies.add(butterFly);
		world.itemsNr++;
		
		// Each fly gets its own Path object built from identical arguments, so any difference
		// between the two flies comes from vertex generation alone.
		Path flyPath1 = new Path(20, true);
		flyPath1.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0f);
		Fly fly = new Fly(flyPath1);
		world.flies.add(fly);
		world.itemsNr++;
		
		Path flyPath2 = new Path(20, true);
		flyPath2.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0f);
		Fly fly2 = new Fly(flyPath2);
		world.flies.add(fly2);
		world.itemsNr++;
	}
}
