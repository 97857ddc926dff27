/*
 * Declares the seven views of the item_auto_upload_folder layout and the GalleryAlbum variable
 * they are bound to, plus static inflate methods that return this type. The three-argument inflate
 * supplies DataBindingUtil's default component and calls the four-argument one, which inflates
 * through ViewDataBinding.inflateInternal and casts the result. A concrete subclass implements
 * setAlbum to store the album and schedule a rebind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.model.storage.local.GalleryAlbum;

/**
 * Base binding for one row of item_auto_upload_folder, bound to a GalleryAlbum.
 */
public abstract class ItemAutoUploadFolderBinding extends ViewDataBinding {

    /**
     * The view references are final and fixed at construction. The implementing class decides
     * which album value each view shows, and that does not always follow the view's name.
     */
    public final CheckBox checkBox;

    public final TextView nameText;

    public final TextView countText;

    public final TextView pathText;

    public final ImageView albumIcon;

    public final LinearLayout itemLayout;

    public final ImageView statusIcon;

    /**
     * This is null until setAlbum is called. Subclass bindings then read the album's values when
     * they rebind.
     */
    protected GalleryAlbum mAlbum;

    /**
     * The local field count is passed straight to ViewDataBinding.
     */
    protected ItemAutoUploadFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox, TextView nameText, TextView countText, TextView pathText,
        ImageView albumIcon, LinearLayout itemLayout, ImageView statusIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.countText = countText;
        this.pathText = pathText;
        this.albumIcon = albumIcon;
        this.itemLayout = itemLayout;
        this.statusIcon = statusIcon;
    }

    /**
     * The implementation accepts null and then shows empty text and an unchecked box on the next
     * pass.
     */
    public abstract void setAlbum(GalleryAlbum album);

    /**
     * Inflates with the default binding component set on DataBindingUtil.
     */
    public static ItemAutoUploadFolderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The returned binding is cast, so the layout must be
     * item_auto_upload_folder.
     */
    @Deprecated
    public static ItemAutoUploadFolderBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ItemAutoUploadFolderBinding)inflateInternal(inflater, R.layout.item_auto_upload_folder, root, attachToRoot, bindingComponent);
    }


}
