/*
 * Sets up a spring level in which the frog slides and several bosses are fought in sequence.
 * generateLevel loads the spring background, bug and branch atlases and places the scenery. It
 * then resets the time and score bars, sets the frog sliding and the tongue, and fills the world's
 * per-kind lists with enemies, adding one to world.itemsNr for each enemy. The bee, fly, mosquito,
 * spider and rat bosses start disabled and also go into world.sequenceModeBosses. drawSignText and
 * drawStoryText render localized strings in two passes, and the music methods add the wasp track
 * on top of the base class.
 */
package com.pelrano.games.frogFree.levels;

import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.Assets;
import com.pelrano.games.frogFree.R;
import com.pelrano.games.frogFree.Settings;
import com.pelrano.games.frogFree.World;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.BeeBoss;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.FlyBoss;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.MosquitoBoss;
import com.pelrano.games.frogFree.gameobjects.Mushroom;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.RatBoss;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.SpiderBoss;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;
import com.pelrano.games.frogFree.gameobjects.Worm;

public class LevelSpring9_AllBossesSliding extends WorldLevel {

	/**
	 * Flags the level as having a story and resets storyShowed to false for this new instance.
	 */
	public LevelSpring9_AllBossesSliding(World world) {
		super(world);
		hasStory = true;
		storyShowed = false;
	}

	@Override
	public void drawSignText() {
		// sb is a reused buffer, so it is cleared before the string resource is appended.
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring9Sign));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		Assets.glText.setScale(0.5f);
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32.0f, 380.0f, 288.0f);
		Assets.glText.end();
		// The second pass draws the same text with different begin arguments and position
		// arguments changed from (32, 380, 288) to (30, 381, 286).
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.setScale(0.5f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 30.0f, 381.0f, 286.0f);
		Assets.glText.end();
		// Assets.glText is shared static state, so fontPadY goes back to 7 here and later text
		// does not keep the padding of 12 set above.
		Assets.glText.fontPadY = 7;
	}
	
	@Override
	public void drawStoryText() {
		sb.setLength(0);
		sb.append(world.glGame.getResources().getString(R.string.spring9Story));
		Assets.glText.begin(71.0f, 40.0f, 3.0f, 1.0f);
		// The scale is slightly below the sign's 0.5. The second pass sets neither scale nor
		// fontPadY again, so it relies on the values set for the first pass.
		Assets.glText.setScale(0.46999997f);	
		Assets.glText.fontPadY = 12;
		Assets.glText.drawCentered(sb, 32.0f, 380.0f, 288.0f);
		Assets.glText.end();
		Assets.glText.begin(250, 200.0f, 75.0f, 1.0f);
		Assets.glText.drawCentered(sb, 30.0f, 381.0f, 286.0f);
		Assets.glText.end();
		Assets.glText.fontPadY = 7;
	}

	@Override
	public void generateLevel() {
		world.backgroundAtlas = Assets.loadSpringBackgroundAtlas(world.glGame);
		world.backgroundScreen = Assets.springScreen;
		// The bugs atlas is loaded before any bug object below is created.
		Assets.loadBugsAtlas(world.glGame);

		world.puddle = Assets.puddle;
		world.bushRegion = Assets.springBush;
		Bush bush0 = new Bush(8.0f, 5.0f, Bush.SPRING_BUSH_WIDTH, Bush.SPRING_BUSH_HEIGTH, 1);
		world.bushes.add(bush0);
		// The second bush is 80% of the spring bush size and takes -1 as its last argument, where
		// the first takes 1.
		Bush bush1 = new Bush(2.0f, 4.0f, Bush.SPRING_BUSH_WIDTH * 0.8f, Bush.SPRING_BUSH_HEIGTH * 0.8f, -1);
		world.bushes.add(bush1);
		
		world.treeRegion = Assets.springTree;
		Tree tree = new Tree(1.73f, 6.8405f, Tree.SPRING_TREE_WIDTH, Tree.SPRING_TREE_HEIGTH, 1);
		world.tree = tree;
		world.thorns.add(new Thorn(1.9868035f, 8.94f));
		
		// The branches atlas is loaded before Assets.springBranch is read on the next line.
		Assets.loadBranchesAtlas(world.glGame);
		world.branchRegion = Assets.springBranch;	
		Branch branch = new Branch(7.009f, 10.7705f, Branch.SPRING_BRANCH_WIDTH, Branch.SPRING_BRANCH_HEIGTH, 1);
		world.branch =  branch;
		
		world.tongueBonus = new TongueBonus(5.0f, 11.25f, 0.1f, 1.0f, 0.5f, 3);
		
		world.mushrooms.add(new Mushroom(8.9f, 3.8f));
		
		world.timeBar.reset();
		world.timeBar.start();
		// The star thresholds are picked from Settings by the current level group and level index.
		world.scoreBar.reset(Settings.starsScoreLevelGroup[Settings.currentGameGroupLevel][Settings.currentGameLevel]);

		world.setFrogPosition(World.FROG_POSITION_X, World.FROG_POSITION_Y);
		// The two bounds keep one unit plus half the frog's width from 0 and from 10. For example,
		// a frog width of 2 gives 8.0 and 2.0, and the third argument is 0.6.
		world.setFrogSliding(10.0f - world.frogBounds.width / 2.0f - 1.0f, world.frogBounds.width / 2.0f + 1.0f, 0.6f);
		world.tongue.setLarge(false);
		world.tongue.setFast(false);
		
		world.clouds.add(new Cloud(2.0f, 12.2f, Cloud.CLOUD_LARGE_WIDTH, Cloud.CLOUD_LARGE_HEIGHT, 0.25f, Cloud.CLOUD_LARGE));
		world.clouds.add(new Cloud(7.5f, 10.5f, Cloud.CLOUD_MEDIUM_WIDTH, Cloud.CLOUD_MEDIUM_HEIGHT, 0.45f, Cloud.CLOUD_MEDIUM));
		world.clouds.add(new Cloud(5.0f, 9.0f, Cloud.CLOUD_SMALL_WIDTH, Cloud.CLOUD_SMALL_HEIGHT, -0.35f, Cloud.CLOUD_SMALL));

		
		world.shootOrderMode = false;		
		world.leafEnabled = true;
		// Sequence mode is switched on here, and the disabled bosses created below are collected
		// into world.sequenceModeBosses for it.
		world.bossSequenceMode = true;
		
		//wasp boss
		Path path = new Path(20, true);
		// All flying enemies share the first four generateRandomVertices arguments (11, -1, 14,
		// 7). Bosses use 1.2/0.5 as the next pair, wasps 1.5/0.8, and bees 1.1/0.5.
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.5f, 0.5f, 0.0f);
		world.waspBosses.add(new WaspBoss(path));
		// Unlike the later bosses, the wasp boss stays enabled and is not added to
		// sequenceModeBosses. Each enemy in this method adds one to itemsNr, for 29 in total.
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.5f, 0.8f, 0.5f, 0.0f);
		world.wasps.add(new Wasp(path));
		world.itemsNr++;

		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.5f, 0.8f, 0.5f, 0.0f);
		world.wasps.add(new Wasp(path));
		world.itemsNr++;
		
		//bee boss
		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.5f, 0.5f, 0.0f);
		BeeBoss beeBoss = new BeeBoss(path);
		// Each boss from here on is disabled, then added both to its own kind's list and to
		// sequenceModeBosses.
		beeBoss.disable();
		world.beeBosses.add(beeBoss);
		world.sequenceModeBosses.add(beeBoss);
		world.itemsNr++;

		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		world.bees.add(new Bee(path));
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		world.bees.add(new Bee(path));
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		// Vertex 0 is overwritten so that this disabled bee's path begins at the fixed point (-1,
		// 4.8) rather than a random one. The next bee begins at (11, 11.8), and the flies and
		// mosquitoes repeat this pair.
		path.setVertice(0, -1.0f, 4.8f, 0.2f, 0.0f);
		Bee bee = new Bee(path);
		// Only the first two bees start enabled; the two with fixed first vertices start disabled.
		bee.disable();
		world.bees.add(bee);
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		path.setVertice(0, 11.0f, 11.8f, 0.2f, 0.0f);
		bee = new Bee(path);
		bee.disable();
		world.bees.add(bee);
		world.itemsNr++;
		
		//fly boss
		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.5f, 0.5f, 0.0f);
		FlyBoss flyBoss = new FlyBoss(path);
		flyBoss.disable();
		world.flyBosses.add(flyBoss);
		world.sequenceModeBosses.add(flyBoss);
		world.itemsNr++;

		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
		world.flies.add(new Fly(path));
		world.itemsNr++;
		
		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.8f, 0.5f, 0.0f);
		world.flies.add(new Fly(path));
		world.itemsNr++;
		
		// These flies use 10-vertex paths with the bee settings, while the two enabled flies use
		// 20 vertices with 1.2/0.8.
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		path.setVertice(0, -1.0f, 4.8f, 0.2f, 0.0f);
		Fly fly = new Fly(path);
		fly.disable();
		world.flies.add(fly);
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		path.setVertice(0, 11.0f, 11.8f, 0.2f, 0.0f);
		fly = new Fly(path);
		fly.disable();
		world.flies.add(fly);
		world.itemsNr++;
		
		//mosquito boss
		path = new Path(20, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.2f, 0.5f, 0.5f, 0.0f);
		MosquitoBoss mosquitoBoss = new MosquitoBoss(path);
		mosquitoBoss.disable();
		world.mosquitoBosses.add(mosquitoBoss);
		world.sequenceModeBosses.add(mosquitoBoss);
		world.itemsNr++;
		
		path = new Path(10, true);
		// The two enabled mosquitoes use 1.4/0.8, the highest of the mosquito settings here.
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.4f, 0.8f, 0.5f, 0.0f);
		world.mosquitos.add(new Mosquito(path));
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.4f, 0.8f, 0.5f, 0.0f);
		world.mosquitos.add(new Mosquito(path));
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		path.setVertice(0, -1.0f, 4.8f, 0.2f, 0.0f);
		Mosquito mosquito = new Mosquito(path);
		mosquito.disable();
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 14.0f, 7.0f, 1.1f, 0.5f, 0.5f, 0.0f);
		path.setVertice(0, 11.0f, 11.8f, 0.2f, 0.0f);
		mosquito = new Mosquito(path);
		mosquito.disable();
		world.mosquitos.add(mosquito);
		world.itemsNr++;
		
		//spider boss 
		SpiderBoss spiderBoss = new SpiderBoss(16.0f, 5.0f, 9.0f, 1.0f);
		spiderBoss.disable();
		world.spiderBosses.add(spiderBoss);
		world.sequenceModeBosses.add(spiderBoss);
		world.itemsNr++;

		Spider spider = new Spider(8.6f, 8.1f);
		spider.disable();
		world.spiders.add(spider);
		world.itemsNr++;
		
		// nextFloat is in [0, 1), so this spider's x falls in [0.5, 3.3).
		spider = new Spider(world.rand.nextFloat() * 2.8f + 0.5f, 8.6f);
		spider.disable();
		world.spiders.add(spider);
		world.itemsNr++;

		//rat boss
		path = new Path(10, true);
		// The third and fourth arguments are equal (5.8), and vertex 0 is then set to (12.3, 5.8),
		// so the rat boss's path is built on the single value 5.8 in that pair.
		path.generateRandomVertices(12.3f, -2.3f, 5.8f, 5.8f, 0.5f, 0.2f, 1.0f, 0.0f);
		path.setVertice(0, 12.3f, 5.8f, 0.2f, 0.0f);
		RatBoss ratBoss = new RatBoss(path);
		ratBoss.disable();
		world.ratBosses.add(ratBoss);
		world.sequenceModeBosses.add(ratBoss);
		world.itemsNr++;
		
		path = new Path(10, true);
		// Each rat uses one value for both the third and fourth arguments and for vertex 0's
		// second coordinate: 4.8, 4.4, 4.0 or 5.2. The first two rats start at -1 and the other
		// two at 11.
		path.generateRandomVertices(11.0f, -1.0f, 4.8f, 4.8f, 0.8f, 0.2f, 1.0f, 0.0f);
		path.setVertice(0, -1.0f, 4.8f, 0.2f, 0.0f);
		Rat rat = new Rat(path, 3);
		rat.disable();
		world.rats.add(rat);
		world.itemsNr++;

		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 4.4f, 4.4f, 0.8f, 0.2f, 1.0f, 0.0f);
		path.setVertice(0, -1.0f, 4.4f, 0.2f, 0.0f);
		rat = new Rat(path, 3);
		world.rats.add(rat);
		rat.disable();
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 4.0f, 4.0f, 0.8f, 0.2f, 1.0f, 0.0f);
		path.setVertice(0, 11.0f, 4.0f, 0.2f, 0.0f);
		rat = new Rat(path, 3);
		rat.disable();
		world.rats.add(rat);
		world.itemsNr++;
		
		path = new Path(10, true);
		path.generateRandomVertices(11.0f, -1.0f, 5.2f, 5.2f, 0.8f, 0.2f, 1.0f, 0.0f);
		path.setVertice(0, 11.0f, 5.2f, 0.2f, 0.0f);
		rat = new Rat(path, 3);
		rat.disable();
		world.rats.add(rat);
		world.itemsNr++;
		
		//other items
		path = new Path(10, true);
		// The ant, worm and cricket are created enabled.
		path.generateRandomVertices(10.0f, 0.0f, 4.4f, 4.4f, 0.8f, 0.2f, 1.0f, 0.0f);
		Ant ant = new Ant(path);
		world.ants.add(ant);
		world.itemsNr++;
		
		// The worm's x is random in [0, 10) at height 5.2, and the cricket below uses the same x
		// range at 4.0.
		Worm worm = new Worm(world.rand.nextFloat() * 10.0f, 5.2f);
		world.worms.add(worm);
		world.itemsNr++;
		
		Cricket cricket = new Cricket(world.rand.nextFloat() * 10.0f, 4.0f);
		world.crickets.add(cricket);
		world.itemsNr++;
	}	

	@Override
	public void playBackground() {
		// The base class's handling runs first, then the wasp track is started; pauseBackground
		// follows the same order.
		super.playBackground();
		Assets.playMusic(Assets.waspsBackgroundMusic);
	}
	
	@Override
	public void pauseBackground() {
		super.pauseBackground();
		Assets.pauseMusic(Assets.waspsBackgroundMusic);
	}	
}
