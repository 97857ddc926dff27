//== part viewer
//== imports
import app.share.ContentShareDialogInjector;
import com.elmera.app.ui.share.v2.ContentShareBottomDialog;
import app.di2.TextProvider;
//== binds
        bind(ContentShareBottomDialog.class, (ContentShareBottomDialogSubcomponent.ContentShareBottomDialogSubcomponentBuilder)
                instance -> (ContentShareBottomDialogSubcomponent) this::injectContentShareBottomDialog);
//== methods
    private void injectContentShareBottomDialog(ContentShareBottomDialog instance) {
        ContentShareDialogInjector.injectListener(instance, TextProvider.provideText(shareModule,
                contextProvider.get(), monumentApiClientProvider.get(), viewModelRegistryProvider.get()));
        ContentShareDialogInjector.injectActionListener(instance, contentShareStateProvider.get());
        ContentShareDialogInjector.injectShareController(instance, userStatusProvider.get());
    }
