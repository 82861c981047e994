/*
 * Builds the autumn boss level: one MosquitoBoss plus five mosquitoes and five flies, with leaves
 * enabled and both shootOrderMode and noMissedMode turned off. generateLevel fills the shared
 * World and counts every creature, the boss included, in world.itemsNr. drawSignText renders the
 * sign through the shared Assets.glText, and the background methods add the wasp track to the base
 * sounds.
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
import com.pelrano.games.frogFree.gameobjects.MosquitoBoss;

public class LevelAutumn9_MosquitoBoss extends WorldLevel
{

    public LevelAutumn9_MosquitoBoss(World world)
    {
        super(world);
    }

    /**
     * Draws the sign twice, with different begin arguments and a shifted position and width. The
     * later pass lies on top, and padding is restored to 7 because glText is shared.
     */
    @Override
    public void drawSignText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.autumn9Sign));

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
     * Settings' current group and level must be set first, since the score bar reads its entry
     * from them. world.itemsNr rises by 11: 1 boss, 5 mosquitoes and 5 flies. No worm, tree or
     * bush is added.
     */
    @Override
    public void generateLevel()
    {
        world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.autumnScreen;

        world.timeBar.reset();
        world.timeBar.start();
        world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
        world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);

        world.tongue.setLarge(false);
        world.tongue.setFast(false);

        world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        world.shootOrderMode = false;
        // noMissedMode is set to false explicitly, so a true value held in World does not carry
        // into this level.
        world.noMissedMode = false;

        Path path;

        // The boss path uses Path size 20 and differs from the mosquito paths in the third, fifth
        // and sixth arguments.
        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0.0f);
        MosquitoBoss mosquitoBoss = new MosquitoBoss(path);
        world.mosquitoBosses.add(mosquitoBoss);
        world.itemsNr++;

        // leafEnabled is set only in this level among the ones shown.
        world.leafEnabled = true;

        // Each of the five mosquitoes, and each of the five flies below, gets a fresh Path; only
        // the local variable is reused.
        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.4f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.4f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.4f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.4f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.4f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;


        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 7, 1.2f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 7, 1.2f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 7, 1.2f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 7, 1.2f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 7, 1.2f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

    }

    /**
     * Base sounds start first, then the wasp track, which pauseBackground pauses in turn.
     */
    @Override
    public void playBackground()
    {
        super.playBackground();
        Assets.playMusic(Assets.waspsBackgroundMusic);
    }

    @Override
    public void pauseBackground()
    {
        super.pauseBackground();
        Assets.pauseMusic(Assets.waspsBackgroundMusic);
    }
}
