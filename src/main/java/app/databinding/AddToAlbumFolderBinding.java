/*
 * Exposes the four views of the item_add_to_album_folder layout as fields and declares setters for
 * its two variables, a FolderItem album and a folder name. An implementing subclass must supply
 * the setters and push the values into the views. Callers get an instance from inflate, which
 * builds the view tree and the matching binding object in one step.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import albumitems.FolderItem;

public abstract class AddToAlbumFolderBinding extends ViewDataBinding {
    public final ImageView icon;
    public final TextView titleText;
    public final RecyclerView folderList;
    public final TextView countText;
    /**
     * Protected so the implementing subclass can read the values it last received when it binds;
     * both stay null until their setters are called.
     */
    protected FolderItem album;
    protected String folderName;
    protected AddToAlbumFolderBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView icon
            , TextView titleText
            , RecyclerView folderList
            , TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.titleText = titleText;
        this.folderList = folderList;
        this.countText = countText;
    }
    /**
     * Overload for callers with no custom binding component; the returned object is already wired
     * to the freshly inflated views.
     */
    public static AddToAlbumFolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AddToAlbumFolderBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal's result is returned as this type, so the layout must be bound to a
        // subclass of this class or a ClassCastException follows.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_add_to_album_folder, root, attachToRoot, bindingComponent);
    }
    public abstract void setFolderName(String folderName);
    public abstract void setAlbum(FolderItem album);

}
