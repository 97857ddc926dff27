//== part setup
//== imports
import com.elmera.app.ui.setup.manualserialentry.ManualSerialEntryActivity;
import app.di2.CacheProvider;
import app.di2.SetupModule;
import app.di2.ViewerPresenterFactory;
//== binds
        bind(ManualSerialEntryActivity.class, (ManualSerialEntryActivitySubcomponent.ManualSerialEntryActivitySubcomponentBuilder)
                instance -> (ManualSerialEntryActivitySubcomponent) this::injectManualSerialEntryActivity);
//== methods
    private void injectManualSerialEntryActivity(ManualSerialEntryActivity instance) {
        SetupModule setupModule = new SetupModule();
        instance.presenter = ViewerPresenterFactory.proxyProvideViewerPresenter(setupModule,
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                CacheProvider.provideCache(setupModule, viewModelRegistryProvider.get()));
    }
