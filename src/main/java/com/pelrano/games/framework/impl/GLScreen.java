package com.pelrano.games.framework.impl;

import com.pelrano.games.framework.Game;
import com.pelrano.games.framework.Screen;

/**
 * A screen of a GLGame; glGraphics is set before the subclass constructor runs.
 */
public abstract class GLScreen extends Screen {
    protected final GLGraphics glGraphics;

    public GLScreen(Game game) {
        super(game);
        // The cast requires the game to be a GLGame; any other Game throws ClassCastException.
        glGraphics = ((GLGame) game).getGLGraphics();
    }
}
