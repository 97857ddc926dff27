/*
 * Maps a two-slot layout, the root frame and the albums view, and keeps only the dirty-flag cycle
 * the binding framework requires. The constructor calls invalidateAll, which schedules
 * executeBindings, which clears the flags again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.AlbumsView;

/**
 * Binding with a root frame and an albums view found by id; it has no variables.
 */
public class ActivityFolderBindingImpl extends ActivityFolderBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The albums view lands at index 1 and is passed to the base class.
    sViewsWithIds.put(R.id.albums_view, 1);
  }
  // views
  @NonNull
  private final FrameLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public ActivityFolderBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Two slots: slot 0 is the root and slot 1 is the albums view from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ActivityFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AlbumsView) bindings[1]
        );
    // Only the root's binding tag is cleared; the albums view, found by id, is left as it is.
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
      // Bit 0x1 is the only flag, and no view depends on it.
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
    // Clearing the flags is all a rebind does, which ends the pending state.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

    /**
     * No variable id is recognized, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
