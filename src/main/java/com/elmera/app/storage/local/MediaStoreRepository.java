/*
 * Keeps an in-memory cache of gallery albums from a MediaStoreSource, which is chosen by Android
 * version, and answers lookups from that cache. The album list is filled lazily, and also in the
 * background when storage permission is present at construction or on refresh. A name-and-size
 * index over all media is rebuilt on demand whenever it is empty. On each lifecycle start, the
 * newest media id is queried on a computation thread; if it differs from the last one seen, the
 * albums are reloaded and IntEventBus is sent the new id on the main thread.
 */
package com.elmera.app.storage.local;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.elmera.commons.model.storage.local.GalleryAlbum;
import com.elmera.commons.model.storage.local.GalleryMedia;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.events.IntEventBus;
import logging.Logger;
import media.ContentUriUtils;
import app.permission.PermissionChecker;
import io.reactivex.SingleSource;
import io.reactivex.Single;

public class MediaStoreRepository implements DefaultLifecycleObserver {

    private final Context context;
    /**
     * Keyed by display name, a dot, then size; for example "a.jpg" with size 2048 becomes
     * "a.jpg.2048". Two items with the same name and size collide, and the later one wins.
     */
    private final Map<String, GalleryMedia> mediaByKey = new HashMap<>();
    private final MediaStoreSource source;

    private List<GalleryAlbum> albums;
    /**
     * -1 means no id has been recorded yet, so the first onStart check always reloads.
     */
    private int latestMediaId = -1;

    public MediaStoreRepository(Context context) {
        this.context = context;
        // Devices below Android Q use GroupedAlbumProvider; Q and above use ExternalAlbumProvider.
        this.source = (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                ? new GroupedAlbumProvider(context)
                : new ExternalAlbumProvider(context);
        this.albums = new ArrayList<>();
        // Starts the first load without waiting for it, so the cache may still be empty right
        // after construction.
        reloadIfPermitted();
    }

    private Map<String, GalleryMedia> getMediaMap() {
        // Emptiness doubles as the "needs rebuilding" flag, which reloadAlbums and refresh set by
        // clearing the map. With no media at all, the map is rebuilt on every call.
        if (mediaByKey.isEmpty()) {
            for (GalleryMedia media : getAllMedia()) {
                String key = media.getName() + "." + media.getSize();
                mediaByKey.put(key, media);
            }
        }
        return Collections.unmodifiableMap(mediaByKey);
    }

    /**
     * Check if any changes done to content provider and reload data.
     */
    private SingleSource reloadIfChanged(Integer mediaId) {
        // Runs on the computation thread inside the onStart chain. For example, a recorded 10 and
        // a fetched 12 trigger a reload, while 12 and 12 do not. latestMediaId is not updated
        // here; onSuccess does that afterwards.
        if (latestMediaId == -1 || latestMediaId != mediaId) {
            reloadAlbums();
            Logger.debug("Cached content has been updated");
        }
        // The id is passed through unchanged so that onSuccess can compare it with latestMediaId.
        return Single.just(mediaId);
    }

    /**
     * Fetch data and load albums cache if storage permission has already been granted.
     */
    private void reloadIfPermitted() {
        if (hasStoragePermission()) {
            // The reload runs through the reactive chain on the scheduler from io.reactivex.schedulers.Schedulers, so the
            // constructor does not block on the query.
            io.reactivex.Completable.fromCallable(this::reloadAlbums)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                    .subscribe();
        }
    }

    /**
     * Delete media row with its file from content provider.
     *
     * @param media The target media item.
     * @return The number of deleted rows.
     */
    public int deleteMedia(GalleryMedia media) {
        // The content URI is derived from the media's id and MIME type, and the row is also
        // matched by _ID. The returned count is 0 when nothing matched.
        Uri uri = ContentUriUtils.getContentUri(media.getId(), media.getMimeType());
        Logger.debug("Delete media, uri: %s", uri);
        ContentResolver resolver = context.getContentResolver();
        return resolver.delete(uri, MediaStore.MediaColumns._ID + " = ?",
                new String[] { String.valueOf(media.getId()) });
    }

    /**
     * Returns the live cached list, so a later clearAlbums empties what the caller holds.
     */
    public List<GalleryAlbum> getAlbumsOrLoad() {
        // An empty album list is treated as not loaded, so it triggers one load.
        if (albums.isEmpty()) {
            reloadAlbums();
        }
        return albums;
    }

    @Nullable
    public GalleryMedia findMedia(String displayName, long size) {
        // Uses the same key format as getMediaMap, so lookups match only exact name and size
        // pairs.
        String key = displayName + "." + size;
        return getMediaMap().get(key);
    }

    @Override
    public void onStart(@NonNull LifecycleOwner owner) {
        // Without storage permission, neither the id query nor the event is attempted.
        if (!PermissionChecker.hasStoragePermissions(context)) {
            return;
        }
        // The query and any reload run off the main thread; only the result handling below is
        // moved to the main thread.
        Single.fromCallable(source::getLatestMediaId)
                .flatMap(this::reloadIfChanged)
                .subscribeOn(io.reactivex.schedulers.Schedulers.computation())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableSingleObserver<Integer>() {

                    @Override
                    public void onSuccess(Integer mediaId) {
                        // Emission is decided against the value from before this update. For
                        // example, a recorded -1 and a fetched 7 emit 7; if the source also
                        // returns -1, a reload happens but nothing is emitted.
                        if (latestMediaId != mediaId) {
                            IntEventBus.emit(mediaId);
                            Logger.debug("Local content observers have been notified about changes");
                        }
                        latestMediaId = mediaId;
                        Logger.debug("Latest media file id has been updated: %s", mediaId);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Logger.error(throwable, "Cannot fetch latest media file id");
                    }
                });
    }

    public List<GalleryMedia> getAllMedia() {
        // An empty list is returned without touching the cache when permission is missing.
        if (!hasStoragePermission()) {
            return Collections.emptyList();
        }
        // Loads synchronously on the calling thread when the cache is empty.
        if (albums.isEmpty()) {
            reloadAlbums();
        }
        List<GalleryMedia> mediaList = new ArrayList<>();
        for (GalleryAlbum album : albums) {
            mediaList.addAll(album.getMedia());
        }
        return mediaList;
    }

    /**
     * Both caches are emptied first, so reads made before the background reload finishes see empty
     * data or load it themselves.
     */
    public void refresh() {
        mediaByKey.clear();
        clearAlbums();
        reloadIfPermitted();
    }

    public List<GalleryAlbum> reloadAlbums() {
        try {
            // The results are copied into a fresh list, leaving lists handed out earlier
            // unchanged. If getAlbums throws, the previous albums and media map are kept and the
            // error is only logged.
            albums = new ArrayList<>(source.getAlbums());
            mediaByKey.clear();
        } catch (Exception e) {
            Logger.error(e, "Failed to load albums");
        }
        return albums;
    }

    private boolean hasStoragePermission() {
        return PermissionChecker.hasStoragePermissions(context);
    }

    public void clearAlbums() {
        // Clears the shared list in place, which also affects any reference a caller got from
        // getCachedAlbums or getAlbumsOrLoad.
        albums.clear();
    }

    public GalleryAlbum getAlbum(long albumId, long fromDate) {
        // Not cached: every call queries the source.
        return source.getAlbum(albumId, fromDate);
    }

    public List<GalleryAlbum> getCachedAlbums() {
        // Unlike getAlbumsOrLoad, this never triggers a load and may return an empty list.
        return albums;
    }
}
