//== part settings
//== imports
import app.sdcard.OfflineSdCardBinder;
import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;
//== binds
        bind(OfflineSdCardActivity.class, (OfflineSdCardActivityInjector.Builder)
                instance -> (OfflineSdCardActivityInjector) this::injectOfflineSdCardActivity);
//== methods
    private void injectOfflineSdCardActivity(OfflineSdCardActivity instance) {
        OfflineSdCardBinder.setPresenter(instance, TODO); // app.sdcard.SdCardPresenter: missing class, no module provides it
    }
