/*
 * Builds a winter level in pull mode. Ten bugs of different kinds are created disabled, and each
 * is registered both in its own World list and in world.pullModeBugs. That queue is then shuffled.
 * world.pullModeIntervals holds ten floats, the same count as the bugs queued. The class also
 * draws its localized sign and story text through the shared Assets.glText and restores fontPadY
 * to 7 after each draw.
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

public class LevelCroakValley7_Skeet extends WorldLevel {
	
	public LevelCroakValley7_Skeet(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack7Sign));
		
		// Two passes are drawn, with different begin arguments and slightly shifted coordinates.
		// Each pass sets scale 0.5 and fontPadY 12 explicitly.
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.croack7Story));
		
		Assets.glText.begin(71, 40, 3, 1);
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 28, 385, 292);
		Assets.glText.end();
		
		// No scale or padding is set here, so this pass keeps the 0.46 scale and the padding of 12
		// from the pass above.
		Assets.glText.begin(250, 200, 75, 1);
		Assets.glText.drawCentered(sb, 26, 386, 290);
		Assets.glText.end();
		
		
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadWinterBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.winterScreen;
		// Snow is switched off explicitly on the shared World, even though a winter background is
		// loaded.
		world.snow = false;
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		world.shootOrderMode = false;
		// The interval array has ten entries, the first 1.0 and the other nine 2.5. That is as
		// many entries as there are bugs added to pullModeBugs below.
		world.pullMode = true;
		world.pullModeIntervals = new float[] {1.0f, 2.5f, 2.5f, 2.5f, 2.5f, 2.5f, 2.5f, 2.5f, 2.5f, 2.5f};
		
		// The first four bugs put 11.0 in the first slot of the array and -1 in the fifth; the
		// other six put -1 first and 11 fifth. Slots two and six are drawn separately from [5,
		// 12). Slot three lies in [0.5, 1.0): a nextFloat of 0.2 gives 0.6.
		ButterFly butterFly = new ButterFly(new float[]{11.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, -1, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		// Every bug is disabled right after creation. It is then added to its own type list and to
		// pullModeBugs, and counted in itemsNr.
		butterFly.disable();
		world.butterFlies.add(butterFly);
		world.pullModeBugs.add(butterFly);
		world.itemsNr++;
		
		Wasp wasp = new Wasp(new float[]{11.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, -1, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		wasp.disable();
		world.wasps.add(wasp);
		world.pullModeBugs.add(wasp);
		world.itemsNr++;
		
		DragonFly dragonFly = new DragonFly(new float[]{11.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, -1, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		dragonFly.disable();
		world.dragonFlies.add(dragonFly);
		world.pullModeBugs.add(dragonFly);
		world.itemsNr++;
		
		Bee bee = new Bee(new float[]{11.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, -1, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		bee.disable();
		world.bees.add(bee);
		world.pullModeBugs.add(bee);
		world.itemsNr++;
		
		Fly fly = new Fly(new float[]{-1.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		fly.disable();
		world.flies.add(fly);
		world.pullModeBugs.add(fly);
		world.itemsNr++;
		
		Fly fly1 = new Fly(new float[]{-1.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		fly1.disable();
		world.flies.add(fly1);
		world.pullModeBugs.add(fly1);
		world.itemsNr++;
		
		// The ant and worm use fixed values, 5.5 and 4.5, in both the second and sixth slots
		// instead of random ones.
		Ant ant = new Ant(new float[]{-1.0f, 5.5f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, 5.5f, 0, 0}, false, false);
		ant.disable();
		world.ants.add(ant);
		world.pullModeBugs.add(ant);
		world.itemsNr++;
		
		Worm worm = new Worm(new float[]{-1.0f, 4.5f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, 4.5f, 0, 0}, false, false);
		worm.disable();
		world.worms.add(worm);
		world.pullModeBugs.add(worm);
		world.itemsNr++;
		
		FireFly fireFly = new FireFly(new float[]{-1.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		fireFly.disable();
		world.fireFlies.add(fireFly);
		world.pullModeBugs.add(fireFly);
		world.itemsNr++;
		
		Mosquito mosquito = new Mosquito(new float[]{-1.0f, world.rand.nextFloat() * 7.0f + 5.0f, 0.5f * world.rand.nextFloat() + 0.5f, 
				0, 11, world.rand.nextFloat() * 7.0f + 5.0f, 0, 0}, false, false);
		mosquito.disable();
		world.mosquitos.add(mosquito);
		world.pullModeBugs.add(mosquito);
		world.itemsNr++;
		
		// Collections.shuffle without a Random argument uses its own random source, so the queue
		// order does not depend on world.rand.
		Collections.shuffle(world.pullModeBugs);
	}

}
