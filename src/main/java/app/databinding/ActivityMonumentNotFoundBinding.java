/*
 * Declares the views and the activity reference of the not-found screen; a subclass implements
 * setActivity and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.setup.existing.monumentnotfound.MonumentNotFoundActivity;

/**
 * Base for a not-found screen holding a reference to its activity.
 */
public abstract class ActivityMonumentNotFoundBinding extends ViewDataBinding {

    /**
     * Both views are final and are given once by the subclass constructor.
     */
    @NonNull public final TextView title;
    @NonNull public final TextView message;

    /**
     * This holds the activity for as long as the binding lives, and it is null until setActivity
     * is called.
     */
    protected MonumentNotFoundActivity activity;

    /**
     * localFieldCount is the number of observable slots the subclass registers; the subclass
     * passes 0.
     */
    protected ActivityMonumentNotFoundBinding(Object bindingComponent, View root, int localFieldCount, TextView title, TextView message) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.message = message;
    }

    public abstract void setActivity(@Nullable MonumentNotFoundActivity MonumentNotFoundActivity);
}
