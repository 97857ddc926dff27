//== part MISSING
//== imports
import com.elmera.app.ui.main.albums.album.AlbumActivity;
import app.di2.TaskModule2;
import app.di2.ProvideAlbumPresenterFactory;
import app.di2.SettingsStoreFactory;
import app.di2.ThumbnailCacheFactory;
import app.content3.ItemRepository;
//== binds
        bind(AlbumActivity.class, (AlbumActivitySubcomponent.AlbumActivitySubcomponentBuilder)
                instance -> (AlbumActivitySubcomponent) this::injectAlbumActivity);
//== methods
    private void injectAlbumActivity(AlbumActivity instance) {
        TaskModule2 taskModule2 = new TaskModule2();
        ItemRepository itemRepository = ThumbnailCacheFactory.proxyProvideThumbnailCache(taskModule2,
                userStatusProvider.get());
        instance.presenter = ProvideAlbumPresenterFactory.provideAlbumPresenter(taskModule2,
                monumentApiClientProvider.get(), realmQueriesProvider.get(),
                album.PresenterFactory.newInstance(realmQueriesProvider.get(), contextProvider.get()),
                photo.content.PhotoSourceFactory.newSource(realmQueriesProvider.get(), contextProvider.get()),
                viewModelRegistryProvider.get(), itemRepository, userStatusProvider.get(), preferenceStoreProvider.get());
        instance.viewState = SettingsStoreFactory.proxyProvideSettingsStore(taskModule2, viewModelRegistryProvider.get());
        instance.itemRepository = itemRepository;
        instance.galleryViewModel = taskModule2.getGalleryViewModel(viewModelRegistryProvider.get());
        instance.contentShareState = contentShareStateProvider.get();
    }
