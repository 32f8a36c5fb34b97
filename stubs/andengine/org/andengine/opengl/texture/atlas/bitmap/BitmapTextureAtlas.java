// Stand-in for AndEngine's BitmapTextureAtlas: an empty texture of a given size (used for fonts
// and as the base of a BuildableBitmapTextureAtlas).
package org.andengine.opengl.texture.atlas.bitmap;

import org.andengine.opengl.texture.Texture;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.texture.TextureOptions;

public class BitmapTextureAtlas extends Texture {
    public BitmapTextureAtlas(final TextureManager textureManager, final int width, final int height,
            final TextureOptions textureOptions) {
        super(textureManager, textureOptions, width, height);
    }
}
