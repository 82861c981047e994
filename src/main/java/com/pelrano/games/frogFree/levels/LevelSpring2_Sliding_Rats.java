/*
 * Sets up a spring level in which the frog slides sideways while bugs and two rats move around it,
 * with shoot-order mode switched off. generateLevel loads the background and bugs atlases, sets
 * the puddle, places the bushes and tree and resets the bars. It then starts the frog sliding
 * between two x limits derived from its width. It adds one spider, one ant, one cricket, two
 * mosquitos and two flies, each adding one to world.itemsNr, plus two uncounted rats. Only the
 * sign text is overridden here, drawn in two passes on the shared Assets.glText with fontPadY
 * reset to 7 afterwards.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelSpring2_Sliding_Rats extends WorldLevel{

	/**
	 * The constructor does not set hasStory or storyShowed, so their values come from WorldLevel.
	 */
	public LevelSpring2_Sliding_Rats(World world) {
		super(world);
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring2Sign));
		
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		// The second, lighter pass is shifted to x 30 and y 381 with width 286 against the first
		// pass's 32, 380 and 288, so the two colours overlap with a small offset.
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {		
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;
		// The bugs atlas is loaded before Assets.puddle is read into world.puddle.
		Assets.loadBugsAtlas(world.glGame);
		world.puddle = Assets.puddle;
		world.bushRegion = Assets.springBush;
		
		Bush bush = new Bush(8, 4.3f, Bush.SPRING_BUSH_WIDTH, Bush.SPRING_BUSH_HEIGTH, 1);
		world.bushes.add(bush);
		Bush bush2 = new Bush(2, 5, 2.4392002f, 1.3824f, -1);
		world.bushes.add(bush2);
		
		world.treeRegion = Assets.springTree;
		Tree tree = new Tree(1.73f, 6.8405f, Tree.SPRING_TREE_WIDTH, Tree.SPRING_TREE_HEIGTH, 1);
		world.tree = tree;
		
		world.timeBar.reset();
		world.timeBar.start();
		
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		// setFrogPosition runs first, and frogBounds.width is read right after it to compute the
		// slide limits.
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		// Each limit keeps half the frog's width plus one unit from an edge of the 10-unit span.
		// With a width of 2, frogXStart = 10 - 1 - 1 = 8 and frogXEnd = 1 + 1 = 2, and the frog
		// moves between them at speed 0.6.
		float frogXStart = 10 - world.frogBounds.width / 2 - 1;
		float frogXEnd = world.frogBounds.width / 2 + 1;
		float frogSpeed = 0.6f;
		world.setFrogSliding(frogXStart, frogXEnd, frogSpeed);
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
		
		// Shoot-order mode is switched off explicitly, and no order list or rotating bug is set up
		// in this level.
		world.shootOrderMode = false;
		
		// The spider's x is 0.5 plus rand.nextFloat() * 3, so it lands in [0.5, 3.5), with y fixed
		// at 8.6.
		Spider spider = new Spider(0.5f + world.rand.nextFloat() * 3, 8.6f);
		world.spiders.add(spider);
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
		
		// The cricket's x falls in [0, 10) from rand.nextFloat() * 10, and its y is fixed at 4.6.
		Cricket cricket = new Cricket(world.rand.nextFloat() * 10, 4.6f);
		world.crickets.add(cricket);
		world.itemsNr++;
		
		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		// Mosquitos use y 5 to 14, speeds 0.6 to 1.2 and waits up to 1. The flies below narrow y
		// to 8 to 12 and raise speeds to 0.8 to 1.5 with waits up to 0.5.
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
		
		// This path reuses verticesNr of 20 from the previous block and gets its own new Path.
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
		
		// Rats use 10 as the vertex count and are not added to itemsNr.
		Path rat1Path = new Path(10, true);
		rat1Path.generateRandomVertices(11, -1, 5.3f, 5.3f, 0.8f, 0.2f, 1, 0);
		Rat rat = new Rat(rat1Path, 3);
		world.rats.add(rat);
		
		Path rat2Path = new Path(10, true);
		// The second rat's y bounds are 4.4 and 4, a band of 0.4 units, while the first rat passes
		// 5.3 for both bounds.
		rat2Path.generateRandomVertices(11, -1, 4.4f, 4, 0.8f, 0.2f, 1, 0);
		rat = new Rat(rat2Path, 3);
		world.rats.add(rat);

	}

	
	
	
}
