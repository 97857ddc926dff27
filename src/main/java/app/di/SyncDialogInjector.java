/*
 * Dagger Android injector for SyncDialog, created per dialog by its nested Builder factory.
 */
package app.di;

import com.elmera.app.ui.main.sync.SyncDialog;

import dagger.android.AndroidInjector;

public interface SyncDialogInjector extends AndroidInjector<SyncDialog> {

	interface Builder extends AndroidInjector.Factory<SyncDialog> {}

}
