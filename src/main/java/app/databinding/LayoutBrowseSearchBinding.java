/*
 * Holds the three views of a search bar as final fields, set once by a subclass constructor. That
 * constructor maps the views out of an inflated layout and passes them up together with the root.
 * The base adds no bound variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a search bar that exposes icon, container and input views. It has no variables.
 */
public abstract class LayoutBrowseSearchBinding extends ViewDataBinding {

    @NonNull
    public final ImageView icon;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final EditText input;

    /**
     * The argument order must match the subclass's mapped indices, and the two same-typed views
     * would not be caught if swapped.
     */
    protected LayoutBrowseSearchBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout container, EditText input) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.input = input;
    }
}
