//== part settings
//== imports
import com.elmera.app.ui.mss.MonumentScreenActivity;
//== binds
        bind(MonumentScreenActivity.class, (MonumentScreenActivitySubcomponent.MonumentScreenActivitySubcomponentBuilder)
                instance -> (MonumentScreenActivitySubcomponent) this::injectMonumentScreenActivity);
//== methods
    private void injectMonumentScreenActivity(MonumentScreenActivity instance) {
        instance.presenter = mssPresenterProvider.get();
        instance.sharedPrefsHelper = preferenceStoreProvider.get();
        instance.resourceLoader = resourceLoaderProvider.get();
    }
