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
