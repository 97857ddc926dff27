//== part setup
//== imports
import com.elmera.app.ui.setup.v2.existing.ConnectExisting2Activity;
import app.di2.IndexFactory;
import app.di2.IndexModule;
//== binds
        bind(ConnectExisting2Activity.class, (ConnectExisting2ActivitySubcomponent.ConnectExisting2ActivitySubcomponentBuilder)
                instance -> (ConnectExisting2ActivitySubcomponent) this::injectConnectExisting2Activity);
//== methods
    private void injectConnectExisting2Activity(ConnectExisting2Activity instance) {
        instance.presenter = IndexFactory.provide(new IndexModule(), monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), viewModelRegistryProvider.get());
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
    }
