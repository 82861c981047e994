/*
 * Builds a winter level where the frog slides sideways, facing a spider boss and a mixed swarm of
 * bugs. generateLevel loads the atlases, puts the bushes, tree, branch and clouds into the world,
 * resets the time and score displays, sets up the frog and tongue, then adds the boss and the
 * insects. drawSignText and drawStoryText each draw one localized string twice, a dark pass and
 * then a slightly offset light pass, and set the shared font padding back to 7 afterwards.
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
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.SpiderBoss;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelWinter9_SpiderBoss_Sliding extends WorldLevel {

	public LevelWinter9_SpiderBoss_Sliding(World world) {
		super(world);
		// Overrides the base default so this level reports a story, marked as not yet shown.
		hasStory = true;
		storyShowed = false;
	}

	public void drawSignText()
	{
		// The builder is shared across draws, so it is cleared first; otherwise text from an
		// earlier call would stay in front.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter9Sign));
		
		// The dark pass at (32, 380) sits 2 units right of and 1 unit below the light pass at (30,
		// 381), so it shows as a shadow behind the light text.
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();	
		// fontPadY lives on the global text object, so it is set back to 7 for any text drawn
		// later.
		Assets.glText.fontPadY = 7;
	}
	public void drawStoryText()
	{
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter9Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.43f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 28, 385, 292);
		Assets.glText.end();
		// This second pass skips setScale and fontPadY, so it reuses the 0.43 scale and padding 10
		// set for the first pass.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 26, 386, 290);
		Assets.glText.end();	
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		float bushX, bushY, bushW, bushH;
		
		//Load atlases
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterScreen;
		Assets.loadBugsAtlas(world.glGame);
		
		world.puddle = Assets.puddle; 
		world.snow = false; //Snow stops
		
		/** WORLD ITEMS **/

		//Bushes
		world.bushRegion = Assets.winterBush;
		
		bushX = 8.0f;			
		bushY = 4.3f;
		// Only this first bush uses the winter size constants; the three after it use explicit
		// sizes.
		bushW = Bush.WINTER_BUSH_WIDTH;
		bushH = Bush.WINTER_BUSH_HEIGTH;
		
		Bush bush = new Bush(bushX, bushY, bushW, bushH, 1);
		world.bushes.add(bush);

		//Bushes		
		bushX = 2.0f;
		bushY = 5.0f;
		bushW = 2.4392002f;
		bushH = 1.0192001f;
		Bush secondBush = new Bush(bushX, bushY, bushW, bushH, -1);
		world.bushes.add(secondBush);
		
		bushX = 3.5f;
		bushY = 3.9f;
		bushW = 2.4392002f;
		bushH = 0.76440006f;
		Bush thirdBush = new Bush(bushX, bushY, bushW, bushH, -1);
		world.bushes.add(thirdBush);
		
		bushX = 7.3f;
		bushY = 5.5f;
		bushW = 1.8294001f;
		bushH = 0.50960004f;
		Bush fourthBush = new Bush(bushX, bushY, bushW, bushH, 1);
		world.bushes.add(fourthBush);
		
		//Trees
		world.treeRegion = Assets.winterTree;

		Tree tree = new Tree(1.774f, 6.8735f, 
							Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1);
		world.tree = tree;
		
		//Branches
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.winterBranch;
				
		float branchWidth, branchHeight, branchX, branchY;
		branchWidth = Branch.WINTER_BRANCH_WIDTH;
		branchHeight = Branch.WINTER_BRANCH_HEIGTH;
		branchX = 7.852f;
		branchY = 11.102501f;
		
		Branch branch = new Branch(branchX, branchY, branchWidth, branchHeight, 1);
		world.branch = branch;
		
		/* INITIAL SETTINGS */
		//Initialize displays
		world.timeBar.reset();	world.timeBar.start();
		// The star target is looked up by the current group and level in Settings, so both must be
		// set before generateLevel runs.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		//Frog
		world.setFrogSliding(10.0f - world.frogBounds.width/2.0f - 1.00f,
						world.frogBounds.width/2.0f + 1.00f, 0.6f);
		// The sliding call above keeps the frog's center 1.0 plus half its width in from each side
		// of a 10-unit span: with a width of 1.0 the bounds are 8.5 and 1.5.
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
		//Tongue
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		//Clouds
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f,  9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		world.shootOrderMode = false;

		//Boss
		SpiderBoss spiderBoss = new SpiderBoss(16.0f, 
				 								5.0f,
				 								9.0f,
				 								1.0f);
		world.spiderBosses.add(spiderBoss);
		// itemsNr goes up once for each creature added: 1 boss, 3 spiders, 3 ants, 2 crickets, 3
		// mosquitos and 3 flies give 15.
		world.itemsNr++;
		//Windy effect
		world.leafEnabled = true;
		
		//Insects
		world.spiders.add( new Spider(world.rand.nextFloat()*2.8f + 0.5f, 8.6f) ); world.itemsNr++;
		world.spiders.add( new Spider(8.6f, 8.9f) ); world.itemsNr++;
		world.spiders.add( new Spider(5.8f, 11.6f) ); world.itemsNr++;

		Path antPath;
		//Ants
		antPath = new Path(20, true);
		antPath.generateRandomVertices(9.4f, 
				6.4f, 
				9.62f, 
				9.62f, 0.8f, 0.2f, 1.0f, 0.0f);
		world.ants.add(new Ant(antPath)); world.itemsNr++;

		// A new Path is built for each ant, so no two ants share one path object, even where the
		// generation arguments are the same.
		antPath = new Path(20, true);
		antPath.generateRandomVertices(11.0f,  -1.0f, 
				5.55f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
		world.ants.add(new Ant(antPath));world.itemsNr++;
		
		antPath = new Path(20, true);
		antPath.generateRandomVertices(11.0f,  -1.0f, 
				5.55f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
		world.ants.add(new Ant(antPath));world.itemsNr++;
		
		//Crickets
		world.crickets.add(new Cricket(world.rand.nextFloat()*10.0f, 4.6f )); world.itemsNr++;
		world.crickets.add(new Cricket(world.rand.nextFloat()*10.0f, 5.3f )); world.itemsNr++;

		//Mosquitos
		Path mosquitoPath;
		
		mosquitoPath = new Path(20, true);
		mosquitoPath.generateRandomVertices(11.0f,  -1.0f, 
				14.0f, 5.0f, 1.2f, 0.6f, 1.0f, 0.0f);
		world.mosquitos.add(new Mosquito(mosquitoPath)); world.itemsNr++;
		
		mosquitoPath = new Path(20, true);
		mosquitoPath.generateRandomVertices(11.0f,  -1.0f, 
				14.0f, 5.0f, 1.2f, 0.6f, 1.0f, 0.0f);
		world.mosquitos.add(new Mosquito(mosquitoPath)); world.itemsNr++;
		
		mosquitoPath = new Path(20, true);
		mosquitoPath.generateRandomVertices(11.0f,  -1.0f, 
				14.0f, 5.0f, 1.2f, 0.6f, 1.0f, 0.0f);
		world.mosquitos.add(new Mosquito(mosquitoPath)); world.itemsNr++;

		//Flies
		Path flyPath;
		
		flyPath = new Path(20, true);
		flyPath.generateRandomVertices(11.0f,  -1.0f, 
				12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
		world.flies.add(new Fly(flyPath)); world.itemsNr++;
		flyPath = new Path(20, true);
		flyPath.generateRandomVertices(11.0f,  -1.0f, 
				12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
		world.flies.add(new Fly(flyPath)); world.itemsNr++;
		flyPath = new Path(20, true);
		flyPath.generateRandomVertices(11.0f,  -1.0f, 
				12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
		world.flies.add(new Fly(flyPath)); world.itemsNr++;		
	}

}
