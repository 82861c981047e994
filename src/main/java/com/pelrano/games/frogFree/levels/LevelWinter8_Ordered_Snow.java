/*
 * Builds a snowy winter level where prey must be eaten in a fixed order, and supplies both sign
 * text and story text. The constructor flags the level as having a story that has not yet been
 * shown. generateLevel sets up scenery, bars and the frog, adds seven prey creatures, then fills
 * shootOrderList and creates a RotatingBug seeded with its first entry. Both draw methods render a
 * localized string twice through the shared Assets.glText and then restore its padding.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelWinter8_Ordered_Snow extends WorldLevel {
	public LevelWinter8_Ordered_Snow(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		// sb is reused across calls, so it is cleared before the sign string is appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter8Sign));
		
		// The sign is drawn twice in different colours, with the second pass using slightly
		// shifted position and last arguments.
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
		
		// Restores fontPadY to 7 on the shared glText object.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter8Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		// Story text uses a smaller scale than the sign's .5.
		Assets.glText.setScale(.36f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 28, 393, 292);
		Assets.glText.end();
		
		// This pass sets only the colour, so it relies on the scale and fontPadY left by the first
		// block; reordering or removing that block would change how this copy is drawn.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 26, 394, 290);
		Assets.glText.end();
		
		// Restores fontPadY to 7 after both story passes.
		Assets.glText.fontPadY = 7;
	}

	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterScreen;
		
		world.snow = true;
				
		world.bushRegion = Assets.winterBush;
		Bush bush = new Bush(8, 4.3f, Bush.WINTER_BUSH_WIDTH, Bush.WINTER_BUSH_HEIGTH, 1);
		world.bushes.add(bush);
		Bush bush2 = new Bush(2, 5f, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(bush2);
		Bush bush4 = new Bush(3.5f, 3.9f, 2.4392002f, 0.76440006f, -1);
		world.bushes.add(bush4);
		Bush bush5 = new Bush(7.3f, 5.5f, 1.8294001f, 0.50960004f, 1);
		world.bushes.add(bush5);
		
		world.treeRegion = Assets.winterTree;
		Tree tree = new Tree(1.774f, 6.8735f, Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1);
		world.tree = tree;
		
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.winterBranch;
		Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1);
		world.branch = branch;
		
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
		
		// Seven prey are added and itemsNr rises once for each: one spider, one ant, one cricket,
		// two mosquitoes and two flies.
		world.spiders.add(new Spider(5.8f, 11.6f));
		world.itemsNr++;
		
		Path path7 = new Path(20, true);
		// The ant's path uses 5.55 and 4 as its third and fourth arguments, unlike the 14 and 5 of
		// the mosquito paths.
		path7.generateRandomVertices(11, -1, 5.55f, 4, .8f, 0.2f, 1, 0.0f);
		world.ants.add(new Ant(path7));
		world.itemsNr++;
		
		// The cricket's x is random in [0, 10) and its y is fixed at 4.6.
		world.crickets.add(new Cricket(world.rand.nextFloat() * 10, 4.6f));
		world.itemsNr++;
		
		Path path3 = new Path(20, true);
		path3.generateRandomVertices(11,  -1, 14, 5, 1.2f, 0.6f, 1, 0.0f);
		world.mosquitos.add(new Mosquito(path3));
		world.itemsNr++;
		
		Path path4 = new Path(20, true);
		path4.generateRandomVertices(11,  -1, 14, 5, 1.2f, 0.6f, 1, 0.0f);
		world.mosquitos.add(new Mosquito(path4));
		world.itemsNr++;
		
		Path path = new Path(20, true);
		// Both fly paths use identical arguments, so only the random generation makes them differ.
		path.generateRandomVertices(11,  -1, 12, 8, 1.5f, 0.8f, .5f, 0);
		world.flies.add(new Fly(path));
		world.itemsNr++;
		
		Path path2 = new Path(20, true);
		path2.generateRandomVertices(11,  -1, 12, 8, 1.5f, 0.8f, .5f, 0);
		world.flies.add(new Fly(path2));
		world.itemsNr++;
		
		// The order list holds exactly the seven prey added above: two flies, two mosquitoes, and
		// one each of ant, spider and cricket, so every creature has a slot. This later assignment
		// leaves shootOrderMode true.
		world.shootOrderMode = true;
		world.shootOrderList = new int[] {Fly.FLY_TYPE_ID, Ant.ANT_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID, Fly.FLY_TYPE_ID, Spider.SPIDER_TYPE_ID, Cricket.CRICKET_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID};
		
		// RotatingBug and previousKilledBugID both read entry 0, so the list must be filled and
		// non-empty before these lines; here that entry is the fly type.
		world.rotatingBug = new RotatingBug(5, 11.25f, .1f, 3, .5f, 3, world.shootOrderList[0]);
		world.previousKilledBugID = world.shootOrderList[0];
	}
}
