/*
 * Describes a mosquito that either moves horizontally at a random speed and direction within the
 * world bounds or follows a path. It offers path constructors with forced or caller-chosen
 * looping, and one that takes a ready Path.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Mosquito extends DynamicGameObject {
    public static final float MOSQUITO_WIDTH = 0.674f;
    public static final float MOSQUITO_HEIGHT = 0.674f;
    public static final float MOSQUITO_VELOCITY = 1;
    public static final int MOSQUITO_TYPE_ID = 13;
    public static final int MOSQUITO_SCORE = 15;


    public Mosquito(float x, float y) {
        super(x, y, MOSQUITO_WIDTH, MOSQUITO_HEIGHT, World.WORLD_WIDTH, World.WORLD_HEIGHT);


        float random = 0;
        Random rand = new Random();
        while ((random = rand.nextFloat()) < 0.1) ;
        // Draws above 0.5 move right at 1.5 to 3 units/s; the rest move left at 0.3 to 1.5
        // units/s.
        if (random > 0.5f) {
            velocity.set(random * MOSQUITO_VELOCITY * 3, 0);
        } else {
            velocity.set(random * -MOSQUITO_VELOCITY * 3, 0);
        }

    }

    public Mosquito(float[] points, boolean isClosed) {
        // This form always gets a looping path.
        super(points, isClosed, true, MOSQUITO_WIDTH, MOSQUITO_HEIGHT);
    }

    /**
     * Unlike the two-argument form, the caller chooses whether the path loops.
     */
    public Mosquito(float[] points, boolean isClosed, boolean isLooping) {
        super(points, isClosed, isLooping, MOSQUITO_WIDTH, MOSQUITO_HEIGHT);
    }

    public Mosquito(Path path) {
        super(path, MOSQUITO_WIDTH, MOSQUITO_HEIGHT);
    }

}
