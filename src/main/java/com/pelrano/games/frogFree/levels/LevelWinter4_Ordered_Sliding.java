/*
 * Sets up the fourth winter level, which turns on shootOrderMode and gives the frog sliding
 * limits. generateLevel loads the winter and bug atlases, places four bushes, the tree and the
 * branch, and configures the frog. It then spawns seven counted bugs. Last, it sets
 * world.shootOrderList and seeds world.rotatingBug and world.previousKilledBugID from the list's
 * first entry, so the list must be assigned before the two lines that read it. drawSignText shows
 * the localized sign through the static Assets.glText.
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
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelWinter4_Ordered_Sliding extends WorldLevel {

	public LevelWinter4_Ordered_Sliding(World world) {
		super(world);
	}
	
	@Override
	public void drawSignText() {
		// sb is cleared before the sign string is appended, since the builder is reused.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter4Sign));
		// The two passes differ in begin arguments, the second drawCentered argument (32, 30) and
		// position (380, 288 then 381, 286).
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
		// fontPadY is put back to 7 so the 12 used here doesn't leak into other users of
		// Assets.glText.
		Assets.glText.fontPadY=7;		
	}	

	@Override
	public void generateLevel() {		
		world.backgroundAtlas=Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen=Assets.winterScreen;
		
		// The bugs atlas is loaded before Assets.puddle is read; of the three levels shown, only
		// this one sets world.puddle.
		Assets.loadBugsAtlas(world.glGame);
		world.puddle=Assets.puddle;
				
		// Four bushes here, against two in the other winter levels.
		world.bushRegion=Assets.winterBush;
		final Bush bush = new Bush(8,4.3f,Bush.WINTER_BUSH_WIDTH,Bush.WINTER_BUSH_HEIGTH,1);
		world.bushes.add(bush);
		final Bush bush2 = new Bush(2,5,2.4392002f,1.0192001f,-1);
		world.bushes.add(bush2);		
		final Bush bush3 = new Bush(3.5f,3.9f,2.4392002f,0.76440006f,-1);
		world.bushes.add(bush3);
		final Bush bush4 = new Bush(7.3f,5.5f,1.8294001f,0.50960004f,1);
		world.bushes.add(bush4);
		
		world.treeRegion=Assets.winterTree;
		final Tree tree = new Tree(1.774f, 6.8735f, Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1); // Left
		world.tree = tree;		
				
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion=Assets.winterBranch;
		final Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1); // Right
		world.branch = branch; 
		
		world.timeBar.reset();
		world.timeBar.start();
		
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		// The limits sit half the frog width plus one unit in from 10 and from 0: with a width of
		// 1 they are 10 − 0.5 − 1 = 8.5 and 0.5 + 1 = 1.5. frogBounds is read before
		// setFrogPosition runs.
		world.setFrogSliding(10f-world.frogBounds.width/2f-1f, world.frogBounds.width/2f+1f, 0.6f);		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);

		world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));	
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));	
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));		

		world.shootOrderMode=true;
		
		// The spider has a fixed spot here instead of a random x.
		Spider spider=new Spider(5.8f, 11.6f);
		world.spiders.add(spider);
		world.itemsNr++;

		Path antPath=new Path(20, true);
		antPath.generateRandomVertices(11f, -1f, 5.55f, 4, 0.8f, 0.2f, 1f, 0);
		Ant ant=new Ant(antPath);
		world.ants.add(ant);
		world.itemsNr++;
				
		final Cricket cricket=new Cricket(world.rand.nextFloat()*10f, 4.6f);
		world.crickets.add(cricket);
		world.itemsNr++;
		
		Path mosquitoPath=new Path(20, true);
		mosquitoPath.generateRandomVertices(11f, -1f, 14, 5, 1.2f, 0.6f, 1f, 0);
		Mosquito mosquito=new Mosquito(mosquitoPath);
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		Path mosquitoPath2=new Path(20, true);
		mosquitoPath2.generateRandomVertices(11f, -1f, 14, 5, 1.2f, 0.6f, 1f, 0);
		mosquito=new Mosquito(mosquitoPath2);
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		Path flyPath=new Path(20, true);
		flyPath.generateRandomVertices(11f, -1f, 12f, 8, 1.5f, 0.8f, 0.5f, 0);
		Fly fly=new Fly(flyPath);
		world.flies.add(fly);
		world.itemsNr++;
		
		Path flyPath2=new Path(20, true);
		flyPath2.generateRandomVertices(11f, -1f, 12f, 8, 1.5f, 0.8f, 0.5f, 0);
		Fly fly2=new Fly(flyPath2);
		world.flies.add(fly2);
		world.itemsNr++;

		world.shootOrderMode=true;
		// Seven IDs for the seven counted bugs: two flies, two mosquitoes and one each of ant,
		// spider and cricket, so every spawned bug appears once in the sequence.
		world.shootOrderList=new int[]{Fly.FLY_TYPE_ID, Ant.ANT_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID, Fly.FLY_TYPE_ID, Spider.SPIDER_TYPE_ID, Cricket.CRICKET_TYPE_ID, Mosquito.MOSQUITO_TYPE_ID};
		// Must follow the list assignment because it reads shootOrderList[0], the fly ID;
		// previousKilledBugID starts at that same first entry.
		world.rotatingBug=new RotatingBug(5f, 11.25f, 0.1f, 3f, 0.5f, 3, world.shootOrderList[0]);
		world.previousKilledBugID=world.shootOrderList[0];
	}	
}
