/*
 * Callbacks for a face-editing screen: selected faces, showing and hiding progress, and building
 * and receiving FaceContentData. It also covers adding, removing, renaming and updating faces
 * keyed by faceContentId, resetting the editor, and error or no-connection dialogs that report
 * back through a DismissListener. It also listens to EditPersonInputField events.
 */
package app.face;

import com.elmera.app.widgets.EditPersonInputField;
import com.elmera.commons.database.model.FaceContent;

import app.base.view.ActivityView;
import app.base.view.DismissListener;

public interface FacePersonView extends ActivityView, EditPersonInputField.Listener {
    void onFaceSelected(FaceContent faceContent);

    void hideProgress();

    FaceContentData buildFaceData(String personName, Integer selectedPersonId);

    void onFaceDataReady(FaceContentData entry);
    void removeFaceView(int faceContentId);

    void showProgress();

    void addFaceCircle();
    /**
     * The person id is a boxed Integer, so callers may pass null.
     */
    void updateFaceState(int faceContentId, Integer personId, boolean isNewFace);
    void renameFaceView(int faceContentId, String newName);

    void resetEditor();

    public int getContentId();

    void showErrorDialog(DismissListener listener, String message);

    void showNoConnectionDialog(DismissListener listener);

    void onDismissed();
}
