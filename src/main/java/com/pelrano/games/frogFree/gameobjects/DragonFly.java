/*
 * Describes a dragonfly that either drifts horizontally at a random speed and direction or follows
 * a path, using the world size for its free-moving form.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class DragonFly extends DynamicGameObject {
    public static final float DRAGONFLY_WIDTH = 0.86800003f;
    public static final float DRAGONFLY_HEIGHT = 0.3864f;
    public static final float DRAGONFLY_VELOCITY = 1;
    public static final int DRAGONFLY_TYPE_ID = 5;
    public static final int DRAGONFLY_SCORE = 10;

    public DragonFly(float x, float y) {
        super(x, y, DRAGONFLY_WIDTH, DRAGONFLY_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);


        float random = 0;
        Random rand = new Random();
        while ((random = rand.nextFloat()) < 0.1) ;
        // Above 0.5 it flies right at 1.5 to 3 units/s; otherwise it flies left at 0.3 to 1.5
        // units/s.
        if (random > 0.5f) {
            velocity.set(random * DRAGONFLY_VELOCITY * 3, 0);
        } else {
            velocity.set(random * -DRAGONFLY_VELOCITY * 3, 0);
        }

    }

    /**
     * Path-based forms hand the points or the Path straight to the base class with the dragonfly's
     * size.
     */
    public DragonFly(float[] points, boolean isClosed, boolean isLooping) {
        super(points, isClosed, isLooping, DRAGONFLY_WIDTH, DRAGONFLY_HEIGHT);
    }

    public DragonFly(Path path) {
        super(path, DRAGONFLY_WIDTH, DRAGONFLY_HEIGHT);
    }

}
