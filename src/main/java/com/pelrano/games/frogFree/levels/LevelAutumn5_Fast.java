/*
 * Sets up the fifth autumn level, with two bushes, a tree, a branch, an apple, a tongue bonus,
 * three clouds, five bees, five wasps and three rats. Each creature gets its own Path from
 * generateRandomVertices. Bees and wasps add to world.itemsNr, but rats do not. Sign and story
 * text are drawn in two passes through the shared Assets.glText, which is left with padding 7
 * afterwards. Background music calls go to the base class first and then to the wasps track.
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
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelAutumn5_Fast extends WorldLevel {

	//Constructor
	public LevelAutumn5_Fast(World world) {
		super(world);
		
		hasStory = true;
		// The story flag starts unset, so the story screen drawn by drawStoryText has not yet been
		// shown for this level.
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
    	//Draw writings
		sb.setLength(0);//reset
        // The shared builder is emptied first, so only the sign string is drawn.
        sb.append(world.glGame.getResources().getString(R.string.autumn5Sign));
        Assets.glText.begin(71.0f,40.0f,3.0f,1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        // The second pass below is drawn at 30, 381 and 286 instead of 32, 380 and 288, offsetting
        // the copy from this one.
        Assets.glText.drawCentered(sb,32.0f,380.0f,288.0f);
        Assets.glText.end();
        
        //shadow
        Assets.glText.begin(250.0f,200.0f,75.0f,1.0f);
        Assets.glText.setScale(0.5f);
        // Scale and padding are repeated for the second begin/end pair, so it matches the first.
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb,30.0f,381.0f,286.0f);
        Assets.glText.end();
        
        // Padding is returned to 7 so that later drawing with Assets.glText does not keep the 12
        // used here.
        Assets.glText.fontPadY=7; //reset
	}
	
	@Override
	public void drawStoryText() {
		//Draw writings
		sb.setLength(0);//reset
        sb.append(world.glGame.getResources().getString(R.string.autumn5Story));
        Assets.glText.begin(71.0f,40.0f,3.0f,1.0f);
        // The story text here uses scale 0.45, larger than the fourth level's 0.38, and the same
        // 380 y as the sign.
        Assets.glText.setScale(0.45f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb,32.0f,380.0f,288.0f);
        Assets.glText.end();
        
        //shadow
        Assets.glText.begin(250.0f,200.0f,75.0f,1.0f);
        // No scale or padding is set here, so this pass inherits the 0.45 scale and padding of 12
        // from the first pass.
        Assets.glText.drawCentered(sb,30.0f,381.0f,286.0f);
        Assets.glText.end();
        
        // Padding is reset to 7 after both passes, as in drawSignText.
        Assets.glText.fontPadY=7;//reset
	}
	
	@Override
	public void generateLevel() {
		//set backgrounds
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.autumnScreen;
        world.bushRegion = Assets.autumnBush;
        // The first bush uses the autumn bush size constants with 1 as its last argument.
        Bush bush= new Bush(8.0f, 3.0f, Bush.AUTUMN_BUSH_WIDTH, Bush.AUTUMN_BUSH_HEIGTH, 1);
	    world.bushes.add(bush);
	    // The second bush passes literal sizes and -1 as its last argument, where the first bush
	    // uses the constants and 1.
	    bush= new Bush(2.0f, 2.0f, 2.4392002f, 1.0192001f, -1);
	    world.bushes.add(bush);
	    world.treeRegion = Assets.autumnTree;
        Tree tree= new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, 1);
        world.tree = tree;
        // The branch atlas is loaded just before Assets.autumnBranch is read into branchRegion.
        Assets.loadBranchesAtlas(world.glGame);
        world.branchRegion = Assets.autumnBranch;
        // Like the tree, the branch is a single field on world rather than a list entry.
        Branch branch= new Branch(7.009f, 10.6705f, Branch.AUTUMN_BRANCH_WIDTH, Branch.AUTUMN_BRANCH_HEIGTH, 1);
	    world.branch = branch;
	    
		//add apples
	  	Apple apple= new Apple(1.3f, 10.0f);
	  	// One apple goes into the apples list. The tongue bonus created next is stored in a single
	  	// field instead.
	  	world.apples.add(apple);
	  	
	  	//Add tongue bonus
	  	world.tongueBonus = new TongueBonus(5.0f, 11.25f, 0.1f, 1.0f, 0.5f, 3);
  	
	  	//Initialize time bar
  		world.timeBar.reset();
  		// The timer is reset and started after the scenery and bonuses are placed, but before the
  		// enemies.
  		world.timeBar.start();
		
		//Initialize score bar
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		//Initialize frog
	    world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
	    //set tongue temporary powers off
	    world.tongue.setLarge(false);
	    // Both tongue powers are cleared, so the tongue bonus above is the only route to them in
	    // this level.
	    world.tongue.setFast(false);
	    
	    //Add clouds
	    world.clouds.add(new Cloud(2.0f,12.2f,Cloud.CLOUD_LARGE_WIDTH,Cloud.CLOUD_LARGE_HEIGHT,0.25f,Cloud.CLOUD_LARGE));
	    world.clouds.add(new Cloud(7.5f,10.5f,Cloud.CLOUD_MEDIUM_WIDTH,Cloud.CLOUD_MEDIUM_HEIGHT,0.45f, Cloud.CLOUD_MEDIUM));
	    world.clouds.add(new Cloud(5.0f,9.0f,Cloud.CLOUD_SMALL_WIDTH,Cloud.CLOUD_SMALL_HEIGHT,-0.35f, Cloud.CLOUD_SMALL));
	    
		//disable shoot order mode
	  	world.shootOrderMode = false;
	  	
	  	//create enemies
	  	Path route;
	  	
	  	//add bees
	  	route = new Path(10,true);
	  	// Bees and wasps here share the same generateRandomVertices arguments and differ only in
	  	// the size passed to Path (10 against 20).
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	// Each bee and each wasp adds one to itemsNr, ten in all. The rats below leave it
	  	// unchanged.
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	//add wasps
	  	route = new Path(20,true);
	  	// Every wasp gets its own Path, built from the same arguments as the bees' paths.
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	//add rats
	  	route = new Path(10,true);
	  	// Rat paths use 0.8, 0.2 and 1 in the later slots instead of the flyers' 1.5, 0.8 and 0.5,
	  	// and each Rat is built with 3.
	  	route.generateRandomVertices(11.0f, -1f, 5f, 5f, 0.8f, 0.2f, 1f, 0.0f);
	  	world.rats.add(new Rat(route, 3));
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1f, 4.5f, 4.5f, 0.8f, 0.2f, 1f, 0.0f);
	  	world.rats.add(new Rat(route, 3));
	  	
	  	route = new Path(10,true);
	  	// The third rat starts its arguments at 4 instead of 11, and uses 4 and 4 where the others
	  	// use 5 and 5, or 4.5 and 4.5.
	  	route.generateRandomVertices(4, -1f, 4f, 4f, 0.8f, 0.2f, 1f, 0.0f);
	  	world.rats.add(new Rat(route, 3));
	}
	
	@Override
	public void playBackground() {
    	// The base background runs first, followed by the wasps music track.
    	super.playBackground();
    	//Play background music
    	Assets.playMusic(Assets.waspsBackgroundMusic);
    }
    
	@Override
    public void pauseBackground() {
    	super.pauseBackground();
    	// The same wasps track is paused after the base class's own pause.
    	Assets.pauseMusic(Assets.waspsBackgroundMusic);
    }

}
