/*
 * Holds the person edit layout's views as public final fields, next to the two bindable variables
 * that the subclass reads in executeBindings. The subclass passes the views from its mapped array
 * through the constructor. It also implements the two setters, which store into personModel and
 * photoModel, mark them dirty and request a rebind.
 */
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
import personedit.PersonEditViewModel;

/**
 * Base binding for the person edit screen, bound to a person model and a photo model.
 */
public abstract class ActivityEditPersonBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final FrameLayout inputPanel;
    @NonNull
    public final ConstraintLayout topBar;
    @NonNull
    public final TextView nameView;
    @NonNull
    public final View divider;
    @NonNull
    public final EditPersonInputField personNameInput;
    @NonNull
    public final PhotoLoadingProgressBar loading;
    @NonNull
    public final GestureImageView photoView;
    @NonNull
    public final RecyclerView list;
    /**
     * Read by the close and save listeners each time they fire, so it can be replaced without
     * attaching the listeners again; a null person makes both clicks do nothing.
     */
    @Bindable
    protected FacePersonView personModel;
    /**
     * Two independent variables; each has its own setter, so either may be null while the other is
     * set.
     */
    @Bindable
    protected PersonEditViewModel photoModel;

    /**
     * Eleven views in fixed order, supplied by the generated subclass from its bindings array; the
     * order here must match that call.
     */
    protected ActivityEditPersonBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView,
        FrameLayout container, ImageButton closeButton, FrameLayout inputPanel, ConstraintLayout topBar, TextView nameView,
        View divider, EditPersonInputField personNameInput, PhotoLoadingProgressBar loading, GestureImageView photoView,
        RecyclerView list) {
        // _localFieldCount tells ViewDataBinding how many observables the subclass watches;
        // ActivityEditPersonBinding passes 1, for the model's editing flag.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.container = container;
        this.closeButton = closeButton;
        this.inputPanel = inputPanel;
        this.topBar = topBar;
        this.nameView = nameView;
        this.divider = divider;
        this.personNameInput = personNameInput;
        this.loading = loading;
        this.photoView = photoView;
        this.list = list;
    }

    /**
     * Implemented by the generated subclass, which stores the value and schedules a rebind of the
     * views that depend on it.
     */
    public abstract void setPerson(@Nullable FacePersonView personModel);

    /**
     * Setting a new model also moves the editing registration to that model on the next rebind, so
     * the input panel follows the new model and no longer the old one.
     */
    public abstract void setModel(@Nullable PersonEditViewModel photoModel);
}
