/*
 * Shows the season level-group menu: four tappable tiles in a two-by-two grid over the menu
 * background, with four bugs wandering along random paths behind the logo. update() moves the
 * bugs, handles the back key and turns touches into navigation. A touch down records the pressed
 * element in a flag, and the matching touch up acts only if the release lands in the same element.
 * present() reads those flags and stateTime to draw the pressed tiles and the one-second unlock
 * animation. reset() must run before the screen is shown, because it zeroes stateTime and builds
 * the labels that present() draws.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Path;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.impl.GLScreen;
import com.pelrano.games.framework.math.OverlapTester;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.framework.math.Vector2;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.Rat;
import com.pelrano.games.frogFree.gameobjects.Wasp;

import java.util.List;

import javax.microedition.khronos.opengles.GL10;

public class GameLevelGroupsScreen extends GLScreen
{
	// GL
	FrogFreeGame glGame;
	StringBuilder sb;
	//Input
	Input.TouchEvent event;
	List<Input.TouchEvent> touchEvents;
	Input.KeyEvent keyEvent;
	List<Input.KeyEvent> keyEvents;

	// Camera e Batcher
	Camera2D guiCam;
	SpriteBatcher batcher;

	// Menu state
	boolean back = false;
	/**
	 * Pressed flags: at most one is true at a time, set on touch down and cleared on every touch
	 * up.
	 */
	boolean group2 = false;
	boolean group3 = false;
	boolean group4 = false;
	boolean group5 = false;
	/**
	 * Seconds since the last reset(); the unlock animations in present() are timed from it.
	 */
	float stateTime = 0;
	String totalScoreLabel;
	String titleLabel;
	// Menu layout
	float groupWidth = 110;
	/**
	 * Keeps the tile aspect ratio: 1.1889 * 110 is about 130.8 world units tall.
	 */
	float groupHeight = 1.1889f * groupWidth;

	// Menu bound
	Rectangle backBounds;
	Rectangle group2Bounds;
	Rectangle group3Bounds;
	Rectangle group4Bounds;
	Rectangle group5Bounds;
	// Touch position in world coordinates
	Vector2 touchPoint;

	Fly fly1;
	ButterFly butterFly1;
	Wasp wasp1;
	Rat rat1;
	
	// Riferimenti ai glifi in funzione della lingua
	TextureRegion currentSummerGroup;
	TextureRegion currentAutumnGroup;
	TextureRegion currentWinterGroup;
	TextureRegion currentSpringGroup;
	public GameLevelGroupsScreen (FrogFreeGame glGame)
	{
		super(glGame);
		this.glGame = glGame;
		sb = new StringBuilder();
		guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
		// Shared batcher owned by the game, not by this screen.
		batcher = FrogFreeGame.SPRITE_BATCHER;
		// Bottom-left 60x60 square around the back arrow, which is drawn at (22,22).
		backBounds = new Rectangle(0, 0, 60, 60);

		// Rectangles are built from the lower-left corner, so each tile is centred by subtracting
		// half its size: group2 centred at (85,245) starts at x=30, y≈179.6. Top row holds summer
		// (group2) and autumn (group3); bottom row holds winter (group4) and spring (group5).
		group2Bounds = new Rectangle(
				85 - groupWidth / 2, 
				245 - groupHeight / 2, 
				groupWidth, 
				groupHeight);
		group3Bounds = new Rectangle(
				235 - groupWidth / 2, 
				245 - groupHeight / 2, 
				groupWidth, 
				groupHeight); 
		group4Bounds = new Rectangle(
				85 - groupWidth / 2, 
				110 - groupHeight / 2, 
				groupWidth, 
				groupHeight);
		group5Bounds = new Rectangle(
				235 - groupWidth / 2, 
				110 - groupHeight / 2, 
				groupWidth, 
				groupHeight); 
		touchPoint = new Vector2();

		// Generate Enemies
		Path curvedPath1 = new Path(10,true);
		curvedPath1.generateRandomVertices(352.f, -32.f, 480.f, 32.f*3, 0.2f, 0.2f, 0.5f, 0.0f);
		fly1 = new Fly(curvedPath1);
		Path curvedPath2 = new Path(10,true);
		curvedPath2.generateRandomVertices(352.f, -32.f, 480.f, 32.f*3, 0.2f, 0.2f, 0.5f, 0.0f);
		butterFly1 = new ButterFly(curvedPath2);
		Path curvedPath3 = new Path(10,true);
		curvedPath3.generateRandomVertices(352.f, -32.f, 480.f, 32.f*3, 0.2f, 0.2f, 0.5f, 0.0f);
		wasp1 = new Wasp(curvedPath3);
		Path curvedPath4 = new Path(10,true);
		curvedPath4.generateRandomVertices(352.f, -32.f, 83.2f, 83.2f, 0.6f, 0.2f, 1.0f, 0.5f);
		rat1 = new Rat(curvedPath4,0);
	}
	/**
	 * Returns this so callers can pass the result straight to setScreen().
	 */
	public GameLevelGroupsScreen reset()
	{
		// Start background music
		if (Assets.menuBackgroundMusic != null && !Assets.menuBackgroundMusic.isPlaying())
		{
			Assets.playMusic(Assets.menuBackgroundMusic);
		}
		stateTime = 0;
		// Generate score label
		totalScoreLabel = glGame.getResources().getString(R.string.totalScore)+Settings.userProfiles[Settings.currentPlayer].getTotalScore();
		titleLabel = glGame.getResources().getString(R.string.seasons);
		return this;
	}
	/**
	 * Opens and closes its own batch on the bugs atlas, so it must be called between other
	 * batches, never inside one. A negative sprite width mirrors the sprite: fly, wasp and rat are
	 * drawn with positive width while moving left and mirrored while moving right, and the
	 * butterfly uses the opposite rule. Each animation frame comes from the bug's own stateTime,
	 * looping.
	 */
	private void renderBugs()
	{
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		float flyScale = 1;
		if(fly1.velocity.x<0)
		{
			flyScale = 1;
		}
		else
		{
			flyScale = -1;
		}
		batcher.drawSprite(fly1.position.x,fly1.position.y, flyScale*Fly.FLY_WIDTH*32, 18.272f, Assets.flyAnimation.getKeyFrame(fly1.stateTime, Animation.ANIMATION_LOOPING));

		float butterFlyScale = 1;
		if(butterFly1.velocity.x<0)
		{
			butterFlyScale = -1;
		}
		else
		{
			butterFlyScale = 1;
		}
		batcher.drawSprite(butterFly1.position.x,butterFly1.position.y,butterFlyScale*ButterFly.BUTTERFLY_WIDTH*32, 27.456001f, Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime, Animation.ANIMATION_LOOPING));
		float waspScale = 1;
		if(wasp1.velocity.x<0)
		{
			waspScale = 1;
		}
		else
		{
			waspScale = -1;
		}
		batcher.drawSprite(wasp1.position.x,wasp1.position.y,waspScale*Wasp.WASP_WIDTH*32, 17.7184f, Assets.waspAnimation.getKeyFrame(wasp1.stateTime, Animation.ANIMATION_LOOPING));
		float ratScale = 1;
		if(rat1.velocity.x<0)
		{
			ratScale = 1;
		}
		else
		{
			ratScale = -1;
		}
		batcher.drawSprite(rat1.position.x,rat1.position.y,ratScale*Rat.RAT_WIDTH*32, 17.0464f, Assets.ratAnimation.getKeyFrame(rat1.stateTime, Animation.ANIMATION_LOOPING));
		batcher.endBatch();
	}
	/**
	 * Advances each bug along its path; called from update() once per frame before input is read.
	 */
	public void updateBugs(float deltaTime)
	{
		fly1.update(deltaTime);
		butterFly1.update(deltaTime);
		wasp1.update(deltaTime);
		rat1.update(deltaTime);
	}
	/**
	 * Keys are checked before touches, and the back key returns at once, so any touches in that
	 * frame are ignored.
	 */
	@Override
	public void update (float deltaTime)
	{
		stateTime += deltaTime;
		updateBugs(deltaTime);
		// Get input events
		touchEvents = game.getInput().getTouchEvents();
		keyEvents = game.getInput().getKeyEvents();

		// Check keys events
		for (int i = 0; i < keyEvents.size(); i++)
		{
			keyEvent = keyEvents.get(i);
			// key released on the back key
			if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK)
			{
				Assets.playSound(Assets.clickSound);
				game.setScreen(glGame.mainScreen.reset());
				return;
			}
		}

		// Check touch events
		for (int i = 0; i < touchEvents.size(); i++)
		{
			event = touchEvents.get(i);

			// touch down
			if (event.type == Input.TouchEvent.TOUCH_DOWN)
			{
				// Converts screen pixels to camera world units so the point can be tested against
				// the bounds rectangles.
				touchPoint.set(event.x, event.y);       
				guiCam.touchToWorld(touchPoint);

				// Clears every flag before hit-testing, and the continue after the first hit keeps
				// only one flag set. Order matters where rectangles overlap: (40,50) lies in both
				// backBounds and group4Bounds, and back wins because it is tested first.
				back = false;
				group2 = false;
				group3 =false;
				group4 = false;
				group5 = false;

				if (OverlapTester.pointInRectangle(backBounds, touchPoint))
				{
					back = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(group2Bounds, touchPoint))
				{
					group2 = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(group3Bounds, touchPoint))
				{
					group3 = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(group4Bounds, touchPoint))
				{
					group4 = true;
					continue;
				}
				if (OverlapTester.pointInRectangle(group5Bounds, touchPoint))
				{
					group5 = true;
					continue;
				}
			}

			// touch up
			if (event.type == Input.TouchEvent.TOUCH_UP)
			{
				touchPoint.set(event.x, event.y);
				guiCam.touchToWorld(touchPoint);

				// Sliding off an element before release cancels it, since the flag is set but the
				// release point is outside. Unlike the back key, this path does not return, and
				// the loop carries on.
				if (back && OverlapTester.pointInRectangle(backBounds, touchPoint))
				{
					Assets.playSound(Assets.clickSound);
					game.setScreen(glGame.mainScreen.reset());
				}
				if (group2 && OverlapTester.pointInRectangle(group2Bounds, touchPoint))
				{
					Assets.playSound(Assets.clickSound);
					// Group numbers 1 to 4 map to summer, autumn, winter and spring; the value is
					// set before levelsScreen.reset() is called.
					Settings.currentGameGroupLevel = 1;
					game.setScreen(glGame.levelsScreen.reset());
				}
				if (group3 && OverlapTester.pointInRectangle(group3Bounds, touchPoint)) { // e autunno attivo
					// Autumn opens only once group 1 level 8 has a positive score; winter and
					// spring apply the same test to groups 2 and 3. A tap on a closed group plays
					// no sound and does nothing.
					if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(1, 8)>0)
					{
						Assets.playSound(Assets.clickSound);
						Settings.currentGameGroupLevel = 2;
						game.setScreen(glGame.levelsScreen.reset());
					}
				}
				if (group4 && OverlapTester.pointInRectangle(group4Bounds, touchPoint))
				{
					if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(2, 8)>0)
					{
						Assets.playSound(Assets.clickSound);
						Settings.currentGameGroupLevel = 3;
						game.setScreen(glGame.levelsScreen.reset());
					}

				}
				if (group5 && OverlapTester.pointInRectangle(group5Bounds, touchPoint))
				{
					if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(3, 8)>0)
					{
						Assets.playSound(Assets.clickSound);
						Settings.currentGameGroupLevel = 4;
						game.setScreen(glGame.levelsScreen.reset());
					}
				}
				// Every release clears all flags, whether or not it hit anything.
				back = false;
				group2 = false;
				group3 =false;
				group4 = false;
				group5 = false;
			}
		}
	}
	@Override
	public void present (float deltaTime)
	{
		GL10 gl = glGraphics.getGL();

		gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// The background is drawn before blending is enabled, so it goes down opaque; the bugs,
		// logo, tiles and text after it blend by source alpha.
		guiCam.setViewportAndMatrices();

		gl.glEnable(GL10.GL_TEXTURE_2D);

		batcher.beginBatch(Assets.menuBackground);
		batcher.drawSprite(320/2, 480/2, 320, 480, Assets.menuBackgroundScreen);
		batcher.endBatch();

		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);

		renderBugs();

		batcher.beginBatch(Assets.menuBackground);
		// Integer arithmetic gives an exact height: 210*69/105 = 138.
		batcher.drawSprite(160, 405, 210, 210*69/105, Assets.menuBackgroundLogo);
		batcher.endBatch();
		// "it" selects the Italian atlas and regions; any other value falls back to English.
		// Settings.lang must not be null.
		if(Settings.lang.equals("it"))
		{
				batcher.beginBatch(Assets.loadMenuGroupItaAtlas(glGame));
				currentSummerGroup = Assets.summerGroupIta;
				currentAutumnGroup = Assets.autumnGroupIta;
				currentWinterGroup = Assets.winterGroupIta;
				currentSpringGroup = Assets.springGroupIta;
			
		}
		else
		{
				batcher.beginBatch(Assets.loadMenuGroupEngAtlas(glGame));
				currentSummerGroup = Assets.summerGroup;
				currentAutumnGroup = Assets.autumnGroup;
				currentWinterGroup = Assets.winterGroup;
				currentSpringGroup = Assets.springGroup;
		}

		// SUMMER Group
		if(!group2)
		{
			batcher.drawSprite(85, 245, groupWidth, groupHeight,currentSummerGroup);
		}
		else
		{
			batcher.drawSprite(87, 242, groupWidth-4, groupHeight-4,currentSummerGroup);
		}
		// AUTUMN Group
		if(Settings.autumnUnlocked)
		{
			if(stateTime<0.5f)
			{
				batcher.drawSprite(233, 245, groupWidth,groupHeight, currentAutumnGroup);
			}
			if(stateTime>=0.5f&&stateTime<0.75f)
			{
				batcher.drawSprite(233, 245, groupWidth*(0.5f+stateTime), groupHeight*(0.5f+stateTime), currentAutumnGroup);
			}
			if(stateTime>=0.75f&&stateTime<1.f)
			{
				batcher.drawSprite(233, 245, groupWidth*(2-stateTime), groupHeight*(2-stateTime),currentAutumnGroup);
			}
			if(stateTime >= 1)
			{
				Settings.autumnUnlocked = false;
			}
		}
		else if(!group3)
		{
			batcher.drawSprite(233, 245, groupWidth, groupHeight, currentAutumnGroup);
		}
		else
		{
			batcher.drawSprite(235, 242, groupWidth-4, groupHeight-4, currentAutumnGroup);
		}
		// WINTER Group
		if(Settings.winterUnlocked)
		{
			if(stateTime<0.5f)
			{
				batcher.drawSprite(85, 110, groupWidth,groupHeight, currentWinterGroup);
			}
			if(stateTime>=0.5f&&stateTime<0.75f)
			{
				batcher.drawSprite(85, 110, groupWidth*(0.5f+stateTime), groupHeight*(0.5f+stateTime), currentWinterGroup);
			}
			if(stateTime>=0.75f&&stateTime<1.f)
			{
				batcher.drawSprite(85, 110, groupWidth*(2-stateTime), groupHeight*(2-stateTime),currentWinterGroup);
			}
			if(stateTime >= 1)
			{
				Settings.winterUnlocked = false;
			}
		}
		else if(!group4)
		{
			batcher.drawSprite(85, 110, groupWidth, groupHeight, currentWinterGroup);
		}
		else
		{
			batcher.drawSprite(87, 107, groupWidth-4, groupHeight-4, currentWinterGroup);
		}
		// SPRING Group
		if(Settings.springUnlocked)
		{
			if(stateTime<0.5f)
			{
				batcher.drawSprite(235, 110, groupWidth,groupHeight, currentSpringGroup);
			}
			if(stateTime>=0.5f&&stateTime<0.75f)
			{
				batcher.drawSprite(235, 110, groupWidth*(0.5f+stateTime), groupHeight*(0.5f+stateTime), currentSpringGroup);
			}
			if(stateTime>=0.75f&&stateTime<1.f)
			{
				batcher.drawSprite(235, 110, groupWidth*(2-stateTime), groupHeight*(2-stateTime),currentSpringGroup);
			}
			if(stateTime >= 1)
			{
				Settings.springUnlocked = false;
			}
		}
		else if(!group5)
		{
			batcher.drawSprite(233, 110, groupWidth, groupHeight, currentSpringGroup);
		}
		else
		{
			batcher.drawSprite(235, 107, groupWidth-4, groupHeight-4, currentSpringGroup);
		}
		batcher.endBatch();

		Assets.glText.begin(242.0f, 239.0f, 25.0f, 1.0f);		
		batcher.beginBatch(Assets.loadMenuAtlas(glGame));
		Assets.glText.setScale(0.28f);
		// One StringBuilder is reused for every number, cleared before each use; each group shows
		// its score, then its stars followed by the literal "/27".
		sb.setLength(0);
		sb.append(Settings.getUserTotalScoreOnGroup(Settings.currentPlayer, 1));
		Assets.glText.drawC(sb, 64, 185);
		sb.setLength(0);
		sb.append(Settings.getUserTotalStarsOnGroup(Settings.currentPlayer, 1)).append("/27");
		Assets.glText.drawC(sb, 113, 185);
		
		//LENTE LIVELLO 8 AUTUNNO
		if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(1, 8)< Settings.starsScoreLevelGroup[1][8][1] )
		{
			batcher.drawSprite(274, 198, 40,57, Assets.lock);
		}
		else
		{
			//se l'autunno è stato appena sbloccato
			if(Settings.autumnUnlocked)
			{
				// The lock square shrinks from 40 to 0 over the first half second while its angle
				// runs from 0 to 720: at t=0.25 it is 20 units wide at angle 360. The autumn flag
				// is cleared earlier in this same present() call at t≥1, so the group scores
				// appear from that frame on.
				if(stateTime<=0.5f)			
				{
					batcher.drawSprite(274, 220, 40*(0.5f-stateTime)/0.5f,40*(0.5f-stateTime)/0.5f, (stateTime*720)/0.5f, Assets.lockSquare);
				}
			}
			else
			{
				sb.setLength(0);
				sb.append(Settings.getUserTotalScoreOnGroup(Settings.currentPlayer, 2));
				Assets.glText.drawC(sb, 212, 185);
				sb.setLength(0);
				sb.append(Settings.getUserTotalStarsOnGroup(Settings.currentPlayer, 2)).append("/27");
				Assets.glText.drawC(sb, 261, 185);
			}
		}
		//LENTE LIVELLO 8 INVERNO
		if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(2, 8)< Settings.starsScoreLevelGroup[2][8][1] )
		{
			batcher.drawSprite(119, 63, 40,57, Assets.lock);
		}
		else
		{
			//se l'inverno è stato appena sbloccato
			if(Settings.winterUnlocked)
			{
				if(stateTime<=0.5f)
				{
					batcher.drawSprite(119, 85, 40*(0.5f-stateTime)/0.5f,40*(0.5f-stateTime)/0.5f,(stateTime*720)/0.5f, Assets.lockSquare);
				}
			}
			else
			{
				sb.setLength(0);
				sb.append(Settings.getUserTotalScoreOnGroup(Settings.currentPlayer, 3));
				Assets.glText.drawC(sb, 64, 50);
				sb.setLength(0);
				sb.append(Settings.getUserTotalStarsOnGroup(Settings.currentPlayer, 3)).append("/27");
				Assets.glText.drawC(sb, 113, 50);
			}
		}
		//LENTE LIVELLO 8 PRIMAVERA
		if(Settings.userProfiles[Settings.currentPlayer].getLevelScore(3, 8)< Settings.starsScoreLevelGroup[3][8][1] )
		{
			batcher.drawSprite(274, 63, 40,57, Assets.lock);
		}
		else
		{
			//se la primavera è stata appena sbloccata
			if(Settings.springUnlocked)
			{
				if(stateTime<=0.5f)			
				{
					batcher.drawSprite(274, 85, 40*(0.5f-stateTime)/0.5f,40*(0.5f-stateTime)/0.5f, (stateTime*720)/0.5f, Assets.lockSquare);
				}
			}
			else
			{
				sb.setLength(0);
				sb.append(Settings.getUserTotalScoreOnGroup(Settings.currentPlayer, 4));
				Assets.glText.drawC(sb, 212, 50);
				sb.setLength(0);
				sb.append(Settings.getUserTotalStarsOnGroup(Settings.currentPlayer, 4)).append("/27");
				Assets.glText.drawC(sb, 261, 50);
			}
		}
		// While the back flag is set, the smaller pressed arrow is drawn.
		if(!back)
			batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
		else
			batcher.drawSprite(22, 22, 32, 32, Assets.arrowPressed);
		// The text pass is closed before the batch ends, and the total score label then gets its
		// own text pass at a larger scale, centred on x=160.
		Assets.glText.end();
		batcher.endBatch();
		Assets.glText.begin();
		Assets.glText.setScale(0.4f);
		Assets.glText.drawCX(totalScoreLabel, 320/2, 0.f);
		Assets.glText.end();
		// Blending is turned off again, so the next frame's background is drawn opaque before
		// present() enables it.
		gl.glDisable(GL10.GL_BLEND);
	}
	/**
	 * Empty: the batcher belongs to FrogFreeGame and the textures come from Assets, so this screen
	 * releases nothing.
	 */
	@Override
	public void pause ()
	{


	}

	@Override
	public void resume ()
	{

	}

	@Override
	public void dispose ()
	{

	}
	/**
	 * Starts the music without the null and isPlaying checks that reset() performs.
	 */
	@Override
	public void resumeAfterSplash ()
	{
		Assets.playMusic(Assets.menuBackgroundMusic);
	}
}
