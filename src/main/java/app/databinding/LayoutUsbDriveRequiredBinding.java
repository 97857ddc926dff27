/*
 * Binds the USB drive required layout to one PhotoView. setPhotoView stores it and raises bit 0x1,
 * and invalidateAll raises bit 0x2. Each then requests a rebind, which leads to executeBindings:
 * it takes and clears the flags under the lock and then sets the action button's click listener.
 * The other looked-up views are never written here, and setVariable accepts only variable id -1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.R;
import com.elmera.app.ui.main.photos.PhotoView;

/** Binding of layout/layout_usb_drive_required.xml, as data binding generates it. */
public class LayoutUsbDriveRequiredBinding extends LayoutUsbDriveRequiredBindingBase {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.root_layout, 1);
    sViewsWithIds.put(R.id.photo_image, 2);
    sViewsWithIds.put(R.id.action_button, 3);
    sViewsWithIds.put(R.id.title_text, 4);
    sViewsWithIds.put(R.id.subtitle_text, 5);
  }

  private final LinearLayout mboundView0;
  /**
   * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
   * the binding is used.
   */
  private long mDirtyFlags = -1;

  public LayoutUsbDriveRequiredBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutUsbDriveRequiredBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (ConstraintLayout) bindings[1],
        (ImageView) bindings[2],
        (Button) bindings[3],
        (TextView) bindings[4],
        (TextView) bindings[5]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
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
    // Any id other than -1 leaves the binding unchanged and returns false.
    if (-1 == variableId) {
      setPhotoView((PhotoView) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setPhotoView(PhotoView photoView) {
    // The field is written before the flag is raised, so a pass that sees the flag reads the new
    // photo view.
    this.mPhotoView = photoView;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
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
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    PhotoView photoView = mPhotoView;
    // Mask 0x3 covers both bits. After construction the flags are 0x2, and setPhotoView adds 0x1;
    // either bit makes this pass reset the listener, while flags of 0 leave the button untouched.
    if ((dirtyFlags & 0x3L) != 0) {
      // A null photo view removes the listener. Otherwise the method reference captures the photo
      // view read above, so a later setPhotoView takes effect only at the next pass.
      this.actionButton.setOnClickListener(photoView == null ? null : photoView::onUploadClicked);
    }
  }
}
