/*
 * Sets up a spring level played in time mode, and supplies its sign text, story text and
 * background music. generateLevel fills the shared World with the background atlas and regions,
 * two bushes, a tree with one apple, a tongue bonus, reset time and score bars, the frog at its
 * default spot and three clouds. It then adds one ant and ten flying bugs, each on its own
 * 20-vertex random path, and each of those eleven bugs adds one to world.itemsNr; the apple,
 * bushes and clouds do not. The draw methods fill the inherited sb buffer from a string resource
 * and render it twice through the static Assets.glText.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelCroakValley9_Time_Apple extends WorldLevel{

	public LevelCroakValley9_Time_Apple(World world) {
		super(world);
		hasStory = false;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		// Clears sb before appending, so text from an earlier call does not pile up in the reused
		// buffer.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack9Sign));
		
		// Both passes draw the same text. The first uses a dark colour at x 32 with width 288. The
		// second uses a light colour at x 30, y 381 with width 286, so the two layers overlap with
		// a small offset.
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
		// Puts fontPadY back to 7 because glText is one shared static object; leaving it at 12
		// would change the spacing of any text drawn with it afterwards.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack9Story));
		
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 385, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
		// This pass sets no scale or padding of its own and relies on the 0.5 scale and padY 12
		// left by the first pass.
		Assets.glText.drawCentered(sb, 30, 386, 286);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		// The atlas load comes first, and springScreen, springBush and springTree are read from
		// Assets only after it.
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
		
		// The single apple sits at (1.3, 6.1), near the tree's position (1.73, 6.8405), and is not
		// counted in itemsNr.
		Apple apple1 = new Apple(1.3f, 6.1f);
		world.apples.add(apple1);

		TongueBonus nextTongueBonus = new TongueBonus(5, 11.25f, 0.1f, 1, 0.5f, 3);
		world.tongueBonus = nextTongueBonus;
		
		// Reset is called before start, so the bar starts from its reset state rather than from
		// where an earlier run left it.
		world.timeBar.reset();
		world.timeBar.start();
		
		// The score thresholds are looked up by Settings.currentGameGroupLevel and
		// currentGameLevel, so both must already point at this level before generateLevel runs; an
		// index outside the table throws ArrayIndexOutOfBoundsException.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		// Each cloud takes its width and height from the Cloud constants that match the type
		// passed last; the fifth argument is 0.25, 0.45 and -0.35, so the small cloud gets the
		// opposite sign.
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
		
		world.timeMode = true;
		
		float verticesNr = 20;
		
		// The cast truncates the vertex count to whole units; 20 stays 20, but 20.7 would become 20.
		Path path = new Path((int)verticesNr, true);
		// The ant path keeps x between -1 and 11 and y between 4 and 5.55, with speeds 0.2 to 0.8
		// and waits up to 1. The flying bugs below use y 7 to 14, speeds 0.5 to 1.2 and waits up
		// to 0.5.
		float maxSpeed = 0.8f;
		float minSpeed = 0.2f;
		float maxOffsetX = 11;
		float minOffsetX = -1;
		float maxOffsetY = 5.55f;
		float minOffsetY = 4;
		float maxWait = 1;
		float minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		// Each creature gets its own Path, and world.itemsNr is bumped once per bug, so by the end
		// of this method it has grown by 11.
		Ant ant = new Ant(path);
		world.ants.add(ant);
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		// Move the first vertex to the right side
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		Wasp wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		// Move the first vertex to the left side
		path.setVertice(0, minOffsetX, path.vertices[1], path.vertices[2], 0);
		wasp = new Wasp(path);
		world.wasps.add(wasp);
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		// As with the wasps, setVertice overwrites vertex 0 with the edge x. It passes vertices[1]
		// and vertices[2] of the generated array back in, with 0 as the last argument.
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		world.bees.add(new Bee(path));
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, minOffsetX, path.vertices[1], path.vertices[2], 0);
		world.bees.add(new Bee(path));
		world.itemsNr++;
		
		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		world.mosquitos.add(new Mosquito(path));
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, minOffsetX, path.vertices[1], path.vertices[2], 0);
		world.mosquitos.add(new Mosquito(path));
		world.itemsNr++;
		
		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		world.flies.add(new Fly(path));
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, minOffsetX, path.vertices[1], path.vertices[2], 0);
		world.flies.add(new Fly(path));
		world.itemsNr++;
		
		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		world.butterFlies.add(new ButterFly(path));
		world.itemsNr++;

		verticesNr = 20;
		path = new Path((int)verticesNr, true);
		maxSpeed = 1.2f;
		minSpeed = 0.5f;
		maxOffsetX = 11;
		minOffsetX = -1;
		maxOffsetY = 14;
		minOffsetY = 7;
		maxWait = 0.5f;
		minWait = 0;
		path.generateRandomVertices(maxOffsetX, minOffsetX, maxOffsetY, minOffsetY, maxSpeed, minSpeed, maxWait, minWait);
		// The start x alternates between maxOffsetX (11) and minOffsetX (-1) for the wasps, bees,
		// mosquitos and flies, one of each pair per side. The butterfly and dragonfly both start
		// at 11, which gives six bugs starting at 11 and four at -1.
		path.setVertice(0, maxOffsetX, path.vertices[1], path.vertices[2], 0);
		world.dragonFlies.add(new DragonFly(path));
		world.itemsNr++;

	}

	@Override
	public void playBackground() {
		// super.playBackground runs first and the wasp track is started after it; pauseBackground
		// keeps the same pairing, so the track it pauses is the one started here.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}

}
