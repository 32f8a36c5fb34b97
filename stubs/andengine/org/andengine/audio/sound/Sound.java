// Stand-in for AndEngine's Sound: plays nothing.
package org.andengine.audio.sound;

import org.andengine.audio.BaseAudioEntity;

public class Sound extends BaseAudioEntity {
    public void play() {
    }
}
