// Stand-in for AndEngine's SoundFactory: makes a Sound for an asset after checking, by opening
// it, that the asset exists (a missing asset throws AssetManager's IOException).
package org.andengine.audio.sound;

import java.io.IOException;

import android.content.Context;

public final class SoundFactory {
    private static String sAssetBasePath = "";

    private SoundFactory() {
    }

    public static void setAssetBasePath(final String assetBasePath) {
        if (assetBasePath.length() != 0 && !assetBasePath.endsWith("/")) {
            throw new IllegalStateException("The asset base path must be empty or end with '/': " + assetBasePath);
        }
        sAssetBasePath = assetBasePath;
    }

    public static Sound createSoundFromAsset(final SoundManager soundManager, final Context context,
            final String assetPath) throws IOException {
        final String path = sAssetBasePath + assetPath;
        context.getAssets().open(path).close();
        return new Sound();
    }
}
