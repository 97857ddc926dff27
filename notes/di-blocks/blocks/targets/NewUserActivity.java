//== part setup
//== imports
import com.elmera.app.ui.setup.newuser.NewUserActivity;
import com.elmera.app.ui.setup.newuser.NewUserActivityInjector;
import app.setup3.EmailSetupPresenterImpl;
import username.NameInput;
import app.di2.ConfigFactory3;
import app.di2.ConfigModule;
//== binds
        bind(NewUserActivity.class, (NewUserActivitySubcomponent.NewUserActivitySubcomponentBuilder)
                instance -> (NewUserActivitySubcomponent) this::injectNewUserActivity);
//== methods
    private void injectNewUserActivity(NewUserActivity instance) {
        NewUserActivityInjector.injectNamePresenter(instance, new EmailSetupPresenterImpl(
                monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                ConfigFactory3.provideConfig(new ConfigModule(), viewModelRegistryProvider.get())));
        NewUserActivityInjector.injectNameInput(instance, new NameInput());
    }
