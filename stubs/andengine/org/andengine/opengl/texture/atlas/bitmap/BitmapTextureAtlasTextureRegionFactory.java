// Stand-in for AndEngine's BitmapTextureAtlasTextureRegionFactory (buildable-atlas forms): makes a
// region for an asset image, sized from its PNG header, and adds the image to the atlas for the
// next build(). The region remembers the asset path (getAssetPath()).
package org.andengine.opengl.texture.atlas.bitmap;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.atlas.bitmap.source.AssetBitmapTextureAtlasSource;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;

public final class BitmapTextureAtlasTextureRegionFactory {
    private BitmapTextureAtlasTextureRegionFactory() {
    }

    public static TextureRegion createFromAsset(final BuildableBitmapTextureAtlas atlas,
            final AssetManager assetManager, final String assetPath) {
        // The path is used as given; AndEngine prefixes the base path set by setAssetBasePath().
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(assetManager, assetPath);
        final TextureRegion region = new TextureRegion(atlas, source.getTextureWidth(), source.getTextureHeight());
        region.setAssetPath(assetPath);
        atlas.addTextureAtlasSource(source);
        return region;
    }

    public static TiledTextureRegion createTiledFromAsset(final BuildableBitmapTextureAtlas atlas,
            final AssetManager assetManager, final String assetPath, final int tileColumns, final int tileRows) {
        final AssetBitmapTextureAtlasSource source = AssetBitmapTextureAtlasSource.create(assetManager, assetPath);
        final TiledTextureRegion region = new TiledTextureRegion(atlas, source.getTextureWidth(),
                source.getTextureHeight(), tileColumns, tileRows);
        region.setAssetPath(assetPath);
        atlas.addTextureAtlasSource(source);
        return region;
    }
}
