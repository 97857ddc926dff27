//== part MISSING
//== imports
import com.elmera.app.ui.main.browse.persons.add.AddPersonActivity;
import app.di2.TaskModule;
import app.di2.ProvidePersonEditPresenterFactory;
//== binds
        bind(AddPersonActivity.class, (AddPersonActivitySubcomponent.AddPersonActivitySubcomponentBuilder)
                instance -> (AddPersonActivitySubcomponent) this::injectAddPersonActivity);
//== methods
    private void injectAddPersonActivity(AddPersonActivity instance) {
        instance.presenter = ProvidePersonEditPresenterFactory.providePersonEditPresenter(new TaskModule(),
                monumentApiClientProvider.get());
        instance.encoder = encoderProvider.get();
    }
