/*
 * Dagger Android injector for FaceContentPreviewActivity; the nested factory creates it from the
 * activity, then inject fills that activity's members.
 */
package app.di;

import com.elmera.app.ui.main.browse.persons.preview.FaceContentPreviewActivity;

import dagger.android.AndroidInjector;

public interface FaceContentPreviewActivitySubcomponent
        extends AndroidInjector<FaceContentPreviewActivity> {

    interface FaceContentPreviewActivitySubcomponentBuilder
            extends AndroidInjector.Factory<FaceContentPreviewActivity> {
    }
}
