/*
 * Wraps a layout whose root LinearLayout holds an included toolbar, an empty-state TextView and a
 * RecyclerView, and has no variables of its own. Its work is forwarding to the included binding:
 * invalidation, pending checks and each rebind pass all go through includedLayout. A change
 * reported by the include marks this binding dirty, so the next pass runs it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/activity_offline_sdcards.xml, as data binding generates it. */
public class ToolbarListBinding extends ListPanelBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    // The include tagged "toolbar" inside slot 0 goes to slot 1 and inflates R.layout.toolbar. The
    // four slots hold the root, the include, the empty text and the list.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty, 2);
    sViewsWithIds.put(R.id.list_view, 3);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ToolbarListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ToolbarListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1,
        (ToolbarBinding) bindings[1],
        (TextView) bindings[2],
        (RecyclerView) bindings[3]);
    // Registering the include as a contained binding right after super lets its changes reach
    // onFieldChange through slot 0. invalidateAll below calls into includedLayout, so that field
    // must already be set here.
    setContainedBinding(this.includedLayout);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x2L;
    }
    includedLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (includedLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * No variable id belongs to this layout, so every id returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    executeBindingsOn(includedLayout);
  }
}
