/*
 * Injector for RecentActivity, separate from RecentlyDeletedActivity's; the nested factory creates
 * it per instance.
 */
package app.di;

import com.elmera.app.ui.main.browse.recent.RecentActivity;

import dagger.android.AndroidInjector;

public interface RecentActivitySubcomponent
        extends AndroidInjector<RecentActivity> {
    interface RecentActivitySubcomponentBuilder
            extends AndroidInjector.Factory<RecentActivity> {
    }
}
