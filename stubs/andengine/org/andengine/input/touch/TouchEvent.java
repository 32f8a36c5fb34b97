// Stand-in for AndEngine's TouchEvent: a touch in scene coordinates with its pointer id (the
// MotionEvent it came from is not kept). obtain() makes a new one (no pooling).
package org.andengine.input.touch;

import android.view.MotionEvent;

public class TouchEvent {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;
    public static final int ACTION_CANCEL = 3;
    public static final int ACTION_OUTSIDE = 4;

    private final float mX;
    private final float mY;
    private final int mAction;
    private final int mPointerID;

    private TouchEvent(final float x, final float y, final int action, final int pointerID) {
        mX = x;
        mY = y;
        mAction = action;
        mPointerID = pointerID;
    }

    /**
     * Each call allocates here; AndEngine takes events from a pool and recycle() returns them.
     */
    public static TouchEvent obtain(final float x, final float y, final int action, final int pointerID,
            final MotionEvent motionEvent) {
        return new TouchEvent(x, y, action, pointerID);
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }

    public int getAction() {
        return mAction;
    }

    public int getPointerID() {
        return mPointerID;
    }

    public boolean isActionDown() {
        return mAction == ACTION_DOWN;
    }

    public boolean isActionUp() {
        return mAction == ACTION_UP;
    }

    public boolean isActionMove() {
        return mAction == ACTION_MOVE;
    }
}
