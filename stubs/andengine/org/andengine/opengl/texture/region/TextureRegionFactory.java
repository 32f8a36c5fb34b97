// Stand-in for AndEngine's TextureRegionFactory: regions covering a whole texture.
package org.andengine.opengl.texture.region;

import org.andengine.opengl.texture.ITexture;

/**
 * Regions made here get no asset path, so getAssetPath() returns null for them.
 */
public final class TextureRegionFactory {
    private TextureRegionFactory() {
    }

    public static TextureRegion extractFromTexture(final ITexture texture) {
        return new TextureRegion(texture, texture.getWidth(), texture.getHeight());
    }

    public static TiledTextureRegion extractTiledFromTexture(final ITexture texture, final int tileColumns,
            final int tileRows) {
        return new TiledTextureRegion(texture, texture.getWidth(), texture.getHeight(), tileColumns, tileRows);
    }
}
