/*
 * Binds a collapsing screen layout that has no variables of its own. Its job is to hold three
 * included child bindings and to forward invalidation, pending checks and execution to them. The
 * static tables tell mapBindings where the included layouts sit and which views are found by id.
 * Every pass runs the three child bindings in the same order, whatever flags are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmera.android.BR;
import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/** Binding of layout/activity_upload_status.xml, as data binding generates it. */
public class UploadSheetBinding extends CollapsingScreenBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // Index 0 is the root: its two includes land in slots 9 and 8 of the bindings array, and the
    // one under index 10 lands in slot 7, the slots the constructor casts to child binding types.
    sIncludes.setIncludes(0, new String[] {"toolbar", "layout_upload_status"}, new int[] {9, 8}, new int[] {R.layout.toolbar, R.layout.layout_upload_status});
    sIncludes.setIncludes(10, new String[] {"layout_upload_settings"}, new int[] {7}, new int[] {R.layout.layout_upload_settings});
    sViewsWithIds = new SparseIntArray();
    // These five views carry an id but no binding tag, so mapBindings finds them by id.
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.bottom_sheet, 2);
    sViewsWithIds.put(R.id.collapsing_toolbar, 4);
    sViewsWithIds.put(R.id.recycler_view, 5);
    sViewsWithIds.put(R.id.second_recycler_view, 6);
  }

  private final LinearLayout mboundView10;
  private long mDirtyFlags = -1;

  public UploadSheetBinding(DataBindingComponent bindingComponent, View root) {
    // 11 slots cover indexes 0 to 10 across tagged views, id views and includes.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private UploadSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 3,
        (AppBarLayout) bindings[1],
        (NestedScrollView) bindings[2],
        (CoordinatorLayout) bindings[0],
        (CollapsingToolbarLayout) bindings[4],
        (RecyclerView) bindings[5],
        (RecyclerView) bindings[6],
        (SwitchSettingsBinding) bindings[7],
        (IncludedFooterBinding) bindings[8],
        (ToolbarBinding) bindings[9]);
    // Each child is linked to this binding as its container, so a rebind the child requests is
    // scheduled through this parent.
    setContainedBinding(this.includedPanel);
    setContainedBinding(this.includedFooter);
    setContainedBinding(this.includedToolbar);
    this.coordinator.setTag(null);
    this.mboundView10 = (LinearLayout) bindings[10];
    // Index 10 is the parent of the included settings layout; it gets no binding logic, only its
    // tag is cleared.
    this.mboundView10.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the full-rebind bit, and invalidating the three children as well makes the next
      // pass redo the whole tree.
      mDirtyFlags = 0x8L;
    }
    includedPanel.invalidateAll();
    includedFooter.invalidateAll();
    includedToolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Any child with pending work also makes this binding report pending, even when its own flags
    // are clear.
    if (includedPanel.hasPendingBindings()) {
      return true;
    }
    if (includedFooter.hasPendingBindings()) {
      return true;
    }
    if (includedToolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // No variables are declared for this layout, so every id is rejected.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        // Slots 0 to 2 each own one bit (0x1, 0x2, 0x4), and only a whole-object change counts.
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x2L;
          }
          return true;
        }
        return false;
      case 2:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x4L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // The flags are cleared but never read; each child decides for itself what to bind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the settings panel, then the footer, then the toolbar.
    executeBindingsOn(includedPanel);
    executeBindingsOn(includedFooter);
    executeBindingsOn(includedToolbar);
  }
}
