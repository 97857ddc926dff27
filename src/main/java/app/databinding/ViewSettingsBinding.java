/*
 * Binds the settings screen: a root LinearLayout with an included toolbar and six included
 * settings sections, none of which this layout feeds with variables of its own. The constructor
 * maps the inflated views into a nine-slot array, hands slots 1 to 7 to ScreenBinding as the child
 * bindings, registers each as contained and marks everything dirty. invalidateAll,
 * hasPendingBindings and executeBindings then pass each request on to those seven children, while
 * mDirtyFlags records only this binding's own state under its monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/view_settings.xml, as data binding generates it. */
public class ViewSettingsBinding extends ScreenBinding {
  /**
   * Tells mapBindings which include tags sit under which parent view and which array slot each
   * inflated child binding goes into; it is sized for the nine slots, 0 to 8.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The root (view 0) holds one include, the toolbar, whose binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {1}, new int[] {R.layout.toolbar});
    // The sections scroll under the toolbar, in the scroll view's column (view 8).
    sIncludes.setIncludes(8, new String[] {"layout_settings_connection", "layout_settings_device", "layout_settings_general", "layout_settings_other", "layout_settings_security", "layout_settings_slideshow"}, new int[] {2, 3, 4, 5, 6, 7}, new int[] {R.layout.layout_settings_connection, R.layout.layout_settings_device, R.layout.layout_settings_general, R.layout.layout_settings_other, R.layout.layout_settings_security, R.layout.layout_settings_slideshow});
    // No view is looked up by id: every slot the constructor reads, 0 to 7, is the root or an
    // include.
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  /**
   * Starts at -1, every bit set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x80.
   */
  private long mDirtyFlags = -1;

  public ViewSettingsBinding(DataBindingComponent bindingComponent, View root) {
    // The slot count 9 must match the IncludedLayouts size and exceed the highest index used in
    // sIncludes (8), or mapBindings has no slot for a view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ViewSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 7 is the number of local field ids this binding observes, one per child binding (ids 0
    // to 6 in onFieldChange). The casts follow the slot numbers given in setIncludes: slot 2 holds
    // the layout_settings_connection binding, slot 3 layout_settings_device, and so on to slot 7
    // for layout_settings_slideshow; a binding of another type in a slot fails here with
    // ClassCastException.
    super(bindingComponent, root, 7,
        (ToolbarBinding) bindings[1],
        (LayoutSettingsConnectionBinding) bindings[2],
        (ProfileSectionBinding) bindings[3],
        (ProfileBinding) bindings[4],
        (ChoiceBinding) bindings[5],
        (LayoutSettingsSecurityBinding) bindings[6],
        (DualModelBinding) bindings[7]);
    // Marking each child as contained makes a rebind the child requests go up to this binding,
    // which then runs all seven children in executeBindings.
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.contentBinding);
    setContainedBinding(this.listBinding);
    setContainedBinding(this.footerBinding);
    setContainedBinding(this.sideBinding);
    setContainedBinding(this.emptyStateBinding);
    setContainedBinding(this.overlayBinding);
    // Slot 0 is the root view itself; its tag is cleared once mapping no longer needs it.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so DataBindingUtil.getBinding(root) finds it later.
    setRootTag(root);
    // Runs last, after every child field is set, because it calls invalidateAll on each child.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x80 is the bit above the seven per-child bits 0x1 to 0x40 that onFieldChange sets;
      // assigning rather than OR-ing drops any single-child marks, which the full rebind covers
      // anyway.
      mDirtyFlags = 0x80L;
    }
    toolbarBinding.invalidateAll();
    contentBinding.invalidateAll();
    listBinding.invalidateAll();
    footerBinding.invalidateAll();
    sideBinding.invalidateAll();
    emptyStateBinding.invalidateAll();
    overlayBinding.invalidateAll();
    // The children are invalidated first, so the pass this schedules finds all of them dirty.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Own flags are read under the same lock the writers take; the children are asked
      // afterwards, outside it, in constructor order, and the first pending one answers true.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
      return true;
    }
    if (contentBinding.hasPendingBindings()) {
      return true;
    }
    if (listBinding.hasPendingBindings()) {
      return true;
    }
    if (footerBinding.hasPendingBindings()) {
      return true;
    }
    if (sideBinding.hasPendingBindings()) {
      return true;
    }
    if (emptyStateBinding.hasPendingBindings()) {
      return true;
    }
    if (overlayBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // No variable is declared for this layout, so every id, known or unknown, ends with false.
    variableSet = false;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId 0 to 6 stands for the seven child bindings in constructor order. Only a change
    // reported as BR._all marks that child's bit (id 3, for example, sets 0x8) and returns true;
    // any other field id or local id returns false, which tells the caller nothing was
    // invalidated.
    switch (localFieldId) {
      case 0:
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
      case 3:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x8L;
          }
          return true;
        }
        return false;
      case 4:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x10L;
          }
          return true;
        }
        return false;
      case 5:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x20L;
          }
          return true;
        }
        return false;
      case 6:
        if (fieldId == BR._all) {
          synchronized (this) {
            mDirtyFlags |= 0x40L;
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
      // Reading and zeroing the flags is one locked step, so a change that arrives while the
      // children run sets its bit again and is seen by the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Each child runs its own pending bindings in turn; this layout has no expressions of its own
    // to evaluate.
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(contentBinding);
    executeBindingsOn(listBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(sideBinding);
    executeBindingsOn(emptyStateBinding);
    executeBindingsOn(overlayBinding);
  }
}
