/*
 * Field injectors for the diagnostics screen. Each static method writes one dependency straight
 * into a field of the given activity, with no checks.
 */
package app.diagnostics;

import connection.ConnectionManagerProvider;
import com.elmera.app.ui.main.settings.diagnostic.DiagnosticActivity;

public final class DiagnosticActivityInjector {
	public static void injectPresenter( DiagnosticActivity targetView, DiagnosticPresenter presenter ) {
		targetView.presenter = presenter;
	}

	public static void injectConnectionTracker( DiagnosticActivity targetView, ConnectionManagerProvider connectionTracker ) {
		targetView.connectionManagerProvider = connectionTracker;
	}
}
