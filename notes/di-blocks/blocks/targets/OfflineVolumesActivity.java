//== part settings
//== imports
import com.elmera.app.ui.main.settings.storage.offline.OfflineVolumesActivity;
//== binds
        bind(OfflineVolumesActivity.class, (OfflineVolumesActivityInjector.Builder)
                instance -> (OfflineVolumesActivityInjector) this::injectOfflineVolumesActivity);
//== methods
    private void injectOfflineVolumesActivity(OfflineVolumesActivity instance) {
        instance.presenter = connectionMonitorProvider.get();
    }
