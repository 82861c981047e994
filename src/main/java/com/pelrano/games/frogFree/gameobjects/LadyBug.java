/*
 * Describes a ladybug that either moves horizontally at a random speed and direction within the
 * world bounds or follows a path. Path forms pass everything to the base class.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class LadyBug extends DynamicGameObject {
    public static final float LADYBUG_WIDTH = 0.674f;
    public static final float LADYBUG_HEIGHT = 0.424f;
    public static final float LADYBUG_VELOCITY = 1;
    public static final int LADYBUG_TYPE_ID = 8;
    public static final int LADYBUG_SCORE = 10;

    public LadyBug(float x, float y) {
        super(x, y, LADYBUG_WIDTH, LADYBUG_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);

        float random = 0;
        Random rand = new Random();
        while ((random = rand.nextFloat()) < 0.1) ;
        // Above 0.5 it moves right at 1.5 to 3 units/s; otherwise it moves left at 0.3 to 1.5
        // units/s.
        if (random > 0.5f) {
            velocity.set(random * LADYBUG_VELOCITY * 3, 0);
        } else {
            velocity.set(random * -LADYBUG_VELOCITY * 3, 0);
        }

    }

    public LadyBug(float[] points, boolean isClosed, boolean isLooping) {
        super(points, isClosed, isLooping, LADYBUG_WIDTH, LADYBUG_HEIGHT);
    }

    public LadyBug(Path path) {
        super(path, LADYBUG_WIDTH, LADYBUG_HEIGHT);
    }

}
