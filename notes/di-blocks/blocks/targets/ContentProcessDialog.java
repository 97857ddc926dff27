//== part viewer
//== imports
import app.photos.ContentProcessDialogInjector;
import com.elmera.app.ui.main.photos.ContentProcessDialog;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
//== binds
        bind(ContentProcessDialog.class, (ContentProcessDialogSubcomponent.ContentProcessDialogSubcomponentBuilder)
                instance -> (ContentProcessDialogSubcomponent) this::injectContentProcessDialog);
//== methods
    private void injectContentProcessDialog(ContentProcessDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ContentProcessDialogInjector.injectListener(instance, contentProcessCounterProvider.get());
    }
