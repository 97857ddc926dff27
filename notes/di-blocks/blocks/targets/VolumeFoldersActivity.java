//== part MISSING
//== imports
import com.elmera.app.ui.main.settings.storage.folder.VolumeFoldersActivity;
//== binds
        bind(VolumeFoldersActivity.class, (VolumeFoldersActivityInjector.Builder)
                instance -> (VolumeFoldersActivityInjector) this::injectVolumeFoldersActivity);
//== methods
    private void injectVolumeFoldersActivity(VolumeFoldersActivity instance) {

    }
