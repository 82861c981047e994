/*
 * Holds and advances all state of one level of a frog tongue-shooting game: the frog, its aim
 * arrow and tongue, lists of prey, bosses, projectiles, fruit and hazards, the score, and the
 * flags of the special level modes. reset() restores defaults, empties the lists and lets a cached
 * WorldLevel, chosen from the Settings group and level, fill them again; update() then runs once
 * per frame. Each frame moves the frog and objects, tests the tongue against targets only while it
 * travels outward, and settles the throw's score once on its way back. Results leave through
 * WorldListener callbacks and the public state field.
 */
package com.pelrano.games.frogFree;

import android.util.Log;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.gl.Texture;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.BeeBoss;
import com.pelrano.games.frogFree.gameobjects.Branch;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.FireFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.FlyBoss;
import com.pelrano.games.frogFree.gameobjects.Hive;
import com.pelrano.games.frogFree.gameobjects.HourGlass;
import com.pelrano.games.frogFree.gameobjects.IcedBranch;
import com.pelrano.games.frogFree.gameobjects.LadyBug;
import com.pelrano.games.frogFree.gameobjects.MiniMosquito;
import com.pelrano.games.frogFree.gameobjects.Mosquito;
import com.pelrano.games.frogFree.gameobjects.MosquitoBoss;
import com.pelrano.games.frogFree.gameobjects.Mushroom;
import com.pelrano.games.frogFree.gameobjects.Pear;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.RatBoss;
import com.pelrano.games.frogFree.gameobjects.Resin;
import com.pelrano.games.frogFree.gameobjects.RotatingBug;
import com.pelrano.games.frogFree.gameobjects.ScoreBar;
import com.pelrano.games.frogFree.gameobjects.Snake;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.SpiderBoss;
import com.pelrano.games.frogFree.gameobjects.Sting;
import com.pelrano.games.frogFree.gameobjects.Tadpole;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;
import com.pelrano.games.frogFree.gameobjects.TensorArrow;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.TimeBar;
import com.pelrano.games.frogFree.gameobjects.Tongue;
import com.pelrano.games.frogFree.gameobjects.TongueBonus;
import com.pelrano.games.frogFree.gameobjects.Tree;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;
import com.pelrano.games.frogFree.gameobjects.WebBullet;
import com.pelrano.games.frogFree.gameobjects.Worm;
import com.pelrano.games.frogFree.levels.LevelAutumn1_Thorns;
import com.pelrano.games.frogFree.levels.LevelAutumn2_Slow;
import com.pelrano.games.frogFree.levels.LevelAutumn3_Sliding;
import com.pelrano.games.frogFree.levels.LevelAutumn4_Snake;
import com.pelrano.games.frogFree.levels.LevelAutumn5_Fast;
import com.pelrano.games.frogFree.levels.LevelAutumn6_FlyBoss;
import com.pelrano.games.frogFree.levels.LevelAutumn7_Sliding_Thorns;
import com.pelrano.games.frogFree.levels.LevelAutumn8_NoMissed_Forked;
import com.pelrano.games.frogFree.levels.LevelAutumn9_MosquitoBoss;
import com.pelrano.games.frogFree.levels.LevelCroakValley1;
import com.pelrano.games.frogFree.levels.LevelCroakValley2;
import com.pelrano.games.frogFree.levels.LevelCroakValley3_Thorns;
import com.pelrano.games.frogFree.levels.LevelCroakValley4_Ordered;
import com.pelrano.games.frogFree.levels.LevelCroakValley5_NoMissed;
import com.pelrano.games.frogFree.levels.LevelCroakValley6_FireFlies_NoMissed;
import com.pelrano.games.frogFree.levels.LevelCroakValley7_Skeet;
import com.pelrano.games.frogFree.levels.LevelCroakValley8_Hive_WaspBoss;
import com.pelrano.games.frogFree.levels.LevelCroakValley9_Time_Apple;
import com.pelrano.games.frogFree.levels.LevelSpring1_Ordered_Rats;
import com.pelrano.games.frogFree.levels.LevelSpring2_Sliding_Rats;
import com.pelrano.games.frogFree.levels.LevelSpring3_Tadpoles_Thorny_Slow;
import com.pelrano.games.frogFree.levels.LevelSpring4_Snake_Fast_Rats;
import com.pelrano.games.frogFree.levels.LevelSpring5_Rats_Poison;
import com.pelrano.games.frogFree.levels.LevelSpring6_Skeet;
import com.pelrano.games.frogFree.levels.LevelSpring7_FireFlies_NoMissed;
import com.pelrano.games.frogFree.levels.LevelSpring8_RatBoss;
import com.pelrano.games.frogFree.levels.LevelSpring9_AllBossesSliding;
import com.pelrano.games.frogFree.levels.LevelSummer1;
import com.pelrano.games.frogFree.levels.LevelSummer2;
import com.pelrano.games.frogFree.levels.LevelSummer3;
import com.pelrano.games.frogFree.levels.LevelSummer4_Ordered;
import com.pelrano.games.frogFree.levels.LevelSummer5_Tadpoles;
import com.pelrano.games.frogFree.levels.LevelSummer6_Hive_WaspBoss;
import com.pelrano.games.frogFree.levels.LevelSummer7_FireFlies;
import com.pelrano.games.frogFree.levels.LevelSummer8_Tadpoles;
import com.pelrano.games.frogFree.levels.LevelSummer9_BeeBoss;
import com.pelrano.games.frogFree.levels.LevelWinter1_Skeet;
import com.pelrano.games.frogFree.levels.LevelWinter2_Forked;
import com.pelrano.games.frogFree.levels.LevelWinter3_IcedBranches;
import com.pelrano.games.frogFree.levels.LevelWinter4_Ordered_Sliding;
import com.pelrano.games.frogFree.levels.LevelWinter5_TadpolesForked;
import com.pelrano.games.frogFree.levels.LevelWinter6_FireFlies_Sliding;
import com.pelrano.games.frogFree.levels.LevelWinter7_Rats;
import com.pelrano.games.frogFree.levels.LevelWinter8_Ordered_Snow;
import com.pelrano.games.frogFree.levels.LevelWinter9_SpiderBoss_Sliding;
import com.pelrano.games.frogFree.levels.WorldLevel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * One instance serves every level: its lists are final and reused, and reset() swaps the content
 * for the level picked in Settings. The WorldLevel objects it creates receive this instance and
 * populate its public fields and lists.
 */
public class World
{
	/**
	 * Used here to read localized strings from the game's resources when building the messages
	 * sent to the listener.
	 */
	public FrogFreeGame glGame;
	
	/**
	 * Cache of level builders indexed by group * 9 + level; a slot is created on first use in
	 * generateLevel and reused on every later reset of the same level.
	 */
	WorldLevel[] levels;
	
	/**
	 * Receives score changes, messages and sound cues from World. Both message methods get the
	 * single shared sb builder, which World clears and refills for the next message, so its
	 * content changes after the call returns.
	 */
	public interface WorldListener 
	{
		public void setScore(int score);
		/**
		 * Used for neutral or positive texts such as catch names and combos; setRedMessage below
		 * gets penalties such as misses, frog hits, a dead tadpole, a wrong order or a killed
		 * frog.
		 */
		public void setMessage(StringBuilder msg);
		public void setRedMessage(StringBuilder msg);
		public void slurp();
		public void hit();
		public void fall();
		public void ouch();
		public void ratHit();
	}
	
	public static final float WORLD_WIDTH = 10.0f;
	public static final float WORLD_HEIGHT = 15.0f;
	/**
	 * Rest position of the frog in world units; the falling frog snaps back to this y and stops
	 * zig-zagging once its x passes this x.
	 */
	public static final float FROG_POSITION_X = 5.0f;
	public static final float FROG_POSITION_Y = 2.1f;
	public static final int TIME_MODE_MIN_BUG_NR = 1;
	/**
	 * update() only ever sets WORLD_STATE_GAME_OVER, both when a level is completed and when it is
	 * lost; callers tell the two apart by score and messages.
	 */
	public static final int WORLD_STATE_RUNNING = 0;
	public static final int WORLD_STATE_NEXT_LEVEL = 1;
	public static final int WORLD_STATE_GAME_OVER = 2;
	public static final int WORLD_STATE_PAUSED = 3;
	
	/**
	 * Penalty for an empty throw, a rat or rat boss hit without poison, and the amount shown after
	 * a thorn or iced branch hit; it is multiplied by timeMultiplier where added to the score.
	 */
	public static final int MISSED_SCORE = -5;
	
	public static final float FROG_WEB_INTERVAL_SEC = 4.5f;
	public static final float FROG_HIT_INTERVAL_SEC = 0.2f;
	/**
	 * Serves as the TimeBar maximum and as the limit, in seconds of accumulated stateTime, after
	 * which time mode ends the level.
	 */
	public static final float TIME_MODE_SEC = 60f;
	/**
	 * Real-time seconds a hunting bee or wasp holds a captured prey before a tadpole is dropped;
	 * measured with System.nanoTime, so slow motion does not stretch it.
	 */
	public static final float PREY_RELEASED_INTERVAL_SEC = 6.0f;
	/**
	 * Passed to tongue.freeze when the tongue touches an iced branch.
	 */
	public static final float TONGUE_FREEZED_INTERVAL_SEC = 4.5f;

	/**
	 * Centre of the frog. Move it through setFrogPosition so that the arrow, tongue base and both
	 * bounds stay attached to it.
	 */
	public Vector2 frogPosition;
	/**
	 * Box the projectiles and the snake are tested against. At the rest position (5, 2.1) it spans
	 * x 4.05 to 6.05 and y 1.2 to 3.0.
	 */
	public Rectangle frogBounds;
	/**
	 * Larger box used only while leafOn is set. At (5, 2.1) it spans x 3.95 to 6.25 and y 1.05 to
	 * 3.95, so it encloses frogBounds.
	 */
	public Rectangle frogLeafBounds;
	
	public boolean debugCollisions = false;
	
	/**
	 * Aim arrow anchored 0.03 right of and 0.8 above the frog centre; the tongue's base position
	 * is copied from it.
	 */
	public final TensorArrow tensorArrow;
	public final Tongue tongue;
	/**
	 * These lists are final and shared with the level builders; clearWorld empties them and the
	 * level refills them, so they must not be reassigned.
	 */
	public final ArrayList<Bee> bees;
	public final ArrayList<Fly> flies;
	public final ArrayList<Wasp> wasps;
	public final ArrayList<Ant> ants;
	public final ArrayList<DragonFly> dragonFlies;
	public final ArrayList<ButterFly> butterFlies;
	public final ArrayList<LadyBug> ladyBugs;
	public final ArrayList<Spider> spiders;
	public final ArrayList<Cricket> crickets;
	public final ArrayList<Worm> worms;
	public final List<Cloud> clouds;
	public final ArrayList<Bush> bushes;
	public final ArrayList<FireFly> fireFlies;
	
	public final ArrayList<Rat> rats;
	public final ArrayList<BeeBoss> beeBosses;
	public final ArrayList<WaspBoss> waspBosses;
	public final ArrayList<FlyBoss> flyBosses;
	public final ArrayList<MosquitoBoss> mosquitoBosses;
	public final ArrayList<SpiderBoss> spiderBosses;
	public final ArrayList<RatBoss> ratBosses;
	public final ArrayList<Mosquito> mosquitos;
	public final ArrayList<Sting> stings;
	public final ArrayList<MiniMosquito> miniMosquitos;
	public final ArrayList<WebBullet> webBullets;
	
	/**
	 * Single optional objects, null when the current level has none; every use in update and the
	 * collision checks first tests for null. clearWorld sets them back to null.
	 */
	public RotatingBug rotatingBug = null;
	public TongueBonus tongueBonus = null;
	public Resin resin;
	public Hive hive;
	public Snake snake;
	/**
	 * Weather flags; reset clears them and nothing in this class reads them.
	 */
	public boolean rain = false;
	public boolean snow = false;
	public Tree tree;
	public Branch branch;
	public final ArrayList<TadpolesPuddle> tadpolesPuddles;
	
	public final ArrayList<Apple> apples;
	public final ArrayList<Pear> pears;
	public final ArrayList<Mushroom> mushrooms;
	public final ArrayList<Thorn> thorns;
	public final ArrayList<IcedBranch> icedBranches;
	
	/**
	 * Fixed pool of ten tadpoles built once in the constructor. They are never removed: clearWorld
	 * disables them and the release code re-paths and re-enables an inactive one instead of
	 * creating new ones.
	 */
	public final ArrayList<Tadpole> tadpoles;
	public final TimeBar timeBar;
	public final ScoreBar scoreBar;
	/**
	 * One of the WORLD_STATE_ values; reset sets it to running and update sets game over when a
	 * level ends.
	 */
	public int state;

	/**
	 * leafEnabled is set when the hive releases a wasp boss; leafOn is what the three projectile
	 * checks read to let the leaf box absorb projectiles.
	 */
	public boolean leafEnabled = false;
	public boolean leafOn = false;
	public long leafNanoTime = 0;
	private final WorldListener listener;
	/**
	 * Swing angle of the hive in degrees and the sign of its current swing, driven by updateHive
	 * between about -10 and 10.
	 */
	public float hiveAngle = 0f;
	public int hiveAngleDirection = -1;

	/**
	 * Frog position saved when an inverted throw starts; while the tongue pulls the frog, its
	 * position is this point plus the tongue's end-to-tip offset.
	 */
	public Vector2 frogPositionTemp = new Vector2();
	
	/**
	 * Kept at zero or above: every place that changes it clamps negative results to 0 before
	 * pushing it to the score bar and listener.
	 */
	private int score;
	/**
	 * Set once an inverted throw ends at the resin; while set, update swings the frog with
	 * updateHungingFrog.
	 */
	public boolean hunging = false;
	public float hungingFrogAngle = 0f;
	public int hungingFrogAngleDirection = -1;
	
	/**
	 * fallingFrog runs updateFallingFrog each frame; fallingFrogVertical selects the straight drop
	 * before the zig-zag, and zigZagFrogUp the current diagonal of the zig-zag.
	 */
	public boolean fallingFrog = false;
	public boolean fallingFrogVertical = true;
	public boolean zigZagFrogUp = true;
	
    /**
     * Set with a nanoTime stamp when a web bullet hits the frog.
     */
    public boolean frogWeb = false;
	public long nanoTimeStampFrogWeb = 0;
	
	/**
	 * Set when the tongue catches food. update plays the slurp on the way back while it is set,
	 * and releases freed tadpoles when it is set and the tongue is idle. Only reset clears it.
	 */
	public boolean swallow = false;
	/**
	 * Guards updateScore so it runs once per throw: checkCollisions clears it on the outward trip
	 * and updateScore sets it again. Rat and rat boss hits also set it when nothing else was
	 * caught, so those throws are not also scored as misses.
	 */
	private boolean scoreCalcDone = true;
	/**
	 * Points and catch count of the current throw. Ordinary catches raise combo to at most 2, and
	 * updateScore adds tempScore * combo * timeMultiplier, then zeroes both.
	 */
	private int tempScore = 0, combo = 0;
	/**
	 * preysDeadScore is added to the score once by update, with a red message, and then cleared.
	 * preyReleased counts tadpoles to set free after a swallowing throw.
	 */
	public int preysDeadScore = 0, preyReleased = 0;
	/**
	 * Multiplies throw scores, miss penalties and rat points. reset sets it to 0, which makes all
	 * those products 0 until something assigns a value.
	 */
	public int timeMultiplier = 0;
	
	/**
	 * Single reusable builder for every message; each message clears it with setLength(0) before
	 * appending.
	 */
	StringBuilder sb;
	
	/**
	 * A level without time mode ends when totalBugsKilled reaches itemsNr with the tongue idle. In
	 * shoot-order mode totalBugsKilled - 1 also indexes shootOrderList, so that list needs at
	 * least itemsNr entries.
	 */
	public int totalBugsKilled = 0, itemsNr = 0;
	/**
	 * In pull mode these bugs are enabled one after another, in list order, each after the gap at
	 * the same index of pullModeIntervals.
	 */
	public ArrayList<DynamicGameObject> pullModeBugs;
	public boolean pullMode = false;
	/**
	 * Seconds to wait before each pull-mode bug, counted from the previous release. It must be
	 * non-null and non-empty while pullMode is set, because updatePullMode reads its length and
	 * the last released bug outside the null check.
	 */
	public float[] pullModeIntervals;
	/**
	 * Seconds accumulated by update since reset; pull and time modes compare against it.
	 */
	public float stateTime = 0f;
	public int currentPullBugNr = 0;
	public float lastPullPauseTime = 0f;
	
	/**
	 * Bosses brought in one at a time, in list order, by updateBossSequence while bossSequenceMode
	 * is set.
	 */
	public ArrayList<DynamicGameObject> sequenceModeBosses;
	/**
	 * In shoot-order mode the n-th kill must match shootOrderList[n-1]; a mismatch sets wrongOrder
	 * and ends the level once the tongue is idle.
	 */
	public boolean shootOrderMode = false;
	public boolean wrongOrder = false;
	public int[] shootOrderList = null;
	/**
	 * Type ID last shown on the rotating bug, so it is reset only when the required type changes
	 * rather than on every returning frame.
	 */
	public int previousKilledBugID = -1;
	/**
	 * When set, a throw that catches nothing ends the level with score 0.
	 */
	public boolean noMissedMode = false;
	public boolean bossSequenceMode = false;
	
	/**
	 * Factor applied to the frame time of bugs, bosses, projectiles and the snake. A ladybug catch
	 * sets it to 0.1, and update restores 1.0 after SLOW_MOTION_INTERVAL real-time seconds.
	 */
	public float slowMotionRatio = 1.0f;
	public long slowMotionNanoTimeStamp = 0;
	public HourGlass hourGlass = null;
	public final float SLOW_MOTION_INTERVAL = 11.0f;
	/**
	 * Sliding moves the frog horizontally between slidingMin and slidingMax at slidingVelocity
	 * units per second. reset turns it off; setFrogSliding turns it on. The velocity also sets the
	 * speed of the falling frog.
	 */
	public boolean slidingFrog = true;
	public int slidingDirection = 1;
	public float slidingVelocity = 0.6f;
	public float slidingMax = 10.0f;
	public float slidingMin = 0.0f;
	public Random rand = new Random();
	/**
	 * Set by updateScore when a throw ends without any catch; read by no-missed mode.
	 */
	public boolean missed = false;
	/**
	 * burp and burpStartSound are raised when a level ends with at least four kills; burpOnce
	 * keeps that from happening more than once per reset.
	 */
	public boolean burp = false;
	public boolean burpStartSound = false;
	public boolean burpOnce = false;
	public Vector2 currentEndPoint = new Vector2(0,0);
	
	/**
	 * Index into levels of the current level, or -1 between clearWorld and generateLevel.
	 */
	public int levelIndex = -1;
	public TextureRegion backgroundScreen;
	public TextureRegion treeRegion;
	public TextureRegion branchRegion;
	public TextureRegion bushRegion;
	public Texture backgroundAtlas;
	
	public boolean showRatBoss = false;
	
	/**
	 * Set with a nanoTime stamp whenever something hurts the frog: stings, mini mosquitos, thorns,
	 * iced branches and rats hit without poison.
	 */
	public boolean frogHit = false;
	public long nanoTimeStampFrogHit = 0;
	
	/**
	 * Time mode ends the level after TIME_MODE_SEC and respawns killed bugs instead of ending when
	 * all are caught.
	 */
	public boolean timeMode = false;
	
	public TextureRegion puddle;
	
	/**
	 * Per-species kill counts kept only in time mode; updateTimeMode respawns a species once its
	 * count reaches its list size.
	 */
	int fliesKilled = 0, dragonFliesKilled = 0, butterFliesKilled = 0;
	int mosquitosKilled = 0, beesKilled = 0, waspsKilled = 0;
	
	/**
	 * Builds the frog geometry, tongue, empty object lists, the tadpole pool and the bars. No
	 * level is loaded here; reset() must be called before the first update().
	 */
	public World(WorldListener listener, FrogFreeGame glGame)
	{
		this.glGame = glGame;
		
		if(debugCollisions)
		{
			Tongue.TONGUE_NORMAL_VELOCITY/=1.0f;
			Tongue.TONGUE_FAST_VELOCITY/=1.0f;
		}
		// 45 slots: five groups of nine levels.
		levels = new WorldLevel[45];
		
		frogPosition = new Vector2(FROG_POSITION_X, FROG_POSITION_Y);
		frogBounds = new Rectangle(frogPosition.x - 0.95f, frogPosition.y - 0.9f, 2, 1.8f);
		frogLeafBounds = new Rectangle(frogPosition.x - 1.05f, (frogPosition.y + 0.4f) - 1.45f, 2.3f, 2.9f);
		tensorArrow = new TensorArrow(frogPosition.x + 0.03f, frogPosition.y + 0.8f, 1, 0, 180);
		tongue = new Tongue(frogPosition.x + 0.03f, frogPosition.y + 0.8f);
		// The tongue starts normal in length and speed; pear and apple catches later switch on the
		// large and fast variants.
		tongue.setLarge(false);
		tongue.setFast(false);
		// Must run after tensorArrow and tongue exist, since it writes their positions.
		setFrogPosition(FROG_POSITION_X, FROG_POSITION_Y);
		
		bees = new ArrayList<Bee>();
		flies = new ArrayList<Fly>();
		wasps = new ArrayList<Wasp>();
		ants = new ArrayList<Ant>();
		dragonFlies = new ArrayList<DragonFly>();
		butterFlies = new ArrayList<ButterFly>();
		ladyBugs = new ArrayList<LadyBug>();
		spiders = new ArrayList<Spider>();
		crickets = new ArrayList<Cricket>();
		worms = new ArrayList<Worm>();
		clouds = new ArrayList<Cloud>();
		bushes = new ArrayList<Bush>();
		fireFlies = new ArrayList<FireFly>();
		
		rats = new ArrayList<Rat>();
		beeBosses = new ArrayList<BeeBoss>();
		waspBosses = new ArrayList<WaspBoss>();
		flyBosses = new ArrayList<FlyBoss>();
		mosquitoBosses = new ArrayList<MosquitoBoss>();
		spiderBosses = new ArrayList<SpiderBoss>();
		ratBosses = new ArrayList<RatBoss>();
		mosquitos = new ArrayList<Mosquito>();
		stings = new ArrayList<Sting>();
		miniMosquitos = new ArrayList<MiniMosquito>();
		webBullets = new ArrayList<WebBullet>();
		tadpolesPuddles = new ArrayList<TadpolesPuddle>();
		
		apples = new ArrayList<Apple>();
		pears = new ArrayList<Pear>();
		mushrooms = new ArrayList<Mushroom>();
		thorns = new ArrayList<Thorn>();
		icedBranches = new ArrayList<IcedBranch>();
		
		pullModeBugs = new ArrayList<DynamicGameObject>();
		sequenceModeBosses = new ArrayList<DynamicGameObject>();
			
		tadpoles = new ArrayList<Tadpole>();
		// The ten pooled tadpoles start with a default path near the frog; clearWorld disables
		// them and each release gives them a new path first.
		for (int i=0;i<10;i++)
		{
			tadpoles.add(new Tadpole(new float[]{5.0f, 2.5f, 0.6f, 0.0f,
					5.0f, 2.2f, 0.6f, 0.0f,
					4.0f, 2.2f, 0.6f, 0.0f,
					3.0f, 2.2f, 0.6f, 0.0f}, false));
		}
		this.listener = listener;
		score = 0;
		Settings.currentScore = -1;
		state = WORLD_STATE_RUNNING;
		
		timeBar = new TimeBar(6.35f, 14.06f, TIME_MODE_SEC, 0f, new float[]{5,15,35});
		scoreBar = new ScoreBar(6.35f, 14.68f, new int[]{0,35,50,100,120});
		
		sb = new StringBuilder();
	}
	
	/**
	 * Returns every mode flag, counter and timer to its default, empties the world, builds the
	 * level selected in Settings and sets the state to running. The level builder runs after all
	 * flags are cleared, so it can switch on modes such as sliding, time or shoot order without
	 * reset undoing them.
	 */
	public void reset()
	{
		showRatBoss = false;
		rain = false;
		snow = false;
		lastPullPauseTime = 0;
		stateTime = 0;
		currentPullBugNr = 0;
		pullMode = false;
		bossSequenceMode = false;
		noMissedMode = false;
		timeMode = false;
		missed = false;
		previousKilledBugID = -1;
		tongue.invert = false;
		tongue.invertEnd = false;
		tongue.wayBack = false;
		zigZagFrogUp = true;
		fallingFrogVertical = true;
		fallingFrog = false;
		hungingFrogAngle = 0f;
		hungingFrogAngleDirection = -1;
		hunging = false;
		// Sliding is off by default for a level even though the field starts as true; level code
		// turns it on through setFrogSliding.
		slidingFrog = false;
		hiveAngle = 0f;
		hiveAngleDirection = -1;
		wrongOrder = false;
		shootOrderMode = false;
		shootOrderList = null;
		burp = false;
		burpStartSound = false;
		burpOnce = false;
		score = 0;
		swallow = false;
		tempScore = 0; preysDeadScore = 0; combo = 0;
		scoreCalcDone = true;
		totalBugsKilled = 0; timeMultiplier = 0;
		
		leafEnabled = false;
		leafOn = false;
		Settings.currentScore = -1;
		frogWeb = false;
		nanoTimeStampFrogWeb = 0;
		frogHit = false;
		nanoTimeStampFrogHit = 0;
		slowMotionRatio = 1.0f;
		slowMotionNanoTimeStamp = 0;
		fliesKilled = 0;
		dragonFliesKilled = 0;
		butterFliesKilled = 0;
		mosquitosKilled = 0;
		beesKilled = 0;
		waspsKilled = 0;
		
		// Must precede generateLevel, because the level builder adds its objects to these lists
		// and would otherwise find the previous level's objects still there.
		clearWorld();
		levelIndex = -1;
		generateLevel();
		
		state = WORLD_STATE_RUNNING; 
	}
	
	/**
	 * Picks the level builder for group * 9 + level, creating it on first use, and lets it
	 * populate the world. For example group 2, level 3 gives index 21, LevelAutumn4_Snake. An
	 * index outside 0 to 44 throws ArrayIndexOutOfBoundsException at the cache lookup.
	 */
	private void generateLevel()
	{
		// 9 levels per group
		levelIndex = Settings.currentGameGroupLevel * 9 + Settings.currentGameLevel;
		
		if(levels[levelIndex] == null)
		{
		switch(levelIndex)
		{
		case 0:
			 levels[levelIndex] = new LevelCroakValley1(World.this);
			 break;
		case 1:
			 levels[levelIndex] = new LevelCroakValley2(World.this);
			 break;
		case 2:
			 levels[levelIndex] = new LevelCroakValley3_Thorns(World.this);
			 break;
		case 3:
			 levels[levelIndex] = new LevelCroakValley4_Ordered(World.this);
			 break;
		case 4:
			 levels[levelIndex] = new LevelCroakValley5_NoMissed(World.this);
			 break;	
		case 5:
			 levels[levelIndex] = new LevelCroakValley6_FireFlies_NoMissed(World.this);
			 break;	
		case 6:
			levels[levelIndex] = new LevelCroakValley7_Skeet(World.this);
			 break;
		case 7:
			levels[levelIndex] = new LevelCroakValley8_Hive_WaspBoss(World.this);
			 break;
		case 8:
			levels[levelIndex] = new LevelCroakValley9_Time_Apple(World.this);
			 break;
		//Summer
		case 9:
			levels[levelIndex] = new LevelSummer1(World.this);
			 break;
		case 10:
			levels[levelIndex] = new LevelSummer2(World.this);
			 break;
		case 11:
			levels[levelIndex] = new LevelSummer3(World.this);
			 break;
		case 12:
			levels[levelIndex] = new LevelSummer4_Ordered(World.this);
			 break;
		case 13:
			levels[levelIndex] = new LevelSummer5_Tadpoles(World.this);
			 break;
		case 14:
			levels[levelIndex] = new LevelSummer6_Hive_WaspBoss(World.this);
			 break;
		case 15:
			levels[levelIndex] = new LevelSummer7_FireFlies(World.this);
			 break;
		case 16:
			levels[levelIndex] = new LevelSummer8_Tadpoles(World.this);
			 break;
		case 17:
			levels[levelIndex] = new LevelSummer9_BeeBoss(World.this);
			 break;
		//Autumn
		case 18:
			levels[levelIndex] = new LevelAutumn1_Thorns(World.this);
			 break;
		case 19:
			levels[levelIndex] = new LevelAutumn2_Slow(World.this);
			 break;
		case 20:
			levels[levelIndex] = new LevelAutumn3_Sliding(World.this);
			 break;
		case 21:
			levels[levelIndex] = new LevelAutumn4_Snake(World.this);
			 break;
		case 22:
			levels[levelIndex] = new LevelAutumn5_Fast(World.this);
			 break;	
		case 23:
			levels[levelIndex] = new LevelAutumn6_FlyBoss(World.this);
			 break;
		case 24:
			levels[levelIndex] = new LevelAutumn7_Sliding_Thorns(World.this);
			 break;
		case 25:
			levels[levelIndex] = new LevelAutumn8_NoMissed_Forked(World.this);
			 break;
		case 26:
			levels[levelIndex] = new LevelAutumn9_MosquitoBoss(World.this);
			 break;
		//Winter
		case 27:
			levels[levelIndex] = new LevelWinter1_Skeet(World.this);
			 break;
		case 28:
			levels[levelIndex] = new LevelWinter2_Forked(World.this);
			 break;
		case 29:
			levels[levelIndex] = new LevelWinter3_IcedBranches(World.this);
			 break;
		case 30:
			levels[levelIndex] = new LevelWinter4_Ordered_Sliding(World.this);
			 break;
		case 31:
			levels[levelIndex] = new LevelWinter5_TadpolesForked(World.this);
			 break;
		case 32:
			levels[levelIndex] = new LevelWinter6_FireFlies_Sliding(World.this);
			 break;
		case 33:
			levels[levelIndex] = new LevelWinter7_Rats(World.this);
			 break;
		case 34:
			levels[levelIndex] = new LevelWinter8_Ordered_Snow(World.this);
			 break;
		case 35:
			levels[levelIndex] = new LevelWinter9_SpiderBoss_Sliding(World.this);
			 break;
		//Spring
		case 36:
			levels[levelIndex] = new LevelSpring1_Ordered_Rats(World.this);
			 break;	
		case 37:
			levels[levelIndex] = new LevelSpring2_Sliding_Rats(World.this);
			 break;	
		case 38:
			levels[levelIndex] = new LevelSpring3_Tadpoles_Thorny_Slow(World.this);
			 break;
		case 39:
			levels[levelIndex] = new LevelSpring4_Snake_Fast_Rats(World.this);
			 break;
		case 40:
			levels[levelIndex] = new LevelSpring5_Rats_Poison(World.this);
			 break;	
		case 41:
			levels[levelIndex] = new LevelSpring6_Skeet(World.this);
			 break;
		case 42:
			levels[levelIndex] = new LevelSpring7_FireFlies_NoMissed(World.this);
			 break;
		case 43:
			levels[levelIndex] = new LevelSpring8_RatBoss(World.this);
			 break;
		case 44:
			levels[levelIndex] = new LevelSpring9_AllBossesSliding(World.this);
			 break;
		}
		}
		
		// On every generation, cached levels included, a level with a story is marked as not yet
		// shown and a level without one as already shown.
		levels[levelIndex].storyShowed = levels[levelIndex].hasStory ? false : true;
		levels[levelIndex].generateLevel();
	}
	
	/**
	 * Resets the tongue and arrow, drops the optional single objects to null and empties every
	 * object list. Pooled tadpoles are only disabled because the pool is fixed, and itemsNr
	 * returns to 0 for the next level to count its items.
	 */
	private void clearWorld()
	{
		tensorArrow.reset();
		tongue.reset();
		pullModeBugs.clear();
		sequenceModeBosses.clear();
		rotatingBug = null;
		tongueBonus = null;
		hourGlass = null;
		puddle = null;
		tree = null;
		branch = null;
		hive = null;
		snake = null;
		resin = null;
		clouds.clear();
		bushes.clear();
		bees.clear();
		flies.clear();
		wasps.clear();
		ants.clear();
		dragonFlies.clear();
		butterFlies.clear();
		ladyBugs.clear();
		spiders.clear();
		crickets.clear();
		worms.clear();
		fireFlies.clear();
		
		rats.clear();
		beeBosses.clear();
		waspBosses.clear();
		flyBosses.clear();
		mosquitos.clear();
		mosquitoBosses.clear();
		spiderBosses.clear();
		ratBosses.clear();
		stings.clear();
		miniMosquitos.clear();
		tadpolesPuddles.clear();
		
		apples.clear();
		pears.clear();
		mushrooms.clear();
		webBullets.clear();
		thorns.clear();
		icedBranches.clear();
		// Disabled, not removed: the tadpole release code expects the ten pool entries to exist.
		for(int i=0; i<tadpoles.size(); i++)
		{
			tadpoles.get(i).disable();
		}
		itemsNr = 0;
	}
	
	/**
	 * Moves the frog and every dependent position in one step. At (5, 2.1) the arrow and tongue
	 * base land at (5.03, 2.9), frogBounds' lower-left at (4.05, 1.2) and frogLeafBounds'
	 * lower-left at (3.95, 1.05). The tongue tip is not moved here; callers shift tongue.position
	 * themselves.
	 */
	public void setFrogPosition(float x, float y)
	{
		this.frogPosition.set(x, y);
		this.tensorArrow.position.set(frogPosition.x + 0.03f , frogPosition.y + 0.8f);
		this.tongue.basePosition.set(tensorArrow.position);
		frogBounds.lowerLeft.set(frogPosition).sub(0.95f, 0.9f);
		frogLeafBounds.lowerLeft.set(frogPosition.x - 1.05f, (frogPosition.y + 0.4f) - 1.45f);
	}
	
	public void setFrogSliding(float max, float min, float velocity)
	{
		slidingMax = max;
		slidingMin = min;
		slidingVelocity = velocity;
		slidingFrog = true;
	}
	
	/**
	 * Swings the hanging frog between about -15 and 15 degrees. The rate is 30 * 10 / (|angle| +
	 * 10) degrees per second: 30 at 0 and 12 at 15, so the swing slows near its ends. The
	 * direction flips only after the limit is crossed, so the angle can pass 15 slightly.
	 */
	public void updateHungingFrog(float deltaTime)
	{
		hungingFrogAngle += deltaTime * 30.0f * hungingFrogAngleDirection * (10f/(Math.abs(hungingFrogAngle)+10f));
		
		if(hungingFrogAngle > 15f)
			hungingFrogAngleDirection = -1;
		if(hungingFrogAngle < -15f)
			hungingFrogAngleDirection = 1;
	}
	
	/**
	 * First drops the frog straight down at 9 * slidingVelocity until it is below the rest height,
	 * then snaps it to that height and zig-zags it right at 4 * slidingVelocity on each axis,
	 * between the rest height and 0.4 above it, until x passes the rest x. With slidingVelocity
	 * 0.6 that is 5.4 units per second down, then 2.4. The tongue tip is moved by the same amounts
	 * so it stays with the frog.
	 */
	public void updateFallingFrog(float deltaTime)
	{
		if(fallingFrogVertical && frogPosition.y < FROG_POSITION_Y)//top falling frog stop
		{
			frogPosition.y = FROG_POSITION_Y;
			fallingFrogVertical = false;
		}
		if(fallingFrogVertical == false)//side zig-zagging
		{
			// This end check runs before the move, so the frog still takes one zig-zag step after
			// x is snapped to 5; clearing fallingFrog stops later calls.
			if(frogPosition.x > FROG_POSITION_X)//end of zig-zagging
			{
				frogPosition.x = FROG_POSITION_X;
				fallingFrog = false;
			}
			if(zigZagFrogUp)
			{
				setFrogPosition(frogPosition.x + slidingVelocity*4*deltaTime, frogPosition.y + slidingVelocity*4*deltaTime);
				tongue.position.add(slidingVelocity*4*deltaTime, slidingVelocity*4*deltaTime);
			}
			if(zigZagFrogUp == false)
			{
				setFrogPosition(frogPosition.x + slidingVelocity*4*deltaTime, frogPosition.y - slidingVelocity*4*deltaTime);
				tongue.position.add(slidingVelocity*4*deltaTime, -(slidingVelocity*4*deltaTime));
			}
			// Tongue bounds are centred on the tip, so they are rebuilt after each move of the
			// tip.
			tongue.bounds.lowerLeft.set(tongue.position).sub(Tongue.TONGUE_TIP_WIDTH/2f, Tongue.TONGUE_TIP_HEIGHT/2f);
			
			if(zigZagFrogUp && frogPosition.y > FROG_POSITION_Y+0.4f)
			{
				zigZagFrogUp = false;
			}
			if(zigZagFrogUp == false && frogPosition.y < FROG_POSITION_Y)
			{
				zigZagFrogUp = true;
			}
		}
		else
		{
			setFrogPosition(frogPosition.x, frogPosition.y - slidingVelocity*9*deltaTime);
			tongue.position.add(0, -(slidingVelocity*9*deltaTime));
			tongue.bounds.lowerLeft.set(tongue.position).sub(Tongue.TONGUE_TIP_WIDTH/2f, Tongue.TONGUE_TIP_HEIGHT/2f);
		}
	}
	
	/**
	 * Releases the next pull-mode bug when the time since the last release exceeds its interval.
	 * With intervals {1, 2} the first bug comes after 1 s and the second after 3 s of stateTime.
	 * The level ends once every bug is released, the tongue is idle and the last bug is inactive;
	 * earlier bugs still flying do not count.
	 */
	private void updatePullMode(float elapsedTime)
	{
		if(pullModeIntervals != null && pullMode)
		{
			if(currentPullBugNr < pullModeIntervals.length)
			{
				if(elapsedTime - lastPullPauseTime > pullModeIntervals[currentPullBugNr])
				{
					// Only one bug is released per call, even if several intervals have passed.
					pullModeBugs.get(currentPullBugNr).enable();
					lastPullPauseTime = elapsedTime;
					currentPullBugNr++;
				}
			}
		}
		//check if level ended
		if(currentPullBugNr == pullModeIntervals.length && !tongue.active && !pullModeBugs.get(currentPullBugNr - 1).active)
		{
			state = WORLD_STATE_GAME_OVER;
			// The level's background is paused whenever this class ends a level.
			levels[levelIndex].pauseBackground();
		}
	}
	
	/**
	 * Acts only while the tongue is idle. After TIME_MODE_SEC it ends the level; otherwise, for
	 * each species whose kill count reaches its list size, it re-enables the inactive members and
	 * restarts their paths. The counters only grow until reset, so once a species has been cleared
	 * once, each later kill of it respawns on the next idle frame.
	 */
	private void updateTimeMode(float elapsedTime)
	{
		if(tongue.active == false && timeMode == true)
		{
			if(elapsedTime > TIME_MODE_SEC)//check timer
			{
				state = WORLD_STATE_GAME_OVER;
				levels[levelIndex].pauseBackground();
			}
			
			int size = bees.size();
			// size - 1 < kills means kills >= size: with three bees, the third kill triggers the
			// respawn.
			if(size > 0 && beesKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = bees.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
			size = flies.size();
			if(size > 0 && fliesKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = flies.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
			size = wasps.size();
			if(size > 0 && waspsKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = wasps.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
			size = dragonFlies.size();
			if(size > 0 && dragonFliesKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = dragonFlies.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
			size = butterFlies.size();
			if(size > 0 && butterFliesKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = butterFlies.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
			size = mosquitos.size();
			if(size > 0 && mosquitosKilled > size - 1)
			{
				for(int i=0;i<size;i++)
				{
					DynamicGameObject object_ = mosquitos.get(i);
					if(object_.active == false)
					{
						object_.enable();
						object_.restartPath();
					}
				}
			}
		}
	}

	/**
	 * Finds the first boss in sequenceModeBosses that is neither hit nor active, enables it
	 * together with the not-yet-hit inactive minions of its kind, and stops. One boss per call;
	 * the boss collision checks call it after a boss dies while items remain.
	 */
	private void updateBossSequence()
	{
		if(bossSequenceMode)//manage boss sequence 
		{
			int size = sequenceModeBosses.size(); 
			for(int i=0;i<size;i++)
			{
				//enable next boss
				DynamicGameObject object_ = sequenceModeBosses.get(i);
				// Bosses already killed have hit set and the current one is active, so this picks
				// the next boss in list order.
				if(object_.hit == false && object_.active == false)
				{
					object_.enable();
					if(object_ instanceof BeeBoss)
					{
						//enable the remaining bees
						int beesSize = bees.size(); 
						for(int j=0;j<beesSize;j++)
						{
							Bee bee = bees.get(j);
							if(bee.hit == false && bee.active == false)
							{
								bee.enable();
							}
						}
					}
					else if(object_ instanceof FlyBoss)
					{
						//enable the remaining flies
						int fliesSize = flies.size(); 
						for(int j=0;j<fliesSize;j++)
						{
							Fly fly_ = flies.get(j);
							if(fly_.hit == false && fly_.active == false)
							{
								fly_.enable();
							}
						}
					}
					else if(object_ instanceof SpiderBoss)
					{
						//enable the remaining spiders
						int spidersSize = spiders.size(); 
						for(int j=0;j<spidersSize;j++)
						{
							Spider spider_ = spiders.get(j);
							if(spider_.hit == false && spider_.active == false)
							{
								spider_.enable();
							}
						}
					}
					else if(object_ instanceof RatBoss)
					{
						//enable the remaining rats
						int ratsSize = rats.size(); 
						for(int j=0;j<ratsSize;j++)
						{
							Rat rat_ = rats.get(j);
							if(rat_.hit == false && rat_.active == false)
							{
								rat_.enable();
							}
						}
					}
					else if(object_ instanceof WaspBoss)
					{
						//enable the remaining wasps
						int waspsSize = wasps.size();
						for(int j=0;j<waspsSize;j++)
						{
							Wasp wasp_ = wasps.get(j);
							if(wasp_.hit == false && wasp_.active == false)
							{
								wasp_.enable();
							}
						}
					}
					else if(object_ instanceof MosquitoBoss)
					{
						//enable the remaining mosquitos
						int mosquitoSize = mosquitos.size(); 
						for(int j=0;j<mosquitoSize;j++)
						{
							Mosquito mosquito = mosquitos.get(j);
							if(mosquito.hit == false && mosquito.active == false)
							{
								mosquito.enable();
							}
						}
					}
					break;
				}
			}
		}
	}
	
	/**
	 * Swings the active hive between about -10 and 10 degrees at 20 * 10 / (|angle| + 10) degrees
	 * per second, 20 at rest and 10 at the limit.
	 */
	public void updateHive(float deltaTime)
	{
		hiveAngle += deltaTime * 20.0f * hiveAngleDirection * (10f/(Math.abs(hiveAngle)+10f));
		
		if(hiveAngle > 10f)
			hiveAngleDirection = -1;
		if(hiveAngle < -10f)
			hiveAngleDirection = 1;
	}
	
	/**
	 * Turns each pending sting request of an active fly boss into a sting, then updates the boss.
	 * Stings are shared with wasp and bee bosses. Below 20 stings a new one is created 0.5 below
	 * the boss; from 20 on, an inactive one is reused at the boss centre.
	 */
	public void updateFlyBosses(float deltaTime)
	{
		int flyBossesSize = flyBosses.size();
		int stingsSize = stings.size();
		for(int i=0;i<flyBossesSize;i++)
		{
			FlyBoss flyBoss = flyBosses.get(i);
			if(flyBoss.active)
			{
				if(flyBoss.newSting)
				{
					if(stingsSize < 20)
					{
						stings.add(new Sting(flyBoss.position.x, flyBoss.position.y - 0.5f, false));
						flyBoss.stingThrown();
					}
					else
					{
						for(int j=0;j<stingsSize;j++)
						{
							Sting sting = stings.get(j);
							if(sting.active == false)
							{
								sting.position.set(flyBoss.position.x, flyBoss.position.y);
								sting.enable(false);
								flyBoss.stingThrown();
								break;
							}
							
							// Reaching the last index means no inactive sting was found;
							// stingThrown is not called, so newSting stays set and the throw is
							// retried next frame.
							if(j == stingsSize-1)
							{
								Log.w("World", "updateFlyBosses: all stings active, no slot for new sting!");
							}
						}
					}
				}
				flyBoss.update(deltaTime);
			}
		}
	}
	
	/**
	 * Same sting pooling as for fly bosses, with true passed to the sting's constructor and enable
	 * instead of false.
	 */
	public void updateWaspBosses(float deltaTime)
	{
		int waspBossesSize = waspBosses.size();
		int stingsSize = stings.size();
		for(int i=0;i<waspBossesSize;i++)
		{
			WaspBoss waspBoss = waspBosses.get(i);
			if(waspBoss.active)
			{
				if(waspBoss.newSting)
				{
					if(stingsSize < 20)
					{
						stings.add(new Sting(waspBoss.position.x, waspBoss.position.y - 0.5f, true));
						waspBoss.stingThrown();
					}
					else
					{
						for(int j=0;j<stingsSize;j++)
						{
							Sting sting = stings.get(j);
							if(sting.active == false)
							{
								sting.position.set(waspBoss.position.x, waspBoss.position.y);
								sting.enable(true);
								waspBoss.stingThrown();
								break;
							}
							
							if(j == stingsSize-1)
							{
								Log.w("World", "updateWaspBosses: all stings active, no slot for new sting!");
							}
						}
					}
				}
				waspBoss.update(deltaTime);
			}
		}
	}
	
	/**
	 * Same sting pooling as for wasp bosses, for each active bee boss.
	 */
	public void updateBeeBosses(float deltaTime)
	{
		int beeBossesSize = beeBosses.size();
		int stingsSize = stings.size();
		for(int i=0;i<beeBossesSize;i++)
		{
			BeeBoss beeBoss = beeBosses.get(i);
			if(beeBoss.active)
			{
				if(beeBoss.newSting)
				{
					if(stingsSize < 20)
					{
						stings.add(new Sting(beeBoss.position.x, beeBoss.position.y - 0.5f, true));
						beeBoss.stingThrown();
					}
					else
					{
						for(int j=0;j<stingsSize;j++)
						{
							Sting sting = stings.get(j);
							if(sting.active == false)
							{
								sting.position.set(beeBoss.position.x, beeBoss.position.y);
								sting.enable(true);
								beeBoss.stingThrown();
								break;
							}
							
							if(j == stingsSize-1)
							{
								Log.w("World", "updateBeeBosses: all stings active, no slot for new sting!");
							}
						}
					}
				}
				beeBoss.update(deltaTime);
			}
		}
	}
	
	/**
	 * Spawns mini mosquitos for active mosquito bosses, capped at a pool of 20, then updates each
	 * boss. Each path starts 0.5 below the boss and ends at the frog's position at spawn time.
	 * When all 20 are active, spawnDone is not called and the spawn is retried next frame.
	 */
	public void updateMosquitoBosses(float deltaTime)
	{
		int mosquitoBossesSize = mosquitoBosses.size();
		int miniMosquitosSize = miniMosquitos.size();
		for(int i=0;i<mosquitoBossesSize;i++)
		{
			MosquitoBoss mosquitoBoss = mosquitoBosses.get(i);
			if(mosquitoBoss.active)
			{
				if(mosquitoBoss.newSpawn)
				{
					if(miniMosquitosSize < 20)
					{
						miniMosquitos.add(new MiniMosquito(new float[]{mosquitoBoss.position.x, mosquitoBoss.position.y - 0.5f, 0.5f, 0.0f,
								frogPosition.x, frogPosition.y, 0.5f, 0.0f}, false));
						mosquitoBoss.spawnDone();
					}
					else
					{
						for(int j=0;j<miniMosquitosSize;j++)
						{
							MiniMosquito mini_ = miniMosquitos.get(j);
							if(mini_.active == false)
							{
								mini_.resetPath(new float[]{mosquitoBoss.position.x, mosquitoBoss.position.y - 0.5f, 0.5f, 0.0f,
										frogPosition.x, frogPosition.y, 0.5f, 0.0f}, false);
								mini_.enable();
								mosquitoBoss.spawnDone();
								break;
							}
							
							if(j == miniMosquitosSize-1)
							{
								Log.w("World", "updateMosquitoBosses: all mini mosquito active, no slot for new mini mosquito!");
							}
						}
					}
				}
				mosquitoBoss.update(deltaTime);
			}
		}
	}
	
	/**
	 * Updates active bees and drops a tadpole when a hunting bee has held its prey longer than
	 * PREY_RELEASED_INTERVAL_SEC of real time. The drop takes the first pooled tadpole that is
	 * neither active nor falling and sends it straight down to y 3.4, only if the bee is above y
	 * 4. preyCaptured is cleared either way, so if no tadpole is free or the bee is too low, that
	 * prey is lost.
	 */
	public void updateBees(float deltaTime)
	{
		int bees_size = bees.size();
		for(int i=0,j=0;i<bees_size;i++)
		{
			Bee bee = bees.get(i);
			
			if(bee.active)
			{
				if(bee.huntingTargetMode && bee.preyCaptured)
				{
					// Nanoseconds over 1e9 gives seconds: a capture stamped 6.5e9 ns earlier gives
					// 6.5 s, which exceeds 6.0 and drops the prey.
					if(((System.nanoTime() - bee.nanoTimeStampPreyCaptured)/1000000000.0f) > PREY_RELEASED_INTERVAL_SEC)
					{	
						bee.preyCaptured = false;
						if(bee.position.y > 4.0f)
						{
							for(j=0;j<tadpoles.size();j++)
							{
								if(tadpoles.get(j).active == false && tadpoles.get(j).falling == false)
								{
									tadpoles.get(j).resetPath(new float[]{bee.position.x, bee.position.y, 0.6f, 0.0f,
											bee.position.x, 3.4f, 0.6f, 0.0f}, false);
									tadpoles.get(j).falling = true;
									tadpoles.get(j).enable();
									listener.fall();
									break;
								}
							}
						}
					}
				}
				bee.update(deltaTime);
			}
		}
	}
	
	/**
	 * Same prey handling as updateBees, for wasps.
	 */
	public void updateWasps(float deltaTime)
	{
		int wasps_size = wasps.size();
		for(int i=0,j=0;i<wasps_size;i++)
		{
			Wasp wasp = wasps.get(i);
			
			if(wasp.active)
			{
				if(wasp.huntingTargetMode && wasp.preyCaptured)
				{
					if(((System.nanoTime() - wasp.nanoTimeStampPreyCaptured)/1000000000.0f) > PREY_RELEASED_INTERVAL_SEC)
					{	
						wasp.preyCaptured = false;
						if(wasp.position.y > 4.0f)
						{
							for(j=0;j<tadpoles.size();j++)
							{
								if(tadpoles.get(j).active == false && tadpoles.get(j).falling == false)
								{
									tadpoles.get(j).resetPath(new float[]{wasp.position.x, wasp.position.y, 0.6f, 0.0f,
											wasp.position.x, 3.4f, 0.6f, 0.0f}, false);
									tadpoles.get(j).falling = true;
									tadpoles.get(j).enable();
									listener.fall();
									break;
								}
							}
						}
					}
				}
				wasp.update(deltaTime);
			}
		}
	}
	
	/**
	 * Frame step: timers and modes, frog movement, every object update, tongue update, then
	 * collision and end-of-level checks. The three early returns skip the resin, hive, projectile
	 * and tadpole release steps for that frame after the level is lost. accelX is not read here.
	 */
	public void update(float deltaTime, float accelX)
	{
		stateTime += deltaTime;
		
		// The pull and time modes receive the accumulated stateTime, not the frame delta.
		if(pullMode) updatePullMode(stateTime);
		if(timeMode) updateTimeMode(stateTime);
		
		// Direction flips only after the frog has passed a bound, so it can overshoot slidingMax
		// or slidingMin by one frame's step. The tongue tip is shifted with the frog so an
		// outgoing throw keeps its offset.
		if(slidingFrog)
		{
			if(slidingDirection == 1 && frogPosition.x > slidingMax )
				slidingDirection = -1;
			if(slidingDirection == -1 && frogPosition.x < slidingMin )
				slidingDirection = 1;
			setFrogPosition(frogPosition.x + slidingVelocity*deltaTime*slidingDirection, frogPosition.y);
			tongue.position.add(slidingVelocity*deltaTime*slidingDirection , 0);
			tongue.bounds.lowerLeft.set(tongue.position).sub(Tongue.TONGUE_TIP_WIDTH/2f, Tongue.TONGUE_TIP_HEIGHT/2f);
		}
		
		// The slow-motion end is measured in real time, so a ladybug's 0.1 factor lasts
		// SLOW_MOTION_INTERVAL wall-clock seconds whatever the frame rate.
		if(slowMotionRatio != 1.0f)
		{
			if(((System.nanoTime() - slowMotionNanoTimeStamp)/1000000000.0f) > SLOW_MOTION_INTERVAL)
			{
				slowMotionRatio = 1.0f;
				slowMotionNanoTimeStamp = 0;
			}
		}
		
		// Bonus indicators, resin and hive run at normal speed; the snake and the creatures below
		// get the slow-motion factor.
		if(hourGlass != null && hourGlass.active) hourGlass.update(deltaTime);
		if(tongueBonus != null && tongueBonus.active) tongueBonus.update(deltaTime);
		if(rotatingBug != null && rotatingBug.active) rotatingBug.update(deltaTime);
		if(resin != null) resin.update(deltaTime);
		if(hive != null) hive.update(deltaTime);
		if(snake != null) snake.update(slowMotionRatio * deltaTime);
		
		if(tongue.invert && tongue.invertEnd == false && resin != null)
		{
			//frog follows the tongue while inverting
			frogPosition.set(frogPositionTemp.x + tongue.endPosition.x - tongue.position.x, frogPositionTemp.y + tongue.endPosition.y - tongue.position.y);
			// Only frogBounds follows here; the arrow, tongue base and leaf bounds move when
			// invertEnd places the frog through setFrogPosition.
			frogBounds.lowerLeft.set(frogPosition).sub(0.95f, 0.9f);
		}
		
		// At the end of the inverted throw the frog and tongue tip are placed 1.0 below and 0.06
		// right of the resin and the frog starts hanging.
		if(tongue.invertEnd)
		{
			if(resin != null)
			{
				setFrogPosition(resin.position.x + 0.06f, resin.position.y - 1.0f);
				tongue.position.set(resin.position.x + 0.06f, resin.position.y - 1.0f);
				tongue.bounds.lowerLeft.set(tongue.position).sub(Tongue.TONGUE_TIP_WIDTH/2f, Tongue.TONGUE_TIP_HEIGHT/2f);
				tongue.invertEnd = false;
				hunging = true;
			}
		}
		
		if(hunging)
		{
			updateHungingFrog(deltaTime);
		}
		if(fallingFrog) updateFallingFrog(deltaTime);
		
		if(hive != null && hive.active) updateHive(deltaTime);
		updateBees(slowMotionRatio * deltaTime);
		int flySize = flies.size();
		for(int i=0;i<flySize;i++)
			flies.get(i).update(slowMotionRatio * deltaTime);
		updateWasps(slowMotionRatio * deltaTime);
		int antsSize = ants.size();
		for(int i=0;i<antsSize;i++)
			ants.get(i).update(slowMotionRatio * deltaTime);
		int dragonFliesSize = dragonFlies.size();
		for(int i=0;i<dragonFliesSize;i++)
			dragonFlies.get(i).update(slowMotionRatio * deltaTime);
		int butterFliesSize = butterFlies.size();
		for(int i=0;i<butterFliesSize;i++)
			butterFlies.get(i).update(slowMotionRatio * deltaTime);
		int ladyBugsSize = ladyBugs.size();
		for(int i=0;i<ladyBugsSize;i++)
			ladyBugs.get(i).update(slowMotionRatio * deltaTime);
		int spidersSize = spiders.size();
		for(int i=0;i<spidersSize;i++)
			spiders.get(i).update(slowMotionRatio * deltaTime);
		// Clouds, puddles, tadpoles, fruit and the time bar get the unscaled frame time, so slow
		// motion does not affect them.
		int cloudsSize = clouds.size();
		for(int i=0;i<cloudsSize;i++)
			clouds.get(i).update(deltaTime);
		int cricketsSize = crickets.size();
		for(int i=0;i<cricketsSize;i++)
			crickets.get(i).update(slowMotionRatio * deltaTime);
		int wormsSize = worms.size();
		for(int i=0;i<wormsSize;i++)
			worms.get(i).update(slowMotionRatio * deltaTime);
		
		int fireFliesSize = fireFlies.size();
		for(int i=0;i<fireFliesSize;i++)
			fireFlies.get(i).update(slowMotionRatio * deltaTime);
		
		int ratsSize = rats.size();
		for(int i=0;i<ratsSize;i++)
			rats.get(i).update(slowMotionRatio * deltaTime);
		
		int mosquitosSize = mosquitos.size();
		for(int i=0;i<mosquitosSize;i++)
			mosquitos.get(i).update(slowMotionRatio * deltaTime);
		
		int spiderBossesSize = spiderBosses.size();
		for(int i=0;i<spiderBossesSize;i++)
			spiderBosses.get(i).update(slowMotionRatio * deltaTime);
		
		int ratBossesSize = ratBosses.size();
		for(int i=0;i<ratBossesSize;i++)
			ratBosses.get(i).update(slowMotionRatio * deltaTime);
		
		// Bosses turn last frame's sting or spawn requests into projectiles before their own
		// update, so the projectile updates below already move the new ones.
		updateWaspBosses(slowMotionRatio * deltaTime);
		updateFlyBosses(slowMotionRatio * deltaTime);
		updateBeeBosses(slowMotionRatio * deltaTime);
		updateMosquitoBosses(slowMotionRatio * deltaTime);
		
		int stingsSize = stings.size();
		for(int i=0;i<stingsSize;i++)
			stings.get(i).update(slowMotionRatio * deltaTime);
		
		int miniMosquitosSize = miniMosquitos.size();
		for(int i=0;i<miniMosquitosSize;i++)
			miniMosquitos.get(i).update(slowMotionRatio * deltaTime);
		
		int webs_size = webBullets.size();
		for(int i=0;i<webs_size;i++)
			webBullets.get(i).update(slowMotionRatio * deltaTime);
		
		int puddles_size = tadpolesPuddles.size();
		for(int i=0;i<puddles_size;i++)
			tadpolesPuddles.get(i).update(deltaTime);
		
		int tadpoles_size = tadpoles.size();
		for(int i=0;i<tadpoles_size;i++)
			tadpoles.get(i).update(deltaTime);
		
		int apples_size = apples.size();
		for(int i=0;i<apples_size;i++)
			apples.get(i).update(deltaTime);
		int pears_size = pears.size();
		for(int i=0;i<pears_size;i++)
			pears.get(i).update(deltaTime);
		int mushrooms_size = mushrooms.size();
		for(int i=0;i<mushrooms_size;i++)
			mushrooms.get(i).update(deltaTime);
		timeBar.update(deltaTime);
			
		// Arrow and tongue move after all targets, so the collision tests below compare this
		// frame's tongue with this frame's target positions.
		tensorArrow.update(deltaTime);	
		tongue.update(deltaTime);
		
		// Targets are tested only on the outward trip; a returning tongue cannot catch anything.
		if(tongue.active && tongue.wayBack == false)
			checkCollisions();
		
		// On the first returning frame the throw is scored once. In shoot-order mode the rotating
		// bug then shows the next required type: with shootOrderList {A, B, C} and one kill, it
		// shows B.
		if(tongue.active && tongue.wayBack)
		{
			if(scoreCalcDone == false)
			{
				updateScore();
				if(swallow) listener.slurp();
				if(shootOrderMode && !wrongOrder)
				{
					if(totalBugsKilled < itemsNr)
					{
						if(previousKilledBugID != shootOrderList[totalBugsKilled])
						{
							rotatingBug.reset(shootOrderList[totalBugsKilled]);
							rotatingBug.enable();
							previousKilledBugID = shootOrderList[totalBugsKilled];
						}
					}
				}
			}
		}
		
		// Applied outside the throw scoring, so a dead tadpole costs points even between throws.
		if(preysDeadScore != 0)
		{
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.tadpoleDead)).append(preysDeadScore);
			listener.setRedMessage(sb);
			score += preysDeadScore;
			preysDeadScore = 0;
			
			if(score < 0) score = 0;
			scoreBar.update(score);
			listener.setScore(score);
		}
		
		// Wrong-order and missed checks come before the completion check, so a failed run returns
		// before being reported as completed.
		if(shootOrderMode && wrongOrder && !tongue.active)//wrong order
		{
			score = 0;
			scoreBar.update(score);
			listener.setScore(score);
			
			rotatingBug.disable();
			state = WORLD_STATE_GAME_OVER;
			
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.wrongOrder));
			listener.setRedMessage(sb);
			
			levels[levelIndex].pauseBackground();
			return;
		}
		
		if(noMissedMode && !tongue.active && missed)//missed
		{
			score = 0;
			scoreBar.update(score);
			listener.setScore(score);
			
			state = WORLD_STATE_GAME_OVER;
			
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.missedShot));
			listener.setRedMessage(sb);
			
			levels[levelIndex].pauseBackground();
			return;
		}
		
		// Completion of a normal level: all counted items killed and the tongue idle. An empty
		// message is sent to clear the displayed text. No return follows, so the remaining checks
		// still run this frame.
		if(timeMode == false && tongue.active == false && totalBugsKilled >= itemsNr)
		{
			if(burpOnce == false)
			{
				if(totalBugsKilled >= 4)
				{
					burp = true;
					burpStartSound = true;
					burpOnce = true;
				}
			}
			state = WORLD_STATE_GAME_OVER;
			sb.setLength(0);
			listener.setMessage(sb);
			levels[levelIndex].pauseBackground();
		}
		
		//tongue hitting the resin starts the inverted throw that lifts the frog
		if(resin != null)
		{
			// Tested every frame while a resin exists; the inverted throw starts only if one is
			// not already running.
			if(checkResinCollision())
			{
				if(tongue.invert == false)
				{
					fallingFrog = false;
					fallingFrogVertical = true;
					zigZagFrogUp = true;
					tongue.invertThrow(resin.position);
					frogPositionTemp.set(frogPosition);
				}
			}
		}
		
		if(hive != null && hive.active && tongue.wayBack == false)
		{
			// hive.hit is true only after the final hit in checkHiveCollision, so wasps and wasp
			// bosses are released once the hive breaks. The hive's points go into tempScore and
			// are scored when the stopped tongue returns.
			if(checkHiveCollision() && hive.hit)
			{
				for(int i=0;i<wasps.size();i++)
				{
					if(wasps.get(i).active == false && wasps.get(i).hit == false)
					{
						wasps.get(i).enable();
					}
				}
				for(int i=0;i<waspBosses.size();i++)
				{
					if(waspBosses.get(i).active == false && waspBosses.get(i).hit == false)
					{
						waspBosses.get(i).enable();
						leafEnabled = true;
					}
				}
			}
		}
		
		// Projectile checks run whatever the tongue is doing.
		checkStingsFrogCollisions(stings);
		checkMiniMosquitoFrogCollisions(miniMosquitos);
		checkWebBulletsFrogCollisions(webBullets);
		
		// The snake can only kill the frog when its currentRow is 0. Any overlap then zeroes the
		// score and ends the game.
		if(snake != null && snake.currentRow == 0)
		{
			if(checkSnakeFrogCollisions())
			{
				score = 0;
				scoreBar.update(score);
				listener.setScore(score);
				
				state = WORLD_STATE_GAME_OVER;
				
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.frogKilled));
				listener.setRedMessage(sb);
				
				levels[levelIndex].pauseBackground();
				// A longer vibration than the 70 ms used for other hits.
				Assets.vibrate(200);
				return;
			}
		}
		
		// After a throw that swallowed something ends, frees preyReleased tadpoles from the pool
		// on a path leading left from the frog, raised by 0.05 per pool index so they do not
		// overlap. The counter is zeroed even if fewer inactive tadpoles were found. Freeing
		// requires swallow, which only a food catch since reset sets.
		if(swallow && tongue.active == false)
		{
			if(preyReleased > 0)
			{
				for(int i=0;i<tadpoles.size();i++)
				{
					if(tadpoles.get(i).active == false)
					{
						tadpoles.get(i).resetPath(new float[]{5.0f, 2.4f, 0.6f, 0.0f,
								4.0f, 2.2f + 0.05f*i, 0.6f, 0.0f,
								3.0f, 2.1f + 0.05f*i, 0.6f, 0.0f,
								2.5f, 2.0f + 0.05f*i, 0.6f, 0.0f}, false);	
						tadpoles.get(i).falling = false;
						tadpoles.get(i).enable();
						preyReleased--;
						if(preyReleased == 0) break;
					}
				}
				preyReleased = 0;
			}
		}
	}
	
	/**
	 * Scores one finished throw. Example: two catches totalling tempScore 10 with combo 2 and
	 * timeMultiplier 3 add 60. A throw with no catch and no combo, outside an inverted throw,
	 * costs 5 * timeMultiplier, shows the penalty in red and marks missed. A negative tempScore
	 * from a thorn or iced branch shows its message in red.
	 */
	private void updateScore()
	{
		score += tempScore * combo * timeMultiplier;
		// Tadpole freeing and mini mosquito catches set combo to 1 without points, so such a throw
		// scores 0 but is not a miss.
		if(tempScore == 0 && combo == 0)
		{
			if(tongue.invert == false)
			{
				score += MISSED_SCORE*timeMultiplier;
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.missed)).append(MISSED_SCORE);
				if(timeMultiplier > 1)
				{
					sb.append("x").append(timeMultiplier);
				}
				listener.setRedMessage(sb);
				missed = true;
			}
		}
		else
		{
			// With two catches the combo text replaces the first catch's name.
			if(combo > 1)
			{
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.combo)).append(combo);				
			}
			
			if(tempScore < 0)
			{
				listener.setRedMessage(sb);
			}
			else 
			{
				listener.setMessage(sb);
			}
		}
		if(score < 0) score = 0;
		combo = 0;
		tempScore = 0;
		scoreBar.update(score);
		listener.setScore(score);
		scoreCalcDone = true;
	}
	
	/**
	 * Clears scoreCalcDone so the return trip scores this throw, then tests the tongue against
	 * every target group. The order matters in shoot-order mode when two targets are hit in one
	 * frame, and it decides which catch's name ends up in the message. The double casts pass the
	 * typed lists as ArrayList<DynamicGameObject>; the method only reads from them.
	 */
	private void checkCollisions()
	{
		scoreCalcDone = false;
		checkBeesCollisions(bees);
		checkWaspsCollisions(wasps);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)flies), Fly.FLY_SCORE, glGame.getResources().getString(R.string.flyEaten), Fly.FLY_TYPE_ID);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)ants), Ant.ANT_SCORE, glGame.getResources().getString(R.string.antEaten), Ant.ANT_TYPE_ID);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)crickets), Cricket.CRICKET_SCORE, glGame.getResources().getString(R.string.cricketEaten), Cricket.CRICKET_TYPE_ID);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)dragonFlies), DragonFly.DRAGONFLY_SCORE, glGame.getResources().getString(R.string.dragonflyEaten), DragonFly.DRAGONFLY_TYPE_ID);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)butterFlies), ButterFly.BUTTERFLY_SCORE, glGame.getResources().getString(R.string.butterflyEaten), ButterFly.BUTTERFLY_TYPE_ID);
		checkLadyBugsCollisions(ladyBugs);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)spiders), Spider.SPIDER_SCORE, glGame.getResources().getString(R.string.spiderEaten), Spider.SPIDER_TYPE_ID);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)worms), Worm.WORM_SCORE, glGame.getResources().getString(R.string.wormEaten), Worm.WORM_TYPE_ID);
		
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)fireFlies), FireFly.FIREFLY_SCORE, glGame.getResources().getString(R.string.fireflyEaten), FireFly.FIREFLY_TYPE_ID);
		
		checkRatsCollisions(rats);
		checkDynamicGameObjectCollisions((ArrayList<DynamicGameObject>)((ArrayList<?>)mosquitos), Mosquito.MOSQUITO_SCORE, glGame.getResources().getString(R.string.mosquitoEaten), Mosquito.MOSQUITO_TYPE_ID);
		
		checkBeeBossesCollisions(beeBosses);
		checkWaspBossesCollisions(waspBosses);
		checkFlyBossesCollisions(flyBosses);
		checkMosquitoBossesCollisions(mosquitoBosses);
		checkSpiderBossesCollisions(spiderBosses);
		checkRatBossesCollisions(ratBosses);
		checkTadpolesCollisions(tadpoles);
		checkMiniMosquitoCollisions(miniMosquitos);
		
		checkApplesCollisions(apples);
		checkPearsCollisions(pears);
		checkMushroomsCollisions(mushrooms);
		checkThornsCollisions(thorns);
		checkIcedBranchesCollisions(icedBranches);
	}
	
	/**
	 * Shared catch logic for ordinary prey: each active bug overlapping the tongue's three boxes
	 * is disabled, counted as a kill, scored into tempScore and raises combo up to 2. All
	 * overlapping bugs are taken in one pass. Returns how many were caught.
	 */
	public int checkDynamicGameObjectCollisions(ArrayList<DynamicGameObject> bugs, int points, String message, int bugType)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			DynamicGameObject bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					totalBugsKilled++;
					// Only these four species, plus bees and wasps in their own checks, feed the
					// time-mode respawn counters.
					if(timeMode)
					{
						if(bugType == Fly.FLY_TYPE_ID)
							fliesKilled++;
						else if(bugType == DragonFly.DRAGONFLY_TYPE_ID)
							dragonFliesKilled++;
						else if(bugType == ButterFly.BUTTERFLY_TYPE_ID)
							butterFliesKilled++;
						else if(bugType == Mosquito.MOSQUITO_TYPE_ID)
							mosquitosKilled++;
					}
					
					bug.hit = true;
					bug.disable();
					listener.hit();
					tempScore += points;
					swallow = true;
					if(combo < 2) combo++;
					// Only the first catch of a throw sets the message, because combo reaches 1
					// only once before updateScore zeroes it.
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(message);
					}
					
					if(shootOrderMode)
					{
						// The kill just counted sits at index totalBugsKilled - 1. With
						// shootOrderList {FLY, ANT}, catching an ant first compares list[0] = FLY
						// with ANT and fails; the rollback keeps the count on the wrong kill.
						if(shootOrderList[totalBugsKilled - 1] != bugType)//wrong order
						{
							wrongOrder = true;
							totalBugsKilled--;
						}
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Rats need a poisoned tongue. Poisoned, each hit adds 5 * timeMultiplier straight to the
	 * score and kills the rat once hitCount reaches hitDeath. Unpoisoned, a hit costs 5 *
	 * timeMultiplier, hurts the frog and does not advance hitCount. Either way the throw stops and
	 * the loop ends after one rat.
	 */
	public void checkRatsCollisions(ArrayList<Rat> rats)
	{
		int size = rats.size();
		for(int i=0;i<size;i++)
		{
			Rat rat = rats.get(i);
			
			if(rat.active)
			{
				if(OverlapTester.overlapRectangles(rat.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					if(tongue.poison)
					{
						rat.hit();
						listener.ratHit();
						
						if(rat.hitCount >= rat.hitDeath)
						{
							// In pull mode a rat kill does not count toward totalBugsKilled.
							if(!pullMode)
								totalBugsKilled++;
							
							rat.hit = true;
							rat.disable();
							
							sb.setLength(0);
							sb.append(glGame.getResources().getString(R.string.ratKilled)).append(5).append("x").append(timeMultiplier);
							listener.setMessage(sb);
							score += 5*timeMultiplier;
							if(score < 0) score = 0;
							scoreBar.update(score);
							listener.setScore(score);
							// With nothing else caught this throw, marking the score as done keeps
							// updateScore from adding a miss penalty on the return.
							if(combo == 0) scoreCalcDone = true;
							
							if(shootOrderMode)
							{
								if(shootOrderList[totalBugsKilled - 1] != Rat.RAT_TYPE_ID)//wrong order
								{
									wrongOrder = true;
									totalBugsKilled--;
								}
							}
						}
						else
						{
							sb.setLength(0);
							sb.append(glGame.getResources().getString(R.string.ratHit)).append(5).append("x").append(timeMultiplier);
							listener.setMessage(sb);
							score += 5*timeMultiplier;
							if(score < 0) score = 0;
							scoreBar.update(score);
							listener.setScore(score);
							if(combo == 0) scoreCalcDone = true;
						}
					}
					else
					{
						listener.ouch();
						rat.hitNoCount();
						
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.ratHit)).append(MISSED_SCORE).append("x").append(timeMultiplier);
						listener.setRedMessage(sb);
	
						score += MISSED_SCORE*timeMultiplier;
						frogHit = true;
						nanoTimeStampFrogHit = System.nanoTime();
						if(score < 0) score = 0;
						scoreBar.update(score);
						listener.setScore(score);
						if(combo == 0) scoreCalcDone = true;
					}
					tongue.stopThrow();
					
					Assets.vibrate(70);
					break;
				}
			}
		}
	}
	
	/**
	 * Like the shared prey check, with ladybug points and message, plus slow motion: the factor
	 * drops to 0.1 for SLOW_MOTION_INTERVAL seconds and the hourglass indicator restarts.
	 */
	public int checkLadyBugsCollisions(ArrayList<LadyBug> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			LadyBug bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					totalBugsKilled++;
					
					bug.hit = true;
					bug.disable();
					listener.hit();
					tempScore += LadyBug.LADYBUG_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.ladybugEaten));
					}
					
					if(shootOrderMode)
					{
						if(shootOrderList[totalBugsKilled - 1] != LadyBug.LADYBUG_TYPE_ID)//wrong order
						{
							wrongOrder = true;
							totalBugsKilled--;
						}
					}
					//SLOW MOTION
					slowMotionRatio = 0.1f;
					slowMotionNanoTimeStamp = System.nanoTime();
					if(hourGlass != null)
					{
						hourGlass.reset();
						hourGlass.enable();
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Fruit score and combo like prey but do not count toward totalBugsKilled or the shoot order.
	 * An apple switches the tongue to fast and restarts the bonus indicator.
	 */
	public int checkApplesCollisions(ArrayList<Apple> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Apple bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					
					bug.hit = true;
					bug.disable();
					listener.hit();
					tempScore += Apple.APPLE_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.appleEaten));
					}
					//FAST TONGUE 
					tongue.setFast(true);
					//BONUS INDICATOR
					if(tongueBonus != null)
					{
						tongueBonus.reset();
						tongueBonus.enable();
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * A pear switches the tongue to its large size; scoring as for apples.
	 */
	public int checkPearsCollisions(ArrayList<Pear> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Pear bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					
					bug.hit = true;
					bug.disable();
					listener.hit();
					tempScore += Pear.PEAR_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.pearEaten));
					}
					//LARGE TONGUE
					tongue.setLarge(true);
					//BONUS INDICATOR
					if(tongueBonus != null)
					{
						tongueBonus.reset();
						tongueBonus.enable();
					}
				}
			}
		}
		return hitBugNr;
	}

	/**
	 * A mushroom poisons the tongue, which is what lets later throws damage rats and the rat boss.
	 */
	public int checkMushroomsCollisions(ArrayList<Mushroom> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Mushroom bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					
					bug.hit = true;
					bug.disable();
					listener.hit();
					tempScore += Mushroom.MUSHROOM_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.mushroomEaten));
					}
					//POISONED TONGUE
					tongue.poison = true;
					//BONUS INDICATOR
					if(tongueBonus != null)
					{
						tongueBonus.reset();
						tongueBonus.enable();
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * A thorn stays in place (disabled and re-enabled), hurts the frog, adds THORN_SCORE to the
	 * throw, stops the tongue and ends the loop. Setting combo to 1 makes updateScore apply
	 * THORN_SCORE once instead of the miss penalty.
	 */
	public void checkThornsCollisions(ArrayList<Thorn> bugs)
	{
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Thorn bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					listener.ouch();
					bug.hit = true;
					bug.disable();
					bug.enable();
					frogHit = true;
					nanoTimeStampFrogHit = System.nanoTime();
					
					tempScore += Thorn.THORN_SCORE;
					if(combo == 0)
					{
						combo = 1;
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.thornHit)).append(MISSED_SCORE);
					}
					
					tongue.stopThrow();
					
					Assets.vibrate(70);
					break;
				}
			}
		}
	}
	
	/**
	 * Same as thorns, plus freezing the tongue for TONGUE_FREEZED_INTERVAL_SEC.
	 */
	public void checkIcedBranchesCollisions(ArrayList<IcedBranch> bugs)
	{
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			IcedBranch bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					listener.ouch();
					bug.hit = true;
					bug.disable();
					bug.enable();
					frogHit = true;
					nanoTimeStampFrogHit = System.nanoTime();
					
					tempScore += IcedBranch.ICED_BRANCH_SCORE;
					if(combo == 0)
					{
						combo = 1;
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.iceBranchHit)).append(MISSED_SCORE);
					}
					
					tongue.stopThrow();
					tongue.freeze(TONGUE_FREEZED_INTERVAL_SEC);
					
					Assets.vibrate(70);
					break;
				}
			}
		}
	}
	
	/**
	 * Each hit adds the boss's score to the throw and stops the tongue, so one throw delivers one
	 * hit. The boss dies when hitCount equals hitDeath exactly: with hitDeath 3, the third hitting
	 * throw kills it, counts it, checks the shoot order and, in boss sequence mode, brings in the
	 * next boss while items remain.
	 */
	public int checkBeeBossesCollisions(ArrayList<BeeBoss> bosses)
	{
		int hitBugNr = 0;
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			BeeBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					boss.hit();
					listener.hit();
					
					tempScore += boss.score;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.beeBossHit));
					}

					if(boss.hitCount == boss.hitDeath)
					{
						totalBugsKilled++;
						swallow = true;
						boss.hit = true;
						boss.disable();
					
						if(shootOrderMode)
						{
							if(shootOrderList[totalBugsKilled - 1] != BeeBoss.BEE_BOSS_TYPE_ID)//wrong order
							{
								wrongOrder = true;
								totalBugsKilled--;
							}
						}
						
						if(bossSequenceMode)
						{
							if(totalBugsKilled < itemsNr) updateBossSequence();
						}
					}
					
					tongue.stopThrow();
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Same hit and death handling as the bee boss check, for wasp bosses.
	 */
	public int checkWaspBossesCollisions(ArrayList<WaspBoss> bosses)
	{
		int hitBugNr = 0;
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			WaspBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					boss.hit();
					listener.hit();
					
					tempScore += boss.score;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.waspBossHit));
					}
					
					if(boss.hitCount == boss.hitDeath)
					{
						totalBugsKilled++;
						swallow = true;
						boss.hit = true;
						boss.disable();
					
						if(shootOrderMode)
						{
							if(shootOrderList[totalBugsKilled - 1] != WaspBoss.WASP_BOSS_TYPE_ID)//wrong order
							{
								wrongOrder = true;
								totalBugsKilled--;
							}
						}
						
						if(bossSequenceMode)
						{
							if(totalBugsKilled < itemsNr) updateBossSequence();
						}
					}
					
					tongue.stopThrow();
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Same hit and death handling as the bee boss check, for fly bosses.
	 */
	public int checkFlyBossesCollisions(ArrayList<FlyBoss> bosses)
	{
		int hitBugNr = 0;
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			FlyBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					boss.hit();
					listener.hit();
					
					tempScore += boss.score;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.flyBossHit));
					}
					
					if(boss.hitCount == boss.hitDeath)
					{
						totalBugsKilled++;
						swallow = true;
						boss.hit = true;
						boss.disable();
					
						if(shootOrderMode)
						{
							if(shootOrderList[totalBugsKilled - 1] != FlyBoss.FLY_BOSS_TYPE_ID)//wrong order
							{
								wrongOrder = true;
								totalBugsKilled--;
							}
						}
						
						if(bossSequenceMode)
						{
							if(totalBugsKilled < itemsNr) updateBossSequence();
						}
					}
					
					tongue.stopThrow();
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Same hit and death handling as the bee boss check, for mosquito bosses.
	 */
	public int checkMosquitoBossesCollisions(ArrayList<MosquitoBoss> bosses)
	{
		int hitBugNr = 0;
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			MosquitoBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					boss.hit();
					listener.hit();
					
					tempScore += boss.score;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.mosquitoBossHit));
					}
					
					if(boss.hitCount == boss.hitDeath)
					{
						totalBugsKilled++;
						swallow = true;
						boss.hit = true;
						boss.disable();
					
						if(shootOrderMode)
						{
							if(shootOrderList[totalBugsKilled - 1] != MosquitoBoss.MOSQUITO_BOSS_TYPE_ID)//wrong order
							{
								wrongOrder = true;
								totalBugsKilled--;
							}
						}
						
						if(bossSequenceMode)
						{
							if(totalBugsKilled < itemsNr) updateBossSequence();
						}
					}
					
					tongue.stopThrow();
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Same hit and death handling as the bee boss check, for spider bosses.
	 */
	public int checkSpiderBossesCollisions(ArrayList<SpiderBoss> bosses)
	{
		int hitBugNr = 0;
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			SpiderBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					boss.hit();
					listener.hit();
					
					tempScore += boss.score;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.spiderBossHit));
					}
					
					if(boss.hitCount == boss.hitDeath)
					{
						totalBugsKilled++;
						swallow = true;
						boss.hit = true;
						boss.disable();
					
						if(shootOrderMode)
						{
							if(shootOrderList[totalBugsKilled - 1] != SpiderBoss.SPIDER_BOSS_TYPE_ID)//wrong order
							{
								wrongOrder = true;
								totalBugsKilled--;
							}
						}
						
						if(bossSequenceMode)
						{
							if(totalBugsKilled < itemsNr) updateBossSequence();
						}
					}
					
					tongue.stopThrow();
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Counts a hit on each touch, then takes it back without poison, so only poisoned throws bring
	 * the rat boss nearer to hitDeath. Poisoned hits add no points. Unpoisoned hits cost 5 *
	 * timeMultiplier directly. One boss per frame.
	 */
	public void checkRatBossesCollisions(ArrayList<RatBoss> bosses)
	{
		int size = bosses.size();
		for(int i=0;i<size;i++)
		{
			RatBoss boss = bosses.get(i);
			
			if(boss.active)
			{
				if(OverlapTester.overlapRectangles(boss.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					boss.hit();
					
					if(tongue.poison)
					{
						listener.ratHit();
						if(boss.hitCount == boss.hitDeath)
						{
							boss.hit = true;
							totalBugsKilled++;
							boss.disable();
							
							sb.setLength(0);
							sb.append(glGame.getResources().getString(R.string.ratBossKilled));
							listener.setMessage(sb);
							
							if(combo == 0){ scoreCalcDone = true; }
							
							if(shootOrderMode)
							{
								if(shootOrderList[totalBugsKilled - 1] != RatBoss.RAT_BOSS_TYPE_ID)//wrong order
								{
									wrongOrder = true;
									totalBugsKilled--;
								}
							}
							
							if(bossSequenceMode)
							{
								if(totalBugsKilled < itemsNr) updateBossSequence();
							}
						}
						else
						{
							sb.setLength(0);
							sb.append(glGame.getResources().getString(R.string.ratBossHit));
							listener.setMessage(sb);
							
							if(combo == 0){ scoreCalcDone = true; }
						}
					}
					else
					{
						listener.ouch();
						// Cancels the hit counted by boss.hit() above.
						boss.hitCount--;
						
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.ratBossHit)).append(MISSED_SCORE).append("x").append(timeMultiplier);
						listener.setRedMessage(sb);
	
						score += MISSED_SCORE*timeMultiplier;
						if(score < 0) score = 0;
						scoreBar.update(score);
						listener.setScore(score);
						if(combo == 0) scoreCalcDone = true;
					}
					
					tongue.stopThrow();
					
					Assets.vibrate(70);
					break;
				}
			}
		}
	}
	
	/**
	 * As the shared prey check, with two extras: a bee carrying a tadpole adds one to preyReleased
	 * so it is freed after the throw, and the bee counter feeds time mode.
	 */
	public int checkBeesCollisions(ArrayList<Bee> bees)
	{
		int hitBugNr = 0;
		int size = bees.size();
		for(int i=0;i<size;i++)
		{
			Bee bee = bees.get(i);
			
			if(bee.active)
			{
				if(OverlapTester.overlapRectangles(bee.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					totalBugsKilled++;
					if(timeMode)
					{
						beesKilled++;
					}
					
					bee.hit = true;
					bee.disable();
					listener.hit();
					tempScore += Bee.BEE_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.beeEaten));
					}
					
					if(bee.preyCaptured)
					{
						preyReleased++;
					}
					if(shootOrderMode)
					{
						if(shootOrderList[totalBugsKilled - 1] != Bee.BEE_TYPE_ID)//wrong order
						{
							wrongOrder = true;
							totalBugsKilled--;
						}
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Same as the bee check, for wasps.
	 */
	public int checkWaspsCollisions(ArrayList<Wasp> wasps)
	{
		int hitBugNr = 0;
		int size = wasps.size();
		for(int i=0;i<size;i++)
		{
			Wasp wasp = wasps.get(i);
			
			if(wasp.active)
			{
				if(OverlapTester.overlapRectangles(wasp.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					hitBugNr++;
					totalBugsKilled++;
					if(timeMode)
					{
						waspsKilled++;
					}
					
					wasp.hit = true;
					wasp.disable();
					listener.hit();
					tempScore += Wasp.WASP_SCORE;
					swallow = true;
					if(combo < 2) combo++;
					if(combo == 1)
					{
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.waspEaten));
					}
					if(wasp.preyCaptured)
					{
						preyReleased++;
					}
					if(shootOrderMode)
					{
						if(shootOrderList[totalBugsKilled - 1] != Wasp.WASP_TYPE_ID)//wrong order
						{
							wrongOrder = true;
							totalBugsKilled--;
						}
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Touching a tadpole frees it: it is disabled and counted in preyReleased to be re-spawned
	 * near the frog after the throw. It scores nothing; combo 1 only keeps the throw from counting
	 * as a miss.
	 */
	public void checkTadpolesCollisions(ArrayList<Tadpole> bugs)
	{
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Tadpole bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					bug.hit = true;
					bug.disable();
					listener.hit();
					
					if(combo == 0)
					{
						combo = 1;
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.tadpoleFreed));
					}
					
					preyReleased++;
				}
			}
		}
	}
	
	/**
	 * Catching a mini mosquito sets swallow and, if it is the first catch, combo 1 and its
	 * message; it adds no points or kills.
	 */
	public int checkMiniMosquitoCollisions(ArrayList<MiniMosquito> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			MiniMosquito bug = bugs.get(i);
			
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
				{
					bug.hit = true;
					bug.disable();
					listener.hit();
					
					swallow = true;
					if(combo == 0)
					{
						combo = 1;
						sb.setLength(0);
						sb.append(glGame.getResources().getString(R.string.mosquitoStingEaten));
					}
				}
			}
		}
		return hitBugNr;
	}
	
	/**
	 * Reports a tongue overlap with an active resin and plays the hit sound; update decides
	 * whether to start the inverted throw.
	 */
	public boolean checkResinCollision()
	{
		if(resin == null || resin.active == false) return false;
		
        if(OverlapTester.overlapRectangles(resin.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
        {
        	listener.hit();
			return true;
        }
		
		return false;
	}
	
	/**
	 * Each touch counts a hive hit, adds HIVE_SCORE and combo to the throw and stops the tongue.
	 */
	public boolean checkHiveCollision()
	{
		if(hive == null || hive.active == false) return false;
		
        if(OverlapTester.overlapRectangles(hive.bounds, tongue.bounds, tongue.bounds2, tongue.bounds3))
        {
        	hive.hit();
        	listener.hit();
			
        	tempScore += Hive.HIVE_SCORE;
			if(combo < 2) combo++;
			if(combo == 1)
			{
				sb.setLength(0);
				sb.append(glGame.getResources().getString(R.string.hiveHit));
			}
			
        	// The hive is destroyed only when hitCount equals hitsBeforeExploding exactly.
        	if(hive.hitCount == hive.hitsBeforeExploding)
        	{
        		hive.hit = true;
        		hive.disable();
        	}
        	tongue.stopThrow();
        	return true;
        }
		
		return false;
	}
	
	/**
	 * Projectile hits on the frog. With leafOn, a sting overlapping the leaf box is absorbed
	 * without penalty; since the leaf box encloses frogBounds, no sting reaches the frog in that
	 * case. Hits are summed so the sound, vibration and message occur once per frame, while the
	 * score changes by STING_SCORE per sting.
	 */
	public int checkStingsFrogCollisions(ArrayList<Sting> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			Sting bug = bugs.get(i);
			//Leaf hit
			if(leafOn && bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogLeafBounds))
				{
					bug.disable();
					continue;
				}
			}
			//Frog hit
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogBounds))
				{
					hitBugNr++;
					bug.hit = true;
					frogHit = true;
					nanoTimeStampFrogHit = System.nanoTime();
					
					bug.disable();
				}
			}
		}
		if(hitBugNr > 0)
		{
			listener.ouch();
			Assets.vibrate(70);
			
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.frogHit)).append(Sting.STING_SCORE);
			// The message shows the per-sting value, not the total for several stings.
			listener.setRedMessage(sb);
			
			score += Sting.STING_SCORE*hitBugNr;
			if(score < 0) score = 0;
			scoreBar.update(score);
			listener.setScore(score);
		}
		return hitBugNr;
	}
	
	/**
	 * Same leaf and frog handling as stings, with mini mosquitos and MINI_MOSQUITO_SCORE.
	 */
	public int checkMiniMosquitoFrogCollisions(ArrayList<MiniMosquito> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			MiniMosquito bug = bugs.get(i);
			//Leaf hit
			if(leafOn && bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogLeafBounds))
				{
					bug.disable();
					continue;
				}
			}
			//Frog hit
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogBounds))
				{
					hitBugNr++;
					bug.hit = true;
					bug.disable();
					frogHit = true;
					nanoTimeStampFrogHit = System.nanoTime();
				}
			}
		}
		if(hitBugNr > 0)
		{
			listener.ouch();
			Assets.vibrate(70);
			
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.frogHit)).append(MiniMosquito.MINI_MOSQUITO_SCORE);
			listener.setRedMessage(sb);
			
			score += MiniMosquito.MINI_MOSQUITO_SCORE*hitBugNr;
			if(score < 0) score = 0;
			scoreBar.update(score);
			listener.setScore(score);
		}
		return hitBugNr;
	}
	
	/**
	 * Plays the hurt sound on overlap; update checks the snake's row and ends the level.
	 */
	public boolean checkSnakeFrogCollisions()
	{
		if(snake == null) return false;
		
        if(OverlapTester.overlapRectangles(snake.bounds, frogBounds))
        {
        	listener.ouch();
			return true;
        }
		
		return false;
	}
	
	/**
	 * Same leaf and frog handling as stings, but a web hit also sets frogWeb with a nanoTime stamp
	 * instead of frogHit.
	 */
	public int checkWebBulletsFrogCollisions(ArrayList<WebBullet> bugs)
	{
		int hitBugNr = 0;
		int size = bugs.size();
		for(int i=0;i<size;i++)
		{
			WebBullet bug = bugs.get(i);
			//Leaf hit
			if(leafOn && bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogLeafBounds))
				{
					bug.disable();
					continue;
				}
			}
			//Frog hit
			if(bug.active)
			{
				if(OverlapTester.overlapRectangles(bug.bounds, frogBounds))
				{
					hitBugNr++;
					bug.disable();
					frogWeb = true;
					nanoTimeStampFrogWeb = System.nanoTime();
				}
			}
		}
		if(hitBugNr > 0)
		{
			listener.ouch();
			Assets.vibrate(70);
			
			sb.setLength(0);
			sb.append(glGame.getResources().getString(R.string.frogHit)).append(WebBullet.WEB_BULLET_SCORE);
			listener.setRedMessage(sb);
			
			score += WebBullet.WEB_BULLET_SCORE*hitBugNr;
			if(score < 0) score = 0;
			scoreBar.update(score);
			listener.setScore(score);
		}
		return hitBugNr;
	}
}
