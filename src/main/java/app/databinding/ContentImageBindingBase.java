package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import com.elmera.app.widgets.ContentImageView;

/**
 * Base binding of item_content: one content thumbnail.
 */
public abstract class ContentImageBindingBase extends ViewDataBinding {
    public final ContentImageView contentImage;

    protected ContentImageBindingBase(Object bindingComponent, View root, int localFieldCount,
            ContentImageView contentImage) {
        super(bindingComponent, root, localFieldCount);
        this.contentImage = contentImage;
    }
}
