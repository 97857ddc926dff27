//== part setup
//== imports
import app.setup.options.SetupOptionsInjector;
import com.elmera.app.ui.setup.options.SetupOptionsActivity;
import app.di2.CacheProvider;
import app.di2.SetupModule;
//== binds
        bind(SetupOptionsActivity.class, (SetupOptionsActivitySubcomponent.SetupOptionsActivitySubcomponentBuilder)
                instance -> (SetupOptionsActivitySubcomponent) this::injectSetupOptionsActivity);
//== methods
    private void injectSetupOptionsActivity(SetupOptionsActivity instance) {
        SetupOptionsInjector.setPrimaryOption(instance, CacheProvider.provideCache(new SetupModule(),
                viewModelRegistryProvider.get()));
        SetupOptionsInjector.setSecondaryOption(instance, preferenceStoreProvider.get());
    }
