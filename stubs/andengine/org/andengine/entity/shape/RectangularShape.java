// Stand-in for AndEngine's RectangularShape: a width x height box in local coordinates whose
// scale, rotation and skew centres start at its middle. contains() and collidesWith() use the
// full scene transform; visibility plays no part in either.
package org.andengine.entity.shape;

import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class RectangularShape extends Shape {
    protected float mWidth;
    protected float mHeight;

    public RectangularShape(final float x, final float y, final float width, final float height,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, vertexBufferObjectManager);
        mWidth = width;
        mHeight = height;
        setScaleCenter(width * 0.5f, height * 0.5f);
        setRotationCenter(width * 0.5f, height * 0.5f);
        setSkewCenter(width * 0.5f, height * 0.5f);
    }

    public float getWidth() {
        return mWidth;
    }

    public float getHeight() {
        return mHeight;
    }

    public void setSize(final float width, final float height) {
        mWidth = width;
        mHeight = height;
    }

    public float getWidthScaled() {
        return mWidth * mScaleX;
    }

    public float getHeightScaled() {
        return mHeight * mScaleY;
    }

    @Override
    public boolean contains(final float sceneX, final float sceneY) {
        final float[] local = convertSceneToLocalCoordinates(sceneX, sceneY);
        return local[0] >= 0 && local[0] <= mWidth && local[1] >= 0 && local[1] <= mHeight;
    }

    /** The four corners in scene coordinates: x0, y0, x1, y1, ... (clockwise from the top left). */
    public float[] getSceneVertices() {
        final float[] m = getLocalToSceneTransformation();
        final float[] local = {0, 0, mWidth, 0, mWidth, mHeight, 0, mHeight};
        final float[] scene = new float[8];
        for (int i = 0; i < 8; i += 2) {
            scene[i] = m[0] * local[i] + m[2] * local[i + 1] + m[4];
            scene[i + 1] = m[1] * local[i] + m[3] * local[i + 1] + m[5];
        }
        return scene;
    }

    /** Exact test of the two transformed rectangles (separating axes); other shapes never collide. */
    @Override
    public boolean collidesWith(final IShape otherShape) {
        if (!(otherShape instanceof RectangularShape)) {
            return false;
        }
        final float[] a = getSceneVertices();
        final float[] b = ((RectangularShape) otherShape).getSceneVertices();
        return !hasSeparatingAxis(a, b) && !hasSeparatingAxis(b, a);
    }

    private static boolean hasSeparatingAxis(final float[] quad, final float[] other) {
        for (int i = 0; i < 2; i++) {
            final float axisX = -(quad[2 * i + 3] - quad[2 * i + 1]);
            final float axisY = quad[2 * i + 2] - quad[2 * i];
            if (axisX == 0 && axisY == 0) {
                continue;
            }
            float minA = Float.MAX_VALUE, maxA = -Float.MAX_VALUE;
            float minB = Float.MAX_VALUE, maxB = -Float.MAX_VALUE;
            for (int v = 0; v < 8; v += 2) {
                final float pa = quad[v] * axisX + quad[v + 1] * axisY;
                final float pb = other[v] * axisX + other[v + 1] * axisY;
                minA = Math.min(minA, pa);
                maxA = Math.max(maxA, pa);
                minB = Math.min(minB, pb);
                maxB = Math.max(maxB, pb);
            }
            if (maxA < minB || maxB < minA) {
                return true;
            }
        }
        return false;
    }
}
