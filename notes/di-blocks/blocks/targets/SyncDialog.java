//== part viewer
//== imports
import com.elmera.app.ui.main.sync.SyncDialog;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
//== binds
        bind(SyncDialog.class, (SyncDialogInjector.Builder)
                instance -> (SyncDialogInjector) this::injectSyncDialog);
//== methods
    private void injectSyncDialog(SyncDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        com.elmera.app.ui.main.sync.SyncDialogInjector.injectSyncService(instance, preferenceStoreProvider.get());
    }
