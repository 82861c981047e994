package com.pelrano.games.framework.impl;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.opengles.GL10;

/**
 * The GL10 handed to the renderer callbacks and the size of the surface it draws on.
 */
public class GLGraphics {
    final GLSurfaceView glView;
    /**
     * Replaced on every new GL context. Callers should fetch it from here and not keep an old one.
     */
    GL10 gl;
    int width, height;

    public GLGraphics(GLSurfaceView glView) {
        this.glView = glView;
    }

    public GL10 getGL() {
        return gl;
    }

    public void setGL(GL10 gl) {
        this.gl = gl;
    }

    /**
     * Called from onSurfaceChanged with the surface size in pixels.
     */
    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * The surface width as last reported by onSurfaceChanged, else the view's.
     */
    public int getWidth() {
        // Until onSurfaceChanged reports a size, width is 0 and the view's width is used instead.
        // With a null view, the stored value is returned even when it is 0.
        return width > 0 || glView == null ? width : glView.getWidth();
    }

    public int getHeight() {
        return height > 0 || glView == null ? height : glView.getHeight();
    }
}
