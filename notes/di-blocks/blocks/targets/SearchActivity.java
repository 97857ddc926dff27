//== part collections
//== imports
import com.elmera.app.ui.main.browse.search.SearchActivity;
import app.di2.TimerFactory;
import app.di2.TimerModule;
//== binds
        bind(SearchActivity.class, (SearchActivitySubcomponent.SearchActivitySubcomponentBuilder)
                instance -> (SearchActivitySubcomponent) this::injectSearchActivity);
//== methods
    private void injectSearchActivity(SearchActivity instance) {
        instance.presenter = imageProcessorServiceProvider.get();
        instance.galleryViewModel = searchGalleryViewModelProvider.get();
        instance.contentsEditViewModel = selectionViewModelProvider.get();
        instance.contentOptionsViewModel = TimerFactory.provide(new TimerModule());
        instance.contentShareViewModel = contentShareStateProvider.get();
        instance.preferenceStore = preferenceStoreProvider.get();
    }
