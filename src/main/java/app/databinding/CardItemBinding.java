/*
 * Binds a MaterialCardView item layout to a FormModel. setItem stores the model and marks it
 * dirty, and executeBindings reads the model's title text and two visibility flags and pushes them
 * onto the card's views. The text goes to the title view held by TitleBinding. The titleView and
 * subtitleView visibilities follow the model flags, and the icon is visible only while the
 * subtitle flag is false. Dirty bits in a synchronized long decide whether a bind pass touches the
 * views at all.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.google.android.material.card.MaterialCardView;
import users.FormModel;
import app.util.ViewBindings;

public class CardItemBinding extends TitleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView subtitleView;
    @NonNull
    private final ImageView iconView;

    public CardItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // sViewsWithIds is null, so all five slots come from tagged views: 0 is the card root, 1
        // to 3 are the title, subtitle and icon views, and 4 is handed to TitleBinding.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The TextView in slot 4 goes to the superclass. this.title, used below, is a field of
        // TitleBinding and is a separate view from titleView.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            );
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.iconView = (ImageView) bindings[3];
        this.iconView.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a full rebind. The constructor's call replaces the all-ones starting
                // value, so the first pass runs with 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setItem(@Nullable FormModel Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x3 mask that executeBindings tests, so a new item alone is
            // enough to refresh every view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemTitle = null;
        FormModel item = this.item;
        int itemSubtitleVisibleViewInvisibleViewVisible = 0;
        boolean itemTitleVisible = false;
        boolean itemSubtitleVisible = false;

        // Either a new item (0x1) or a full invalidation (0x2) rereads the model. With a null item
        // the defaults stay: null title text, both flags false, and the icon VISIBLE.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.titleVisible
                    itemTitleVisible = item.isTitleVisible();
                    // read item.title()
                    itemTitle = item.title();
                    // read item.subtitleVisible
                    itemSubtitleVisible = item.isSubtitleVisible();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(itemSubtitleVisible) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read item.subtitleVisible ? View.INVISIBLE : View.VISIBLE
                itemSubtitleVisibleViewInvisibleViewVisible = ((itemSubtitleVisible) ? (View.INVISIBLE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are written together on every pass that clears the mask, even if only
            // one model value changed.
            ViewBindings.setVisibilityFromBoolean(this.titleView, itemTitleVisible);
            ViewBindings.setVisibilityFromBoolean(this.subtitleView, itemSubtitleVisible);
            this.iconView.setVisibility(itemSubtitleVisibleViewInvisibleViewVisible);
            // The text goes to the superclass's title view, not to titleView, whose only binding
            // here is its visibility.
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable id is accepted. Other ids return false and leave the binding
        // unchanged.
        if (BR.item == variableId) {
            setItem((FormModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
