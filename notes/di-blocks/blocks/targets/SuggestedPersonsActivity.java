//== part MISSING
//== imports
import app.ui.persons2.SuggestedPersonsInjector;
import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;
//== binds
        bind(SuggestedPersonsActivity.class, (SuggestedPersonsActivitySubcomponent.SuggestedPersonsActivitySubcomponentBuilder)
                instance -> (SuggestedPersonsActivitySubcomponent) this::injectSuggestedPersonsActivity);
//== methods
    private void injectSuggestedPersonsActivity(SuggestedPersonsActivity instance) {
        SuggestedPersonsInjector.injectPresenter(instance, TODO); // app.ui.persons2.FacePresenter ['ReaderFactory2']
    }
