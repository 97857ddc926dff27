//== part setup
//== imports
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingInjector;
import connectexisting.ConnectExistingPresenter;
import app.di2.SessionModule;
import app.di2.SessionStateFactory;
import app.di2.IndexModule;
import app.di2.ViewFactory;
//== binds
        bind(ConnectExistingActivity.class, (ConnectExistingActivitySubcomponent.ConnectExistingActivitySubcomponentBuilder)
                instance -> (ConnectExistingActivitySubcomponent) this::injectConnectExistingActivity);
//== methods
    private void injectConnectExistingActivity(ConnectExistingActivity instance) {
        ConnectExistingInjector.injectPresenter(instance, ViewFactory.provideView(new IndexModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), viewModelRegistryProvider.get()));
        ConnectExistingInjector.injectLifecycleHelper(instance, preferenceStoreProvider.get());
    }
