//== part settings
//== imports
import com.elmera.app.ui.main.settings.connection.ConnectionStatusActivity;
//== binds
        bind(ConnectionStatusActivity.class, (ConnectionStatusActivitySubcomponent.ConnectionStatusActivitySubcomponentBuilder)
                instance -> (ConnectionStatusActivitySubcomponent) this::injectConnectionStatusActivity);
//== methods
    private void injectConnectionStatusActivity(ConnectionStatusActivity instance) {
        instance.presenter = connectionStatusPresenterProvider.get();
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
        instance.viewModel = connectionStatusViewModelProvider.get();
    }
