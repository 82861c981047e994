/*
 * Describes a firefly that either moves horizontally with a random speed and direction or follows
 * a path. The class shares one Random across all instances.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class FireFly extends DynamicGameObject
{
    public static final float FIREFLY_WIDTH = 0.806f;
    public static final float FIREFLY_HEIGHT = 0.644f;
    public static final float FIREFLY_VELOCITY = 1;
    public static final int FIREFLY_TYPE_ID = 6;
    public static final int FIREFLY_SCORE = 10;
    static final Random rand = new Random();
    
    public FireFly(float x, float y)
    {
        super(x, y, FIREFLY_WIDTH, FIREFLY_HEIGHT,World.WORLD_WIDTH,World.WORLD_HEIGHT);
        float random = rand.nextFloat();
        // Speed is 4 - 3r. For r above 0.5 it moves right at 1 to 2.5 units/s, and otherwise left
        // at 2.5 to 4 units/s; r = 0.2, for instance, gives -3.4.
        if(random>0.5f)
            velocity.set(random*-3+4f, 0);
        else
            velocity.set(-(random*-3+4f), 0);
        // Starts each firefly at a random stateTime in [0, 6) rather than at 0.
        stateTime=rand.nextFloat()*6f;
    }

    public FireFly(float[] points, boolean isClosed,boolean isLooping)
    {
        super(points,isClosed,isLooping,FIREFLY_WIDTH,FIREFLY_HEIGHT);
    }

    public FireFly(Path path)
    {
        super(path,FIREFLY_WIDTH,FIREFLY_HEIGHT);
    }

}
