/*
 * Moves a rectangular game object each frame, either along a Path of waypoints or in a sine wave
 * that wraps around a world rectangle. Path movement goes leg by leg. A leg's velocity is the
 * vector from the current vertex to the next, scaled by the current vertex's third value. Arrival
 * is detected when the distance travelled from the current vertex reaches the leg length stored in
 * tempDist. Each vertex's fourth value is a pause in seconds before the next leg starts, counted
 * in waitTime. The path constructors, resetPath and restartPath all set up the first leg the same
 * way, and Path.currentPosition is advanced directly from here.
 */
package com.pelrano.games.framework;

import com.pelrano.games.framework.math.Vector2;

public class DynamicGameObject extends GameObject {
    public float stateTime = 0;
    public float waitTime = 0;
    /**
     * Length of the current leg, used as the arrival threshold; it also holds a very large
     * sentinel once an open path reaches its last vertex.
     */
    public float tempDist = 0;
    /**
     * Signed horizontal distance accumulated by updateSin; enable resets it.
     */
    public float progress = 0;
    /**
     * World size, used only by updateSin for wrapping; both values must be positive for update to
     * pick the sine mode.
     */
    public float worldWidth = 0;
    public float worldHeigth = 0;
    public final Vector2 velocity;
    public final Vector2 accel;
    /**
     * Velocity for the leg being entered; it is held back while the object waits at a vertex and
     * copied into velocity once the wait is over.
     */
    private final Vector2 nextVelocity;
    public Path path;

    public DynamicGameObject(float x, float y, float width, float height) {
        super(x, y, width, height);
        this.velocity = new Vector2(0, 0);
        this.accel = new Vector2(0, 0);
        this.nextVelocity = new Vector2(0, 0);
        this.path = null;
    }

    public DynamicGameObject( Path path, float width, float height) {
        // Starts at the first vertex; the path needs at least two vertices because indices 4 and
        // 5, the second vertex's x and y, are read below.
        super(path.vertices[0], path.vertices[1], width, height);
        this.velocity = new Vector2(0, 0);
        this.accel = new Vector2(0, 0);
        this.nextVelocity = new Vector2(0, 0);
        this.path = path;
        path.currentPosition = 0;
        // First leg velocity: vertex 0 at (0,0) with factor 0.5 and vertex 1 at (10,0) give (5,0),
        // and tempDist becomes 10, so the object arrives after 2 seconds.
        velocity.set((path.vertices[4] - path.vertices[0]) * path.vertices[2],
                (path.vertices[5] - path.vertices[1]) * path.vertices[2]);
        nextVelocity.set(velocity);
        tempDist = position.dist(path.vertices[4], path.vertices[5]);
    }

    public DynamicGameObject( float x, float y,
                             float width, float height, float wWidth, float wHeigth) {
        this(x, y, width, height);
        worldWidth = wWidth;
        worldHeigth = wHeigth;
    }
   /**
    * The new Path keeps this vertices array rather than a copy, so later changes to the array move
    * the object.
    */
   public DynamicGameObject(float[] vertices, boolean isClosed, boolean isLooping, float width, float height) {
        this(new Path(vertices, isClosed, isLooping), width, height);
    }
    /**
     * Throws IllegalStateException when the object was built without a path; otherwise swaps in
     * the new vertices, keeps the current looping flag and restarts on the first leg.
     */
    public void resetPath(float[] vertices, boolean isClosed) {
        if(path == null) {
            throw new IllegalStateException("The DynamicGameObject has no path!");
        }
        position.set(vertices[0], vertices[1]);
        velocity.set(0,0);
        accel.set(0,0);
        nextVelocity.set(0,0);
        path.reset(vertices, isClosed);
        path.currentPosition = 0;
        velocity.set((path.vertices[4] - path.vertices[0]) * path.vertices[2],
                (path.vertices[5] - path.vertices[1]) * path.vertices[2]);
        nextVelocity.set(velocity);
        tempDist = position.dist(path.vertices[4], path.vertices[5]);
    }
    /**
     * Same first-leg setup as resetPath, but reusing the current vertices.
     */
    public void restartPath() {
        if(path == null) {
            throw new IllegalStateException("The DynamicGameObject has no path!");
        }
        position.set(path.vertices[0], path.vertices[1]);
        velocity.set(0,0);
        accel.set(0,0);
        nextVelocity.set(0,0);
        path.currentPosition = 0;
        velocity.set((path.vertices[4] - path.vertices[0]) * path.vertices[2],
                (path.vertices[5] - path.vertices[1]) * path.vertices[2]);
        nextVelocity.set(velocity);
        tempDist = position.dist(path.vertices[4], path.vertices[5]);
    }
    /**
     * Path movement takes precedence; with no path and no positive world size the object does not
     * move.
     */
    public void update(float deltaTime) {
        if(!active){
            return;
        }
        if(path != null) {
            updatePath(deltaTime);
        }else if(worldWidth > 0 && worldHeigth > 0) {
            updateSin(deltaTime);
        }
    }
    public void updateSin(float deltaTime) {
        if(!active){
            return;
        }
        progress += velocity.x * deltaTime;
        // The vertical step is sin(stateTime % 360) times half the horizontal step, so the wave's
        // height grows with speed and flips sign with direction.
        position.add(velocity.x * deltaTime, (float)Math.sin(stateTime % 360) * (velocity.x * deltaTime) / 2);
        // An object that passes more than half a width beyond either edge re-enters just outside
        // the opposite edge; vertical exits land at 0 or at worldHeigth instead.
        if(position.x < 0 - bounds.width / 2) {
            position.x = worldWidth + bounds.width / 2;
        } else if (position.x > worldWidth + bounds.width / 2) {
            position.x = 0 - bounds.width / 2;
        }
        if(position.y < 0 - bounds.height /2) {
            position.y = worldHeigth;
        } else if(position.y > worldHeigth + bounds.height / 2) {
            position.y = 0;
        }
        // bounds is placed from the centre point, so it must be refreshed after every move.
        bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        stateTime += deltaTime;
    }
    public void updatePath(float deltaTime) {
        if(!active){
            return;
        }
        // The arrival test measures from the vertex the leg started at. Once that distance reaches
        // the leg length, the object is at or past the next vertex and is snapped onto it to drop
        // any overshoot.
        if(position.dist(path.vertices[path.currentPosition * 4], path.vertices[path.currentPosition * 4 + 1]) >= tempDist) {
            path.setNextPosition();
            position.set(path.vertices[path.currentPosition * 4], path.vertices[path.currentPosition * 4 + 1]);
            // On an open path that has just reached its last vertex, getNextPosition wraps to 0.
            // No leg back to the start is set up: velocity is zeroed and tempDist gets a sentinel
            // that only the check below clears.
            if(!path.closedPath && path.getNextPosition() == 0) {
                velocity.set(0, 0);
                tempDist = 1000000000000000f;
            }
            else {
                // The next leg's velocity uses the current vertex's third value as the speed
                // factor, as in the constructor.
                nextVelocity.set((path.vertices[path.getNextPosition() * 4] - path.vertices[path.currentPosition * 4]) * path.vertices[path.currentPosition * 4 + 2],
                        (path.vertices[path.getNextPosition() * 4 + 1] - path.vertices[path.currentPosition * 4 + 1]) * path.vertices[path.currentPosition * 4 + 2]);

                tempDist = position.dist(path.vertices[path.getNextPosition() * 4], path.vertices[path.getNextPosition() * 4 + 1]);
                waitTime = 0;
                // A positive fourth value pauses here. With deltaTime 0.5 and a wait of 2, the
                // object stays put for four updates after arriving and moves on the fifth.
                if(path.vertices[path.currentPosition * 4 + 3] > 0) {
                    velocity.set(0, 0);
                }
            }
        }
        // Movement happens only after the wait at the current vertex has elapsed; with a wait of 0
        // this holds on every update.
        if(waitTime >= path.vertices[path.currentPosition * 4 + 3]) {
            velocity.set(nextVelocity);
            // Clearing the sentinel to 0 makes the next arrival test succeed at once, which
            // advances from the last vertex back to vertex 0.
            if(tempDist == 1000000000000000f) {
                tempDist = 0;
            }
            position.add(velocity.x * deltaTime, velocity.y * deltaTime);
            bounds.lowerLeft.set(position).sub(bounds.width / 2, bounds.height / 2);
        }

        waitTime += deltaTime;
        stateTime += deltaTime;
        // A non-looping path calls disable as soon as its last vertex becomes current.
        if(!path.looping && path.isLastPosition())
        {
            disable();
        }
    }
    /**
     * Restarts only the timers; the path position and waitTime are left as they were.
     */
    @Override
    public void enable() {
        super.enable();
        stateTime = 0;
        progress = 0;
    }

}
