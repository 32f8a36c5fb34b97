// Stand-in for AndEngine's Sprite: a rectangle showing a texture region. Without an explicit size
// it takes the region's size. Flipping is ignored, as nothing is drawn.
package org.andengine.entity.sprite;

import org.andengine.entity.shape.RectangularShape;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

/**
 * Unlike AndEngine's Sprite, which builds a vertex buffer from its region, this one only stores
 * the region and its size.
 */
public class Sprite extends RectangularShape {
    public static final VertexBufferObjectAttributes VERTEXBUFFEROBJECTATTRIBUTES_DEFAULT =
            new VertexBufferObjectAttributes();

    protected final ITextureRegion mTextureRegion;

    public Sprite(final float x, final float y, final ITextureRegion textureRegion,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        this(x, y, textureRegion.getWidth(), textureRegion.getHeight(), textureRegion, vertexBufferObjectManager);
    }

    public Sprite(final float x, final float y, final float width, final float height,
            final ITextureRegion textureRegion, final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, width, height, vertexBufferObjectManager);
        mTextureRegion = textureRegion;
    }

    public ITextureRegion getTextureRegion() {
        return mTextureRegion;
    }

    public void setFlippedHorizontal(final boolean flippedHorizontal) {
    }

    public void setFlippedVertical(final boolean flippedVertical) {
    }
}
