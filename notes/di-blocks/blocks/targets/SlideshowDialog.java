//== part settings
//== imports
import com.elmera.app.ui.main.settings.slideshow.SlideshowDialog;
import app.di2.UploadRepositoryFactory;
import app.slideshow.SlideshowViewModel;
//== binds
        bind(SlideshowDialog.class, (SlideshowDialogInjector.Builder)
                instance -> (SlideshowDialogInjector) this::injectSlideshowDialog);
//== methods
    private void injectSlideshowDialog(SlideshowDialog instance) {
        SlideshowViewModel viewModel = slideshowViewModelProvider.get();
        app.slideshow2.SlideshowDialogInjector.injectPresenter(instance, UploadRepositoryFactory.proxyProvide(
                slideshowModule, monumentApiClientProvider.get(), viewModel));
        app.slideshow2.SlideshowDialogInjector.injectListener(instance, viewModel);
    }
