/*
 * Holds the views of an alert dialog layout without binding any data to them: a title row, icon,
 * subtitle, message, and three sets of button containers and buttons. The constructor maps
 * thirteen slots, passes slots 1 to 12 to the superclass and keeps slot 0, the root, as a
 * LinearLayout. No variables or observables exist, so invalidateAll and executeBindings only set
 * and clear a single dirty bit, and setVariable turns down every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class AlertDialogBinding extends CacheLocationOptionsBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts SPARSE_INT_ARRAY_ITEMS;

  @Nullable
  private static final SparseIntArray SPARSE_INT_ARRAY_VIEWS;

  static {
    SPARSE_INT_ARRAY_ITEMS = null;
    // Slots 1 to 12 are filled by id lookup, and slot 0 is left for the root view.
    SPARSE_INT_ARRAY_VIEWS = new SparseIntArray();
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.title_container, 1);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.icon, 2);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.title, 3);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.subtitle, 4);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.message, 5);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.neutral_negative_centered_buttons_container, 6);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.centered_button_neutral, 7);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.centered_button_negative, 8);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.neutral_negative_buttons_container, 9);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.button_neutral, 10);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.button_negative, 11);
    SPARSE_INT_ARRAY_VIEWS.put(com.elmera.android.R.id.button_positive, 12);
  }

  @NonNull
  private final LinearLayout buttonsLayout;

  private long mDirtyFlags = -1L;

  public AlertDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Thirteen slots cover the root at 0 plus the twelve mapped ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, SPARSE_INT_ARRAY_ITEMS, SPARSE_INT_ARRAY_VIEWS));
  }

  private AlertDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 0 because this layout observes nothing.
    super(bindingComponent, root, 0,
        (TextView) bindings[11],
        (TextView) bindings[10],
        (Button) bindings[12],
        (TextView) bindings[8],
        (TextView) bindings[7],
        (ImageView) bindings[2],
        (TextView) bindings[5],
        (RelativeLayout) bindings[9],
        (LinearLayout) bindings[6],
        (TextView) bindings[4],
        (TextView) bindings[3],
        (LinearLayout) bindings[1]);
    this.buttonsLayout = (LinearLayout) bindings[0];
    // Clearing the root's tag keeps it from being matched again.
    this.buttonsLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
        // One bit is enough because nothing is bound. It only makes hasPendingBindings report work
        // until the next pass clears it.
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // nothing is bound here; only the pending flags are cleared
    synchronized(this) {
      // Clearing the flags is the whole pass, so hasPendingBindings returns false afterwards.
      mDirtyFlags = 0;
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every variable id is rejected, so callers see false and no state changes.
        variableSet = false;
        return variableSet;
    }
}
