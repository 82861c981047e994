/*
 * Declares a 2D drawing surface. It loads pixmaps in one of three pixel formats, clears, draws
 * pixels, lines and rectangles in integer colours, draws pixmaps whole or with four extra bounds,
 * and reports its size.
 */
package com.pelrano.games.framework;

public interface Graphics {
    public static enum PixmapFormat {
        ARGB8888, ARGB4444, RGB565
    }
    public Pixmap newPixmap(String filename, PixmapFormat format);
    public void clear(int color);
    public void drawPixel(int x, int y, int color);
    public void drawLine(int x, int y, int x2, int y2, int color);
    public void drawRect(int x, int y, int width, int height, int color);
    public void drawPixmap(Pixmap pixmap, int x, int y, int minX, int minY, int maxX, int maxY);
    public void drawPixmap(Pixmap pixmap, int x, int y);
    public int getWidth();
    public int getHeight();

}
