/*
 * Declares the game hub that hands out input, file, graphics and audio services and switches
 * screens.
 */
package com.pelrano.games.framework;

public interface Game {
    public Input getInput();
    public FileIO getFileIO();
    public Graphics getGraphics();
    public Audio getAudio();
    public void setScreen(Screen screen);
    public Screen getCurrentScreen();
    public Screen getStartScreen();

}
