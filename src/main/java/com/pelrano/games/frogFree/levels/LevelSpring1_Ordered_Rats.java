/*
 * Sets up a spring level in shoot-order mode, where bugs must be shot in a fixed sequence of type
 * IDs, with a story screen and two rats. generateLevel builds the scenery including a branch,
 * resets the bars and places the frog. It then adds one spider, one ant, one cricket, two
 * mosquitos and two flies, raising world.itemsNr by seven. The order list holds exactly those
 * seven types with matching counts: two flies, two mosquitos and one each of ant, spider and
 * cricket. The rats get their own paths and are not counted; the text methods draw a string
 * resource twice through the shared Assets.glText.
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
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelSpring1_Ordered_Rats extends WorldLevel{

	public LevelSpring1_Ordered_Rats(World world) {
		super(world);
		// hasStory is true and storyShowed starts false, so the story counts as not yet shown when
		// the level is built.
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring1Sign));
		
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring1Story));
		
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		// The story uses a smaller scale (0.39) and padding (10) than the sign (0.5, 12). The
		// second pass sets neither, so it inherits both from this first pass.
		Assets.glText.setScale(0.39f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 28, 388, 292);
		Assets.glText.end();
		
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
		Assets.glText.drawCentered(sb, 26, 389, 290);
		Assets.glText.end();
		// Resetting fontPadY to 7 keeps the shared glText from carrying padY 10 into later
		// drawing.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;
		world.bushRegion = Assets.springBush;
		
		Bush bush = new Bush(8, 3, Bush.SPRING_BUSH_WIDTH, Bush.SPRING_BUSH_HEIGTH, 1);
		world.bushes.add(bush);
		Bush bush2 = new Bush(2, 2, 2.4392002f, 1.3824f, -1);
		world.bushes.add(bush2);
		
		world.treeRegion = Assets.springTree;
		Tree tree = new Tree(1.73f, 6.8405f, Tree.SPRING_TREE_WIDTH, Tree.SPRING_TREE_HEIGTH, 1);
		world.tree = tree;
		
		// The branch atlas is loaded before Assets.springBranch is read into branchRegion.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.springBranch;
		Branch branch = new Branch(7.009f, 10.7705f, Branch.SPRING_BRANCH_WIDTH, Branch.SPRING_BRANCH_HEIGTH, 1);
		world.branch = branch;
		
		world.timeBar.reset();
		world.timeBar.start();
		
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		float widthCloud = Cloud.CLOUD_LARGE_WIDTH;
		float heightCloud = Cloud.CLOUD_LARGE_HEIGHT;
		Cloud cloud1 = new Cloud(2, 12.2f, widthCloud, heightCloud, 0.25f, Cloud.CLOUD_LARGE);
		world.clouds.add(cloud1);
		
		widthCloud = Cloud.CLOUD_MEDIUM_WIDTH;
		heightCloud = Cloud.CLOUD_MEDIUM_HEIGHT;
		Cloud cloud2 = new Cloud(7.5f, 10.5f, widthCloud, heightCloud, 0.45f, Cloud.CLOUD_MEDIUM);
		world.clouds.add(cloud2);
		
		widthCloud = Cloud.CLOUD_SMALL_WIDTH;
		heightCloud = Cloud.CLOUD_SMALL_HEIGHT;
		Cloud cloud3 = new Cloud(5, 9, widthCloud, heightCloud, -0.35f, Cloud.CLOUD_SMALL);
		world.clouds.add(cloud3);
		
		// The spider is fixed at (5.8, 11.6), counted as one item and matching the single spider
		// entry in the order list.
		world.spiders.add(new Spider(5.8f, 11.6f));
		world.itemsNr++;
		
		float verticesNr = 20;
		
		Path path = new Path((int)verticesNr, true);
		float maxSpeed = 0.8f;
		float minSpeed = 0.2f;
		float maxOffsetX = 11;
		float minOffsetX = -1;
		float maxOffsetY = 5.55f;
		float minOffsetY = 4;
		float maxWait = 1;
		float minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		Ant ant = new Ant(path);
		world.ants.add(ant);
		world.itemsNr++;
		
		// The cricket's x comes from rand.nextFloat() * 10, so it lands in [0, 10), while its y is
		// fixed at 4.6.
		Cricket cricket = new Cricket(world.rand.nextFloat() * 10, 4.6f);
		world.crickets.add(cricket);
		world.itemsNr++;
		
		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		// Mosquitos range over y 5 to 14 at speeds 0.6 to 1.2 with waits up to 1. The flies below
		// use a tighter y band of 8 to 12, faster speeds of 0.8 to 1.5 and waits up to 0.5.
		maxSpeed = 1.2f;
		minSpeed = 0.6f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 5;
		maxWait = 1;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		Mosquito mosquito = new Mosquito(path);
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		// This reuses verticesNr of 20 from the previous block. Each bug still gets its own new
		// Path, so paths are never shared.
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.6f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 5;
		maxWait = 1;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		mosquito = new Mosquito(path);
		world.mosquitos.add(mosquito);
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.5f;
		minSpeed = 0.8f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 12;
		minOffsetY = 8;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		Fly fly = new Fly(path);
		world.flies.add(fly);
		world.itemsNr++;
		
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.5f;
		minSpeed = 0.8f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 12;
		minOffsetY = 8;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		fly = new Fly(path);
		world.flies.add(fly);
		world.itemsNr++;
		
		world.shootOrderMode = true;

		// Bug IDs that have to be shot in this order
		int[] shootOrderBugs = {Fly.FLY_TYPE_ID, Ant.ANT_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID, Fly.FLY_TYPE_ID, Spider.SPIDER_TYPE_ID, Cricket.CRICKET_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID};
		world.shootOrderList = shootOrderBugs;
		// The rotating bug gets the first ID of the list, and previousKilledBugID is set to the
		// same entry, here the fly. Both read index 0, so an empty list would throw
		// ArrayIndexOutOfBoundsException.
		world.rotatingBug = new RotatingBug(5, 11.25f, 0.1f, 3, 0.5f, 3, world.shootOrderList[0]);
		world.previousKilledBugID = shootOrderBugs[0];
		
		// Rat paths use 10 as the vertex count, unlike the 20 used for the bugs.
		Path rat1Path = new Path(10, true);
		// Passing 5.3 as both y bounds leaves no y range for this rat, and the second rat gets 4
		// for both. Both rats use x bounds of -1 and 11, speeds 0.2 to 0.8 and waits up to 1.
		rat1Path.generateRandomVertices(11, -1, 5.3f, 5.3f, 0.8f, 0.2f, 1, 0);
		Rat rat = new Rat(rat1Path, 3);
		// Rats go into world.rats only, which leaves itemsNr at the seven bugs named in the order
		// list.
		world.rats.add(rat);
		
		Path rat2Path = new Path(10, true);
		rat2Path.generateRandomVertices(11, -1, 4, 4, 0.8f, 0.2f, 1, 0);
		rat = new Rat(rat2Path, 3);
		world.rats.add(rat);

	}

	
	
	
}
