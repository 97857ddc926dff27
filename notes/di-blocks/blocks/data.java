//== imports
import app.preferences.RealmQueries;
import app.preferences.RealmQueriesProvider;
import app.util.FilePaths;
import app.filecache.FileCache;
import com.elmera.app.storage.local.MediaStoreRepository;
import app.events.MediaStoreRepositoryFactory;
import app.photos.ContentProcessor;
import app.photos.ContentProcessorFactory;
import app.di.factory.DownloadNotifierFactory;
import app.di.factory.OrphanContentCleaner;
//== fields
    private final Provider<RealmQueries> realmQueriesProvider;
    private final Provider<FilePaths> filePathsProvider;
    private final Provider<FileCache> fileCacheProvider;
    private final Provider<MediaStoreRepository> mediaStoreRepositoryProvider;
    private final Provider<ContentProcessor> contentProcessorProvider;
    private final Provider<OrphanContentCleaner> orphanContentCleanerProvider;
//== init
        realmQueriesProvider = RealmQueriesProvider.getInstance();
        filePathsProvider = app.util.ContextFactory.create(contextProvider);
        fileCacheProvider = () -> new FileCache(filePathsProvider.get());
        mediaStoreRepositoryProvider = MediaStoreRepositoryFactory.create(contextProvider);
        contentProcessorProvider = ContentProcessorFactory.create(contextProvider, preferenceStoreProvider);
        orphanContentCleanerProvider = DownloadNotifierFactory.create(realmQueriesProvider);
