/*
 * Dagger Android injector for ContentsEditTagActivity; the nested Builder is the
 * AndroidInjector.Factory that creates it per instance.
 */
package app.di;

import com.elmera.app.ui.contents.edit.tag.ContentsEditTagActivity;

import dagger.android.AndroidInjector;

public interface ContentsEditTagActivityInjector extends AndroidInjector<ContentsEditTagActivity> {

	interface Builder extends AndroidInjector.Factory<ContentsEditTagActivity> {}

}
