/*
 * Builds a summer boss level out of a summer background, two bushes, a tree, a branch, three
 * clouds, three bees and one BeeBoss, each flying bug on a freshly randomized Path. Each bug added
 * also raises world.itemsNr, so this level adds four. drawSignText draws the level's sign string
 * twice in two colours with slightly different offsets, then puts glText's vertical padding back
 * to 7. The background play and pause overrides run the superclass behaviour first and then start
 * or pause the wasps music.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.BeeBoss;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelSummer9_BeeBoss extends WorldLevel{

	public LevelSummer9_BeeBoss(World world) {
		super(world);
	}

	@Override
	public void drawSignText()
	{
		// sb is a shared builder, so it is emptied first; otherwise the sign text would be
		// appended to whatever an earlier draw left in it.
		sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer9Sign));     
        // This first, darker pass is drawn at x 32 against the second pass's 30, with a 288 width
        // against 286, so the two copies sit slightly apart.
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
        
        // The padding of 12 set above is global glText state, so it goes back to 7 here; text
        // drawn later would otherwise be spaced with 12.
        Assets.glText.fontPadY=7;  
	}

	@Override
	public void generateLevel()
	{
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
    	world.backgroundScreen = Assets.summerScreen;
    	
    	//bushes
    	world.bushRegion = Assets.summerBush;
    	Bush bush = new Bush(8, 3, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
    	world.bushes.add(bush);
    	// Unlike the first bush, this one uses literal width and height values and passes -1 as
    	// its last argument instead of 1.
    	Bush bush2 = new Bush(2, 2, 2.4392002f, 1.0192001f, -1);
    	world.bushes.add(bush2);
    	
    	//trees
		world.treeRegion = Assets.summerTree;
    	Tree tree = new Tree(1.7815f, 6.8735f, Tree.SUMMER_TREE_WIDTH, Tree.SUMMER_TREE_HEIGTH, 1);
    	world.tree = tree;
    	
		// The branch atlas is loaded here, ahead of reading Assets.summerBranch into branchRegion.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.summerBranch;
		Branch branch = new Branch(7.009f, 10.7705f, Branch.SUMMER_BRANCH_WIDTH, Branch.SUMMER_BRANCH_HEIGTH, 1);
		world.branch = branch;
    	
    	world.timeBar.reset();
    	world.timeBar.start();
    	// The star thresholds come from a two-level table indexed first by the current level group
    	// and then by the level within it.
    	world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
    	    	
    	world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
    	// Both tongue flags are set false explicitly rather than left as World currently holds
    	// them.
    	world.tongue.setLarge(false);
    	world.tongue.setFast(false);
    	
    	world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5, 9, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
    	world.shootOrderMode=false;
    	
    	// Each bee gets its own Path, so the three routes are randomized separately even though
    	// all three use the same bounds and parameters.
    	Path path1 = new Path(10, true);
    	path1.generateRandomVertices(11, -1, 14, 5, 1.1f, 0.5f, 0.5f, 0);
        Bee bee1 = new Bee(path1);
        world.bees.add(bee1);
        world.itemsNr++;
        
        Path path2 = new Path(10, true);
        path2.generateRandomVertices(11, -1, 14, 5, 1.1f, 0.5f, 0.5f, 0);
        Bee bee2 = new Bee(path2);
        world.bees.add(bee2);
        world.itemsNr++;
        
        Path path3 = new Path(10, true);
        path3.generateRandomVertices(11, -1, 14, 5, 1.1f, 0.5f, 0.5f, 0);
        Bee bee3 = new Bee(path3);
        world.bees.add(bee3);
        world.itemsNr++;
        
        // The boss path uses 20 as its first argument where the bees' paths use 10, and passes
        // 1.4f and 0.7f where the bees pass 1.1f and 0.5f.
        Path path = new Path(20, true);
    	path.generateRandomVertices(11, -1, 14, 5, 1.4f, 0.7f, 0.5f, 0);
        BeeBoss beeBoss = new BeeBoss(path);
        world.beeBosses.add(beeBoss);
        world.itemsNr++;
        
        world.leafEnabled = true;
	}

	@Override
	public void playBackground() {
		// The superclass work runs first, and the wasps track is then started on top of it.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
		
	}

	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}
	
}
