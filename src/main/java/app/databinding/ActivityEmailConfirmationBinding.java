/*
 * An abstract binding that exposes six views of an action row as public final fields and holds a
 * SetupStartPresenter. The subclass stores the presenter through setViewModel and reads it when
 * the action button is clicked.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.setup.SetupStartPresenter;

/**
 * Base binding for an action row: a button, an icon and label, and a trailing icon and label, with
 * one view-model variable.
 */
abstract public class ActivityEmailConfirmationBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView actionIcon;
    @NonNull
    public final TextView actionLabel;
    @NonNull
    public final LinearLayout actionContainer;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final TextView trailingLabel;
    /**
     * Not final: setViewModel can replace it at any time, and the click handler reads it at click
     * time, so it is null until a presenter is set.
     */
    protected SetupStartPresenter mViewModel;
    /**
     * Arguments must come in the layout's slot order; a swap of two views of the same type
     * compiles but binds the wrong views.
     */
    protected ActivityEmailConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton, ImageView actionIcon, TextView actionLabel
        , LinearLayout actionContainer, ImageView trailingIcon, TextView trailingLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.actionIcon = actionIcon;
        this.actionLabel = actionLabel;
        this.actionContainer = actionContainer;
        this.trailingIcon = trailingIcon;
        this.trailingLabel = trailingLabel;
    }
    /**
     * ActivityEmailConfirmationBindingImpl stores the presenter, sets dirty bit 0x1, notifies
     * observers and requests a rebind.
     */
    public abstract void setViewModel(@Nullable app.setup.SetupStartPresenter ViewModel);

}
