/*
 * Declares a loaded image exposing its size and pixel format, and disposal.
 */
package com.pelrano.games.framework;

public interface Pixmap {
    public int getWidth();
    public int getHeight();
    public Graphics.PixmapFormat getFormat();
    public void dispose();
}
