//== part settings
//== imports
import app.cachemanage.CacheActivityBinder;
import com.elmera.app.ui.main.settings.cache.ManageCacheActivity;
import app.di2.ImageDownloadModule;
import app.di2.ShareHelperFactory;
//== binds
        bind(ManageCacheActivity.class, (ManageCacheActivitySubcomponent.ManageCacheActivitySubcomponentBuilder)
                instance -> (ManageCacheActivitySubcomponent) this::injectManageCacheActivity);
//== methods
    private void injectManageCacheActivity(ManageCacheActivity instance) {
        CacheActivityBinder.bindSettings(instance, preferenceStoreProvider.get());
        CacheActivityBinder.bindPresenter(instance, ShareHelperFactory.proxyProvideShareHelper(
                new ImageDownloadModule(), preferenceStoreProvider.get(), imageDownloadServiceBinderProvider.get()));
    }
