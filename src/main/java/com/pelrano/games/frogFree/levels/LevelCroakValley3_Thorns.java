/*
 * Builds the third Croak Valley level, an autumn scene with a tree, one branch and two thorns, and
 * draws its sign and story text. generateLevel adds seven bugs: one ant, two wasps, three bees and
 * one spider. Each bug raises world.itemsNr by one, while the thorns and the branch add nothing to
 * it. Both text methods follow one pattern: they fill the inherited buffer sb from a string
 * resource, draw it solid and then colored through the shared Assets.glText, and restore fontPadY
 * to 7.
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

public class LevelCroakValley3_Thorns extends WorldLevel {

	public LevelCroakValley3_Thorns(World world) {
		super(world);
		this.hasStory = true;
		this.storyShowed = false;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.autumnScreen;

		// tree
		world.treeRegion = Assets.autumnTree;
		Tree tree = new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, 1);
		world.tree = tree;

		// thorns
		world.thorns.add(new Thorn(1.9868035f, 8.94f));
		// load branches AtlasRegions
		Assets.loadBranchesAtlas(world.glGame);
		// add branches
		world.branchRegion = Assets.autumnBranch;
		// Assets.autumnBranch is read right after Assets.loadBranchesAtlas; keep the load call
		// ahead of this read when editing.
		Branch branch1 = new Branch(7.009f, 10.6705f,
				Branch.AUTUMN_BRANCH_WIDTH,
				Branch.AUTUMN_BRANCH_HEIGTH, 1);
		world.branch = branch1;

		// The second thorn sits near x 8.01, opposite the first near x 1.99, with the branch added
		// between the two at x 7.009.
		world.thorns.add(new Thorn(8.013197f, 8.51f));

		// time and score bars
		world.timeBar.reset();
		world.timeBar.start();
		// Reads the entry of Settings.starsScoreLevelGroup at the current group and level, so both
		// indexes must point at this level before generateLevel is called.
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
		Path antPath1 = new Path(20, true);
		antPath1.generateRandomVertices(11f, -1f, 5.55f, 4f, 0.8f, 0.2f, 1.0f,
				0.0f);
		ant1 = new Ant(antPath1);
		world.ants.add(ant1);
		world.itemsNr += 1;

		// one wasp
		Wasp wasp1;
		// The first wasp gets a fixed start at (2, 11) instead of a Path, unlike the second wasp
		// below.
		wasp1 = new Wasp(2f, 11f);
		world.wasps.add(wasp1);
		world.itemsNr += 1;

		// one wasp
		Wasp wasp2;
		Path waspPath2 = new Path(20, true);
		waspPath2.generateRandomVertices(11f, -1f, 12f, 5f, 1.50f, 0.80f, 0.5f,
				0f);
		wasp2 = new Wasp(waspPath2);
		world.wasps.add(wasp2);
		world.itemsNr += 1;

		// one bee
		Bee bee1;
		// The bee paths are built with 10 where the ant and wasp paths use 20. Each bee gets its
		// own Path, so each generateRandomVertices call makes its own random vertices even though
		// the arguments match.
		Path beePath1 = new Path(10, true);
		beePath1.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f);
		bee1 = new Bee(beePath1);
		world.bees.add(bee1);
		world.itemsNr += 1;

		// one bee
		Bee bee2;
		Path beePath2 = new Path(10, true);
		beePath2.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f);
		bee2 = new Bee(beePath2);
		world.bees.add(bee2);
		world.itemsNr += 1;

		// one bee
		Bee bee3;
		Path beePath3 = new Path(10, true);
		beePath3.generateRandomVertices(11f, -1f, 14f, 5f, 1.1f, 0.5f, 0.5f, 0f);
		bee3 = new Bee(beePath3);
		world.bees.add(bee3);
		world.itemsNr += 1;

		// one spider
		Spider spider1;
		// Spider x is 0.5 plus up to 3, so it falls in [0.5, 3.5) at a height of 8.6.
		spider1 = new Spider(0.5f + world.rand.nextFloat() * (3f), 8.6f);
		if ((spider1.position.x > 4.3f)
				&& (spider1.position.x < 6.3f)) {
			spider1.position.x += 2.5f;
		}
		world.spiders.add(spider1);
		world.itemsNr += 1;
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack3Sign));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		// The solid pass draws with 32, 380 and 288; the colored pass repeats it with 30, 381 and
		// 286.
		Assets.glText.drawCentered(sb, 32f, 380, 288f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30f, 380 + 1, 286f);
		Assets.glText.end();
		// glText is shared through Assets, so fontPadY is restored to 7 after both passes;
		// otherwise later text would inherit 12.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack3Story));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 26f, 380, 293f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// No setScale or fontPadY call here, so this pass relies on the 0.45999998 scale and
		// padding of 12 left by the solid pass.
		Assets.glText.drawCentered(sb, 24f, 380 + 1, 291f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;

	}
}
