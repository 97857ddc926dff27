/*
 * Declares the five views of the USB drive required layout as final fields set once by the
 * constructor, plus the PhotoView variable a subclass stores through setPhotoView. From that
 * variable, LayoutUsbDriveRequiredBinding writes only the action button's click listener.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.photos.PhotoView;

/**
 * Photo row binding; every view is filled from the one PhotoView variable.
 */
public abstract class LayoutUsbDriveRequiredBindingBase extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ImageView photoImage;
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    // variables
    protected PhotoView mPhotoView;

    /**
     * A subclass must pass the five views in exactly this order; each is stored as given in the
     * matching field.
     */
    protected LayoutUsbDriveRequiredBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ImageView photoImage
        , Button actionButton
        , TextView titleText
        , TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.photoImage = photoImage;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setPhotoView(PhotoView PhotoView);
}
