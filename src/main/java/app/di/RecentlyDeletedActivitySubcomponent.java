/*
 * Dagger Android injector for RecentlyDeletedActivity; the nested factory's create call receives
 * the activity and returns its injector.
 */
package app.di;

import com.elmera.app.ui.main.browse.deleted.RecentlyDeletedActivity;

import dagger.android.AndroidInjector;

public interface RecentlyDeletedActivitySubcomponent
        extends AndroidInjector<RecentlyDeletedActivity> {

    interface RecentlyDeletedActivitySubcomponentBuilder
            extends AndroidInjector.Factory<RecentlyDeletedActivity> {
    }
}
