package playerbridge;

import audio.AudioSettings;

import captions.CaptionCues;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.j1_2;
import com.google.android.exoplayer2.k1_2;
import com.google.android.exoplayer2.t1_2;
import com.google.android.exoplayer2.u1_2;
import com.google.android.exoplayer2.x0_2;
import com.google.android.exoplayer2.y0_2;

import metadata.PlayerMetadata;

import java.util.List;

import video.VideoDimensions;

/**
 * Empty default handlers. Each ignores its listener and arguments and returns at once, so an event
 * routed here has no effect.
 */
public final class PlayerListenerDefaults {
    public static void onAvailableCommandsChanged(k1_2.d_2 listener, k1_2.b_2 availableCommands) {
    }

    /**
     * Deprecated, and as empty as onCaptionCues.
     */
    @Deprecated
    public static void onCues(k1_2.d_2 listener, List cues) {
    }

    public static void onCaptionCues(k1_2.d_2 listener, CaptionCues cueGroup) {
    }

    public static void onDeviceInfoChanged(k1_2.d_2 listener, com.google.android.exoplayer2.j_2 deviceInfo) {
    }

    public static void onDeviceVolumeChanged(k1_2.d_2 listener, int deviceVolume, boolean muted) {
    }

    public static void onEvents(k1_2.d_2 listener, k1_2 player, k1_2.c_2 events) {
    }

    public static void onIsLoadingChanged(k1_2.d_2 listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(k1_2.d_2 listener, boolean isPlaying) {
    }

    @Deprecated
    public static void onLoadingChanged(k1_2.d_2 listener, boolean isLoading) {
    }

    public static void onMediaItemTransition(k1_2.d_2 listener, x0_2 mediaItem, int reason) {
    }

    public static void onPlaylistMetadataChanged(k1_2.d_2 listener, y0_2 playlistMetadata) {
    }

    public static void onAudioAttributesChanged(k1_2.d_2 listener, AudioSettings audioAttributes) {
    }

    public static void onPlayWhenReadyChanged(k1_2.d_2 listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(k1_2.d_2 listener, j1_2 playbackParameters) {
    }

    public static void onRepeatModeChanged(k1_2.d_2 listener, int repeatMode) {
    }

    public static void onShuffleModeChanged(k1_2.d_2 listener, int shuffleMode) {
    }

    public static void onPlayerError(k1_2.d_2 listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(k1_2.d_2 listener, PlaybackException error) {
    }

    /**
     * Deprecated; it does no work.
     */
    @Deprecated
    public static void onPlayerStateChanged(k1_2.d_2 listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(k1_2.d_2 listener, int reason) {
    }

    public static void onPositionChanged(k1_2.d_2 listener, k1_2.e_2 oldPosition, k1_2.e_2 newPosition, int reason) {
    }

    public static void onPlayerEvent(k1_2.d_2 listener) {
    }

    public static void onPlaybackStateChanged(k1_2.d_2 listener, int playbackState) {
    }

    @Deprecated
    public static void onLegacyPlayerEvent(k1_2.d_2 listener) {
    }

    public static void onSkipSilenceEnabledChanged(k1_2.d_2 listener, boolean skipSilenceEnabled) {
    }

    /**
     * Takes a boolean, unlike onDeviceVolumeChanged, which takes an int level and a muted flag.
     */
    public static void onVolumeChanged(k1_2.d_2 listener, boolean volume) {
    }

    public static void onSurfaceSizeChanged(k1_2.d_2 listener, int width, int height) {
    }

    public static void onMediaItemChanged(k1_2.d_2 listener, t1_2 mediaItem, int reason) {
    }

    public static void onMetadataChanged(k1_2.d_2 listener, PlayerMetadata metadata) {
    }

    public static void onPlaybackParametersUpdated(k1_2.d_2 listener, u1_2 playbackParameters) {
    }

    public static void onVideoSizeChanged(k1_2.d_2 listener, VideoDimensions videoSize) {
    }
}
