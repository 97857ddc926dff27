/*
 * Contract for a presenter on a setup screen: start it, or ask it to retry.
 */
package app.setup2;

import app.base.view.ViewSource;

public interface SetupPresenter extends ViewSource<SetupView> {
	
	void onStart();
	
	void retry();
	
}
