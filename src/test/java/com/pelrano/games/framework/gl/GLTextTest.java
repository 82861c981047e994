/*
 * Checks GLText layout with the bundled font. A GL10 proxy records the lower-left corner of each
 * quad that glDrawElements draws, so the tests can see where glyphs land and that measuring draws
 * nothing.
 */
package com.pelrano.games.framework.gl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Rectangle;
import com.pelrano.games.stubs.GL10Stub;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import javax.microedition.khronos.opengles.GL10;

@RunWith(RobolectricTestRunner.class)
public class GLTextTest {
    private GLGraphics glGraphics;
    /** Lower-left corner (x, y) of every quad drawn. */
    private final List<float[]> quads = new ArrayList<>();

    @Before
    public void setUp() {
        GL10 stub = GL10Stub.create();
        FloatBuffer[] vertices = new FloatBuffer[1];
        // Every call goes on to the stub. The proxy keeps glVertexPointer's buffer so the next
        // glDrawElements can read the vertices from it.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class },
                (proxy, method, args) -> {
                    if (method.getName().equals("glVertexPointer"))
                        vertices[0] = ((FloatBuffer) args[3]).duplicate();
                    if (method.getName().equals("glDrawElements"))
                        for (int q = 0; q < (Integer) args[1] / 6; q++)
                            quads.add(new float[] { vertices[0].get(q * 16), vertices[0].get(q * 16 + 1) });
                    return method.invoke(stub, args);
                });
        glGraphics = new GLGraphics(null);
        glGraphics.setGL(gl);
    }

    private GLText loadFont() {
        GLText text = new GLText(glGraphics, RuntimeEnvironment.getApplication().getAssets());
        text.load("RedStateBlueStateBB_reg.ttf", 64, 9, 9, 0);
        return text;
    }

    @Test
    public void drawRectangleCXIsCentredOnXAndFollowsTextAndScale() {
        GLText text = loadFont();
        text.begin();
        text.setScale(0.5f);
        // The width is centred on x, the bottom is at y, and the height is getCharHeight() at the
        // current scale.
        Rectangle play = text.getDrawRectangleCX("Play", 160, 100);
        Rectangle playMore = text.getDrawRectangleCX("Play more", 160, 100);
        assertEquals(160, play.lowerLeft.x + play.width / 2, 0.001f);
        assertEquals(100, play.lowerLeft.y, 0.001f);
        assertEquals(text.getCharHeight(), play.height, 0.001f);
        assertTrue(play.height > 10);
        assertTrue(playMore.width > play.width);

        text.setScale(1);
        Rectangle big = text.getDrawRectangleCX("Play", 160, 100);
        text.end();
        // Going from scale 0.5 to 1 doubles both the height and the width.
        assertEquals(2 * play.height, big.height, 0.001f);
        assertEquals(2 * play.width, big.width, 0.01f);
        // Measuring alone adds no quads.
        assertTrue(quads.isEmpty());
    }

    @Test
    public void drawCenteredWrapsWordsIntoLinesGoingDown() {
        GLText text = loadFont();
        text.begin();
        text.setScale(0.5f);
        // fontPadY adds 7 between lines, so each line sits getCharHeight() + 7 below the one above
        // it.
        text.fontPadY = 7;
        // One unit wider than "aaa bbb", so "ccc" has to start a new line.
        float width = text.getDrawRectangleCX("aaa bbb", 0, 0).width + 1;
        text.drawCentered("aaa bbb ccc\nd", 10, 300, width);
        text.end();

        // Glyphs per line, keyed by the bottom of their quads (a cell reaches padY 9 below its line).
        TreeMap<Integer, Integer> lines = new TreeMap<>();
        for (float[] quad : quads)
            lines.merge(Math.round(quad[1]), 1, Integer::sum);
        float step = text.getCharHeight() + 7;
        float bottom = 300 - 9 * 0.5f;
        assertEquals(3, lines.size());
        // Spaces draw nothing: "aaa bbb" gives 6 quads, "ccc" gives 3 on the next line, and the
        // newline puts "d" on a third line.
        assertEquals(6, (int) lines.get(Math.round(bottom)));
        assertEquals(3, (int) lines.get(Math.round(bottom - step)));
        assertEquals(1, (int) lines.get(Math.round(bottom - 2 * step)));

        quads.clear();
        // A width of 1000 fits everything on one line: 9 quads, all at the first line's bottom.
        text.drawCentered("aaa bbb ccc", 10, 300, 1000);
        assertEquals(9, quads.size());
        assertTrue(quads.stream().allMatch(quad -> Math.abs(quad[1] - bottom) < 0.01f));
    }
}
