/*
 * Draws one frame of the game world with OpenGL ES. render() sets the camera and paints the
 * background, then renderObjects() turns on alpha blending and calls one private routine per kind
 * of object in a fixed back-to-front order; each routine opens and closes its own sprite batch on
 * the atlas it needs. Every routine reads the shared World, and several also write to it: they
 * disable timed overlays, clear frog flags, count a dead tadpole's score, spawn web bullets and
 * change shared animations, so skipping a layer changes game state as well. The StringBuilder and
 * tmpInt are scratch state that the text routines share and reuse.
 */
package com.pelrano.games.frogFree;

import android.util.Log;

import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.frogFree.gameobjects.Ant;
import com.pelrano.games.frogFree.gameobjects.Apple;
import com.pelrano.games.frogFree.gameobjects.Bee;
import com.pelrano.games.frogFree.gameobjects.BeeBoss;
import com.pelrano.games.frogFree.gameobjects.Bush;
import com.pelrano.games.frogFree.gameobjects.ButterFly;
import com.pelrano.games.frogFree.gameobjects.Cloud;
import com.pelrano.games.frogFree.gameobjects.Cricket;
import com.pelrano.games.frogFree.gameobjects.DragonFly;
import com.pelrano.games.frogFree.gameobjects.FireFly;
import com.pelrano.games.frogFree.gameobjects.Fly;
import com.pelrano.games.frogFree.gameobjects.FlyBoss;
import com.pelrano.games.frogFree.gameobjects.Hive;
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
import com.pelrano.games.frogFree.gameobjects.ScoreBar;
import com.pelrano.games.frogFree.gameobjects.Spider;
import com.pelrano.games.frogFree.gameobjects.SpiderBoss;
import com.pelrano.games.frogFree.gameobjects.Sting;
import com.pelrano.games.frogFree.gameobjects.Tadpole;
import com.pelrano.games.frogFree.gameobjects.TadpolesPuddle;
import com.pelrano.games.frogFree.gameobjects.TensorArrow;
import com.pelrano.games.frogFree.gameobjects.Thorn;
import com.pelrano.games.frogFree.gameobjects.TimeBar;
import com.pelrano.games.frogFree.gameobjects.Tongue;
import com.pelrano.games.frogFree.gameobjects.Wasp;
import com.pelrano.games.frogFree.gameobjects.WaspBoss;
import com.pelrano.games.frogFree.gameobjects.WebBullet;
import com.pelrano.games.frogFree.gameobjects.Worm;

import javax.microedition.khronos.opengles.GL10;

/**
 * Holds the World it reads and the SpriteBatcher it draws with, both passed in and shared. It
 * creates only the camera and the scratch text buffer. Every drawing call goes through the GL
 * context that glGraphics provides.
 */
public class WorldRenderer {
	/**
	 * Visible area in world units, 10 wide and 15 high. The camera, the background and the weather
	 * overlays all use these values, so full-screen sprites cover the view exactly. Centred HUD
	 * text uses half of them, which is x 5 and y 7.5.
	 */
	static final float FRUSTUM_WIDTH = 10;
	static final float FRUSTUM_HEIGHT = 15;
	GLGraphics glGraphics;
	World world;
	Camera2D cam;
	SpriteBatcher batcher;
	/**
	 * One buffer serves all text in a frame. Each user clears it with setLength(0) before
	 * appending. renderPullData draws the same contents twice, so no reset may come between those
	 * two draws.
	 */
	StringBuilder sb;	
	/**
	 * Read only in renderFrog. When it is true and the frog is not hanging, the small arrow icon
	 * is drawn on the frog in place of any tongue-bonus symbol. Nothing in this class sets it.
	 */
	public boolean firstShot = false;
	
	//temporary int used for rendering operations and display text
	int tmpInt = 0;
	
	/**
	 * The world and batcher are kept by reference, so changes made to them elsewhere show on the
	 * next render. Only the Camera2D, sized to the frustum constants, and the StringBuilder are
	 * created here.
	 */
	public WorldRenderer(GLGraphics glGraphics, SpriteBatcher batcher, World world) {
		this.glGraphics = glGraphics;
		this.world = world;
		this.cam = new Camera2D(glGraphics, FRUSTUM_WIDTH, FRUSTUM_HEIGHT);
		this.batcher = batcher;
		this.sb = new StringBuilder();
	}


	/**
	 * Per-frame entry point. The camera viewport and matrices must be set before anything is
	 * drawn. The background comes first so every later batch paints over it.
	 */
	public void render() {
		cam.setViewportAndMatrices();
		renderBackground();
		renderObjects();
	}
	
	/**
	 * Draws the backdrop as one sprite centred on the camera and exactly the size of the frustum.
	 * It takes both the region and the atlas from the world, so changing world.backgroundScreen
	 * and world.backgroundAtlas together changes the scene. It runs before blending is turned on.
	 */
	public void renderBackground() {
		batcher.beginBatch(world.backgroundAtlas);
		batcher.drawSprite(cam.position.x, cam.position.y, FRUSTUM_WIDTH,
				FRUSTUM_HEIGHT, world.backgroundScreen);
		batcher.endBatch();
	}

	private void renderObjects() {		
		// Everything after this point relies on standard alpha blending. That covers transparent
		// sprite edges and the fading texts, whose alpha is set with glColor4f before they are
		// drawn.
		GL10 gl = glGraphics.getGL();
		gl.glEnable(GL10.GL_BLEND);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
						
		// Call order is draw order, because each routine ends its batch before the next one
		// begins, so later layers cover earlier ones. Clouds, the puddle and ground creatures sit
		// behind the frog. The frog is drawn after its tongue and arrow. Flying bugs and bosses
		// sit above the frog, and trees, hazards, items and projectiles sit above the bugs.
		renderClouds();
		renderTadpolesPuddles();
		renderRatBoss();
		renderRatBosses();
		renderAnts();
		renderRats();
		renderWorms();
		renderCrickets();
		renderSpiders();
		renderBushes();
		renderTadpoles();
		renderSnake();
		renderTensorArrow();
		renderTongue();
		renderFrog();
		renderBees();
		renderBeeBosses();
		renderWaspBosses();
		renderFlyBosses();
		renderMosquitoBosses();
		renderSpiderBosses();
		renderFlies();		
		renderMosquitos();
		renderWasps();
		renderDragonFlies();
		renderButterFlies();
		renderLadyBugs();
		renderFireFlies();	
		renderTreesAndBranches();
		renderThornsAndHive();
		renderIcedBranches();
		renderResin();
		renderApples();
		renderPears();
		renderMushrooms();
		renderStings();
		renderMiniMosquitos();
		renderWebBullets();		
		
		// HUD layers come last, so weather, the two bars, bonus messages and the pull counter are
		// never hidden by game objects.
		renderRainAndSnow();
		renderTimeBar();
		renderScoreBar();
		renderHourGlass();
		renderTongueBonus();
		renderNextToKill();	
		renderPullData();	
		
		// The dotted aiming guide is optional. The global setting switches it on, and it is drawn
		// last, on top of the HUD.
		if(Settings.pointerEnabled) {
			renderCurrentEndPoint();
		}
		
		// Blending is turned off again. The next frame's background is drawn before renderObjects,
		// so it is drawn without blending.
		gl.glDisable(GL10.GL_BLEND);
	}
	
	/**
	 * Draws full-screen looping weather. Rain and snow are separate flags; when both are set, both
	 * layers go into the same batch, with snow drawn over rain. Both animations are keyed on
	 * world.stateTime, so their speed follows the world's clock.
	 */
	private void renderRainAndSnow() {	
			// Returns before the night atlas is loaded when neither effect is on.
			if (!world.rain && !world.snow) {
				return;
			}
		
			batcher.beginBatch(Assets.loadNightBackgroundAtlas(world.glGame));
			
			if (world.rain)	batcher.drawSprite(cam.position.x, cam.position.y, 
					FRUSTUM_WIDTH, FRUSTUM_HEIGHT,
					Assets.rainAnimation.getKeyFrame(world.stateTime, Animation.ANIMATION_LOOPING));
			if (world.snow) batcher.drawSprite(cam.position.x, cam.position.y, 
					FRUSTUM_WIDTH, FRUSTUM_HEIGHT,
					Assets.snowAnimation.getKeyFrame(world.stateTime, Animation.ANIMATION_LOOPING));
			
			batcher.endBatch();				
	}
	
	/**
	 * Shows a dotted aiming guide while the tension arrow is pulled. A red dot marks
	 * world.currentEndPoint. Thirteen white dots sit at fractions of the way from that point
	 * toward the arrow's position: 1/40, 1/20, 1/12, 1/8, 1/6, 1/5, 1/4, 1/3, 0.4, 1/2, about
	 * 0.59, about 0.71 and about 0.83. The steps grow unevenly, so the dots bunch near the end
	 * point.
	 */
	private void renderCurrentEndPoint(){
		// Without tension there is no pull, so nothing is drawn, even while the arrow is active.
		if(world.tensorArrow.active && world.tensorArrow.tension > 0) {
			batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
			
			batcher.drawSprite(world.currentEndPoint.x, world.currentEndPoint.y,
					0.1f, 0.1f, Assets.pointerRed);
			
			// Each dot sits at endPoint + (arrow - endPoint) / d. For example, with the end point
			// at (2, 10), the arrow at (5, 2) and d = 2, the dot lands at (3.5, 6), halfway
			// between the two.
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/40, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/40,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/20, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/20,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/12, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/12,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/8, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/8,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/6, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/6,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/5, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/5,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/4, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/4,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/3, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/3,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/2.5f, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/2.5f,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/2, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/2,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/1.7f, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/1.7f,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/1.4f, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/1.4f,
					0.1f, 0.1f, Assets.pointerWhite);
			
			batcher.drawSprite(world.currentEndPoint.x+(world.tensorArrow.position.x-world.currentEndPoint.x)/1.2f, 
					world.currentEndPoint.y+(world.tensorArrow.position.y-world.currentEndPoint.y)/1.2f,
					0.1f, 0.1f, Assets.pointerWhite);
					
			batcher.endBatch();
		}		
	}
	
	/**
	 * Draws the time bar: the bar itself, a cursor whose width comes from
	 * world.timeBar.cursorWidth, and one marker sprite per marker. It then draws the multiplier
	 * labels. Every label except the one for the last marker passed is drawn small; that one is
	 * drawn again at a larger scale so the active multiplier stands out.
	 */
	private void renderTimeBar() {
		batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
		batcher.drawSprite(world.timeBar.position.x, world.timeBar.position.y, TimeBar.TIMEBAR_WIDTH, TimeBar.TIMEBAR_HEIGHT, 
				Assets.bar);
		//Draw the cursor
		batcher.drawSprite(world.timeBar.cursor.x, world.timeBar.cursor.y, world.timeBar.cursorWidth, 
				TimeBar.TIMEBAR_CURSOR_HEIGHT, Assets.barCursor2);
		//Draw markers
		for (int i = 0; i < world.timeBar.markers.length; i++) {
			batcher.drawSprite(world.timeBar.markersPos[i], world.timeBar.cursor.y, 
					TimeBar.TIMEBAR_MARKER_WIDTH, TimeBar.TIMEBAR_MARKER_HEIGHT, Assets.barMarker);
		}
		batcher.endBatch();
		
		// The begin arguments set the text colour. All the small labels are drawn in this one
		// colour at the smaller scale.
		Assets.glText.begin(85, 85, 130, 1);
		Assets.glText.setScale(0.0078125f);
		
		// Index of the last marker passed, expected to be 0 to 3. The highlighted label sits at
		// markersLabelPos[3 - tmpInt], so labels run in the opposite order to markers. The result
		// is reused by the large-label block below.
		tmpInt = world.timeBar.getlastMarkerPassed();
		
		for(int i = 0; i < world.timeBar.markersLabelPos.length; i++) {
			// Skips the label that the large text will draw. Label i reads (length - i) followed
			// by "x". With four labels and tmpInt = 1, this draws "4x", "3x" and "1x" and leaves
			// index 2 free for the large "2x".
			if(tmpInt != 3-i) {
				sb.setLength(0);				
				sb.append(world.timeBar.markersLabelPos.length-i);
				sb.append("x");
				Assets.glText.drawC(sb, world.timeBar.markersLabelPos[i], world.timeBar.cursor.y-0.06f);
			}			
		}		
		Assets.glText.end();
		
		// A second begin with no arguments draws the highlighted label at the larger scale. This
		// begin passes no colour of its own.
		Assets.glText.begin();
		Assets.glText.setScale(0.010625f);
		sb.setLength(0);
		// Builds the same text the loop would have drawn at index 3 - tmpInt, which is length - (3
		// - tmpInt). With four labels, tmpInt 3 gives "4x" and tmpInt 0 gives "1x". Any other
		// value appends no number, so only "x" is built.
		if(tmpInt == 3) {
			sb.append(world.timeBar.markersLabelPos.length);			
		}
		if(tmpInt == 2) {
			sb.append(world.timeBar.markersLabelPos.length-1);			
		}
		if(tmpInt == 1) {
			sb.append(world.timeBar.markersLabelPos.length-2);			
		}
		if(tmpInt == 0) {
			sb.append(world.timeBar.markersLabelPos.length-3);			
		}
		sb.append("x");
		Assets.glText.drawC(sb, world.timeBar.markersLabelPos[3-tmpInt], world.timeBar.cursor.y-0.06f);
		Assets.glText.end();
	}
	
	/**
	 * Draws the score bar in the same way as the time bar. Marker sprites skip the first and last
	 * positions. Labels are a fail text at index 1, then one, two and three stars at indices 2 to
	 * 4. A getlastMarkerPassed() result of 3 means the fail zone, and lower values mean more
	 * stars, so the highlight goes at index 4 - tmpInt.
	 */
	private void renderScoreBar() {
		batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
		batcher.drawSprite(world.scoreBar.position.x, world.scoreBar.position.y, ScoreBar.SCOREBAR_WIDTH, ScoreBar.SCOREBAR_HEIGHT, 
				Assets.bar);
		//Draw the cursor
		batcher.drawSprite(world.scoreBar.cursor.x, world.scoreBar.cursor.y, world.scoreBar.cursorWidth, 
				ScoreBar.SCOREBAR_CURSOR_HEIGHT, Assets.barCursor);
		//Draw markers
		for (int i = 1; i < world.scoreBar.markersPos.length-1; i++) {
			batcher.drawSprite(world.scoreBar.markersPos[i], world.scoreBar.cursor.y, 
					ScoreBar.SCOREBAR_MARKER_WIDTH, ScoreBar.SCOREBAR_MARKER_HEIGHT, Assets.barMarker);
		}
		batcher.endBatch();
		
		// Overwrites the value renderTimeBar left in tmpInt; the two bars share this scratch
		// field.
		tmpInt = world.scoreBar.getlastMarkerPassed();
		
		Assets.glText.begin(85, 85, 130, 1);		
			
		// Index 0 of markersLabelPos is never labelled. The current zone's small label is left
		// empty so that only its large version shows. When i is 1 and tmpInt is 3, the else branch
		// runs, no star condition matches, and an empty string is drawn.
		for(int i = 1; i < world.scoreBar.markersLabelPos.length; i++) {			
				Assets.glText.setScale(0.0078125f);
				sb.setLength(0);
				
				if(i == 1 && tmpInt != 3) {
					// The fail text comes from string resources, so its wording can differ by
					// locale, while the star labels are fixed.
					sb.append(world.glGame.getResources().getString(R.string.barFail));
					Assets.glText.drawC(sb, world.scoreBar.markersLabelPos[i], world.scoreBar.cursor.y-0.09f);
				} else {
					if(i == 2 && tmpInt != 2) sb.append("*");				
					if(i == 3 && tmpInt != 1) sb.append("**");
					if(i == 4 && tmpInt != 0) sb.append("***");
					Assets.glText.drawC(sb, world.scoreBar.markersLabelPos[i], world.scoreBar.cursor.y-0.1f);
				}			
			}		
		Assets.glText.end();
		
		Assets.glText.begin();
		sb.setLength(0);
		Assets.glText.setScale(0.010625f);
		// tmpInt 3 puts the large fail text at index 1. Values 2, 1 and 0 put one, two or three
		// stars at index 4 - tmpInt, which is 2, 3 or 4. The fail text sits 0.09 below the cursor
		// and the stars 0.1 below, matching the small labels.
		if(tmpInt == 3) {
			sb.append(world.glGame.getResources().getString(R.string.barFail));			
			Assets.glText.drawC(sb, world.scoreBar.markersLabelPos[1], world.scoreBar.cursor.y-0.09f);
		} else {
			if(tmpInt == 2) sb.append("*");
			else if(tmpInt == 1) sb.append("**");
			else if(tmpInt == 0) sb.append("***");
			Assets.glText.drawC(sb, world.scoreBar.markersLabelPos[4-tmpInt], world.scoreBar.cursor.y-0.1f);			
		}		
		Assets.glText.end();
	}
	
	/**
	 * Draws each active tadpole puddle, rotated by its angle and sized from its bounds, with a
	 * looping animation. renderBees and renderWasps change this shared animation's frame duration.
	 * They run later in the frame, so their change shows on the next frame.
	 */
	private void renderTadpolesPuddles() {
		int len = world.tadpolesPuddles.size();
				
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		for (int i = 0; i < len; i++) {
			TadpolesPuddle tadpolesPuddle = world.tadpolesPuddles.get(i);
			if(tadpolesPuddle.active) {			
				batcher.drawSprite(tadpolesPuddle.position.x, tadpolesPuddle.position.y,
						tadpolesPuddle.bounds.width, tadpolesPuddle.bounds.height, tadpolesPuddle.angle, 
						Assets.tadpolesPuddleAnimation.getKeyFrame(tadpolesPuddle.stateTime, Animation.ANIMATION_LOOPING));
			}			
		}
		batcher.endBatch();
	}
	
	/**
	 * Active stings are drawn as a sting, or as the other projectile image when the sting flag is
	 * false. An inactive sting that was hit shows the impact animation for one second after its
	 * status changed.
	 */
	private void renderStings() {
		int len = world.stings.size();
				
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		for (int i = 0; i < len; i++) {
			Sting sting = world.stings.get(i);		
			if(sting.active) {
				if(sting.sting) {
					batcher.drawSprite(sting.position.x, sting.position.y,
							Sting.STING_WIDTH, Sting.STING_HEIGHT, Assets.sting);
				} else {
					batcher.drawSprite(sting.position.x, sting.position.y,
							Sting.STING_WIDTH, Sting.STING_HEIGHT, Assets.shit);
				}				
			} else {
				if (sting.hit) {		
					// Elapsed seconds since the status change both limit the effect to under one
					// second and choose the frame of the non-looping impact animation. For
					// example, 0.4 s after the change, the frame for time 0.4 is shown.
					if (((System.nanoTime() - sting.nanoTimeStampChangeStatus) / 1e9f) < 1) {
						batcher.drawSprite(sting.position.x, sting.position.y,
								1.231f, 0.937f, 
								Assets.impactAnimation.getKeyFrame((System.nanoTime() - sting.nanoTimeStampChangeStatus)
										/ 1e9f, Animation.ANIMATION_NONLOOPING));
					}
				}
			}			
		}
		batcher.endBatch();
	}
	
	/**
	 * Draws apples, and their collision box in debug mode. For one second, a hit apple shows the
	 * impact animation and its score fading out. Text and sprites share one glText session and one
	 * batch for the whole loop, so glText.end() and endBatch() both come after it.
	 */
	private void renderApples() {
		int len = world.apples.size();

		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		for (int i = 0; i < len; i++) {
			Apple apple = world.apples.get(i);
			if(apple.active) {
				batcher.drawSprite(apple.position.x, apple.position.y, Apple.APPLE_WIDTH, Apple.APPLE_HEIGHT, 
						Assets.appleAnimation.getKeyFrame(apple.stateTime, Animation.ANIMATION_LOOPING));
				// The debug box is centred on the bounds rectangle, at lowerLeft plus half its
				// size, so it shows any offset between the sprite and the collision area.
				if (world.debugCollisions)
		        batcher.drawSprite(apple.bounds.lowerLeft.x + apple.bounds.width / 2,
		        				   apple.bounds.lowerLeft.y + apple.bounds.height / 2, 
		        				   apple.bounds.width, apple.bounds.height,
		                         Assets.bound);
			} else {
				if (apple.hit) {
		        	if (((System.nanoTime() - apple.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit apple
			            batcher.drawSprite(apple.position.x, apple.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - apple.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		// Sets the fade for the glText.draw that follows: alpha is 1 minus the
		        		// elapsed seconds. At 0.25 s after the hit the text is at 0.75 alpha; it
		        		// reaches 0 at one second, where the check above stops drawing it.
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - apple.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						// The text is the fixed apple score. "x" and the multiplier are appended
						// only when world.timeMultiplier is above 1, so a multiplier of 3 shows
						// the score followed by "x3", and a multiplier of 1 shows the bare score.
						sb.append(Apple.APPLE_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, apple.position.x, apple.position.y);
		        	}
		        }
			}
			
			// Draws the caught apple on the tongue tip, at animation frame 0, while the tongue is
			// out and not inverted. The timestamp test keeps only apples whose status changed
			// after the tongue's own last status change, so apples hit before that do not ride
			// along.
			if (world.tongue.active && apple.hit
					&& apple.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
					&& !world.tongue.invert) {
			    batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
			        	Apple.APPLE_WIDTH, Apple.APPLE_HEIGHT,
			            Assets.appleAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
			}
		}
		Assets.glText.end();
		batcher.endBatch();
	}
	
	/**
	 * Same steps as renderApples, using the pear size, score and animation. It has its own glText
	 * session and batch.
	 */
	private void renderPears() {
		int len = world.pears.size();

		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		for (int i = 0; i < len; i++) {
			Pear pear = world.pears.get(i);
			if(pear.active) {
				batcher.drawSprite(pear.position.x, pear.position.y, Pear.PEAR_WIDTH, Pear.PEAR_HEIGHT, 
						Assets.pearAnimation.getKeyFrame(pear.stateTime, Animation.ANIMATION_LOOPING));
				if (world.debugCollisions)
		        batcher.drawSprite(pear.bounds.lowerLeft.x + pear.bounds.width / 2,
		        				   pear.bounds.lowerLeft.y + pear.bounds.height / 2, 
		        				   pear.bounds.width, pear.bounds.height,
		                         Assets.bound);
			} else {
				if (pear.hit) {
		        	if (((System.nanoTime() - pear.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit pear
			            batcher.drawSprite(pear.position.x, pear.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - pear.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - pear.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Pear.PEAR_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, pear.position.x, pear.position.y);
		        	}
		        }
			}
			
			// Tongue-carry rule as for apples: the pear must have been hit after the tongue's last
			// status change, and the tongue must be out and not inverted.
			if (world.tongue.active && pear.hit
					&& pear.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
					&& !world.tongue.invert) {
			    batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
			        	Pear.PEAR_WIDTH, Pear.PEAR_HEIGHT,
			            Assets.pearAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
			}
		}
		Assets.glText.end();
		batcher.endBatch();
	}
	
	/**
	 * Same steps as renderApples, using the mushroom size, score and animation.
	 */
	private void renderMushrooms() {
		int len = world.mushrooms.size();

		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		for (int i = 0; i < len; i++) {
			Mushroom mushroom = world.mushrooms.get(i);
			if(mushroom.active) {
				batcher.drawSprite(mushroom.position.x, mushroom.position.y, Mushroom.MUSHROOM_WIDTH, Mushroom.MUSHROOM_HEIGHT, 
						Assets.mushroomAnimation.getKeyFrame(mushroom.stateTime, Animation.ANIMATION_LOOPING));
				if (world.debugCollisions)
		        batcher.drawSprite(mushroom.bounds.lowerLeft.x + mushroom.bounds.width / 2,
		        				   mushroom.bounds.lowerLeft.y + mushroom.bounds.height / 2, 
		        				   mushroom.bounds.width, mushroom.bounds.height,
		                         Assets.bound);
			} else {
				if (mushroom.hit) {
		        	if (((System.nanoTime() - mushroom.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit mushroom
			            batcher.drawSprite(mushroom.position.x, mushroom.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - mushroom.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - mushroom.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Mushroom.MUSHROOM_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, mushroom.position.x, mushroom.position.y);
		        	}
		        }
			}
			
			// Tongue-carry rule as for apples, drawing the mushroom's first frame at the tongue
			// position.
			if (world.tongue.active && mushroom.hit
					&& mushroom.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
					&& !world.tongue.invert) {
			    batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
			    		Mushroom.MUSHROOM_WIDTH, Mushroom.MUSHROOM_HEIGHT,
			            Assets.mushroomAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
			}
		}
		Assets.glText.end();
		batcher.endBatch();
	}
	
	/**
	 * Draws active iced branches. For one second after any branch's status changes, it also draws
	 * the missed score in red. That check does not look at active, so it also runs for branches
	 * whose status changed but that are still active.
	 */
	private void renderIcedBranches() {
		int len = world.icedBranches.size();

		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));		
		Assets.glText.begin(251, 1, 1, 1);
		Assets.glText.setScale(0.009375f);
		for (int i = 0; i < len; i++) {
			IcedBranch icedBranch = world.icedBranches.get(i);
			if(icedBranch.active){
				batcher.drawSprite(icedBranch.position.x, icedBranch.position.y,
						IcedBranch.ICED_BRANCH_WIDTH, IcedBranch.ICED_BRANCH_HEIGHT, 
						Assets.ice);
				if (world.debugCollisions)
		        batcher.drawSprite(icedBranch.bounds.lowerLeft.x + icedBranch.bounds.width / 2,
		        				   icedBranch.bounds.lowerLeft.y + icedBranch.bounds.height / 2, 
		        				   icedBranch.bounds.width, icedBranch.bounds.height,
		                         Assets.bound);					
			} 			
			if ((System.nanoTime() - icedBranch.nanoTimeStampChangeStatus) / 1e9f < 1) {
				// Repeats the begin colour, 251, 1, 1 out of 255, converted to the 0 to 1 range,
				// with alpha fading from 1 to 0 over the second.
				glGraphics.getGL().glColor4f(251/255f, 1/255f, 1/255f, 1.0f - (System.nanoTime() - icedBranch.nanoTimeStampChangeStatus) / 1e9f);
				sb.setLength(0);
				sb.append(World.MISSED_SCORE);
				// The x position comes from the tongue's end point rather than the branch; the y
				// position is 0.9 below the branch.
				Assets.glText.draw(sb, world.tongue.endPosition.x, 
						icedBranch.position.y-0.9f);					
			}
		}
		Assets.glText.end();
		batcher.endBatch();
	}
	
	/**
	 * Draws the hive, if the world has one, then each thorn. Both share one glText session that
	 * starts with the red used for the missed score. Hive text overrides the colour with its own
	 * glColor4f call.
	 */
	private void renderThornsAndHive() {
		int len = world.thorns.size();
		
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		Assets.glText.begin(251, 1, 1, 1);
		Assets.glText.setScale(0.009375f);
		
		if(world.hive != null) {
			if(world.hive.active) {			
				// The hive sways: it is rotated by hiveAngle and shifted right by hiveAngle / 60,
				// so an angle of 30 moves it 0.5 units. The debug box uses the unshifted bounds.
				batcher.drawSprite(world.hive.position.x + world.hiveAngle/60, world.hive.position.y, 
						                  world.hive.bounds.width, world.hive.bounds.height, 
						                  world.hiveAngle, Assets.hive);		
				if (world.debugCollisions)
				batcher.drawSprite(world.hive.bounds.lowerLeft.x + world.hive.bounds.width / 2,
								   world.hive.bounds.lowerLeft.y + world.hive.bounds.height / 2, 
								   world.hive.bounds.width, world.hive.bounds.height,
						         Assets.bound);					
			} 			
			// Two independent timers drive two effects. The score fades for one second after
			// nanoTimeStampLastHit, whether or not the hive is still active, and the impact below
			// plays after nanoTimeStampChangeStatus.
			if ((System.nanoTime() - world.hive.nanoTimeStampLastHit) / 1e9f < 1) {
				glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - world.hive.nanoTimeStampLastHit) / 1e9f);
				sb.setLength(0);
				sb.append(Hive.HIVE_SCORE);
				if(world.timeMultiplier > 1) {
		        	sb.append("x").append(world.timeMultiplier);
		        }
				// The score text is placed 0.65 right of the hive centre and 1 below it, not at
				// the centre.
				Assets.glText.draw(sb, world.hive.position.x + 0.65f, 
						world.hive.position.y-1);					
			}
			if ((System.nanoTime() - world.hive.nanoTimeStampChangeStatus) / 1e9f < 1) {
				// This impact is eight times the usual 1.231 by 0.937 size used for small
				// creatures.
				batcher.drawSprite(world.hive.position.x, world.hive.position.y,
						9.848f, 7.496f, 
						Assets.impactAnimation.getKeyFrame((System.nanoTime() - world.hive.nanoTimeStampChangeStatus)
								/ 1e9f, Animation.ANIMATION_NONLOOPING));				
			}
		}
		
		for (int i = 0; i < len; i++) {
			Thorn thorn = world.thorns.get(i);
			if(thorn.active){
				batcher.drawSprite(thorn.position.x, thorn.position.y,
						Thorn.THORN_WIDTH, Thorn.THORN_HEIGHT, 
						Assets.thorn);
				if (world.debugCollisions)
		        batcher.drawSprite(thorn.bounds.lowerLeft.x + thorn.bounds.width / 2,
		        				   thorn.bounds.lowerLeft.y + thorn.bounds.height / 2, 
		        				   thorn.bounds.width, thorn.bounds.height,
		                         Assets.bound);					
			} 			
			// Thorns follow the iced-branch rule: the red missed score shows at the tongue's end x
			// and 0.9 below the thorn for one second after its status changes.
			if ((System.nanoTime() - thorn.nanoTimeStampChangeStatus) / 1e9f < 1) {
				glGraphics.getGL().glColor4f(251/255f, 1/255f, 1/255f, 1.0f - (System.nanoTime() - thorn.nanoTimeStampChangeStatus) / 1e9f);
				sb.setLength(0);
				sb.append(World.MISSED_SCORE);
				Assets.glText.draw(sb, world.tongue.endPosition.x, 
						thorn.position.y-0.9f);					
			}
		}
		Assets.glText.end();
		batcher.endBatch();
	}
	
	/**
	 * Draws mini mosquitoes. One following a path is rotated to its path angle plus 90, wrapped
	 * with % 360, so a path angle of 300 gives 30. One with no path is drawn unrotated. Inactive
	 * ones that were hit show only the impact animation, with no score text.
	 */
	private void renderMiniMosquitos() {
		int len = world.miniMosquitos.size();
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		
		for (int i = 0; i < len; i++) {
			MiniMosquito mosquito = world.miniMosquitos.get(i);
			if(mosquito.active) {
				if(mosquito.path != null) {
					batcher.drawSprite(mosquito.position.x, mosquito.position.y,
							MiniMosquito.MINI_MOSQUITO_WIDTH, MiniMosquito.MINI_MOSQUITO_HEIGHT, (mosquito.path.getCurrentAngle()+90)%360,
							Assets.miniMosquitoAnimation.getKeyFrame(mosquito.stateTime, Animation.ANIMATION_LOOPING));
				} else {
					batcher.drawSprite(mosquito.position.x, mosquito.position.y,
							MiniMosquito.MINI_MOSQUITO_WIDTH, MiniMosquito.MINI_MOSQUITO_HEIGHT,
							Assets.miniMosquitoAnimation.getKeyFrame(mosquito.stateTime, Animation.ANIMATION_LOOPING));
				}				
				if (world.debugCollisions)
		        batcher.drawSprite(mosquito.bounds.lowerLeft.x + mosquito.bounds.width / 2,
		        				   mosquito.bounds.lowerLeft.y + mosquito.bounds.height / 2, 
		        				   mosquito.bounds.width, mosquito.bounds.height,
		                         Assets.bound);
			} else {
				if (mosquito.hit) {
		        	if (((System.nanoTime() - mosquito.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit mosquito
			            batcher.drawSprite(mosquito.position.x, mosquito.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - mosquito.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
			        }			        
		        }
			}						
		}
		batcher.endBatch();
	}
	
	/**
	 * Draws active web bullets; a bullet on a path is turned to face along it, as for mini
	 * mosquitoes. The animation is non-looping, so once its last frame is reached the bullet keeps
	 * showing that frame. Inactive bullets draw nothing; they stay in the list so
	 * renderSpiderBosses can reuse them.
	 */
	private void renderWebBullets() {
		int len = world.webBullets.size();
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		
		for (int i = 0; i < len; i++) {
			WebBullet web = world.webBullets.get(i);
			if(web.active) {
				if(web.path != null) {					
					batcher.drawSprite(web.position.x, web.position.y,
							WebBullet.WEB_BULLET_WIDTH, WebBullet.WEB_BULLET_HEIGHT, (web.path.getCurrentAngle()+90)%360,
							Assets.webBullet.getKeyFrame(web.stateTime, Animation.ANIMATION_NONLOOPING));
				} else {
					batcher.drawSprite(web.position.x, web.position.y,
							WebBullet.WEB_BULLET_WIDTH, WebBullet.WEB_BULLET_HEIGHT,
							Assets.webBullet.getKeyFrame(web.stateTime, Animation.ANIMATION_NONLOOPING));
				}				
				if (world.debugCollisions)
		        batcher.drawSprite(web.bounds.lowerLeft.x + web.bounds.width / 2,
		        				   web.bounds.lowerLeft.y + web.bounds.height / 2, 
		        				   web.bounds.width, web.bounds.height,
		                         Assets.bound);
			}						
		}
		batcher.endBatch();
	}
	
	
	/**
	 * Draws tadpoles. A dead one shows the impact and TADPOLE_DEAD_SCORE fading out for one
	 * second, with no multiplier suffix.
	 */
	private void renderTadpoles() {
		int len = world.tadpoles.size();

		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
		Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		for (int i = 0; i < len; i++) {
			Tadpole tadpole = world.tadpoles.get(i);
			if(tadpole.active) {
				batcher.drawSprite(tadpole.position.x, tadpole.position.y, Tadpole.TADPOLE_WIDTH, Tadpole.TADPOLE_HEIGHT, 
						Assets.tadpoleAnimation.getKeyFrame(tadpole.stateTime, Animation.ANIMATION_LOOPING));
				if (world.debugCollisions)
		        batcher.drawSprite(tadpole.bounds.lowerLeft.x + tadpole.bounds.width / 2,
		        				   tadpole.bounds.lowerLeft.y + tadpole.bounds.height / 2, 
		        				   tadpole.bounds.width, tadpole.bounds.height,
		                         Assets.bound);
			} else {
				if (tadpole.dead) {
		        	if (((System.nanoTime() - tadpole.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render dead tadpole
			            batcher.drawSprite(tadpole.position.x, tadpole.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tadpole.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tadpole.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		
		        		sb.setLength(0);
						sb.append(Tadpole.TADPOLE_DEAD_SCORE);						
		        		Assets.glText.draw(sb, tadpole.position.x, tadpole.position.y);
		        		// Adds the dead tadpole's score to world.preysDeadScore exactly once,
		        		// because the falling flag is cleared in the same step. The score is
		        		// counted only when this routine runs within one second of the death.
		        		if(tadpole.falling) {
		        			tadpole.falling = false;
		        			world.preysDeadScore += Tadpole.TADPOLE_DEAD_SCORE;
		        		}		        		
		        	}
		        } 
			}			
		}
		Assets.glText.end();
		batcher.endBatch();
	}

	/**
	 * Draws active clouds from the menu atlas, choosing the region by size. A cloud with any other
	 * size value is skipped. It then draws the puddle, if there is one, in a fixed place across
	 * the bottom of the view.
	 */
	private void renderClouds() {
		int len = world.clouds.size();

		batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
		for (int i = 0; i < len; i++) {			
			Cloud tmpCloud = world.clouds.get(i);
			if(!tmpCloud.active) continue;
			float signX;
			// signX is 1 for a cloud moving left and -1 otherwise, and it multiplies the width;
			// the sign of the width decides which way the image faces. Most creatures below use
			// the same rule; butterflies use the reverse.
			if (tmpCloud.velocity.x < 0) {
				signX = 1;
			} else {
				signX = -1;
			}

			if (tmpCloud.size == Cloud.CLOUD_LARGE) {
				batcher.drawSprite(tmpCloud.position.x, tmpCloud.position.y, signX * tmpCloud.cloudWidth, tmpCloud.cloudHeight, Assets.largeCloud2);
			} else if (tmpCloud.size == Cloud.CLOUD_MEDIUM) {
				batcher.drawSprite(tmpCloud.position.x, tmpCloud.position.y, signX * tmpCloud.cloudWidth, tmpCloud.cloudHeight, Assets.mediumCloud2);
			} else if (tmpCloud.size == Cloud.CLOUD_SMALL) {
				batcher.drawSprite(tmpCloud.position.x, tmpCloud.position.y, signX * tmpCloud.cloudWidth, tmpCloud.cloudHeight, Assets.smallCloud2);
			}
		}
		batcher.endBatch();
		
		if(world.puddle != null) {
			// While it rains, the still puddle is replaced by a looping rain-puddle animation from
			// the branches atlas. Otherwise world.puddle is drawn as a still region from the bugs
			// atlas. Both take 9.6 by 3 units centred at (5, 1.9).
			if(world.rain) {
				batcher.beginBatch(Assets.loadBranchesAtlas(world.glGame));
				batcher.drawSprite(5, 1.9f, 9.6f, 3f, 
						Assets.puddleRainAnimation.getKeyFrame(world.stateTime, Animation.ANIMATION_LOOPING));
				batcher.endBatch();
			} else {
				batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
				batcher.drawSprite(5, 1.9f, 9.6f, 3f, world.puddle);
				batcher.endBatch();
			}
		}
	}
	
	/**
	 * Each bush's width is multiplied by bush.side, so the sign of side decides the facing. The
	 * region is world.bushRegion from the background atlas.
	 */
	private void renderBushes() {
		int len = world.bushes.size();
		batcher.beginBatch(world.backgroundAtlas);
		for (int i = 0; i < len; i++) {
			Bush bush = world.bushes.get(i);
			if (bush.active) {
				batcher.drawSprite(bush.position.x, bush.position.y, bush.side*bush.bounds.width, 
						bush.bounds.height, world.bushRegion);
			}
		}
		batcher.endBatch();
	}
	
	/**
	 * Resin is drawn whenever world.resin exists; unlike most objects, it has no active check.
	 */
	private void renderResin() {
		if(world.resin != null) {
			batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
			batcher.drawSprite(world.resin.position.x, world.resin.position.y, Resin.RESIN_WIDTH, Resin.RESIN_HEIGHT, 
					Assets.resinAnimation.getKeyFrame(world.resin.stateTime, Animation.ANIMATION_LOOPING));
			batcher.endBatch();
		}
	}
	
	/**
	 * Draws the hourglass overlay while it is active and targets remain, meaning totalBugsKilled
	 * is below itemsNr. timeAfterEnd drives it: below 1.3 it is drawn, and text appears once that
	 * value is above 0. Between 1 and 1.3 the sprite and text fade with alpha = 1 - (t - 1) *
	 * 3.333, so t = 1.15 gives 0.5.
	 */
	private void renderHourGlass() {
		if(world.hourGlass != null) {	
			if(world.hourGlass.active && world.totalBugsKilled<world.itemsNr) {
				if(world.hourGlass.timeAfterEnd < 1.3f) { //render hourglass until it finishes its disappearing animation
					batcher.beginBatch(Assets.loadMenuAtlas(world.glGame));
					// Before t reaches 1 no colour is set here, so the sprite draws with whatever
					// colour is current.
					if(world.hourGlass.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (world.hourGlass.timeAfterEnd-1)*3.333f);							
					batcher.drawSprite(world.hourGlass.position.x, world.hourGlass.position.y, 
							world.hourGlass.hourGlassWidth, world.hourGlass.hourGlassHeight, world.hourGlass.angle, 
							Assets.hourglass);
					batcher.endBatch();
					
					// Each line is drawn twice: first in the darker colour centred at x 5, then in
					// the lighter colour 0.0625 to the left and 0.03125 higher, which gives the
					// text an offset outline. The two lines sit half a character height above and
					// below the screen centre.
					if(world.hourGlass.timeAfterEnd > 0) { //render additional information on screen
						Assets.glText.begin(71, 40, 3, 1);
						Assets.glText.setScale(0.025f);
						// The glColor4f call repeats the begin colour in the 0 to 1 range and
						// applies the fade; it runs only in the fading phase.
						if(world.hourGlass.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(71/255f, 40/255f, 3/255f, 1.0f - (world.hourGlass.timeAfterEnd-1)*3.333f);
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.slowMotion), FRUSTUM_WIDTH/2, 
								FRUSTUM_HEIGHT/2+Assets.glText.getCharHeight()/2);				
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.slowTime), FRUSTUM_WIDTH/2, 
								FRUSTUM_HEIGHT/2-Assets.glText.getCharHeight()/2);
						Assets.glText.end();
						
						Assets.glText.begin(250, 200, 75, 1);
						Assets.glText.setScale(0.025f);
						if(world.hourGlass.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(250/255f, 200/255f, 75/255f, 1.0f - (world.hourGlass.timeAfterEnd-1)*3.333f);
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.slowMotion), 4.9375f, 
								FRUSTUM_HEIGHT/2+Assets.glText.getCharHeight()/2 + 0.03125f);				
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.slowTime), 4.9375f, 
								FRUSTUM_HEIGHT/2-Assets.glText.getCharHeight()/2 + 0.03125f);
						Assets.glText.end();
					}			
				}else { //normal disabling routine
					// The overlay ends here rather than in World. Once timeAfterEnd passes 1.3
					// this routine calls disable(), so the hourglass stays active as long as this
					// routine is not reached.
					world.hourGlass.disable();
				}			
			}
		} 
	}
	
	/**
	 * Shows the tongue power-up overlay with the same timeAfterEnd fade and timing as the
	 * hourglass, but only while no hourglass is active, so the two messages never overlap. Image
	 * and message follow the tongue flags in the order: poison; fast and large together; large;
	 * fast. With none of them set, nothing is drawn.
	 */
	private void renderTongueBonus() {
		if(world.tongueBonus != null) {	
			if(world.tongueBonus.active && world.totalBugsKilled<world.itemsNr && (world.hourGlass == null || !world.hourGlass.active)) {
				if(world.tongueBonus.timeAfterEnd < 1.3f) { //render tongue bonus until it finishes its disappearing animation
					batcher.beginBatch(Assets.loadFrogAtlas(world.glGame));
					if(world.tongueBonus.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (world.tongueBonus.timeAfterEnd-1)*3.333f);							
					if (world.tongue.poison) {
						batcher.drawSprite(world.tongueBonus.position.x, world.tongueBonus.position.y, 
								world.tongueBonus.tongueBonusWidth, world.tongueBonus.tongueBonusHeight, world.tongueBonus.angle, 
								Assets.poisonTongue);
					} else if(world.tongue.fast && world.tongue.large) {
						batcher.drawSprite(world.tongueBonus.position.x, world.tongueBonus.position.y, 
								world.tongueBonus.tongueBonusWidth, world.tongueBonus.tongueBonusHeight, world.tongueBonus.angle, 
								Assets.fastForkedTongue);
					} else if(world.tongue.large) {
						batcher.drawSprite(world.tongueBonus.position.x, world.tongueBonus.position.y, 
								world.tongueBonus.tongueBonusWidth, world.tongueBonus.tongueBonusHeight, world.tongueBonus.angle, 
								Assets.forkedTongue);
					} else if (world.tongue.fast){
						batcher.drawSprite(world.tongueBonus.position.x, world.tongueBonus.position.y, 
								world.tongueBonus.tongueBonusWidth, world.tongueBonus.tongueBonusHeight, world.tongueBonus.angle, 
								Assets.fastTongue);
					}					
					batcher.endBatch();
					
					if(world.tongueBonus.timeAfterEnd > 0) { //render additional information on screen
						Assets.glText.begin(71, 40, 3, 1);
						if(world.tongueBonus.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(71/255f, 40/255f, 3/255f, 1.0f - (world.tongueBonus.timeAfterEnd-1)*3.333f);
						Assets.glText.setScale(0.021875f);
						if (world.tongue.poison) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.poison));
							// The darker copy gets position values 0, half the frustum height and
							// the frustum width. The lighter copy uses -0.0625, 7.53125 and
							// 9.9375, so the two copies are slightly offset as in renderHourGlass.
							Assets.glText.drawCentered(sb, 0, FRUSTUM_HEIGHT/2, FRUSTUM_WIDTH);
						} else if(world.tongue.fast && world.tongue.large) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.fastForked));
							Assets.glText.drawCentered(sb, 0, FRUSTUM_HEIGHT/2, FRUSTUM_WIDTH);
						} else if(world.tongue.large) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.forked));
							Assets.glText.drawCentered(sb, 0, FRUSTUM_HEIGHT/2, FRUSTUM_WIDTH);
						} else if (world.tongue.fast){
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.fast));
							Assets.glText.drawCentered(sb, 0, FRUSTUM_HEIGHT/2, FRUSTUM_WIDTH);
						}				
						Assets.glText.end();
						
						Assets.glText.begin(250, 200, 75, 1);
						if(world.tongueBonus.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(250/255f, 200/255f, 75/255f, 1.0f - (world.tongueBonus.timeAfterEnd-1)*3.333f);
						Assets.glText.setScale(0.021875f);
						if (world.tongue.poison) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.poison));
							Assets.glText.drawCentered(sb, -0.0625f, 7.53125f, 9.9375f);
						} else if(world.tongue.fast && world.tongue.large) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.fastForked));
							Assets.glText.drawCentered(sb, -0.0625f, 7.53125f, 9.9375f);
						} else if(world.tongue.large) {
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.forked));
							Assets.glText.drawCentered(sb, -0.0625f, 7.53125f, 9.9375f);
						} else if (world.tongue.fast){
							sb.setLength(0);
							sb.append(world.glGame.getResources().getString(R.string.fast));
							Assets.glText.drawCentered(sb, -0.0625f, 7.53125f, 9.9375f);
						}		
						Assets.glText.end();
					}			
				}else { //normal disabling routine
					// As with the hourglass, the renderer disables the bonus overlay once its fade
					// has run past 1.3.
					world.tongueBonus.disable();
				}			
			}
		} 
	}
	
	/**
	 * Announces the next bug to shoot. A backdrop at 1.5 times the bug's size goes first, then
	 * world.rotatingBug.texReg on top; both turn by its angle. The name comes from
	 * Settings.bugsNames, indexed by the entry at shootOrderList[totalBugsKilled]. It is read only
	 * while totalBugsKilled is below itemsNr. Fade and disabling follow the hourglass rules.
	 */
	private void renderNextToKill() {
		if(world.rotatingBug != null) {	
			if(world.rotatingBug.active && world.totalBugsKilled<world.itemsNr) {
				if(world.rotatingBug.timeAfterEnd < 1.3f) { //render next target until it finishes its disappearing animation
					batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
					if(world.rotatingBug.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (world.rotatingBug.timeAfterEnd-1)*3.333f);							
					
					batcher.drawSprite(world.rotatingBug.position.x, world.rotatingBug.position.y, 
							world.rotatingBug.rotatingBugWidth*1.5f, world.rotatingBug.rotatingBugHeight*1.5f, world.rotatingBug.angle, 
							Assets.emptyBackground);
					batcher.drawSprite(world.rotatingBug.position.x, world.rotatingBug.position.y, 
							world.rotatingBug.rotatingBugWidth, world.rotatingBug.rotatingBugHeight, world.rotatingBug.angle, 
							world.rotatingBug.texReg);
					batcher.endBatch();
					
					if(world.rotatingBug.timeAfterEnd > 0) { //render additional information on screen
						Assets.glText.begin(71, 40, 3, 1);
						if(world.rotatingBug.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(71/255f, 40/255f, 3/255f, 1.0f - (world.rotatingBug.timeAfterEnd-1)*3.333f);
						Assets.glText.setScale(0.015625f);
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.nextTarget), FRUSTUM_WIDTH/2, 
								FRUSTUM_HEIGHT/2+Assets.glText.getCharHeight()/2);				
						Assets.glText.drawCX(Settings.bugsNames[world.shootOrderList[world.totalBugsKilled]], FRUSTUM_WIDTH/2, 
								FRUSTUM_HEIGHT/2-Assets.glText.getCharHeight()/2);
						Assets.glText.end();
						
						Assets.glText.begin(250, 200, 75, 1);
						if(world.rotatingBug.timeAfterEnd >= 1f) glGraphics.getGL().glColor4f(250/255f, 200/255f, 75/255f, 1.0f - (world.rotatingBug.timeAfterEnd-1)*3.333f);
						Assets.glText.setScale(0.015625f);
						Assets.glText.drawCX(world.glGame.getResources().getString(R.string.nextTarget), 4.9375f, 
								FRUSTUM_HEIGHT/2+Assets.glText.getCharHeight()/2 + 0.03125f);				
						Assets.glText.drawCX(Settings.bugsNames[world.shootOrderList[world.totalBugsKilled]], 4.9375f, 
								FRUSTUM_HEIGHT/2-Assets.glText.getCharHeight()/2 + 0.03125f);
						Assets.glText.end();
					}			
				}else { //normal disabling routine
					world.rotatingBug.disable();
				}			
			}
		} 
	}
	
	/**
	 * In pull mode, shows the count as killed over total, so 3 of 10 gives "3/10", near the top
	 * right. The darker copy is drawn first and the lighter one 0.0625 to the left and about 0.031
	 * higher, both from the same buffer contents.
	 */
	private void renderPullData() {
		if(world.pullMode) {
			Assets.glText.begin(71, 40, 3, 1);
			Assets.glText.setScale(0.015625f);
			sb.setLength(0);
			sb.append(world.totalBugsKilled).append("/").append(world.currentPullBugNr);
			Assets.glText.drawC(sb, 8.85f, 13.3f);
			Assets.glText.end();
			
			Assets.glText.begin(250, 200, 75, 1);
			Assets.glText.setScale(0.015625f);			
			Assets.glText.drawC(sb, 8.7875f, 13.33125f);
			Assets.glText.end();
		}
	}

	/**
	 * The tree comes from the background atlas and the branch from the branches atlas. Each is
	 * mirrored by its side value and sized from its bounds, and each is drawn only if the world
	 * has one.
	 */
	private void renderTreesAndBranches() {
		if(world.tree != null) {
			batcher.beginBatch(world.backgroundAtlas);
			batcher.drawSprite(world.tree.position.x, world.tree.position.y, world.tree.side*world.tree.bounds.width, 
					world.tree.bounds.height, world.treeRegion);
			batcher.endBatch();
		}
		
		if(world.branch != null) {
			batcher.beginBatch(Assets.loadBranchesAtlas(world.glGame));
			batcher.drawSprite(world.branch.position.x, world.branch.position.y, world.branch.side*world.branch.bounds.width, 
					world.branch.bounds.height, world.branchRegion);
			batcher.endBatch();
		}
	}
	
	/**
	 * Picks one frog image by state, in a fixed priority: inverted tongue, hanging, then on the
	 * ground web, swallowing (for 0.5 s after the tongue's last status change while the tongue is
	 * in), burp, leaf, hit, and finally the normal pose facing the arrow. Web, hit and burp also
	 * end their own state here, so their timing moves forward only while the frog is drawn. A
	 * bonus or arrow icon and the debug boxes are added afterwards.
	 */
	private void renderFrog() {
		batcher.beginBatch(Assets.loadFrogAtlas(world.glGame));		
		// With the tongue inverted, the jump image turns with the tongue, at angle - 90. Above 103
		// degrees it is also shifted 0.5 to the right.
		if (world.tongue.invert) {
			if(world.tongue.angle > 103){
				batcher.drawSprite(world.frogPosition.x+0.5f, world.frogPosition.y,
						2.2f, 2.2f, world.tongue.angle - 90, Assets.frogJump);
			} else {
				batcher.drawSprite(world.frogPosition.x, world.frogPosition.y,
						2.2f, 2.2f, world.tongue.angle - 90, Assets.frogJump);
			}
			
		} else if(world.hunging) {
			// While hanging, the frog and its small arrow icon sway together. Both rotate by
			// hungingFrogAngle and shift sideways by angle / 50, so 25 degrees moves them 0.5
			// units; both sit 0.22 lower.
			batcher.drawSprite(world.frogPosition.x+world.hungingFrogAngle/50, world.frogPosition.y-0.22f,
					2.2f, 2.2f, world.hungingFrogAngle,  Assets.frogJump);
			batcher.drawSprite(world.frogPosition.x+world.hungingFrogAngle/50, world.frogPosition.y-0.22f,
					0.75f, 0.75f, world.hungingFrogAngle,  Assets.frogArrow);
		} else {
			//Render leaf base if needed
			if (world.puddle != null) 
				batcher.drawSprite(world.frogPosition.x+0.03f, world.frogPosition.y-0.7f, 2.24f, 0.659f,  Assets.leafBase);
			
			//render webbed frog
			if(world.frogWeb) {
				// The web shows for FROG_WEB_INTERVAL_SEC after nanoTimeStampFrogWeb. The first
				// frame past that clears frogWeb and draws no frog body; the following frame falls
				// through to the other states.
				if(((System.nanoTime()-world.nanoTimeStampFrogWeb)/1e9f) <= World.FROG_WEB_INTERVAL_SEC){
					batcher.drawSprite(world.frogPosition.x+0.03f, world.frogPosition.y+0.08f, 
							1.96f, 2.0f, Assets.webFrog);
				} else {//end of web
					world.frogWeb = false;					
				}
			} else if (world.swallow && !world.tongue.active && (((System.nanoTime() - world.tongue.nanoTimeStampChangeStatus) / 1e9f) <= 0.5f)) {
				//render frog ingesting bug
		        batcher.drawSprite(world.frogPosition.x, world.frogPosition.y,
		        		2.0f, 2.0f,
		                Assets.frogAnimation.getKeyFrame((System.nanoTime() - world.tongue.nanoTimeStampChangeStatus) / 1e9f, Animation.ANIMATION_NONLOOPING));
		    } else if (world.burp) { //render frog burping sequence
		    	// Burping removes every tongue bonus; this runs on each burp frame. The sound and
		    	// vibrate(200) play only once, because burpStartSound is cleared right after.
		    	world.tongue.fast = false;
				world.tongue.large = false;
				world.tongue.poison = false;					
				if(world.burpStartSound) {
					Assets.playSound(Assets.burpSound);
					Assets.vibrate(200);
					world.burpStartSound = false;
				}				
		        // The burp animation loops, keyed on the time since the tongue's status change,
		        // and the burp state ends once that time exceeds 1.5 s.
		        batcher.drawSprite(world.frogPosition.x, world.frogPosition.y + 0.35f,
		        		2.1f, 2.6f, Assets.frogBurpAnimation.getKeyFrame((System.nanoTime() - world.tongue.nanoTimeStampChangeStatus) / 1e9f, Animation.ANIMATION_LOOPING));		        
		        if(((System.nanoTime() - world.tongue.nanoTimeStampChangeStatus) / 1e9f) > 1.5f ) {
		        	//end of burp
		        	world.burp = false;
		        }		        
		    } else if(world.leafOn) {//render leaf around the frog
	    		// The leaf animation is non-looping and keyed on the time since
	    		// world.leafNanoTime, so it holds its last frame for as long as leafOn stays set.
	    		batcher.drawSprite(world.frogPosition.x+0.22f, world.frogPosition.y+0.48f, 2.18f, 2.9f, Assets.frogLeafAnimation.getKeyFrame((System.nanoTime() - world.leafNanoTime) / 1e9f, Animation.ANIMATION_NONLOOPING));
			} else if (world.frogHit) { //render scared/blind frog
				// The blind frames stay while the tongue is frozen or during FROG_HIT_INTERVAL_SEC
				// after the hit, whichever lasts longer. After both end, frogHit is cleared and no
				// body is drawn for that one frame.
				if(world.tongue.isFreezed() || ((System.nanoTime()-world.nanoTimeStampFrogHit)/1e9f <= World.FROG_HIT_INTERVAL_SEC)) {//frog has eyes all white or on a disappearing state					
					// The frame follows the arrow angle: 0 to under 36 uses index 4, 36 to under
					// 72 index 3, 72 to 108 index 2, above 108 to 144 index 1, and above 144 to
					// 180 index 0. Any other angle, such as a negative one, uses index 2. The
					// boundaries 72 and 108 belong to the front view.
					if ((world.tensorArrow.angle >= 72) 
							&& (world.tensorArrow.angle <= 108)) {//looking front
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[2]);
				
						} else if ((world.tensorArrow.angle > 108) 
								&& (world.tensorArrow.angle <= 144)) {//looking left
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[1]);
				
						} else if ((world.tensorArrow.angle > 144) 
								&& (world.tensorArrow.angle <= 180)) {//very left
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[0]);
				
						} else if ((world.tensorArrow.angle >= 36) 
								&& (world.tensorArrow.angle < 72)) {//looking right							
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[3]);
				
						} else if ((world.tensorArrow.angle >= 0) 
								&& (world.tensorArrow.angle < 36)) {//very right
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[4]);
						} else {
							batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
									2.0f, Assets.frogBlind[2]);
						}					 
				} else {//normal hit routine					
					world.frogHit = false;
				}
				
			} else if ((world.tensorArrow.angle >= 72) 
				&& (world.tensorArrow.angle <= 108)) {//looking front
					// The normal pose uses the same angle table as the blind frames, so an arrow
					// at 120 degrees shows Assets.frog[1].
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[2]);
		
				} else if ((world.tensorArrow.angle > 108) 
						&& (world.tensorArrow.angle <= 144)) {//looking left
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[1]);
		
				} else if ((world.tensorArrow.angle > 144) 
						&& (world.tensorArrow.angle <= 180)) {//very left
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[0]);
		
				} else if ((world.tensorArrow.angle >= 36) 
						&& (world.tensorArrow.angle < 72)) {//looking right							
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[3]);
		
				} else if ((world.tensorArrow.angle >= 0) 
						&& (world.tensorArrow.angle < 36)) {//very right
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[4]);
				} else {
					batcher.drawSprite(world.frogPosition.x, world.frogPosition.y, 2.0f,
							2.0f, Assets.frog[2]);
				}				
		}
		// Icons go on top of the frog in the same batch, except while hanging, when the arrow was
		// already drawn with the swinging frog. firstShot comes before the bonus symbols, which
		// follow the same order as the tongue: poison; fast and large; large; fast.
		if(!world.hunging) {
			if(firstShot) {
				batcher.drawSprite(world.frogPosition.x + 0.05f, world.frogPosition.y-0.1f,
						0.75f, 0.75f,  Assets.frogArrow);
			} else if (world.tongue.poison) {
				batcher.drawSprite(world.frogPosition.x + 0.05f, world.frogPosition.y-0.3f,
						1.054f, 1.003f,  Assets.poisonTongueSymbol);
			} else if(world.tongue.fast && world.tongue.large) {
				batcher.drawSprite(world.frogPosition.x + 0.05f, world.frogPosition.y-0.3f,
						1.054f, 1.003f,  Assets.fastForkedTongueSymbol);
			} else if(world.tongue.large) {
				batcher.drawSprite(world.frogPosition.x + 0.05f, world.frogPosition.y-0.3f,
						1.054f, 1.003f,  Assets.forkedTongueSymbol);
			} else if (world.tongue.fast){
				batcher.drawSprite(world.frogPosition.x + 0.05f, world.frogPosition.y-0.3f,
						1.054f, 1.003f,  Assets.fastTongueSymbol);
			}			
		}
		
		batcher.endBatch();
		// Render debug bounding boxes
		if (world.debugCollisions) {
			// Debug boxes use a separate batch on the bugs atlas, the one used for Assets.bound
			// everywhere else. The leaf box is added only while the leaf is on.
			batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
			batcher.drawSprite(world.frogBounds.lowerLeft.x + world.frogBounds.width / 2,
							   world.frogBounds.lowerLeft.y + world.frogBounds.height / 2,
							   world.frogBounds.width, world.frogBounds.height,
							   Assets.bound);
			if(world.leafOn) batcher.drawSprite(world.frogLeafBounds.lowerLeft.x
					+ world.frogLeafBounds.width / 2,
					world.frogLeafBounds.lowerLeft.y + world.frogLeafBounds.height
							/ 2, world.frogLeafBounds.width,
					world.frogLeafBounds.height, Assets.bound);
	    	batcher.endBatch();
		}
	}
	
	/**
	 * Draws bees in the usual flier pattern, with their size written inline. In pull mode, a
	 * message sprite hangs 0.35 below each active bee. A bee that has captured prey while hunting
	 * carries a tadpole just under itself, facing the same way, and sets the speed of the shared
	 * puddle animation.
	 */
	private void renderBees() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.bees.size();
	    for (int i = 0; i < len; i++) {
	        Bee tmpBee = world.bees.get(i);
	        if(tmpBee.active) {
	        	float signX;
	        	if (tmpBee.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpBee.position.x, tmpBee.position.y, signX * 0.94960004f, 0.48000002f,
	                    		Assets.beeAnimation.getKeyFrame(tmpBee.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpBee.position.x, tmpBee.position.y-0.35f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	
	        	//render tadpole in bees mouth
	        	if(tmpBee.huntingTargetMode && tmpBee.preyCaptured) {
        			batcher.drawSprite(tmpBee.position.x, tmpBee.position.y-0.36f, signX * Tadpole.TADPOLE_WIDTH, Tadpole.TADPOLE_HEIGHT,
                    		Assets.tadpoleAnimation.getKeyFrame(tmpBee.stateTime, Animation.ANIMATION_LOOPING));
        			// Sets the frame duration of the shared tadpole-puddle animation: 0.1 for the
        			// first 1.5 s after a capture, 0.3 after that. Because the object is shared,
        			// the last carrying bee or wasp drawn in a frame decides the value.
        			// renderTadpolesPuddles has already run by then, so the change shows on the
        			// next frame.
        			if(((System.nanoTime()-tmpBee.nanoTimeStampPreyCaptured)/1e9f) < 1.5) {
        				Assets.tadpolesPuddleAnimation.frameDuration = 0.1f;
        			} else {
        				Assets.tadpolesPuddleAnimation.frameDuration = 0.3f;
        			}        			
        		}	        	
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpBee.bounds.lowerLeft.x + tmpBee.bounds.width / 2,
	                                tmpBee.bounds.lowerLeft.y + tmpBee.bounds.height / 2,
	                                tmpBee.bounds.width, tmpBee.bounds.height, Assets.bound);        	
	        } else {
	        	if (tmpBee.hit) {	        		
		        	if (((System.nanoTime() - tmpBee.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit bee
			            batcher.drawSprite(tmpBee.position.x, tmpBee.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpBee.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpBee.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Bee.BEE_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpBee.position.x, tmpBee.position.y);
		        	}
		        }
		        // The tongue-carry check runs only for inactive bees, and it uses the same
		        // timestamp rule as the fruits.
		        if (world.tongue.active && tmpBee.hit
		                && tmpBee.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   0.94960004f, 0.48000002f,
		                               Assets.beeAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }	        
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same as renderBees, with wasp sizes and offsets. A carrying wasp also sets the shared puddle
	 * animation speed; it runs after the bees, so its value wins when a bee and a wasp both carry
	 * prey.
	 */
	private void renderWasps() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.wasps.size();
	    for (int i = 0; i < len; i++) {
	        Wasp tmpWasp = world.wasps.get(i);
	        if(tmpWasp.active) {
	        	float signX;
	        	if (tmpWasp.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpWasp.position.x, tmpWasp.position.y, signX * Wasp.WASP_WIDTH, Wasp.WASP_HEIGHT,
	                    		Assets.waspAnimation.getKeyFrame(tmpWasp.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpWasp.position.x, tmpWasp.position.y-0.3f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	
	        	//render tadpole in wasps mouth
	        	if(tmpWasp.huntingTargetMode && tmpWasp.preyCaptured) {
        			batcher.drawSprite(tmpWasp.position.x, tmpWasp.position.y-0.27685f, signX * Tadpole.TADPOLE_WIDTH, Tadpole.TADPOLE_HEIGHT,
                    		Assets.tadpoleAnimation.getKeyFrame(tmpWasp.stateTime, Animation.ANIMATION_LOOPING));
        			if(((System.nanoTime()-tmpWasp.nanoTimeStampPreyCaptured)/1e9f) < 1.5) {
        				Assets.tadpolesPuddleAnimation.frameDuration = 0.1f;
        			} else {
        				Assets.tadpolesPuddleAnimation.frameDuration = 0.3f;
        			}
        		}
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpWasp.bounds.lowerLeft.x + tmpWasp.bounds.width / 2,
	                                tmpWasp.bounds.lowerLeft.y + tmpWasp.bounds.height / 2,
	                                tmpWasp.bounds.width, tmpWasp.bounds.height, Assets.bound);
	        } else {
	        	if (tmpWasp.hit) {
		        	if (((System.nanoTime() - tmpWasp.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit wasp
			            batcher.drawSprite(tmpWasp.position.x, tmpWasp.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpWasp.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpWasp.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Wasp.WASP_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpWasp.position.x, tmpWasp.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpWasp.hit
		                && tmpWasp.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Wasp.WASP_WIDTH, Wasp.WASP_HEIGHT,
		                               Assets.waspAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }	        
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same pattern as bees, without prey. Here the debug box width is also multiplied by signX, so
	 * the box mirrors with the fly.
	 */
	private void renderFlies() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.flies.size();
	    for (int i = 0; i < len; i++) {
	        Fly tmpFly = world.flies.get(i);
	        if(tmpFly.active) {
	        	float signX;
	        	if (tmpFly.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpFly.position.x, tmpFly.position.y, signX * Fly.FLY_WIDTH, Fly.FLY_HEIGHT,
	                    		Assets.flyAnimation.getKeyFrame(tmpFly.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpFly.position.x, tmpFly.position.y-0.38f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpFly.bounds.lowerLeft.x + tmpFly.bounds.width / 2,
	                                tmpFly.bounds.lowerLeft.y + tmpFly.bounds.height / 2,
	                                signX * tmpFly.bounds.width, tmpFly.bounds.height, Assets.bound);
	        } else {
	        	if (tmpFly.hit) {
		        	if (((System.nanoTime() - tmpFly.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit fly
			            batcher.drawSprite(tmpFly.position.x, tmpFly.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpFly.nanoTimeStampChangeStatus) / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpFly.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Fly.FLY_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpFly.position.x, tmpFly.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpFly.hit
		                && tmpFly.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Fly.FLY_WIDTH, Fly.FLY_HEIGHT,
		                               Assets.flyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same pattern as flies, using mosquito sizes; the pull-mode message sits 0.4 below.
	 */
	private void renderMosquitos() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.mosquitos.size();
	    for (int i = 0; i < len; i++) {
	        Mosquito tmpMosquito = world.mosquitos.get(i);
	        if(tmpMosquito.active) {
	        	float signX;
	        	if (tmpMosquito.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpMosquito.position.x, tmpMosquito.position.y, signX * Mosquito.MOSQUITO_WIDTH, Mosquito.MOSQUITO_HEIGHT,
	                    		Assets.mosquitoAnimation.getKeyFrame(tmpMosquito.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpMosquito.position.x, tmpMosquito.position.y-0.4f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpMosquito.bounds.lowerLeft.x + tmpMosquito.bounds.width / 2,
	                                tmpMosquito.bounds.lowerLeft.y + tmpMosquito.bounds.height / 2,
	                                signX * tmpMosquito.bounds.width, tmpMosquito.bounds.height, Assets.bound);
	        } else {
	        	if (tmpMosquito.hit) {
		        	if (((System.nanoTime() - tmpMosquito.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit mosquito
			            batcher.drawSprite(tmpMosquito.position.x, tmpMosquito.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpMosquito.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpMosquito.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Mosquito.MOSQUITO_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpMosquito.position.x, tmpMosquito.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpMosquito.hit
		                && tmpMosquito.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Mosquito.MOSQUITO_WIDTH, Mosquito.MOSQUITO_HEIGHT,
		                               Assets.mosquitoAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Draws bee bosses at their own animWidth and animHeight. The hit effect uses
	 * nanoTimeStampLastHit and is checked whether or not the boss is active, so a boss that
	 * survives a hit still shows the impact and its own score field for one second.
	 */
	private void renderBeeBosses() {
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.beeBosses.size();
	    for (int i = 0; i < len; i++) {
	        BeeBoss tmpBeeBoss = world.beeBosses.get(i);
	        if(tmpBeeBoss.active) {
	        	batcher.drawSprite(tmpBeeBoss.position.x, tmpBeeBoss.position.y, tmpBeeBoss.animWidth, tmpBeeBoss.animHeight,
                		Assets.beeBossAnimation.getKeyFrame(tmpBeeBoss.stateTime, Animation.ANIMATION_LOOPING));
	        	if (world.debugCollisions)
	        		batcher.drawSprite(tmpBeeBoss.bounds.lowerLeft.x + tmpBeeBoss.bounds.width / 2,
	        				tmpBeeBoss.bounds.lowerLeft.y + tmpBeeBoss.bounds.height / 2,
	        				tmpBeeBoss.bounds.width, tmpBeeBoss.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	// An inactive boss is drawn only when it rides the tongue; that uses frame 0 at
	        	// the boss's own animation size.
	        	if(world.tongue.active && tmpBeeBoss.hit
		                && tmpBeeBoss.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
	        		batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
 				   tmpBeeBoss.animWidth, tmpBeeBoss.animHeight,
 				   Assets.beeBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	}	        	
	        }
	        // hit effect
	        if (((System.nanoTime() - tmpBeeBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
 		        batcher.drawSprite(tmpBeeBoss.position.x, tmpBeeBoss.position.y,
 		                    1.231f, 0.937f,
 		                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpBeeBoss.nanoTimeStampLastHit)
 		                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
 		                   
 	            
 		        glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpBeeBoss.nanoTimeStampLastHit) / 1e9f);
 		        sb.setLength(0);
 				sb.append(tmpBeeBoss.score);
 				if(world.timeMultiplier > 1) {
 		        	sb.append("x").append(world.timeMultiplier);
 		        }
 		        // The score text sits a quarter of the animation size up and to the right of the
 		        // centre, so for a 2 by 2 boss it is 0.5 up and 0.5 right.
 		        Assets.glText.draw(sb, tmpBeeBoss.position.x+tmpBeeBoss.animWidth/4, 
 		        		tmpBeeBoss.position.y+tmpBeeBoss.animHeight/4);
 		    }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same as renderBeeBosses, using the wasp boss animation and instance fields.
	 */
	private void renderWaspBosses() {
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.waspBosses.size();
	    for (int i = 0; i < len; i++) {
	        WaspBoss tmpWaspBoss = world.waspBosses.get(i);
	        if(tmpWaspBoss.active) {
	        	batcher.drawSprite(tmpWaspBoss.position.x, tmpWaspBoss.position.y, tmpWaspBoss.animWidth, tmpWaspBoss.animHeight,
                		Assets.waspBossAnimation.getKeyFrame(tmpWaspBoss.stateTime, Animation.ANIMATION_LOOPING));
	        	if (world.debugCollisions)
	        		batcher.drawSprite(tmpWaspBoss.bounds.lowerLeft.x + tmpWaspBoss.bounds.width / 2,
	        				tmpWaspBoss.bounds.lowerLeft.y + tmpWaspBoss.bounds.height / 2,
	        				tmpWaspBoss.bounds.width, tmpWaspBoss.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(world.tongue.active && tmpWaspBoss.hit
		                && tmpWaspBoss.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
	        		batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
 				   tmpWaspBoss.animWidth, tmpWaspBoss.animHeight,
 				   Assets.waspBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	}	        	
	        }
	        // hit effect
	        if (((System.nanoTime() - tmpWaspBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
 		        batcher.drawSprite(tmpWaspBoss.position.x, tmpWaspBoss.position.y,
 		                    1.231f, 0.937f,
 		                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpWaspBoss.nanoTimeStampLastHit)
 		                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
 		                   
 	            
 		        glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpWaspBoss.nanoTimeStampLastHit) / 1e9f);
 		        sb.setLength(0);
 				sb.append(tmpWaspBoss.score);
 				if(world.timeMultiplier > 1) {
 		        	sb.append("x").append(world.timeMultiplier);
 		        }
 		        Assets.glText.draw(sb, tmpWaspBoss.position.x+tmpWaspBoss.animWidth/4, 
 		        		tmpWaspBoss.position.y+tmpWaspBoss.animHeight/4);
 		    }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same as renderBeeBosses, using the fly boss animation and instance fields.
	 */
	private void renderFlyBosses() {
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.flyBosses.size();
	    for (int i = 0; i < len; i++) {
	        FlyBoss tmpFlyBoss = world.flyBosses.get(i);
	        if(tmpFlyBoss.active) {
	        	batcher.drawSprite(tmpFlyBoss.position.x, tmpFlyBoss.position.y, tmpFlyBoss.animWidth, tmpFlyBoss.animHeight,
                		Assets.flyBossAnimation.getKeyFrame(tmpFlyBoss.stateTime, Animation.ANIMATION_LOOPING));
	        	if (world.debugCollisions)
	        		batcher.drawSprite(tmpFlyBoss.bounds.lowerLeft.x + tmpFlyBoss.bounds.width / 2,
	        				tmpFlyBoss.bounds.lowerLeft.y + tmpFlyBoss.bounds.height / 2,
	        				tmpFlyBoss.bounds.width, tmpFlyBoss.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(world.tongue.active && tmpFlyBoss.hit
		                && tmpFlyBoss.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
	        		batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
 				   tmpFlyBoss.animWidth, tmpFlyBoss.animHeight,
 				   Assets.flyBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	}	        	
	        }
	        // hit effect
	        if (((System.nanoTime() - tmpFlyBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
 		        batcher.drawSprite(tmpFlyBoss.position.x, tmpFlyBoss.position.y,
 		                    1.231f, 0.937f,
 		                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpFlyBoss.nanoTimeStampLastHit)
 		                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
 		                   
 	            
 		        glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpFlyBoss.nanoTimeStampLastHit) / 1e9f);
 		        sb.setLength(0);
 				sb.append(tmpFlyBoss.score);
 				if(world.timeMultiplier > 1) {
 		        	sb.append("x").append(world.timeMultiplier);
 		        }
 		        Assets.glText.draw(sb, tmpFlyBoss.position.x+tmpFlyBoss.animWidth/4, 
 		        		tmpFlyBoss.position.y+tmpFlyBoss.animHeight/4);
 		    }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Same as renderBeeBosses, using the mosquito boss animation and instance fields.
	 */
	private void renderMosquitoBosses() {
		batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.mosquitoBosses.size();
	    for (int i = 0; i < len; i++) {
	        MosquitoBoss mosquitoBoss = world.mosquitoBosses.get(i);
	        if(mosquitoBoss.active) {
	        	batcher.drawSprite(mosquitoBoss.position.x, mosquitoBoss.position.y, mosquitoBoss.animWidth, mosquitoBoss.animHeight,
                		Assets.mosquitoBossAnimation.getKeyFrame(mosquitoBoss.stateTime, Animation.ANIMATION_LOOPING));
	        	if (world.debugCollisions)
	        		batcher.drawSprite(mosquitoBoss.bounds.lowerLeft.x + mosquitoBoss.bounds.width / 2,
	        				mosquitoBoss.bounds.lowerLeft.y + mosquitoBoss.bounds.height / 2,
	        				mosquitoBoss.bounds.width, mosquitoBoss.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(world.tongue.active && mosquitoBoss.hit
		                && mosquitoBoss.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
	        		batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
 				   mosquitoBoss.animWidth, mosquitoBoss.animHeight,
 				   Assets.mosquitoBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	}	        	
	        }
	        // hit effect
	        if (((System.nanoTime() - mosquitoBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
 		        batcher.drawSprite(mosquitoBoss.position.x, mosquitoBoss.position.y,
 		                    1.231f, 0.937f,
 		                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - mosquitoBoss.nanoTimeStampLastHit)
 		                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
 		                   
 	            
 		        glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - mosquitoBoss.nanoTimeStampLastHit) / 1e9f);
 		        sb.setLength(0);
 				sb.append(mosquitoBoss.score);
 				if(world.timeMultiplier > 1) {
 		        	sb.append("x").append(world.timeMultiplier);
 		        }
 		        Assets.glText.draw(sb, mosquitoBoss.position.x+mosquitoBoss.animWidth/4, 
 		        		mosquitoBoss.position.y+mosquitoBoss.animHeight/4);
 		    }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Draws spider bosses on their threads, the same hit effect as the other bosses, and the
	 * tongue carry. This routine also creates the web bullets the bosses fire, so the bosses only
	 * shoot while this layer is rendered.
	 */
	private void renderSpiderBosses() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.spiderBosses.size();
		// The bullet count is read once, so bullets added by one boss in this call are not counted
		// for later bosses in the same call.
		int bulletsLen = world.webBullets.size();
	    for (int i = 0; i < len; i++) {
	        SpiderBoss tmpSpiderBoss = world.spiderBosses.get(i);
	        if(tmpSpiderBoss.active) {
	        	float webWidth = 0.08f;
                // The thread is a thin sprite drawn from its base, 0.28 above the spider's centre
                // and shifted left by a quarter of its width. Its length is how far the spider
                // sits below startY.
                batcher.drawSpriteBase(tmpSpiderBoss.position.x - webWidth/4,
                		tmpSpiderBoss.position.y + 0.28f,
                		webWidth, tmpSpiderBoss.startY - tmpSpiderBoss.position.y,
                		0, Assets.spiderWeb);
	        	batcher.drawSprite(tmpSpiderBoss.position.x, tmpSpiderBoss.position.y,
                		SpiderBoss.SPIDER_BOSS_WIDTH, SpiderBoss.SPIDER_BOSS_HEIGHT,
                		Assets.spiderBossAnimation.getKeyFrame(tmpSpiderBoss.stateTime, Animation.ANIMATION_LOOPING));
                // A boss flagged newSpawn fires a web bullet from 0.5 below itself toward the
                // frog's current position. With 10 or more bullets in the list, an inactive one is
                // reset and reused; with fewer, a new one is added. spawnDone() runs only after a
                // bullet is placed, so when every bullet is active a warning is logged and the
                // boss tries again the next frame.
                if(tmpSpiderBoss.newSpawn) {
                	if(bulletsLen >= 10) {
                        int y = 0;
                        while(y < bulletsLen) {
                        	WebBullet bullet = world.webBullets.get(y);
                        	if(!bullet.active) {
                        		bullet.resetPath(new float[] {tmpSpiderBoss.position.x,
                    					tmpSpiderBoss.position.y - 0.5f, 0.6f, 0,
                    					world.frogPosition.x, world.frogPosition.y, 0.6f, 0}, false);
                        		bullet.enable();
		                        tmpSpiderBoss.spawnDone();
		                        break;
                        	}
                            y++;
                            if(y == bulletsLen) {Log.w("WorldRenderer", "all web bullets active, no slot for new web bullet!");}
                        }
                    } else {//create a new bullet
	                    world.webBullets.add(new WebBullet(new float[] {tmpSpiderBoss.position.x,
	        					tmpSpiderBoss.position.y - 0.5f, 0.6f, 0,
	        					world.frogPosition.x, world.frogPosition.y, 0.6f, 0}, false));
						tmpSpiderBoss.spawnDone();
	                }     	                
                }
	        	if (world.debugCollisions) {
	        		batcher.drawSprite(tmpSpiderBoss.bounds.lowerLeft.x + tmpSpiderBoss.bounds.width / 2,
	        				tmpSpiderBoss.bounds.lowerLeft.y + tmpSpiderBoss.bounds.height / 2,
	        				tmpSpiderBoss.bounds.width, tmpSpiderBoss.bounds.height, Assets.bound);        	
	        	}
	        } else {
	        	if(world.tongue.active && tmpSpiderBoss.hit
		                && tmpSpiderBoss.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
	        		batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
 				   SpiderBoss.SPIDER_BOSS_WIDTH, SpiderBoss.SPIDER_BOSS_HEIGHT,
 				   Assets.spiderBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	}	        	
	        }
	        // hit effect
	        if (((System.nanoTime() - tmpSpiderBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
 		        batcher.drawSprite(tmpSpiderBoss.position.x, tmpSpiderBoss.position.y,
 		                    1.231f, 0.937f,
 		                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpSpiderBoss.nanoTimeStampLastHit)
 		                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
 		                   
 	            
 		        glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpSpiderBoss.nanoTimeStampLastHit) / 1e9f);
 		        sb.setLength(0);
 				sb.append(tmpSpiderBoss.score);
 				if(world.timeMultiplier > 1) {
 		        	sb.append("x").append(world.timeMultiplier);
 		        }
 		        // The score offset is fixed at (0.3752, 0.3398), since spider bosses use the fixed
 		        // SPIDER_BOSS size rather than animWidth.
 		        Assets.glText.draw(sb, tmpSpiderBoss.position.x+0.3752f, 
 		        		tmpSpiderBoss.position.y+0.3398f);
 		    }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Draws rats, which can take several hits while staying active. signX is computed for every
	 * rat, because a dead rat is still drawn facing its last direction.
	 */
	private void renderRats() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.rats.size();	    
	    for (int i = 0; i < len; i++) {
	        Rat rat = world.rats.get(i);
	        float signX;
	        if (rat.velocity.x < 0) {
        		signX = 1;
        	} else {
        		signX = -1;
        	}
	        if(rat.active) {				
	        	// With a poison tongue, the first 0.3 s after a hit show the looping hit animation
	        	// at its own height. Otherwise a rat with zero velocity shows frame 0 and a moving
	        	// one animates.
	        	if(world.tongue.poison && ((System.nanoTime() - rat.nanoTimeStampLastHit) / 1e9f) < 0.3f) {
	        		batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH, Rat.RAT_HIT_HEIGHT,
	                    		Assets.ratHitAnimation.getKeyFrame((System.nanoTime() - rat.nanoTimeStampLastHit) / 1e9f,
	                    				Animation.ANIMATION_LOOPING));	        				        		
	        	} else {
	        		if(rat.velocity.x == 0 && rat.velocity.y == 0) {
			        	batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH, Rat.RAT_HEIGHT,
			        			Assets.ratAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));			        	
			        } else {
			        	batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH, Rat.RAT_HEIGHT,
			                    		Assets.ratAnimation.getKeyFrame(rat.stateTime, Animation.ANIMATION_LOOPING));	
			        }
	        	}
	        	//render rat stains
	        	if(rat.hitCount == 1) {
				        	batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH*0.7f,
				        			0.42616f, Assets.ratStains[0]);
				} 
				if(rat.hitCount == 2) {					        	
					batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH*0.7f,
					 		0.42616f, Assets.ratStains[1]);	    	
				}
				//render score special effect
				if (((System.nanoTime() - rat.nanoTimeStampLastHit) / 1e9f) < 1) {
					// For one second after each hit, a rat hit without poison shows MISSED_SCORE
					// in red, and one hit with poison shows 5 in white. The multiplier suffix
					// applies in both cases.
					if(!world.tongue.poison) {
						//Render penalty in red fading out
		        		sb.setLength(0);
						sb.append(World.MISSED_SCORE);
						glGraphics.getGL().glColor4f(251/255f, 1/255f, 1/255f, 1.0f - (System.nanoTime() - rat.nanoTimeStampLastHit) / 1e9f);
		        		if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, rat.position.x, rat.position.y);						
					} else {
						//Render score in white fading out
		        		sb.setLength(0);
						sb.append(5);
						glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - rat.nanoTimeStampLastHit) / 1e9f);
		        		if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, rat.position.x, rat.position.y);
					}				
				}
				
				if (world.debugCollisions)
	            batcher.drawSprite(rat.bounds.lowerLeft.x + rat.bounds.width / 2,
	                                rat.bounds.lowerLeft.y + rat.bounds.height / 2,
	                                signX * rat.bounds.width, rat.bounds.height, Assets.bound);
	        } else {
	        	// A rat that is inactive and hit stays drawn as a body with no time limit, for as
	        	// long as it remains in the list.
	        	if(rat.hit) {
	        		batcher.drawSprite(rat.position.x, rat.position.y, signX * Rat.RAT_WIDTH, Rat.RAT_HEIGHT,
                    		Assets.ratDead);
	        	}
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Works like renderRats, with these differences: the poison flash lasts 0.1 s and uses a still
	 * image; stains build up over three hits; and the red MISSED_SCORE after a non-poison hit is
	 * drawn whether or not the boss is still active, placed up and to the right of its centre.
	 */
	private void renderRatBosses() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.ratBosses.size();	    
	    for (int i = 0; i < len; i++) {
	        RatBoss ratBoss = world.ratBosses.get(i);
	        float signX;
	        if (ratBoss.velocity.x < 0) {
        		signX = 1;
        	} else {
        		signX = -1;
        	}
	        if(ratBoss.active) {				
	        	if(world.tongue.poison && ((System.nanoTime() - ratBoss.nanoTimeStampLastHit) / 1e9f) < 0.1f) {
	        		batcher.drawSprite(ratBoss.position.x, ratBoss.position.y, signX * RatBoss.RAT_BOSS_WIDTH, RatBoss.RAT_BOSS_HEIGHT,
	                    		Assets.ratBossHit);	        				        		
	        	} else {
	        		if(ratBoss.velocity.x == 0 && ratBoss.velocity.y == 0) {
			        	batcher.drawSprite(ratBoss.position.x, ratBoss.position.y, signX * RatBoss.RAT_BOSS_WIDTH, RatBoss.RAT_BOSS_HEIGHT,
			        			Assets.ratBossAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));			        	
			        } else {
			        	batcher.drawSprite(ratBoss.position.x, ratBoss.position.y, signX * RatBoss.RAT_BOSS_WIDTH, RatBoss.RAT_BOSS_HEIGHT,
			                    		Assets.ratBossAnimation.getKeyFrame(ratBoss.stateTime, Animation.ANIMATION_LOOPING));	
			        }
	        	}
	        	//render rat stains
	        	if(ratBoss.hitCount == 1) {					        	
	 		        	batcher.drawSprite(ratBoss.position.x + signX*0.1f, ratBoss.position.y-0.1f, 
	 		        			signX * RatBoss.RAT_BOSS_WIDTH*0.7f,
	 		        			0.64656f, Assets.ratStains[0]);
	 			}
	        	// Two and three hits share stain 1. Three hits also add a smaller stain 0 at half
	        	// width and half height, 0.2 further toward the facing side.
	        	if(ratBoss.hitCount == 2 || ratBoss.hitCount == 3) {					        	
	 		        	batcher.drawSprite(ratBoss.position.x + signX*0.1f, ratBoss.position.y-0.1f, 
	 		        			signX * RatBoss.RAT_BOSS_WIDTH*0.7f,
	 		        			0.64656f, Assets.ratStains[1]);
	 			}
				if(ratBoss.hitCount == 3) {					        	
					batcher.drawSprite(ratBoss.position.x + signX*0.2f, ratBoss.position.y-0.1f, 
		 		        			signX * RatBoss.RAT_BOSS_WIDTH*0.5f,
		 		        			0.32328f, Assets.ratStains[0]);	    	
				}
				
				//debug rendering for boss rats
				if (world.debugCollisions)
				batcher.drawSprite(ratBoss.bounds.lowerLeft.x + ratBoss.bounds.width / 2,
		                                ratBoss.bounds.lowerLeft.y + ratBoss.bounds.height / 2,
		                                ratBoss.bounds.width, ratBoss.bounds.height, Assets.bound);
	        } else {
	        	// A dead rat boss's body is drawn 0.1 lower than the live sprite.
	        	if(ratBoss.hit) {
	        		batcher.drawSprite(ratBoss.position.x, ratBoss.position.y-0.1f, signX * RatBoss.RAT_BOSS_WIDTH, RatBoss.RAT_BOSS_HEIGHT,
	                    		Assets.ratBossDead);
	        	}
	        }
	        // render score if not hit with poisoned tongue
			if(!world.tongue.poison && ((System.nanoTime() - ratBoss.nanoTimeStampLastHit) / 1e9f) < 1) {
				//Render penalty in red fading out
				if(!world.tongue.poison) {
	        		glGraphics.getGL().glColor4f(251/255f, 1/255f, 1/255f, 1.0f - (System.nanoTime() - ratBoss.nanoTimeStampLastHit) / 1e9f);
	        		sb.setLength(0);
					sb.append(World.MISSED_SCORE);
	        		if(world.timeMultiplier > 1) {
			        	sb.append("x").append(world.timeMultiplier);
			        }
	        		Assets.glText.draw(sb, ratBoss.position.x + 0.5776f, ratBoss.position.y + 0.2694f);
				}
			}	
	    }	   
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * When world.showRatBoss is set, draws the throne image from the menu background texture,
	 * 3.489 by 4.116 units, centred at (5, 7.1). It is the third layer, behind rats and bugs.
	 */
	private void renderRatBoss() {
		if(world.showRatBoss) {
			batcher.beginBatch(Assets.menuBackground);
			batcher.drawSprite(5, 7.1f, 3489f/1000f, 4116f/1000f, Assets.ratBossThrone);
			batcher.endBatch();
		}
	}
	
	/**
	 * Crickets face by lastDirection rather than by velocity, so a sitting cricket keeps the way
	 * it last jumped; any vertical speed counts as jumping. Hit and tongue-carry handling follow
	 * the small bugs, and the carried cricket uses the sitting image.
	 */
	private void renderCrickets() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.crickets.size();
	    for (int i = 0; i < len; i++) {
	        Cricket tmpCricket = world.crickets.get(i);
	        if(tmpCricket.active) {	        	
	        	if (tmpCricket.velocity.y != 0) { // if cricket is jumping
	        		batcher.drawSprite(tmpCricket.position.x, tmpCricket.position.y, tmpCricket.lastDirection * Cricket.CRICKET_WIDTH, Cricket.CRICKET_HEIGHT,
                    		Assets.cricketFly);
                } else {
                    batcher.drawSprite(tmpCricket.position.x, tmpCricket.position.y, tmpCricket.lastDirection * Cricket.CRICKET_WIDTH, Cricket.CRICKET_HEIGHT,
                    		Assets.cricketSit);
                }
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpCricket.bounds.lowerLeft.x + tmpCricket.bounds.width / 2,
	                                tmpCricket.bounds.lowerLeft.y + tmpCricket.bounds.height / 2,
	                                tmpCricket.bounds.width, tmpCricket.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(tmpCricket.hit) {
	        		if (((System.nanoTime() - tmpCricket.nanoTimeStampChangeStatus) / 1e9f) < 1) {
	        			//Render hit cricket
			            batcher.drawSprite(tmpCricket.position.x, tmpCricket.position.y,
			            				   1.231f, 0.937f,
			            				   Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpCricket.nanoTimeStampChangeStatus) /
			                                    1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpCricket.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Cricket.CRICKET_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpCricket.position.x, tmpCricket.position.y);
			        }
	        	}

		        if (world.tongue.active && tmpCricket.hit
		                && tmpCricket.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Cricket.CRICKET_WIDTH, Cricket.CRICKET_HEIGHT,
		                               Assets.cricketSit);
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * A still ant, with both speeds zero, shows frame 0 and no pull-mode message. A moving ant
	 * animates and, in pull mode, carries the message 0.2 above it.
	 */
	private void renderAnts() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.ants.size();
	    for (int i = 0; i < len; i++) {
	        Ant ant = world.ants.get(i);
	        if(ant.active) {
	        	float signX;
	        	if (ant.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
		        if(ant.velocity.x == 0 && ant.velocity.y == 0) {
		        	batcher.drawSprite(ant.position.x, ant.position.y, signX * Ant.ANT_WIDTH, Ant.ANT_HEIGHT,
		        			Assets.antAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));		        	
		        } else {
		        	batcher.drawSprite(ant.position.x, ant.position.y, signX * Ant.ANT_WIDTH, Ant.ANT_HEIGHT,
		                    		Assets.antAnimation.getKeyFrame(ant.stateTime, Animation.ANIMATION_LOOPING));
		        	if(world.pullMode) {
	                    batcher.drawSprite(ant.position.x, ant.position.y+0.2f,
	                    		0.703f, 0.336f, Assets.message);
	                }
		        }	        	
	        	if (world.debugCollisions)
	            batcher.drawSprite(ant.bounds.lowerLeft.x + ant.bounds.width / 2,
	                                ant.bounds.lowerLeft.y + ant.bounds.height / 2,
	                                signX * ant.bounds.width, ant.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(ant.hit) {
	        		if (((System.nanoTime() - ant.nanoTimeStampChangeStatus) / 1e9f) < 1) {
	        			//Render hit ant
			            batcher.drawSprite(ant.position.x, ant.position.y,
			            				   1.231f, 0.937f,
			            				   Assets.impactAnimation.getKeyFrame((System.nanoTime() - ant.nanoTimeStampChangeStatus) /
			                                    1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - ant.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Ant.ANT_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, ant.position.x, ant.position.y);
			        }
	        	}
	        	
        		if (world.tongue.active && ant.hit
		                && ant.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Ant.ANT_WIDTH, Ant.ANT_HEIGHT,
		                               Assets.antAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Opens and ends a batch even when there is no snake. Only horizontal speed decides whether
	 * the snake animates. Its size comes from the instance rather than a constant.
	 */
	private void renderSnake() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    if(world.snake != null) {
	    	if(world.snake.active) {
	    		float signX;
	        	if (world.snake.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
		        if(world.snake.velocity.x == 0) {
		        	batcher.drawSprite(world.snake.position.x, world.snake.position.y, signX * world.snake.snakeWidth, world.snake.snakeHeight,
		        			Assets.snakeAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        } else {
		        	batcher.drawSprite(world.snake.position.x, world.snake.position.y, signX * world.snake.snakeWidth, world.snake.snakeHeight,
		                    		Assets.snakeAnimation.getKeyFrame(world.snake.stateTime, Animation.ANIMATION_LOOPING));
		        	// When a moving snake at currentRow 0 is still on frame 0 and its pause is over,
		        	// during world state 0, the shared animation is pushed to frame 1 and the
		        	// phone gives a short vibration. Moving off frame 0 means this fires once per
		        	// cycle and not every frame.
		        	if(world.snake.currentRow==0 && Assets.snakeAnimation.frameNumber==0 && world.snake.pauseTimeElapsed>=world.snake.currentPause && world.state == World.WORLD_STATE_RUNNING) {
		        		Assets.snakeAnimation.frameNumber=1;
		        		Assets.vibrate(1);
		        	}
		        }
		        
		        if (world.debugCollisions)
		            batcher.drawSprite(world.snake.bounds.lowerLeft.x + world.snake.bounds.width / 2,
		                                world.snake.bounds.lowerLeft.y + world.snake.bounds.height / 2,
		                                signX * world.snake.bounds.width, world.snake.bounds.height, Assets.bound);
	    	} 
	    }    
	    batcher.endBatch();
	}
	
	/**
	 * Like ants, but only horizontal speed is tested when choosing the still frame.
	 */
	private void renderWorms() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.worms.size();
	    for (int i = 0; i < len; i++) {
	        Worm worm = world.worms.get(i);
	        if(worm.active) {
	        	float signX;
	        	if (worm.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
		        if(worm.velocity.x == 0) {
		        	batcher.drawSprite(worm.position.x, worm.position.y, signX * Worm.WORM_WIDTH, Worm.WORM_HEIGHT,
		        			Assets.wormAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));		        	
		        } else {
		        	batcher.drawSprite(worm.position.x, worm.position.y, signX * Worm.WORM_WIDTH, Worm.WORM_HEIGHT,
		                    		Assets.wormAnimation.getKeyFrame(worm.stateTime, Animation.ANIMATION_LOOPING));
		        	if(world.pullMode) {
	                    batcher.drawSprite(worm.position.x, worm.position.y+0.2f,
	                    		0.703f, 0.336f, Assets.message);
	                }
		        }		        
		        
	        	if (world.debugCollisions)
	            batcher.drawSprite(worm.bounds.lowerLeft.x + worm.bounds.width / 2,
	                                worm.bounds.lowerLeft.y + worm.bounds.height / 2,
	                                signX * worm.bounds.width, worm.bounds.height, Assets.bound);        	
	        	
	        } else {
	        	if(worm.hit) {
	        		if (((System.nanoTime() - worm.nanoTimeStampChangeStatus) / 1e9f) < 1) {
	        			//Render hit worm
			            batcher.drawSprite(worm.position.x, worm.position.y,
			            				   1.231f, 0.937f,
			            				   Assets.impactAnimation.getKeyFrame((System.nanoTime() - worm.nanoTimeStampChangeStatus) /
			                                    1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - worm.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Worm.WORM_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, worm.position.x, worm.position.y);
			        }
	        	}
	        	
        		if (world.tongue.active && worm.hit
		                && worm.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Worm.WORM_WIDTH, Worm.WORM_HEIGHT,
		                               Assets.wormAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Usual flier pattern, using dragonfly sizes and a message 0.3 below in pull mode.
	 */
	private void renderDragonFlies() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.dragonFlies.size();
	    for (int i = 0; i < len; i++) {
	        DragonFly tmpDragonFly = world.dragonFlies.get(i);
	        if(tmpDragonFly.active) {
	        	float signX;
	        	if (tmpDragonFly.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpDragonFly.position.x, tmpDragonFly.position.y, signX * DragonFly.DRAGONFLY_WIDTH, DragonFly.DRAGONFLY_HEIGHT,
	                    		Assets.dragonFlyAnimation.getKeyFrame(tmpDragonFly.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpDragonFly.position.x, tmpDragonFly.position.y-0.3f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpDragonFly.bounds.lowerLeft.x + tmpDragonFly.bounds.width / 2,
	                                tmpDragonFly.bounds.lowerLeft.y + tmpDragonFly.bounds.height / 2,
	                                signX * tmpDragonFly.bounds.width, tmpDragonFly.bounds.height, Assets.bound);
	        } else {
	        	if (tmpDragonFly.hit) {
		        	if (((System.nanoTime() - tmpDragonFly.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit dragon fly
			            batcher.drawSprite(tmpDragonFly.position.x, tmpDragonFly.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpDragonFly.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpDragonFly.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(DragonFly.DRAGONFLY_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpDragonFly.position.x, tmpDragonFly.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpDragonFly.hit
		                && tmpDragonFly.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   DragonFly.DRAGONFLY_WIDTH, DragonFly.DRAGONFLY_HEIGHT,
		                               Assets.dragonFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Butterflies use the reversed facing rule: signX is -1 when moving left and 1 otherwise.
	 * Their height is written inline, both for flight and for the tongue carry.
	 */
	private void renderButterFlies() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.butterFlies.size();
	    for (int i = 0; i < len; i++) {
	        ButterFly butterFly = world.butterFlies.get(i);
	        if(butterFly.active) {
	        	float signX;
	        	if (butterFly.velocity.x < 0) {
	        		signX = -1;
	        	} else {
	        		signX = 1;
	        	}
	        	batcher.drawSprite(butterFly.position.x, butterFly.position.y, signX * ButterFly.BUTTERFLY_WIDTH, 0.85800004f,
	                    		Assets.butterFlyAnimation.getKeyFrame(butterFly.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(butterFly.position.x, butterFly.position.y-0.5f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	
	        	if (world.debugCollisions)
	            batcher.drawSprite(butterFly.bounds.lowerLeft.x + butterFly.bounds.width / 2,
	                                butterFly.bounds.lowerLeft.y + butterFly.bounds.height / 2,
	                                signX * butterFly.bounds.width, butterFly.bounds.height, Assets.bound);
	        } else {
	        	if (butterFly.hit) {
		        	if (((System.nanoTime() - butterFly.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit butterfly
			            batcher.drawSprite(butterFly.position.x, butterFly.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - butterFly.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - butterFly.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(ButterFly.BUTTERFLY_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, butterFly.position.x, butterFly.position.y);
		        	}
		        }
		        if (world.tongue.active && butterFly.hit
		                && butterFly.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   ButterFly.BUTTERFLY_WIDTH, 0.85800004f,
		                               Assets.butterFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Usual flier pattern, using ladybug sizes and a message 0.5 below in pull mode.
	 */
	private void renderLadyBugs() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
	    int len = world.ladyBugs.size();
	    for (int i = 0; i < len; i++) {
	        LadyBug ladyBug = world.ladyBugs.get(i);
	        if(ladyBug.active) {
	        	float signX;
	        	if (ladyBug.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(ladyBug.position.x, ladyBug.position.y, signX * LadyBug.LADYBUG_WIDTH, LadyBug.LADYBUG_HEIGHT,
	                    		Assets.ladyBugAnimation.getKeyFrame(ladyBug.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(ladyBug.position.x, ladyBug.position.y-0.5f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	
	        	if (world.debugCollisions)
	            batcher.drawSprite(ladyBug.bounds.lowerLeft.x + ladyBug.bounds.width / 2,
	                                ladyBug.bounds.lowerLeft.y + ladyBug.bounds.height / 2,
	                                signX * ladyBug.bounds.width, ladyBug.bounds.height, Assets.bound);
	        } else {
	        	if (ladyBug.hit) {
		        	if (((System.nanoTime() - ladyBug.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit ladybug
			            batcher.drawSprite(ladyBug.position.x, ladyBug.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - ladyBug.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - ladyBug.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(LadyBug.LADYBUG_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, ladyBug.position.x, ladyBug.position.y);
		        	}
		        }
		        if (world.tongue.active && ladyBug.hit
		                && ladyBug.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   LadyBug.LADYBUG_WIDTH, LadyBug.LADYBUG_HEIGHT,
		                               Assets.ladyBugAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Spiders hang on a thread, like the spider boss, and animate only while they move vertically.
	 * They are not mirrored by direction.
	 */
	private void renderSpiders() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
		int len = world.spiders.size();
	    for (int i = 0; i < len; i++) {
	        Spider tmpSpider = world.spiders.get(i);
	        if(tmpSpider.active) {	        	
	        	float webWidth = 0.08f;
                batcher.drawSpriteBase(tmpSpider.position.x - webWidth/4, tmpSpider.position.y + 0.28f,
                		webWidth, tmpSpider.startY - tmpSpider.position.y,
                		0, Assets.spiderWeb);
	        	if(tmpSpider.velocity.y == 0) {
	        		batcher.drawSprite(tmpSpider.position.x, tmpSpider.position.y,
	                    		Spider.SPIDER_WIDTH, Spider.SPIDER_HEIGHT,
	                    		Assets.spiderAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
	        	} else {
	        		batcher.drawSprite(tmpSpider.position.x, tmpSpider.position.y,
	                    		Spider.SPIDER_WIDTH, Spider.SPIDER_HEIGHT,
	                    		Assets.spiderAnimation.getKeyFrame(tmpSpider.stateTime, Animation.ANIMATION_LOOPING));
	        	}
	        	
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpSpider.bounds.lowerLeft.x + tmpSpider.bounds.width / 2,
	                                tmpSpider.bounds.lowerLeft.y + tmpSpider.bounds.height / 2,
	                                tmpSpider.bounds.width, tmpSpider.bounds.height, Assets.bound);
	        } else {
	        	if (tmpSpider.hit) {
		        	if (((System.nanoTime() - tmpSpider.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit spider
			            batcher.drawSprite(tmpSpider.position.x, tmpSpider.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpSpider.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpSpider.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(Spider.SPIDER_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpSpider.position.x, tmpSpider.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpSpider.hit
		                && tmpSpider.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   Spider.SPIDER_WIDTH, Spider.SPIDER_HEIGHT,
		                               Assets.spiderAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Usual flier pattern, using firefly sizes. The debug box is not mirrored, unlike flies.
	 */
	private void renderFireFlies() {
	    batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	    Assets.glText.begin();
		Assets.glText.setScale(0.009375f);
		
	    int len = world.fireFlies.size();
	    for (int i = 0; i < len; i++) {
	        FireFly tmpFireFly = world.fireFlies.get(i);
	        if(tmpFireFly.active) {
	        	float signX;
	        	if (tmpFireFly.velocity.x < 0) {
	        		signX = 1;
	        	} else {
	        		signX = -1;
	        	}
	        	batcher.drawSprite(tmpFireFly.position.x, tmpFireFly.position.y, signX * FireFly.FIREFLY_WIDTH, FireFly.FIREFLY_HEIGHT,
	                    		Assets.fireFlyAnimation.getKeyFrame(tmpFireFly.stateTime, Animation.ANIMATION_LOOPING));
	        	if(world.pullMode) {
                    batcher.drawSprite(tmpFireFly.position.x, tmpFireFly.position.y-0.35f,
                    		0.703f, 0.336f, Assets.message);
                }
	        	if (world.debugCollisions)
	            batcher.drawSprite(tmpFireFly.bounds.lowerLeft.x + tmpFireFly.bounds.width / 2,
	                                tmpFireFly.bounds.lowerLeft.y + tmpFireFly.bounds.height / 2,
	                                tmpFireFly.bounds.width, tmpFireFly.bounds.height, Assets.bound);
	        } else {
	        	if (tmpFireFly.hit) {
		        	if (((System.nanoTime() - tmpFireFly.nanoTimeStampChangeStatus) / 1e9f) < 1) {
		        		//Render hit firefly
			            batcher.drawSprite(tmpFireFly.position.x, tmpFireFly.position.y,
			                    1.231f, 0.937f,
			                    Assets.impactAnimation.getKeyFrame((System.nanoTime() - tmpFireFly.nanoTimeStampChangeStatus)
			                  		  / 1e9f, Animation.ANIMATION_NONLOOPING));
		        		glGraphics.getGL().glColor4f(1, 1, 1, 1.0f - (System.nanoTime() - tmpFireFly.nanoTimeStampChangeStatus) / 1e9f);
		        		//Render score fading out
		        		sb.setLength(0);
						sb.append(FireFly.FIREFLY_SCORE);
						if(world.timeMultiplier > 1) {
				        	sb.append("x").append(world.timeMultiplier);
				        }
		        		Assets.glText.draw(sb, tmpFireFly.position.x, tmpFireFly.position.y);
		        	}
		        }
		        if (world.tongue.active && tmpFireFly.hit
		                && tmpFireFly.nanoTimeStampChangeStatus > world.tongue.nanoTimeStampChangeStatus
		                && !world.tongue.invert) {
		            batcher.drawSprite(world.tongue.position.x, world.tongue.position.y,
		            				   FireFly.FIREFLY_WIDTH, FireFly.FIREFLY_HEIGHT,
		                               Assets.fireFlyAnimation.getKeyFrame(0, Animation.ANIMATION_LOOPING));
		        }
	        }
	    }
	    Assets.glText.end();
	    batcher.endBatch();
	}
	
	/**
	 * Draws the aiming arrow from its base, stretched by tension, so at tension 0.5 it is half of
	 * ARROW_HEIGHT long. The world angle is reduced by 90 for the sprite, so an angle of 90 draws
	 * it unrotated.
	 */
	private void renderTensorArrow() {
		if (!world.tensorArrow.active)
			return;
		//the arrow is in the frog atlas
		batcher.beginBatch(Assets.loadFrogAtlas(world.glGame));
	    batcher.drawSpriteBase(world.tensorArrow.position.x,
	    						world.tensorArrow.position.y,
	    						TensorArrow.ARROW_WIDTH,
	    						world.tensorArrow.tension * TensorArrow.ARROW_HEIGHT,
	    						world.tensorArrow.angle - 90, Assets.tensorArrow);
	    batcher.endBatch();
	}
	
	/**
	 * Draws the tongue as a strip from its base, with length equal to the distance from
	 * basePosition to position, turned by angle - 90. The image follows the tongue state in the
	 * order: inverted, frozen, poison, large with fast, large, fast, plain. Three debug boxes
	 * follow, one for each bounds field.
	 */
	private void renderTongue() {
	    if (!world.tongue.active)
	        return;
	    
	    // On the way back from a miss, the missed score appears in red at the tongue's end point,
	    // with the multiplier suffix when it is above 1. An inverted tongue shows no text.
	    if (world.tongue.wayBack && world.missed && !world.tongue.invert) {
    		Assets.glText.begin(251, 1, 1, 1);
    		Assets.glText.setScale(0.009375f);
            sb.setLength(0);
            sb.append(World.MISSED_SCORE);
            if(world.timeMultiplier > 1) {
            	sb.append("x").append(world.timeMultiplier);
            }
            
    		Assets.glText.draw(sb, world.tongue.endPosition.x, world.tongue.endPosition.y);
    	    Assets.glText.end();
    	}

	    batcher.beginBatch(Assets.loadFrogAtlas(world.glGame));
	        if (world.tongue.invert) {
	            // An inverted tongue is anchored at endPosition with a negative length, so the
	            // strip extends in the opposite direction from the normal case.
	            batcher.drawSpriteBase(world.tongue.endPosition.x,
	               world.tongue.endPosition.y,
	               Tongue.TONGUE_WIDTH,
	               -world.tongue.basePosition.dist(world.tongue.position),
	               world.tongue.angle - 90, Assets.tongue);
	        } else if (world.tongue.isFreezed()) {//frozen tongue
	        	// A frozen tongue ignores the bonus flags and always uses the iced image.
	        	batcher.drawSpriteBase(world.tongue.basePosition.x,
	        						world.tongue.basePosition.y,
	        						Tongue.TONGUE_WIDTH,
	        						world.tongue.basePosition.dist(world.tongue.position),
	                                world.tongue.angle - 90, Assets.icedTongue);
	        } else {
	            if (world.tongue.poison) {
		            batcher.drawSpriteBase(world.tongue.basePosition.x,
		            						world.tongue.basePosition.y,
		            						Tongue.TONGUE_WIDTH,
		            						world.tongue.basePosition.dist(world.tongue.position),
		                                    world.tongue.angle - 90, Assets.poisonTongue);
	            } else {		            
		            if(world.tongue.large && world.tongue.fast) {
		    	        batcher.drawSpriteBase(world.tongue.basePosition.x,
		    	        						world.tongue.basePosition.y,
		    	        						Tongue.TONGUE_WIDTH,
		    	        						world.tongue.basePosition.dist(world.tongue.position),
		    	                                world.tongue.angle - 90, Assets.fastForkedTongue);
		            } else if(world.tongue.large) {
		    	        batcher.drawSpriteBase(world.tongue.basePosition.x,
		    	        						world.tongue.basePosition.y,
		    	        						Tongue.TONGUE_WIDTH,
		    	        						world.tongue.basePosition.dist(world.tongue.position),
		    	                                world.tongue.angle - 90, Assets.forkedTongue);
		            } else {
		                if(world.tongue.fast) {
		                    batcher.drawSpriteBase(world.tongue.basePosition.x,
		                    						world.tongue.basePosition.y,
		                    						Tongue.TONGUE_WIDTH,
		                    						world.tongue.basePosition.dist(world.tongue.position),
		                                            world.tongue.angle - 90, Assets.fastTongue);
		                } else {
		    	        batcher.drawSpriteBase(world.tongue.basePosition.x,
		    	        						world.tongue.basePosition.y,
		    	        						Tongue.TONGUE_WIDTH,
		    	        						world.tongue.basePosition.dist(world.tongue.position),
		    	                                world.tongue.angle - 90, Assets.tongue);
		                }
		            }
	            }
	        }
	    batcher.endBatch();
	    
	    
	    // Render debug bounding boxes
	    if (world.debugCollisions) {
	    	batcher.beginBatch(Assets.loadBugsAtlas(world.glGame));
	        batcher.drawSprite(world.tongue.bounds.lowerLeft.x
	                + world.tongue.bounds.width / 2,
	                world.tongue.bounds.lowerLeft.y + world.tongue.bounds.height
	                        / 2, world.tongue.bounds.width,
	                world.tongue.bounds.height, Assets.bound);
	        batcher.drawSprite(world.tongue.bounds2.lowerLeft.x
	                + world.tongue.bounds2.width / 2,
	                world.tongue.bounds2.lowerLeft.y + world.tongue.bounds2.height
	                        / 2, world.tongue.bounds2.width,
	                world.tongue.bounds2.height, Assets.bound);
	        batcher.drawSprite(world.tongue.bounds3.lowerLeft.x
	                + world.tongue.bounds3.width / 2,
	                world.tongue.bounds3.lowerLeft.y + world.tongue.bounds3.height
	                        / 2, world.tongue.bounds3.width,
	                world.tongue.bounds3.height, Assets.bound);
	        batcher.endBatch();
	    }
	}
}
