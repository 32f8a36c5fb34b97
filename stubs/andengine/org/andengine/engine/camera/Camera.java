// Stand-in for AndEngine's Camera: the visible rectangle of the scene (x, y, width, height).
package org.andengine.engine.camera;

public class Camera {
    private final float mXMin;
    private final float mYMin;
    private final float mWidth;
    private final float mHeight;

    public Camera(final float x, final float y, final float width, final float height) {
        mXMin = x;
        mYMin = y;
        mWidth = width;
        mHeight = height;
    }

    public float getXMin() {
        return mXMin;
    }

    public float getYMin() {
        return mYMin;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }
}
