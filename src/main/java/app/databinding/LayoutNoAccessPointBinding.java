/*
 * Binds a layout of an icon, three text views, a container and a button to a Refreshable view
 * model. The six views are found by id into slots 1 to 6, with the root in slot 0. The constructor
 * hands them to the base in its parameter order, not slot order. Setting the model stores it and
 * marks bit 1, and binding passes just clear the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.BR;
import com.elmera.android.R;

import app.refresh2.Refreshable;

/** Binding of layout/layout_no_access_point.xml, as data binding generates it. */
public class LayoutNoAccessPointBinding extends LayoutNoAccessPointBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_image, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.count_text, 4);
    sViewsWithIds.put(R.id.container, 5);
    sViewsWithIds.put(R.id.action_button, 6);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public LayoutNoAccessPointBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the tagged root plus the six ids in the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutNoAccessPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 6, the button, goes first because the base constructor lists actionButton first. The
    // rest follow as titleText, iconImage, subtitleText, countText and container.
    super(bindingComponent, root, 0,
        (Button) bindings[6],
        (TextView) bindings[2],
        (ImageView) bindings[1],
        (TextView) bindings[3],
        (TextView) bindings[4],
        (LinearLayout) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 2 marks a full rebind; executeBindings reads no bits, so any nonzero value only keeps
      // the binding pending.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((Refreshable) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable Refreshable ViewModel) {
    // No view shows the model: it is only held for whoever reads it.
    this.viewModel = ViewModel;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    // Listeners registered on this binding are told that the BR.viewModel property changed.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
