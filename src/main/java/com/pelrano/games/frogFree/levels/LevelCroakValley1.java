/*
 * Builds a level on the summer backdrop with a story, two bushes, one ant on a path, and a worm
 * and a dragonfly placed at random. The constructor marks the story as unseen. drawSignText and
 * drawStoryText render text through the shared Assets.glText, and generateLevel fills the shared
 * World and counts each creature in world.itemsNr.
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

public class LevelCroakValley1 extends WorldLevel
{

    public LevelCroakValley1(World world)
    {
        super(world);
        hasStory = true;
        storyShowed = false;
    }

    @Override
    public void drawSignText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.croack1Sign));

        Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 32.0f, 380.0f, 288.0f);
        Assets.glText.end();

        Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 30.0f, 381.0f, 286.0f);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    /**
     * The story uses scale 0.42 and a wider area than the sign. The second pass sets neither scale
     * nor padding, so it relies on the first pass's values still being held by glText.
     */
    @Override
    public void drawStoryText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.croack1Story));

        Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
        Assets.glText.setScale(0.42f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 28.0f, 380.0f, 292.0f);
        Assets.glText.end();

        Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
        Assets.glText.drawCentered(sb, 26.0f, 381.0f, 290.0f);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    /**
     * Settings' current group and level must be set first for the score bar lookup. world.itemsNr
     * rises by 3 (ant, worm, dragonfly). No clouds, tree or bugs atlas are set up, and
     * noMissedMode is left as World holds it.
     */
    @Override
    public void generateLevel()
    {
        world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.summerScreen;

        world.bushRegion = Assets.summerBush;
        Bush bush1 = new Bush(8, 5, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
        world.bushes.add(bush1);
        Bush bush2 = new Bush(2, 4, 2.4392002f, 1.0192001f, -1);
        world.bushes.add(bush2);

        world.timeBar.reset();
        world.timeBar.start();
        world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
        world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);

        world.tongue.setLarge(false);
        world.tongue.setFast(false);

        world.shootOrderMode = false;

        Path path;
        Ant ant;
        Worm worm;
        DragonFly dragonFly;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 5.55f, 4, 0.8f, 0.2f,1f, 0.0f);
        ant = new Ant(path);
        world.ants.add(ant);
        world.itemsNr++;

        // x is nextFloat() * 10, in [0, 10); the height is fixed at 4.
        worm = new Worm(world.rand.nextFloat()*10, 4);
        world.worms.add(worm);
        world.itemsNr++;

        // The dragonfly's x is in [0, 10) and its y is nextFloat() * 4 + 8, in [8, 12), so a draw
        // of 0.5 gives a y of 10.
        dragonFly = new DragonFly(world.rand.nextFloat()*10, world.rand.nextFloat()*4+8);
        world.dragonFlies.add(dragonFly);
        world.itemsNr++;

    }

}
