/*
 * Dagger Android injector for SelectContentActivity; the nested factory creates it from the
 * activity before inject fills its members.
 */
package app.di;

import com.elmera.app.ui.main.albums.content.SelectContentActivity;

import dagger.android.AndroidInjector;

public interface SelectContentActivitySubcomponent
        extends AndroidInjector<SelectContentActivity> {
    interface SelectContentActivitySubcomponentBuilder
            extends AndroidInjector.Factory<SelectContentActivity> {
    }
}
