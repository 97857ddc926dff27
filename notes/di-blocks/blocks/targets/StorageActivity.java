//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.storage.StorageActivity;
import app.di2.SessionModule2;
import app.di2.SessionFactory;
import app.di2.SessionServiceFactory;
//== binds
        bind(StorageActivity.class, (StorageActivitySubcomponent.StorageActivitySubcomponentBuilder)
                instance -> (StorageActivitySubcomponent) this::injectStorageActivity);
//== methods
    private void injectStorageActivity(StorageActivity instance) {
        SessionModule2 sessionModule2 = new SessionModule2();
        instance.presenter = SessionFactory.provide(sessionModule2, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.viewModel = SessionServiceFactory.provide(sessionModule2, viewModelRegistryProvider.get());
    }
