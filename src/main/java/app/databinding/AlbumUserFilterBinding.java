/*
 * Holds the background view, user list, empty-state text and count text of an album user filter
 * layout. It also keeps a protected AlbumUserFilterDialog reference that an implementing subclass
 * receives through setDialog.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.ui.main.albums.share.AlbumUserFilterDialog;

public abstract class AlbumUserFilterBinding extends ViewDataBinding {
    public final View backgroundView;
    public final TextView emptyText;
    public final TextView countText;
    public final RecyclerView userList;
    protected AlbumUserFilterDialog dialog;
    /**
     * The views arrive as background, list, empty text, count, which differs from the field
     * declaration order, so callers must pass them positionally in this order.
     */
    protected AlbumUserFilterBinding(Object bindingComponent, View root, int localFieldCount
            , View backgroundView
            , RecyclerView userList
            , TextView emptyText
            , TextView countText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundView = backgroundView;
        this.userList = userList;
        this.emptyText = emptyText;
        this.countText = countText;
    }
    public abstract void setDialog(AlbumUserFilterDialog dialog);

}
