/*
 * Declares the move-to-folder binding type: the included toolbar's binding and a folder
 * RecyclerView, both set by a subclass constructor. Callers create it through the static inflate
 * methods. The three-argument form passes DataBindingUtil's default component to the four-argument
 * form, which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

/**
 * Base binding for the move-to-folder screen: an included app bar binding and the folder list.
 */
public abstract class FragmentMoveToFolderBinding extends ViewDataBinding {
    /**
     * This is a child binding from an include, so its views are reached through it.
     */
    public final ToolbarMoveToFolderBinding toolbar;
    public final RecyclerView folderList;

    /**
     * Only the component, root and observable field count go to ViewDataBinding; the two children
     * are stored here in parameter order.
     */
    protected FragmentMoveToFolderBinding(Object _bindingComponent, View root, int localFieldCount
        , ToolbarMoveToFolderBinding toolbar
        , RecyclerView folderList
    ) {
        super(_bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.folderList = folderList;
    }

    public static FragmentMoveToFolderBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Marked deprecated, yet the short overload still routes every call through it.
     */
    @Deprecated
    public static FragmentMoveToFolderBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // Inflates fragment_move_to_folder. The cast relies on that layout producing a subclass of
        // this type.
        return (FragmentMoveToFolderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_move_to_folder, root, attachToRoot, component);
    }

}
