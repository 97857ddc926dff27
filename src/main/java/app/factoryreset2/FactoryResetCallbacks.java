/*
 * Activity callbacks for factory reset: device search states, connection, error screens and
 * confirmation.
 */
package app.factoryreset2;

import app.base.view.ActivityView;

public interface FactoryResetCallbacks extends ActivityView {
	void onMonumentConnected();

	void showKernelError();

	void showWrongSerialError();

	void retrySearch();

	void showSearching();

	void showNotFound();

	void showConfirmation();
}
