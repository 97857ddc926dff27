/*
 * Binds one camera list row: a photo item fills the icon, the summary text and the name text, and
 * a location handler gets clicks on the row's root. Each setter stores its variable, sets one bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes those bits and clears them
 * under the lock, then updates only the views whose inputs changed. A click goes through a
 * ClickHandler with id 1 into onPositionClick, which reads both fields when the click happens.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ContentCountFormatter;
import app.util.ViewBindings;
import com.elmera.android.R;
import actions.ActionHandler;
import app.cameras.ItemViewModel;

public class ArrowItemBinding extends CameraItemBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only the arrow image is found by id, at slot 4. Slot 0 is the root, and slots 1 to 3 are
    // filled by mapBindings from the layout.
    sViewsWithIds.put(R.id.arrow, 4);
  }

  // views
  @NonNull
  private final RelativeLayout root;

  // variables
  private final View.OnClickListener clickListener;

  // runtime
  private long mDirtyFlags = -1L;

  public ArrowItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the size of the bindings array, which covers slots 0 to 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
        sViewsWithIds));
  }

  private ArrowItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (ImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        );
    // These views are now held in fields, so the tags used to find them in the layout are cleared.
    this.folderIcon.setTag(null);
    this.titleText.setTag(null);
    this.descriptionText.setTag(null);
    this.root = (RelativeLayout) bindings[0];
    this.root.setTag(null);
    setRootTag(root);
    // listeners
    clickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit that attaches the click listener. The photo views are also
        // tested against mask 0x6 (0x2 | 0x4), so a value of 0x4 refreshes them too.
        mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setLocationItem(@Nullable ActionHandler locationItem) {
    this.mLocationItem = locationItem;
    synchronized(this) {
      // Bit 0x1 is in neither tested mask (0x6, 0x4), so a new handler changes no view. It is read
      // only at click time.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  public void setPhotoItem(@Nullable ItemViewModel photoItem) {
    this.mPhotoItem = photoItem;
    synchronized(this) {
      // Bit 0x2 falls within mask 0x6, so a new photo item refreshes the icon and both texts on
      // the next pass.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. A setter called during binding then sets
      // fresh bits for the next pass instead of having them lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String photoItemTitle = null;
    int photoItemCount = 0;
    int photoItemTotal = 0;
    ItemViewModel photoItem = mPhotoItem;
    java.lang.String appUtilContentCountContentCountFormatterGetItemsSummaryPhotoItemCountPhotoItemTotal = null;

    if ((dirtyFlags & 0x6L) != 0) {

        // With a null photo item, the name stays null and both counts stay 0. The summary is still
        // built from (0, 0), and the icon binder receives null.
        if (photoItem != null) {
          // read photoItem.title
          photoItemTitle = photoItem.getDisplayName();
          // read photoItem.count
          photoItemCount = photoItem.getPhotoCount();
          // read photoItem.total
          photoItemTotal = photoItem.getVideoCount();
        }
        // read ContentCountFormatter.getItemsSummary(getRoot().getContext(),photoItemCount,photoItemTotal)
        appUtilContentCountContentCountFormatterGetItemsSummaryPhotoItemCountPhotoItemTotal = ContentCountFormatter.getItemsSummary(getRoot().getContext(), photoItemCount, photoItemTotal);
    }
    if ((dirtyFlags & 0x6L) != 0) {
      ViewBindings.setCameraIcon(this.folderIcon, photoItem);
      // The count summary goes to titleText and the display name goes to descriptionText. The
      // second count passed to the formatter comes from getVideoCount.
      TextViewBindingAdapter.setText(this.titleText, appUtilContentCountContentCountFormatterGetItemsSummaryPhotoItemCountPhotoItemTotal);
      TextViewBindingAdapter.setText(this.descriptionText, photoItemTitle);
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener never changes, so it is attached only on a full refresh.
      this.root.setOnClickListener(clickListener);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // locationItem
    ActionHandler locationItem = mLocationItem;
    // photoItem
    ItemViewModel photoItem = mPhotoItem;
    // locationItem != null
    boolean locationItemJavaLangObjectNull = false;

    // locationItem != null
    locationItemJavaLangObjectNull = (locationItem) != (null);
    // Without a location handler a click does nothing. A handler that is set may receive a null
    // photo item.
    if (locationItemJavaLangObjectNull) {
      locationItem.onItemClick(photoItem);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding takes no variable by id and always returns false, so callers must use the
        // typed setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
