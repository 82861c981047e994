/*
 * Shows the options menu, where the player toggles music, sound and an on-screen pointer, drawn
 * over the menu background with four animated creatures wandering across it. update moves the
 * creatures and sends either a released back key or a tap on the back arrow to the main screen.
 * Toggles take two steps: a touch down records which control was hit, and a touch up on that same
 * control flips the matching Settings flag. present draws the background, creatures, logo, labels
 * and back arrow, and on its first frame builds the hit rectangles that update tests against.
 * reset must be called before the screen is shown so the labels are loaded from resources.
 */
package com.pelrano.games.frogFree;

import com.pelrano.games.framework.Input;
import com.pelrano.games.framework.Path;
import com.pelrano.games.framework.gl.Animation;
import com.pelrano.games.framework.gl.Camera2D;
import com.pelrano.games.framework.gl.SpriteBatcher;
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

public class SettingsScreen extends GLScreen
{
    /**
     * Guards the one-time creation of the hit rectangles in present.
     */
    boolean firstTimeCreate=true;
    List<Input.KeyEvent> keyEvents;
    List<Input.TouchEvent> touchEvents;
    Input.KeyEvent keyEvent;
    Input.TouchEvent event;
    FrogFreeGame glGame;
    Camera2D guiCam;
    SpriteBatcher batcher;
    Rectangle backBounds;
    Rectangle musicBounds;
    Rectangle soundBounds;
    Rectangle pointerBounds;
    Vector2 touchPoint;
    
    /**
     * Filled by reset from string resources; the sound label holds the mute text, so its status
     * reads inverted.
     */
    String musicLabel, soundLabel, pointerLabel, titleLabel;
    String musicStatus, soundStatus, pointerStatus ;

    /**
     * Pressed flags are set on touch down and cleared after each touch up; they decide both which
     * toggle fires and which labels are drawn in the pressed style.
     */
    boolean music=false;
    boolean sound=false;
    boolean pointer=false;
    boolean back=false;
	Fly fly1;
	ButterFly butterFly1;
	Wasp wasp1;
	Rat rat1;

    public SettingsScreen(FrogFreeGame glGame) 
    {
        super(glGame);
        this.glGame = glGame;
        guiCam = new Camera2D(glGraphics, Settings.CAMERA_WIDTH, Settings.CAMERA_HEIGHT);
        batcher = FrogFreeGame.SPRITE_BATCHER;
        // The back arrow area is a 60x60 square in the bottom-left corner of the 320x480 camera.
        backBounds = new Rectangle(0, 0, 60, 60);


        touchPoint = new Vector2();

        
        // Each creature follows its own randomly generated looping path; the rat's path uses
        // different bounds and parameters from the three flyers.
        Path p2 = new Path(10,true);
		p2.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0f);
		fly1 = new Fly(p2);

		Path p3 = new Path(10,true);
		p3.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0f);
		butterFly1 = new ButterFly(p3);

		Path p4 = new Path(10,true);
		p4.generateRandomVertices(352, -32, 480, 96, 0.2f, 0.2f, 0.5f, 0f);
		wasp1 = new Wasp(p4);

		Path p5 = new Path(10,true);
		p5.generateRandomVertices(352, -32, 83.2f, 83.2f, 0.6f, 0.2f, 1f, 0.5f);			
		rat1 = new Rat(p5,0);
		
    }

    /**
     * Returns this so callers can pass it straight to setScreen.
     */
    public SettingsScreen reset()
    {
    	titleLabel = glGame.getResources().getString(R.string.settings);
        musicLabel = glGame.getResources().getString(R.string.music);
        soundLabel = glGame.getResources().getString(R.string.mute);
        pointerLabel = glGame.getResources().getString(R.string.pointer);
        return this;
    }
	
	private void renderBugs() 
	{
		batcher.beginBatch(Assets.loadBugsAtlas(glGame));
		
		// sprites are mirrored according to the horizontal direction of movement
		float sc = (fly1.velocity.x < 0) ? 1 : -1;
		batcher.drawSprite(fly1.position.x, fly1.position.y, sc*Fly.FLY_WIDTH*32, 18.272f,
				Assets.flyAnimation.getKeyFrame(fly1.stateTime,
						Animation.ANIMATION_LOOPING));

		// The butterfly uses the opposite sign rule from the other three creatures.
		sc = (butterFly1.velocity.x < 0) ? -1 : 1;
		batcher.drawSprite(butterFly1.position.x, butterFly1.position.y, sc*ButterFly.BUTTERFLY_WIDTH*32, 27.456f,
				Assets.butterFlyAnimation.getKeyFrame(butterFly1.stateTime,
						Animation.ANIMATION_LOOPING));

		sc = (wasp1.velocity.x < 0) ? 1 : -1;
		batcher.drawSprite(wasp1.position.x, wasp1.position.y, sc*Wasp.WASP_WIDTH*32, 17.7184f,
				Assets.waspAnimation.getKeyFrame(wasp1.stateTime,
						Animation.ANIMATION_LOOPING));

		sc = (rat1.velocity.x < 0) ? 1 : -1;
		batcher.drawSprite(rat1.position.x, rat1.position.y, sc*Rat.RAT_WIDTH*32, 17.0464f,
				Assets.ratAnimation.getKeyFrame(rat1.stateTime,
						Animation.ANIMATION_LOOPING));


		batcher.endBatch();
	}
	
	public void updateBugs(float deltaTime)
	{

		fly1.update(deltaTime);
		butterFly1.update(deltaTime);
		wasp1.update(deltaTime);
		rat1.update(deltaTime);
	}

    @Override
    public void update(float deltaTime) 
    {
    	updateBugs(deltaTime);
        touchEvents = game.getInput().getTouchEvents();
        keyEvents = game.getInput().getKeyEvents();
        for (int ii=0;ii<keyEvents.size();ii++)
        {
            keyEvent = keyEvents.get(ii);
            // key released (1) on the back key (4)
            if (keyEvent.type == Input.KeyEvent.KEY_UP && keyEvent.keyCode == android.view.KeyEvent.KEYCODE_BACK)
            {
                Assets.playSound(Assets.clickSound);
                // Returns at once so no touch events are handled after the screen has changed.
                game.setScreen(glGame.mainScreen.reset());
                return;
            }
        }
        for (int i = 0; i < touchEvents.size(); i++) 
        {
            event = touchEvents.get(i);
            // touch down
            if (event.type == Input.TouchEvent.TOUCH_DOWN) 
            {

                    touchPoint.set(event.x, event.y);
                    guiCam.touchToWorld(touchPoint);
                    // A new touch down discards any earlier pressed state; the checks run back,
                    // pointer, music, sound, and the first hit wins.
                    back=music=sound=pointer=false;
                    if (OverlapTester.pointInRectangle(backBounds, touchPoint))
                    {
                        back=true;
                        continue;
                    }
                    if (OverlapTester.pointInRectangle(pointerBounds, touchPoint)) 
                    {
                        pointer=true;
                        continue;
                    }
                    if (OverlapTester.pointInRectangle(musicBounds, touchPoint)) 
                    {
                        music=true;
                        continue;
                    }                    
                    if (OverlapTester.pointInRectangle(soundBounds, touchPoint)) 
                    {
                        sound=true;
                        continue;
                    }
            }
            // only touch up is handled below
            if (event.type != 1) 
            	continue;
            
            
        	// The touch up is tested again against the same rectangle, so sliding off a control
        	// before releasing cancels the toggle.
        	touchPoint.set(event.x, event.y);
            guiCam.touchToWorld(touchPoint);
            if (pointer && OverlapTester.pointInRectangle(pointerBounds, touchPoint)) 
            {   
            	// XOR with true flips the flag.
            	Settings.pointerEnabled^=true;
                Assets.playSound(Assets.clickSound);
            }            
            if (music && OverlapTester.pointInRectangle(musicBounds, touchPoint)) 
            {   
            	Settings.musicEnabled^=true;
                Assets.playSound(Assets.clickSound);
                // Each music or sound toggle is followed by a pause and replay of the menu music,
                // so playback is issued again after the flag changes.
                Assets.pauseMusic(Assets.menuBackgroundMusic);
                Assets.playMusic(Assets.menuBackgroundMusic);
            }            
            if (sound && OverlapTester.pointInRectangle(soundBounds, touchPoint)) 
            {
            	Settings.soundEnabled^=true;
                Assets.playSound(Assets.clickSound);
                Assets.pauseMusic(Assets.menuBackgroundMusic);
                Assets.playMusic(Assets.menuBackgroundMusic);
            }
            if (back && OverlapTester.pointInRectangle(backBounds, touchPoint)) 
            {
                Assets.playSound(Assets.clickSound);
                game.setScreen(glGame.mainScreen.reset());
            }
            // Cleared after every touch up so the next gesture starts with nothing selected.
            back=music=sound=pointer=false;
        }
         

    }

    @Override
    public void present(float deltaTime) 
    {
        GL10 gl = glGraphics.getGL();
        gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
        guiCam.setViewportAndMatrices();
        gl.glEnable(GL10.GL_TEXTURE_2D);
        // The background is drawn before blending is turned on, so it is opaque; the creatures,
        // logo, text and arrow drawn after it are alpha blended.
        batcher.beginBatch(Assets.menuBackground);
        batcher.drawSprite(160, 240, 320, 480, Assets.menuBackgroundScreen);
        batcher.endBatch();
        gl.glEnable(GL10.GL_BLEND);
        gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		renderBugs();        
        batcher.beginBatch(Assets.menuBackground);
        batcher.drawSprite(160, 405 , 210,138, Assets.menuBackgroundLogo);
        batcher.endBatch();    
        
        if (Settings.musicEnabled) musicStatus=" ON"; else musicStatus=" OFF";
        // The sound label is the mute text, so enabled sound reads as mute OFF.
        if (Settings.soundEnabled) soundStatus=" OFF"; else soundStatus=" ON";
        if (Settings.pointerEnabled) pointerStatus=" ON"; else pointerStatus=" OFF";

        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(0.7f);
        // Each rectangle is measured with " OFF", the longer status, so it covers the label in
        // either state; update depends on these rectangles, so present must run once before
        // touches are handled.
        if (firstTimeCreate)
        {
            musicBounds = Assets.glTextStroke.getDrawRectangleCX(musicLabel+" OFF", 160, 229);
            soundBounds = Assets.glTextStroke.getDrawRectangleCX(soundLabel+" OFF", 160, 179);
            pointerBounds = Assets.glTextStroke.getDrawRectangleCX(pointerLabel+" OFF", 160, 129);
            firstTimeCreate=false;
        }
        // Unpressed labels are drawn in two passes: an outline at scale 0.7, then a fill offset by
        // one unit on each axis.
        if (!music)
        Assets.glTextStroke.drawCX(musicLabel+musicStatus, 160, 229);
        if (!sound)
        Assets.glTextStroke.drawCX(soundLabel+soundStatus, 160, 179);
        if (!pointer)
        Assets.glTextStroke.drawCX(pointerLabel+pointerStatus, 160, 129);
        Assets.glTextStroke.end();   
        
        Assets.glText.begin(114, 174, 90, 1f);
        Assets.glText.setScale(0.7f);
        if (!music)
        Assets.glText.drawCX(musicLabel+musicStatus, 161, 228);
        if (!sound)
        Assets.glText.drawCX(soundLabel+soundStatus, 161, 178);
        if (!pointer)
        Assets.glText.drawCX(pointerLabel+pointerStatus, 161, 128);
        Assets.glText.end();   

        // Pressed labels repeat the two passes at the smaller 0.65 scale, with different fill
        // arguments, giving a pressed look.
        Assets.glTextStroke.begin();
        Assets.glTextStroke.setScale(0.65f);
        if (music)
        Assets.glTextStroke.drawCX(musicLabel+musicStatus, 160, 229);
        if (sound)
        Assets.glTextStroke.drawCX(soundLabel+soundStatus, 160, 179);
        if (pointer)
        Assets.glTextStroke.drawCX(pointerLabel+pointerStatus, 160, 129);
        Assets.glTextStroke.end();   
        
        Assets.glText.begin(70, 109, 56, 1f);
        Assets.glText.setScale(0.65f);
        if (music)
        Assets.glText.drawCX(musicLabel+musicStatus, 161, 228);
        if (sound)
        Assets.glText.drawCX(soundLabel+soundStatus, 161, 178);
        if (pointer)
        Assets.glText.drawCX(pointerLabel+pointerStatus, 161, 128);
        Assets.glText.end();   
        

        batcher.beginBatch(Assets.loadMenuAtlas(glGame));
        // While pressed, the arrow shrinks from 38 to 32 units and switches to its pressed frame.
        if (!back)
            batcher.drawSprite(22, 22, 38, 38, Assets.arrow);
        else
            batcher.drawSprite( 22, 22, 32, 32, Assets.arrowPressed);
        
        batcher.endBatch();
        
        gl.glDisable(GL10.GL_BLEND);
    }

    @Override
    public void pause() 
    {

    }

    @Override
    public void resume() 
    {

    }
    
    @Override
    public void resumeAfterSplash() 
    {
        // Starts the menu music once the splash screen has finished.
        Assets.playMusic(Assets.menuBackgroundMusic);

    }
    
    @Override
    public void dispose() 
    {
        
    }

}
