//== part MISSING
//== imports
import com.elmera.app.ui.contents.ContentsActivity;
import app.di2.TrackModule;
import app.di2.StorageProvider;
import app.di2.ProfileProvider;
import app.di2.TrackDaoFactory;
//== binds
        bind(ContentsActivity.class, (ContentsActivitySubcomponent.ContentsActivitySubcomponentBuilder)
                instance -> (ContentsActivitySubcomponent) this::injectContentsActivity);
//== methods
    private void injectContentsActivity(ContentsActivity instance) {
        TrackModule trackModule = new TrackModule();
        instance.presenter = StorageProvider.provideStorage(trackModule, monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), ProfileProvider.provideProfile(trackModule,
                        realmQueriesProvider.get(), contextProvider.get()));
        instance.galleryViewModel = TrackDaoFactory.proxyProvideTrackDao(trackModule, viewModelRegistryProvider.get());
    }
