/*
 * Dagger Android injector for SuggestedPersonsActivity; the nested factory takes the activity and
 * creates the injector whose inject call fills it.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;

import dagger.android.AndroidInjector;

public interface SuggestedPersonsActivitySubcomponent
        extends AndroidInjector<SuggestedPersonsActivity> {

    interface SuggestedPersonsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SuggestedPersonsActivity> {
    }
}
