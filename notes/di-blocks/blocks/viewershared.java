//== imports
import app.editor.FragmentDependencies;
import app.di2.ImageLoaderFactory;
import com.elmera.app.ui.gallery.BaseContentFragment;
import app.di2.GalleryModule;
import app.di2.AccountDaoFactory;
import app.di2.MigrationViewModelModule;
import app.di2.NotifierFactory;
import app.di2.ProvideLocationRepoFactory;
import app.di2.ShareModule;
import app.di2.ShareDialogProvider;
import app.di2.SlideshowModule;
import app.di2.MediaUploaderFactory;
import app.di2.ProvideDownloadNotifierFactory;
import app.di2.SyncSchedulerFactory;
import app.di2.ServiceModule;
import app.editor.GalleryViewModel;
import app.photos.ObservableCounter;
import app.place.search.PlaceSearchSource;
import app.notification.DownloadNotifier;
import app.slideshow.SlideshowViewModel;
import app.binding.SelectionViewModel;
import com.elmera.app.ui.share.ContentShareState;
import dagger.android.DispatchingAndroidInjector;
//== fields
    private final GalleryModule galleryModule = new GalleryModule();
    private final MigrationViewModelModule migrationViewModelModule = new MigrationViewModelModule();
    private final ShareModule shareModule = new ShareModule();
    private final SlideshowModule slideshowModule = new SlideshowModule();
    private final ServiceModule serviceModule = new ServiceModule();
    private final Provider<GalleryViewModel> galleryViewModelProvider;
    private final Provider<ObservableCounter> contentProcessCounterProvider;
    private final Provider<PlaceSearchSource> placeSearchSourceProvider;
    private final Provider<ContentShareState> contentShareStateProvider;
    private final Provider<SlideshowViewModel> slideshowViewModelProvider;
    private final Provider<SelectionViewModel> selectionViewModelProvider;
    private final Provider<DownloadNotifier> downloadNotifierProvider;
//== init
        galleryViewModelProvider = LazyProvider.of(AccountDaoFactory.create(galleryModule, viewModelRegistryProvider));
        contentProcessCounterProvider = LazyProvider.of(() -> NotifierFactory.provideNotifier(migrationViewModelModule,
                viewModelRegistryProvider.get()));
        placeSearchSourceProvider = LazyProvider.of(ProvideLocationRepoFactory.create(locationModule, locationDatabaseProvider));
        contentShareStateProvider = () -> ShareDialogProvider.provideShareDialog(shareModule, viewModelRegistryProvider.get());
        slideshowViewModelProvider = MediaUploaderFactory.create(slideshowModule, viewModelRegistryProvider);
        selectionViewModelProvider = () -> SyncSchedulerFactory.proxyProvideSyncScheduler(serviceModule, viewModelRegistryProvider.get());
        downloadNotifierProvider = ProvideDownloadNotifierFactory.create(appModule, contextProvider);
//== methods
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories, Collections.emptyMap());
    }

    /** BaseContentFragment's fields (FragmentDependencies' names do not match their types: go by type). */
    private void injectContentFragment(BaseContentFragment<?> instance) {
        FragmentDependencies.injectNavigator(instance, userStatusProvider.get());
        FragmentDependencies.injectDialogs(instance, selectionViewModelProvider.get());
        FragmentDependencies.injectAnalytics(instance, ImageLoaderFactory.proxyProvideImageLoader(serviceModule,
                userStatusProvider.get()));
        FragmentDependencies.injectPermissions(instance, monumentApiClientProvider.get());
        FragmentDependencies.injectRouter(instance, preferenceStoreProvider.get());
    }
