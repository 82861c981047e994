/*
 * Describes a fly that either moves horizontally at a random speed and direction within the world
 * bounds or follows a given path.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;
import com.pelrano.games.framework.Path;
import com.pelrano.games.frogFree.World;

import java.util.Random;

public class Fly extends DynamicGameObject
{
    public static final float FLY_WIDTH = 0.718f;
    public static final float FLY_HEIGHT = 0.571f;
    public static final float FLY_VELOCITY = 1;
    public static final int FLY_TYPE_ID = 7;
    public static final int FLY_SCORE = 15;
    public Fly(float x, float y)
    {
        super(x, y, FLY_WIDTH, FLY_HEIGHT,World.WORLD_WIDTH,World.WORLD_HEIGHT);
        
        float random=0;
        Random rand = new Random();
        while((random=rand.nextFloat())<0.1);
        // Draws above 0.5 fly right at 1.5 to 3 units/s; the rest fly left at 0.3 to 1.5 units/s.
        if(random>0.5f)
            velocity.set(random*FLY_VELOCITY*3, 0);
        else
            velocity.set(random*-FLY_VELOCITY*3, 0);
        
    }

    public Fly(float[] points, boolean isClosed,boolean isLooping)
    {
        super(points,isClosed,isLooping,FLY_WIDTH,FLY_HEIGHT);
    }

    public Fly(Path path)
    {
        super(path,FLY_WIDTH,FLY_HEIGHT);
    }

}
