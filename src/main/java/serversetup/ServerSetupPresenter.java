/*
 * Setup presenter contract that also receives reset state callbacks as a ResetStateListener.
 */
package serversetup;

import app.base.view.ViewSource;

import app.factoryreset.ResetStateListener;

public interface ServerSetupPresenter extends ViewSource<ServerSetupScreen>, ResetStateListener {}
