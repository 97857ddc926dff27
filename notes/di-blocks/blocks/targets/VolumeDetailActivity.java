//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.storage.detail.VolumeDetailActivity;
import app.di2.ModuleRouter;
import app.di2.CacheFactory;
import app.di2.ServiceFactory;
//== binds
        bind(VolumeDetailActivity.class, (VolumeDetailActivityInjector.Builder)
                instance -> (VolumeDetailActivityInjector) this::injectVolumeDetailActivity);
//== methods
    private void injectVolumeDetailActivity(VolumeDetailActivity instance) {
        ModuleRouter moduleRouter = new ModuleRouter();
        instance.presenter = CacheFactory.provide(moduleRouter, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.listViewModel = ServiceFactory.provide(moduleRouter, viewModelRegistryProvider.get());
    }
