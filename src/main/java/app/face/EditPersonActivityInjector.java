package app.face;

import app.config.UserStatus;

import com.elmera.app.ui.contents.edit.person.EditPersonActivity;

/**
 * Sets the injected fields of {@link EditPersonActivity}.
 */
public final class EditPersonActivityInjector {

    /**
     * Despite the method name, this sets the activity's configurationManager field from the
     * UserStatus.
     */
    public static void injectPresenter(
            EditPersonActivity activity,
            UserStatus casting) {
        activity.configurationManager = casting;
    }

    /**
     * Sets the activity's presenter field.
     */
    public static void injectRouter(
            EditPersonActivity activity,
            FacePersonPresenter router) {
        activity.presenter = router;
    }

    /**
     * Sets the activity's viewModel field.
     */
    public static void injectDialogs(EditPersonActivity activity, EditPersonState dialog) {

        activity.viewModel = dialog;
    }

}
