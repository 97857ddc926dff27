//== part viewer
//== imports
import app.location3.ContentsEditLocationInjector;
import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;
import app.location3.LocationSearch;
//== binds
        bind(ContentsEditLocationActivity.class, (ContentsEditLocationActivityInjector.Builder)
                instance -> (ContentsEditLocationActivityInjector) this::injectContentsEditLocationActivity);
//== methods
    private void injectContentsEditLocationActivity(ContentsEditLocationActivity instance) {
        ContentsEditLocationInjector.injectMapPresenter(instance, schedulerProvider.get());
        ContentsEditLocationInjector.injectLocationSelector(instance, selectionViewModelProvider.get());
        ContentsEditLocationInjector.injectLocationListener(instance, new LocationSearch(placeSearchSourceProvider.get()));
    }
