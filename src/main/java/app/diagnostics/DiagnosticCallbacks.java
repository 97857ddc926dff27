/*
 * Activity callbacks reporting that a diagnostics log upload was cancelled or sent.
 */
package app.diagnostics;

import app.base.view.ActivityView;

public interface DiagnosticCallbacks extends ActivityView {
	void onLogsCancelled();
	void onLogsSent();
}
