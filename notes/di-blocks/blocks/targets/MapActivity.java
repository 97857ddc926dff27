//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.map.MapActivity;
import app.di2.WebClientModule;
import app.di2.WebClientProvider;
//== binds
        bind(MapActivity.class, (MapActivitySubcomponent.MapActivitySubcomponentBuilder)
                instance -> (MapActivitySubcomponent) this::injectMapActivity);
//== methods
    private void injectMapActivity(MapActivity instance) {
        instance.presenter = WebClientProvider.provideWebClient(new WebClientModule(), preferenceStoreProvider.get(),
                resourceStringsProvider.get(), userStatusProvider.get());
    }
