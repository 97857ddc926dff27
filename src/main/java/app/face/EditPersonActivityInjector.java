/*
 * Static setters that write the given dependencies straight into an EditPersonActivity's
 * configurationManager, presenter and viewModel fields. Each method only assigns its argument,
 * with no null check, so those fields must be public for this package to reach them.
 */
package app.face;

import app.config.UserStatus;

import com.elmera.app.ui.contents.edit.person.EditPersonActivity;

/**
 * Sets the injected fields of {@link EditPersonActivity}.
 */
public final class EditPersonActivityInjector {

    /**
     * Sets the activity's configurationManager field from the UserStatus.
     */
    public static void injectConfigurationManager(
            EditPersonActivity activity,
            UserStatus configurationManager) {
        activity.configurationManager = configurationManager;
    }

    public static void injectPresenter(
            EditPersonActivity activity,
            FacePersonPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectViewModel(EditPersonActivity activity, EditPersonState viewModel) {

        activity.viewModel = viewModel;
    }

}
