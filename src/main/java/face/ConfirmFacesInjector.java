package face;

import com.elmera.app.ui.main.browse.persons.confirm.ConfirmFacesActivity;

import encoding.Encoder;

public final class ConfirmFacesInjector {

    /**
     * Assigns the field directly, replacing any earlier value.
     */
    public static void setHandler(ConfirmFacesActivity activity, Encoder handler) {
        activity.encoder = handler;
    }

    /**
     * Same as setHandler: a plain field assignment with no checks.
     */
    public static void setCallback(ConfirmFacesActivity activity, FaceConfirmPresenter presenter) {
        activity.presenter = presenter;
    }

}
