/*
 * A tadpole that follows a path and is disabled once the path reports its last position; if
 * falling was set by then, it is also marked dead.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class Tadpole extends DynamicGameObject {

    public static final float TADPOLE_WIDTH = 0.395f;
    public static final float TADPOLE_HEIGHT = 0.278f;

    public static final int TADPOLE_SCORE = 0;
    public static final int TADPOLE_TYPE_ID = 24;
    public static final int TADPOLE_DEAD_SCORE = -50;

    public boolean dead = false, falling = false;

    public Tadpole(Path path) {
        super(path, TADPOLE_WIDTH, TADPOLE_HEIGHT);
    }

    public Tadpole(float[] vertices, boolean isClosed) {
        super(vertices, isClosed, true, TADPOLE_WIDTH, TADPOLE_HEIGHT);
    }

    @Override
    public void updatePath(float deltatime) {
        super.updatePath(deltatime);
        if (path.isLastPosition()) {
            disable();
            if (falling) dead = true;
        }
    }

    @Override
    public void enable() {
        super.enable();
        // Only dead is cleared on re-enable, while falling keeps its value, so a re-enabled
        // tadpole still marked falling dies again at the end of its path.
        dead = false;
    }
}
