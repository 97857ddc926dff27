//== part settings
//== imports
import com.elmera.app.ui.main.settings.sdcards.SdCardActivity;
import com.elmera.app.ui.main.settings.sdcards.SdCardActivityMembersInjector;
import app.di2.FeatureFactory;
import app.di2.RepositoryFactory2;
import app.di2.TransferModule;
//== binds
        bind(SdCardActivity.class, (SdCardActivitySubcomponent.SdCardActivitySubcomponentBuilder)
                instance -> (SdCardActivitySubcomponent) this::injectSdCardActivity);
//== methods
    private void injectSdCardActivity(SdCardActivity instance) {
        TransferModule transferModule = new TransferModule();
        SdCardActivityMembersInjector.injectPresenter(instance, RepositoryFactory2.provideRepository(transferModule,
                realmQueriesProvider.get(), monumentApiClientProvider.get()));
        SdCardActivityMembersInjector.injectState(instance, FeatureFactory.provideFeature(transferModule,
                viewModelRegistryProvider.get()));
    }
