/*
 * Builds and labels the third winter level. generateLevel fills the World passed to the
 * constructor with winter scenery: two bushes, the left tree, the right branch and two IcedBranch
 * objects. It then restarts the time and score bars, places the frog, and spawns eleven counted
 * bugs plus two rats. drawSignText and drawStoryText render the localized sign and story strings
 * through the static Assets.glText renderer. The level's state lives in that World and in static
 * Assets and Settings fields.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.FireFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.IcedBranch;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelWinter3_IcedBranches extends WorldLevel {

	public LevelWinter3_IcedBranches(World world) {
		super(world);
		// Marks the level as having a story that hasn't been shown yet; the fourth winter level
		// leaves both flags as the superclass sets them and has no drawStoryText.
		hasStory = true;
		storyShowed = false;	
	}

	@Override
	public void drawSignText() {
		// sb is reused between calls, so it is emptied before the localized sign string is
		// appended; otherwise text from an earlier call would be drawn again.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter3Sign));
		// The text is drawn in two passes with different begin arguments, a second drawCentered
		// argument of 32 then 30, and a position shifted from (380, 288) to (381, 286), so the
		// second pass lands over the first.
		Assets.glText.begin(71, 40, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32, 380 ,288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 30, 381 ,286);
		Assets.glText.end();
		// fontPadY goes back to 7 because Assets.glText is a static renderer used by other screens
		// too, and the 12 set above would otherwise carry into their text.
		Assets.glText.fontPadY=7;		
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		// Same two-pass drawing as drawSignText, but with the story string and x of 385 and 386;
		// the second pass doesn't call setScale or set fontPadY again.
		sb.append(world.glGame.getResources().getString(R.string.winter3Story));
		Assets.glText.begin(71, 40, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32, 385 ,288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75f, 1f);
		Assets.glText.drawCentered(sb, 30, 386 ,286);
		Assets.glText.end();
		Assets.glText.fontPadY=7;		
	}		

	@Override
	public void generateLevel() {		
		// The winter atlas is loaded before Assets.winterScreen and the winter regions below are
		// read.
		world.backgroundAtlas=Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen=Assets.winterScreen;
				
		world.bushRegion=Assets.winterBush;
		final Bush bush = new Bush(8,3,Bush.WINTER_BUSH_WIDTH,Bush.WINTER_BUSH_HEIGTH,1);
		world.bushes.add(bush);
		final Bush bush2 = new Bush(2,2,2.4392002f,1.0192001f,-1);
		world.bushes.add(bush2);
		
		world.treeRegion=Assets.winterTree;
		final Tree tree = new Tree(1.774f, 6.8735f, Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1); // Left
		world.tree = tree;		
		
		// Iced branches go into a list, while the single tree and branch replace world.tree and
		// world.branch.
		IcedBranch icedBranch=new IcedBranch(2.0562756f, 8.7f);
		world.icedBranches.add(icedBranch);
		
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion=Assets.winterBranch;
		final Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1); // Right
		world.branch = branch; 

		icedBranch=new IcedBranch(7.603725f, 9.09f);
		world.icedBranches.add(icedBranch);
		
		// The time bar is reset and then started, so it runs from its reset state rather than from
		// a previous run's.
		world.timeBar.reset();
		world.timeBar.start();
		
		// Star thresholds come from Settings indexed by the current group and level, so both
		// indices must already point at this level when generateLevel runs.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		// Tongue flags are set explicitly on each build, so a large or fast tongue from earlier
		// play doesn't carry over.
		world.tongue.setLarge(false);
		world.tongue.setFast(false);

		
		world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));	
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));	
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));		

		world.shootOrderMode=false;
		
		// Random spawns use world.rand: nextFloat()*10 gives x in [0, 10) and nextFloat()*7 + 6
		// gives y in [6, 13), so a draw of 0.5 puts y at 9.5. Each bug from here to the mosquito
		// bumps world.itemsNr, eleven in all.
		DragonFly dragonFly=new DragonFly(world.rand.nextFloat()*10f, world.rand.nextFloat()*7f +6f);
		world.dragonFlies.add(dragonFly);
		world.itemsNr++;
		
		// Path-driven bugs take a Path filled by generateRandomVertices instead of a start point.
		Path beePath=new Path(20, true);
		beePath.generateRandomVertices(11f, -1f, 14, 5, 1.2f, 0.5f, 0.5f, 0);
		Bee bee=new Bee(beePath);
		world.bees.add(bee);
		world.itemsNr++;
		
		Fly fly=new Fly(world.rand.nextFloat()*10f, world.rand.nextFloat()*7f +6f);
		world.flies.add(fly);
		world.itemsNr++;
		
		Path antPath=new Path(20, true);
		antPath.generateRandomVertices(11f, -1f, 5.55f, 4, 0.8f, 0.2f, 1f, 0);
		Ant ant=new Ant(antPath);
		world.ants.add(ant);
		world.itemsNr++;
		
		Worm worm=new Worm(world.rand.nextFloat()*10f, 4f);
		world.worms.add(worm);
		world.itemsNr++;
		
		Cricket cricket=new Cricket(world.rand.nextFloat()*10f, 4.6f);
		world.crickets.add(cricket);
		world.itemsNr++;
		
		// nextFloat()*2.8 + 0.5 keeps the spider's x in [0.5, 3.3), the left part of the ten-unit
		// range the other bugs use.
		Spider spider=new Spider(world.rand.nextFloat()*2.8f + 0.5f, 8.6f);
		world.spiders.add(spider);
		world.itemsNr++;
		
		Path butterFlyPath=new Path(20, true);
		butterFlyPath.generateRandomVertices(11f, -1f, 14, 5, 1.5f, 1.4f, 1f, 0);
		ButterFly butterFly=new ButterFly(butterFlyPath);
		world.butterFlies.add(butterFly);
		world.itemsNr++;
		
		Wasp wasp=new Wasp(world.rand.nextFloat()*10f, world.rand.nextFloat()*7f +6f);
		world.wasps.add(wasp);
		world.itemsNr++;
		
		FireFly fireFly=new FireFly(world.rand.nextFloat()*10f, world.rand.nextFloat()*7f +6f);
		world.fireFlies.add(fireFly);
		world.itemsNr++;
		
		Path mosquitoPath=new Path(20, true);
		mosquitoPath.generateRandomVertices(11f, -1f, 14, 5, 1.2f, 0.6f, 1f, 0);
		Mosquito mosquito=new Mosquito(mosquitoPath);
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		// The two rats are added without incrementing itemsNr, so only the eleven bugs above are
		// counted.
		Path ratPath=new Path(10,true);
		ratPath.generateRandomVertices(11, -1, 5f,5, 0.8f, 0.2f, 1, 0);
		Rat rat=new Rat(ratPath, 3);
		world.rats.add(rat);
		
		Path ratPath2=new Path(10,true);
		ratPath2.generateRandomVertices(11, -1, 4.5f,4.5f, 0.8f, 0.2f, 1, 0);
		rat=new Rat(ratPath2, 3);
		world.rats.add(rat);		
	}	
}
