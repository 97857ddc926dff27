/*
 * Abstract binding with no views of its own that carries an int position and a ContentProcessView
 * model; concrete subclasses implement both setters and decide how they are bound.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.photos.ContentProcessView;

public abstract class IntValueBinding extends ViewDataBinding {

    protected int position;
    protected ContentProcessView model;

    protected IntValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setPosition(int position);
    public abstract void setModel(@Nullable ContentProcessView ContentProcessView);
}
