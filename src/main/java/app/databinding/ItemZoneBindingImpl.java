/*
 * Binds a clickable row to a FolderItem and an ActionHandler: the item's name goes to the label
 * and its count, formatted by ContentCountFormatter, goes to a second title view, while a click
 * anywhere on the row passes the current item to the handler. Setters mark dirty bits 1 (handler),
 * 2 (item) and 4 (full rebind) under the object's monitor and request a rebind. executeBindings
 * swaps out the mask and updates only what those bits cover. The row listener is a ClickHandler
 * that calls back onPositionClick, which reads both fields at click time.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ItemZoneBindingImpl extends ItemZoneBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // The arrow view has an id but no binding tag, so this table tells mapBindings to place it
        // in slot 3, where the constructor passes it on as the icon.
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.arrow, 3);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    /**
     * Views only this class writes: the root receives the click listener and title receives the
     * count text.
     */
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView title;
    private final android.view.View.OnClickListener clickListener;

    public ItemZoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ItemZoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the label, 2 the count title and 3 the arrow.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title = (android.widget.TextView) bindings[2];
        this.title.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // The whole row reports callback id 1.
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with bit 4, so the first pass installs the listener and sets
        // both texts.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * sourceViewId and the clicked view are ignored; the handler gets whatever FolderItem is bound
     * at that moment, possibly null, and nothing happens when no handler is set.
     */
    @Override
    public final void onPositionClick(int sourceViewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        actions.ActionHandler mIconViewModel = this.mIconViewModel;
        app.zone.FolderItem mViewModel = this.mViewModel;
        boolean iconViewModelJavaLangObjectNull = false;

        iconViewModelJavaLangObjectNull = (mIconViewModel) != (null);
        if (iconViewModelJavaLangObjectNull) {
            mIconViewModel.onItemClick(mViewModel);
        }
    }

    @Override
    public void setIconViewModel(actions.ActionHandler IconViewModel) {
        this.mIconViewModel = IconViewModel;
        synchronized(this) {
            // executeBindings never tests bit 1: the handler is read only on click, so a new one
            // takes effect without any view update.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(app.zone.FolderItem ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 2 refreshes both the label and the count title.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.zone.FolderItem mViewModel = this.mViewModel;
        java.lang.String labelName = null;
        int viewModelGetMontumentsCount = 0;
        java.lang.String monumentsCount2 = null;

        // With no folder item the count stays 0, and the formatter still runs, so the title shows
        // the text for zero items.
        if ((dirtyFlags & 0x6L) != 0) {
            if (mViewModel != null) {
                labelName = mViewModel.getName();
                viewModelGetMontumentsCount = mViewModel.getCount();
            }
            monumentsCount2 = app.util.ContentCountFormatter.getContentsCountText(getRoot().getContext(), viewModelGetMontumentsCount);
        }
        // The row listener is attached only on a full invalidation, because the click reads the
        // fields at that moment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        // Uses the same mask as the computation above, so both texts are written from values
        // computed in this pass.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, monumentsCount2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The viewModel id sets the ActionHandler and the item id sets the FolderItem; any other
        // id returns false.
        if (BR.viewModel == variableId) {
            setIconViewModel((actions.ActionHandler) variable);
        } else if (BR.item == variableId) {
            setViewModel((app.zone.FolderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
