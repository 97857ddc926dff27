/*
 * Binds a firmware update screen's description text to one boolean. setDeviceConnected stores it
 * as selected, marks bit 0x1 and requests a rebind. executeBindings then picks one of two string
 * resources and writes it to the title view. There are no observed fields or included layouts, so
 * hasPendingBindings and onFieldChange consider only this class's own bits.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Concrete binding for the firmware update screen. Dirty bits: 0x1 selected, 0x2 full rebind;
 * 0x4 and 0x8 record which branch of selected was taken.
 */
public class FirmwareUpdateBinding extends BaseFirmwareBinding {
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  private static final SparseIntArray VIEWS_WITH_IDS;

  private final ConstraintLayout rootLayout;

  /**
   * -1 holds every bit until the constructor's invalidateAll narrows it to 0x2.
   */
  private long dirtyFlags = -1;

  public FirmwareUpdateBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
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

  /**
   * A full rebind replaces all bits with 0x2, which the 0x3 mask in executeBindings accepts.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * The parameter is stored in selected, and property id 22 is notified before the rebind request.
   */
  @Override
  public void setDeviceConnected(boolean Downloading) {
    this.selected = Downloading;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a setter call made during the pass schedules another
    // pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String description = null;
    boolean Downloading = this.selected;

    // Mask 0x3 covers a selected change or a full rebind.
    long dirtyFlagsDownloading = dirtyFlags & 0x3L;
    if ((dirtyFlagsDownloading) != 0) {
      if(dirtyFlagsDownloading != 0) {
        if (Downloading) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }

      // While selected the waiting text is shown; otherwise the installing text. Both are read
      // from the description view's resources.
      description = Downloading 
          ? title.getResources().getString(R.string.setup_factory_firmware_update_waiting_for_downloading_description)
          : title.getResources().getString(R.string.setup_factory_firmware_update_installing_firmware_m2);
    }
    // Same 0x3 test as above, so the text is written exactly when description was computed. For
    // example, a full rebind (0x2) with selected true writes the waiting text.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(title, description);
    }
  }

  private FirmwareUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Four slots from mapBindings: slot 0 is the root layout and slots 1 to 3 go to the
    // superclass.
    super(bindingComponent, root, 0
        , (TextView) bindings[1], (ImageView) bindings[3], (TextView) bindings[2]);
    this.title.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * The local field count is 0, so no change is ever handled here.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  static {
    // The layout includes no other binding layouts.
    INCLUDES = null;
    VIEWS_WITH_IDS = new SparseIntArray();
    // Slots 2 and 3 are found by view id.
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.title, 2);
    VIEWS_WITH_IDS.put(com.elmera.android.R.id.monument_box, 3);
  }

    /**
     * Only BR.downloading is accepted. A null Boolean throws NullPointerException on unboxing, and
     * any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.downloading == variableId) {
            setDeviceConnected((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
