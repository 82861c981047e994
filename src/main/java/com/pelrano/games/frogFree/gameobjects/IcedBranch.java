/*
 * Describes a static iced branch whose collision box is a thin strip rather than its full drawn
 * height. Scoring and type identity are carried as constants.
 */
package com.pelrano.games.frogFree.gameobjects;

import com.pelrano.games.framework.DynamicGameObject;

public class IcedBranch extends DynamicGameObject {
    public static final float ICED_BRANCH_WIDTH = 2.9325511f;
    public static final float ICED_BRANCH_HEIGHT = 0.7324219f;
    public static final float ICED_BRANCH_VELOCITY = 1.0f;
    public static final int ICED_BRANCH_TYPE_ID = 26;
    public static final int ICED_BRANCH_SCORE = -5;

    public IcedBranch(float x, float y) {
        // Collision height is 0.24414062, a third of ICED_BRANCH_HEIGHT, while the width is the
        // full branch width.
        super(x, y, ICED_BRANCH_WIDTH, 0.24414062f);

        // Raises the thin collision strip by its own height.
        this.bounds.lowerLeft.y += 0.24414062f;
        // Resets the inherited status-change timestamp for a freshly built branch.
        nanoTimeStampChangeStatus = 0;


    }

    @Override
    public void update(float deltaTime) {
        super.update(deltaTime);


        stateTime += deltaTime;

    }
}
