/*
 * Static setters, one per collaborator, write into ContentImageLoader's package-private fields
 * from the same package, so each field stays null until its setter is called.
 */
package com.elmera.app.ui.gallery;

import app.filecache.FileCache;
import app.image.ImageDownloaderProvider;
import app.util.FilePaths;
import app.util.MonumentApiClient;

public final class ContentImageLoaderInjector {

    public static void setApiClient(ContentImageLoader instance, MonumentApiClient apiClient) {
        instance.apiClient = apiClient;
    }
    public static void setFileStorage(ContentImageLoader instance, FilePaths files) {
        instance.fileStorage = files;
    }
    public static void setCache(ContentImageLoader instance, FileCache cache) {
        instance.cache = cache;
    }
    public static void setDownloader(ContentImageLoader instance, ImageDownloaderProvider downloader) {
        instance.downloader = downloader;
    }
    
}
