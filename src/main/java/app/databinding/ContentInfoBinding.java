/*
 * Binds the content information screen: a root ConstraintLayout holding an item list, an included
 * toolbar binding, and the caption, date, location and tag rows. Its own work is done once: on a
 * full refresh (bit 0x4) it adds item spacing to the list. Every pass then runs the toolbar's
 * pending bindings. Changes in the toolbar reach onFieldChange as local field 0. setActivity only
 * stores its value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.ui.contents.edit.ContentsEditActivity;
import com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView;
import com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView;

public class ContentInfoBinding extends ContentsEditBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots: 0 the root, 1 the item list, 2 the toolbar include, 3 to 7 the caption, contentCaptionItemDivider
    // and date, location and tag rows.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The root (slot 0) includes the toolbar layout under the tag "toolbar" into slot 2.
    sIncludes.setIncludes(0, new String[] {"toolbar"}, new int[] {2}, new int[] {R.layout.toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentCaptionItem, 3);
    sViewsWithIds.put(R.id.contentCaptionItemDivider, 4);
    sViewsWithIds.put(R.id.contentDateItem, 5);
    sViewsWithIds.put(R.id.contentLocationItem, 6);
    sViewsWithIds.put(R.id.contentTagItem, 7);
  }

  // views
  @NonNull
  private final ConstraintLayout root;

  // runtime
  private long mDirtyFlags = -1L;

  public ContentInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes,
        sViewsWithIds));
  }

  private ContentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field is tracked: the toolbar, observed as local field 0.
    super(bindingComponent, root, 1
        , (ToolbarBinding) bindings[2]
        , (ContentCaptionView) bindings[3]
        , (View) bindings[4]
        , (ContentInfoItemView) bindings[5]
        , (ContentInfoItemView) bindings[6]
        , (ContentInfoItemView) bindings[7]
        , (RecyclerView) bindings[1]
        );
    // Registering the toolbar as a contained binding routes its changes to onFieldChange.
    setContainedBinding(this.toolbar);
    this.root = (ConstraintLayout) bindings[0];
    this.root.setTag(null);
    this.contentList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Invalidating the toolbar as well makes both bindings rebind together.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The screen also counts as pending when only the toolbar has work left.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setActivity(@Nullable ContentsEditActivity activity) {
    // No dirty bit is set and no rebind is requested, because executeBindings never reads the
    // activity.
    this.mActivity = activity;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludedToolbar((ToolbarBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeIncludedToolbar(ToolbarBinding toolbar, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
            // Bit 0x1 is set, but executeBindings tests only 0x4. The toolbar still updates
            // because executeBindingsOn runs on every pass.
            mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x4L) != 0) {
      // Runs only on a full refresh. getDimension returns the spacing in pixels.
      ViewBindings.addItemSpacing(this.contentList, this.contentList.getResources().getDimension(R.dimen.content_list_item_spacing));
    }
    // The toolbar's bindings run after this screen's own bindings, on every pass.
    ViewDataBinding.executeBindingsOn(toolbar);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
