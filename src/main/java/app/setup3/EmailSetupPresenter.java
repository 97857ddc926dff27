/*
 * Presenter contract for the email setup screen: takes raw email input and drives an
 * EmailSetupView.
 */
package app.setup3;

import app.base.view.ViewSource;

public interface EmailSetupPresenter extends ViewSource<EmailSetupView> {
    void submitEmail(String input);
}
