/*
 * Abstract data-binding base for one gallery media cell: a thumbnail image, a selection-marker
 * image and a bindable GalleryMedia value set through the abstract setMedia.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmera.commons.model.storage.local.GalleryMedia;

public abstract class GalleryMediaItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final ImageView selectedIcon;
    /**
     * Protected and without a getter, so only subclasses read the bound media; it is null until a
     * value is stored.
     */
    @Bindable
    protected GalleryMedia media;

    protected GalleryMediaItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail,
        ImageView selectedIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.selectedIcon = selectedIcon;
    }

    public abstract void setMedia(@Nullable GalleryMedia media);
}
