package signup;

import app.base.view.ActivityView;
import validation.PasswordValidationResult;

/**
 * Screen contract for signup; email validation also reports through PasswordValidationResult.
 */
public interface SignupView extends ActivityView {

  void showSignupError();

  void showEmailValidation(PasswordValidationResult result);

  void showPasswordValidation(PasswordValidationResult result);
}
