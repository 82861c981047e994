package com.pelrano.games.framework.gl;

/**
 * A rectangle of a texture given in pixels (x, y from the image's top-left corner), kept as
 * texture coordinates.
 */
public class TextureRegion {
    public final float u1, v1;
    public final float u2, v2;
    public final Texture texture;

    public TextureRegion(Texture texture, float x, float y, float width, float height) {
        // For example, x 32 and width 64 on a 256-wide texture give u1 0.125 and u2 0.375.
        this.u1 = x / texture.width;
        this.v1 = y / texture.height;
        this.u2 = this.u1 + width / texture.width;
        this.v2 = this.v1 + height / texture.height;
        this.texture = texture;
    }
}
