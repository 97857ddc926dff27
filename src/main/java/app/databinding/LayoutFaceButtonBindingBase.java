/*
 * Declares the abstract binding for a layout with three image views, a linear container, a
 * progress bar and a text label, plus four nullable variables that a subclass binds. The
 * constructor runs the superclass set-up and then stores the views it is handed. Each setter is
 * left to the subclass, which decides how a new value reaches the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import face2.FaceButtonView;
import app.face.FacePersonContract;

/**
 * Base for a volume item that exposes icon, indicator, progress and label views, and takes four bound
 * variables.
 */
public abstract class LayoutFaceButtonBindingBase extends ViewDataBinding {

    @NonNull public final ImageView icon;
    @NonNull public final LinearLayout container;
    @NonNull public final ImageView indicator;
    @NonNull public final ProgressBar progressBar;
    @NonNull public final TextView label;
    @NonNull public final ImageView overlay;

    /**
     * A boxed Integer, so a null count is distinct from zero.
     */
    protected Integer count;
    protected FacePersonContract volume;
    protected String title;
    protected FaceButtonView photo;

    /**
     * The argument order fixes which mapped view lands in which field. Swapping same-typed
     * ImageViews would compile and still mislabel them.
     */
    protected LayoutFaceButtonBindingBase(Object bindingComponent, View root, int localFieldCount, ImageView icon, LinearLayout container, ImageView indicator, ProgressBar progressBar, TextView label, ImageView overlay) {
        // The superclass call comes first; localFieldCount sets how many observable slots the
        // subclass may register for change callbacks.
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.container = container;
        this.indicator = indicator;
        this.progressBar = progressBar;
        this.label = label;
        this.overlay = overlay;
    }

    /**
     * Each setter accepts null, and the implementation decides what a null value does to the
     * views.
     */
    public abstract void setVolume(@Nullable FacePersonContract FacePersonContract);
    public abstract void setTitle(@Nullable String string);
    public abstract void setCount(@Nullable Integer Integer);
    public abstract void setPhoto(@Nullable FaceButtonView FaceButtonView);
}
