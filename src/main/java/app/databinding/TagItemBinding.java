package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TagItemBinding extends SearchTagItemBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = null;

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final android.widget.TextView tagText;
    private final android.view.View.OnClickListener clickListener;

    public TagItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    private TagItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                );
        this.tagText = (android.widget.TextView) bindings[0];
        this.tagText.setTag(null);
        setRootTag(root);
        // One listener with callback id 1 forwards clicks to handleClick.
        this.clickListener = new callback.ClickListener(this, 1);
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
                // Bit 0x4 is inside the 0x6 mask, so a full invalidation also rebinds the tag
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
    public final void handleClick(int sourceViewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.search.processor.TagSearchHandler viewModel = this.viewModel;
        com.elmera.commons.database.model.Tag tag = this.tag;
        boolean viewModelJavaLangObjectNull = false;
        boolean tagJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing unless both the view model and the tag are set.
        if (viewModelJavaLangObjectNull) {
            tagJavaLangObjectNull = (tag) != (null);
            if (tagJavaLangObjectNull) {
                viewModel.openSearch(tag.getName(), com.elmera.android.R.string.browse_search_tag);
            }
        }
    }

    @Override
    public void setViewModel(app.search.processor.TagSearchHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Only the tag feeds a bound expression, so the view model flag alone triggers no view
        // update.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setTag(com.elmera.commons.database.model.Tag Tag) {
        this.tag = Tag;
        synchronized(this) {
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
        java.lang.String tagName = null;
        com.elmera.commons.database.model.Tag tag = this.tag;

        if ((dirtyFlags & 0x6L) != 0) {
            if (tag != null) {
                tagName = tag.getName();
            }
        }
        // Attaches the listener only on a full invalidation; it reads the current fields at click
        // time, so it never needs to be reattached.
        if ((dirtyFlags & 0x4L) != 0) {
            this.tagText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            adapters.TextBindingAdapters.setText(this.tagText, tagName);
        }
    }
}
