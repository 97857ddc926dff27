//== part collections
//== imports
import app.albums2.SelectAlbumCoverInjector;
import com.elmera.app.ui.main.albums.album.selectcover.SelectAlbumCoverActivity;
import app.di2.ContentProcessingModule;
import app.di2.ProvideAlbumCoverPresenterFactory;
import app.di2.ProvideObservableFlagStateFactory;
//== binds
        bind(SelectAlbumCoverActivity.class, (SelectAlbumCoverActivitySubcomponent.SelectAlbumCoverActivitySubcomponentBuilder)
                instance -> (SelectAlbumCoverActivitySubcomponent) this::injectSelectAlbumCoverActivity);
//== methods
    private void injectSelectAlbumCoverActivity(SelectAlbumCoverActivity instance) {
        ContentProcessingModule contentProcessingModule = new ContentProcessingModule();
        SelectAlbumCoverInjector.injectFirst(instance, ProvideAlbumCoverPresenterFactory.provideAlbumCoverPresenter(
                contentProcessingModule, monumentApiClientProvider.get(),
                album.PresenterFactory.newInstance(realmQueriesProvider.get(), contextProvider.get())));
        SelectAlbumCoverInjector.injectSecond(instance, ProvideObservableFlagStateFactory.provideObservableFlagState(
                contentProcessingModule, viewModelRegistryProvider.get()));
    }
