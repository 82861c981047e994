package com.pelrano.games.framework.gl;

import com.pelrano.games.framework.impl.GLGraphics;
import com.pelrano.games.framework.math.Vector2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * Collects textured quads of one texture and draws them with one glDrawElements at endBatch (or
 * earlier, when maxSprites are waiting). Sprites take the GL colour current when they are drawn.
 */
public class SpriteBatcher {
    /**
     * One quad takes 16 floats; the stride is 16 bytes.
     */
    private static final int VERTEX_SIZE = 4; // x, y, u, v
    final GLGraphics glGraphics;
    final float[] verticesBuffer;
    final FloatBuffer vertices;
    final ShortBuffer indices;
    final int maxSprites;
    int bufferIndex;
    int numSprites;
    Texture texture;

    public SpriteBatcher(GLGraphics glGraphics, int maxSprites) {
        this.glGraphics = glGraphics;
        this.maxSprites = maxSprites;
        // For example, maxSprites 64 gives 64 * 4 vertices * 4 floats = 1024 floats, 4096 direct
        // bytes.
        this.verticesBuffer = new float[maxSprites * 4 * VERTEX_SIZE];
        this.vertices = ByteBuffer.allocateDirect(verticesBuffer.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        // GL reads the indices as unsigned shorts, so 4 * maxSprites may not pass 65536 vertices,
        // that is, maxSprites of at most 16384.
        this.indices = ByteBuffer.allocateDirect(maxSprites * 6 * 2)
                .order(ByteOrder.nativeOrder()).asShortBuffer();
        short[] quadIndices = new short[maxSprites * 6];
        // Two triangles per quad, corners (0, 1, 2) and (2, 3, 0). The pattern is the same for
        // every batch, so it is filled once.
        for (int i = 0, j = 0; i < quadIndices.length; i += 6, j += 4) {
            quadIndices[i] = (short) j;
            quadIndices[i + 1] = (short) (j + 1);
            quadIndices[i + 2] = (short) (j + 2);
            quadIndices[i + 3] = (short) (j + 2);
            quadIndices[i + 4] = (short) (j + 3);
            quadIndices[i + 5] = (short) j;
        }
        indices.put(quadIndices).flip();
    }

    public void beginBatch(Texture texture) {
        // Sprites added since the last endBatch are dropped, not drawn.
        this.texture = texture;
        numSprites = 0;
        bufferIndex = 0;
    }

    /**
     * Draws what was batched, binding this batch's texture (a GLText drawn meanwhile bound its own).
     */
    public void endBatch() {
        // An empty batch binds and draws nothing.
        if (numSprites == 0)
            return;
        GL10 gl = glGraphics.getGL();
        texture.bind();
        vertices.clear();
        // Only the bufferIndex floats of this batch go into the direct buffer.
        vertices.put(verticesBuffer, 0, bufferIndex).flip();
        gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
        gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        // Both pointers share one buffer: positions start at float 0, texture coordinates at float
        // 2.
        vertices.position(0);
        gl.glVertexPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
        vertices.position(2);
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, VERTEX_SIZE * 4, vertices);
        indices.position(0);
        gl.glDrawElements(GL10.GL_TRIANGLES, numSprites * 6, GL10.GL_UNSIGNED_SHORT, indices);
        gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
        gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
        numSprites = 0;
        bufferIndex = 0;
    }

    /**
     * Centred on (x, y); a negative width mirrors the region left to right.
     */
    public void drawSprite(float x, float y, float width, float height, TextureRegion region) {
        float halfWidth = width / 2;
        float halfHeight = height / 2;
        float x1 = x - halfWidth;
        float y1 = y - halfHeight;
        float x2 = x + halfWidth;
        float y2 = y + halfHeight;
        addQuad(x1, y1, x2, y1, x2, y2, x1, y2, region);
    }

    /**
     * Centred on (x, y) and turned angle degrees counter-clockwise about it.
     */
    public void drawSprite(float x, float y, float width, float height, float angle, TextureRegion region) {
        addRotated(x, y, -width / 2, -height / 2, width / 2, height / 2, angle, region);
    }

    /**
     * With the middle of its bottom edge at (x, y), turned angle degrees counter-clockwise about
     * that point; a negative height reaches the other way.
     */
    public void drawSpriteBase(float x, float y, float width, float height, float angle, TextureRegion region) {
        addRotated(x, y, -width / 2, 0, width / 2, height, angle, region);
    }

    private void addRotated(float x, float y, float left, float bottom, float right, float top,
                            float angle, TextureRegion region) {
        // Each corner offset (ox, oy) turns to (ox cos - oy sin, ox sin + oy cos); at 90 degrees
        // (1, 0) becomes (0, 1).
        float rad = angle * Vector2.TO_RADIANS;
        float cos = (float) Math.cos(rad);
        float sin = (float) Math.sin(rad);
        addQuad(x + left * cos - bottom * sin, y + left * sin + bottom * cos,
                x + right * cos - bottom * sin, y + right * sin + bottom * cos,
                x + right * cos - top * sin, y + right * sin + top * cos,
                x + left * cos - top * sin, y + left * sin + top * cos,
                region);
    }

    /** Corners bottom-left, bottom-right, top-right, top-left of the region. */
    private void addQuad(float x1, float y1, float x2, float y2, float x3, float y3, float x4, float y4,
                         TextureRegion region) {
        // A full batch is drawn first, so any number of sprites fits.
        if (numSprites == maxSprites)
            endBatch();
        float[] b = verticesBuffer;
        int i = bufferIndex;
        // v2 is used for the bottom corners: v runs down the image while y runs up, so the region
        // shows upright.
        b[i++] = x1; b[i++] = y1; b[i++] = region.u1; b[i++] = region.v2;
        b[i++] = x2; b[i++] = y2; b[i++] = region.u2; b[i++] = region.v2;
        b[i++] = x3; b[i++] = y3; b[i++] = region.u2; b[i++] = region.v1;
        b[i++] = x4; b[i++] = y4; b[i++] = region.u1; b[i++] = region.v1;
        bufferIndex = i;
        numSprites++;
    }
}
