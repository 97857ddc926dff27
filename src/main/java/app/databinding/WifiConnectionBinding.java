/*
 * Binds the Wi-Fi connection screen of server setup: a root LinearLayout whose nine views with ids
 * go to NoAccessPointLayoutBinding, plus three variables, a ServerSetupPresenter item, a target
 * Class and a ServerSetupScreen place. Each setter stores its value, sets its bit in mDirtyFlags
 * under the monitor and requests a rebind; executeBindings only clears the flags, since the layout
 * reads none of the variables into its views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.elmera.android.BR;
import com.elmera.android.R;
import com.elmera.app.widgets.noaccesspoint.NoAccessPointView;
import serversetup.ServerSetupPresenter;
import serversetup.ServerSetupScreen;

/** Binding of layout/activity_wifi_connection.xml, as data binding generates it. */
public class WifiConnectionBinding extends NoAccessPointLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 9 are the views found by id, in the order the super call casts them; slot 0 is
    // the root, ten slots in all.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.icon_view, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.animation_view, 3);
    sViewsWithIds.put(R.id.no_access_view, 4);
    sViewsWithIds.put(R.id.image_view, 5);
    sViewsWithIds.put(R.id.title_view, 6);
    sViewsWithIds.put(R.id.subtitle_view, 7);
    sViewsWithIds.put(R.id.arrow_view, 8);
    sViewsWithIds.put(R.id.footer_container, 9);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public WifiConnectionBinding(DataBindingComponent bindingComponent, View root) {
    // 10 covers the root plus the nine id slots; it must exceed the highest slot number put in
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private WifiConnectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 observed fields: nothing here is watched for field changes, which is why onFieldChange
    // handles no id and always returns false.
    super(bindingComponent, root, 0,
        (ImageView) bindings[1],
        (LinearLayout) bindings[2],
        (LottieAnimationView) bindings[3],
        (NoAccessPointView) bindings[4],
        (ImageView) bindings[5],
        (TextView) bindings[6],
        (TextView) bindings[7],
        (ImageView) bindings[8],
        (LinearLayout) bindings[9]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 is the bit above the three variable bits 0x1 (item), 0x2 (targetClass) and 0x4 (place)
      // and stands for a full rebind.
      mDirtyFlags = 0x8L;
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
    // Returns true only for an id it handles; a handled id paired with a value of another type
    // throws ClassCastException in the cast.
    boolean variableSet = true;
    if (BR.item == variableId) {
      setItem((ServerSetupPresenter) variable);
    } else if (BR.targetClass == variableId) {
      setTargetClass((Class) variable);
    } else if (-1 == variableId) {
      setPlace((ServerSetupScreen) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(ServerSetupPresenter item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }

  @Override
  public void setTargetClass(Class targetClass) {
    this.targetClass = targetClass;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.targetClass);
    super.requestRebind();
  }

  /**
   * Unlike setItem and setTargetClass, it sends no property-change notice: it stores the value,
   * sets bit 0x4 and requests a rebind.
   */
  @Override
  public void setPlace(ServerSetupScreen place) {
    this.place = place;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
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
    // Reads and zeroes the flags in one locked step so later changes mark a fresh pass; with no
    // bound expressions nothing further runs.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
