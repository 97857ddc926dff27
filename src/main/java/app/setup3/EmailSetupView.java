/*
 * Extra calls the email setup presenter makes on its view beyond ActivityView.
 */
package app.setup3;

import app.base.view.ActivityView;

import validation.PasswordValidationResult;

public interface EmailSetupView extends ActivityView {
    void showLoading();
    void showEmailPrompt();
    void showEmailValidation(PasswordValidationResult validationResult);
}
