/*
 * Maps a four-slot layout into the base fields and ties the included toolbar binding to its own
 * dirty tracking. On each full pass it adds item spacing to the list. Every pass also runs the
 * toolbar's bindings, and the pending state counts both this binding's bits and the toolbar's. No
 * layout variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import app.util.ViewBindings;

/**
 * Fills a list layout with an included toolbar. Dirty bits: 0x1 toolbar, 0x2 full rebind.
 */
public class ActivityConfirmFacesBindingImpl extends ActivityConfirmFacesBinding {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  /**
   * Starts at -1 and is replaced by 2 when the constructor calls invalidateAll.
   */
  private long dirtyFlags = -1;

  private final LinearLayout container;

  static {
    // Four slots; the included toolbar sits at slot 2 and the progress bar at slot 3.
    includes = new ViewDataBinding.IncludedLayouts(4);
    // Slot 0 is the root layout, whose include list names the toolbar layout at slot 2.
    includes.setIncludes(0, new String[] { "toolbar"}, new int[] { 2}, new int[] { R.layout.toolbar});
    viewsWithIds = new SparseIntArray();
    // The progress bar is found by its view id rather than by a tag, and it takes slot 3.
    viewsWithIds.put(R.id.progressBar, 3);
  }

  
  public ActivityConfirmFacesBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  private ActivityConfirmFacesBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 leaves room for the toolbar at local id 0, which onFieldChange
    // routes to onToolbarChanged; the list comes from slot 1.
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[2]
        , (RecyclerView) bindings[1]
        , (ProgressBar) bindings[3]
        );
    // Registers the toolbar so its changes and pending state pass through this binding.
    setContainedBinding(this.toolbar);
    this.list.setTag(null);
    this.container = (LinearLayout) bindings[0];
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Checked outside the lock, since the toolbar keeps its own flags.
    if (this.toolbar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-rebind bit; the toolbar is invalidated separately.
      dirtyFlags = 2;
    }
    this.toolbar.invalidateAll();
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    switch (localFieldId) {
      case 0 :
        // The object is cast to ToolbarBinding; only local id 0 is handled.
        return onToolbarChanged((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onToolbarChanged(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      // Toolbar field 0 sets bit 0x1, which executeBindings never tests; it still counts as
      // pending.
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Spacing is added only on full rebinds; each full rebind adds it again.
    if ((dirtyFlags & 0x2L) != 0) {
        // The spacing comes from a dimension resource, which getDimension converts to pixels for
        // the current display.
        RecyclerView recyclerView = this.list;
        ViewBindings.addItemSpacing(recyclerView, recyclerView.getResources().getDimension(R.dimen.person_item_spacing));
    }
    // Always runs the toolbar's bindings, whether or not this layout changed.
    executeBindingsOn(this.toolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are accepted: every id returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
