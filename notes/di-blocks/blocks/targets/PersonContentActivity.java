//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.content.PersonContentActivity;
import app.di2.DraftModule;
import app.di2.MediaPickerFactory;
import app.di2.ContentDaoFactory;
import app.di2.TimerFactory;
import app.di2.TimerModule;
import app.ui.person.FaceContentProcessor;
import app.base.items.ContentObservables;
//== binds
        bind(PersonContentActivity.class, (PersonContentActivityInjector.Builder)
                instance -> (PersonContentActivityInjector) this::injectPersonContentActivity);
//== methods
    private void injectPersonContentActivity(PersonContentActivity instance) {
        DraftModule draftModule = new DraftModule();
        ContentObservables observables = TimerFactory.provide(new TimerModule());
        instance.presenter = MediaPickerFactory.proxyProvide(draftModule, monumentApiClientProvider.get(),
                new FaceContentProcessor(realmQueriesProvider.get(), contextProvider.get()), observables);
        instance.viewModel = observables;
        instance.galleryViewModel = ContentDaoFactory.proxyProvide(draftModule, viewModelRegistryProvider.get());
    }
