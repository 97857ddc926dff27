/*
 * Abstract data-binding base for an offline volume row, exposing title, icon, subtitle, size and
 * count views that a subclass fills from the bound Volume. The constructor only stores the views
 * it is given, so the subclass's slot mapping decides which layout view ends up in which field.
 * Both inflate overloads load item_offline_volume, the shorter one using the default binding
 * component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;

/**
 * Base for an offline volume row. The static inflate methods build it from item_offline_volume.
 */
public abstract class ItemOfflineVolumeBinding extends ViewDataBinding {

    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView subtitle;
    /**
     * The subclass writes the formatted capacity into countText, the model into sizeText, the
     * label into subtitle and the primary or backup type string into title, so the field names do
     * not match what each view shows.
     */
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView countText;

    /**
     * This is null until setVolume is called.
     */
    protected Volume volume;

    protected ItemOfflineVolumeBinding(Object bindingComponent, View root, int localFieldCount, TextView title, ImageView icon, TextView subtitle, TextView sizeText, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
        this.sizeText = sizeText;
        this.countText = countText;
    }

    @NonNull
    public static ItemOfflineVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemOfflineVolumeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast depends on item_offline_volume being bound to this class. Binding another
        // layout would fail at runtime with a ClassCastException.
        return ((ItemOfflineVolumeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_offline_volume, root, attachToRoot, bindingComponent));
    }

    /**
     * Accepts null; the subclass then shows default values rather than leaving the previous
     * volume's text.
     */
    public abstract void setVolume(@Nullable Volume Volume);
}
