/*
 * Builds the third autumn level, a rainy one: it loads the bugs atlas and puddle, turns on rain,
 * places two bushes and a tree, and makes the frog slide between two limits. Five mosquitos fly
 * low on shared path settings, five flies fly higher, and a pathless worm crawls at height 4, each
 * counted in world.itemsNr. Background playback and pausing handle both the wasp and rain tracks,
 * together with the base class's sounds.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelAutumn3_Sliding extends WorldLevel {

	public LevelAutumn3_Sliding(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn3Sign));
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();				

		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32-2, 380+1, 288-2);
		Assets.glText.end();
		// Padding goes back to 7 for other users of the shared glText.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn3Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.4f);
		Assets.glText.fontPadY = 10;
		// The story uses scale 0.4 with padding 10; the second pass reuses both.
		Assets.glText.drawCentered(sb, 32, 380+5, 288+0);
		Assets.glText.end();				

		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 32-2, 380+6, 288-2);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.autumnScreen;
		Assets.loadBugsAtlas(world.glGame);
		world.puddle = Assets.puddle;
		world.rain = true;
		
		world.bushRegion = Assets.autumnBush;
		Bush bushObtacle = new Bush(8f, 4.3f, Bush.AUTUMN_BUSH_WIDTH, Bush.AUTUMN_BUSH_HEIGTH, 1);
		world.bushes.add(bushObtacle);
		
		// A smaller second bush, scaled to 80% and given -1 instead of 1.
		Bush bushObtacle2 = new Bush(2f, 5f, Bush.AUTUMN_BUSH_WIDTH*0.8f, Bush.AUTUMN_BUSH_HEIGTH*0.8f, -1);
		world.bushes.add(bushObtacle2);
		
		world.treeRegion = Assets.autumnTree;
		// Same tree placement as LevelAutumn1_Thorns, but without a thorn.
		Tree tr = new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, +1);
		world.tree = tr;
		
		world.timeBar.reset();					// set the scoreBar and the timeBar
		world.timeBar.start();
		// Star thresholds for the current group and level come from Settings.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);		// set frog position
		// The sliding limits keep the frog one unit clear of each side of a 10-wide span: with a
		// frog width of 1 they are 8.5 and 1.5.
		world.setFrogSliding(10f - world.frogBounds.width/2 - 1, 
				world.frogBounds.width/2 + 1, 0.6f);		// set frog sliding position
		world.tongue.setLarge(false);			// set little tongue
		world.tongue.setFast(false);			// set normal tongue speed
		
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
		
		// The shared mosquito path settings have a lowest height of 5, so mosquitos fly low near
		// the frog; flies below use their own values and climb to 9.
		float maxX = 11.0f;
		float minX = -1.0f;
		float maxY = 10.0f;
		float minY = 5.0f;
		float maxSpeed = 1.5f;
		float minSpeed = 0.8f;
		float maxWait = 0.5f;
		float minWait = 0.0f;
		// Each of the five mosquitos gets its own 10-vertex path from the same local ranges, so
		// editing one variable above changes all five.
		Path path0 = new Path(10, true);
	    path0.generateRandomVertices(maxX, minX, maxY, minY, maxSpeed, minSpeed, maxWait, minWait); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
		
		path0 = new Path(10, true);
		path0.generateRandomVertices(maxX, minX, maxY, minY, maxSpeed, minSpeed, maxWait, minWait); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;

		path0 = new Path(10, true);
		path0.generateRandomVertices(maxX, minX, maxY, minY, maxSpeed, minSpeed, maxWait, minWait); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
		
		path0 = new Path(10, true);
		path0.generateRandomVertices(maxX, minX, maxY, minY, maxSpeed, minSpeed, maxWait, minWait); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
		
		path0 = new Path(10, true);
		path0.generateRandomVertices(maxX, minX, maxY, minY, maxSpeed, minSpeed, maxWait, minWait); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
				
		// The flies use literal ranges instead: x -1..11, y 9..12, speed 0.8..1.5, wait up to 0.5,
		// on 20-vertex paths.
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
	
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;

		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
		
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
		
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
	
		
		// Built without a path, so Worm.update moves it sideways at its random speed and wraps it
		// at the world edges.
		Worm worm = new Worm(world.rand.nextFloat()*10f, 4.0f); 
		world.worms.add(worm);
		world.itemsNr++;
	
	}
	
	@Override
	public void playBackground() {
		// Three sounds start here: base, then wasps, then rain; pauseBackground stops the same two
		// extra tracks.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
		Assets.playMusic(Assets.rainBackgroundMusic);
	}
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
		Assets.pauseMusic(Assets.rainBackgroundMusic);
	}
	
}
