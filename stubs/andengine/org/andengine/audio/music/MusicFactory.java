// Stand-in for AndEngine's MusicFactory: makes a Music for an asset after checking, by opening
// it, that the asset exists (a missing asset throws AssetManager's IOException).
package org.andengine.audio.music;

import java.io.IOException;

import android.content.Context;

public final class MusicFactory {
    private static String sAssetBasePath = "";

    private MusicFactory() {
    }

    public static void setAssetBasePath(final String assetBasePath) {
        if (assetBasePath.length() != 0 && !assetBasePath.endsWith("/")) {
            throw new IllegalStateException("The asset base path must be empty or end with '/': " + assetBasePath);
        }
        sAssetBasePath = assetBasePath;
    }

    public static Music createMusicFromAsset(final MusicManager musicManager, final Context context,
            final String assetPath) throws IOException {
        final String path = sAssetBasePath + assetPath;
        context.getAssets().open(path).close();
        return new Music(musicManager, path);
    }
}
