/*
 * Declares the abstract binding for a layout with one material switch and a GalleryView variable;
 * the subclass decides how the view's state reaches the switch and how switch changes flow back.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.gallery.GalleryView;

/**
 * Base for a toggle setting whose state comes from a gallery view.
 */
public abstract class LayoutHideUploadedBinding extends ViewDataBinding {

    @NonNull public final SwitchMaterial toggle;

    /**
     * This is null until setState is called.
     */
    protected GalleryView state;

    protected LayoutHideUploadedBinding(Object bindingComponent, View root, int localFieldCount, SwitchMaterial toggle) {
        super(bindingComponent, root, localFieldCount);
        this.toggle = toggle;
    }

    public abstract void setState(@Nullable GalleryView GalleryView);
}
