/*
 * Builds a summer level on the shared World. generateLevel places the scenery, resets the time and
 * score bars, puts the frog at its start spot and adds five bugs. drawSignText and drawStoryText
 * render localized strings through the shared Assets.glText. All the state it touches lives in the
 * World given to the constructor and in static Assets and Settings fields, and each added bug
 * raises world.itemsNr by one, giving five for this level.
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
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelSummer3 extends WorldLevel {

    public LevelSummer3(World world) {
        super(world);

        // Sets two inherited WorldLevel flags: the level has a story, and that story has not been
        // shown yet.
        hasStory = true;
        storyShowed = false;
    }

    @Override
    public void drawSignText() {
        // The inherited StringBuilder is cleared and refilled from the summer3Sign resource on
        // every call, so no text from an earlier draw is kept.
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer3Sign));
        // The same string is drawn twice with different begin arguments and slightly shifted
        // positions, and the second pass is drawn over the first.
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 32, 360, 288);
        Assets.glText.end();

        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 30, 361, 286);
        Assets.glText.end();

        // Assets.glText is shared by all drawing code, so the padding is put back to 7 after the
        // two passes that raised it to 12.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer3Story));
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.31f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 28, 388, 292);
        Assets.glText.end();

        // This pass sets neither scale nor padding; it relies on the 0.31 scale and the padding of
        // 10 that the shared Assets.glText still holds from the pass above.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 26, 387, 290);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    @Override
    public void generateLevel() {
        this.world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
        this.world.backgroundScreen = Assets.summerScreen;

        this.world.bushRegion = Assets.summerBush;
        Bush bush = new Bush(8, 5, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
        world.bushes.add(bush);

        Bush bush1 = new Bush(2, 4, 2.4392002f, 1.0192001f, -1);
        world.bushes.add(bush1);

        this.world.treeRegion = Assets.summerTree;
        Tree tree = new Tree(1.7815f, 6.8735f, Tree.SUMMER_TREE_WIDTH, Tree.SUMMER_TREE_HEIGTH, 1);
        world.tree = tree;

        // The bar is reset before it is started, so every call to generateLevel begins with a
        // fresh timer.
        this.world.timeBar.reset();
        this.world.timeBar.start();

        // The value comes from Settings.starsScoreLevelGroup, indexed first by the current group
        // and then by the current level, so both indices must be set before generateLevel runs.
        world.scoreBar.reset( Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

        this.world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);

        // Both tongue flags are cleared so that no setting from an earlier level that enabled them
        // carries over.
        this.world.tongue.setLarge(false);
        this.world.tongue.setFast(false);

        this.world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        this.world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        this.world.clouds.add(new Cloud(5, 9, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        //shoot order mode false for this level
        world.shootOrderMode = false;

        //ant
        Path path = new Path(20, true);
        // A new random path is generated on every call, so the ant's route changes each time the
        // level is built.
        path.generateRandomVertices(11, -1, 5.55f, 4, 0.8f, 0.2f, 1, 0);
        Ant ant = new Ant(path);
        this.world.ants.add(ant);
        this.world.itemsNr ++;

        //worm
        Worm worm = new Worm(this.world.rand.nextFloat() * 10, 4);
        // The worm is placed at a random x in [0, 10), since nextFloat returns [0, 1), on the
        // fixed y of 4.
        this.world.worms.add(worm);
        this.world.itemsNr ++;

        //dragon fly
        DragonFly dragonFly = new DragonFly(this.world.rand.nextFloat() * 10, 8 + this.world.rand.nextFloat() * 4);
        // The dragon fly starts at x in [0, 10) and y in [8, 12), both drawn from the world's
        // shared Random.
        this.world.dragonFlies.add(dragonFly);
        this.world.itemsNr ++;

        //spider, moved aside when it would hang in the middle
        Spider spider = new Spider(0.5f + this.world.rand.nextFloat() * 3, 8.6f);
        if (spider.position.x > 4.3f && spider.position.x < 6.3f) spider.position.x += 2.5f;
        this.world.spiders.add(spider);
        this.world.itemsNr ++;

        //butterFly
        Path path1 = new Path(20, true);
        // The butterfly gets its own random path, built with different arguments from the ant's.
        path1.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0);
        ButterFly butterFly = new ButterFly(path1);
        world.butterFlies.add(butterFly);
        this.world.itemsNr ++;
    }
}
