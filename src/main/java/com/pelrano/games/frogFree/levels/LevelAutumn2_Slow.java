/*
 * Builds the second autumn level: two autumn bushes, a branch, clouds, an hourglass, a ladybug,
 * three wasps at random spots, and two mosquitos and two flies on random paths, each creature
 * counted in world.itemsNr. It uses the same two-pass sign and story drawing as the other autumn
 * levels. It adds the wasp background track after the base class's playBackground, and pauses it
 * the same way.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.HourGlass;
import com.pelrano.games.frogFree.gameobjects.LadyBug;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelAutumn2_Slow extends WorldLevel {

	public LevelAutumn2_Slow(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn2Sign));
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
		// Restores the shared padding of 7 after the 12 used here.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn2Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.36f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32-6, 380+11, 288+5);
		Assets.glText.end();				

		Assets.glText.begin(250, 200, 75, 1);
		// Inherits scale 0.36 and padding 12 from the first pass.
		Assets.glText.drawCentered(sb, 32-8, 380+10, 288+3);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.autumnScreen;
		
		world.bushRegion = Assets.autumnBush;
		Bush bushObtacle = new Bush(8f, 3f, Bush.AUTUMN_BUSH_WIDTH, Bush.AUTUMN_BUSH_HEIGTH, 1);
		world.bushes.add(bushObtacle);
		
		// The second bush is 80% size and gets -1 where the first gets 1.
		Bush bushObtacle2 = new Bush(2f, 2f, Bush.AUTUMN_BUSH_WIDTH*0.8f, Bush.AUTUMN_BUSH_HEIGTH*0.8f, -1);
		world.bushes.add(bushObtacle2);
		
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.autumnBranch;
		Branch br = new Branch(7.009f, 10.6705f, Branch.AUTUMN_BRANCH_WIDTH, Branch.AUTUMN_BRANCH_HEIGTH, +1);
		world.branch = br;
		
		world.timeBar.reset();					// set the scoreBar and the timeBar
		world.timeBar.start();
		// Star score thresholds are indexed by the current group and level.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);		// set frog position
		world.tongue.setLarge(false);			// set little tongue
		world.tongue.setFast(false);			// set normal tongue speed
				
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
							
		// The ladybug lands at x in [0,10) and y in [8,12).
		LadyBug ladyBug = new LadyBug(world.rand.nextFloat()*10f, world.rand.nextFloat()*4f + 8.0f); 
		world.ladyBugs.add(ladyBug);
		world.itemsNr++;

		// The hourglass goes in its own world field and, unlike the creatures, does not raise
		// itemsNr.
		HourGlass hourGlass = new HourGlass(5.0f, 11.25f, 0.1f, 1.0f, 0.5f, 3); 
		world.hourGlass = hourGlass;
	
		// Each wasp gets x in [0,10) and y in [6,13), with no path.
		world.wasps.add(new Wasp(world.rand.nextFloat()*10f, 6f+world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.wasps.add(new Wasp(world.rand.nextFloat()*10f, 6f+world.rand.nextFloat()*7f));
		world.itemsNr++;
		world.wasps.add(new Wasp(world.rand.nextFloat()*10f, 6f+world.rand.nextFloat()*7f));
		world.itemsNr++;
		
		// Mosquito paths use x -1..11, y 9..12, speed 1..1.5 and wait up to 0.5 (max/min pairs).
		Path path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 1f, 0.5f, 0f); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
		
		// path0 now refers to a new Path; the earlier one was already passed to its mosquito.
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 1f, 0.5f, 0f); 
		world.mosquitos.add(new Mosquito(path0));
		world.itemsNr++;
		
		path0 = new Path(20, true);
		// The flies share these ranges except for a lower minimum speed of 0.8.
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
	
		path0 = new Path(20, true);
		path0.generateRandomVertices(11f, -1f, 12f, 9f, 1.5f, 0.8f, 0.5f, 0f); 
		world.flies.add(new Fly(path0));
		world.itemsNr++;
		
	}
	
	@Override
	public void playBackground() {
		// Base sounds start first, then the wasp track; pauseBackground mirrors this so both stop
		// together.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}
	
}
