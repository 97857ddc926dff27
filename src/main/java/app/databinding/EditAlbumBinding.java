/*
 * Binds the edit-album layout, which has no data variables or observed fields. A static table maps
 * six view ids to slots 1–6 of a seven-slot array, and the public constructor fills that array
 * from the root view and hands the typed views to the superclass. The only state is a dirty mask,
 * so a rebind just clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public class EditAlbumBinding extends ActivityEditTitleBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  /**
   * Starts at -1 (all bits set) so bindings are pending before the first pass; invalidateAll sets
   * 1 and executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  static {
    sIncludes = null;
    // Values are indexes into the array that mapBindings fills; index 0 is left for the root
    // LinearLayout read in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.app_bar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.save, 3);
    sViewsWithIds.put(R.id.container, 4);
    sViewsWithIds.put(R.id.title_text, 5);
    sViewsWithIds.put(R.id.album_title, 6);
  }


  public EditAlbumBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }


  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  private EditAlbumBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields matches onFieldChange handling no ids; indexes follow sViewsWithIds, e.g.
    // slot 6 is album_title cast to EditText.
    super(bindingComponent, root, 0
        , (EditText) bindings[6]
        , (AppBarLayout) bindings[1]
        , (ConstraintLayout) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        , (MaterialToolbar) bindings[2]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);

    // Sets the dirty flag and requests a rebind as soon as construction finishes.
    invalidateAll();
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variables are declared, so every id is reported as not set.
        variableSet = false;
        return variableSet;
    }
}
