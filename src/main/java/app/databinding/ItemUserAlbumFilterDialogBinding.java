/*
 * Binds an AlbumUser filter to a row holding a check box, a title text and a count text, and keeps
 * the filter in mFilterItem. setFilter stores the value, raises bit 0x1 and requests a rebind.
 * invalidateAll sets the full-rebind bit 0x2. executeBindings reads and clears both bits in one
 * locked step.
 */
package app.databinding;

import model.AlbumUser;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/item_user_album_filter_dialog.xml, as data binding generates it. */
public class ItemUserAlbumFilterDialogBinding extends UserAlbumFilterBinding {
  /**
   * No included layouts.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Three views found by id go to slots 1 to 3. Slot 0 is the LinearLayout root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.selected_check_box, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.count_text, 3);
  }

  private final LinearLayout mboundView0;
  /**
   * All bits are set until the constructor's invalidateAll narrows this to 0x2.
   */
  private long mDirtyFlags = -1;

  public ItemUserAlbumFilterDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemUserAlbumFilterDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order: check box, title, count.
    super(bindingComponent, root, 0,
        (CheckBox) bindings[1],
        (TextView) bindings[2],
        (TextView) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last so the first pass finds the root field already set.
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
      // Any raised bit, whether from setFilter or a full invalidate, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only the filter id is accepted. Other ids return false.
    if (BR.filter == variableId) {
      setFilter((AlbumUser) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFilter(AlbumUser filter) {
    this.mFilterItem = filter;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.filter);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so field changes never mark this binding dirty.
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
  }
}
