//== part settings
//== imports
import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity;
import app.di2.InputFactory;
import app.di2.ModelFactory;
import app.di2.ModelModule;
import app.users.UserDetailState;
//== binds
        bind(UserDetailActivity.class, (UserDetailActivityInjector.Builder)
                instance -> (UserDetailActivityInjector) this::injectUserDetailActivity);
//== methods
    private void injectUserDetailActivity(UserDetailActivity instance) {
        ModelModule modelModule = new ModelModule();
        UserDetailState state = InputFactory.provideInput(modelModule, viewModelRegistryProvider.get());
        com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivityInjector.injectPresenter(instance,
                ModelFactory.provideModel(modelModule, monumentApiClientProvider.get(), state));
        com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivityInjector.injectNameValidator(instance, state);
    }
