// Stand-in for AndEngine's TextureRegion: a plain rectangle of a texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

public class TextureRegion extends BaseTextureRegion {
    public TextureRegion(final ITexture texture, final float textureWidth, final float textureHeight) {
        super(texture, textureWidth, textureHeight);
    }
}
