/*
 * Presenter contract for the signup screen: a view source that can start account creation.
 */
package signup;

import app.base.view.ViewSource;

public interface SignupPresenter extends ViewSource<SignupView> {

  void createAccount();
}
