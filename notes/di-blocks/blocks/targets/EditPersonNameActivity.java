//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.edit.EditPersonNameActivity;
import app.di2.PhotoIndexModule;
import app.di2.PhotoIndexFactory;
import app.di2.ExporterModule;
import app.di2.ExporterFactory;
import app.di2.HandlerFactory;
//== binds
        bind(EditPersonNameActivity.class, (EditPersonNameActivityInjector.Builder)
                instance -> (EditPersonNameActivityInjector) this::injectEditPersonNameActivity);
//== methods
    private void injectEditPersonNameActivity(EditPersonNameActivity instance) {
        ExporterModule exporterModule = new ExporterModule();
        instance.presenter = PhotoIndexFactory.proxyProvidePhotoIndex(new PhotoIndexModule(), monumentApiClientProvider.get());
        instance.namesPresenter = ExporterFactory.provide(exporterModule, monumentApiClientProvider.get(),
                viewModelRegistryProvider.get());
        instance.headerViewModel = HandlerFactory.provideHandler(exporterModule, viewModelRegistryProvider.get());
    }
