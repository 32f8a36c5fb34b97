// Stand-in for AndEngine's SpriteGroup: a sprite batch whose children are Sprites (anything else
// is refused, as in AndEngine). The children update like any others; nothing is drawn.
package org.andengine.entity.sprite.batch;

import org.andengine.entity.IEntity;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteGroup extends SpriteBatch {
    public SpriteGroup(final float x, final float y, final ITexture texture, final int capacity,
            final VertexBufferObjectManager vertexBufferObjectManager) {
        super(x, y, texture, capacity, vertexBufferObjectManager);
    }

    @Override
    public void attachChild(final IEntity entity) throws IllegalArgumentException {
        if (!(entity instanceof Sprite)) {
            throw new IllegalArgumentException("A SpriteGroup only takes Sprites (or subclasses such as "
                    + "AnimatedSprite), not " + entity.getClass().getName());
        }
        super.attachChild(entity);
    }
}
