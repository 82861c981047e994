/*
 * Builds the second Croak Valley level in the shared World and draws its sign and story text.
 * generateLevel fills in the summer background, the bushes and tree, the bars, the frog, the
 * clouds and six bugs, adding one to world.itemsNr for each bug. The bugs are an ant, a worm, a
 * dragonfly, a spider, a butterfly and a cricket, so the count ends six higher than before the
 * call. drawSignText and drawStoryText each load one string resource into the inherited buffer sb.
 * They draw it twice through the shared Assets.glText, first as solid text and then as colored
 * text, and end by putting fontPadY back to 7.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelCroakValley2 extends WorldLevel {

	/**
	 * Marks the level as having a story that has not been shown yet; both flags are fields of
	 * WorldLevel.
	 */
	public LevelCroakValley2(World world) {
		super(world);
		this.hasStory = true;
		this.storyShowed = false;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.summerScreen;

		// bushes
		world.bushRegion = Assets.summerBush;
		Bush bush1 = new Bush(8f, 5f, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
		world.bushes.add(bush1);
		// The second bush gets an explicit width and height and -1 as its last argument, where the
		// first uses the summer constants and 1.
		Bush bush2 = new Bush(2f, 4f, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(bush2);

		// tree
		world.treeRegion = Assets.summerTree;
		Tree tree = new Tree(1.7815f, 6.8735f, Tree.SUMMER_TREE_WIDTH, Tree.SUMMER_TREE_HEIGTH, 1);
		world.tree = tree;

		// time and score bars
		world.timeBar.reset();
		// The timer is reset before it is started, so it runs from its reset state rather than
		// from where an earlier level left it.
		world.timeBar.start();
		// The score bar takes the entry of Settings.starsScoreLevelGroup at the current group and
		// level, so both Settings indexes must already point at this level before generateLevel
		// runs.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		// frog
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		// clouds
		world.clouds.add(new Cloud(2.f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		// set shootOrderMode to false
		world.shootOrderMode = false;
		// bugs
		Ant ant1;
		// Each bug that follows a path gets its own Path instance, so the ant's and the
		// butterfly's random vertices are generated independently.
		Path antPath1 = new Path(20, true);
		antPath1.generateRandomVertices(11f, -1f, 5.55f, 4f, 0.8f, 0.2f, 1.0f,
				0.0f);
		ant1 = new Ant(antPath1);
		world.ants.add(ant1);
		world.itemsNr += 1;
		// one worm
		Worm worm1 = new Worm(world.rand.nextFloat() * (10f), 4f);
		world.worms.add(worm1);
		world.itemsNr += 1;

		// one dragonFly
		DragonFly dragonFly1 = new DragonFly(world.rand.nextFloat() * (10f),
				(world.rand.nextFloat() * 4f + 8f));
		// The dragonfly's x lies in [0, 10) and its y is nextFloat()*4+8, in [8, 12); a draw of
		// 0.5 for y gives 10.
		world.dragonFlies.add(dragonFly1);
		world.itemsNr += 1;

		// one spider
		Spider spider1;
		// Spider x is 0.5 plus up to 3, so it lies in [0.5, 3.5); a draw of 0.5 gives 2.0.
		spider1 = new Spider(0.5f + world.rand.nextFloat() * (3f), 8.6f);
		if ((spider1.position.x > 4.3f)
				&& (spider1.position.x < 6.3f)) {
			spider1.position.x += 2.5f;
		}
		world.spiders.add(spider1);
		world.itemsNr += 1;

		// Butterfly
		Path butterFlyPath1 = new Path(20, true);
		butterFlyPath1.generateRandomVertices(11f, -1f, 14f, 5f, 1.20f, 0.50f,
				0.5f, 0f);
		ButterFly butterfly = new ButterFly(butterFlyPath1);
		world.butterFlies.add(butterfly);
		world.itemsNr += 1;

		// here put the remaining bugs
		// one cricket
		Cricket cricket;
		// The cricket's x lies in [0, 10) at a fixed height of 4.6.
		cricket = new Cricket(world.rand.nextFloat() * 10f, 4.6f);
		world.crickets.add(cricket);
		world.itemsNr += 1;
	}

	@Override
	public void drawSignText() {
		// Clears the inherited buffer so the string is not appended after text left by an earlier
		// call.
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack2Sign));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		// 360 * 0.8f evaluates to 288; the colored pass below uses 361 and 286.
		Assets.glText.drawCentered(sb, 32f, 360, 360 * 0.8f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30f, 360 + 1, 360 * 0.8f - 2);
		Assets.glText.end();
		// glText is a static shared by all text drawing, so fontPadY goes back to 7 here; without
		// this, later text would keep the padding of 12.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(
				R.string.croack2Story));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 10;
		Assets.glText.drawCentered(sb, 28f, 380f, 292f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// This pass calls neither setScale nor sets fontPadY, so it draws with whatever the shared
		// glText holds after the solid pass (0.45999998 and 10).
		Assets.glText.drawCentered(sb, 26f, 381f, 290f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;

	}
}
