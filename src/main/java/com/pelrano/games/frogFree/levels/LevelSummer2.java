/*
 * Sets up a summer level with two bushes, an ant, a worm and a dragonfly, each of the three
 * creatures adding one to world.itemsNr. generateLevel loads the summer background and bush,
 * resets the time and score bars, places the frog and sets its tongue to not large and not fast.
 * The text methods draw localized sign and story strings in two passes and restore the shared
 * fontPadY to 7 at the end.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelSummer2 extends WorldLevel {

	public LevelSummer2(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}
	
	@Override
	public void drawSignText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.summer2Sign));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32.0f, 380.0f, 288.0f);
		Assets.glText.end();
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.setScale(0.5f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30.0f, 381.0f, 286.0f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.summer2Story));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		// The story uses the smallest scale of these levels (0.32), with the position moved left
		// to 28 and the last argument widened to 292 from 288.
		Assets.glText.setScale(0.32f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 28.0f, 385.0f, 292.0f);
		Assets.glText.end();
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.drawCentered(sb, 26.0f , 386.0f, 290.0f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}	
	
	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.summerScreen;

		world.bushRegion = Assets.summerBush;
		Bush bush0 = new Bush(8.0f, 5.0f, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
		world.bushes.add(bush0);
		// The second bush is 80% of the summer bush size and takes -1 as its last argument.
		Bush bush1 = new Bush(2.0f, 4.0f, Bush.SUMMER_BUSH_WIDTH * 0.8f, Bush.SUMMER_BUSH_HEIGTH * 0.8f, -1);
		world.bushes.add(bush1);
		
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.shootOrderMode = false;
		
		//ant
		Path path = new Path(20, true);
		// The ant path uses the same arguments as the single ant in the first summer level.
		path.generateRandomVertices(11.0f, -1.0f, 5.55f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
		Ant ant = new Ant(path);
		world.ants.add(ant);
		world.itemsNr++;
		
		//worm
		Worm worm = new Worm(world.rand.nextFloat() * 10.0f, 4.0f);
		world.worms.add(worm);
		world.itemsNr++;

		//dragon fly 
		DragonFly dragonFly = new DragonFly(world.rand.nextFloat() * 10.0f, world.rand.nextFloat() * 4.0f + 8.0f);
		world.dragonFlies.add(dragonFly);
		world.itemsNr++;
	}
}
