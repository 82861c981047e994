/*
 * Stores a polyline of waypoints as a flat float array, four values per vertex, and tracks which
 * vertex is current. As DynamicGameObject uses it, the first two values are x and y, the third
 * scales a leg's displacement into a velocity, and the fourth is a pause before leaving the
 * vertex. Index stepping always wraps from the last vertex to 0. The closedPath and looping flags
 * are only stored here and are acted on by the object that moves along the path.
 */
package com.pelrano.games.framework;

import java.util.Random;

public class Path {
    /**
     * 180 divided by pi, converting radians to degrees.
     */
    public static float TO_DEGREES = 57.295776F;
    public float[] vertices;
    public boolean closedPath = true;
    public boolean looping = true;
    /**
     * Index of the current vertex; it is package-private so DynamicGameObject can reset it
     * directly.
     */
    int currentPosition = 0;
    /**
     * Allocates four zeroed floats per vertex.
     */
    public Path(int nrOfVertices, boolean closedPath) {
        vertices = new float[nrOfVertices * 4];
        currentPosition = 0;
        this.closedPath = closedPath;
        looping = true;
    }
    /**
     * Deep copy: the new path gets its own array.
     */
    public Path(Path path) {
        vertices = new float[path.vertices.length];
        System.arraycopy(path.vertices, 0, vertices, 0, path.vertices.length);
        currentPosition = path.currentPosition;
        closedPath = path.closedPath;
        looping = path.looping;
    }
    /**
     * Keeps the caller's array itself, so both share later changes.
     */
    public Path(float[] vertices, boolean closedPath) {
        this.vertices = vertices;
        currentPosition = 0;
        this.closedPath = closedPath;
        looping = true;

    }
    public  Path(float[] vertices, boolean closedPath, boolean looping) {
        this(vertices, closedPath);
        this.looping = looping;
    }
    public  Path(int nrOfVertices, boolean closedPath, boolean looping) {
        this(nrOfVertices, closedPath);
        this.looping = looping;
    }
    /**
     * Copies into the existing array, which must be at least as long as the source's or
     * System.arraycopy throws; a longer array keeps its extra tail values.
     */
    public void copyFrom(Path path) {
        System.arraycopy(path.vertices, 0, vertices, 0, path.vertices.length);
        currentPosition = path.currentPosition;
        closedPath = path.closedPath;
        looping = path.looping;
    }
    /**
     * Works like the array constructor but leaves looping unchanged.
     */
    public void reset(float[] vertices, boolean closedPath) {
        this.vertices = vertices;
        currentPosition = 0;
        this.closedPath = closedPath;
    }
    /**
     * Bounds come max first, then min; each of the four values per vertex is drawn uniformly from
     * [min, max).
     */
    public void generateRandomVertices(float maxX, float minX, float maxY, float minY, float maxZ, float minZ,
                                       float maxW, float minW) {
        Random random = new Random();

        for (int i = 0; i < vertices.length / 4; i++) {
            vertices[i * 4 + 0] = random.nextFloat() * (maxX - minX) + minX;
            vertices[i * 4 + 1] = random.nextFloat() * (maxY - minY) + minY;
            vertices[i * 4 + 2] = random.nextFloat() * (maxZ - minZ) + minZ;
            vertices[i * 4 + 3] = random.nextFloat() * (maxW - minW) + minW;
        }
    }
    public void setVertice(int num, float x, float y, float z, float w) {
        vertices[num * 4] = x;
        vertices[num * 4 + 1] = y;
        vertices[num * 4 + 2] = z;
        vertices[num * 4 + 3] = w;
    }
    public int getNrOfVertices() {
        return vertices.length / 4;
    }
    public int getCurrentPosition() {
        return currentPosition;
    }
    /**
     * Wraps to 0 after the last vertex whether or not the path is closed.
     */
    public int getNextPosition() {
        if(currentPosition == (vertices.length / 4 - 1))
            return 0;
        return currentPosition + 1;
    }
    public int setNextPosition() {
        currentPosition =  getNextPosition();
        return currentPosition;
    }
    public boolean isLastPosition() {
        return  currentPosition == (vertices.length / 4 - 1);
    }
    /**
     * Heading of the leg from the current vertex to the next, in degrees shifted into [0, 360); a
     * leg pointing straight down gives -90 from atan2, which becomes 270.
     */
    public float getCurrentAngle() {
        float dir = (float) Math.atan2(vertices[getNextPosition() * 4 + 1] - vertices[currentPosition * 4 + 1],
                vertices[getNextPosition() * 4] - vertices[currentPosition * 4]) * TO_DEGREES;
        if(dir < 0)
            dir = dir + (360);
        return dir;
    }
}
