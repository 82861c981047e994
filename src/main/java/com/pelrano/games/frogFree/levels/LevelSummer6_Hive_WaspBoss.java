/*
 * Sets up a summer hive level with a wasp boss. generateLevel fills the shared World with bushes,
 * a tree, a hive, clouds, ten wasps and one boss, and adds one to world.itemsNr for each creature.
 * Eight wasps and the boss are disabled when they are created, while the last two wasps are not.
 * drawSignText and drawStoryText draw resource strings through the shared Assets.glText, and the
 * background hooks add the wasp music after the base class behaviour.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Hive;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;

public class LevelSummer6_Hive_WaspBoss extends WorldLevel {
	
	public LevelSummer6_Hive_WaspBoss (World world){
		super(world);
		
		// Marks this level as having a story, which drawStoryText below supplies; storyShowed
		// starts false so the story counts as not yet seen.
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		// clear the message
		sb.setLength(0);
		
		sb.append(world.glGame.getResources().getString(R.string.summer6Sign));
	
		// The same text is drawn in two passes with different begin arguments. The second pass
		// moves 2 lower in x, 1 higher in y and takes a last argument 2 smaller, so it lands over
		// the first.
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.46999997f);
		Assets.glText.fontPadY=10;
		Assets.glText.drawCentered(sb, 32f, 380f, 288f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.46999997f);
		Assets.glText.fontPadY=10;
		Assets.glText.drawCentered(sb, 30f, 381f, 286f);
		Assets.glText.end();
		// glText is shared through Assets, so padding goes back to 7; otherwise text drawn
		// elsewhere would keep the value 10.
		Assets.glText.fontPadY=7;
	}
	
	@Override
	public void drawStoryText() {
		// clear the message
		sb.setLength(0);
		
		sb.append(world.glGame.getResources().getString(R.string.summer6Story));
		
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.35f);
		Assets.glText.fontPadY=10;
		Assets.glText.drawCentered(sb, 28f, 389f, 292f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		// This pass sets no scale or padding of its own and reuses the 0.35 scale and padding 10
		// set for the first pass.
		Assets.glText.drawCentered(sb, 26f, 390f, 290f);
		Assets.glText.end();
		Assets.glText.fontPadY=7;
	}
	
	@Override
	public void generateLevel(){
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.summerScreen;
		
		world.bushRegion = Assets.summerBush;
		
		Bush b = new Bush (8, 5, 3.049f, 1.274f, 1);
		world.bushes.add(b);
		
		Bush b2 = new Bush (2, 4, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(b2);
		
		world.treeRegion = Assets.summerTree;
		Tree t = new Tree(1.7815f, 6.8735f, Tree.SUMMER_TREE_WIDTH, Tree.SUMMER_TREE_HEIGTH, 1);
		world.tree = t;
		
		world.hive = new Hive (2, 7.95f);
		
		world.leafEnabled = true;
		
		// The time bar is reset before it is started. The score bar takes the starsScoreLevelGroup
		// entry indexed by the current group and level from Settings.
		world.timeBar.reset();
		world.timeBar.start();
		world.scoreBar.reset(Settings.starsScoreLevelGroup [Settings.currentGameGroupLevel][Settings.currentGameLevel]);
		
		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5f, 9f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));
		
		world.shootOrderMode = false;
		
		// Each wasp gets its own Path with its own random vertices. p0 and p1 pass 0.8 as the
		// sixth value and p2 to p5 pass 0.9. p6 and p7 pass 9 and 5 where the others pass 12 and
		// 8.
		Path p0 = new Path(20, true);
		p0.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.8f, 0.5f, 0f);
		world.wasps.add(new Wasp(p0));
		// itemsNr counts every creature, disabled ones included, so this method adds 11 in total:
		// ten wasps and the boss.
		world.itemsNr++;
		
		Path p1 = new Path(20, true);
		p1.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.8f, 0.5f, 0f);
		world.wasps.add(new Wasp(p1));
		world.itemsNr++;
		
		Path p2 = new Path(20, true);
		p2.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p2));
		world.itemsNr++;
		
		Path p3 = new Path(20, true);
		p3.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p3));
		world.itemsNr++;
		
		Path p4 = new Path(20, true);
		p4.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p4));
		world.itemsNr++;
		
		Path p5 = new Path(20, true);
		p5.generateRandomVertices(11, -1, 12, 8, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p5));
		world.itemsNr++;
		
		Path p6 = new Path(20, true);
		p6.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p6));
		world.itemsNr++;
		
		Path p7 = new Path(20, true);
		p7.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.9f, 0.5f, 0f);
		world.wasps.add(new Wasp(p7));
		world.itemsNr++;
		
		Path pboss = new Path (20, true);
		// The boss path passes 14 and 5 and the smaller values 1.2 and 0.6. The boss is disabled
		// before it joins waspBosses.
		pboss.generateRandomVertices(11, -1, 14, 5, 1.2f, 0.6f, 0.5f, 0f);
		WaspBoss wb = new WaspBoss(pboss);
		wb.disable();
		world.waspBosses.add(wb);
		world.itemsNr++;
		
		// the wasps added so far start disabled
		for (int i=0; i<world.wasps.size(); i++)
			world.wasps.get(i).disable();
		
		// pr0 and pr1 are added after the disabling loop, so unlike the eight wasps before it and
		// the boss, they are not disabled here.
		Path pr0 = new Path(20, true);
		pr0.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.8f, 0.5f, 0f);
		world.wasps.add(new Wasp(pr0));
		world.itemsNr++;
		
		Path pr1 = new Path(20, true);
		pr1.generateRandomVertices(11, -1, 9, 5, 1.5f, 0.8f, 0.5f, 0f);
		world.wasps.add(new Wasp(pr1));
		world.itemsNr++;
	}
	
	@Override
	public void playBackground(){
		// The base class background runs first and then the wasp music; pauseBackground follows
		// the same order.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground(){
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}

}
