/*
 * Returns the lowest volume index for stream type 3, AudioManager.STREAM_MUSIC.
 */
package app.ads;

import android.media.AudioManager;

public final class AudioVolumeHelper {
    public static int getMinVolume(AudioManager am) {
        return am.getStreamMinVolume(3);
    }
}
