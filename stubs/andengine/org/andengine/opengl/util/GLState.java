// Stand-in for AndEngine's GLState: no GL context; the matrix is a fresh zeroed float[16].
package org.andengine.opengl.util;

public class GLState {
    private boolean mDitherEnabled;

    /**
     * AndEngine fills and returns one reused array.
     */
    public float[] getModelViewProjectionGLMatrix() {
        return new float[16];
    }

    public boolean enableDither() {
        final boolean wasEnabled = mDitherEnabled;
        mDitherEnabled = true;
        return wasEnabled;
    }
}
