//== part setup
//== imports
import com.elmera.app.ui.setup.v2.paywall.PaywallActivity;
import app.di2.NetworkPrefsModule;
import app.di2.ProvideSetupAccountPresenterFactory;
//== binds
        bind(PaywallActivity.class, (PaywallActivityInjector.Builder)
                instance -> (PaywallActivityInjector) this::injectPaywallActivity);
//== methods
    private void injectPaywallActivity(PaywallActivity instance) {
        instance.presenter = ProvideSetupAccountPresenterFactory.provideSetupAccountPresenter(
                new NetworkPrefsModule(), monumentApiClientProvider.get(), preferenceStoreProvider.get());
        instance.billingClient = fileStorageProvider.get();
    }
