//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.recent.RecentActivity;
import app.di2.TagModule;
import app.di2.ProxyServiceFactory;
import app.di2.PhotoSourceFactory;
import app.contents.RecentContentProcessorFactory;
//== binds
        bind(RecentActivity.class, (RecentActivitySubcomponent.RecentActivitySubcomponentBuilder)
                instance -> (RecentActivitySubcomponent) this::injectRecentActivity);
//== methods
    private void injectRecentActivity(RecentActivity instance) {
        TagModule tagModule = new TagModule();
        instance.presenter = ProxyServiceFactory.proxyProvide(tagModule,
                RecentContentProcessorFactory.newInstance(preferenceStoreProvider.get()), monumentApiClientProvider.get());
        instance.galleryViewModel = PhotoSourceFactory.proxyProvide(tagModule, viewModelRegistryProvider.get());
    }
