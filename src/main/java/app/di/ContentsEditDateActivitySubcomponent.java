/*
 * Injector for ContentsEditDateActivity, separate from the ContentsEditActivity one; the nested
 * factory creates it per instance.
 */
package app.di;

import com.elmera.app.ui.contents.edit.date.ContentsEditDateActivity;

import dagger.android.AndroidInjector;

public interface ContentsEditDateActivitySubcomponent
        extends AndroidInjector<ContentsEditDateActivity> {

    interface ContentsEditDateActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ContentsEditDateActivity> {
    }
}
