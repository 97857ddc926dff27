/*
 * Abstract base for the share row. It holds the check box, the name view and the bindable
 * shareUser, and offers inflate to build the concrete binding from item_user_share_dialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of item_user_share_dialog: a user with a check box for sharing.
 */
public abstract class ItemUserShareDialogBinding extends ViewDataBinding {
    public final CheckBox checkBox;
    public final TextView name;

    @Bindable
    protected model.AlbumUser shareUser;

    protected ItemUserShareDialogBinding(Object bindingComponent, View root, int localFieldCount,
            CheckBox checkBox,
            TextView name) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.name = name;
    }

    public abstract void setShareUser(model.AlbumUser shareUser);

    /**
     * Inflates with the default binding component. The cast holds only while that layout yields a
     * subclass of this type.
     */
    public static ItemUserShareDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemUserShareDialogBinding) ViewDataBinding.inflateInternal(inflater,
                com.elmera.android.R.layout.item_user_share_dialog, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
