/*
 * Holds the views of a three-cell grid row, each cell with an icon, container, label, badge, badge
 * container and badge label, plus three protected variable fields. The constructor only stores the
 * view references it is given and passes the observable slot count to ViewDataBinding. The setters
 * are abstract, so any binding of these variables to views is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.config.UserStatus;
import app.editor.GalleryView;
import app.editor.GalleryViewModel;

abstract public class GridItemsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cell1Icon;
    @NonNull
    public final LinearLayout cell1Container;
    @NonNull
    public final TextView cell1Label;
    @NonNull
    public final ImageView cell1Badge;
    @NonNull
    public final RelativeLayout cell1BadgeContainer;
    @NonNull
    public final TextView cell1BadgeLabel;
    @NonNull
    public final ImageView cell2Icon;
    @NonNull
    public final LinearLayout cell2Container;
    @NonNull
    public final TextView cell2Label;
    @NonNull
    public final ImageView cell2Badge;
    @NonNull
    public final RelativeLayout cell2BadgeContainer;
    @NonNull
    public final TextView cell2BadgeLabel;
    @NonNull
    public final ImageView cell3Icon;
    /**
     * Unlike the first two cell containers, this one is a RelativeLayout, so code that treats all
     * three containers alike can only rely on their common View type.
     */
    @NonNull
    public final RelativeLayout cell3Container;
    @NonNull
    public final TextView cell3Label;
    @NonNull
    public final ImageView cell3Badge;
    @NonNull
    public final RelativeLayout cell3BadgeContainer;
    @NonNull
    public final TextView cell3BadgeLabel;
    /**
     * Protected so a subclass can keep the values passed to the setters below; this class offers
     * no getters for them.
     */
    protected GalleryView mViewModel;
    protected GalleryViewModel mItemViewModel;
    protected UserStatus mHeaderViewModel;
    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The eighteen
     * views arrive already cast, grouped cell by cell.
     */
    protected GridItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cell1Icon, LinearLayout cell1Container, TextView cell1Label
        , ImageView cell1Badge, RelativeLayout cell1BadgeContainer, TextView cell1BadgeLabel
        , ImageView cell2Icon, LinearLayout cell2Container, TextView cell2Label
        , ImageView cell2Badge, RelativeLayout cell2BadgeContainer, TextView cell2BadgeLabel
        , ImageView cell3Icon, RelativeLayout cell3Container, TextView cell3Label
        , ImageView cell3Badge, RelativeLayout cell3BadgeContainer, TextView cell3BadgeLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cell1Icon = cell1Icon;
        this.cell1Container = cell1Container;
        this.cell1Label = cell1Label;
        this.cell1Badge = cell1Badge;
        this.cell1BadgeContainer = cell1BadgeContainer;
        this.cell1BadgeLabel = cell1BadgeLabel;
        this.cell2Icon = cell2Icon;
        this.cell2Container = cell2Container;
        this.cell2Label = cell2Label;
        this.cell2Badge = cell2Badge;
        this.cell2BadgeContainer = cell2BadgeContainer;
        this.cell2BadgeLabel = cell2BadgeLabel;
        this.cell3Icon = cell3Icon;
        this.cell3Container = cell3Container;
        this.cell3Label = cell3Label;
        this.cell3Badge = cell3Badge;
        this.cell3BadgeContainer = cell3BadgeContainer;
        this.cell3BadgeLabel = cell3BadgeLabel;
    }
    /**
     * Each setter accepts null, and what a null variable shows is up to the implementing subclass.
     */
    public abstract void setViewModel(@Nullable app.editor.GalleryView ViewModel);
    public abstract void setItemViewModel(@Nullable app.editor.GalleryViewModel ItemViewModel);
    public abstract void setHeaderViewModel(@Nullable UserStatus HeaderViewModel);

}
