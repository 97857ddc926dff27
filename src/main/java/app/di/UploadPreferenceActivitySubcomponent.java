/*
 * Injector for UploadPreferenceActivity; the nested factory creates it from the activity, after
 * which inject populates the activity.
 */
package app.di;

import com.elmera.app.ui.setup.uploadpreference.UploadPreferenceActivity;

import dagger.android.AndroidInjector;

public interface UploadPreferenceActivitySubcomponent
        extends AndroidInjector<UploadPreferenceActivity> {

    interface UploadPreferenceActivitySubcomponentBuilder
            extends AndroidInjector.Factory<UploadPreferenceActivity> {
    }
}
