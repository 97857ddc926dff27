/*
 * Connects the preview layout's views to the base binding. The public constructor maps the root
 * and two id'd views into a three-slot array. The private constructor passes slot 2 as the
 * progress bar and slot 1 as the image, and keeps slot 0 as the FrameLayout root. One dirty bit is
 * tracked: invalidateAll sets it and requests a rebind, executeBindings clears it without touching
 * any view, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Binding for the photo item layout with no variables; it only maps views, so executeBindings just
 * clears the flags.
 */
public class FragmentFaceContentPreviewBindingImpl extends FragmentFaceContentPreviewBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * -1 marks everything dirty, so hasPendingBindings is true from construction on, before
     * invalidateAll narrows the flags to 0x1.
     */
    private long mDirtyFlags = -1L;
    private final android.widget.FrameLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Holder and progress bar views have ids but no expressions; their slots 1 and 2 match the
        // constructor casts.
        sViewsWithIds.put(R.id.photo_view_holder, 1);
        sViewsWithIds.put(R.id.photo_loading_progress_bar, 2);
    }

    public FragmentFaceContentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 is the root slot plus the two id entries; the layout has no includes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentFaceContentPreviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.elmera.app.widgets.PhotoLoadingProgressBar) bindings[2]
                , (android.widget.ImageView) bindings[1]
                );
        this.mRoot = (android.widget.FrameLayout) bindings[0];
        this.mRoot.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        this.setRootTag(root);
        // invalidate all pending bindings
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only bit; no setter or observable ever sets another.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags to 0 is what lets hasPendingBindings turn false after the first
            // pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Always false, because the layout declares no variables.
        variableSet = false;
        return variableSet;
    }
}
