//== part setup
//== imports
import app.devicereset.FactoryResetBinder;
import com.elmera.app.ui.setup.factoryreset.verification.FactoryResetVerificationActivity;
//== binds
        bind(FactoryResetVerificationActivity.class, (FactoryResetVerificationActivitySubcomponent.FactoryResetVerificationActivitySubcomponentBuilder)
                instance -> (FactoryResetVerificationActivitySubcomponent) this::injectFactoryResetVerificationActivity);
//== methods
    private void injectFactoryResetVerificationActivity(FactoryResetVerificationActivity instance) {
        FactoryResetBinder.injectState(instance, deviceResetPresenterProvider.get());
        FactoryResetBinder.injectPresenter(instance, deviceSetupViewModelProvider.get());
    }
