/*
 * Sets up the fourth spring level: a spring tree and branch with one apple, a tongue bonus, a
 * snake with a resin, eight flying prey (a butterfly, a dragonfly, a bee, two mosquitos, a wasp
 * and two flies) and two rats, each creature on its own random Path. generateLevel loads the
 * background and branch atlases before reading their regions from Assets, then writes directly
 * into the shared World and reads Settings for the star thresholds. drawSignText draws the level's
 * sign string twice through the shared Assets.glText. No background music is added beyond what
 * WorldLevel provides.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Resin;
import com.pelrano.games.frogFree.gameobjects.Snake;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelSpring4_Snake_Fast_Rats extends WorldLevel {

    public LevelSpring4_Snake_Fast_Rats(World world){
        super(world);
    }

    @Override
    public void drawSignText() {
        // The inherited builder is cleared so the sign string does not follow text left by an
        // earlier call.
        sb.setLength(0);
        sb.append(world.glGame.getResources().getString(R.string.spring4Sign));
        // Two passes draw the same string with different colour arguments, at (32, 380) width 288
        // and then (30, 381) width 286, giving two slightly offset copies.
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
        // Padding is restored to 7 because glText is shared through Assets and both passes set it
        // to 12.
        Assets.glText.fontPadY = 7;
    }

    @Override
    public void generateLevel() {
        /********************************** TEXTURES ABOUT LEVEL ***********************************/
        //background
        world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
        // loadSpringBackgroundAtlas has already run on the line above before springScreen is taken
        // from Assets.
        world.backgroundScreen = Assets.springScreen;

        //tree
        world.treeRegion = Assets.springTree;
        final float widthTree = Tree.SPRING_TREE_WIDTH;
        final float heightTree = Tree.SPRING_TREE_HEIGTH;
        // Half the height and width; a tree 4 wide and 10 high would be placed at (2, 5).
        final float yTree = heightTree/2;
        final float xTree = widthTree/2f;
        world.tree = new Tree(xTree, yTree, widthTree, heightTree, 1);

        //branches
        Assets.loadBranchesAtlas(world.glGame);
        // loadBranchesAtlas runs on the line above so the branch atlas is loaded before
        // springBranch is read.
        world.branchRegion = Assets.springBranch;
        world.branch = new Branch(7.009f, 10.7705f, Branch.SPRING_BRANCH_WIDTH, Branch.SPRING_BRANCH_HEIGTH, 1);

        //apples
        world.apples.add(new Apple(6.7f, 10.5f));

        //tongue bonus
        world.tongueBonus = new TongueBonus(5.0f, 11.25f, 0.1f, 1.0f, 0.5f, 3);

        /********************** GENERAL STATISTICS AND GAME OBJECTS SET UP **************************/
        //frog position & type tongue
        world.timeBar.reset();
        // reset comes before start so timing begins from a cleared state for this level.
        world.timeBar.start();
        // Stars are looked up by current group then current level in Settings, so both must be set
        // before generateLevel.
        world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
        world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
        // The tongue lives on world and is not rebuilt here, so both flags are set to false
        // explicitly.
        world.tongue.setLarge(false);
        world.tongue.setFast(false);

        //clouds
        world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
        world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
        world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

        /************************************** GAME OBJECTS ****************************************/
        //shoot order mode
        world.shootOrderMode = false;

        //snake
        world.snake = new Snake();
        // The snake takes no position arguments and the resin is placed at (1.8, 8.75); neither
        // raises itemsNr.
        world.resin = new Resin(1.8f, 8.75f);

        //butterflies
        Path butterflyPath1 = new Path(20, true);
        // Butterfly and dragonfly share identical 20-vertex path arguments, but each call builds
        // its own random vertices, so their routes differ.
        butterflyPath1.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.5f, 1.4f, 1.0f, 0.0f);
        final ButterFly butterfly_1 = new ButterFly(butterflyPath1);
        world.butterFlies.add(butterfly_1);
        // itemsNr goes up once for each of the eight flying prey; the two rats at the end are
        // added to world.rats without raising it.
        world.itemsNr +=1;

        //dragonflies
        Path dragonflyPath1 = new Path(20, true);
        dragonflyPath1.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.5f, 1.4f, 1.0f, 0.0f);
        final DragonFly dragonfly_1 = new DragonFly(dragonflyPath1);
        world.dragonFlies.add(dragonfly_1);
        world.itemsNr +=1;

        //bees
        Path beePath1 = new Path(10, true);
        beePath1.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.1f, 0.5f, 0.5f, 0.0f);
        final Bee bee_1 = new Bee(beePath1);
        world.bees.add(bee_1);
        world.itemsNr +=1;

        //mosquitos
        Path mosquitoPath1 = new Path(20, true);
        mosquitoPath1.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.2f, 0.6f, 1.0f, 0.0f);
        final Mosquito mosquito_1 = new Mosquito(mosquitoPath1);
        world.mosquitos.add(mosquito_1);
        world.itemsNr +=1;

        //mosquitos
        Path mosquitoPath2 = new Path(20, true);
        mosquitoPath2.generateRandomVertices(11.0f, -1.0f, 14.0f, 5.0f, 1.2f, 0.6f, 1.0f, 0.0f);
        final Mosquito mosquito_2 = new Mosquito(mosquitoPath2);
        world.mosquitos.add(mosquito_2);
        world.itemsNr +=1;

        //wasps
        Path waspPath1 = new Path(20, true);
        // The wasp and both flies pass 12 and 8 as the third and fourth path arguments, where the
        // butterfly, dragonfly, bee and mosquitos pass 14 and 5.
        waspPath1.generateRandomVertices(11f, -1f, 12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
        final Wasp wasp_1 = new Wasp (waspPath1);
        world.wasps.add(wasp_1);
        world.itemsNr +=1;

        //fly
        Path flyPath1 = new Path(20, true);
        flyPath1.generateRandomVertices(11f, -1f, 12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
        final Fly fly_1 = new Fly(flyPath1);
        world.flies.add(fly_1);
        world.itemsNr +=1;

        //same
        Path flyPath2 = new Path(20, true);
        flyPath2.generateRandomVertices(11f, -1f, 12.0f, 8.0f, 1.5f, 0.8f, 0.5f, 0.0f);
        final Fly fly_2 = new Fly(flyPath2);
        world.flies.add(fly_2);
        world.itemsNr +=1;

        //rats
        Path ratPath1 = new Path(10, true);
        ratPath1.generateRandomVertices(11.0f, -1.0f, 5.0f, 5.0f, 0.8f, 0.2f, 1.0f, 0.0f);
        // Rat paths use 10 vertices and much smaller third and fourth arguments, (5, 5) here and
        // (4.4, 4.0) for the second rat, and each Rat gets 3 as its second argument.
        final Rat rat_1 = new Rat (ratPath1, 3);
        world.rats.add(rat_1);

        //rats
        Path ratPath2 = new Path(10, true);
        ratPath2.generateRandomVertices(11.0f, -1.0f, 4.4f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
        final Rat rat_2 = new Rat (ratPath2, 3);
        world.rats.add(rat_2);

    }
}
