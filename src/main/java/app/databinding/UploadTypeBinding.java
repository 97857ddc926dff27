/*
 * Holds the views of an upload-type choice: two UploadTypeView options, a title, a description and
 * a save button. An UploadHandler is its bound variable. setUploadType is abstract, so storing
 * mUploadType and applying it to the views falls to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.UploadTypeView;

import upload.UploadHandler;

public abstract class UploadTypeBinding extends ViewDataBinding {

    public final UploadTypeView uploadTypeOne;

    public final Button saveButton;

    public final UploadTypeView uploadTypeTwo;

    public final TextView titleText;

    public final TextView descriptionText;

    protected UploadHandler mUploadType;

    /**
     * Views arrive in declaration order: first option, save button, second option, title,
     * description.
     */
    protected UploadTypeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , UploadTypeView uploadTypeOne, Button saveButton, UploadTypeView uploadTypeTwo,
        TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.uploadTypeOne = uploadTypeOne;
        this.saveButton = saveButton;
        this.uploadTypeTwo = uploadTypeTwo;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setUploadType(UploadHandler uploadType);

}
