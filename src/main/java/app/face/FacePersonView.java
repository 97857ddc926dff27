package app.face;

import com.elmera.app.widgets.EditPersonInputField;
import com.elmera.commons.database.model.FaceContent;

import app.base.view.ActivityView;
import app.base.view.DismissListener;

/**
 * Implemented by the edit-person screen; it also receives EditPersonInputField.Listener callbacks.
 */
public interface FacePersonView extends ActivityView, EditPersonInputField.Listener {
    void onFaceSelected(FaceContent fc);

    void hideProgress();

    FaceContentData buildFaceData(String ctx, Integer pos);

    void onFaceDataReady(FaceContentData entry);
    void removeFaceView(int field);

    void showProgress();

    void addFaceCircle();
    /**
     * The attribute id is a boxed Integer, so callers may pass null.
     */
    void updateFaceState(int field, Integer attributeId, boolean value);
    void renameFaceView(int faceId, String text);

    void resetEditor();

    public int getContentId();

    void showErrorDialog(DismissListener listener, String message);

    void showNoConnectionDialog(DismissListener listener);

    void onDismissed();
}
