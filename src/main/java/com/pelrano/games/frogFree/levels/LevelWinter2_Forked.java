/*
 * Builds a snowy winter level with two bushes, a tree, a branch, one pear, a tongue bonus and
 * three clouds. It places twelve bugs of eleven kinds, two of them ants. Some bugs get a random
 * starting point from world.rand, and others get their own randomized Path. Each bug raises
 * world.itemsNr, but the pear and the bonus do not. drawSignText uses the same two-colour pass and
 * padding reset as the other levels.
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
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Pear;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelWinter2_Forked extends WorldLevel{

	public LevelWinter2_Forked(World world) {
		super(world);
	}

	@Override
	public void drawSignText()
	{
		// The builder is cleared before the winter sign string is added, because the same sb is
		// reused for every draw.
		sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.winter2Sign));     
        Assets.glText.begin(71, 40, 3, 1);	
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb, 32, 380, 288);
        Assets.glText.end();
        
        Assets.glText.begin(250, 200, 75, 1);	
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY=12;
        Assets.glText.drawCentered(sb, 30, 381, 286);
        Assets.glText.end();  
        
        // The padding goes back to 7 so that later glText users do not inherit the 12 set for the
        // sign.
        Assets.glText.fontPadY=7;  
	}

	@Override
	public void generateLevel()
	{
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
    	world.backgroundScreen = Assets.winterScreen;
    	world.snow = true;
    	
    	//bushes
    	world.bushRegion = Assets.winterBush;
    	Bush bush = new Bush(8, 3, Bush.WINTER_BUSH_WIDTH, Bush.WINTER_BUSH_HEIGTH, 1);
    	world.bushes.add(bush);
    	// The second bush keeps the same literal size and the -1 last argument that the summer
    	// level uses, instead of the WINTER constants.
    	Bush bush2 = new Bush(2, 2, 2.4392002f, 1.0192001f, -1);
    	world.bushes.add(bush2);
    	
    	//trees
		world.treeRegion = Assets.winterTree;
    	Tree tree = new Tree(1.774f, 6.8735f, Tree.WINTER_TREE_WIDTH, Tree.WINTER_TREE_HEIGTH, 1);
    	world.tree = tree;
    	
		// The branch atlas is loaded before Assets.winterBranch is read into branchRegion.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.winterBranch;
		Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1);
		world.branch = branch;
		
		//pears
		Pear pear = new Pear(9, 8.65f);
		world.pears.add(pear);
		
		//bonus
		world.tongueBonus = new TongueBonus(5, 11.25f, 0.1f, 1, 0.5f, 3);
    	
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
    	
    	// x is rand*10, in [0, 10), and y is rand*7+6, in [6, 13); a draw of 0.5 for both gives
    	// (5, 9.5). The fly, wasp and firefly use the same ranges.
    	DragonFly dragonFly = new DragonFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
    	world.dragonFlies.add(dragonFly);
    	world.itemsNr++;
    	
    	Path path = new Path(20, true);
    	path.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0);
        Bee bee = new Bee(path);
        world.bees.add(bee);
        world.itemsNr++;

        Fly fly = new Fly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
        world.flies.add(fly);
        world.itemsNr++;
        
        Path path2 = new Path(20, true);
    	// The first ant's path takes 5.55f and 4 as its third and fourth arguments and 0.8f and
    	// 0.2f as the next two, unlike the flying bugs' 14 and 5.
    	path2.generateRandomVertices(11, -1, 5.55f, 4, 0.8f, 0.2f, 1, 0);
        Ant ant = new Ant(path2);
        world.ants.add(ant);
        world.itemsNr++;
        
        Path path3 = new Path(20, true);
    	// The second ant's path passes 9.62f as both its third and fourth arguments, with 9.4f and
    	// 6.4f as its first two.
    	path3.generateRandomVertices(9.4f, 6.4f, 9.62f, 9.62f, 0.8f, 0.2f, 1, 0);
        Ant ant2 = new Ant(path3);
        world.ants.add(ant2);
        world.itemsNr++;

        // The worm and the cricket keep fixed heights, 4 and 4.6; only their x value is random in
        // [0, 10).
        Worm worm = new Worm(world.rand.nextFloat() * 10, 4);
        world.worms.add(worm);
    	world.itemsNr++;
    	
    	Cricket cricket = new Cricket(world.rand.nextFloat() * 10, 4.6f);
    	world.crickets.add(cricket);
    	world.itemsNr++;
    	
    	// The spider's x is rand*2.8+0.5, in [0.5, 3.3), so a draw of 0.5 gives 1.9. Its y is
    	// fixed at 8.6.
    	Spider spider = new Spider(world.rand.nextFloat() * 2.8f + 0.5f, 8.6f);
    	world.spiders.add(spider);
        world.itemsNr++;

        Path path5 = new Path(20, true);
    	// The butterfly's path passes 1.5f and 1.4f, a narrower pair than the 1.2f and 0.5f used
    	// for the bee.
    	path5.generateRandomVertices(11, -1, 14, 5, 1.5f, 1.4f, 1, 0);
        ButterFly butterFly = new ButterFly(path5);
        world.butterFlies.add(butterFly);
        world.itemsNr++;
        
        Wasp wasp = new Wasp(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
        world.wasps.add(wasp);
        world.itemsNr++;
        
    	FireFly fireFly = new FireFly(world.rand.nextFloat() * 10, world.rand.nextFloat() * 7 + 6);
    	world.fireFlies.add(fireFly);
    	world.itemsNr++;
    	
    	Path path8 = new Path(20, true);
    	// The mosquito's path matches the bee's except for 0.6f in place of 0.5f and 1 in place of
    	// 0.5f in the last non-zero argument.
    	path8.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.6f, 1, 0);
    	Mosquito mosquito = new Mosquito(path8);
    	world.mosquitos.add(mosquito);
    	world.itemsNr++;
	}

}
