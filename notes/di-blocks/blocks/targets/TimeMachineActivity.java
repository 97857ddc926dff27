//== part collections
//== imports
import com.elmera.app.ui.main.browse.timemachine.TimeMachineActivity;
import app.di2.FeatureModule;
import app.di2.ProfileRepositoryFactory;
//== binds
        bind(TimeMachineActivity.class, (TimeMachineActivitySubcomponent.TimeMachineActivitySubcomponentBuilder)
                instance -> (TimeMachineActivitySubcomponent) this::injectTimeMachineActivity);
//== methods
    private void injectTimeMachineActivity(TimeMachineActivity instance) {
        instance.presenter = ProfileRepositoryFactory.proxyProvideProfileRepository(new FeatureModule(),
                workManagerProvider.get(), preferenceStoreProvider.get(), schedulerProvider.get());
    }
