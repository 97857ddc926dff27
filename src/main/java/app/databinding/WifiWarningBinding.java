/*
 * Binds a Wi-Fi warning row, with an image, two title texts and a message, to an ActivityView item
 * model. The constructor maps five slots, gives the image and one title slot to the superclass and
 * keeps the root, the other title text and the message itself. It also creates two click listeners
 * with ids 1 and 2, which the first executeBindings pass attaches. Each click goes through
 * onPositionClick to the item model: the title opens the troubleshooting link, and the message
 * opens the firmware-update settings section.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.base.view.ActivityView;
import app.settings.SettingsSection;

public class WifiWarningBinding extends ImageTextItemBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts SPARSE_INT_ARRAY_ITEMS;

  @Nullable
  private static final SparseIntArray SPARSE_INT_ARRAY_VIEWS;

  static {
    SPARSE_INT_ARRAY_ITEMS = null;
    SPARSE_INT_ARRAY_VIEWS = new SparseIntArray();
    // Slots 3 and 4 are found by id, and slots 0 to 2 through their view tags.
    SPARSE_INT_ARRAY_VIEWS.put(R.id.image_monument_is_not_same_wifi, 3);
    SPARSE_INT_ARRAY_VIEWS.put(R.id.title, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  private final TextView titleView;

  @NonNull
  private final TextView messageView;

  @Nullable
  private final OnClickListener wifiClickListener;

  @Nullable
  private final OnClickListener troubleshootListener;

  // bit 0x1: item model changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public WifiWarningBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SPARSE_INT_ARRAY_ITEMS, SPARSE_INT_ARRAY_VIEWS));
  }

  private WifiWarningBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (ImageView) bindings[3],
        (TextView) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView = (TextView) bindings[1];
    this.titleView.setTag(null);
    this.messageView = (TextView) bindings[2];
    this.messageView.setTag(null);
    setRootTag(root);
    // Id 2 goes with the message view and id 1 with the title view, matching the cases in
    // onPositionClick.
    this.wifiClickListener = new ClickHandler(this, 2);
    this.troubleshootListener = new ClickHandler(this, 1);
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
        // Only the full-rebind bit is set, which is the one bit executeBindings acts on.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void onPositionClick(int index, View view) {
    // Any index other than 1 or 2 falls through and does nothing.
    switch(index) {
      case 1: {
        final ActivityView itemModel = this.itemModel;
        final boolean itemModelNotNull = itemModel != null;
        if (itemModelNotNull) {
          // The link text comes from string resources read through the title view's Resources.
          // With no item model the click is dropped.
          itemModel.openUrl(this.titleView.getResources().getString(R.string.generic_troubleshooting_link));
        }
        break;
      }
      case 2: {
        final ActivityView itemModel = this.itemModel;
        final boolean itemModelNotNull = itemModel != null;
        if (itemModelNotNull) {
          // With no item model this click is also dropped, since the null check guards the call.
          itemModel.handleLink(SettingsSection.FIRMWARE_UPDATE);
        }
        break;
      }
    }
  }

  @Override
  public void setItemModel(@Nullable ActivityView ItemModel) {
    this.itemModel = ItemModel;
    synchronized(this) {
        // Bit 0x1 is not tested in executeBindings, so a new item model changes no views. The
        // model is read only when a click arrives.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      // Listeners are set only on a full rebind because they are created once and never replaced.
      this.titleView.setOnClickListener(this.troubleshootListener);
      this.messageView.setOnClickListener(this.wifiClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id is rejected here, so the item model has to be given through setItemModel.
        variableSet = false;
        return variableSet;
    }
}
