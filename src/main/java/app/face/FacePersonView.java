package app.face;

import com.elmera.app.widgets.EditPersonInputField;
import com.elmera.commons.database.model.FaceContent;

import app.base.view.ActivityView;

/**
 * Implemented by the edit-person screen; it also receives EditPersonInputField.Listener callbacks.
 */
public interface FacePersonView extends ActivityView, EditPersonInputField.Listener {
    void showFace(FaceContent fc);

    void hideProgress();

    FaceContentData createFaceEntry(String ctx, Integer pos);

    void showFaceEntry(FaceContentData entry);
    void showFieldError(int field);

    void showProgress();

    void showDatePicker();
    /**
     * The attribute id is a boxed Integer, so callers may pass null.
     */
    void updateFieldState(int field, Integer attributeId, boolean value);
    void setFieldText(int faceId, String text);

    void showContent();

    public int getSelectedPosition();
}
