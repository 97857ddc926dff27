/*
 * Binds a layout whose root LinearLayout sits in slot 0 and seven views with ids sit in slots 1 to
 * 7, and routes two button clicks to a DownloadController presenter. invalidateAll sets the
 * full-rebind bit 0x2 and setPresenter sets 0x1. executeBindings attaches both click listeners
 * only when 0x2 is set. The listeners read the presenter field at click time, so a later
 * setPresenter takes effect without attaching them again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.BR;
import com.elmera.android.R;
import setupaccount.DownloadController;

/** Binding of layout/activity_paywall.xml, as data binding generates it. */
public class ActionButtonsBinding extends ItemActionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings indexes cast in the private constructor; close_button
    // in slot 1 becomes the first view argument.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.icon_view, 2);
    sViewsWithIds.put(R.id.title_view, 3);
    sViewsWithIds.put(R.id.action_button, 4);
    sViewsWithIds.put(R.id.subtitle_view, 5);
    sViewsWithIds.put(R.id.detail_view, 6);
    sViewsWithIds.put(R.id.footer_view, 7);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ActionButtonsBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots: the root at 0 plus the seven mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ActionButtonsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are registered, which is why onFieldChange has
    // no cases.
    super(bindingComponent, root, 0,
        (ImageButton) bindings[1],
        (ImageView) bindings[2],
        (TextView) bindings[3],
        (Button) bindings[4],
        (TextView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Assigned rather than ORed, so a full rebind replaces any pending presenter bit.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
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
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (BR.presenter == variableId) {
      setPresenter((DownloadController) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPresenter(DownloadController presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // No test in executeBindings reads 0x1, so this schedules a pass that updates no view.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Taken and cleared under the setters' lock, so a bit set during binding causes another pass
      // instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // A null presenter at click time drops the click.
      closeButton.setOnClickListener(v -> { if (presenter != null) presenter.onSkipSetup(); });
      actionButton.setOnClickListener(v -> { if (presenter != null) presenter.cancel(); });
    }
  }
}
