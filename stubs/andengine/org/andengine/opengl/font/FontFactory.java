// Stand-in for AndEngine's FontFactory: makes fonts from asset files. The asset is opened once
// to check that it exists; a missing file throws a RuntimeException, as AndEngine does.
package org.andengine.opengl.font;

import java.io.IOException;
import java.io.InputStream;

import android.content.res.AssetManager;

import org.andengine.opengl.texture.ITexture;

/**
 * The asset is only opened and closed, never parsed as a typeface, so any readable file gives a
 * Font, unlike AndEngine.
 */
public final class FontFactory {
    private FontFactory() {
    }

    public static Font createFromAsset(final FontManager fontManager, final ITexture texture,
            final AssetManager assetManager, final String assetPath, final float size, final boolean antiAlias,
            final int color) {
        checkAsset(assetManager, assetPath);
        return new Font(fontManager, texture, assetPath, size, antiAlias, color);
    }

    public static StrokeFont createStrokeFromAsset(final FontManager fontManager, final ITexture texture,
            final AssetManager assetManager, final String assetPath, final float size, final boolean antiAlias,
            final int color, final float strokeWidth, final int strokeColor) {
        checkAsset(assetManager, assetPath);
        return new StrokeFont(fontManager, texture, assetPath, size, antiAlias, color, strokeWidth, strokeColor);
    }

    private static void checkAsset(final AssetManager assetManager, final String path) {
        try {
            final InputStream in = assetManager.open(path);
            in.close();
        } catch (final IOException e) {
            throw new RuntimeException("Font asset not found: " + path, e);
        }
    }
}
