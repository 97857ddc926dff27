/*
 * Declares a row binding with an icon image view and a label text view, plus two variables: a
 * FolderItem in mViewModel and an ActionHandler in mIconViewModel. The concrete subclass supplies
 * the views through the constructor and implements the setters that fill these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import app.zone.FolderItem;

/**
 * Base binding for an icon with a label, bound to a folder item and an action handler.
 */
abstract public class ItemZoneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView label;
    /**
     * Read by the subclass both when binding the texts and when a click arrives.
     */
    protected FolderItem mViewModel;
    protected ActionHandler mIconViewModel;
    /**
     * Both views are final and set once from the constructor arguments.
     */
    protected ItemZoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView icon, TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }
    /**
     * Fills mViewModel; null is allowed and leaves the label empty.
     */
    public abstract void setViewModel(@Nullable app.zone.FolderItem ViewModel);
    public abstract void setIconViewModel(@Nullable ActionHandler IconViewModel);

}
