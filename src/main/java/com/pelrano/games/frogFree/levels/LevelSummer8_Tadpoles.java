/*
 * Sets up a summer level where bees hunt around two tadpole puddles. generateLevel loads the
 * summer background, places the puddles, bushes and clouds, and resets the bars and the frog. It
 * then adds ten bees, each with its own random Path and a hunting target, and adds one to
 * world.itemsNr per bee. The level has a story drawn by drawStoryText. Sign and story text are
 * both drawn in two offset passes through the shared Assets.glText, and the background hooks play
 * the wasp music after the base class behaviour.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;

public class LevelSummer8_Tadpoles extends WorldLevel {
	
	public LevelSummer8_Tadpoles (World world){
		super(world);
		
		// These story flags pair with drawStoryText below; storyShowed starts false so the story
		// counts as not yet seen.
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
				// clear the message
		sb.setLength(0);
		
		sb.append(world.glGame.getResources().getString(R.string.summer8Sign));
		
		// The text is drawn twice with different begin arguments; the second pass sits 2 lower in
		// x and 1 higher in y than the first.
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.50f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32f, 370f, 288f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.setScale(0.50f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 30f, 371f, 286f);
		Assets.glText.end();
		
		Assets.glText.fontPadY=7;
	}
	
	@Override
	public void drawStoryText() {
		// clear the message
		sb.setLength(0);
		
		sb.append(world.glGame.getResources().getString(R.string.summer8Story));
		
		Assets.glText.begin(71f, 40f, 3f, 1f);
		Assets.glText.setScale(0.50f);
		// Scale 0.50 and padding 12 set here also serve the second pass, which sets neither.
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32f, 375f, 288f);
		Assets.glText.end();
		Assets.glText.begin(250f, 200f, 75f, 1f);
		Assets.glText.drawCentered(sb, 30f, 376f, 286f);
		Assets.glText.end();
		// Padding returns to 7 so other text drawn with the shared glText does not keep 12.
		Assets.glText.fontPadY=7;
	}
	
	@Override
	public void generateLevel(){
		world.backgroundAtlas = Assets.loadSummerBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.summerScreen;
		
		// The puddles sit at (2, 2) and (8, 3). The first four bees below pass 2 and 2 as their
		// first two hunting-target arguments, the same values as the first puddle.
		world.tadpolesPuddles.add(new TadpolesPuddle (2, 2));
		world.tadpolesPuddles.add(new TadpolesPuddle (8, 3));
		
		world.bushRegion = Assets.summerBush;
		
		Bush b = new Bush (8, 5, 3.049f, 1.274f, 1);
		world.bushes.add(b);
		
		Bush b2 = new Bush (2, 4, 2.4392002f, 1.0192001f, -1);
		world.bushes.add(b2);
		
		// The time bar is reset before it starts. The score bar is reset from the
		// starsScoreLevelGroup entry for the current group and level.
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
		
		// p0 to p2 and p8 to p9 pass 1.2, 0.8 and 0.5, while p3 to p7 pass 0.8, 0.4 and 1. p5 to
		// p9 pass 9 where p0 to p4 pass 8.
		Path p0 = new Path(10, true);
		p0.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0f);
		
		Bee b0 = new Bee(p0);
		// Hunting targets are grouped. b0 to b3 use (2, 2, 2), b4 uses (5, 2, 2), b5 to b7 use (5,
		// 8, 3) and b8 to b9 use (7, 8, 3), each ending in 1.2 and 1.
		b0.setHuntingTarget(2, 2, 2, 1.2f, 1);
		world.bees.add(b0);
		// This is the first of ten increments, one per bee; puddles, bushes and clouds are not
		// counted.
		world.itemsNr++;
		
		Path p1 = new Path(10, true);
		p1.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0f);
		
		Bee b1 = new Bee(p1);
		b1.setHuntingTarget(2, 2, 2, 1.2f, 1);
		world.bees.add(b1);
		world.itemsNr++;
		
		Path p2 = new Path(10, true);
		p2.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0f);
		
		// Named bee2 because b2 already holds the second Bush in this method, and Java allows no
		// second local with the same name.
		Bee bee2 = new Bee(p2);
		bee2.setHuntingTarget(2, 2, 2, 1.2f, 1);
		world.bees.add(bee2);
		world.itemsNr++;
		
		Path p3 = new Path(10, true);
		p3.generateRandomVertices(11, -1, 14, 8, 0.8f, 0.4f, 1f, 0f);
		
		Bee b3 = new Bee(p3);
		b3.setHuntingTarget(2, 2, 2, 1.2f, 1);
		world.bees.add(b3);
		world.itemsNr++;
		
		Path p4 = new Path(10, true);
		p4.generateRandomVertices(11, -1, 14, 8, 0.8f, 0.4f, 1f, 0f);
		
		Bee b4 = new Bee(p4);
		b4.setHuntingTarget(5, 2, 2, 1.2f, 1);
		world.bees.add(b4);
		world.itemsNr++;
		
		Path p5 = new Path(10, true);
		p5.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0f);
		
		Bee b5 = new Bee(p5);
		b5.setHuntingTarget(5, 8, 3, 1.2f, 1);
		world.bees.add(b5);
		world.itemsNr++;
		
		Path p6 = new Path(10, true);
		p6.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0f);
		
		Bee b6 = new Bee(p6);
		b6.setHuntingTarget(5, 8, 3, 1.2f, 1);
		world.bees.add(b6);
		world.itemsNr++;
		
		Path p7 = new Path(10, true);
		p7.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0f);
		
		Bee b7 = new Bee(p7);
		b7.setHuntingTarget(5, 8, 3, 1.2f, 1);
		world.bees.add(b7);
		world.itemsNr++;
		
		Path p8 = new Path(10, true);
		p8.generateRandomVertices(11, -1, 14, 9, 1.2f, 0.8f, 0.5f, 0f);
		
		Bee b8 = new Bee(p8);
		b8.setHuntingTarget(7, 8, 3, 1.2f, 1);
		world.bees.add(b8);
		world.itemsNr++;
		
		Path p9 = new Path(10, true);
		p9.generateRandomVertices(11, -1, 14, 9, 1.2f, 0.8f, 0.5f, 0f);
		
		Bee b9 = new Bee(p9);
		b9.setHuntingTarget(7, 8, 3, 1.2f, 1);
		world.bees.add(b9);
		world.itemsNr++;
	}
	
	@Override
	public void playBackground(){
		// The base background runs first and then the wasp music; pauseBackground follows the same
		// order.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground(){
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}

}
