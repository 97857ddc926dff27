/*
 * Assigns the given FacePresenter directly to SuggestedPersonsActivity's presenter field, with no
 * checks.
 */
package app.ui.persons2;

import com.elmera.app.ui.main.browse.persons.suggested.SuggestedPersonsActivity;

public final class SuggestedPersonsInjector {
    public static void injectPresenter(SuggestedPersonsActivity activity, FacePresenter presenter) {
        activity.presenter = presenter;
    }
}
