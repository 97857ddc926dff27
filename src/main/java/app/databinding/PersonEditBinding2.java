package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.app.widgets.EditPersonInputField;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

import app.face.FacePersonView;
import app.face.FacePhotoModel;

/**
 * Base binding for the person edit screen, bound to a person model and a photo model.
 */
public abstract class PersonEditBinding2 extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final ConstraintLayout layout;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final View divider;
    @NonNull
    public final EditPersonInputField inputField;
    @NonNull
    public final PhotoLoadingProgressBar progressBar;
    @NonNull
    public final GestureImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    protected FacePersonView personModel;
    /**
     * Two independent variables; each has its own setter, so either may be null while the other is
     * set.
     */
    @Bindable
    protected FacePhotoModel photoModel;

    /**
     * Eleven views in fixed order, supplied by the generated subclass from its bindings array; the
     * order here must match that call.
     */
    protected PersonEditBinding2(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
        LinearLayout container, ImageButton closeButton, FrameLayout frame, ConstraintLayout layout, TextView nameView,
        View divider, EditPersonInputField inputField, PhotoLoadingProgressBar progressBar, GestureImageView imageView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.closeButton = closeButton;
        this.frame = frame;
        this.layout = layout;
        this.nameView = nameView;
        this.divider = divider;
        this.inputField = inputField;
        this.progressBar = progressBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
    }

    /**
     * Implemented by the generated subclass, which stores the value and schedules a rebind of the
     * views that depend on it.
     */
    public abstract void setPersonModel(@Nullable FacePersonView personModel);

    public abstract void setPhotoModel(@Nullable FacePhotoModel photoModel);
}
