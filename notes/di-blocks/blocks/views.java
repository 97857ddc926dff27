//== imports
import app.di2.AlbumModule2;
import app.di2.ConfigFactory;
import app.di2.ContentRepositoryFactory;
import app.di2.SchedulerFactory;
import app.di2.PlayerModule;
import app.di2.ContentsProvider;
import app.di2.TimelineProvider;
import app.di2.SyncManagerFactory;
import app.di2.NetworkMonitorFactory;
import app.di2.LocationServiceFactory;
import app.di2.ServiceProvider8;
import app.di2.SyncProvider;
import app.di2.TimerFactory;
import app.di2.TimerModule;
import app.albums.AlbumsBindingState;
import app.albums.AlbumFolderPresenterImpl;
import app.content3.ItemRepository;
import app.diagnostics.DiagnosticLogsPresenter;
import app.diagnostics.DiagnosticLogsPresenterFactory;
import app.settings.SettingsViewModel;
import com.elmera.app.ui.events.EventsView;
import com.elmera.app.ui.gallery.ContentImageLoader;
import com.elmera.app.ui.gallery.ContentImageLoaderInjector;
import com.elmera.app.ui.main.albums.AlbumsView;
import app.albums.AlbumsViewInjector;
import com.elmera.app.ui.main.browse.BrowseView;
import com.elmera.app.ui.main.browse.BrowseViewFields;
import com.elmera.app.ui.main.photos.PhotoView;
import com.elmera.app.ui.main.photos.PhotoViewInjector;
import com.elmera.app.ui.main.photos.users.UserMediaListFragment;
import com.elmera.app.ui.main.photos.users.UserMediaListInjector;
import com.elmera.app.ui.main.settings.SettingsView;
import com.elmera.app.ui.main.settings.SettingsViewInjector;
import com.elmera.app.upload.auto.AutoUploadJobService;
import com.elmera.app.utils.MonumentGlideModule;
//== implements
    AppComponent,
    ViewInjector,
    EventsAndUsersInjector,
    GlideModuleInjector,
    AutoUploadJobServiceInjector,
//== builder
    AppComponent.AppComponentBuilder
//== fields
    private final AlbumModule2 albumModule2 = new AlbumModule2();
    private final PlayerModule playerModule = new PlayerModule();
    private final Provider<AlbumsBindingState> albumsBindingStateProvider;
    private final Provider<ItemRepository> albumSharingProvider;
    private final Provider<AlbumFolderPresenterImpl> albumFolderPresenterProvider;
    private final Provider<SettingsViewModel> settingsViewModelProvider;
    private final Provider<DiagnosticLogsPresenter> diagnosticLogsPresenterProvider;
//== init
        albumsBindingStateProvider = LazyProvider.of(ConfigFactory.create(albumModule2));
        albumSharingProvider = LazyProvider.of(SchedulerFactory.create(albumModule2, userStatusProvider));
        albumFolderPresenterProvider = LazyProvider.of(ContentRepositoryFactory.create(albumModule2,
                monumentApiClientProvider, albumsProcessorProvider, realmQueriesProvider, albumSharingProvider,
                userStatusProvider));
        settingsViewModelProvider = NetworkMonitorFactory.create(playerModule, viewModelRegistryProvider);
        diagnosticLogsPresenterProvider = DiagnosticLogsPresenterFactory.create(contextProvider,
                monumentApiClientProvider, preferenceStoreProvider, executorSupplierProvider,
                mediaStoreRepositoryProvider, filePathsProvider, connectionManagerProvider, userStatusProvider);
//== methods
    @Override
    public AutoUploadJobServiceInjector sharedInjector() {
        return this;
    }

    @Override
    public ViewInjector viewInjector() {
        return this;
    }

    @Override
    public GlideModuleInjector auxiliaryInjector() {
        return this;
    }

    @Override
    public EventsAndUsersInjector eventsAndUsersInjector() {
        return this;
    }

    @Override
    public WorkerInjector workerInjector() {
        return this;
    }

    @Override
    public void injectPhotoView(PhotoView instance) {
        PhotoViewInjector.setStorageChecker(instance, userStatusProvider.get());
        PhotoViewInjector.setActionState(instance, TimerFactory.provide(new TimerModule()));
        PhotoViewInjector.setProcessCounter(instance, contentProcessCounterProvider.get());
        PhotoViewInjector.setShareController(instance, contentShareStateProvider.get());
        PhotoViewInjector.setContentEditor(instance, selectionViewModelProvider.get());
        PhotoViewInjector.setViewStates(instance, TimelineProvider.provideTimeline(playerModule,
                viewModelRegistryProvider.get()));
        PhotoViewInjector.setPresenter(instance, ContentsProvider.provideContents(playerModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), realmQueriesProvider.get(),
                contentProcessorProvider.get(), galleryViewModelProvider.get(), userStatusProvider.get()));
        PhotoViewInjector.setGridSettings(instance, preferenceStoreProvider.get());
        PhotoViewInjector.setDialogController(instance, uploadManagerProvider.get());
        PhotoViewInjector.setItemHandler(instance, uploadStatusViewModelProvider.get());
    }

    @Override
    public void injectAlbumsView(AlbumsView instance) {
        AlbumsViewInjector.setBindingState(instance, albumsBindingStateProvider.get());
        AlbumsViewInjector.setPresenter(instance, albumFolderPresenterProvider.get());
        AlbumsViewInjector.setNavigator(instance, preferenceStoreProvider.get());
    }

    @Override
    public void injectSettingsView(SettingsView instance) {
        SettingsViewInjector.injectOfflineMode(instance, userStatusProvider.get());
        SettingsViewInjector.injectConnectionMonitor(instance, connectionStatusViewModelProvider.get());
        SettingsViewInjector.injectPresenter(instance, SyncManagerFactory.proxyProvide(playerModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                LocationServiceFactory.proxyProvide(playerModule, viewModelRegistryProvider.get()),
                settingsViewModelProvider.get(), realmQueriesProvider.get(),
                diagnosticLogsPresenterProvider.get(), imageDownloadServiceBinderProvider.get(),
                userStatusProvider.get()));
        SettingsViewInjector.injectState(instance, settingsViewModelProvider.get());
        SettingsViewInjector.injectSettings(instance, preferenceStoreProvider.get());
        SettingsViewInjector.injectNavigationRouter(instance, slideshowViewModelProvider.get());
    }

    @Override
    public void injectBrowseView(BrowseView instance) {
        BrowseViewFields.setHeaderState(instance, SyncProvider.provideSync(playerModule,
                viewModelRegistryProvider.get()));
        BrowseViewFields.setBrowsePresenter(instance, ServiceProvider8.provideService8(playerModule,
                preferenceStoreProvider.get(), realmQueriesProvider.get(), userStatusProvider.get()));
    }

    @Override
    public void injectEvent(EventsView eventsView) {
        eventsView.apiClient = monumentApiClientProvider.get();
        eventsView.userStatus = userStatusProvider.get();
    }

    @Override
    public void injectUsers(UserMediaListFragment instance) {
        UserMediaListInjector.injectDatabase(instance, realmQueriesProvider.get());
        UserMediaListInjector.injectSettings(instance, preferenceStoreProvider.get());
    }

    @Override
    public void injectGlideModule(MonumentGlideModule glideModule) {
        com.elmera.app.utils.GlideModuleInjector.setAppComponent(glideModule, monumentApiClientProvider.get());
    }

    @Override
    public void injectGallery(ContentImageLoader instance) {
        ContentImageLoaderInjector.setPreferences(instance, monumentApiClientProvider.get());
        ContentImageLoaderInjector.setFileStorage(instance, filePathsProvider.get());
        ContentImageLoaderInjector.setCache(instance, fileCacheProvider.get());
        ContentImageLoaderInjector.setDownloader(instance, imageDownloaderProvider.get());
    }

    @Override
    public void injectAutoUploadJob(AutoUploadJobService jobService) {
        app.inject.AutoUploadJobServiceInjector.injectUploadRepository(jobService, uploadManagerProvider.get());
    }
