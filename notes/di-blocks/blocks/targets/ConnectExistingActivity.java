//== part setup
//== imports
import com.elmera.app.ui.setup.existing.ConnectExistingActivity;
import com.elmera.app.ui.setup.existing.ConnectExistingInjector;
import connectexisting.ConnectExistingPresenter;
import app.di2.SessionModule;
import app.di2.SessionStateFactory;
//== binds
        bind(ConnectExistingActivity.class, (ConnectExistingActivitySubcomponent.ConnectExistingActivitySubcomponentBuilder)
                instance -> (ConnectExistingActivitySubcomponent) this::injectConnectExistingActivity);
//== methods
    private void injectConnectExistingActivity(ConnectExistingActivity instance) {
        ConnectExistingInjector.injectPresenter(instance, new ConnectExistingPresenter(
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                SessionStateFactory.proxyProvideSessionState(new SessionModule(), viewModelRegistryProvider.get())));
        ConnectExistingInjector.injectLifecycleHelper(instance, preferenceStoreProvider.get());
    }
