/*
 * Builds the first autumn level: autumn background, a tree and a branch with a thorn added after
 * each, clouds, timer and score bars, then an ant, wasps, bees and a spider, each creature counted
 * in world.itemsNr. Sign and story texts are read from string resources into the shared builder sb
 * and drawn twice through the shared Assets.glText, the second pass shifted a few units over the
 * first.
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
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelAutumn1_Thorns extends WorldLevel {

	public LevelAutumn1_Thorns(World world) {
		super(world);
		// Marks that this level has a story that has not been shown yet.
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		// sb is reused, so it is cleared before the sign text is appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn1Sign));
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();				

		// The second pass uses other begin values and shifts the drawCentered arguments by -2, +1
		// and -2, drawing the same text over the first.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32-2, 380+1, 288-2);
		Assets.glText.end();
		// glText is shared through Assets, so padding goes back to 7 after both passes for any
		// later text.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.autumn1Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.35f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 32-6, 380+8, 288+5);
		Assets.glText.end();				

		Assets.glText.begin(250, 200, 75, 1);
		// No setScale or fontPadY here: this pass reuses the 0.35 scale and padding 10 set above.
		Assets.glText.drawCentered(sb, 32-8, 380+9, 288+3);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.autumnScreen;

		world.treeRegion = Assets.autumnTree;
		Tree tr = new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, +1);
		world.tree = tr;
		// add Thorn
		world.thorns.add( new Thorn( 1.9868035f, 8.94f ) );
		
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.autumnBranch;
		Branch br = new Branch(7.009f, 10.6705f, Branch.AUTUMN_BRANCH_WIDTH, Branch.AUTUMN_BRANCH_HEIGTH, +1);
		world.branch = br;
		// add Thorn
		world.thorns.add( new Thorn( 8.013197f, 8.51f ) );		
		
		world.timeBar.reset();					// set the scoreBar and the timeBar
		world.timeBar.start();
		// Score bar gets the star scores for the current group and level from Settings.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);		// set frog position
		world.tongue.setLarge(false);			// set little tongue
		world.tongue.setFast(false);			// set normal tongue speed
				
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
																
		Path pathAnt = new Path(20, true);
			// Arguments are max and min of x, y, speed and wait, as named in LevelAutumn3_Sliding:
			// the ant gets x -1..11, y 4..5.55, speed 0.2..0.8, wait 0..1.
			pathAnt.generateRandomVertices(11f, -1f, 5.55f, 4f, 0.8f, 0.2f, 1f, 0f); 
		world.ants.add(new Ant(pathAnt));
		world.itemsNr++;
		// This wasp has no path; it starts at (2, 11).
		world.wasps.add(new Wasp(2.f, 11f));
		world.itemsNr++;

		
		Path pathWasp1 = new Path(20, true);
		pathWasp1.generateRandomVertices(11f, -1f, 12f, 5f, 1.5f, 0.8f, 0.5f, 0f); 
		world.wasps.add(new Wasp(pathWasp1));
		world.itemsNr++;

		// The three bees share the vertex count, but each Path is generated separately and gets
		// its own random route.
		int verticesNr = 10;
		Path beePath1 = new Path(verticesNr, true);
		beePath1.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f); 
		world.bees.add(new Bee(beePath1));
		world.itemsNr++;
		
		Path beePath2 = new Path(verticesNr, true);
		beePath2.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f); 
		world.bees.add(new Bee(beePath2));
		world.itemsNr++;
		
		Path beePath3 = new Path(verticesNr, true);
		beePath3.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f); 
		world.bees.add(new Bee(beePath3));
		world.itemsNr++;

		// Spider x is drawn from [0.5, 3.5) at height 8.6.
		Spider spider = new Spider(0.5f+world.rand.nextFloat()*3, 8.6f);
		if ((spider.position.x>4.3f) && (spider.position.x<6.3f)) {
			spider.position.x += 2.5f;
		}
		world.spiders.add(spider);
		world.itemsNr++;
	}
	
}
