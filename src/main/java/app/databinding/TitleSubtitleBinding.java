/*
 * Shows one WhatsNew.Feature as two texts. setItem stores it in the parent's item field, raises
 * bit 0x1 and notifies BR.item, and executeBindings copies the feature's title and description
 * into the two TextViews. Since sViewsWithIds is null, no view is found by id, and mapBindings
 * alone fills slots 0 to 2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import changelog.WhatsNew;
import com.elmera.android.BR;
import com.elmera.android.R;

/** Binding of layout/item_changelog.xml, as data binding generates it. */
public class TitleSubtitleBinding extends ItemChangelogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  private final LinearLayout mboundView0;
  private final TextView mboundView1;
  private final TextView mboundView2;
  private long mDirtyFlags = -1;

  public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent takes no views, so the root and both text views are kept in private fields here.
    super(bindingComponent, root, 0);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 forces a full pass even when no item has been set.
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
    // Only BR.item is accepted; any other id returns false without storing anything.
    if (BR.item == variableId) {
      setItem((WhatsNew.Feature) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setItem(WhatsNew.Feature item) {
    this.item = item;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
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
    WhatsNew.Feature item = this.item;
    String title = null;
    String description = null;
    // After construction the flags are 0x2, and setItem makes them 0x3; the mask matches, both
    // texts are written and the flags go back to 0. A null item leaves title and description null,
    // and both are still passed to setText.
    if ((dirtyFlags & 0x3L) != 0) {
      if (item != null) {
        title = item.getTitle();
        description = item.getDescription();
      }
      TextViewBindingAdapter.setText(this.mboundView1, title);
      TextViewBindingAdapter.setText(this.mboundView2, description);
    }
  }
}
