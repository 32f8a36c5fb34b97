// Stand-in for AndEngine's SoundManager: only passed to sounds; there is no SoundPool.
package org.andengine.audio.sound;

public class SoundManager {
}
