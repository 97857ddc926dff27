/*
 * Binds an upload-type chooser: two UploadTypeView options and a save button call into an
 * UploadHandler. On a full refresh (bit 0x2), ClickHandlers with ids 1, 2 and 3 are attached once.
 * onPositionClick sends id 1 to option one, id 2 to option two, and id 3 to save along with option
 * one's checked state. setUploadType stores the handler and sets bit 0x1, which changes no view.
 * The handler is read only at click time.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.UploadTypeView;
import upload.UploadHandler;

public class UploadTypeItemBinding extends UploadTypeBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 4 and 5 are found by id. Slots 1 to 3 are filled by mapBindings from the layout, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.title, 4);
    sViewsWithIds.put(R.id.recommended, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  // variables
  private final View.OnClickListener secondClickListener;

  private final View.OnClickListener thirdClickListener;

  private final View.OnClickListener firstClickListener;

  // runtime
  private long mDirtyFlags = -1L;

  public UploadTypeItemBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 6 slots cover indices 0 to 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes,
        sViewsWithIds));
  }

  private UploadTypeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Arguments map slot 1 to option one, 3 to save, 2 to option two, 4 to title, 5 to
    // recommended.
    super(bindingComponent, root, 0
        , (UploadTypeView) bindings[1]
        , (Button) bindings[3]
        , (UploadTypeView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        );
    // The tags used to find these views are cleared once they are held in fields.
    this.uploadTypeOne.setTag(null);
    this.saveButton.setTag(null);
    this.uploadTypeTwo.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // listeners
    secondClickListener = new ClickHandler(this, 2);
    thirdClickListener = new ClickHandler(this, 3);
    firstClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the bit that attaches the listeners.
        mDirtyFlags = 0x2L;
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
  public void setUploadType(@Nullable UploadHandler uploadType) {
    this.mUploadType = uploadType;
    synchronized(this) {
      // executeBindings never tests 0x1. The handler matters only when onPositionClick reads it.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {
      // The listeners never change, so they are attached only on a full refresh.
      this.uploadTypeOne.setOnClickListener(firstClickListener);
      this.saveButton.setOnClickListener(thirdClickListener);
      this.uploadTypeTwo.setOnClickListener(secondClickListener);
    }
  }
  // callback impls
  @Override
  public final void onPositionClick(int callbackArg_0, android.view.View callbackArg_1) {
    // localize variables for thread safety
    // uploadType
    UploadHandler uploadType = mUploadType;
    // uploadType != null
    boolean uploadTypeJavaLangObjectNull = false;
    // uploadTypeOne
    UploadTypeView uploadTypeOne = null;
    // uploadTypeOne != null
    boolean uploadTypeOneJavaLangObjectNull = false;

    // The callback id picks the handler method, and unknown ids do nothing.
    switch(callbackArg_0) {
      case 1: {
        // uploadType.onUploadTypeOneClicked()
        uploadTypeJavaLangObjectNull = (uploadType) != (null);
        if (uploadTypeJavaLangObjectNull) {
          uploadType.onUploadTypeOneClicked();
        }

        break;
      }
      case 2: {
        // uploadType.onUploadTypeTwoClicked()
        uploadTypeJavaLangObjectNull = (uploadType) != (null);
        if (uploadTypeJavaLangObjectNull) {
          uploadType.onUploadTypeTwoClicked();
        }

        break;
      }
      case 3: {
        // uploadType != null
        uploadTypeJavaLangObjectNull = (uploadType) != (null);
        if (uploadTypeJavaLangObjectNull) {
          // uploadTypeOne != null
          uploadTypeOne = this.uploadTypeOne;
          // The save action needs both a handler and option one. It then passes only option one's
          // state: for example, option one checked gives onSaveClicked(true), and unchecked gives
          // false. Option two is never read.
          uploadTypeOneJavaLangObjectNull = (uploadTypeOne) != (null);
          if (uploadTypeOneJavaLangObjectNull) {
            uploadTypeOne.isChecked();
            // uploadType.onSaveClicked(uploadTypeOne.isChecked())
            uploadType.onSaveClicked(this.uploadTypeOne.isChecked());
          }
        }
        break;
      }
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the handler must be set through setUploadType.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
