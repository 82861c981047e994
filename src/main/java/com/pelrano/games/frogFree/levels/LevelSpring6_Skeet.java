/*
 * Sets up a spring level where ten different bugs wait, disabled, in a shuffled queue while five
 * rats move along generated paths, and draws the sign text for that level. generateLevel fills the
 * shared World in this order: background, tongue bonus, one mushroom, bars, frog and tongue
 * settings, three clouds, the pull-mode queue, then the rats. It adds one to world.itemsNr for
 * each bug and each rat, fifteen in all. drawSignText only draws, and it leaves the padding of
 * Assets.glText at 7 when it is done.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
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
import com.pelrano.games.frogFree.gameobjects.Mushroom;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.Worm;

import java.util.Collections;

public class LevelSpring6_Skeet extends WorldLevel {

	public LevelSpring6_Skeet(World world) {
		super(world);
	}

	@Override
	public void drawSignText() {
		// sb is reused across calls, so it is emptied before the localized sign string is
		// appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring6Sign));
		// The same text is drawn twice, with different begin arguments and with coordinates offset
		// by two and by one, so the second pass lands on top of the first; each pass sets its own
		// scale and padding.
		Assets.glText.begin(71, 40, 3, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32, 380, 288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30, 381, 286);
		Assets.glText.end();
		// Assets.glText is shared static state, so the padding goes back to 7 for whatever draws
		// text next.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void generateLevel() {
		
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;

		world.tongueBonus = new TongueBonus(5f, 11.25f, 0.1f, 1.0f, 0.5f, 3);
		world.mushrooms.add(new Mushroom(0.9f, 3.3f));

		world.timeBar.reset();
		world.timeBar.start();
		// The score bar takes the entry of Settings.starsScoreLevelGroup picked by the current
		// group and level, so those two Settings indices must already point at this level when
		// generateLevel runs.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.clouds.add(new Cloud(2f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
		world.pullMode = true;
		// There are ten intervals, matching the ten bugs queued in world.pullModeBugs below.
		world.pullModeIntervals = new float[] {5f, 5f, 3f, 3f, 3f, 3f, 3f, 3f, 3f, 3f};
		
		// Each bug gets an eight-float array. For this bug and the next three, the first and fifth
		// entries are 11 and -1, while the six bugs after them use -1 and 11. The second and sixth
		// entries are drawn separately from [5, 12), since nextFloat() lies in [0, 1), and the
		// third entry comes from [0.5, 1.0). Every bug is disabled, then added both to its type's
		// list and to the pull-mode queue.
		ButterFly butterFly = new ButterFly(new float[] {11f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, -1f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		butterFly.disable();
		world.butterFlies.add(butterFly);
		world.pullModeBugs.add(butterFly);
		world.itemsNr++;
		
		Wasp wasp = new Wasp(new float[] {11f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, -1f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		wasp.disable();
		world.wasps.add(wasp);
		world.pullModeBugs.add(wasp);
		world.itemsNr++;
		
		DragonFly dragonFly = new DragonFly(new float[] {11f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, -1f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		dragonFly.disable();
		world.dragonFlies.add(dragonFly);
		world.pullModeBugs.add(dragonFly);
		world.itemsNr++;
		
		Bee bee = new Bee(new float[] {11f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, -1f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		bee.disable();
		world.bees.add(bee);
		world.pullModeBugs.add(bee);
		world.itemsNr++;
		
		Fly fly = new Fly(new float[] {-1f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, 11f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		fly.disable();
		world.flies.add(fly);
		world.pullModeBugs.add(fly);
		world.itemsNr++;
		
		Fly fly2 = new Fly(new float[] {-1f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, 11f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		fly2.disable();
		world.flies.add(fly2);
		world.pullModeBugs.add(fly2);
		world.itemsNr++;
		
		// Ant and worm keep a fixed 5.5 in the second and sixth entries instead of a random value.
		// Their third entry falls in [0.3, 0.8) for the ant and in [0.2, 0.7) for the worm.
		Ant ant = new Ant(new float[] {-1f, 5.5f, world.rand.nextFloat()*0.5f+0.3f, 0f, 11f, 5.5f, 0f, 0f}, false, false);
		ant.disable();
		world.ants.add(ant);
		world.pullModeBugs.add(ant);
		world.itemsNr++;
		
		Worm worm = new Worm(new float[] {-1f, 5.5f, world.rand.nextFloat()*0.5f+0.2f, 0f, 11f, 5.5f, 0f, 0f}, false, false);
		worm.disable();
		world.worms.add(worm);
		world.pullModeBugs.add(worm);
		world.itemsNr++;
		
		FireFly fireFly = new FireFly(new float[] {-1f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, 11f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		fireFly.disable();
		world.fireFlies.add(fireFly);
		world.pullModeBugs.add(fireFly);
		world.itemsNr++;
		
		Mosquito mosquito = new Mosquito(new float[] {-1f, world.rand.nextFloat()*7f+5f, world.rand.nextFloat()*0.5f+0.5f, 0f, 11f, world.rand.nextFloat()*7f+5f, 0f, 0f}, false, false);
		mosquito.disable();
		world.mosquitos.add(mosquito);
		world.pullModeBugs.add(mosquito);
		world.itemsNr++;
		
		// Shuffling after all ten adds makes the queue order random on each generation instead of
		// following the order of construction.
		Collections.shuffle(world.pullModeBugs);

		// The five rats differ only in the third and fourth generateRandomVertices arguments: 5,
		// 4.8, 4.4, 4 and 3.5. Each rat is counted in itemsNr like the bugs.
		Path path = new Path(10, true);
		path.generateRandomVertices(11, -1, 5f, 5f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path, 3));
		world.itemsNr++;
		
		Path path2 = new Path(10, true);
		path2.generateRandomVertices(11, -1, 4.8f, 4.8f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path2, 3));
		world.itemsNr++;
		
		Path path3 = new Path(10, true);
		path3.generateRandomVertices(11, -1, 4.4f, 4.4f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path3, 3));
		world.itemsNr++;
		
		Path path4 = new Path(10, true);
		path4.generateRandomVertices(11, -1, 4f, 4f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path4, 3));
		world.itemsNr++;
		
		Path path5 = new Path(10, true);
		path5.generateRandomVertices(11, -1, 3.5f, 3.5f, 0.8f, 0.2f, 1, 0);
		world.rats.add(new Rat(path5, 3));
		world.itemsNr++;
	}

}
