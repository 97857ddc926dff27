/*
 * Abstract data-binding base that exposes the single image view of the item_content layout and
 * creates a binding by inflating that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmera.app.widgets.ContentImageView;

/**
 * Base binding of item_content: one content thumbnail.
 */
public abstract class ItemContentBinding extends ViewDataBinding {
    public final ContentImageView contentImage;

    protected ItemContentBinding(Object bindingComponent, View root, int localFieldCount,
            ContentImageView contentImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentImage = contentImage;
    }

    public static ItemContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil builds the concrete binding for item_content, and the generic return
        // type gives it back typed as this base class.
        return DataBindingUtil.inflate(inflater, com.elmera.android.R.layout.item_content, root, attachToRoot);
    }
}
