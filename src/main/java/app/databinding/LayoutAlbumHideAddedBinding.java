/*
 * Declares a layout binding whose only view is a material switch, together with a
 * DailyPhotosPresenter variable that the concrete subclass reads to set the switch and report
 * changes to it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.content.DailyPhotosPresenter;

/**
 * Base for a single-toggle layout bound to a presenter.
 */
public abstract class LayoutAlbumHideAddedBinding extends ViewDataBinding {

    @NonNull public final SwitchMaterial toggle;

    /**
     * This is null until setPresenter is called.
     */
    protected DailyPhotosPresenter presenter;

    /**
     * The switch is passed in by the subclass from its mapped bindings array.
     */
    protected LayoutAlbumHideAddedBinding(Object bindingComponent, View root, int localFieldCount, SwitchMaterial toggle) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
    }

    public abstract void setPresenter(@Nullable DailyPhotosPresenter DailyPhotosPresenter);
}
