// Stand-in for AndEngine's Music: records the playing and looping state and counts plays; silent.
package org.andengine.audio.music;

import org.andengine.audio.BaseAudioEntity;

public class Music extends BaseAudioEntity {
    private final String mAssetPath;
    private boolean mPlaying;
    private boolean mLooping;
    private int mPlayCount;

    public Music(final MusicManager musicManager, final String assetPath) {
        mAssetPath = assetPath;
    }

    public String getAssetPath() {
        return mAssetPath;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public boolean isLooping() {
        return mLooping;
    }

    public void setLooping(final boolean looping) {
        mLooping = looping;
    }

    public void play() {
        mPlaying = true;
        mPlayCount++;
    }

    public void pause() {
        mPlaying = false;
    }

    public void stop() {
        mPlaying = false;
    }

    /** Nothing is playing, so there is no position to move. */
    public void seekTo(final int milliseconds) {
    }
}
