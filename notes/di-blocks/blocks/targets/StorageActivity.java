//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.storage.StorageActivity;
//== binds
        bind(StorageActivity.class, (StorageActivitySubcomponent.StorageActivitySubcomponentBuilder)
                instance -> (StorageActivitySubcomponent) this::injectStorageActivity);
//== methods
    private void injectStorageActivity(StorageActivity instance) {

    }
