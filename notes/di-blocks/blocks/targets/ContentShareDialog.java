//== part viewer
//== imports
import com.elmera.app.ui.share.ContentShareDialog;
import dagger.android.support.DaggerDialogFragment_MembersInjector;
import app.di2.ImageLoaderProvider;
//== binds
        bind(ContentShareDialog.class, (ContentShareDialogSubcomponent.ContentShareDialogSubcomponentBuilder)
                instance -> (ContentShareDialogSubcomponent) this::injectContentShareDialog);
//== methods
    private void injectContentShareDialog(ContentShareDialog instance) {
        DaggerDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        instance.presenter = ImageLoaderProvider.provideImageLoader(shareModule, workManagerProvider.get(),
                monumentApiClientProvider.get());
        instance.viewModel = contentShareStateProvider.get();
    }
