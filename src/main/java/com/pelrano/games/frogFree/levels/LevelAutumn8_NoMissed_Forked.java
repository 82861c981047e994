/*
 * Builds an autumn level with a story, a pear by the tree, a tongue bonus and noMissedMode
 * switched on, and spawns five mosquitoes, five flies and a worm. The constructor marks the story
 * as unseen. drawStoryText and drawSignText render text through the shared Assets.glText, and
 * generateLevel fills the shared World, counting each creature in world.itemsNr.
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

public class LevelAutumn8_NoMissed_Forked extends WorldLevel
{
    public LevelAutumn8_NoMissed_Forked(World world)
    {
        super(world);
        // Both fields are inherited from WorldLevel; the story starts out unseen.
        hasStory = true;
        storyShowed = false;
    }

    /**
     * Uses the same two-pass drawing as the other levels: the second pass, with a shifted position
     * and width, is drawn last and lies on top. Padding is restored to 7 afterwards.
     */
    @Override
    public void drawSignText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.autumn8Sign));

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
     * The story uses a smaller scale (0.37) than the sign. The second pass sets neither scale nor
     * padding, so it relies on the values from the first pass still being held by the shared
     * glText.
     */
    @Override
    public void drawStoryText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.autumn8Story));

        Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
        Assets.glText.setScale(0.37f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 32.0f, 388.0f, 288.0f);
        Assets.glText.end();

        Assets.glText.begin(250.0f, 200.0f, 75.0f, 1.0f);
        Assets.glText.drawCentered(sb, 30.0f, 389.0f, 286.0f);
        Assets.glText.end();

        // Puts padding back to 7 for later text; the scale stays at 0.37.
        Assets.glText.fontPadY = 7;
    }

    /**
     * Settings' current group and level must be set first, since the score bar indexes by them.
     * world.itemsNr rises by 11 (5 mosquitoes, 5 flies, 1 worm); the pear and the tongue bonus are
     * not counted.
     */
    @Override
    public void generateLevel()
    {
        world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.autumnScreen;

        world.treeRegion = Assets.autumnTree;
        Tree tree = new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, 1);
        world.tree = tree;
        // The pear is placed left of and above the tree's anchor point (0.9, 7.5 vs 1.72, 6.80).
        world.pears.add(new Pear(0.9f,7.5f));

        world.tongueBonus = new TongueBonus(5, 11.25f, 0.1f, 1.0f,0.5f,3);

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
        // noMissedMode is turned on here; the other levels shown either set it to false or leave
        // it alone.
        world.noMissedMode = true;

        Path path;

        // Mosquito paths use 1.4 as the fifth generateRandomVertices argument, and fly paths use
        // 12, 7 and 1.2. Each creature gets its own fresh Path.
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

        Worm worm;

        // The worm's x is nextFloat() * 10, in [0, 10), so a draw of 0.72 gives 7.2. Its height is
        // fixed at 4.
        worm = new Worm(world.rand.nextFloat()*10, 4);
        world.worms.add(worm);
        world.itemsNr++;

    }

    /**
     * Adds only the wasp track on top of the base sounds; pauseBackground pauses that same track.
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
