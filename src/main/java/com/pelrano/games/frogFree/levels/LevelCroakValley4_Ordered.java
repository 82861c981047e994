/*
 * Builds the fourth Croak Valley level, in which bugs are to be shot in a set order, and draws its
 * sign and story text. generateLevel sets up the autumn scene with two bushes and a branch. It
 * adds six bugs, one each of ant, worm, butterfly, dragonfly, spider and cricket, counting each in
 * world.itemsNr. It then turns on shootOrderMode and fills world.shootOrderList with the six type
 * IDs. The RotatingBug and world.previousKilledBugID are both seeded from the first list entry,
 * the ant's ID, so they are set only after the list exists.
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
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelCroakValley4_Ordered extends WorldLevel {

	public LevelCroakValley4_Ordered(World world) {
		super(world);
		this.hasStory = true;
		this.storyShowed = false;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.autumnScreen;

		// bushes
		world.bushRegion = Assets.autumnBush;
		Bush bush1 = new Bush(8f, 3f, Bush.AUTUMN_BUSH_WIDTH, Bush.AUTUMN_BUSH_HEIGTH, 1);
		world.bushes.add(bush1);
		// The second bush takes an explicit size and -1 as its last argument, where the first uses
		// the autumn constants and 1.
		Bush bush2 = new Bush(2f, 2f, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(bush2);

		// load branches AtlasRegions
		Assets.loadBranchesAtlas(world.glGame);
		// add branches
		world.branchRegion = Assets.autumnBranch;
		// Assets.autumnBranch is read after Assets.loadBranchesAtlas in the line above; keep that
		// order.
		Branch branch1 = new Branch(7.009f, 10.6705f,
				Branch.AUTUMN_BRANCH_WIDTH,
				Branch.AUTUMN_BRANCH_HEIGTH, 1);
		world.branch = branch1;

		// time and score bars
		world.timeBar.reset();
		world.timeBar.start();
		// Indexes Settings.starsScoreLevelGroup by the current group and level, which must already
		// name this level.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		// frog
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		// clouds
		world.clouds.add(new Cloud(2.f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		// bugs
		Ant ant1;
		Path antPath1 = new Path(20, true);
		// This ant path uses 5.4 and 3.1 as its third and fourth arguments, where the ant paths of
		// the other Croak Valley levels use 5.55 and 4.
		antPath1.generateRandomVertices(11f, -1f, 5.4f, 3.1f, 0.8f, 0.20f, 1.0f,
				0.0f);
		ant1 = new Ant(antPath1);
		world.ants.add(ant1);
		world.itemsNr += 1;

		// one worm
		Worm worm1 = new Worm(world.rand.nextFloat() * (10f), 4f);
		world.worms.add(worm1);
		world.itemsNr += 1;

		// one butterFly
		ButterFly butterFly1; 
		Path butterFlyPath1 = new Path(20, true);
		butterFlyPath1.generateRandomVertices(11f, -1f, 14f, 5f, 1.20f, 0.50f,
				0.5f, 0f);
		butterFly1 = new ButterFly(butterFlyPath1);
		world.butterFlies.add(butterFly1);
		world.itemsNr += 1;

		// one dragonFly
		DragonFly dragonFly1;
		// The dragonfly here follows its own Path, built with the same arguments as the
		// butterfly's, so the two get separately generated vertices.
		Path dragonFlyPath1 = new Path(20, true);
		dragonFlyPath1.generateRandomVertices(11f, -1f, 14f, 5f, 1.20f, 0.50f,
				0.5f, 0f);
		dragonFly1 = new DragonFly(dragonFlyPath1);
		world.dragonFlies.add(dragonFly1);
		world.itemsNr += 1;

		// one spider
		Spider spider1;
		// The spider starts at a fixed x of 7.5 and a height of 8.2, with no random part.
		spider1 = new Spider(0.5f + 7f, 8.2f);
		if ((spider1.position.x > 4.3f)
				&& (spider1.position.x < 6.3f)) {
			spider1.position.x += 2.5f;
		}
		world.spiders.add(spider1);
		world.itemsNr += 1;

		// here put the remaining bugs
		// one cricket
		Cricket cricket;
		cricket = new Cricket(world.rand.nextFloat() * 10f, 4.6f);
		world.crickets.add(cricket);
		// Each type in the shoot order list set below has exactly one bug added above, so the list
		// length and the added itemsNr are both six.
		world.itemsNr += 1;
		
		// set shootOrderMode to true
		world.shootOrderMode = true;
		// set the shootOrderList
		world.shootOrderList = new int[] { Ant.ANT_TYPE_ID, ButterFly.BUTTERFLY_TYPE_ID, DragonFly.DRAGONFLY_TYPE_ID, Spider.SPIDER_TYPE_ID, Cricket.CRICKET_TYPE_ID, Worm.WORM_TYPE_ID};
		// rotatingBug
		world.rotatingBug = new RotatingBug(5f, 11.25f, 0.1f, 3f, 0.5f, 3,
				world.shootOrderList[0]);
		// Reads shootOrderList[0], the ant's type ID, like the RotatingBug built just above. Both
		// lines must stay after the list assignment, or they would read whatever list the world
		// held before.
		world.previousKilledBugID = world.shootOrderList[0];
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack4Sign));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		// The solid pass draws with 32, 380 and 288, and the colored pass with 30, 381 and 286.
		Assets.glText.drawCentered(sb, 32f, 380, 288f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30f, 380 + 1, 286f);
		Assets.glText.end();
		// fontPadY on the shared glText is put back to 7 so later text drawing does not keep the
		// 12 set here.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack4Story));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.46999997f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 28f, 380, 292f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// The colored pass sets no scale or padding of its own and uses the 0.46999997 scale and
		// padding of 12 left on glText by the solid pass.
		Assets.glText.drawCentered(sb, 26f, 380 + 1, 290f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;

	}
}
