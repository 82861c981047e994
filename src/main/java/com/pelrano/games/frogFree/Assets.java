/*
 * Keeps the game's textures, atlas regions, animations, fonts, music, sounds and vibrator in
 * public static fields that other classes read directly. Startup runs in steps: loadStep2 builds
 * the menu background and gets the vibrator, loadStep3 creates the audio, and loadStep4 creates
 * and loads the two fonts. The other atlases load lazily through their loadXxx methods, each
 * guarded by a package-private flag, so only textures actually requested get created. The
 * reloadStep methods redo that work on existing objects: the menu background and fonts, then the
 * audio, then only those atlases whose flag is set. The play, pause and stop helpers accept null
 * and check Settings, so callers can use them before audio exists or after unloadSounds.
 */
package com.pelrano.games.frogFree;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.os.VibratorManager;

import com.pelrano.games.framework.Music;
import com.pelrano.games.framework.Sound;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.GLText;
import com.pelrano.games.framework.gl.Texture;
import com.pelrano.games.framework.gl.TextureRegion;
import com.pelrano.games.framework.impl.GLGame;

public class Assets {
	// menu background atlas: "menubackground.png"
	public static Texture menuBackground, branchesAtlas, menuAtlas, bugsAtlas, menuGroupEngAtlas, menuGroupItaAtlas, 
						  springAtlas, summerAtlas, autumnAtlas, splashScreenAtlas, winterAtlas, winterNightBackground, nightBackground;
	public static TextureRegion soundOn, soundOff, menuBackgroundScreen, ratBossThrone, menuBackgroundLogo, achTot3k, 
						    achTot3kDisabled, achSpring, swarm, redSemaphore, greenSemaphore, achievementFrog, faceBookLike,
						    winterNightBackgroundScreen, nightBackgroundScreen;

	/**
	 * Both arrays are allocated up front but their slots stay null until loadMenuAtlas fills all
	 * five levelGroups entries and all four rank entries.
	 */
	public static TextureRegion[] levelGroups = new TextureRegion[5], rank = new TextureRegion[4];
	
	// frog atlas: "Frog.png"
	public static Texture frogAtlas;
	public static TextureRegion frogJump, tensorArrow, tongue, icedTongue, forkedTongue, fastTongue, fastForkedTongue, 
									poisonTongue, frogArrow, fastTongueSymbol, forkedTongueSymbol, fastForkedTongueSymbol,
									poisonTongueSymbol, webFrog, leafBase;
	/**
	 * Both five-slot arrays are filled only by loadFrogAtlas, and each frogBlind entry uses the
	 * same x offset and size as the frog entry with the same index.
	 */
	public static TextureRegion[] frog = new TextureRegion[5], frogBlind = new TextureRegion[5];
	
	// bugs and menu atlases: "Bugs.png", "Menu.png"
	public static TextureRegion emptyBackground, bound, puddle, thorn, ice, pointerWhite, pointerRed, hive, message, ratBossDead,
						 ratBossHit, ratDead, ball, reload, list, reloadPressed, listPressed, barMarker, 
						 hourglass, playButtonDown, playButton, nextButtonDown, nextButton,
						 arrow, arrowPressed, delete, deletePressed, lock, lockSquare, share, 
						 settingsLeave, star, starDisabled, starBig, home, homePressed, 
						 spiderWeb, largeCloud2, mediumCloud2, smallCloud2, italianFlag, englishFlag,
						 bar, barBackground, barCursor, barCursor2, scoreloop, cricketSit, cricketFly, sting, shit,
						 pause, pausePressed, leaf, leafPressed, doubleArrow;
	public static TextureRegion[] ratStains = new TextureRegion[2];
	
	/**
	 * Every animation is built by an atlas loader from regions of that atlas, so it exists only
	 * after that loader has run; for example, puddleRainAnimation needs loadBranchesAtlas, and
	 * rainAnimation and snowAnimation need loadNightBackgroundAtlas.
	 */
	public static Animation antAnimation, ladyBugAnimation, beeAnimation, beeBossAnimation, waspBossAnimation, 
							mosquitoBossAnimation, spiderBossAnimation, flyBossAnimation, spiderAnimation, wormAnimation, 
							fireFlyAnimation, fireFlyAnimationDay, mosquitoAnimation, miniMosquitoAnimation, pearAnimation,
							rainAnimation, puddleRainAnimation, snowAnimation, waspAnimation, tadpolesPuddleAnimation, 
							appleAnimation, tadpoleAnimation, webBullet, resinAnimation, snakeAnimation, impactAnimation, 
							flyAnimation, ratHitAnimation, mushroomAnimation, ratAnimation, butterFlyAnimation, dragonFlyAnimation,
							frogAnimation, frogBurpAnimation, frogLeafAnimation, ratBossAnimation;
	
	// season atlases and "BranchesAtlas.png"
	public static TextureRegion summerTree, autumnTree, winterTree, springTree, autumnBush, 
			winterBush, summerBush, springBush, springScreen, winterScreen, summerScreen, autumnScreen, 
			sign, challenge, challengePressed, play, playPressed;

	// branches atlas: "BranchesAtlas.png"
	public static TextureRegion autumnBranch, springBranch, summerBranch, winterBranch;
	
	// groups atlas: "GroupMenuEng.png"
	public static TextureRegion autumnGroup, winterGroup, summerGroup, springGroup, helpShootSign, 
			helpScoreBarsSign, helpScoreBarsOnlySign, helpScoresOnlySign;
	
	// groups atlas: "GroupMenuIta.png"
	public static TextureRegion autumnGroupIta, winterGroupIta, summerGroupIta, springGroupIta, helpShootItaSign, 
				helpScoreBarsItaSign, helpScoreBarsOnlyItaSign, helpScoresOnlyItaSign;
	
	// help screens atlas
	public static Texture helpScreensAtlas, helpScreensAtlas2;
	public static TextureRegion helpTadpolesSign, helpFrozenSign, helpLeafSign, helpResinSign, shootOrderSign, noMissedSign, 
						 croakItaGroup, croakGroup, unlock, sblocca, unlockPressed, sbloccaPressed;

	//splash screen atlas
	public static TextureRegion splashScreenLogo, splashScreenBar0, splashScreenBar25, splashScreenBar50, splashScreenBar75, splashScreenBar100; 
	
	// sound and music
	public static Music menuBackgroundMusic, frogBackgroundMusic, waspsBackgroundMusic, cricketsBackgroundMusic, rainBackgroundMusic;
	public static Sound hitSound, slurpSound, clickSound, swooshSound, burpSound, drumRollCymbalSound, drumRollFartSound, ouchSound, ratHitSound, leafOnSound, fallSound;

	/**
	 * Set only in loadStep2 and null until then, which is why vibrate checks it before use.
	 */
	private static Vibrator vibrator;
	
	/**
	 * Does nothing when no vibrator was obtained or the device reports none, so callers need no
	 * checks of their own; the duration is passed through unchanged in milliseconds.
	 */
	public static void vibrate(int millisecond) {
		if((vibrator != null) && vibrator.hasVibrator()) {
	        // VibrationEffect exists only from API level 26 (O), so older devices take the else
	        // branch and use the plain duration overload.
	        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
	        	vibrator.vibrate(VibrationEffect.createOneShot(millisecond, VibrationEffect.DEFAULT_AMPLITUDE));
	        } else {
	        	vibrator.vibrate(millisecond);
	        }
		}
	}
	
	/**
	 * First startup step: it must run before reloadStep2, which reloads menuBackground, and before
	 * any vibrate call is expected to have an effect.
	 */
	public static void loadStep2(GLGame game) {
		// Clearing the flags makes each lazy loader create a new Texture and new regions on its
		// next call instead of returning the cached one; autumnAtlasOn appears twice in the chain,
		// and splashScreenAtlasOn is not part of it.
		autumnAtlasOn = springAtlasOn = branchesAtlasOn = menuGroupEngAtlasOn = menuGroupItaAtlasOn = menuAtlasOn = bugsAtlasOn = frogAtlasOn = nightBackgroundOn = winterNightBackgroundOn = summerAtlasOn = autumnAtlasOn = winterAtlasOn = helpScreensAtlasOn = helpScreensAtlas2On = false;
		
		menuBackground = new Texture(game, "menubackground.png");
		
		// The full-screen regions of this atlas, the night atlases and the season atlases all
		// share the 682 by 1024 size, so screens can draw any of them with the same bounds.
		menuBackgroundScreen = new TextureRegion(menuBackground, 0, 0, 682, 1024);
		menuBackgroundLogo = new TextureRegion(menuBackground, 683, 1, 340, 255);
		
		soundOff = new TextureRegion(menuBackground, 787, 864, 118, 160);
		soundOn = new TextureRegion(menuBackground, 906, 864, 117, 160);
				
		ratBossThrone = new TextureRegion(menuBackground, 683, 591, 223, 273);			
		
		achTot3k = new TextureRegion(menuBackground, 683, 255, 160, 160);
		achTot3kDisabled = new TextureRegion(menuBackground, 683, 416, 160, 160);
		
		achSpring = new TextureRegion(menuBackground, 854, 255, 160, 160);
		
		faceBookLike = new TextureRegion(menuBackground, 863, 424, 148, 143);
		
		swarm = new TextureRegion(menuBackground, 926, 669, 98, 100);

		redSemaphore = new TextureRegion(menuBackground, 994, 774, 30, 64);
		greenSemaphore = new TextureRegion(menuBackground, 962, 774, 30, 64);
		
        // VibratorManager exists only from API level 31 (S); earlier releases return the Vibrator
        // directly from VIBRATOR_SERVICE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            VibratorManager vibratorManager = (VibratorManager) game.getSystemService(Context.VIBRATOR_MANAGER_SERVICE);
            vibrator = vibratorManager.getDefaultVibrator();
        } else {
        	vibrator = (Vibrator) game.getSystemService(Context.VIBRATOR_SERVICE);
        }
	}
	
	/**
	 * Second startup step; it only delegates to loadSounds, which reloadStep3 also uses.
	 */
	public static void loadStep3(GLGame game) {
		loadSounds(game);
	}
	
	/**
	 * Both GLText objects must exist before loadFonts runs, and reloadStep2 calls loadFonts
	 * without creating them, so loadStep4 has to run once before any reloadStep2.
	 */
	public static void loadStep4(GLGame game) {
		glText = new GLText(game.getGLGraphics(), game.getAssets());
		glTextStroke = new GLText(game.getGLGraphics(), game.getAssets());
		loadFonts();
		
	}
	
	/**
	 * Reuses the objects built by loadStep2 and loadStep4: menuBackground gets reload called on it
	 * and the fonts are loaded again into the existing glText and glTextStroke.
	 */
	public static void reloadStep2() {
		menuBackground.reload();
		loadFonts();
	}
	
	/**
	 * Runs loadSounds again, so every music and sound field is replaced by a newly created object.
	 */
	public static void reloadStep3(GLGame game) {		
		loadSounds(game);
	}
	
	/**
	 * Reloads only atlases whose flag says they were loaded since the last loadStep2, which skips
	 * null textures; the splash screen atlas is not part of this list.
	 */
	public static void reloadStep4() {
		if (nightBackgroundOn)
			nightBackground.reload();
			
		if (menuAtlasOn)
			menuAtlas.reload();
		
		if (bugsAtlasOn)
			bugsAtlas.reload();

		if (frogAtlasOn)
			frogAtlas.reload();
		
		if (branchesAtlasOn)
			branchesAtlas.reload();
				
		if (menuGroupEngAtlasOn)
			menuGroupEngAtlas.reload();
		
		if (menuGroupItaAtlasOn)
			menuGroupItaAtlas.reload();
		
		if (springAtlasOn)
			springAtlas.reload();
		
		if (summerAtlasOn)
			summerAtlas.reload();

		if (autumnAtlasOn)
			autumnAtlas.reload();

		if (winterAtlasOn)
			winterAtlas.reload();

		if (winterNightBackgroundOn)
			winterNightBackground.reload();
		
		if (helpScreensAtlasOn)
			helpScreensAtlas.reload();
		
		if (helpScreensAtlas2On)
			helpScreensAtlas2.reload();
	}
	
	/**
	 * Both fonts come from the same file at size 64 with the same next two arguments; glTextStroke
	 * differs only in the last argument, 4 instead of 0.
	 */
	public static void loadFonts() {
		glText.load("RedStateBlueStateBB_reg.ttf", 64, 9, 9, 0);
		glTextStroke.load("RedStateBlueStateBB_reg.ttf", 64, 9, 9, 4);
	}
	
	/**
	 * Creates five looping music tracks and eleven one-shot sounds from asset files and assigns
	 * each to its field.
	 */
	public static void loadSounds(GLGame game) {
		menuBackgroundMusic = game.getAudio().newMusic("reggaenik.ogg");
		// Each music track is set to loop right after creation so that a single playMusic call
		// keeps it playing until pauseMusic or stopMusic.
		menuBackgroundMusic.setLooping(true);
			
		frogBackgroundMusic = game.getAudio().newMusic("frog.ogg");
		frogBackgroundMusic.setLooping(true);
		
		waspsBackgroundMusic = game.getAudio().newMusic("wasps.ogg");
		waspsBackgroundMusic.setLooping(true);
		
		cricketsBackgroundMusic = game.getAudio().newMusic("cricketsfrog.ogg");
		cricketsBackgroundMusic.setLooping(true);
		
		rainBackgroundMusic = game.getAudio().newMusic("rain.ogg"); 
		rainBackgroundMusic.setLooping(true);
		
		hitSound = game.getAudio().newSound("hit.ogg");
		
		slurpSound = game.getAudio().newSound("slurp.ogg");
	
		clickSound = game.getAudio().newSound("click.ogg");

		swooshSound = game.getAudio().newSound("swoosh.ogg");
		
		burpSound = game.getAudio().newSound("burp.ogg");

		drumRollCymbalSound = game.getAudio().newSound("drumrollcymbalapplause.ogg");

		drumRollFartSound = game.getAudio().newSound("drumrollfart.ogg");
		
		ouchSound = game.getAudio().newSound("ouch.ogg");
		
		ratHitSound = game.getAudio().newSound("squeak.ogg");
		
		leafOnSound = game.getAudio().newSound("leaf.ogg");
		
		fallSound = game.getAudio().newSound("fall.ogg");
	}
	
	/**
	 * Disposes the Music and Sound objects. Every field ends up null, so playSound, playMusic,
	 * pauseSound, pauseMusic and stopMusic all become no-ops until loadSounds runs again.
	 */
	public static void unloadSounds(){
		if(menuBackgroundMusic != null)
			menuBackgroundMusic.dispose();
		menuBackgroundMusic = null;
		
		if(frogBackgroundMusic != null)
			frogBackgroundMusic.dispose();
		frogBackgroundMusic = null;
			
		if(waspsBackgroundMusic != null)
			waspsBackgroundMusic.dispose();
		waspsBackgroundMusic = null;
		
		if(cricketsBackgroundMusic != null)
			cricketsBackgroundMusic.dispose();
		cricketsBackgroundMusic = null;
		
		if(rainBackgroundMusic != null)
			rainBackgroundMusic.dispose();
		rainBackgroundMusic = null;
		
		// The temporary array holds the current references so each non-null sound is disposed in
		// one loop; assigning the loop variable could not clear the fields, hence the separate
		// assignments below.
		for (Sound sound : new Sound[] {hitSound, slurpSound, clickSound, swooshSound, burpSound, drumRollCymbalSound,
				drumRollFartSound, ouchSound, ratHitSound, leafOnSound, fallSound})
			if (sound != null)
				sound.dispose();
			
	    // Clearing every field makes playSound and pauseSound skip these sounds instead of calling
	    // methods on disposed objects.
	    hitSound = null;
		slurpSound = null;
		clickSound = null;
	    swooshSound = null;
		burpSound = null;
	    drumRollCymbalSound = null; 
		drumRollFartSound = null;
	    ouchSound = null;
		ratHitSound = null;
		leafOnSound = null;
		fallSound = null;
	}
	
	public static void playSound(Sound sound) {
		// Plays at volume argument 1 only when sound is enabled in Settings; a null sound, for
		// example after unloadSounds, is skipped.
		if (Settings.soundEnabled && sound != null)
			sound.play(1);
	}
	
	public static void playMusic(Music music) {
			// soundEnabled silences everything, while musicEnabled gates only menuBackgroundMusic;
			// for example, with soundEnabled true and musicEnabled false,
			// playMusic(frogBackgroundMusic) plays but playMusic(menuBackgroundMusic) does
			// nothing.
			if(Settings.soundEnabled &&  music != null && (Settings.musicEnabled || !music.equals(menuBackgroundMusic)))
				music.play();
	}
	
	/**
	 * Pausing ignores the Settings flags, so a sound can always be paused, and a null sound is
	 * skipped.
	 */
	public static void pauseSound(Sound sound) {
		if (sound != null)
			sound.pause();
	}
	
	public static void pauseMusic(Music music) {
		if (music != null)
			music.pause();
	}
	
	/**
	 * Null-safe like the pause helpers, so screens can stop a track even after unloadSounds has
	 * cleared it.
	 */
	public static void stopMusic(Music music) {
		if (music != null)
			music.stop();
	}
	
	/**
	 * Each atlas has a flag like this one: set by its loader once all regions are built, cleared
	 * by loadStep2, and read by reloadStep4 to decide what to reload.
	 */
	static boolean branchesAtlasOn = false;
	
	/**
	 * Lazy loader pattern shared by the atlas loaders below: when the flag is set it returns the
	 * cached Texture without touching any region; otherwise it creates the texture, cuts the
	 * regions, sets the flag and returns the texture.
	 */
	public static Texture loadBranchesAtlas(GLGame game) {
		if(branchesAtlasOn) { 
			return branchesAtlas;
		}

		branchesAtlas = new Texture(game, "BranchesAtlas.png");
		autumnBranch = new TextureRegion(branchesAtlas, 616, 223, 408, 400);
		// summerBranch and springBranch refer to one and the same region object, so the two
		// seasons draw an identical branch.
		summerBranch = springBranch = new TextureRegion(branchesAtlas, 616, 624, 408, 398);
		winterBranch = new TextureRegion(branchesAtlas, 319, 683, 293, 340);
		
		sign = new TextureRegion(branchesAtlas, 0, 647, 292, 238);
	
		// A two-frame animation whose frames have the same size and are stacked one above the
		// other in this atlas.
		puddleRainAnimation = new Animation(0.13f, new TextureRegion(branchesAtlas, 0, 1, 380, 113), new TextureRegion(branchesAtlas, 0, 114, 380, 113));

		challenge = new TextureRegion(branchesAtlas, 0, 351, 366, 111);
	
		challengePressed = new TextureRegion(branchesAtlas, 0, 238, 366, 111);
		
		play = new TextureRegion(branchesAtlas, 390, 0, 366, 111);
		
		playPressed = new TextureRegion(branchesAtlas, 390, 111, 366, 111);
		
		// The flag is raised only after every region is assigned, so if creating the texture
		// throws, the flag stays false and the next call tries again.
		branchesAtlasOn = true;

		return branchesAtlas;
	}
	
	static boolean menuGroupEngAtlasOn = false;
	
	/**
	 * Loads the English group and help signs; loadMenuGroupItaAtlas fills parallel Ita fields from
	 * an atlas with the same layout but slightly different region values.
	 */
	public static Texture loadMenuGroupEngAtlas(GLGame game) {
		if(menuGroupEngAtlasOn) { 
			return menuGroupEngAtlas;
		}

		menuGroupEngAtlas = new Texture(game, "GroupMenuEng.png");
		autumnGroup = new TextureRegion(menuGroupEngAtlas, 256, 718, 254, 305);
		springGroup = new TextureRegion(menuGroupEngAtlas, 769, 718, 254, 305);
		summerGroup = new TextureRegion(menuGroupEngAtlas, 0, 717, 254, 305);
		winterGroup = new TextureRegion(menuGroupEngAtlas, 512, 717, 254, 305);
		
		helpShootSign = new TextureRegion(menuGroupEngAtlas, 0,  0, 494, 716);	
		helpScoreBarsSign = new TextureRegion(menuGroupEngAtlas, 496,  0, 494, 716);
		// helpScoreBarsOnlySign and helpScoresOnlySign lie inside the same 494-wide column as
		// helpScoreBarsSign, and helpScoresOnlySign starts at the same corner, so the three
		// regions overlap.
		helpScoreBarsOnlySign = new TextureRegion(menuGroupEngAtlas, 496,  339, 494, 372);
		helpScoresOnlySign = new TextureRegion(menuGroupEngAtlas, 496,  0, 494, 366);

		menuGroupEngAtlasOn = true;

		return menuGroupEngAtlas;
	}
	
	static boolean menuGroupItaAtlasOn = false;
	
	/**
	 * Mirrors loadMenuGroupEngAtlas field for field, but the regions differ by a pixel or two in
	 * offset or height, so the two sets of numbers cannot be copied into each other.
	 */
	public static Texture loadMenuGroupItaAtlas(GLGame game) {
		if(menuGroupItaAtlasOn) { 
			return menuGroupItaAtlas;
		}

		menuGroupItaAtlas = new Texture(game, "GroupMenuIta.png");
		autumnGroupIta = new TextureRegion(menuGroupItaAtlas, 256, 718, 254, 305);
		springGroupIta = new TextureRegion(menuGroupItaAtlas, 769, 718, 254, 306);
		summerGroupIta = new TextureRegion(menuGroupItaAtlas, 0, 718, 254, 306);
		winterGroupIta = new TextureRegion(menuGroupItaAtlas, 512, 717, 254, 306);
		
		helpShootItaSign = new TextureRegion(menuGroupItaAtlas, 0,  0, 494, 716);
		helpScoreBarsItaSign = new TextureRegion(menuGroupItaAtlas, 496,  0, 494, 716);
		helpScoreBarsOnlyItaSign = new TextureRegion(menuGroupItaAtlas, 496,  340, 494, 372);
		helpScoresOnlyItaSign = new TextureRegion(menuGroupItaAtlas, 496,  0, 494, 368);
	
		menuGroupItaAtlasOn = true;

		return menuGroupItaAtlas;
	}
	
	static boolean helpScreensAtlasOn = false;
	
	/**
	 * Four help signs arranged as a two by two grid, with columns starting at x 0 and 353 and rows
	 * at y 0 and 512.
	 */
	public static Texture loadHelpScreensAtlas(GLGame game) {
		if(helpScreensAtlasOn) { 
			return helpScreensAtlas;
		}

		helpScreensAtlas = new Texture(game, "HelpScreensAtlas.png");

		helpTadpolesSign = new TextureRegion(helpScreensAtlas, 0, 0, 351, 512);
		helpLeafSign = new TextureRegion(helpScreensAtlas, 353, 0, 353, 512);
		helpResinSign = new TextureRegion(helpScreensAtlas, 0, 512, 351, 512);
		helpFrozenSign = new TextureRegion(helpScreensAtlas, 353, 512, 353, 512);
		
		helpScreensAtlasOn = true;
		
		return helpScreensAtlas;
	}

	static boolean helpScreensAtlas2On = false;
	
	/**
	 * Holds two more help signs, two group images and the unlock buttons, each with a pressed
	 * variant of the same 224 by 134 size.
	 */
	public static Texture loadHelpScreensAtlas2(GLGame game) {
		if(helpScreensAtlas2On) { 
			return helpScreensAtlas2;
		}

		helpScreensAtlas2 = new Texture(game, "HelpScreensAtlas2.png");

		shootOrderSign = new TextureRegion(helpScreensAtlas2, 0, 0, 353, 512);	
		noMissedSign = new TextureRegion(helpScreensAtlas2, 353, 0, 353, 512);
		croakItaGroup = new TextureRegion(helpScreensAtlas2, 0, 718, 290, 304);
		croakGroup = new TextureRegion(helpScreensAtlas2, 290, 714, 290, 309);
		unlock = new TextureRegion(helpScreensAtlas2, 799, 139, 224, 134);
		unlockPressed = new TextureRegion(helpScreensAtlas2, 799, 1, 224, 134);
		sblocca = new TextureRegion(helpScreensAtlas2, 799, 414, 224, 134);
		sbloccaPressed = new TextureRegion(helpScreensAtlas2, 799, 277, 224, 134);
		
		helpScreensAtlas2On = true;
		
		return helpScreensAtlas2;
	}
	
	static boolean menuAtlasOn = false;

	/**
	 * Loads the menu buttons, stars, level group images, rank badges, clouds, progress bar pieces
	 * and flags from one atlas; it also fills the levelGroups and rank arrays.
	 */
	public static Texture loadMenuAtlas(GLGame game) {
		if (menuAtlasOn) {
			return menuAtlas;
		}

		menuAtlas = new Texture(game, "Menu.png");

		arrow = new TextureRegion(menuAtlas, 777, 3, 118, 112);
		arrowPressed = new TextureRegion(menuAtlas, 906, 0, 118, 112);
		share = new TextureRegion(menuAtlas, 302, 232, 143, 138);
		delete = new TextureRegion(menuAtlas, 449, 233, 127, 123);
		deletePressed = new TextureRegion(menuAtlas, 657, 0, 127, 123);
		lock = new TextureRegion(menuAtlas, 881, 170, 120, 173);
		// lockSquare starts at the same corner as lock but is only 120 tall instead of 173, so it
		// shows the top part of the same image.
		lockSquare = new TextureRegion(menuAtlas, 881, 170, 120, 120);
		
	    star = new TextureRegion(menuAtlas, 350, 390, 54, 60);
	    starDisabled = new TextureRegion(menuAtlas, 354, 456, 54, 53);
	    starBig = new TextureRegion(menuAtlas, 390, 614, 109, 109);
		
		// Array indexes do not follow atlas order: index 0 sits at x 225 and index 1 at x 6, and
		// heights vary from 262 to 278, so each image must be drawn with its own height.
		levelGroups[0] = new TextureRegion(menuAtlas, 225, 756, 200, 268);
		levelGroups[1] = new TextureRegion(menuAtlas, 6, 756, 200, 268);
		levelGroups[2] = new TextureRegion(menuAtlas, 424, 746, 200, 278); 
		levelGroups[3] = new TextureRegion(menuAtlas, 624, 752, 200, 272); 
		levelGroups[4] = new TextureRegion(menuAtlas, 824, 762, 200, 262); 
		
		home = new TextureRegion(menuAtlas, 707, 232, 121, 122);
		homePressed = new TextureRegion(menuAtlas, 560, 108, 121, 122);

		// The four rank badges sit in one row, 96 wide each, at x 567, 664, 761 and 858, a step of
		// 97.
		rank[0] = new TextureRegion(menuAtlas, 567, 376, 96, 97);
		rank[1] = new TextureRegion(menuAtlas, 664, 376, 96, 97);
		rank[2] = new TextureRegion(menuAtlas, 761, 376, 96, 97);
		rank[3] = new TextureRegion(menuAtlas, 858, 376, 96, 97);	
		
		largeCloud2 = new TextureRegion(menuAtlas, 270, 0, 288, 149);
		mediumCloud2 = new TextureRegion(menuAtlas, 0, 0, 268, 153);
		smallCloud2 = new TextureRegion(menuAtlas, 0, 154, 297, 136);
		
		// The progress bar is drawn from separate pieces (bar, background, two cursors and a
		// marker) cut from neighbouring spots in the atlas.
		bar = new TextureRegion(menuAtlas, 506, 686, 470, 33);
		barBackground = new TextureRegion(menuAtlas, 507, 667, 479, 14);
		barCursor = new TextureRegion(menuAtlas, 998, 689, 3, 21);
		barCursor2 = new TextureRegion(menuAtlas, 1012, 689, 2, 21);
		barMarker = new TextureRegion(menuAtlas, 987, 689, 4, 19);	

		ball = new TextureRegion(menuAtlas, 982, 125, 32, 32);

		reload = new TextureRegion(menuAtlas, 220, 374, 101, 124);
		list = new TextureRegion(menuAtlas, 88, 325, 120, 106);
		reloadPressed = new TextureRegion(menuAtlas, 162, 516, 101, 124);
		listPressed = new TextureRegion(menuAtlas, 16, 441, 120, 106);

		hourglass = new TextureRegion(menuAtlas, 604, 386, 123, 228);

		playButtonDown = new TextureRegion(menuAtlas, 438, 512, 149, 90);
		playButton = new TextureRegion(menuAtlas, 287, 512, 149, 90);
		
		nextButtonDown = new TextureRegion(menuAtlas, 699, 134, 149, 90);
		nextButton = new TextureRegion(menuAtlas, 211, 652, 149, 90);
		
		italianFlag = new TextureRegion(menuAtlas, 894, 350, 125, 125);
		englishFlag = new TextureRegion(menuAtlas, 754, 361, 125, 125);

		scoreloop = new TextureRegion(menuAtlas, 423, 153, 120, 76);
		
		settingsLeave = new TextureRegion(menuAtlas, 0, 605, 148, 143);

		achievementFrog = new TextureRegion(menuAtlas, 556, 235, 148, 143);
						
		menuAtlasOn = true;

		return menuAtlas;
	}
	
	static boolean bugsAtlasOn = false;

	/**
	 * Loads the bugs, bosses, effects and in-game buttons; it assigns most of the Animation fields
	 * and many single regions, none of which exist before this runs.
	 */
	public static Texture loadBugsAtlas(GLGame game) {
		if (bugsAtlasOn) {
			return bugsAtlas;
		}	
		
		bugsAtlas = new Texture(game, "Bugs.png");

		// Each animation takes equal-size frames laid side by side, stepping x by the frame width;
		// for beeAnimation that is x 0, 81, 162 and 243 with width 81.
		beeAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 871, 81, 41), new TextureRegion(bugsAtlas, 81, 871, 81, 41), new TextureRegion(bugsAtlas, 162, 871, 81, 41), new TextureRegion(bugsAtlas, 243, 871, 81, 41));
		beeBossAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 156, 158, 131), new TextureRegion(bugsAtlas, 158, 156, 158, 131), new TextureRegion(bugsAtlas, 316, 156, 158, 131), new TextureRegion(bugsAtlas, 474, 156, 158, 131));
		waspBossAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 351, 160, 112), new TextureRegion(bugsAtlas, 160, 351, 160, 112));
		flyBossAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 322, 0, 123, 98), new TextureRegion(bugsAtlas, 445, 0, 123, 98));
		flyAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 1, 947, 49, 39), new TextureRegion(bugsAtlas, 50, 947, 49, 39), new TextureRegion(bugsAtlas, 99, 947, 49, 39), new TextureRegion(bugsAtlas, 148, 947, 49, 39));
		antAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 1, 842, 43, 28), new TextureRegion(bugsAtlas, 45, 842, 43, 28), new TextureRegion(bugsAtlas, 89, 842, 43, 28), new TextureRegion(bugsAtlas, 133, 842, 43, 28));
		ladyBugAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 987, 46, 29), new TextureRegion(bugsAtlas, 46, 987, 46, 29), new TextureRegion(bugsAtlas, 92, 987, 46, 29), new TextureRegion(bugsAtlas, 138, 987, 46, 29));
		dragonFlyAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 913, 73, 33), new TextureRegion(bugsAtlas, 74, 913, 73, 33), new TextureRegion(bugsAtlas, 148, 913, 73, 33), new TextureRegion(bugsAtlas, 222, 913, 73, 33), new TextureRegion(bugsAtlas, 296, 913, 73, 33), new TextureRegion(bugsAtlas, 370, 913, 73, 33));
		butterFlyAnimation = new Animation(0.07f, new TextureRegion(bugsAtlas, 1, 686, 83, 78), new TextureRegion(bugsAtlas, 85, 686, 83, 78), new TextureRegion(bugsAtlas, 169, 686, 83, 78), new TextureRegion(bugsAtlas, 253, 686, 83, 78), new TextureRegion(bugsAtlas, 337, 686, 83, 78));
		waspAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 0, 296, 94, 54), new TextureRegion(bugsAtlas, 94, 296, 94, 54), new TextureRegion(bugsAtlas, 188, 296, 94, 54), new TextureRegion(bugsAtlas, 282, 296, 94, 54));
		spiderAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 0, 788, 43, 53), new TextureRegion(bugsAtlas, 44, 788, 43, 53), new TextureRegion(bugsAtlas, 88, 788, 43, 53), new TextureRegion(bugsAtlas, 132, 788, 43, 53));
		spiderWeb = new TextureRegion(bugsAtlas, 868, 372, 10, 67);
		cricketSit = new TextureRegion(bugsAtlas, 436, 620, 84, 56);
		cricketFly = new TextureRegion(bugsAtlas, 520, 620, 84, 56);
		wormAnimation = new Animation(0.3f, new TextureRegion(bugsAtlas, 198, 948, 69, 32), new TextureRegion(bugsAtlas, 267, 948, 69, 32), new TextureRegion(bugsAtlas, 336, 948, 69, 32), new TextureRegion(bugsAtlas, 405, 948, 69, 32));
		fireFlyAnimation = new Animation(0.6f, new TextureRegion(bugsAtlas, 458, 908, 55, 44), new TextureRegion(bugsAtlas, 513, 908, 55, 44), new TextureRegion(bugsAtlas, 568, 908, 55, 44), new TextureRegion(bugsAtlas, 623, 908, 55, 44), new TextureRegion(bugsAtlas, 678, 908, 55, 44), new TextureRegion(bugsAtlas, 733, 908, 55, 44), new TextureRegion(bugsAtlas, 788, 908, 55, 44));
		fireFlyAnimationDay = new Animation(0.6f, new TextureRegion(bugsAtlas, 334, 860, 54, 44), new TextureRegion(bugsAtlas, 389, 860, 54, 44), new TextureRegion(bugsAtlas, 444, 860, 54, 44), new TextureRegion(bugsAtlas, 499, 860, 54, 44), new TextureRegion(bugsAtlas, 554, 860, 54, 44), new TextureRegion(bugsAtlas, 609, 860, 54, 44));
		mosquitoAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 665, 854, 45, 46), new TextureRegion(bugsAtlas, 711, 854, 45, 46), new TextureRegion(bugsAtlas, 757, 854, 45, 46));
		miniMosquitoAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 262, 986, 40, 30), new TextureRegion(bugsAtlas, 302, 986, 40, 30));
		mosquitoBossAnimation = new Animation(0.01f, new TextureRegion(bugsAtlas, 631, 135, 131, 114), new TextureRegion(bugsAtlas, 762, 135, 131, 114), new TextureRegion(bugsAtlas, 893, 135, 131, 114));
		spiderBossAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 635, 249, 128, 116), new TextureRegion(bugsAtlas, 766, 249, 128, 116));
		pause = new TextureRegion(bugsAtlas, 916, 384, 88, 93);
		pausePressed = new TextureRegion(bugsAtlas, 916, 478, 88, 93);
	    sting = new TextureRegion(bugsAtlas, 493, 337, 17, 20);
	    shit = new TextureRegion(bugsAtlas, 524, 330, 19, 36);
	    tadpolesPuddleAnimation = new Animation(0.3f, new TextureRegion(bugsAtlas, 845, 584, 179, 69), new TextureRegion(bugsAtlas, 845, 653, 179, 69), new TextureRegion(bugsAtlas, 845, 722, 179, 69));
	    // The last frame is a one-pixel region at the atlas origin rather than another impact
	    // frame.
	    impactAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 475,960,84,64), new TextureRegion(bugsAtlas, 559,960,84,64), new TextureRegion(bugsAtlas, 643,960,84,64), new TextureRegion(bugsAtlas, 727,960,84,64), new TextureRegion(bugsAtlas, 0,0,1,1));
	    tadpoleAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 201, 995, 27, 19), new TextureRegion(bugsAtlas, 228, 995, 27, 19));
		leaf = new TextureRegion(bugsAtlas, 909, 796, 115, 81);
		leafPressed = new TextureRegion(bugsAtlas, 909, 299, 115, 81);
		appleAnimation = new Animation(1.3f, new TextureRegion(bugsAtlas, 327, 399, 53, 43), new TextureRegion(bugsAtlas, 380, 399, 53, 43));
		pearAnimation = new Animation(1f, new TextureRegion(bugsAtlas, 607, 616, 35, 50), new TextureRegion(bugsAtlas, 642, 616, 35, 50));
		webBullet = new Animation(0.3f, new TextureRegion(bugsAtlas, 701,575,132,49), new TextureRegion(bugsAtlas, 701,625,132,49), new TextureRegion(bugsAtlas, 701,675,132,49));
		bound = new TextureRegion(bugsAtlas, 384, 306, 64, 64);
		puddle = new TextureRegion(bugsAtlas, 436, 736, 380, 113);
		resinAnimation = new Animation(1.5f, new TextureRegion(bugsAtlas, 688, 408, 80, 38), new TextureRegion(bugsAtlas, 768, 408, 80, 38));
	    emptyBackground = new TextureRegion(bugsAtlas, 0, 0, 150, 90);
		snakeAnimation = new Animation(0.25f, new TextureRegion(bugsAtlas, 574, 0, 150, 102), new TextureRegion(bugsAtlas, 724, 0, 150, 102), new TextureRegion(bugsAtlas, 874, 0, 150, 102));
	    thorn = new TextureRegion(bugsAtlas, 422, 689, 271, 40);
	    ice = new TextureRegion(bugsAtlas, 487, 398, 200, 50);
	    pointerWhite = new TextureRegion(bugsAtlas, 565, 327, 10, 10);
	    pointerRed = new TextureRegion(bugsAtlas, 565, 339, 10, 10);
	    hive = new TextureRegion(bugsAtlas, 930, 880, 93, 120);
	    message = new TextureRegion(bugsAtlas, 533, 300, 58, 21);
		ratBossAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 0, 480, 197, 95), new TextureRegion(bugsAtlas, 197, 480, 197, 95), new TextureRegion(bugsAtlas, 394, 480, 197, 95), new TextureRegion(bugsAtlas, 591, 480, 197, 95));
	    ratBossHit = new TextureRegion(bugsAtlas, 0, 586, 200, 100);
	    ratBossDead = new TextureRegion(bugsAtlas, 200, 586, 200, 100);
	    ratAnimation = new Animation(0.1f, new TextureRegion(bugsAtlas, 112, 98, 112, 58), new TextureRegion(bugsAtlas, 224, 98, 112, 58));
	    // Built from a single frame, so it shows one image for whatever time the game passes in.
	    ratHitAnimation = new Animation(0.05f, new TextureRegion(bugsAtlas, 336, 98, 112, 58));
	    ratDead = new TextureRegion(bugsAtlas, 0, 98, 112, 58);
	    // The second frame is listed again as the fourth, so the frames cycle first, second,
	    // third, second.
	    mushroomAnimation = new Animation(0.7f, new TextureRegion(bugsAtlas, 189, 783, 62, 60), new TextureRegion(bugsAtlas, 251, 783, 62, 60), new TextureRegion(bugsAtlas, 313, 783, 62, 60), new TextureRegion(bugsAtlas, 251, 783, 62, 60));
	    // Both ratStains slots are filled here; the two stains have the same size and sit next to
	    // each other.
	    ratStains[0] = new TextureRegion(bugsAtlas, 449, 102, 66, 51);
	    ratStains[1] = new TextureRegion(bugsAtlas, 515, 102, 66, 51);
	    
		bugsAtlasOn = true;

		return bugsAtlas;
	}
	
	static boolean frogAtlasOn = false; 

	/**
	 * Loads the frog poses, animations, tongue variants and power-up symbols; the frog and
	 * frogBlind arrays are complete only after this returns.
	 */
	public static Texture loadFrogAtlas(GLGame game) {
		if (frogAtlasOn) {
			return frogAtlas;
		}
		
		frogAtlas = new Texture(game, "Frog.png");
		frog[0] = new TextureRegion(frogAtlas, 0, 0, 136, 140);
		frog[1] = new TextureRegion(frogAtlas, 136, 0, 136, 140);
		frog[2] = new TextureRegion(frogAtlas, 272, 0, 136, 140);
		frog[3] = new TextureRegion(frogAtlas, 408, 1, 136, 140);
		frog[4] = new TextureRegion(frogAtlas, 544, 1, 136, 140);
		frogBlind[0] = new TextureRegion(frogAtlas, 0, 675, 136, 140);
		frogBlind[1] = new TextureRegion(frogAtlas, 136, 675, 136, 140);
		frogBlind[2] = new TextureRegion(frogAtlas, 272, 675, 136, 140);
		frogBlind[3] = new TextureRegion(frogAtlas, 408, 675, 136, 140);
		frogBlind[4] = new TextureRegion(frogAtlas, 544, 675, 136, 140);
		frogJump = new TextureRegion(frogAtlas, 444, 509, 148, 165);
		// These frames start one pixel further along x than the frog array entries (1, 137, 273
		// and so on instead of 0, 136, 272), though they are the same size.
		frogAnimation = new Animation(0.1f, new TextureRegion(frogAtlas, 1 ,140,136,140), new TextureRegion(frogAtlas,137,140,136,140), new TextureRegion(frogAtlas,273,140,136,140), new TextureRegion(frogAtlas,409,140,136,140), new TextureRegion(frogAtlas,545,140,136,140));
		frogBurpAnimation = new Animation(0.35f, new TextureRegion(frogAtlas, 1 ,280,136,190), new TextureRegion(frogAtlas,137,280,136,190), new TextureRegion(frogAtlas,273,280,136,190), new TextureRegion(frogAtlas,409,280,136,190));
		tensorArrow = new TextureRegion(frogAtlas, 782, 0, 30, 115);
		tongue = new TextureRegion(frogAtlas, 844, 0, 30, 160);
		icedTongue = new TextureRegion(frogAtlas, 720, 0, 30, 160);
		forkedTongue = new TextureRegion(frogAtlas, 751, 0, 30, 114);
		fastTongue = new TextureRegion(frogAtlas, 813, 0, 30, 125);
		fastForkedTongue = new TextureRegion(frogAtlas, 875, 0, 30, 95);
		poisonTongue = new TextureRegion(frogAtlas, 688, 0, 30, 160);
		frogArrow = new TextureRegion(frogAtlas, 682, 208, 85, 81);
		frogLeafAnimation = new Animation(0.02f, new TextureRegion(frogAtlas, 0, 470, 148, 204), new TextureRegion(frogAtlas, 148, 470, 148, 204), new TextureRegion(frogAtlas, 296, 470, 148, 204));
		fastTongueSymbol = new TextureRegion(frogAtlas, 939, 0, 85, 81);
		forkedTongueSymbol = new TextureRegion(frogAtlas, 939, 82, 85, 81);
		fastForkedTongueSymbol = new TextureRegion(frogAtlas, 939, 164, 85, 81);
		poisonTongueSymbol = new TextureRegion(frogAtlas, 769, 208, 85, 81);
		webFrog = new TextureRegion(frogAtlas, 544, 324, 136, 145);
		leafBase = new TextureRegion(frogAtlas, 681, 161, 192, 45);

		frogAtlasOn = true;
		return frogAtlas;
	}

	
	static boolean nightBackgroundOn = false; 

	/**
	 * Besides the night screen, this atlas supplies the rain and snow animations, so weather
	 * effects need this loader even when another background is drawn.
	 */
	public static Texture loadNightBackgroundAtlas(GLGame game) {
		if (nightBackgroundOn) {
			return nightBackground;
		}
		
		nightBackground = new Texture(game, "nightbackground.png");

		nightBackgroundScreen = new TextureRegion(nightBackground, 0, 0, 682, 1024);
		
		rainAnimation = new Animation(0.13f, new TextureRegion(nightBackground, 704,0,285,170), new TextureRegion(nightBackground, 704,170,285,170), new TextureRegion(nightBackground, 704,340,285,170));

        // The snow frames are listed from the lowest position upward (y 850, 680, 510), the
        // reverse of the rain frames above.
        snowAnimation = new Animation(0.25f, new TextureRegion(nightBackground, 704,850,272,170), new TextureRegion(nightBackground, 704,680,272,170), new TextureRegion(nightBackground, 704,510,272,170));

		nightBackgroundOn = true;
		return nightBackground;
	}
	
	static boolean winterNightBackgroundOn = false; 
	
	/**
	 * The smallest loader: it only cuts the full-screen region, but it still sets its flag so
	 * reloadStep4 picks it up.
	 */
	public static Texture loadWinterNightBackgroundAtlas(GLGame game) {
		if (winterNightBackgroundOn) {
			return winterNightBackground;
		}
		
		winterNightBackground = new Texture(game, "winter_night.png");
		winterNightBackgroundScreen = new TextureRegion(winterNightBackground, 0, 0, 682, 1024);

		winterNightBackgroundOn = true;
		
		return winterNightBackground;
	}
		
	static boolean summerAtlasOn = false; 

	/**
	 * The four season loaders share one layout: a full screen at the origin, a bush near the
	 * bottom right and a tall tree in the right column.
	 */
	public static Texture loadSummerBackgroundAtlas(GLGame game) {
		if (summerAtlasOn) {
			return summerAtlas;
		}
		
		summerAtlas = new Texture(game, "summer.png");
		summerScreen = new TextureRegion(summerAtlas, 0, 0, 682, 1024);
		summerBush = new TextureRegion(summerAtlas, 816, 937, 207, 87);
		summerTree = new TextureRegion(summerAtlas, 682, 1, 243, 959);

		summerAtlasOn = true;
		return summerAtlas;
	}

	static boolean autumnAtlasOn = false; 

	public static Texture loadAutumnBackgroundAtlas(GLGame game) {
		if (autumnAtlasOn) {
			return autumnAtlas;
		}
		
		autumnAtlas = new Texture(game, "autumn.png");
		autumnScreen = new TextureRegion(autumnAtlas, 0, 0, 682, 1024);
		autumnBush = new TextureRegion(autumnAtlas, 816, 937, 207, 87);
		autumnTree = new TextureRegion(autumnAtlas, 682, 1, 234, 928);
		
		autumnAtlasOn = true;
		return autumnAtlas;
	}

	static boolean winterAtlasOn = false; 
	
	public static Texture loadWinterBackgroundAtlas(GLGame game) {
		if (winterAtlasOn) {
			return winterAtlas;
		}
		
		winterAtlas = new Texture(game, "winter.png");
		winterScreen = new TextureRegion(winterAtlas, 0, 0, 682, 1024);
		winterBush = new TextureRegion(winterAtlas, 816, 937, 207, 87);
		winterTree = new TextureRegion(winterAtlas, 682, 1, 242, 956);
		
		winterAtlasOn = true;
		return winterAtlas;
	}
	
	static boolean springAtlasOn = false; 

	public static Texture loadSpringBackgroundAtlas(GLGame game) {
		if (springAtlasOn) {
			return springAtlas;
		}
		
		springAtlas = new Texture(game, "spring.png");
		springScreen = new TextureRegion(springAtlas, 0, 0, 682, 1024);
		// Unlike the other seasons, the spring bush starts higher (y 905) and is 118 tall instead
		// of 87.
		springBush = new TextureRegion(springAtlas, 816, 905, 207, 118);
		springTree = new TextureRegion(springAtlas, 682, 1, 236, 934);
		
		springAtlasOn = true;
		return springAtlas;
	}
	
	static boolean splashScreenAtlasOn = false;
	
	/**
	 * Same lazy pattern as the other loaders, but this atlas is the only one with a matching
	 * dispose method.
	 */
	public static Texture loadSplashScreenAtlas(GLGame game) {
		if(splashScreenAtlasOn) { 
			return splashScreenAtlas;
		}

		splashScreenAtlas = new Texture(game, "splash_screen.png");

		splashScreenLogo = new TextureRegion(splashScreenAtlas, 5, 15, 246, 129);
		splashScreenBar0 = new TextureRegion(splashScreenAtlas, 7, 222, 240, 18);
		splashScreenBar25 = new TextureRegion(splashScreenAtlas, 7, 146, 240, 18);
		splashScreenBar50 = new TextureRegion(splashScreenAtlas, 7, 165, 240, 18);
		splashScreenBar75 = new TextureRegion(splashScreenAtlas, 7, 184, 240, 18);
		splashScreenBar100 = new TextureRegion(splashScreenAtlas, 7, 203, 240, 18);
		
		splashScreenAtlasOn = true;
		
		return splashScreenAtlas;
	}

	/**
	 * Frees the splash texture and clears its regions, so drawing them afterwards finds null; the
	 * flag reset below lets loadSplashScreenAtlas create the texture again.
	 */
	public static void disposeSplashScreenAtlas() {
		if(splashScreenAtlas != null)
			splashScreenAtlas.dispose();
		splashScreenAtlas = null;
		splashScreenLogo = null;
		splashScreenBar0 = null;
		splashScreenBar25 = null;
		splashScreenBar50 = null;
		splashScreenBar75 = null;
		splashScreenBar100 = null;
		// Without this reset the loader would return the cleared, null texture field instead of
		// building a new one.
		splashScreenAtlasOn = false;
	}
	
	/**
	 * Both stay null until loadStep4; loadFonts and reloadStep2 call load on them directly.
	 */
	public static GLText glText, glTextStroke;
}
