/*
 * Activity view for showing one face, a face at an index or a list of faces, with loading and
 * empty states.
 */
package face;

import app.base.view.ActivityView;

import com.elmera.commons.database.model.Face;

import java.util.List;

public interface FaceConfirmView extends ActivityView {
    void showLoading();

    void showFace(Face face);

    void showEmpty();

    void showFaceAt(Face face, int index);

    void hideLoading();

    void showFaces(List<? extends Face> faces);
}
