/*
 * Sets up the sixth autumn level: one fly boss, five mosquitos and five flies, each on its own
 * Path from generateRandomVertices, plus three clouds and an enabled leaf. The level places no
 * tree, bush or branch, and sets no story flags. Every creature added raises world.itemsNr by one,
 * eleven in all. Sign text is drawn in two passes through Assets.glText, and background hooks pair
 * the base class calls with the wasps track.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.FlyBoss;
import com.pelrano.games.frogFree.gameobjects.Mosquito;

public class LevelAutumn6_FlyBoss extends WorldLevel {

	//Constructor
	public LevelAutumn6_FlyBoss(World world) {
		// The constructor only calls super. This class sets no story flags and does not override
		// drawStoryText.
		super(world);
	}
	
	@Override
	public void drawSignText() {
    	//Draw writings
		sb.setLength(0);//reset
        sb.append(world.glGame.getResources().getString(R.string.autumn6Sign));
        Assets.glText.begin(71.0f,40.0f,3.0f,1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        // The shadow pass below is shifted to 30, 381 and 286 from this pass's 32, 380 and 288.
        Assets.glText.drawCentered(sb,32.0f,380.0f,288.0f);
        Assets.glText.end();
        
        //shadow
        Assets.glText.begin(250.0f,200.0f,75.0f,1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb,30.0f,381.0f,286.0f);
        Assets.glText.end();
        
        // Padding is returned to 7 so the 12 used for the sign does not leak into other text.
        Assets.glText.fontPadY=7; //reset
	}
	
	@Override
	public void generateLevel() {
		//set backgrounds
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        // Only the background atlas and screen are set. No tree, bush or branch field is assigned
        // in this level.
        world.backgroundScreen = Assets.autumnScreen;
  	
	  	//Initialize time bar
  		world.timeBar.reset();
  		world.timeBar.start();
		
		//Initialize score bar
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		//Initialize frog
	    world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
	    //set tongue temporary powers off
	    world.tongue.setLarge(false);
	    world.tongue.setFast(false);
	    
	    //Add clouds
	    world.clouds.add(new Cloud(2.0f,12.2f,Cloud.CLOUD_LARGE_WIDTH,Cloud.CLOUD_LARGE_HEIGHT,0.25f, Cloud.CLOUD_LARGE));
	    world.clouds.add(new Cloud(7.5f,10.5f,Cloud.CLOUD_MEDIUM_WIDTH,Cloud.CLOUD_MEDIUM_HEIGHT,0.45f, Cloud.CLOUD_MEDIUM));
	    world.clouds.add(new Cloud(5.0f,9.0f,Cloud.CLOUD_SMALL_WIDTH,Cloud.CLOUD_SMALL_HEIGHT,-0.35f, Cloud.CLOUD_SMALL));
	    
		//disable shoot order and no-missed modes
	  	world.shootOrderMode = false;
	  	// Unlike the fourth and fifth levels, this one also turns off noMissedMode.
	  	world.noMissedMode = false;
	  	
	  	//create enemies
	  	Path flyRoute;
	  	
	  	//add fly bosses
	  	flyRoute = new Path(20,true);
	  	// The fly boss gets a Path of size 20 and uses 14 and 1.2 where the mosquitos use 10 and
	  	// 1.4.
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.2f, 0.5f, 0.5f, 0.0f);
	  	world.flyBosses.add(new FlyBoss(flyRoute));
	  	// The boss counts once towards itemsNr, the same as each small flyer.
	  	world.itemsNr++;
	  	
	  	//enable leaf
	  	world.leafEnabled = true;
	  	
	  	//add mosquitos
	  	flyRoute = new Path(10,true);
	  	// The five mosquitos each receive a fresh Path built from identical arguments.
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.4f, 0.8f, 0.5f, 0.0f);
	  	world.mosquitos.add(new Mosquito(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(10,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.4f, 0.8f, 0.5f, 0.0f);
	  	world.mosquitos.add(new Mosquito(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(10,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.4f, 0.8f, 0.5f, 0.0f);
	  	world.mosquitos.add(new Mosquito(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(10,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.4f, 0.8f, 0.5f, 0.0f);
	  	world.mosquitos.add(new Mosquito(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(10,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 10.0f, 5.0f, 1.4f, 0.8f, 0.5f, 0.0f);
	  	world.mosquitos.add(new Mosquito(flyRoute));
	  	world.itemsNr++;
	  	
	  	//add flies
	  	flyRoute = new Path(20,true);
	  	// Flies use Path size 20 with 12, 7 and 1.2, which differs from both the boss's and the
	  	// mosquitos' values.
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 12.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
	  	world.flies.add(new Fly(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(20,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 12.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
	  	world.flies.add(new Fly(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(20,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 12.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
	  	world.flies.add(new Fly(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(20,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 12.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
	  	world.flies.add(new Fly(flyRoute));
	  	world.itemsNr++;
	  	
	  	flyRoute = new Path(20,true);
	  	flyRoute.generateRandomVertices(11.0f, -1.0f, 12.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
	  	world.flies.add(new Fly(flyRoute));
	  	// After this line itemsNr has risen by eleven: one boss, five mosquitos and five flies.
	  	world.itemsNr++;
	}
	
	@Override
	public void playBackground() {
    	// The base class's playBackground runs first, then the wasps music starts.
    	super.playBackground();
    	//Play background music
    	Assets.playMusic(Assets.waspsBackgroundMusic);
    }
    
	@Override
    public void pauseBackground() {
    	super.pauseBackground();
    	// The wasps track is paused after the base class's own pause, mirroring playBackground.
    	Assets.pauseMusic(Assets.waspsBackgroundMusic);
    }

}
