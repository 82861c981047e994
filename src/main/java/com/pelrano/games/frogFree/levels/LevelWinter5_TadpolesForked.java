/*
 * Sets up the fifth winter level around two TadpolesPuddle objects and ten wasps, and adds wasp
 * music to its background. generateLevel fills the World with the winter background, the puddles,
 * two bushes, the right branch, a pear and a TongueBonus, then restarts the bars and places the
 * frog. It then adds ten path-following wasps, each given a hunting target and counted in itemsNr.
 * playBackground and pauseBackground extend the superclass versions so the extra track starts and
 * pauses with the base background. The draw methods render the localized sign and story in two
 * passes through the static Assets.glText.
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
import com.pelrano.games.frogFree.gameobjects.Pear;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Wasp;

public class LevelWinter5_TadpolesForked extends WorldLevel {

	public LevelWinter5_TadpolesForked(World world) {
		super(world);
		// Story flagged as present and unseen, as in the third winter level.
		hasStory = true;
		storyShowed = false;
	}	
	
	@Override
	public void drawSignText() {
		// The shared builder is emptied first so only this sign's string is drawn.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter5Sign));
		Assets.glText.begin(71, 40, 3f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 32, 380 ,288);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75f, 1f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 30, 381 ,286);
		Assets.glText.end();
		// Restores the padding that other Assets.glText users see.
		Assets.glText.fontPadY=7;		
	}	
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.winter5Story));
		Assets.glText.begin(71, 40, 3f, 1f);
		// The story uses a smaller scale (0.46 against 0.5), a second drawCentered argument of 28
		// and 26 instead of 32 and 30, and positions (382, 292) and (383, 290).
		Assets.glText.setScale(0.45999998f);
		Assets.glText.fontPadY=12;
		Assets.glText.drawCentered(sb, 28, 382 ,292);
		Assets.glText.end();
		Assets.glText.begin(250, 200, 75f, 1f);
		Assets.glText.drawCentered(sb, 26, 383 ,290);
		Assets.glText.end();
		Assets.glText.fontPadY=7;
	}	
				
		@Override
		public void generateLevel() {
			world.backgroundAtlas=Assets.loadWinterBackgroundAtlas(world.glGame);
			world.backgroundScreen=Assets.winterScreen;

			// Puddles sit at (2, 2) and (8, 3); the first four wasps below have a hunting target
			// with the same first two values, 2 and 2.
			final TadpolesPuddle puddle=new TadpolesPuddle(2, 2);
			world.tadpolesPuddles.add(puddle);
			
			final TadpolesPuddle puddle2=new TadpolesPuddle(8, 3);
			world.tadpolesPuddles.add(puddle2);
			
			world.bushRegion=Assets.winterBush;
			final Bush bush0 = new Bush(8,5,Bush.WINTER_BUSH_WIDTH,Bush.WINTER_BUSH_HEIGTH,1);
			world.bushes.add(bush0);
			final Bush bush1 = new Bush(2,4,2.4392002f,1.0192001f,-1);
			world.bushes.add(bush1);
			
			// The branches atlas is loaded before Assets.winterBranch is read.
			Assets.loadBranchesAtlas(world.glGame);
			world.branchRegion=Assets.winterBranch;			
			final Branch branch = new Branch(7.852f, 11.102501f, Branch.WINTER_BRANCH_WIDTH, Branch.WINTER_BRANCH_HEIGTH, 1); // Right
			world.branch=branch;
			
			// Pears go into a list, while world.tongueBonus holds a single object.
			final Pear pear=new Pear(9,8.65f);
			world.pears.add(pear);
			
			final TongueBonus tongueBonus=new TongueBonus(5, 11.25f, 0.1f, 1.0f, 0.5f, 3);			
			world.tongueBonus=tongueBonus;
			
			world.timeBar.reset();
			world.timeBar.start();						
			// Star thresholds are indexed by Settings' current group and level, which must already
			// point at this level.
			world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);
			world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
			world.tongue.setLarge(false);
			world.tongue.setFast(false);

			world.clouds.add(new Cloud(2, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));	
			world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));	
			world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));		

			// Order mode is cleared so a true value left in the shared World by an ordered level
			// doesn't carry into this one.
			world.shootOrderMode=false;

			Path waspPath=new Path(10,true);
			// Path settings change in groups: the fourth argument is 8 or 9, and the fifth to
			// seventh are either 1.2, 0.8, 0.5 or 0.8, 0.4, 1.
			waspPath.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0);
			Wasp wasp=new Wasp(waspPath);
			// Hunting targets split the ten wasps: four use (2, 2, 2), one (5, 2, 2), three (5, 8,
			// 3) and two (7, 8, 3), all with 1.2f and 1.0f as the last two values.
			wasp.setHuntingTarget(2, 2, 2, 1.2f, 1.0f);
			world.wasps.add(wasp);
			// Each of the ten wasps adds one to itemsNr, ten in total for this level.
			world.itemsNr++;
			
			Path waspPath2=new Path(10,true);
			waspPath2.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0);
			wasp=new Wasp(waspPath2);
			wasp.setHuntingTarget(2, 2, 2, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath3=new Path(10,true);
			waspPath3.generateRandomVertices(11, -1, 14, 8, 1.2f, 0.8f, 0.5f, 0);
			wasp=new Wasp(waspPath3);
			wasp.setHuntingTarget(2, 2, 2, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath4=new Path(10,true);
			waspPath4.generateRandomVertices(11, -1, 14, 8, 0.8f, 0.4f, 1f, 0);
			wasp=new Wasp(waspPath4);
			wasp.setHuntingTarget(2, 2, 2, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath5=new Path(10,true);
			waspPath5.generateRandomVertices(11, -1, 14, 8, 0.8f, 0.4f, 1f, 0);
			wasp=new Wasp(waspPath5);
			wasp.setHuntingTarget(5, 2, 2, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath6=new Path(10,true);
			waspPath6.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0);
			wasp=new Wasp(waspPath6);
			wasp.setHuntingTarget(5, 8, 3, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath7=new Path(10,true);
			waspPath7.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0);
			wasp=new Wasp(waspPath7);
			wasp.setHuntingTarget(5, 8, 3, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath8=new Path(10,true);
			waspPath8.generateRandomVertices(11, -1, 14, 9, 0.8f, 0.4f, 1f, 0);
			wasp=new Wasp(waspPath8);
			wasp.setHuntingTarget(5, 8, 3, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath9=new Path(10,true);
			waspPath9.generateRandomVertices(11, -1, 14, 9, 1.2f, 0.8f, 0.5f, 0);
			wasp=new Wasp(waspPath9);
			wasp.setHuntingTarget(7, 8, 3, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
			Path waspPath10=new Path(10,true);
			waspPath10.generateRandomVertices(11, -1, 14, 9, 1.2f, 0.8f, 0.5f, 0);
			wasp=new Wasp(waspPath10);
			wasp.setHuntingTarget(7, 8, 3, 1.2f, 1.0f);			
			world.wasps.add(wasp);
			world.itemsNr++;
			
		}

		@Override
		public void playBackground() {
			// super.playBackground runs first and the wasp track is started after it.
			super.playBackground();
			Assets.playMusic(Assets.waspsBackgroundMusic);
		}


		@Override
		public void pauseBackground() {
			super.pauseBackground();
			// The wasp track is paused alongside the base background, matching its start in
			// playBackground.
			Assets.pauseMusic(Assets.waspsBackgroundMusic);
		}	
}
