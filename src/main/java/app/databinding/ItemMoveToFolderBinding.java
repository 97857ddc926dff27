/*
 * Abstract data-binding base for the move-to-folder row, holding the folder icon, title, nested
 * RecyclerView and count text as final view fields. Two variables, the FolderItem view model and a
 * separate folder name string, live in protected fields that a subclass sets through setViewModel
 * and setFolderName and reads when it rebinds. Both inflate overloads load item_move_to_folder
 * through ViewDataBinding.inflateInternal, the shorter one supplying the default component.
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
import androidx.recyclerview.widget.RecyclerView;

import albumitems.FolderItem;
import com.elmera.android.R;

/**
 * Base binding for a move-to-folder row, with a folder view model and a separate folder name
 * variable.
 */
abstract public class ItemMoveToFolderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView folderIcon;
    @NonNull
    public final TextView folderTitle;
    @NonNull
    public final RecyclerView folderList;
    @NonNull
    public final TextView folderCount;
    /**
     * Kept apart from mFolderName, so the title text can change without replacing the view model
     * that supplies the count.
     */
    protected FolderItem mViewModel;
    protected String mFolderName;
    protected ItemMoveToFolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView folderIcon, TextView folderTitle, RecyclerView folderList
        , TextView folderCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.folderIcon = folderIcon;
        this.folderTitle = folderTitle;
        this.folderList = folderList;
        this.folderCount = folderCount;
    }
    /**
     * Both setters accept null; what a null value shows is left to the subclass.
     */
    public abstract void setViewModel(@Nullable albumitems.FolderItem ViewModel);
    public abstract void setFolderName(@Nullable String FolderName);
    @NonNull
    public static ItemMoveToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component, so no custom adapter component is supplied.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemMoveToFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the inflated layout's generated binding extends this class.
        return (ItemMoveToFolderBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_move_to_folder, root, attachToRoot, component);
    }

}
