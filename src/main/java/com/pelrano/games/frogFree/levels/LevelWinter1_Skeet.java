/*
 * Sets up a winter pull-mode level with a story: the constructor marks the story as present and
 * not yet shown. generateLevel creates ten bugs of nine kinds, two of them flies. Each bug is
 * disabled, added both to its own species list and to world.pullModeBugs, and counted in itemsNr.
 * The shared list is then shuffled, so the order of the bugs in it changes from one play to the
 * next. pullModeIntervals holds ten entries, the same as the number of bugs. drawSignText and
 * drawStoryText each draw a resource string twice in a dark and a light colour, then set glText's
 * padding back to 7.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.FireFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.Worm;

import java.util.Collections;

public class LevelWinter1_Skeet extends WorldLevel{

	public LevelWinter1_Skeet(World world) {
		super(world);
		// With storyShowed false and hasStory true, the story still counts as pending when the
		// level is created.
		hasStory=true;
		storyShowed=false;
	}

	@Override
	public void drawSignText()
	{
		sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.winter1Sign));     
        Assets.glText.begin(71, 40, 3, 1);	
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb, 32, 380, 288);
        Assets.glText.end();
        
        // This is the light text of the shadow pair, at the same scale and padding as the first
        // pass.
        Assets.glText.begin(250, 200, 75, 1);	
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb, 30, 381, 286);
        Assets.glText.end();  
        
        Assets.glText.fontPadY=7;  
	}
	
	@Override
	public void drawStoryText()
	{
		// Uses the same shared builder as the sign text, so it is cleared before the story string
		// is appended.
		sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.winter1Story));     
        Assets.glText.begin(71, 40, 3, 1);	
        // The story is drawn at scale 0.4, smaller than the sign's 0.5, and at slightly different
        // offsets (28/385 against 32/380).
        Assets.glText.setScale(0.4f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb, 28, 385, 292);
        Assets.glText.end();
        
        // This second pass sets neither the scale nor the padding, so it draws with whatever
        // glText holds after the first pass.
        Assets.glText.begin(250, 200, 75, 1);	
        Assets.glText.drawCentered(sb, 26, 386, 290);
        Assets.glText.end();  
        
        Assets.glText.fontPadY=7;  
	}

	@Override
	public void generateLevel()
	{
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
    	world.backgroundScreen = Assets.winterScreen;
    	// Snow is off here, while the other winter level in this document turns it on.
    	world.snow = false;
    	
    	world.timeBar.reset();
    	world.timeBar.start();
    	world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
    	    	
    	world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
    	world.tongue.setLarge(false);
    	world.tongue.setFast(false);
    	
    	world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5, 9, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
    	world.shootOrderMode=false;
    	
    	world.pullMode=true;       
        // The first interval is 1 and the remaining nine are 2.5, which gives ten values for the
        // ten bugs added to pullModeBugs below.
        world.pullModeIntervals= new float[] { 1, 2.5f, 2.5f, 2.5f, 
        									   2.5f, 2.5f, 2.5f, 
        									   2.5f, 2.5f, 2.5f}; 
        
        // Elements 1 and 5 are each rand*7+5, which falls in [5, 12): a draw of 0.4 gives 7.8.
        // Element 2 is rand*0.5+0.5, which falls in [0.5, 1.0).
        ButterFly butterFly = new ButterFly(new float[]{11, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, -1, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        // Each bug is disabled right after it is built, before it goes into its species list and
        // into pullModeBugs.
        butterFly.disable();
    	world.butterFlies.add(butterFly);
        world.pullModeBugs.add(butterFly);
    	world.itemsNr++;
    	
    	Wasp wasp = new Wasp(new float[]{11, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, -1, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
    	wasp.disable();
    	world.wasps.add(wasp);
    	world.pullModeBugs.add(wasp);
    	world.itemsNr++;

        DragonFly dragonFly = new DragonFly(new float[]{11, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, -1, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        dragonFly.disable();
        world.dragonFlies.add(dragonFly);
        world.pullModeBugs.add(dragonFly);
    	world.itemsNr++;

        Bee bee = new Bee(new float[]{11, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, -1, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        bee.disable();
        world.bees.add(bee);
        world.pullModeBugs.add(bee);
        world.itemsNr++;

        // From the fly onward, the 11 and -1 that the first four bugs carry in elements 0 and 4
        // swap places.
        Fly fly = new Fly(new float[]{-1, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        fly.disable();
        world.flies.add(fly);
        world.pullModeBugs.add(fly);
        world.itemsNr++;

        Fly fly2 = new Fly(new float[]{-1, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        fly2.disable();
        world.flies.add(fly2);
        world.pullModeBugs.add(fly2);
        world.itemsNr++;

        // The ant, and the worm below it, use fixed values in elements 1 and 5 (5.5 and 4.5)
        // instead of random ones.
        Ant ant = new Ant(new float[]{-1, 5.5f, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, 5.5f, 0, 0}, false, false);
        ant.disable();
        world.ants.add(ant);
        world.pullModeBugs.add(ant);
        world.itemsNr++;

        Worm worm = new Worm(new float[]{-1, 4.5f, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, 4.5f, 0, 0}, false, false);
        worm.disable();
        world.worms.add(worm);
        world.pullModeBugs.add(worm);
        world.itemsNr++;

        FireFly fireFly = new FireFly(new float[]{-1, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
        fireFly.disable();
        world.fireFlies.add(fireFly);
        world.pullModeBugs.add(fireFly);
    	world.itemsNr++;
    	
    	Mosquito mosquito = new Mosquito(new float[]{-1, world.rand.nextFloat() * 7 + 5, world.rand.nextFloat() * 0.5f + 0.5f, 0, 11, world.rand.nextFloat() * 7 + 5, 0, 0}, false, false);
    	mosquito.disable();
    	world.mosquitos.add(mosquito);
        world.pullModeBugs.add(mosquito);
    	world.itemsNr++;
    	
    	// Collections.shuffle with no Random argument uses its own random source, not world.rand,
    	// so this order is not tied to the generator used for positions.
    	Collections.shuffle(world.pullModeBugs);
	}
	
}
