//== part MISSING
//== imports
import app.ui.persons2.SuggestedPersonsInjector;
import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;
import app.di2.ReaderModule2;
import app.di2.ReaderFactory2;
//== binds
        bind(SuggestedPersonsActivity.class, (SuggestedPersonsActivitySubcomponent.SuggestedPersonsActivitySubcomponentBuilder)
                instance -> (SuggestedPersonsActivitySubcomponent) this::injectSuggestedPersonsActivity);
//== methods
    private void injectSuggestedPersonsActivity(SuggestedPersonsActivity instance) {
        SuggestedPersonsInjector.injectPresenter(instance, ReaderFactory2.provideReader(new ReaderModule2(),
                monumentApiClientProvider.get(), preferenceStoreProvider.get()));
    }
