/*
 * Builds a rainy autumn level in which the frog slides between two limits while five mosquitoes,
 * five flies and a worm move about, with one thorn set beside the tree and another beside the
 * branch. generateLevel fills the shared World and counts each creature in world.itemsNr.
 * drawSignText renders the sign through the shared Assets.glText, and the background methods start
 * and pause two extra music tracks.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelAutumn7_Sliding_Thorns extends WorldLevel
{
    public LevelAutumn7_Sliding_Thorns(World world)
    {
        super(world);
    }

    /**
     * Draws the sign twice, with different begin arguments and a slightly shifted position and
     * width. The second pass is drawn last, so it lies on top.
     */
    @Override
    public void drawSignText()
    {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.autumn7Sign));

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

        // Assets.glText is shared static state, so padding is restored to 7 for later text; the
        // scale is left at 0.5.
        Assets.glText.fontPadY = 7;
    }

    /**
     * Settings' current group and level must be set first, since the score bar reads its entry
     * from them. world.itemsNr rises by 11 (5 mosquitoes, 5 flies, 1 worm); bushes, thorns, the
     * tree and the branch are not counted.
     */
    @Override
    public void generateLevel()
    {
        world.backgroundAtlas = Assets.loadAutumnBackgroundAtlas(world.glGame);
        world.backgroundScreen = Assets.autumnScreen;

        Assets.loadBugsAtlas(world.glGame);

        world.puddle = Assets.puddle;
        world.rain = true;

        world.bushRegion = Assets.autumnBush;
        Bush bush1 = new Bush(8, 4.3f, Bush.AUTUMN_BUSH_WIDTH, Bush.AUTUMN_BUSH_HEIGTH, 1);
        world.bushes.add(bush1);
        Bush bush2 = new Bush(2, 5, 2.4392002f, 1.0192001f, -1);
        world.bushes.add(bush2);

        world.treeRegion = Assets.autumnTree;
        Tree tree = new Tree(1.7155f, 6.7965f, Tree.AUTUMN_TREE_WIDTH, Tree.AUTUMN_TREE_HEIGTH, 1);
        world.tree = tree;
        // Each thorn sits near a host: this one just right of the tree (1.99 vs 1.72), and the
        // next near the branch (8.01 vs 7.01).
        world.thorns.add(new Thorn(1.9868035f,8.94f));

        Assets.loadBranchesAtlas(world.glGame);
        world.branchRegion = Assets.autumnBranch;
        Branch branch = new Branch(7.009f, 10.6705f, Branch.AUTUMN_BRANCH_WIDTH, Branch.AUTUMN_BRANCH_HEIGTH, 1);
        world.branch = branch;
        world.thorns.add(new Thorn(8.013197f,8.51f));

        world.timeBar.reset();
        world.timeBar.start();
        world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
        world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
        // The two limits mirror each other about 5, each keeping half the frog's width plus one
        // unit from 0 or 10. A frog 1.2 wide gives 10 - 0.6 - 1 = 8.4 and 0.6 + 1 = 1.6. The call
        // reads frogBounds.width and runs after setFrogPosition.
        world.setFrogSliding(10.0f - world.frogBounds.width / 2.0f - 1.0f, world.frogBounds.width / 2.0f + 1.0f, 0.6f);

        world.tongue.setLarge(false);
        world.tongue.setFast(false);

        world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        // noMissedMode is not assigned in this level, so it keeps whatever value World already
        // holds.
        world.shootOrderMode = false;

        Path path;

        // Each creature gets a fresh Path; only the local variable is reused. The five mosquito
        // blocks repeat the same arguments, so a change must be made in all five.
        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.5f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.5f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.5f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.5f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;

        path = new Path(10, true);
        path.generateRandomVertices(11, -1, 10, 5, 1.5f, 0.8f, 0.5f, 0.0f);
        world.mosquitos.add(new Mosquito(path));
        world.itemsNr++;


        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        path = new Path(20, true);
        path.generateRandomVertices(11, -1, 12, 9, 1.5f, 0.8f, 0.5f, 0.0f);
        world.flies.add(new Fly(path));
        world.itemsNr++;

        Worm worm;

        // The worm's x is nextFloat() * 10, in [0, 10), so a draw of 0.35 gives 3.5. Its height is
        // always 4.
        worm = new Worm(world.rand.nextFloat()*10, 4);
        world.worms.add(worm);
        world.itemsNr++;

    }

    /**
     * Base sounds start first, then the wasp and rain tracks. pauseBackground pauses the same two,
     * so the two lists must stay matched.
     */
    @Override
    public void playBackground()
    {
        super.playBackground();
        Assets.playMusic(Assets.waspsBackgroundMusic);
        Assets.playMusic(Assets.rainBackgroundMusic);
    }

    @Override
    public void pauseBackground()
    {
        super.pauseBackground();
        Assets.pauseMusic(Assets.waspsBackgroundMusic);
        Assets.pauseMusic(Assets.rainBackgroundMusic);
    }

}
