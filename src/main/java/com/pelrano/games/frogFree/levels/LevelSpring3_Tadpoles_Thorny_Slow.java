/*
 * Sets up the third spring level: two tadpole puddles, one thorn, a lady bug at a random spot, an
 * hour glass and ten bees, each bee on its own random Path. generateLevel loads the spring
 * background, then writes straight into the shared World's fields and lists and reads Settings for
 * the score thresholds. drawSignText renders the level's sign string twice through the shared
 * Assets.glText renderer. playBackground and pauseBackground wrap the inherited sound handling and
 * add the wasp music track as a matched pair.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.HourGlass;
import com.pelrano.games.frogFree.gameobjects.LadyBug;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.Tree;

public class LevelSpring3_Tadpoles_Thorny_Slow extends WorldLevel {

    public LevelSpring3_Tadpoles_Thorny_Slow(World world){
        super(world);
    }

    @Override
    public void drawSignText() {
        // The builder is inherited and reused, so it is cleared first; otherwise this string would
        // be appended after text from an earlier call.
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.spring3Sign));
        // The same string is drawn in two passes with different colour arguments: this one at x
        // 32, y 380, width 288, the next at x 30, y 381, width 286, so the two copies sit slightly
        // offset from each other.
        Assets.glText.begin(71,40, 3, 1);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 32, 380, 288);
        Assets.glText.end();

        Assets.glText.begin(250,200, 75, 1);
        Assets.glText.setScale(0.5f);
        Assets.glText.fontPadY = 12;
        Assets.glText.drawCentered(sb, 30, 381, 286);
        Assets.glText.end();
        // Assets.glText is shared, so its padding goes back to 7 after both passes set it to 12;
        // text drawn later would otherwise keep the wider line spacing.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void generateLevel() {
        /********************************** TEXTURES ABOUT LEVEL ***********************************/
        //background
        world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
        // The background atlas is loaded on the line above before springScreen is read from
        // Assets.
        world.backgroundScreen = Assets.springScreen;

        //tadpoles puddles
        world.tadpolesPuddles.add(new TadpolesPuddle(2f, 2.0f));
        // The puddle positions (2, 2) and (8, 3) reappear as the second and third setHuntingTarget
        // arguments of the bees below.
        world.tadpolesPuddles.add(new TadpolesPuddle(8.0f, 3f));

        //tree
        world.treeRegion = Assets.springTree;
        final float widthTree = Tree.SPRING_TREE_WIDTH;
        final float heightTree = Tree.SPRING_TREE_HEIGTH;
        // Position is half the size on each axis; for example, a tree 4 wide and 10 high gets x 2
        // and y 5.
        final float yTree = heightTree/2;
        final float xTree = widthTree/2f;
        world.tree = new Tree(xTree, yTree, widthTree, heightTree, 1);

        //thorns
        world.thorns.add(new Thorn(1.9868035f, 8.94f));

        /********************** GENERAL STATISTICS AND GAME OBJECTS SET UP **************************/
        //frog position & type tongue
        world.timeBar.reset();
        // reset runs before start so the timer begins from a cleared state, not from the previous
        // level's time.
        world.timeBar.start();
        // The star thresholds come from Settings indexed by current group, then current level, so
        // both indices must already be set before generateLevel runs.
        world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
        world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
        // world.tongue is not created here, so both flags are set explicitly rather than left with
        // earlier values.
        world.tongue.setLarge(false);
        world.tongue.setFast(false);

        //clouds
        world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        /************************************** GAME OBJECTS ****************************************/
        //shoot order mode
        world.shootOrderMode = false;

        //ladyBug
        final LadyBug ladyBug = new LadyBug(world.rand.nextFloat()*10, world.rand.nextFloat() * 4 + 8);
        // nextFloat gives a value in [0, 1), so the lady bug lands with x in [0, 10) and y in [8,
        // 12); draws of 0.5 and 0.25 give (5, 9).
        world.ladyBugs.add(ladyBug);
        // itemsNr rises once for the lady bug and once per bee, 11 in all; the puddles, thorn and
        // hour glass are not counted.
        world.itemsNr +=1;

        //hour glass
        world.hourGlass = new HourGlass(5.0f, 11.25f, 0.1f, 1.0f, 0.5f, 3);

        //bee
        Path beeP1 = new Path(10, true);
        // Every bee's Path has 10 vertices; from bee to bee only the fourth argument (5 here, 8
        // for bees two to six, 9 for bees seven to ten) and, for the last two bees, the fifth to
        // seventh arguments change.
        beeP1.generateRandomVertices(11f, -1, 14f, 5f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee1 = new Bee(beeP1);
        // The first setHuntingTarget argument runs 2, 2, 2, 4, 5, 6, 5, 5, 7, 7 across the ten
        // bees; bees one to six pass the first puddle's position (2, 2), bees seven to ten the
        // second's (8, 3).
        bee1.setHuntingTarget(2, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee1);
        world.itemsNr +=1;

        //same
        Path beeP2 = new Path(10, true);
        beeP2.generateRandomVertices(11f, -1, 14f, 8f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee2 = new Bee(beeP2);
        bee2.setHuntingTarget(2, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee2);
        world.itemsNr +=1;

        //same
        Path beeP3 = new Path(10, true);
        beeP3.generateRandomVertices(11f, -1, 14f, 8f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee3 = new Bee(beeP3);
        bee3.setHuntingTarget(2, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee3);
        world.itemsNr +=1;

        //same
        Path beeP4 = new Path(10, true);
        beeP4.generateRandomVertices(11f, -1, 14f, 8f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee4 = new Bee(beeP4);
        bee4.setHuntingTarget(4, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee4);
        world.itemsNr +=1;

        //same
        Path beeP5 = new Path(10, true);
        beeP5.generateRandomVertices(11f, -1, 14f, 8f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee5 = new Bee(beeP5);
        bee5.setHuntingTarget(5, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee5);
        world.itemsNr +=1;

        //same
        Path beeP6 = new Path(10, true);
        beeP6.generateRandomVertices(11f, -1, 14f, 8f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee6 = new Bee(beeP6);
        bee6.setHuntingTarget(6, 2f, 2f, 1.2f, 1.0f);
        world.bees.add(bee6);
        world.itemsNr +=1;

        //same
        Path beeP7 = new Path(10, true);
        beeP7.generateRandomVertices(11f, -1, 14f, 9f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee7 = new Bee(beeP7);
        bee7.setHuntingTarget(5, 8f, 3f, 1.2f, 1.0f);
        world.bees.add(bee7);
        world.itemsNr +=1;

        //same
        Path beeP8 = new Path(10, true);
        beeP8.generateRandomVertices(11f, -1, 14f, 9f, 0.8f, 0.4f, 1.0f, 0.0f);
        final Bee bee8 = new Bee(beeP8);
        bee8.setHuntingTarget(5, 8f, 3f, 1.2f, 1.0f);
        world.bees.add(bee8);
        world.itemsNr +=1;

        //same
        Path beeP9 = new Path(10, true);
        // Bees nine and ten pass 1.2, 0.8 and 0.5 as the fifth to seventh path arguments, where
        // the other eight pass 0.8, 0.4 and 1.0.
        beeP9.generateRandomVertices(11f, -1, 14f, 9f, 1.2f, 0.8f, 0.5f, 0.0f);
        final Bee bee9 = new Bee(beeP9);
        bee9.setHuntingTarget(7, 8f, 3f, 1.2f, 1.0f);
        world.bees.add(bee9);
        world.itemsNr +=1;

        //same
        Path beeP10 = new Path(10, true);
        beeP10.generateRandomVertices(11f, -1, 14f, 9f, 1.2f, 0.8f, 0.5f, 0.0f);
        final Bee bee10 = new Bee(beeP10);
        bee10.setHuntingTarget(7, 8f, 3f, 1.2f, 1.0f);
        world.bees.add(bee10);
        world.itemsNr +=1;

    }

    @Override
    public void playBackground() {
        // The base class handles its own background first and the wasp track is added after it;
        // pauseBackground below pauses the same track so play and pause stay paired.
        super.playBackground();
        Assets.playMusic (Assets.waspsBackgroundMusic);
    }

    @Override
    public void pauseBackground() {
        super.pauseBackground();
        Assets.pauseMusic (Assets.waspsBackgroundMusic);
    }
}
