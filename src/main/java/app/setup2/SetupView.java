package app.setup2;

import app.base.view.ActivityView;

/**
 * Setup screen states that SetupPresenterImpl switches between as setup steps are reported.
 */
public interface SetupView extends ActivityView {
	
	void setSpinnerVisible(boolean visible);
	
	void showInitialState();
	
	void showSearching();
	
	void showProgress3();
	
	
	void showChecking();
	
	void showNoInternet();
}
