//== part viewer
//== imports
import com.elmera.app.ui.contents.edit.person.EditPersonActivity;
import app.di2.EditPersonModule;
import app.di2.ProvideFacePersonPresenterFactory;
import app.di2.ProvideFaceViewModelFactory;
//== binds
        bind(EditPersonActivity.class, (EditPersonActivityInjector.Builder)
                instance -> (EditPersonActivityInjector) this::injectEditPersonActivity);
//== methods
    private void injectEditPersonActivity(EditPersonActivity instance) {
        EditPersonModule editPersonModule = new EditPersonModule();
        app.face.EditPersonActivityInjector.injectPresenter(instance, userStatusProvider.get());
        app.face.EditPersonActivityInjector.injectRouter(instance, ProvideFacePersonPresenterFactory
                .provideFacePersonPresenter(editPersonModule, monumentApiClientProvider.get()));
        app.face.EditPersonActivityInjector.injectDialogs(instance, ProvideFaceViewModelFactory
                .provideFaceViewModel(editPersonModule, viewModelRegistryProvider.get()));
    }
