/*
 * Binds the HDMI resolution dialog: a title and three buttons passed to the base class, plus a
 * SettingsPresenterActions variable. During a full pass (bit 0x2), one shared listener is attached
 * to all three buttons. On a click it compares the clicked view with each button to pick the
 * resolution string it sends to the presenter. The presenter is read at click time, so it can be
 * set or replaced after the listeners are attached, and a click with no presenter does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.BR;
import com.elmera.android.R;

import app.settings.SettingsPresenterActions;
import databinding.BaseHdmiResolutionBinding;

/**
 * Binding of layout/dialog_hdmi_resolution.xml, as data binding generates it: each resolution
 * button asks the presenter for its resolution.
 */
public class HdmiResolutionBinding extends BaseHdmiResolutionBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the title has an id entry. The buttons in slots 2 to 4 are found by their binding tags,
    // giving five slots with the root at 0.
    sViewsWithIds.put(R.id.title_text, 1);
  }

  private final LinearLayout mboundView0;
  /**
   * The method reference is created once, so all three buttons share one listener instance.
   */
  private final View.OnClickListener resolutionClick = this::onResolutionClick;
  private long mDirtyFlags = -1;

  public HdmiResolutionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private HdmiResolutionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (Button) bindings[2],
        (Button) bindings[3],
        (Button) bindings[4]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.resolution720Button.setTag(null);
    this.resolution1080Button.setTag(null);
    this.resolution2160Button.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding can return it from the view.
    setRootTag(root);
    invalidateAll();
  }

  private void onResolutionClick(View view) {
    SettingsPresenterActions presenter = this.presenter;
    if (presenter == null) {
      return;
    }
    // Identity comparison against the three button fields; a view that is none of them triggers no
    // call.
    if (view == resolution720Button) {
      presenter.changeResolution("720p");
    } else if (view == resolution1080Button) {
      presenter.changeResolution("1080p");
    } else if (view == resolution2160Button) {
      presenter.changeResolution("2160p");
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-pass bit that executeBindings tests; setPresenter only ever adds 0x1.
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
    // The cast throws ClassCastException for a value that is not a SettingsPresenterActions; a
    // null value clears the presenter.
    if (BR.presenter == variableId) {
      setPresenter((SettingsPresenterActions) variable);
      return true;
    }
    return false;
  }

  @Override
  public void setPresenter(SettingsPresenterActions presenter) {
    this.presenter = presenter;
    synchronized (this) {
      // The 0x1 bit is recorded but never tested, because the listener reads the presenter itself
      // at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.presenter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // The flags are snapshotted and zeroed under the lock. For example, after construction the
      // flags are 0x2, so the listeners are attached; a later setPresenter leaves only 0x1, the
      // test below fails and nothing is reattached.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.resolution720Button.setOnClickListener(resolutionClick);
      this.resolution1080Button.setOnClickListener(resolutionClick);
      this.resolution2160Button.setOnClickListener(resolutionClick);
    }
  }
}
