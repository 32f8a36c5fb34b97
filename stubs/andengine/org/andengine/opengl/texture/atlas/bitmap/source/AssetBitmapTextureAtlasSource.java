// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an asset image whose size is read from
// its PNG header. If the asset cannot be read this is logged and the size is 0 x 0, as in AndEngine.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.IOException;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.debug.Debug;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final int mWidth;
    private final int mHeight;

    public AssetBitmapTextureAtlasSource(final int width, final int height) {
        mWidth = width;
        mHeight = height;
    }

    public static AssetBitmapTextureAtlasSource create(final AssetManager assetManager, final String assetPath) {
        int width = 0;
        int height = 0;
        try {
            // Non-PNG assets also end as 0 x 0 here; AndEngine sizes any bitmap format.
            final int[] size = BitmapTexture.readPngSize(() -> assetManager.open(assetPath));
            width = size[0];
            height = size[1];
        } catch (final IOException e) {
            Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
        }
        return new AssetBitmapTextureAtlasSource(width, height);
    }

    @Override
    public int getTextureWidth() {
        return mWidth;
    }

    @Override
    public int getTextureHeight() {
        return mHeight;
    }
}
