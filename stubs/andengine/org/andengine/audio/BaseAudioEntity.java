// Stand-in for AndEngine's BaseAudioEntity: the volume of a sound or music (nothing is heard).
package org.andengine.audio;

public abstract class BaseAudioEntity {
    private float mVolume = 1;

    public float getVolume() {
        return mVolume;
    }

    public void setVolume(final float volume) {
        mVolume = volume;
    }
}
