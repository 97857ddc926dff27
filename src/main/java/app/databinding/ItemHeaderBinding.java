/*
 * Shows the title of a ContentDailyHeader in the title text view of the header layout. It extends
 * HeaderItemBinding, from which it inherits titleText, mHeader and mSticky. It follows the usual
 * dirty-bit cycle: setters mark bits and request a rebind, and executeBindings takes the bits and
 * applies them. Only a header change or a full rebind reaches the view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.gallery.list.ContentDailyHeader;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/item_header.xml, as data binding generates it. */
public class ItemHeaderBinding extends HeaderItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The title text view is found by id and placed in slot 1. Slot 0 is the root LinearLayout,
    // found by its binding tag.
    sViewsWithIds.put(R.id.title_text, 1);
  }

  private final LinearLayout mboundView0;
  private long mDirtyFlags = -1;

  public ItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private ItemHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1]);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x4 is the full-rebind bit. It lies within mask 0x6, so the first pass sets the title.
      mDirtyFlags = 0x4L;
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
    if (-1 == variableId) {
      setSticky((Boolean) variable);
    } else if (BR.header == variableId) {
      setHeader((ContentDailyHeader) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setSticky(Boolean sticky) {
    this.mSticky = sticky;
    synchronized (this) {
      // Bit 0x1 lies outside mask 0x6, so a sticky change alone updates no view in
      // executeBindings.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setHeader(ContentDailyHeader header) {
    this.mHeader = header;
    synchronized (this) {
      // Bit 0x2 lies within mask 0x6, so the next pass rereads the title.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.header);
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
      // The bits are copied and cleared under the lock before any view is touched.
      mDirtyFlags = 0;
    }
    ContentDailyHeader header = mHeader;
    String headerTitle = null;
    if ((dirtyFlags & 0x6L) != 0) {
      // For example, after only setHeader, dirtyFlags is 0x2 and 0x2 & 0x6 is nonzero, so the
      // title is read and set. A null header leaves headerTitle null, and that null is passed to
      // setText.
      if (header != null) {
        headerTitle = header.getTitle();
      }
      TextViewBindingAdapter.setText(this.titleText, headerTitle);
    }
  }
}
