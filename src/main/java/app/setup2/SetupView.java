/*
 * Screen states a setup presenter switches between, in addition to MessageView's messages.
 */
package app.setup2;

import app.setup.MessageView;

public interface SetupView extends MessageView {
	
	void showAlreadySetUp(boolean monument2Found);
	
	void showInitialState();
	
	void showFound();
	
	void openTroubleshooting();
	
	
	void showNotFound();
	
	void showNoInternet();
}
