/*
 * Dagger Android injector for SearchActivity; its nested factory creates the injector from the
 * activity.
 */
package app.di;

import com.elmera.app.ui.main.browse.search.SearchActivity;

import dagger.android.AndroidInjector;

public interface SearchActivitySubcomponent
        extends AndroidInjector<SearchActivity> {
    interface SearchActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SearchActivity> {
    }
}
