/*
 * Concrete binding for a delete-album dialog layout. It maps the inflated views by index, records
 * which of four variables changed in a bit mask, and in executeBindings updates only the views
 * those bits affect. Each setter sets its bit and requests a rebind, while invalidateAll sets a
 * separate bit that also installs the click listeners. Button clicks pass through ClickHandler
 * callbacks to onPositionClick, which routes them by source id to the current dialog. The mask is
 * read and cleared under the object lock, so a change made during binding is not lost.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

public class DeleteAlbumDialogBindingImpl extends DeleteAlbumDialogBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts includes;

  /**
   * Holds views that have an id but no binding expression; buttons_container lands in slot 4 of
   * the bindings array.
   */
  private static final SparseIntArray viewsWithIds;

  /**
   * Bit meanings: 0x1 title, 0x2 cancelEnabled, 0x4 deleteEnabled, 0x8 dialog, 0x10 full
   * invalidation. The initial -1 marks everything pending until the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1;

  private final LinearLayout container3;

  private final TextView text;

  private final View.OnClickListener deleteClickListener;

  private final View.OnClickListener cancelClickListener;

  static {
    includes = null;
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(com.elmera.android.R.id.buttons_container, 4);
  }

  
  public DeleteAlbumDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Five slots: 0 is the root LinearLayout, 1 the message text, 2 the delete button, 3 the
    // cancel button and 4 the buttons container.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }
  private DeleteAlbumDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[4]
        , (Button) bindings[2]
        , (Button) bindings[3]
        );
    // Clears the layout tags that mapBindings used to find each view.
    this.deleteButton.setTag(null);
    this.container3 = (LinearLayout) bindings[0];
    this.container3.setTag(null);
    this.text = (TextView) bindings[1];
    this.text.setTag(null);
    this.cancelButton.setTag(null);
    setRootTag(root);
    // The numbers 1 and 2 come back as sourceId in onPositionClick and tell the two buttons apart.
    this.deleteClickListener = new ClickHandler(this, 1);
    this.cancelClickListener = new ClickHandler(this, 2);
    // Ensures the first binding pass sets the listeners, the text and both visibilities.
    invalidateAll();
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

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns rather than ORs the bit, because 0x10 is part of every mask in executeBindings and
      // so covers all other bits.
      dirtyFlags = 16;
    }
    requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object,
      int fieldId) {
    // The super call registers zero observable fields, so no field change ever triggers a rebind
    // here.
    return false;
  }
  @Override
  public final void onPositionClick(int sourceId,
       View callbackArg_0) {
    // Source 1 is the delete button and source 2 the cancel button, which invokes
    // onRemoveFromAlbumClick.
    switch(sourceId) {
      case 1: {
        // localize variables for thread safety
        DeleteAlbumContentDialog dialog = this.dialog;

        // With no dialog set, the click does nothing.
        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.onDeleteClick();
        }
        break;
      }
      case 2: {
        // localize variables for thread safety
        DeleteAlbumContentDialog dialog = this.dialog;

        boolean dialogJavaLangObjectNull = (dialog) != (null);
        if (dialogJavaLangObjectNull) {
          dialog.onRemoveFromAlbumClick();
        }
        break;
      }
    }
  }

  @Override
  public void setTitle(String title) {
    this.title = title;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public void setDeleteEnabled(Boolean deleteEnabled) {
    this.deleteEnabled = deleteEnabled;
    synchronized(this) {
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  public void setCancelEnabled(Boolean cancelEnabled) {
    this.cancelEnabled = cancelEnabled;
    synchronized(this) {
      dirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(28);
    super.requestRebind();
  }

  @Override
  public void setDialog(DeleteAlbumContentDialog dialog) {
    this.dialog = dialog;
    synchronized(this) {
      // No branch in executeBindings tests 0x8, because the dialog is read only when a click
      // happens.
      dirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(60);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter that runs during this pass sets a
    // fresh bit and schedules another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String title = this.title;
    Boolean cancelEnabled = this.cancelEnabled;
    Boolean deleteEnabled = this.deleteEnabled;

    // Only invalidateAll sets 0x10, so the listeners are attached once rather than on every
    // variable change.
    if ((dirtyFlags & 0x10L) != 0) {
        this.deleteButton.setOnClickListener(deleteClickListener);
        this.cancelButton.setOnClickListener(cancelClickListener);
    }
    // Example: setDeleteEnabled leaves the mask at 0x4, and 0x4 & 0x14 is nonzero, so only this
    // branch runs; 0x4 & 0x11 is zero, so the text is skipped.
    if ((dirtyFlags & 0x14L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.deleteButton, deleteEnabled);
    }
    if ((dirtyFlags & 0x11L) != 0) {
        TextViewBindingAdapter.setText(this.text, title);
    }
    if ((dirtyFlags & 0x12L) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.cancelButton, cancelEnabled);
    }
  }

    /**
     * Returns false for ids this layout does not declare; a value of the wrong type makes the cast
     * throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.deleteEnabled == variableId) {
            setDeleteEnabled((Boolean) variable);
        } else if (BR.cancelEnabled == variableId) {
            setCancelEnabled((Boolean) variable);
        } else if (BR.dialog == variableId) {
            setDialog((DeleteAlbumContentDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
