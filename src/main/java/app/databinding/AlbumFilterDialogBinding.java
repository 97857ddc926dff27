/*
 * Binds a dialog layout with a title, divider, list and a clickable empty-text view to an
 * AlbumUserFilterDialog. The constructor maps the layout's views into a five-slot array, hands
 * four of them to the superclass and keeps the root itself. It then calls invalidateAll so that
 * the first executeBindings pass installs the click listener. setDialog or setVariable stores the
 * dialog, and a tap on the empty text reaches onPositionClick, which asks that dialog to dismiss
 * and apply. Dirty flags are read and written under the object's lock.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import com.elmera.app.ui.main.albums.share.AlbumUserFilterDialog;


public class AlbumFilterDialogBinding extends AlbumUserFilterBinding implements ClickHandler.ClickCallback {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts SPARSE_INT_ARRAY_ITEMS;

  @Nullable
  private static final SparseIntArray SPARSE_INT_ARRAY_VIEWS;

  static {
    SPARSE_INT_ARRAY_ITEMS = null;
    // Maps layout ids to binding-array slots. Slots 0 and 1 are left for the root and the
    // empty-text view, which are found through their tags instead.
    SPARSE_INT_ARRAY_VIEWS = new SparseIntArray();
    SPARSE_INT_ARRAY_VIEWS.put(R.id.title, 2);
    SPARSE_INT_ARRAY_VIEWS.put(R.id.divider, 3);
    SPARSE_INT_ARRAY_VIEWS.put(R.id.list, 4);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  @Nullable
  private final OnClickListener clickListener;

  // bit 0x1: dialog changed, bit 0x2: full rebind
  private long mDirtyFlags = -1L;

  public AlbumFilterDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // The array holds 5 entries, one past the highest slot (4) used below.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, SPARSE_INT_ARRAY_ITEMS, SPARSE_INT_ARRAY_VIEWS));
  }

  private AlbumFilterDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0,
        (View) bindings[3],
        (RecyclerView) bindings[4],
        (TextView) bindings[1],
        (TextView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clearing the tags of views found by tag keeps them from being matched again.
    this.rootLayout.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    // Index 1 is the only id used here, and onPositionClick ignores the index, so every click
    // through this listener takes the same path.
    this.clickListener = new ClickHandler(this, 1);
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
        // Sets only the full-rebind bit, replacing the initial -1, so the listener is attached
        // again on the next pass.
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
    // The dialog is read at click time, so a dialog set after binding still gets the click; with
    // no dialog the click does nothing.
    final AlbumUserFilterDialog dialog = this.dialog;
    final boolean dialogNotNull = dialog != null;
    if (dialogNotNull) {
      dialog.dismissAndApply();
    }
  }

  @Override
  public void setDialog(@Nullable AlbumUserFilterDialog Dialog) {
    this.dialog = Dialog;
    synchronized(this) {
        // Marks the dialog bit, but executeBindings acts only on the full-rebind bit, since no
        // view here depends on the dialog.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a change that arrives during the pass is
      // kept for the next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x2L) != 0) {

      this.emptyText.setOnClickListener(this.clickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.dialog == variableId) {
            setDialog((AlbumUserFilterDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
