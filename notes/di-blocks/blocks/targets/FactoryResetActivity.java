//== part setup
//== imports
import app.factoryreset2.FactoryResetActivityInjector;
import com.elmera.app.ui.setup.factoryreset.FactoryResetActivity;
//== binds
        bind(FactoryResetActivity.class, (FactoryResetActivitySubcomponent.FactoryResetActivitySubcomponentBuilder)
                instance -> (FactoryResetActivitySubcomponent) this::injectFactoryResetActivity);
//== methods
    private void injectFactoryResetActivity(FactoryResetActivity instance) {
        FactoryResetActivityInjector.injectNavigator(instance, deviceSetupViewModelProvider.get());
        FactoryResetActivityInjector.injectPresenter(instance, deviceSetupPresenterProvider.get());
    }
