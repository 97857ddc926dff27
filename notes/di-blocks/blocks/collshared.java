//== imports
import app.albums.AlbumFolderPresenterFactory;
import app.albums.AlbumsProcessor;
import app.album.picker.FolderPresenter;
import app.album.picker.FolderViewModel;
import app.movetofolder.SelectionState;
import app.di2.FolderModule;
import app.di2.FeedFactory;
import app.di2.ProvideFolderViewModelFactory;
import app.di2.FolderPickerModule;
import app.di2.JobFactory;
import app.di2.RepositoryFactory;
import app.di2.PhotoProcessingModule;
import app.di2.LoaderFactory;
import app.di2.LinkFactory;
import app.di2.ProvideSearchContentProcessorFactory;
import app.di2.SettingsModule;
import app.di2.RegistryFactory;
import app.di2.NetworkConfigModule;
import app.di2.ProvideFavoritePresenterFactory;
import search.SearchPresenter;
import app.search.processor.SearchContentProcessor;
import app.editor.GalleryViewModel;
import app.surprise.SurprisePresenter;
import app.surprise2.FavoritePresenter;
//== fields
    private final FolderModule folderModule = new FolderModule();
    private final FolderPickerModule folderPickerModule = new FolderPickerModule();
    private final PhotoProcessingModule photoProcessingModule = new PhotoProcessingModule();
    private final SettingsModule settingsModule = new SettingsModule();
    private final NetworkConfigModule networkConfigModule = new NetworkConfigModule();
    private final Provider<AlbumsProcessor> albumsProcessorProvider;
    private final Provider<FolderPresenter> folderPresenterProvider;
    private final Provider<FolderViewModel> folderViewModelProvider;
    private final Provider<SelectionState> folderSelectionStateProvider;
    private final Provider<app.movetofolder.FolderPresenter> folderPickerPresenterProvider;
    private final Provider<GalleryViewModel> searchGalleryViewModelProvider;
    private final Provider<SearchContentProcessor> searchContentProcessorProvider;
    private final Provider<SearchPresenter> imageProcessorServiceProvider;
    private final Provider<SurprisePresenter> surprisePresenterProvider;
    private final Provider<FavoritePresenter> favoritePresenterProvider;
//== init
        albumsProcessorProvider = AlbumFolderPresenterFactory.create(preferenceStoreProvider, userStatusProvider);
        folderPresenterProvider = LazyProvider.of(FeedFactory.create(folderModule, monumentApiClientProvider,
                albumsProcessorProvider));
        folderViewModelProvider = LazyProvider.of(ProvideFolderViewModelFactory.create(folderModule,
                viewModelRegistryProvider));
        folderSelectionStateProvider = LazyProvider.of(RepositoryFactory.create(folderPickerModule,
                viewModelRegistryProvider));
        folderPickerPresenterProvider = LazyProvider.of(JobFactory.create(folderPickerModule,
                monumentApiClientProvider, albumsProcessorProvider, folderSelectionStateProvider));
        searchGalleryViewModelProvider = LazyProvider.of(LoaderFactory.create(photoProcessingModule,
                viewModelRegistryProvider));
        searchContentProcessorProvider = LazyProvider.of(() -> ProvideSearchContentProcessorFactory
                .provideSearchContentProcessor(photoProcessingModule, contextProvider.get(),
                        preferenceStoreProvider.get(), userStatusProvider.get()));
        imageProcessorServiceProvider = LazyProvider.of(() -> LinkFactory.provideLink(photoProcessingModule,
                monumentApiClientProvider.get(), searchContentProcessorProvider.get()));
        surprisePresenterProvider = LazyProvider.of(RegistryFactory.create(settingsModule, preferenceStoreProvider));
        favoritePresenterProvider = LazyProvider.of(ProvideFavoritePresenterFactory.create(networkConfigModule,
                monumentApiClientProvider, userStatusProvider));
