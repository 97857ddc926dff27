/*
 * Binds a dialog layout with a title, a progress bar and an action button to a GalleryView view
 * model. The constructor maps the inflated views into an indexed array, hands them to the
 * superclass and requests a full rebind. executeBindings then attaches the click listener once. A
 * click reaches onPositionClick, which asks the view model to cancel its editor load if a view
 * model is set.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.editor.GalleryView;

public class ContentsDialogBindingImpl extends ProgressButtonBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills: title and progressBar take slots
     * 2 and 3. Slots 0 and 1, the root and the button, are the views whose tags the constructor
     * clears.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.title, 2);
        sViewsWithIds.put(com.elmera.android.R.id.progressBar, 3);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // OnClickListeners for the variables
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. The field starts with every
     * bit set, and the constructor's invalidateAll narrows that to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ContentsDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the size of the bindings array, one slot for each view index from 0 through 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ContentsDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable slots, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        // Runs after mCallback1 is assigned, because the rebind it requests attaches that
        // listener.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }

        // requestRebind schedules executeBindings for a later pass instead of running it here.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setViewModel(@Nullable GalleryView ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // executeBindings tests only bit 0x2, so a new view model updates no view. It still
            // takes effect, because the click handler reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change that arrives during the pass sets
        // a fresh bit and requests another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full invalidation attaches the listener; with flags 0x1 alone this block is
        // skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        GalleryView viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // sourceId is not checked because there is only one listener. A click that comes before
        // any view model is set does nothing.
        if (viewModelJavaLangObjectNull) {

            viewModel.cancelEditorLoad();
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.viewModel is the only variable this layout accepts. Any other id returns false, so
        // the caller can tell the variable was not set.
        if (BR.viewModel == variableId) {
            setViewModel((GalleryView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
