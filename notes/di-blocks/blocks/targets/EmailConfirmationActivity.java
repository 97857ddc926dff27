//== part setup
//== imports
import com.elmera.app.ui.setup.email.EmailConfirmationActivity;
import app.di2.RouterProvider;
import app.di2.ShareRouteModule;
//== binds
        bind(EmailConfirmationActivity.class, (EmailConfirmationActivityInjector.Builder)
                instance -> (EmailConfirmationActivityInjector) this::injectEmailConfirmationActivity);
//== methods
    private void injectEmailConfirmationActivity(EmailConfirmationActivity instance) {
        com.elmera.app.ui.setup.email.EmailConfirmationActivityInjector.injectPresenter(instance, RouterProvider.provideRouter(
                new ShareRouteModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get(),
                viewModelRegistryProvider.get()));
        com.elmera.app.ui.setup.email.EmailConfirmationActivityInjector.injectSetupPreferences(instance, preferenceStoreProvider.get());
    }
