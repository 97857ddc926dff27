/*
 * Maps a dialog root and two option panes, then runs the usual dirty-flag cycle with nothing to
 * bind. The public constructor asks mapBindings for three slots, with no includes and two id
 * lookups. The private one casts slots 1 and 2 to the panes, clears the root tag, attaches itself
 * to the root and calls invalidateAll. That sets bit 0x1 and requests a rebind, and
 * executeBindings clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding for the slideshow selector with no variables; it only wires views.
 */
public class DialogContentOptionsBindingImpl extends DialogContentOptionsBinding {
  /**
   * Set to null in the static block, since this layout has no includes.
   */
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private final LinearLayout rootLayout;

  /**
   * -1 marks a pending pass until the first executeBindings clears it.
   */
  private long dirtyFlags = -1;

  public DialogContentOptionsBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root and 1 and 2 are the panes found by id.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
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
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * No fields are observed (count 0), so there is nothing to dispatch.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing to bind; clearing the flags is what makes hasPendingBindings report false
    // afterwards.
    synchronized(this) {
      this.dirtyFlags = 0;
    }
  }

  private DialogContentOptionsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1], (LinearLayout) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Triggers one pass whose only effect is clearing the flags.
    invalidateAll();
  }

  static {
    INCLUDES = null;
    // Slots 1 and 2 match the casts to firstOption and secondOption in the private constructor.
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.select, 1);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.slideshow, 2);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id exists for this layout, so this always returns false.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
