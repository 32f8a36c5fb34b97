// Stand-in for AndEngine's Music: records whether it is playing; silent.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    private final String mAssetPath;
    private boolean mPlaying;

    public Music(final MusicManager musicManager, final String assetPath) {
        mAssetPath = assetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public void play() {
        mPlaying = true;
    }

    public void pause() {
        mPlaying = false;
    }

    /** Nothing is playing, so there is no position to move. */
    public void seekTo(final int milliseconds) {
    }
}
