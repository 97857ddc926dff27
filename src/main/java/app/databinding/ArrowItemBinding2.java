package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ArrowItemBinding2 extends ItemIconBinding implements callback.ClickListener.ClickHandler {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.arrow, 3);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView title;
    private final android.view.View.OnClickListener clickListener;

    public ArrowItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private ArrowItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        actions.ActionHandler iconViewModel = this.iconViewModel;
        folder.FolderItem viewModel = this.viewModel;
        boolean iconViewModelJavaLangObjectNull = false;

        iconViewModelJavaLangObjectNull = (iconViewModel) != (null);
        if (iconViewModelJavaLangObjectNull) {
            iconViewModel.onFolderSelected(viewModel);
        }
    }

    @Override
    public void setIconViewModel(actions.ActionHandler IconViewModel) {
        this.iconViewModel = IconViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setViewModel(folder.FolderItem ViewModel) {
        this.viewModel = ViewModel;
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
        folder.FolderItem viewModel = this.viewModel;
        java.lang.String labelName = null;
        int viewModelGetMontumentsCount = 0;
        java.lang.String monumentsCount2 = null;

        // With no folder item the count stays 0, and the formatter still runs, so the title shows
        // the text for zero items.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                labelName = viewModel.getName();
                viewModelGetMontumentsCount = viewModel.getMonumentsCount();
            }
            monumentsCount2 = app.util.ContentCountFormatter.getContentsCountText(getRoot().getContext(), viewModelGetMontumentsCount);
        }
        // The row listener is attached only on a full invalidation, because the click reads the
        // fields at that moment.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            adapters.TextBindingAdapters.setText(this.title, monumentsCount2);
            adapters.TextBindingAdapters.setText(this.label, labelName);
        }
    }
}
