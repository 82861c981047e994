/*
 * Base for a game screen bound to one Game; subclasses supply per-frame update and drawing plus
 * pause, resume and disposal hooks.
 */
package com.pelrano.games.framework;

public abstract class Screen {
    public final Game game;
    public Screen(Game game) {
        this.game = game;
    }
    public abstract  void  update(float deltaTime);
    public abstract  void  present(float deltaTime);
    public abstract  void  pause();
    public abstract  void  resume();
    public abstract  void  dispose();
    public abstract  void  resumeAfterSplash();
}
