/*
 * View contract for editing a person's faces, implemented by the screen and driven by
 * PersonEditPresenter. Besides the abstract screen callbacks, it supplies two default methods that
 * show a short Toast on the view's activity: one takes a string resource id and one takes raw
 * text.
 */
package app.person.edit;

import com.elmera.commons.database.model.Face;

import android.widget.Toast;

import androidx.annotation.StringRes;

import app.base.view.ActivityView;

import java.util.List;

public interface FacesView extends ActivityView {

    void showFaces(List<Face> items);

    void showSaving();

    void updateFaceSelection(Face face, int facesSelected);

    void showFaceDetail(Face item);

    void showPersonCreated();

    void showPersonAlreadyExists();

    void showSaved();

    default void showToast(@StringRes int message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    default void showError(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }
}
