// Stand-in for AndEngine's AssetBitmapTextureAtlasSource: an asset image whose size is read from
// its PNG header. If the asset cannot be read this is logged and the size is 0 x 0, as in AndEngine.
package org.andengine.opengl.texture.atlas.bitmap.source;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.bitmap.BitmapTexture;
import org.andengine.util.debug.Debug;

public class AssetBitmapTextureAtlasSource implements IBitmapTextureAtlasSource {
    private final String mAssetPath;
    private final int mWidth;
    private final int mHeight;
    private int mTextureX;
    private int mTextureY;

    public AssetBitmapTextureAtlasSource(final String assetPath, final int width, final int height) {
        mAssetPath = assetPath;
        mWidth = width;
        mHeight = height;
    }

    public static AssetBitmapTextureAtlasSource create(final AssetManager assetManager, final String assetPath) {
        int width = 0;
        int height = 0;
        try {
            final InputStream in = assetManager.open(assetPath);
            try {
                final int[] size = BitmapTexture.readPngSize(in);
                width = size[0];
                height = size[1];
            } finally {
                in.close();
            }
        } catch (final IOException e) {
            Debug.e("Failed loading Bitmap in AssetBitmapTextureAtlasSource. AssetPath: " + assetPath, e);
        }
        return new AssetBitmapTextureAtlasSource(assetPath, width, height);
    }

    @Override
    public int getTextureX() {
        return mTextureX;
    }

    @Override
    public int getTextureY() {
        return mTextureY;
    }

    @Override
    public void setTextureX(final int textureX) {
        mTextureX = textureX;
    }

    @Override
    public void setTextureY(final int textureY) {
        mTextureY = textureY;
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
