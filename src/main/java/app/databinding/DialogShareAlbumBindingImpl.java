/*
 * Binds the share-album dialog layout and routes clicks on titleView to the dialog's
 * submitSelection. The public constructor maps the root plus the ids into a five-slot array. The
 * private constructor passes slots 3, 4, 1 and 2 to the parent's closeButton, shareList,
 * subtitleView and titleView, and builds one ClickHandler around this binding. invalidateAll sets
 * bit 0x2, and executeBindings attaches that handler only when 0x2 is set, so the listener is
 * wired on the first pass after construction or after a full invalidation. The dialog is read at
 * click time, so a dialog set later takes effect without rewiring anything.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.share.ShareAlbumDialog;

/**
 * Binds a share dialog whose title view submits the selection; divider, list and title come by id.
 */
public class DialogShareAlbumBindingImpl extends DialogShareAlbumBinding implements ClickHandler.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Views with ids only, no expressions: indices 2 to 4 in the bindings array.
    sViewsWithIds.put(R.id.title, 2);
    sViewsWithIds.put(R.id.divider, 3);
    sViewsWithIds.put(R.id.list, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // listeners
  private final View.OnClickListener closeClickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public DialogShareAlbumBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The size 5 covers the root at 0, slot 1 (not listed in sViewsWithIds, so mapBindings finds
    // it by its binding tag) and slots 2 to 4 for the ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DialogShareAlbumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (View) bindings[3]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleView.setTag(null);
    // Stores this binding on the root, so DataBindingUtil.getBinding can return it from the view.
    setRootTag(root);
    // Only one click source, so onClick ignores the id.
    this.closeClickListener = new ClickHandler(this, 1);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns rather than ORs, so a pending 0x1 from setDialog is dropped; a full pass only
      // needs 0x2.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Called by the ClickHandler built in the constructor. The source id and the clicked view are
   * ignored, because the only action is submitting the dialog's selection.
   */
  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // dialog
    ShareAlbumDialog dialog = this.dialog;
    // dialog != null
    boolean dialogJavaLangObjectNull = (dialog) != (null);
    // A click before a dialog is set does nothing.
    if (dialogJavaLangObjectNull) {
      dialog.submitSelection();
    }
  }

  @Override
  public void setDialog(@Nullable ShareAlbumDialog Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
      // Bit 0x1 marks the dialog, but executeBindings tests only 0x2, so setting it never rebinds
      // the listener.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    // This schedules a pass rather than running one now; executeBindings does the work later.
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and zeroed under the lock, so a flag set while the pass runs schedules
    // another pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The listener is attached once on full invalidation, since it never changes.
    if ((dirtyFlags & 0x2L) != 0) {
      this.titleView.setOnClickListener(closeClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.dialog is accepted. The cast throws ClassCastException if the value is not a
        // ShareAlbumDialog, and a null value is stored as no dialog.
        if (BR.dialog == variableId) {
            setDialog((ShareAlbumDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
