/*
 * Stand-in (stubs/) for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, extension-cast 2.19.1),
 * which Maven Central does not serve: only the members the app's own cast code calls, written from its callers.
 */
package com.google.android.exoplayer2.ext.cast;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaQueueItem;

/**
 * STAND-IN for ExoPlayer's Cast extension (not served by Maven Central): converts between the
 * player's media items and the Cast receiver's queue items.
 */
public interface MediaItemConverter {

    MediaItem toMediaItem(MediaQueueItem mediaQueueItem);

    MediaQueueItem toMediaQueueItem(MediaItem mediaItem);
}
