// Stand-in for AndEngine's AudioOptions: whether the engine gets a SoundManager / MusicManager.
package org.andengine.engine.options;

public class AudioOptions {
    private boolean mNeedsSound;
    private boolean mNeedsMusic;

    public boolean needsSound() {
        return mNeedsSound;
    }

    public AudioOptions setNeedsSound(final boolean needsSound) {
        mNeedsSound = needsSound;
        return this;
    }

    public boolean needsMusic() {
        return mNeedsMusic;
    }

    public AudioOptions setNeedsMusic(final boolean needsMusic) {
        mNeedsMusic = needsMusic;
        return this;
    }
}
