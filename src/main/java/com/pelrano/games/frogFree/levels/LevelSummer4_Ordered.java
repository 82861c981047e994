/*
 * Builds a summer level in ordered mode. It sets up the scenery, bars, frog and six bugs as
 * LevelSummer3 does, and adds a branch. It then switches world.shootOrderMode on with a fixed list
 * of six bug type ids. The first entry of that list feeds both the RotatingBug made at the end and
 * world.previousKilledBugID, so shootOrderList must be assigned before those two lines. Sign and
 * story drawing follow the same two-pass pattern on the shared Assets.glText.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelSummer4_Ordered extends WorldLevel {

    public LevelSummer4_Ordered(World world) {
        super(world);

        // Marks the level as having a story that has not been shown yet; both flags are inherited
        // fields.
        hasStory = true;
        storyShowed = false;
    }

    @Override
    public void drawSignText() {
        // The shared StringBuilder is cleared before the summer4Sign text is appended, so nothing
        // from a previous draw remains.
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer4Sign));
        // The text is drawn twice with different begin arguments and positions about two units
        // apart, and the second pass lands over the first.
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

        // The padding goes back to 7 because the same Assets.glText instance is used by all other
        // text drawing.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer4Story));
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.35f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 28, 390, 292);
        Assets.glText.end();

        // No scale or padding is set here; this pass reuses the 0.35 scale and padding of 10 left
        // on the shared Assets.glText by the first pass.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 26, 389, 290);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    @Override
    public void generateLevel() {
        this.world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
        this.world.backgroundScreen = Assets.summerScreen;

        this.world.bushRegion = Assets.summerBush;
        Bush bush = new Bush(8, 3, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
        world.bushes.add(bush);

        Bush bush1 = new Bush(2, 2, 2.4392002f, 1.0192001f, -1);
        world.bushes.add(bush1);

        this.world.treeRegion = Assets.summerTree;
        Tree tree = new Tree(1.7815f, 6.8735f, Tree.SUMMER_TREE_WIDTH, Tree.SUMMER_TREE_HEIGTH, 1);
        world.tree = tree;

        // The branch atlas is loaded before Assets.summerBranch is read into world.branchRegion.
        Assets.loadBranchesAtlas(world.glGame);
        world.branchRegion = Assets.summerBranch;
        Branch branch = new Branch(7.009f, 10.7705f, Branch.SUMMER_BRANCH_WIDTH, Branch.SUMMER_BRANCH_HEIGTH, 1);
        world.branch = branch;

        // The timer is reset before it is started, so each build of the level starts from a fresh
        // time bar.
        this.world.timeBar.reset();
        this.world.timeBar.start();

        // The value passed is looked up by the current group and then the current level in
        // Settings, so both must already point at this level.
        world.scoreBar.reset( Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

        this.world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);

        this.world.tongue.setLarge(false);
        this.world.tongue.setFast(false);

        this.world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        this.world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        this.world.clouds.add(new Cloud(5, 9, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        //ant
        Path path = new Path(20, true);
        // The ant gets a fresh random path each time the level is generated.
        path.generateRandomVertices(11, -1, 5.4f, 3.1f, 0.8f, 0.2f, 1, 0);
        Ant ant = new Ant(path);
        this.world.ants.add(ant);
        this.world.itemsNr ++;

        //worm
        Worm worm = new Worm(this.world.rand.nextFloat() * 10, 4);
        this.world.worms.add(worm);
        this.world.itemsNr ++;

        //butterFly
        Path path1 = new Path(20, true);
        path1.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0);
        ButterFly butterFly = new ButterFly(path1);
        world.butterFlies.add(butterFly);
        this.world.itemsNr ++;

        //dragon fly
        Path path2 = new Path(20, true);
        // Unlike in LevelSummer3, the dragon fly here follows a random path instead of starting at
        // a point, and that path uses the same arguments as the butterfly's.
        path2.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.5f, 0.5f, 0);
        DragonFly dragonFly = new DragonFly(path2);
        world.dragonFlies.add(dragonFly);
        this.world.itemsNr ++;

        //spider, moved aside when it would hang in the middle
        Spider spider = new Spider(0.5f + this.world.rand.nextFloat() * 3, 8.6f);
        if (spider.position.x > 4.3f && spider.position.x < 6.3f) spider.position.x += 2.5f;
        this.world.spiders.add(spider);
        this.world.itemsNr ++;

        //cricket
        Cricket cricket = new Cricket(this.world.rand.nextFloat() * 10, 4 + 0.6f);
        // The cricket is placed at a random x in [0, 10) at a y of 4.6, which is 0.6 above the
        // worm's row.
        this.world.crickets.add(cricket);
        this.world.itemsNr ++;

        //shootOrderMode true for this level
        world.shootOrderMode = true;
        // The list holds one type id for each of the six bugs added above. Its order is ant,
        // butterfly, dragon fly, spider, cricket, worm, which is not the order in which the bugs
        // were added.
        world.shootOrderList = new int[]{Ant.ANT_TYPE_ID, ButterFly.BUTTERFLY_TYPE_ID, DragonFly.DRAGONFLY_TYPE_ID, Spider.SPIDER_TYPE_ID, Cricket.CRICKET_TYPE_ID, Worm.WORM_TYPE_ID};
        // generate the first bug
        world.rotatingBug = new RotatingBug(5, 11.25f, 0.1f, 3f, 0.5f, 3, this.world.shootOrderList[0]);
        // previousKilledBugID starts at the same first id, so both fields agree on the ant when
        // the level begins.
        this.world.previousKilledBugID = this.world.shootOrderList[0];
    }
}
