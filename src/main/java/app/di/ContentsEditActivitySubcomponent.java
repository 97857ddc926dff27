/*
 * Dagger Android injector for ContentsEditActivity; the nested factory's create call receives the
 * activity to inject.
 */
package app.di;

import com.elmera.app.ui.contents.edit.ContentsEditActivity;

import dagger.android.AndroidInjector;

public interface ContentsEditActivitySubcomponent
        extends AndroidInjector<ContentsEditActivity> {

    interface ContentsEditActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ContentsEditActivity> {
    }
}
