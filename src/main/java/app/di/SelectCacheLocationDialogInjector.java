/*
 * Dagger Android injector for the SelectCacheLocationDialog, created for each dialog instance
 * through the nested Builder, which extends AndroidInjector.Factory.
 */
package app.di;

import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;

import dagger.android.AndroidInjector;

public interface SelectCacheLocationDialogInjector extends AndroidInjector<SelectCacheLocationDialog> {

	interface Builder extends AndroidInjector.Factory<SelectCacheLocationDialog> {}

}
