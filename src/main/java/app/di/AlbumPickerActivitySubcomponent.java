/*
 * Injector type for AlbumPickerActivity, with a nested factory whose create call takes the
 * instance to be injected.
 */
package app.di;

import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;

import dagger.android.AndroidInjector;

public interface AlbumPickerActivitySubcomponent
        extends AndroidInjector<AlbumPickerActivity> {
    interface AlbumPickerActivitySubcomponentBuilder
            extends AndroidInjector.Factory<AlbumPickerActivity> {
    }
}
