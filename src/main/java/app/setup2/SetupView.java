package app.setup2;

import app.setup.MessageView;

/**
 * Setup screen states that SetupPresenterImpl switches between as setup steps are reported.
 */
public interface SetupView extends MessageView {
	
	void setSpinnerVisible(boolean visible);
	
	void showInitialState();
	
	void showSearching();
	
	void showProgress3();
	
	
	void showChecking();
	
	void showNoInternet();
}
