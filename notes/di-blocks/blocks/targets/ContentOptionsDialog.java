//== part viewer
//== imports
import app.base.items.ContentOptionsDialogBinder;
import com.elmera.app.ui.contents.ContentOptionsDialog;
//== binds
        bind(ContentOptionsDialog.class, (ContentOptionsDialogSubcomponent.ContentOptionsDialogSubcomponentBuilder)
                instance -> (ContentOptionsDialogSubcomponent) this::injectContentOptionsDialog);
//== methods
    private void injectContentOptionsDialog(ContentOptionsDialog instance) {
        ContentOptionsDialogBinder.injectPresenter(instance, userStatusProvider.get());
    }
