package com.pelrano.games.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import com.pelrano.games.framework.FileIO;
import com.pelrano.games.framework.impl.GLGame;
import com.pelrano.games.framework.impl.GLGraphics;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.khronos.opengles.GL10;

/**
 * An image as a GL texture, made on the GL thread. Its regions hold on to this object, so
 * reload() remakes the texture in place after the GL context was lost.
 */
public class Texture {
    final GLGraphics glGraphics;
    final FileIO fileIO;
    final String fileName;
    int textureId;
    int width;
    int height;

    public Texture(GLGame game, String fileName) {
        this.glGraphics = game.getGLGraphics();
        this.fileIO = game.getFileIO();
        this.fileName = fileName;
        load();
    }

    /**
     * A texture of a bitmap drawn in code (GLText's glyphs); it cannot reload.
     */
    Texture(GLGraphics glGraphics, Bitmap bitmap) {
        this.glGraphics = glGraphics;
        this.fileIO = null;
        this.fileName = null;
        upload(bitmap);
    }

    private void load() {
        Bitmap bitmap;
        // The stream is closed even when decoding throws.
        try (InputStream in = fileIO.readAsset(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
        // decodeStream returns null rather than throwing on data it cannot decode.
        if (bitmap == null)
            throw new RuntimeException("Couldn't decode texture '" + fileName + "'");
        upload(bitmap);
        // reload() reads the asset again, so the bitmap need not be kept.
        bitmap.recycle();
    }

    private void upload(Bitmap bitmap) {
        GL10 gl = glGraphics.getGL();
        int[] ids = new int[1];
        gl.glGenTextures(1, ids, 0);
        textureId = ids[0];
        gl.glBindTexture(GL10.GL_TEXTURE_2D, textureId);
        GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
        // No mipmaps are made, so the minifying filter must not be a mipmap one.
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
        gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
        // No texture is left bound; bind() must be called before drawing with this one.
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        // TextureRegion divides by these sizes, so regions must be made after upload.
        width = bitmap.getWidth();
        height = bitmap.getHeight();
    }

    /**
     * Makes the texture again in the current GL context. The old name is not deleted: it belonged
     * to the lost context, and the new one may have handed it out again.
     */
    public void reload() {
        if (fileName == null)
            throw new IllegalStateException("A texture made from a bitmap cannot reload");
        load();
    }

    public void bind() {
        glGraphics.getGL().glBindTexture(GL10.GL_TEXTURE_2D, textureId);
    }

    /**
     * After this, bind() refers to a deleted name.
     */
    public void dispose() {
        GL10 gl = glGraphics.getGL();
        gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
        gl.glDeleteTextures(1, new int[] { textureId }, 0);
    }
}
