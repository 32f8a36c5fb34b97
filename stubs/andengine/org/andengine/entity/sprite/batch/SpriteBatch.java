// Stand-in for AndEngine's SpriteBatch: counts draw() calls for one texture, up to its capacity;
// submit() starts the count anew. Nothing reaches GL.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.shape.IShape;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Unlike AndEngine, draw() stores no vertices; it only checks the texture and counts pending
 * sprites against mCapacity.
 */
public class SpriteBatch extends Shape {
    protected final ITexture mTexture;
    protected final int mCapacity;
    private int mPendingCount;

    public SpriteBatch(final ITexture texture, final int capacity,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        this(0, 0, texture, capacity, vertexBufferObjectManager);
    }

    public SpriteBatch(final float x, final float y, final ITexture texture, final int capacity,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, vertexBufferObjectManager);
        mTexture = texture;
        mCapacity = capacity;
    }

    public void draw(final ITextureRegion textureRegion, final float x, final float y, final float width,
            final float height, final float rotation, final float red, final float green, final float blue,
            final float alpha) {
        if (textureRegion.getTexture() != mTexture) {
            throw new IllegalArgumentException("The region's texture is not the texture of this SpriteBatch.");
        }
        // Example: with capacity 2, the third draw() throws until submit() sets the count back to
        // zero.
        if (mPendingCount >= mCapacity) {
            throw new IllegalStateException("More sprites than the capacity (" + mCapacity + ") of this SpriteBatch.");
        }
        mPendingCount++;
    }

    public void submit() {
        mPendingCount = 0;
    }

    @Override
    public boolean contains(final float sceneX, final float sceneY) {
        return false;
    }

    @Override
    public boolean collidesWith(final IShape otherShape) {
        return false;
    }
}
