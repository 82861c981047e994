/*
 * Sets up the fourth autumn level, which has a tree, a resin object, a snake, three clouds, five
 * bees and five wasps. Each enemy gets its own Path, built by generateRandomVertices. The sign and
 * story screens draw a localized string twice through the shared Assets.glText renderer, then put
 * its vertical padding back to 7. Music hooks call the base class first and then play or pause the
 * wasps track.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Resin;
import com.pelrano.games.frogFree.gameobjects.Snake;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelAutumn4_Snake extends WorldLevel {

	//Constructor
	public LevelAutumn4_Snake(World world) {
		super(world);

		// The constructor marks the level as having a story that has not been shown yet, and
		// drawStoryText below supplies that story's text.
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
    	//Draw writings
		sb.setLength(0);//reset
        // sb is cleared before the localized sign string is appended, so text from an earlier call
        // does not pile up in it.
        sb.append(world.glGame.getResources().getString(R.string.autumn4Sign));
        Assets.glText.begin(71.0f,40.0f,3.0f,1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        // The second pass below uses 30, 381 and 286 in place of 32, 380 and 288, so the two
        // copies of the text sit slightly apart.
        Assets.glText.drawCentered(sb,32.0f,380.0f,288.0f);
        Assets.glText.end();
        
        //shadow
        Assets.glText.begin(250.0f,200.0f,75.0f,1.0f);
        // Scale and padding are set again for the second begin/end pair, matching the first pass.
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb,30.0f,381.0f,286.0f);
        Assets.glText.end();
        
        // Padding goes back to 7 so that later users of the shared Assets.glText are not left with
        // the 12 used here.
        Assets.glText.fontPadY=7; //reset
	}
	
	@Override
	public void drawStoryText() {
		//Draw writings
		sb.setLength(0);//reset
        sb.append(world.glGame.getResources().getString(R.string.autumn4Story));
        Assets.glText.begin(71.0f,40.0f,3.0f,1.0f);
        // The story uses a smaller scale than the sign (0.38 against 0.5) and a y of 385 rather
        // than 380.
        Assets.glText.setScale(0.38f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb,32.0f,385.0f,288.0f);
        Assets.glText.end();
        
        //shadow
        Assets.glText.begin(250.0f,200.0f,75.0f,1.0f);
        // This pass sets no scale or padding, so it relies on the 0.38 scale and padding of 12
        // that Assets.glText still holds from the first pass.
        Assets.glText.drawCentered(sb,30.0f,386.0f,286.0f);
        Assets.glText.end();
        
        Assets.glText.fontPadY=7;//reset
	}
	
	@Override
	public void generateLevel() {
		//set backgrounds
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.autumnScreen;
        world.treeRegion = Assets.autumnTree;
        // The tree is assigned to world.tree, which replaces any earlier tree rather than adding
        // to a list.
        Tree tree= new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, 1);
        world.tree = tree;
        
        //Initialize time bar
  		world.timeBar.reset();
  		// The time bar is reset and started here, before any enemies are created.
  		world.timeBar.start();
		
		//Initialize score bar
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		//Initialize frog
	    world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
	    //set tongue temporary powers off
	    world.tongue.setLarge(false);
	    // Both tongue powers are switched off, so the level starts with neither, whatever state
	    // the tongue was left in.
	    world.tongue.setFast(false);
	    
	    //Add clouds
	    world.clouds.add(new Cloud(2.0f,12.2f,Cloud.CLOUD_LARGE_WIDTH,Cloud.CLOUD_LARGE_HEIGHT,0.25f, Cloud.CLOUD_LARGE));
	    world.clouds.add(new Cloud(7.5f,10.5f,Cloud.CLOUD_MEDIUM_WIDTH,Cloud.CLOUD_MEDIUM_HEIGHT,0.45f,Cloud.CLOUD_MEDIUM));
	    world.clouds.add(new Cloud(5.0f,9.0f,Cloud.CLOUD_SMALL_WIDTH,Cloud.CLOUD_SMALL_HEIGHT,-0.35f,Cloud.CLOUD_SMALL));
	    
		//add snake
		world.snake = new Snake();
		
		//add resin
		world.resin = new Resin(1.8f, 8.7f);
		
		//disable shoot order mode
	  	world.shootOrderMode = false;
	  	
	  	//create enemies
	  	Path route;
	  	
	  	//add bees
	  	route = new Path(10,true);
	  	// Each bee gets a fresh Path object. Reusing the route variable works because the
	  	// reference is passed to the Bee before route is reassigned.
	  	route.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	// itemsNr rises once per bee and once per wasp, ten in all for this level.
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(10,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.bees.add(new Bee(route));
	  	world.itemsNr++;
	  	
	  	//add wasps
	  	route = new Path(20,true);
	  	// Wasp paths pass 20 to Path instead of 10, and use 12 and 9 in place of the bees' 10 and
	  	// 5.
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 9.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 9.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 9.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 9.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	  	
	  	route = new Path(20,true);
	  	route.generateRandomVertices(11.0f, -1.0f, 12.0f, 9.0f, 1.5f, 0.8f, 0.5f, 0.0f);
	  	world.wasps.add(new Wasp(route));
	  	world.itemsNr++;
	}
	
	@Override
	public void playBackground() {
    	// The base class's playBackground runs first, and then the wasps music track starts.
    	super.playBackground();
    	//Play background music
    	Assets.playMusic(Assets.waspsBackgroundMusic);
    }
    
	@Override
    public void pauseBackground() {
    	super.pauseBackground();
    	// Pausing mirrors playBackground: the base behaviour runs first, then the same wasps track
    	// is paused.
    	Assets.pauseMusic(Assets.waspsBackgroundMusic);
    }

}
