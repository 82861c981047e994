/*
 * Describes a small mosquito that either falls straight down or follows a path. In the path form
 * it disables itself as soon as the path reaches its last position.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;

public class MiniMosquito extends DynamicGameObject {
    public static final float MINI_MOSQUITO_WIDTH = 0.586f;
    public static final float MINI_MOSQUITO_HEIGHT = 0.439f;
    public static final float MINI_MOSQUITO_VELOCITY = 1;
    public static final int MINI_MOSQUITO_TYPE_ID = 20;
    public static final int MINI_MOSQUITO_SCORE = -10;

    public MiniMosquito(float x, float y) {
        super(x, y, MINI_MOSQUITO_WIDTH, MINI_MOSQUITO_HEIGHT);
        // Free-placed mini mosquitoes fall downward at 1 unit/s.
        velocity.set(0, -1);
    }

    public MiniMosquito(float[] points, boolean isClosed) {
        // Path-built mini mosquitoes always get a looping path.
        super(points, isClosed, true, MINI_MOSQUITO_WIDTH, MINI_MOSQUITO_HEIGHT);
    }

    public MiniMosquito(Path path) {
        super(path, MINI_MOSQUITO_WIDTH, MINI_MOSQUITO_HEIGHT);
    }

    /**
     * Runs the base path step first so the end check sees the position just reached.
     */
    @Override
    public void updatePath(float deltaTime) {
        super.updatePath(deltaTime);
        // Disabling here stops the object at the path end, even though the looping path would
        // otherwise continue.
        if (this.path.isLastPosition()) {
            this.disable();
        }
    }
}
