/*
 * Pairs an icon ImageView and a title TextView with an ActivityView item model, which an
 * implementing subclass applies to them through setItemModel.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;

public abstract class ImageTextItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    /**
     * Null until setItemModel is called.
     */
    protected ActivityView itemModel;
    protected ImageTextItemBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView iconImage
            , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
    }
    public abstract void setItemModel(ActivityView itemModel);

}
