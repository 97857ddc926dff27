package playerbridge;

import com.google.android.exoplayer2.o1_2;

/**
 * Empty default for playback speed changes; both speeds are ignored.
 */
public final class PlayerSpeedDefaults {
    public static void onPlaybackSpeedChanged(o1_2 listener, float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }
}
