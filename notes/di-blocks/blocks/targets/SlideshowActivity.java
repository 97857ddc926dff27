//== part viewer
//== imports
import app.slideshow.SlideshowBinder;
import com.elmera.app.ui.slideshow.SlideshowActivity;
import app.di2.UploadWorkerFactory;
import app.slideshow.SlideshowViewModel;
//== binds
        bind(SlideshowActivity.class, (SlideshowActivitySubcomponent.SlideshowActivitySubcomponentBuilder)
                instance -> (SlideshowActivitySubcomponent) this::injectSlideshowActivity);
//== methods
    private void injectSlideshowActivity(SlideshowActivity instance) {
        SlideshowViewModel viewModel = slideshowViewModelProvider.get();
        SlideshowBinder.injectPresenter(instance, UploadWorkerFactory.proxyProvide(slideshowModule,
                monumentApiClientProvider.get(), viewModel));
        SlideshowBinder.injectViewModel(instance, viewModel);
    }
