/*
 * Dagger Android injector for DiagnosticActivity; its nested Builder factory creates one for a
 * given activity.
 */
package app.di;

import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;

import dagger.android.AndroidInjector;

public interface DiagnosticActivityInjector extends AndroidInjector<DiagnosticActivity> {

	interface Builder extends AndroidInjector.Factory<DiagnosticActivity> {}

}
