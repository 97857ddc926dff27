/*
 * Stand-in (stubs/) for ExoPlayer's Cast extension (com.google.android.exoplayer2.ext.cast, extension-cast 2.19.1),
 * which Maven Central does not serve: only the members the app's own cast code calls, written from its callers.
 */
package com.google.android.exoplayer2.ext.cast;

import android.net.Uri;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaQueueItem;

/**
 * STAND-IN for ExoPlayer's Cast extension (not served by Maven Central): maps a media item to a
 * Cast queue item by its URI and MIME type, and back.
 */
public final class DefaultMediaItemConverter implements MediaItemConverter {

    @Override
    public MediaItem toMediaItem(MediaQueueItem mediaQueueItem) {
        MediaInfo info = mediaQueueItem.getMedia();
        if (info == null || info.getContentId() == null) {
            throw new IllegalArgumentException("The queue item has no media");
        }
        // Keeps only URI and MIME type; ExoPlayer restores the whole item from custom data.
        return new MediaItem.Builder()
                .setUri(Uri.parse(info.getContentId()))
                .setMimeType(info.getContentType())
                .build();
    }

    @Override
    public MediaQueueItem toMediaQueueItem(MediaItem mediaItem) {
        if (mediaItem.localConfiguration == null) {
            throw new IllegalArgumentException("The media item has no URI");
        }
        String uri = mediaItem.localConfiguration.uri.toString();
        String mimeType = mediaItem.localConfiguration.mimeType;
        MediaInfo info = new MediaInfo.Builder(uri)
                .setStreamType(MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(mimeType == null ? "video/mp4" : mimeType)
                .build();
        return new MediaQueueItem.Builder(info).build();
    }
}
