/*
 * Builds a summer level around a tadpole puddle. generateLevel sets the background, puddle, two
 * bushes, bars, frog position, tongue and clouds, with no tree, and then adds one dragon fly and
 * six wasps, raising world.itemsNr once for each of these seven bugs. Every wasp gets its own
 * random path and a hunting target through setHuntingTarget. playBackground and pauseBackground
 * extend the inherited versions so the wasp music starts and pauses together with the rest of the
 * background.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelSummer5_Tadpoles extends WorldLevel {

    public LevelSummer5_Tadpoles(World world) {
        super(world);

        // Sets the inherited story flags: there is a story, and it has not been shown yet.
        hasStory = true;
        storyShowed = false;
    }

    @Override
    public void drawSignText() {
        // The shared StringBuilder is emptied before the summer5Sign text is appended, so each
        // call draws only the current string.
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer5Sign));
        // The sign is drawn in two passes with different begin arguments and positions about two
        // units apart, and the second pass is drawn on top.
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

        // Padding is restored to 7 because Assets.glText is one shared object, and the raised
        // value of 12 would otherwise affect later text.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void drawStoryText() {
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.summer5Story));
        Assets.glText.begin(71, 40, 3, 1);
        Assets.glText.setScale(0.35f);
        Assets.glText.fontPadY = 10;
        Assets.glText.drawCentered(sb, 28, 390, 292);
        Assets.glText.end();

        // This second pass keeps the 0.35 scale and padding of 10 that the first pass left on the
        // shared Assets.glText.
        Assets.glText.begin(250, 200, 75, 1);
        Assets.glText.drawCentered(sb, 26, 389, 290);
        Assets.glText.end();

        Assets.glText.fontPadY = 7;
    }

    @Override
    public void generateLevel() {
        this.world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
        this.world.backgroundScreen = Assets.summerScreen;

        //Tadpoles puddle
        this.world.tadpolesPuddles.add(new TadpolesPuddle(2, 2));

        // The tadpole puddle added above is not counted in world.itemsNr; only the bugs below are
        // counted.
        this.world.bushRegion = Assets.summerBush;
        Bush bush = new Bush(8, 5, Bush.SUMMER_BUSH_WIDTH, Bush.SUMMER_BUSH_HEIGTH, 1);
        world.bushes.add(bush);

        Bush bush1 = new Bush(2, 4, 2.4392002f, 1.0192001f, -1);
        world.bushes.add(bush1);

        // The time bar is reset before it is started, so each build of the level begins with a
        // fresh timer.
        this.world.timeBar.reset();
        this.world.timeBar.start();

        // Both Settings indices must already name this level, because the value is read first by
        // group and then by level.
        world.scoreBar.reset( Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

        this.world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);

        // Both tongue flags are cleared so that no setting from an earlier level carries over.
        this.world.tongue.setLarge(false);
        this.world.tongue.setFast(false);

        this.world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        this.world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        this.world.clouds.add(new Cloud(5, 9, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        //shoot order mode false for this level
        world.shootOrderMode = false;

        //dragon fly
        DragonFly dragonFly = new DragonFly(this.world.rand.nextFloat() * 10, 3 + this.world.rand.nextFloat() * 10);
        // The dragon fly starts at x in [0, 10) and y in [3, 13), a wider vertical range than in
        // the other summer levels.
        this.world.dragonFlies.add(dragonFly);
        this.world.itemsNr ++;

        //wasp
        Path path = new Path(10, true);
        // The first wasp's path passes 5 as its fourth argument, while the other five wasps pass
        // 8.
        path.generateRandomVertices(11, -1, 14, 5, 1.4f, 0.9f, 1, 0);
        Wasp wasp = new Wasp(path);
        // All six wasps pass the same last four arguments to setHuntingTarget; only the first
        // argument varies between them.
        wasp.setHuntingTarget(2, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp);
        this.world.itemsNr ++;

        //wasp
        Path path1 = new Path(10, true);
        path1.generateRandomVertices(11, -1, 14, 8, 1.4f, 0.9f, 1, 0);
        Wasp wasp1 = new Wasp(path1);
        wasp1.setHuntingTarget(2, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp1);
        this.world.itemsNr ++;

        //wasp
        Path path2 = new Path(10, true);
        path2.generateRandomVertices(11, -1, 14, 8, 1.4f, 0.9f, 1, 0);
        Wasp wasp2 = new Wasp(path2);
        wasp2.setHuntingTarget(2, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp2);
        this.world.itemsNr ++;

        Path path6 = new Path(10, true);
        path6.generateRandomVertices(11, -1, 14, 8, 1.4f, 0.9f, 1, 0);
        Wasp wasp6 = new Wasp(path6);
        // The first argument rises to 4 here, then to 5 and 6 for the last two wasps, while the
        // first three wasps all use 2.
        wasp6.setHuntingTarget(4, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp6);
        this.world.itemsNr ++;

        Path path7 = new Path(10, true);
        path7.generateRandomVertices(11, -1, 14, 8, 1.4f, 0.9f, 1, 0);
        Wasp wasp7 = new Wasp(path7);
        wasp7.setHuntingTarget(5, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp7);
        this.world.itemsNr ++;

        Path path9 = new Path(10, true);
        path9.generateRandomVertices(11, -1, 14, 8, 1.4f, 0.9f, 1, 0);
        Wasp wasp9 = new Wasp(path9);
        wasp9.setHuntingTarget(6, 2f, 2f, 1.2f, 1f);
        world.wasps.add(wasp9);
        this.world.itemsNr ++;
    }

    @Override
    public void playBackground() {
        // The inherited background handling runs first, and the wasp music is started on top of
        // it.
        super.playBackground();

        //background music
        Assets.playMusic(Assets.waspsBackgroundMusic);
    }

    @Override
    public void pauseBackground() {
        super.pauseBackground();

        // This pauses the same music field that playBackground starts, so the two overrides must
        // refer to the same Assets field.
        Assets.pauseMusic(Assets.waspsBackgroundMusic);
    }
}
