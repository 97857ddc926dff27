/*
 * Screen operations the user detail presenter drives. isInEditMode decides whether renameUser
 * submits a name or only closes the editor.
 */
package app.users;

import app.base.view.ActivityView;

import validation.PasswordValidationResult;

public interface UserDetailView extends ActivityView {
    void showContentsShared();

    void showContentsUnshared();

    void showNameValidation(PasswordValidationResult validationResult);

    void hideNameEditor();

    String getCurrentName();

    void setName(String name);

    boolean isInEditMode();

    void setTitle(CharSequence title);
}
