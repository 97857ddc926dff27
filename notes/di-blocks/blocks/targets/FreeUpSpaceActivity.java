//== part settings
//== imports
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivity;
import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceActivityMembersInjector;
import app.di2.FreeSpaceModule;
import app.di2.ProvideFreeSpaceControllerFactory;
import app.di2.ProvideFreeSpaceViewModelFactory;
//== binds
        bind(FreeUpSpaceActivity.class, (FreeUpSpaceActivitySubcomponent.FreeUpSpaceActivitySubcomponentBuilder)
                instance -> (FreeUpSpaceActivitySubcomponent) this::injectFreeUpSpaceActivity);
//== methods
    private void injectFreeUpSpaceActivity(FreeUpSpaceActivity instance) {
        FreeSpaceModule freeSpaceModule = new FreeSpaceModule();
        FreeUpSpaceActivityMembersInjector.injectPresenter(instance, ProvideFreeSpaceControllerFactory
                .provideFreeSpaceController(freeSpaceModule, workManagerProvider.get(), viewModelRegistryProvider.get()));
        FreeUpSpaceActivityMembersInjector.injectState(instance, ProvideFreeSpaceViewModelFactory
                .provideFreeSpaceViewModel(freeSpaceModule, viewModelRegistryProvider.get()));
    }
