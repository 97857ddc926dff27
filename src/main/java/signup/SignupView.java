/*
 * Signup screen contract: adds a generic signup error and display of the email and password
 * validation results, both given as a PasswordValidationResult.
 */
package signup;

import app.setup.MessageView;
import validation.PasswordValidationResult;

public interface SignupView extends MessageView {

  void showSignupError();

  void showEmailValidation(PasswordValidationResult result);

  void showPasswordValidation(PasswordValidationResult result);
}
