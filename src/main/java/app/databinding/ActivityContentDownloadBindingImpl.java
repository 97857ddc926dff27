/*
 * Implements a binding whose only view is the root FrameLayout, so it keeps one dirty value and no
 * variables. The constructor maps a single slot with no includes or ids, clears the root's tag,
 * tags the root and invalidates. invalidateAll sets the flag and requests a rebind, and
 * executeBindings only clears it. As a result, hasPendingBindings is true from construction until
 * the first pass runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with only a root view; it has no variables and nothing to bind.
 */
public class ActivityContentDownloadBindingImpl extends ActivityContentDownloadBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityContentDownloadBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings is asked for one slot, and index 0 comes back as the root FrameLayout read by
    // the private constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ActivityContentDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable slots, so onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is all a rebind does here, which ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so setting any variable through this binding returns false.
        variableSet = false;
        return variableSet;
    }
}
