//== part setup
//== imports
import com.elmera.app.ui.setup.v2.service.ServiceSelectionActivity;
import app.di2.LibraryModule;
import app.di2.LibraryRepositoryFactory;
//== binds
        bind(ServiceSelectionActivity.class, (ServiceSelectionActivitySubcomponent.ServiceSelectionActivitySubcomponentBuilder)
                instance -> (ServiceSelectionActivitySubcomponent) this::injectServiceSelectionActivity);
//== methods
    private void injectServiceSelectionActivity(ServiceSelectionActivity instance) {
        instance.presenter = LibraryRepositoryFactory.proxyProvideLibraryRepository(new LibraryModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get());
    }
