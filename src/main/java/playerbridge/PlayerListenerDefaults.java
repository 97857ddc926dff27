/*
 * Static handlers that each take a player listener followed by one callback's arguments, and do
 * nothing. Every body is empty: the listener argument is never dereferenced, so even null is
 * accepted, and calling any of these has no effect and returns immediately. They give callers a
 * fixed no-op target per event, covering current callbacks as well as several marked deprecated.
 */
package playerbridge;

import audio.AudioSettings;

import captions.CaptionCues;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;

import metadata.PlayerMetadata;

import java.util.List;

import video.VideoDimensions;

public final class PlayerListenerDefaults {
    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands availableCommands) {
    }

    @Deprecated
    public static void onCues(Player.Listener listener, List cues) {
    }

    public static void onCaptionCues(Player.Listener listener, CaptionCues cueGroup) {
    }

    public static void onDeviceInfoChanged(Player.Listener listener, com.google.android.exoplayer2.DeviceInfo deviceInfo) {
    }

    public static void onDeviceVolumeChanged(Player.Listener listener, int deviceVolume, boolean muted) {
    }

    /**
     * Receives the player and the batched event set, but the empty body reads neither.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    @Deprecated
    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata playlistMetadata) {
    }

    public static void onAudioAttributesChanged(Player.Listener listener, AudioSettings audioAttributes) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters playbackParameters) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onShuffleModeChanged(Player.Listener listener, int shuffleMode) {
    }

    /**
     * Both error handlers ignore the exception, so nothing is logged or rethrown from here.
     */
    public static void onPlayerError(Player.Listener listener, PlaybackException error) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException error) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    @Deprecated
    public static void onPositionDiscontinuity(Player.Listener listener, int reason) {
    }

    /**
     * Gets the old position, the new position and a reason code; none of them is used.
     */
    public static void onPositionChanged(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onPlayerEvent(Player.Listener listener) {
    }

    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    @Deprecated
    public static void onLegacyPlayerEvent(Player.Listener listener) {
    }

    public static void onSkipSilenceEnabledChanged(Player.Listener listener, boolean skipSilenceEnabled) {
    }

    public static void onVolumeChanged(Player.Listener listener, boolean volume) {
    }

    /**
     * Width and height arrive as separate ints and are not checked or stored.
     */
    public static void onSurfaceSizeChanged(Player.Listener listener, int width, int height) {
    }

    public static void onMediaItemChanged(Player.Listener listener, Timeline mediaItem, int reason) {
    }

    public static void onMetadataChanged(Player.Listener listener, PlayerMetadata metadata) {
    }

    public static void onPlaybackParametersUpdated(Player.Listener listener, Tracks playbackParameters) {
    }

    public static void onVideoSizeChanged(Player.Listener listener, VideoDimensions videoSize) {
    }
}
