//== part viewer
//== imports
import com.elmera.app.ui.gallery.GalleryActivity;
import com.elmera.app.ui.gallery.GalleryActivityInjector;
import app.cast.CastSessionManager;
import app.di2.PlaybackControllerFactory;
import app.di2.PlaybackModule;
import app.di2.TimerFactory;
import app.di2.TimerModule;
//== binds
        bind(GalleryActivity.class, (GalleryActivitySubcomponent.GalleryActivitySubcomponentBuilder)
                instance -> (GalleryActivitySubcomponent) this::injectGalleryActivity);
//== methods
    private void injectGalleryActivity(GalleryActivity instance) {
        GalleryActivityInjector.injectCastController(instance, new CastSessionManager(contextProvider.get(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get()));
        GalleryActivityInjector.injectControlsState(instance, TimerFactory.provide(new TimerModule()));
        GalleryActivityInjector.injectShareManager(instance, contentShareStateProvider.get());
        GalleryActivityInjector.injectGalleryModel(instance, galleryViewModelProvider.get());
        GalleryActivityInjector.injectContentPresenter(instance, PlaybackControllerFactory
                .proxyProvidePlaybackController(new PlaybackModule(), monumentApiClientProvider.get(),
                        executorSupplierProvider.get(), filePathsProvider.get(), fileCacheProvider.get(),
                        imageDownloaderProvider.get(), userStatusProvider.get()));
    }
