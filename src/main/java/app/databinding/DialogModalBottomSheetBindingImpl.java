/*
 * Wires a FrameLayout root and its WebView into the base binding and tracks a binding pass with a
 * single dirty bit. The public constructor maps the view tree into a two-slot array. The private
 * constructor then casts slot 1 to the WebView and slot 0 to the root, and calls invalidateAll,
 * which marks a pass pending and requests a rebind. executeBindings clears the flag without
 * touching any view, so hasPendingBindings is true only until that pass has run or invalidateAll
 * is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elmera.android.R;

/**
 * Binding for a frame holding a web view; it has no variables, only a one-time setup pass.
 */
public class DialogModalBottomSheetBindingImpl extends DialogModalBottomSheetBinding {

    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The web view sits in slot 1 of a 2-slot views array.
        sViewsWithIds.put(R.id.webView, 1);
    }

    @SuppressWarnings("unused")
    private final FrameLayout rootLayout;
    /**
     * -1 sets every bit, so the binding already counts as pending before invalidateAll narrows the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogModalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // The size 2 covers slot 0 for the root and slot 1 for the id put in the static block.
        // sIncludes is null because the layout includes nothing.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 2, sIncludes,
                sViewsWithIds));
    }

    private DialogModalBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        super(bindingComponent, root_view, 0
                , (WebView) _views[1]);
        rootLayout = (FrameLayout) _views[0];
        rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding can return it later.
        setRootTag(root_view);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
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
            // The only bit is the initial pass, and u() has nothing to bind for it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all u() does, so J() reports pending only until the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so callers always get false.
        variableSet = false;
        return variableSet;
    }
}
