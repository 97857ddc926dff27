/*
 * Declares the view references and two model slots for a binding whose concrete subclass fills
 * them. The constructor hands the root and local field count to ViewDataBinding and stores the
 * five views it is given. The abstract setters are where a subclass stores a model and schedules a
 * rebind. The getters read the protected fields back and return null before any setter has run.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.pinreset.PinResetPresenterContract;
import app.pinreset.PinResetView;

/**
 * Base for a list item with an action button, two images and two text views, bound to a
 * PinResetView and a PinResetPresenterContract.
 */
public abstract class ActivityPinResetVerificationBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ImageView coverImage;

    public final TextView titleText;

    public final ImageView thumbnail;

    public final TextView subtitleText;

    /**
     * Assigned by the subclass's setViewModel and read back by getViewModel.
     */
    protected PinResetPresenterContract secondaryModel;

    /**
     * Assigned by setModel; the subclass reads it on click rather than while binding.
     */
    protected PinResetView primaryModel;

    /**
     * The subclass passes localFieldCount, which fixes how many observables it can register.
     */
    protected ActivityPinResetVerificationBinding(Object bindingComponent, View root, int localFieldCount,
                               Button actionButton, ImageView coverImage, TextView titleText, ImageView thumbnail,
                               TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.thumbnail = thumbnail;
        this.subtitleText = subtitleText;
    }

    public abstract void setViewModel(PinResetPresenterContract secondaryModel);
    public abstract void setModel(PinResetView primaryModel);

    public PinResetView getModel() {
        return primaryModel;
    }

    public PinResetPresenterContract getViewModel() {
        return secondaryModel;
    }
}
