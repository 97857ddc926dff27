//== part setup
//== imports
import com.elmera.app.ui.pin.reset.PinResetVerificationActivity;
import app.di2.ConnectionModule;
import app.di2.LinkProvider;
//== binds
        bind(PinResetVerificationActivity.class, (PinResetVerificationActivityInjector.Builder)
                instance -> (PinResetVerificationActivityInjector) this::injectPinResetVerificationActivity);
//== methods
    private void injectPinResetVerificationActivity(PinResetVerificationActivity instance) {
        instance.presenter = LinkProvider.provideLink(new ConnectionModule(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get());
    }
