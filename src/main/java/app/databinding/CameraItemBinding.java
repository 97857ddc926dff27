/*
 * Ties the views of the item_camera layout to two bound values for one row: an ItemViewModel and
 * an ActionHandler. The constructor only stores the four view references that the data binding
 * base class maps. Both setters are abstract, so subclasses decide how the values reach the views.
 * Callers get an instance through inflate and then call both setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import actions.ActionHandler;
import app.cameras.ItemViewModel;

public abstract class CameraItemBinding extends ViewDataBinding {

    public final ImageView photoIcon;

    public final ImageView folderIcon;

    public final TextView titleText;

    public final TextView descriptionText;

    protected ItemViewModel mPhotoItem;

    protected ActionHandler mLocationItem;

    protected CameraItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView photoIcon, ImageView folderIcon, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.photoIcon = photoIcon;
        this.folderIcon = folderIcon;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setPhotoItem(ItemViewModel photoItem);

    public abstract void setLocationItem(ActionHandler locationItem);

    /**
     * Supplies DataBindingUtil's default component so callers need not pass one; as with
     * LayoutInflater, attachToRoot true also adds the row to root.
     */
    public static CameraItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CameraItemBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates layout item_camera, and the cast relies on that layout's
        // binding class extending CameraItemBinding.
        return (CameraItemBinding)inflateInternal(inflater, R.layout.item_camera, root, attachToRoot, bindingComponent);
    }


}
