// Stand-in for AndEngine's MusicManager: only passed to music; there are no MediaPlayers.
package org.andengine.audio.music;

public class MusicManager {
}
