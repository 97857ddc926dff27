/*
 * Contract for the person screen: callbacks for a save and a name conflict, plus a default short
 * toast built from a string resource and getActivity().
 */
package app.person;

import android.widget.Toast;

import androidx.annotation.StringRes;

import app.base.view.ActivityView;

public interface PersonView extends ActivityView {
    void onPersonSaved();

    void showNameConflict();

    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
