/*
 * Checks Animation.getKeyFrame on three 2×2 regions of one 4×4 texture. The second argument
 * selects looping (0) or holding the last frame (1). frameNumber records the index that was
 * picked, and a new frameDuration applies on the next call.
 */
package com.pelrano.games.framework.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.stubs.GL10Stub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationTest {

    @Test
    public void animationLoopsOrStaysOnTheLastFrameAtTheCurrentFrameDuration() {
        Texture texture = new Texture(glGraphics(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        TextureRegion a = new TextureRegion(texture, 0, 0, 2, 2);
        TextureRegion b = new TextureRegion(texture, 2, 0, 2, 2);
        TextureRegion c = new TextureRegion(texture, 0, 2, 2, 2);
        Animation animation = new Animation(0.1f, a, b, c);

        assertSame(a, animation.getKeyFrame(0.05f, 0));
        assertSame(b, animation.getKeyFrame(0.15f, 0));
        // 0.35 s at 0.1 s per frame is frame 3, and looping wraps it to 3 mod 3 = 0, which is a.
        assertSame(a, animation.getKeyFrame(0.35f, 0));
        assertEquals(0, animation.frameNumber);
        // Without looping, the index is clamped to the last frame, 2.
        assertSame(c, animation.getKeyFrame(0.35f, 1));
        assertEquals(2, animation.frameNumber);

        animation.frameDuration = 0.3f;
        // At 0.3 s per frame, 0.35 s is frame 1 (b), and 0.95 s is frame 3, which wraps back to a.
        assertSame(b, animation.getKeyFrame(0.35f, 0));
        assertSame(a, animation.getKeyFrame(0.95f, 0));
        assertSame(c, animation.getKeyFrame(5f, 1));
    }

    private static GLGraphics glGraphics() {
        // Built with no view; setGL supplies the stub GL10 that the Texture's calls go to.
        GLGraphics glGraphics = new GLGraphics(null);
        glGraphics.setGL(GL10Stub.create());
        return glGraphics;
    }
}
