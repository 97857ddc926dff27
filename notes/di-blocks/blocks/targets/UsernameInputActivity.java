//== part setup
//== imports
import com.elmera.app.ui.setup.v2.connect.newuser.UsernameInputActivity;
import newuser.UsernameInputPresenter;
//== binds
        bind(UsernameInputActivity.class, (UsernameInputActivityInjector.Builder)
                instance -> (UsernameInputActivityInjector) this::injectUsernameInputActivity);
//== methods
    private void injectUsernameInputActivity(UsernameInputActivity instance) {
        CloudConnectViewModel viewModel = cloudConnectViewModelProvider.get();
        instance.presenter = new UsernameInputPresenter(monumentApiClientProvider.get(),
                preferenceStoreProvider.get(), viewModel);
        instance.viewModel = viewModel;
    }
