/*
 * Builds the fifth Croak Valley level, which runs with world.noMissedMode on, and draws its sign
 * and story text. It also adds wasp background music to the base level's background playback.
 * generateLevel places an autumn tree, one pear and a TongueBonus, then adds eleven bugs: five
 * mosquitos, five flies and one worm. Each bug raises world.itemsNr by one, while the pear and the
 * bonus are not counted. playBackground and pauseBackground each call the WorldLevel version first
 * and then act on Assets.waspsBackgroundMusic, so the extra track is handled right after whatever
 * the base class does.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Pear;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelCroakValley5_NoMissed extends WorldLevel {

	public LevelCroakValley5_NoMissed(World world) {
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

		// pears
		world.pears.add(new Pear(0.9f, 7.5f));
		// add a tongue bonus
		world.tongueBonus = new TongueBonus(5f, 11.25f, 0.1f, 1f, 0.5f, 3);
		
		// time and score bars
		world.timeBar.reset();
		world.timeBar.start();
		// The score bar entry comes from Settings.starsScoreLevelGroup at the current group and
		// level, which must already be set to this level.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		// frog
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		// clouds
		world.clouds.add(new Cloud(2.f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		// The small cloud gets -0.35 as its fifth argument, a negative value unlike the 0.25 and
		// 0.45 of the other two clouds.
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		// set shootOrderMode to false
		world.shootOrderMode = false;

		// put it on noMissedMode = true
		world.noMissedMode = true;

		// bugs
		// five mosquitos
		Mosquito mosquito1;
		// Mosquito paths are built with 10 and use 10 and 5 as their third and fourth arguments.
		// Each mosquito gets its own Path, so each call generates separate random vertices.
		Path mosquitoPath1 = new Path(10, true);
		mosquitoPath1
				.generateRandomVertices(11f, -1f, 10f, 5f, 1.4f, 0.8f, 0.5f, 0f);
		mosquito1 = new Mosquito(mosquitoPath1);
		world.mosquitos.add(mosquito1);
		world.itemsNr += 1;

		// The next four blocks repeat the same construction. Keep one itemsNr increment for each
		// bug added, so that the count stays at eleven.
		Mosquito mosquito2;
		Path mosquitoPath2 = new Path(10, true);
		mosquitoPath2
				.generateRandomVertices(11f, -1f, 10f, 5f, 1.4f, 0.8f, 0.5f, 0f);
		mosquito2 = new Mosquito(mosquitoPath2);
		world.mosquitos.add(mosquito2);
		world.itemsNr += 1;

		Mosquito mosquito3;
		Path mosquitoPath3 = new Path(10, true);
		mosquitoPath3
				.generateRandomVertices(11f, -1f, 10f, 5f, 1.4f, 0.8f, 0.5f, 0f);
		mosquito3 = new Mosquito(mosquitoPath3);
		world.mosquitos.add(mosquito3);
		world.itemsNr += 1;

		Mosquito mosquito4;
		Path mosquitoPath4 = new Path(10, true);
		mosquitoPath4
				.generateRandomVertices(11f, -1f, 10f, 5f, 1.4f, 0.8f, 0.5f, 0f);
		mosquito4 = new Mosquito(mosquitoPath4);
		world.mosquitos.add(mosquito4);
		world.itemsNr += 1;

		Mosquito mosquito5;
		Path mosquitoPath5 = new Path(10, true);
		mosquitoPath5
				.generateRandomVertices(11f, -1f, 10f, 5f, 1.4f, 0.8f, 0.5f, 0f);
		mosquito5 = new Mosquito(mosquitoPath5);
		world.mosquitos.add(mosquito5);
		world.itemsNr += 1;

		// five flies
		Fly fly1;
		// Fly paths are built with 20 and use 12 and 7 where the mosquito paths use 10 and 5, so
		// the two kinds get differently generated paths.
		Path flyPath1 = new Path(20, true);
		flyPath1.generateRandomVertices(11f, -1f, 12f, 7f, 1.2f, 0.8f, 0.5f, 0f);
		fly1 = new Fly(flyPath1);
		world.flies.add(fly1);
		world.itemsNr += 1;

		Fly fly2;
		Path flyPath2 = new Path(20, true);
		flyPath2.generateRandomVertices(11f, -1f, 12f, 7f, 1.2f, 0.8f, 0.5f, 0f);
		fly2 = new Fly(flyPath2);
		world.flies.add(fly2);
		world.itemsNr += 1;

		Fly fly3;
		Path flyPath3 = new Path(20, true);
		flyPath3.generateRandomVertices(11f, -1f, 12f, 7f, 1.2f, 0.8f, 0.5f, 0f);
		fly3 = new Fly(flyPath3);
		world.flies.add(fly3);
		world.itemsNr += 1;

		Fly fly4;
		Path flyPath4 = new Path(20, true);
		flyPath4.generateRandomVertices(11f, -1f, 12f, 7f, 1.2f, 0.8f, 0.5f, 0f);
		fly4 = new Fly(flyPath4);
		world.flies.add(fly4);
		world.itemsNr += 1;

		Fly fly5;
		Path flyPath5 = new Path(20, true);
		flyPath5.generateRandomVertices(11f, -1f, 12f, 7f, 1.2f, 0.8f, 0.5f, 0f);
		fly5 = new Fly(flyPath5);
		world.flies.add(fly5);
		world.itemsNr += 1;

		// one worm
		Worm worm1 = new Worm(world.rand.nextFloat() * (10f), 4f);
		// The worm's x is nextFloat() times 10, in [0, 10), at a height of 4; it is the eleventh
		// counted item.
		world.worms.add(worm1);
		world.itemsNr += 1;
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack5Sign));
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
		// The shared glText padding returns to 7 so text drawn later is not spaced by the 12 set
		// here.
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(this.world.glGame.getResources().getString(R.string.croack5Story));
		// draw solid text
		Assets.glText.begin(71f, 40f, 3f, 1f);
		// The story text uses a scale of 0.43, smaller than the 0.5 used for the sign.
		Assets.glText.setScale(0.43f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32f, 380, 288f);
		Assets.glText.end();
		// draw colored text
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// No setScale or fontPadY call here, so this pass keeps the 0.43 scale and padding of 12
		// from the solid pass.
		Assets.glText.drawCentered(sb, 30f, 380 + 1, 286f);
		Assets.glText.end();
		// Restores the shared padding to 7 after both passes.
		Assets.glText.fontPadY = 7;

	}

	@Override
	public void playBackground() {
		// The base background is started first, then the wasp track is played on top of it.
		super.playBackground();
		// play the waspsBackgroundMusic
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}

	@Override
	public void pauseBackground() {
		// Pauses the base background first, then the wasp track, mirroring the order in
		// playBackground.
		super.pauseBackground();
		// pause the waspsBackgroundMusic
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}
}
