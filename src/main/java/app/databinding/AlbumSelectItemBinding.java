/*
 * Binds one row of an album picker. An AlbumItem supplies the name and count texts, a ContentItem
 * supplies the cover photo, and a radio button is located but never bound. Each setter stores its
 * value, sets its dirty bit (0x1 for the album, 0x2 for the content item) and requests a rebind,
 * while invalidateAll sets 0x4. executeBindings consumes the bits and updates only the views whose
 * inputs changed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.albums.AlbumItem;
import app.base.items.ContentItem;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

public class AlbumSelectItemBinding extends AddToAlbumItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // The checkbox has an id instead of a binding tag, so it is mapped by id into slot 4.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox, 4);
  }
  // views
  @NonNull
  private final ConstraintLayout rootLayout;

  // dirty flag
  private long mDirtyFlags = -1L;

  public AlbumSelectItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: root layout 0, cover image 1, name 2, count 3 and checkbox 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AlbumSelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass constructor's order: count text (slot 3), name text (slot
    // 2), radio button (slot 4) and cover image (slot 1). Only tagged views have their tags
    // cleared, so the radio button, found by id, is left as it is.
    super(bindingComponent, root, 0
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (RadioButton) bindings[4]
        , (SquareImageView) bindings[1]
        );
    this.countView.setTag(null);
    this.coverImage.setTag(null);
    this.nameView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets 0x4 so the first pass applies the rounded outline and binds both inputs.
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
      // 0x4 also matches the 0x5 and 0x6 masks, so a full rebind refreshes the texts and the photo
      // along with the outline.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed here, so only the two setters and invalidateAll mark the binding dirty.
    return false;
  }

  @Override
  public void setPersonPresenter(@Nullable ContentItem PersonPresenter) {
    this.personPresenter = PersonPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public void setAlbumPresenter(@Nullable AlbumItem AlbumPresenter) {
    this.albumPresenter = AlbumPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(31);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // field albumPresenter
    AlbumItem albumPresenter = this.albumPresenter;
    // field albumPresenter != null
    boolean albumPresenterJavaLangObjectNull = false;
    String albumPresenterCoverNumbersNumbersAlbumPresenterCoverLabel = null;
    // field personPresenter
    ContentItem personPresenter = this.personPresenter;
    // field albumPresenter.getName()
    String albumPresenterName = null;

    // field albumPresenter != null
    albumPresenterJavaLangObjectNull = (albumPresenter) != (null);
    // Runs when the album changed or on a full rebind. A null album leaves both strings null, so
    // both text views are cleared.
    if ((dirtyFlags & 0x5L) != 0) {

        if(albumPresenterJavaLangObjectNull) {
            // read albumPresenter.getCountLabel()
            albumPresenterCoverNumbersNumbersAlbumPresenterCoverLabel = albumPresenter.getCountLabel();
            // read albumPresenter.getName()
            albumPresenterName = albumPresenter.getName();
        }
    }
    if ((dirtyFlags & 0x4L) != 0) {
        // The corner radius comes from a resource, not from either input, so it is applied only on
        // full rebinds.
        ViewBindings.setRoundedOutline(this.coverImage, this.coverImage.getResources().getDimension(R.dimen.albums_corner_radius));
    }
    if ((dirtyFlags & 0x6L) != 0) {
        // The photo reloads when the content item changes or on a full rebind. A null item is
        // passed to loadPhotoDefault as it is.
        ViewBindings.loadPhotoDefault(this.coverImage, personPresenter, false);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        TextViewBindingAdapter.setText(this.countView, albumPresenterCoverNumbersNumbersAlbumPresenterCoverLabel);
        TextViewBindingAdapter.setText(this.nameView, albumPresenterName);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so callers must use setAlbumPresenter and setPersonPresenter
        // instead.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
