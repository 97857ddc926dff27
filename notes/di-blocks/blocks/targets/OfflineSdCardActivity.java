//== part settings
//== imports
import app.sdcard.OfflineSdCardBinder;
import com.elmera.app.ui.main.settings.sdcards.offline.OfflineSdCardActivity;
import app.di2.TransferModule;
import app.di2.FetcherFactory;
//== binds
        bind(OfflineSdCardActivity.class, (OfflineSdCardActivityInjector.Builder)
                instance -> (OfflineSdCardActivityInjector) this::injectOfflineSdCardActivity);
//== methods
    private void injectOfflineSdCardActivity(OfflineSdCardActivity instance) {
        OfflineSdCardBinder.setPresenter(instance, FetcherFactory.provide(new TransferModule(),
                connectionManagerProvider.get()));
    }
