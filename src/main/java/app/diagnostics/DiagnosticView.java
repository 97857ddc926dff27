/*
 * Diagnostics screen view bound to DiagnosticCallbacks, switching between loading, sent and error
 * states.
 */
package app.diagnostics;

import app.base.view.ViewSource;

public interface DiagnosticView extends ViewSource<DiagnosticCallbacks> {
	void showSent();
	void showError();
	void showLoading();
	void hideLoading();
}
