//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.map.zones.ZonesListActivity;
import app.di2.ZoneModule;
import app.di2.TagManagerFactory;
//== binds
        bind(ZonesListActivity.class, (ZonesListActivitySubcomponent.ZonesListActivitySubcomponentBuilder)
                instance -> (ZonesListActivitySubcomponent) this::injectZonesListActivity);
//== methods
    private void injectZonesListActivity(ZonesListActivity instance) {
        instance.presenter = TagManagerFactory.proxyProvideTagManager(new ZoneModule(), resourceStringsProvider.get(),
                preferenceStoreProvider.get(), userStatusProvider.get());
    }
