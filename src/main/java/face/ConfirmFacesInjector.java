package face;

import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;

import encoding.Encoder;

public final class ConfirmFacesInjector {

    /**
     * Assigns the field directly, replacing any earlier value.
     */
    public static void setEncoder(ConfirmFacesActivity activity, Encoder encoder) {
        activity.encoder = encoder;
    }

    /**
     * Same as setEncoder: a plain field assignment with no checks.
     */
    public static void setPresenter(ConfirmFacesActivity activity, FaceConfirmPresenter presenter) {
        activity.presenter = presenter;
    }

}
