// Stand-in for AndEngine's Sound: counts its plays instead of playing.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
    private final String mAssetPath;
    private int mPlayCount;

    public Sound(final SoundManager soundManager, final String assetPath) {
        mAssetPath = assetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public void play() {
        mPlayCount++;
    }
}
