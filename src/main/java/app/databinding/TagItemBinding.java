/*
 * Binds a single text view to a tag's name and, when it is clicked, opens a tag search through a
 * search handler. setTag and setViewModel store their value, set a dirty bit and request a rebind.
 * executeBindings rewrites the text under mask 0x6 and attaches the click listener only on a full
 * invalidation. Nothing is observed, so changes inside a Tag object show only after setTag or
 * invalidateAll.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TagItemBinding extends SearchTagItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * No view is looked up by id; the single slot holds the root text view.
     */
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final android.widget.TextView tagText;
    private final android.view.View.OnClickListener clickListener;

    public TagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never has a registration to report.
        super(bindingComponent, root, 0
                );
        this.tagText = (android.widget.TextView) bindings[0];
        this.tagText.setTag(null);
        setRootTag(root);
        // This is the only handler, so onPositionClick does not check sourceViewId.
        this.clickListener = new ClickHandler(this, 1);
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
                // Bit 0x4 is inside the 0x6 mask, so a full invalidation also rebinds the mTag
                // name.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceViewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.search.processor.TagSearchHandler mViewModel = this.mViewModel;
        com.elmera.commons.database.model.Tag mTag = this.mTag;
        boolean viewModelJavaLangObjectNull = false;
        boolean tagJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        // A click does nothing unless both the view model and the mTag are set.
        if (viewModelJavaLangObjectNull) {
            tagJavaLangObjectNull = (mTag) != (null);
            if (tagJavaLangObjectNull) {
                // The tag name is read at click time, so a setTag made after the last pass is
                // already used; the string resource id is passed along with it.
                mViewModel.openSearch(mTag.getName(), com.elmera.android.R.string.browse_search_tag);
            }
        }
    }

    @Override
    public void setViewModel(app.search.processor.TagSearchHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Only the mTag feeds a bound expression, so the view model flag alone triggers no view
        // update.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTag(com.elmera.commons.database.model.Tag Tag) {
        this.mTag = Tag;
        synchronized(this) {
            // 0x2 is inside mask 0x6, so a new tag rewrites the text on the next pass.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set during this pass wait for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String tagName = null;
        com.elmera.commons.database.model.Tag mTag = this.mTag;

        // Example: after setTag alone dirtyFlags is 0x2; 0x2 & 0x6 is nonzero so the name is
        // reloaded, while 0x2 & 0x4 is zero so the listener stays as attached. A null tag leaves
        // tagName null.
        if ((dirtyFlags & 0x6L) != 0) {
            if (mTag != null) {
                tagName = mTag.getName();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.tagText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagText, tagName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel and BR.item are the only accepted ids; any other returns false with no
        // change.
        if (BR.viewModel == variableId) {
            setViewModel((app.search.processor.TagSearchHandler) variable);
        } else if (BR.item == variableId) {
            setTag((com.elmera.commons.database.model.Tag) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
