//== part setup
//== imports
import com.elmera.app.ui.setup.v2.verification.EmailVerificationActivity;
import app.di2.NotifierProvider;
import app.di2.SyncSetupModule;
//== binds
        bind(EmailVerificationActivity.class, (EmailVerificationActivityInjector.Builder)
                instance -> (EmailVerificationActivityInjector) this::injectEmailVerificationActivity);
//== methods
    private void injectEmailVerificationActivity(EmailVerificationActivity instance) {
        instance.presenter = NotifierProvider.provideNotifier(new SyncSetupModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get(), archiveStoreProvider.get(),
                connectionManagerProvider.get(), imageDownloaderProvider.get(), viewModelRegistryProvider.get());
    }
