/*
 * Builds the options menu binding. The public constructor maps the root and four id'd views into a
 * five-slot array, and the private constructor hands slots 3, 4, 1 and 2 to the parent's first
 * through fourth panels. A single dirty bit records that a pass is pending. executeBindings only
 * clears that bit, so after the first pass hasPendingBindings reports false until invalidateAll
 * runs again. No variables are accepted and no observables are watched.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Binding for the album menu; its four panels are passed to the parent and nothing is bound to
 * them.
 */
public class DialogPersonOptionsBindingImpl extends DialogPersonOptionsBinding  {
  private static final ViewDataBinding.IncludedLayouts includes;

  private static final SparseIntArray viewsWithIds;

  /**
   * -1 sets every bit, so the binding counts as pending from construction on.
   */
  private long dirtyFlags = -1;

  private final LinearLayout root;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    // Select, slideshow, edit and remove take slots 1 to 4; the root is slot 0.
    viewsWithIds.put(R.id.select, 1);
    viewsWithIds.put(R.id.slideshow, 2);
    viewsWithIds.put(R.id.edit, 3);
    viewsWithIds.put(R.id.remove, 4);
  }

  
  public DialogPersonOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The size 5 is the root slot plus the four ids put in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private DialogPersonOptionsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Parent order differs from slot order: edit, remove, select, slideshow.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        );
    // Slot 0 holds the root LinearLayout, which has no entry in viewsWithIds.
    this.root = (LinearLayout) bindings[0];
    this.root.setTag(null);
    // Stores this binding on the root view, so DataBindingUtil.getBinding can find it from the
    // view.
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
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The single bit only marks a pending pass; executeBindings clears it without touching
      // views.
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // No observed fields, so nothing outside triggers a rebind.
    return false;
  }
  @Override
  protected void executeBindings() {
    // nothing is bound in this layout, only the dirty state is cleared
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No id is ever claimed, so setVariable returns false for any variable.
        variableSet = false;
        return variableSet;
    }
}
