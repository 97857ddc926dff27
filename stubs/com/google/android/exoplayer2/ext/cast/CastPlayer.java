/*
 * Stand-in (stubs/) for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, extension-cast 2.19.1),
 * which Maven Central does not serve: only the members the app's own cast code calls, written from its callers.
 */
package com.google.android.exoplayer2.ext.cast;

import android.os.Looper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleBasePlayer;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.List;

/**
 * STAND-IN for ExoPlayer's Cast extension (not served by Maven Central). A Cast receiver is a
 * device, so this player does not rebuild the Cast playback engine: it hands the media item to the
 * current Cast session's remote media client and reports an idle player otherwise.
 */
public final class CastPlayer extends SimpleBasePlayer {

    private final CastContext castContext;
    private final MediaItemConverter converter;
    private SessionAvailabilityListener sessionAvailabilityListener;

    public CastPlayer(CastContext castContext, MediaItemConverter converter) {
        super(Looper.getMainLooper());
        this.castContext = castContext;
        this.converter = converter;
    }

    /**
     * Reports availability only once, here, when a session is already connected; ExoPlayer instead
     * stores the listener and reports each session start and end.
     */
    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
        this.sessionAvailabilityListener = listener;
        if (listener != null && isCastSessionAvailable()) {
            listener.onCastSessionAvailable();
        }
    }

    public boolean isCastSessionAvailable() {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        return session != null && session.isConnected();
    }

    @Override
    protected State getState() {
        // Always idle, unlike ExoPlayer, which mirrors the receiver's playback state.
        return new State.Builder()
                .setAvailableCommands(new Player.Commands.Builder()
                        .addAll(COMMAND_SET_MEDIA_ITEM, COMMAND_CHANGE_MEDIA_ITEMS, COMMAND_STOP,
                                COMMAND_PLAY_PAUSE)
                        .build())
                .setPlaybackState(STATE_IDLE)
                .build();
    }

    @Override
    protected ListenableFuture<?> handleSetMediaItems(List<MediaItem> mediaItems, int startIndex,
                                                      long startPositionMs) {
        CastSession session = castContext.getSessionManager().getCurrentCastSession();
        RemoteMediaClient client = session == null ? null : session.getRemoteMediaClient();
        if (client != null && !mediaItems.isEmpty()) {
            int index = Math.max(0, startIndex);
            // Loads only the start item and ignores startPositionMs; ExoPlayer loads the whole
            // list as a queue.
            client.load(converter.toMediaQueueItem(mediaItems.get(index)).getMedia());
        }
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleStop() {
        return Futures.immediateVoidFuture();
    }

    @Override
    protected ListenableFuture<?> handleRemoveMediaItems(int fromIndex, int toIndex) {
        return Futures.immediateVoidFuture();
    }
}
