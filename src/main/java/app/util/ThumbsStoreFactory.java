/*
 * Dagger factory that builds a new LocalFileCleaner from a FilePaths and a FileCache. Both are
 * fetched from their providers on every get().
 */
package app.util;

import app.filecache.FileCache;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class ThumbsStoreFactory implements Factory<LocalFileCleaner> {
    private final Provider<FilePaths> thumbsProvider;

    private final Provider<FileCache> serviceProvider;

    public ThumbsStoreFactory(Provider<FilePaths> thumbsProvider,
            Provider<FileCache> serviceProvider) {
        this.thumbsProvider = thumbsProvider;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public LocalFileCleaner get() {
        // Each call asks both providers again and constructs a new LocalFileCleaner.
        return newInstance(thumbsProvider.get(), serviceProvider.get());
    }

    public static ThumbsStoreFactory create(Provider<FilePaths> thumbsProvider,
            Provider<FileCache> serviceProvider) {
        return new ThumbsStoreFactory(thumbsProvider, serviceProvider);
    }

    public static LocalFileCleaner newInstance(FilePaths thumbs, FileCache service) {
        return new LocalFileCleaner(thumbs, service);
    }
}
