/*
 * Dagger Android injector for ContentsEditLocationActivity, built through its nested Builder,
 * which extends AndroidInjector.Factory for that activity.
 */
package app.di;

import com.elmera.app.ui.contents.edit.location.ContentsEditLocationActivity;

import dagger.android.AndroidInjector;

public interface ContentsEditLocationActivityInjector extends AndroidInjector<ContentsEditLocationActivity> {

	interface Builder extends AndroidInjector.Factory<ContentsEditLocationActivity> {}

}
