/*
 * Picks a source for a content item's image and loads it into an ImageView through Glide,
 * downloading the image when no usable source exists. loadContent chooses a path. A downloaded
 * item shows its thumbnail file and is then upgraded from the file cache, a local media URI or a
 * download. An unedited item with a local media id loads its content URI directly. Every other
 * item is downloaded. Downloads run through downloadAndShow, which writes the stream into the
 * FileCache and hands the file to loadInto. The optional LoadingListener is told when a download
 * starts and when a loadInto request ends or a download fails. A null glideRequests, left when the
 * owner was unusable at construction, makes loadContent and loadInto do nothing. Both constructors
 * call injectDependencies first, because the loads read the injected fields.
 */
package com.elmera.app.ui.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import media.ContentUriUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.elmera.app.ui.MonumentApplication;

import app.base.items.ContentItem;
import tracking.BleTracker;
import app.filecache.FileCache;
import app.image.ContentDownloadRequest;
import app.image.ImageDownloaderProvider;
import app.util.FilePaths;
import app.util.GlideProvider;
import app.util.MonumentApiClient;
import app.util.ThumbnailDirs;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import executors.BackgroundExecutor;
import logging.Logger;
import com.bumptech.glide.load.DataSource;
import keys.ContentKey;
import okio.BufferedSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class ContentImageLoader {

    /**
     * Injected; when isConnected is false, downloadAndShow returns without showing loading or
     * fetching anything.
     */
    MonumentApiClient apiClient;
    FilePaths fileStorage;
    /**
     * Keyed by content id: get returns a File that may not exist yet, and putStream stores a
     * downloaded stream and returns the file that later get calls find.
     */
    FileCache cache;
    
    // Injected
    ImageDownloaderProvider downloader;

    /**
     * Null when the fragment had no context or the activity was finishing or destroyed at
     * construction; loadContent and loadInto check it before any request.
     */
    private RequestManager glideRequests;
    /**
     * Optional; while it is null, the showLoading and hideLoading helpers drop their calls.
     */
    private LoadingListener loadingListener;

    /**
     * showLoading comes when a download starts; hideLoading comes when that download fails or when
     * a loadInto request succeeds or fails.
     */
    public interface LoadingListener {
        void hideLoading();

        void showLoading();
    }

    public ContentImageLoader(Fragment fragment) {
        injectDependencies();
        // Glide requests are bound to the fragment's lifecycle only when getContext() is non-null;
        // otherwise this loader stays inert.
        if (fragment.getContext() != null) {
            glideRequests = GlideProvider.withFragment(fragment);
        }
    }

    /**
     * Shared by every loadInto request, so the loading indicator is hidden on either outcome;
     * returning false leaves Glide to deliver the result to the target as usual.
     */
    private final RequestListener<Drawable> glideListener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            Logger.error(e);
            hideLoading();
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource,
                         boolean isFirstResource) {
            hideLoading();
            return false;
        }
    };

    /**
     * Binds Glide to the activity only while it is neither destroyed nor finishing; otherwise the
     * loader stays inert like the fragment case.
     */
    public ContentImageLoader(FragmentActivity activity) {
        injectDependencies();
        if (!activity.isDestroyed() && !activity.isFinishing()) {
            glideRequests = GlideProvider.withFragmentActivity(activity);
        }
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    private void hideLoading() {
        if (loadingListener != null) {
            loadingListener.hideLoading();
        }
    }

    private void showLoading() {
        if (loadingListener != null) {
            loadingListener.showLoading();
        }
    }

    /**
     * Must run before any load, because apiClient, cache and downloader are only set by the app
     * component's injection.
     */
    private void injectDependencies() {
        MonumentApplication
                .getInstance().getAppComponent()
                .auxiliaryInjector()
                .injectGallery(this);
    }

    @SuppressLint("CheckResult")
    public void loadContent(final ContentItem item, final ImageView view) {

        if (glideRequests == null) {
            Logger.warning("Cannot load the content, glide is null");
            return;
        }

        Logger.debug("Load the content: id=%s, isDownloaded=%s, isEdited=%s, localMediaId=%s",
                item.getId(), item.isDownloaded(), item.isEdited(), item.getLocalMediaId());

        // Stays null in the local-URI and download branches, which start their own loads, so the
        // check after the branches returns early for them.
        RequestBuilder<Drawable> request = null;
        final RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.IMMEDIATE);
        
        if (item.isDownloaded()) {
            // Perfect, good to load
            final File file = ThumbnailDirs.getInstance().contentThumbFile(item.getId());
            // The ContentKey signature becomes part of Glide's cache key, so the same thumbnail
            // path cached under a different key is loaded again rather than reused.
            options.signature(new ContentKey(item));
            request = glideRequests
                    .load(file);
        } else if (item.getLocalMediaId() != 0 && !item.isEdited()) {
            // Load local content
            final Uri uri = getLocalUri(item, view.getContext());
            
            // getLocalUri returns null when the media no longer exists on the device; the item is
            // tracked and downloaded instead.
            if (uri == null) {
                BleTracker.instance.track(item.getId());
                downloadAndShow(item, view);
            } else {
                options.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
                // Loads the URI straight into the view with no listener, so the loading listener
                // hears nothing for this path.
                glideRequests.load(uri)
                        .into(view);
            }


        } else {
            // Reached when the item is not downloaded and either has no local media id or has been
            // edited.
            BleTracker.instance.track(item.getId());
            downloadAndShow(item, view);
        }

        if (request == null) {
            return;
        }

        // The thumbnail is a first stage: the listener draws it itself, then replaces it from the
        // cache file, else the local URI, else a download. A failed thumbnail is only logged, with
        // no fallback.
        request.apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Logger.error(e);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource
                            dataSource, boolean isFirstResource) {
                        view.setImageDrawable(resource);

                        final File file = cache.get(item.getId());

                        if (file.exists()) {
                            loadInto(file, view);
                        } else {
                            final Uri uri = getLocalUri(item, view.getContext());

                            if (uri == null) {
                                downloadAndShow(item, view);
                            } else {
                                loadInto(uri, view);
                            }
                        }

                        return false;
                    }
                })
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    // Left empty because the listener above has already set the drawable on the
                    // view.
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                    }
                });
    }

    /**
     * Runs downloadFullscreen on the io scheduler and observes on the background executor's
     * scheduler. An error is logged and hides loading; on success loadInto takes over, and its
     * glideListener hides loading.
     */
    private void downloadAndShow(final ContentItem item, final ImageView view) {
        if (!apiClient.isConnected()) {
            return;
        }

        showLoading();

        Single
                .fromCallable(() -> downloadFullscreen(item))
                .subscribeOn(Schedulers.io())
                .observeOn(BackgroundExecutor.scheduler())
                .subscribe(new DisposableSingleObserver<File>() {
                    @Override
                    public void onError(Throwable error) {
                        Logger.error(error);
                        hideLoading();
                    }

                    @Override
                    public void onSuccess(File file) {
                        loadInto(file, view);
                    }
                });
    }

    /**
     * An IOException thrown by the download or the cache write reaches onError in downloadAndShow
     * through fromCallable.
     */
    private File downloadFullscreen(final ContentItem content) throws IOException {
        Logger.debug("Download FULLSCREEN image, content id=%s", content.getId());

        final ContentDownloadRequest downloadSpec = new ContentDownloadRequest(content, "fs", 1);
        // Builds the request with the arguments shown and streams it through the thumbnails
        // downloader, storing the result under the content id.
        final BufferedSource source = downloader.getThumbnailsImageDownloader()
                .download(downloadSpec);
        
        return cache.putStream(content.getId(), source);
    }

    /**
     * Accepts a File or a Uri as the Glide model; the target sets the drawable when ready and puts
     * the placeholder back when the request is cleared.
     */
    private void loadInto(Object model, final ImageView view) {
        if (glideRequests == null) {
            return;
        }

        glideRequests.load(model)
                .listener(glideListener)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        view.setImageDrawable(placeholder);
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        view.setImageDrawable(resource);
                    }
                });
    }

    /**
     * Returns null when there is no local media id, when the item is edited, or when the built URI
     * does not exist on the device, which is logged as a warning.
     */
    private Uri getLocalUri(final ContentItem content, Context context) {
        if (content.getLocalMediaId() != 0 && !content.isEdited()) {
            final Uri uri = ContentUriUtils.buildUri(content.getLocalMediaId(), content.getType());

            if (ContentUriUtils.exists(uri, context)) {
                Logger.debug("Load local image: %s", uri);
                return uri;
            } else {
                Logger.warning("Cannot load local image: %s", uri);
            }
        }

        return null;
    }

    /**
     * Uses the same fallback order as the thumbnail listener: cached file, then local URI, then
     * download. Unlike loadContent's branches, it does not track the item before downloading.
     */
    void loadCached(final ContentItem item, final ImageView view) {
        final File file = cache.get(item.getId());

        if (file.exists()) {
            loadInto(file, view);
        } else {
            final Uri uri = getLocalUri(item, view.getContext());

            if (uri != null) {
                loadInto(uri, view);
            } else {
                downloadAndShow(item, view);
            }
        }
    }
}
