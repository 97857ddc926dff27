/*
 * An empty static handler for playback speed changes; calling it does nothing.
 */
package playerbridge;

import com.google.android.exoplayer2.Renderer;

public final class PlayerSpeedDefaults {
    public static void onPlaybackSpeedChanged(Renderer listener, float currentPlaybackSpeed, float targetPlaybackSpeed) {
    }
}
