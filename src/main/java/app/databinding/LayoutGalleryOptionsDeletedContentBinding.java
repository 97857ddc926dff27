/*
 * Declares the abstract binding for a bar of two buttons inside a linear container, with one
 * nullable AlbumView variable that a subclass stores and acts on. The constructor keeps the views
 * it receives, and setting the variable is left to the implementation.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.editor.AlbumView;

/**
 * Base type for a two-button bar bound to an AlbumView.
 */
public abstract class LayoutGalleryOptionsDeletedContentBinding extends ViewDataBinding {

    // views
    @NonNull
    public final LinearLayout buttonBar;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    // variables
    @Nullable
    protected AlbumView albumView;

    /**
     * Accepts null. The field stays null until a value is set.
     */
    public abstract void setAlbumView(@Nullable AlbumView albumView);

    /**
     * The views must be passed in order: container, primary button, secondary button.
     */
    protected LayoutGalleryOptionsDeletedContentBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull LinearLayout buttonBar
        , @NonNull Button primaryButton
        , @NonNull Button secondaryButton
        ) {
        // Java requires the superclass call first; each view is then stored once, since the fields
        // are final and assigned only here.
        super(_bindingComponent, root, localFieldCount
        );
        this.buttonBar = buttonBar;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
    }
}
