/*
 * Factory reset view bound to FactoryResetCallbacks, switching between confirmation, reset and
 * progress screens.
 */
package app.factoryreset2;

import app.base.view.ViewSource;

public interface FactoryResetView extends ViewSource<FactoryResetCallbacks> {
	void showConfirmation();

	void showReset();
	
	void showProgress();
}
