/*
 * Injector type for ContentsActivity, with a nested factory that builds it from the activity
 * instance.
 */
package app.di;

import com.elmera.app.ui.contents.ContentsActivity;

import dagger.android.AndroidInjector;

public interface ContentsActivitySubcomponent
        extends AndroidInjector<ContentsActivity> {

    interface ContentsActivitySubcomponentBuilder
            extends AndroidInjector.Factory<ContentsActivity> {
    }
}
