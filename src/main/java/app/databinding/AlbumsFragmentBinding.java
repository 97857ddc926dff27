/*
 * Binds the albums screen: a header from an included toolbar layout, a grid list and a title text,
 * all driven by an AlbumsBindingState whose loading flag is observed. Observed objects are
 * registered under local ids, and their changes reach onFieldChange, which sets a dirty bit and
 * asks for a rebind. executeBindings consumes the bits and toggles list and title visibility from
 * the loading flag. It also adds grid spacing on full rebinds and finally runs the header's own
 * bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.albums.AlbumsBindingState;
import app.util.ViewBindings;
import com.elmera.android.R;

public class AlbumsFragmentBinding extends ViewAlbumsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Four views in total. The root (slot 0) includes the toolbar_albums layout, whose binding
    // goes into slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(4);
    sIncludes.setIncludes(0, new String[] {"toolbar_albums"}, new int[] {3}, new int[] {R.layout.toolbar_albums});
    sViewsWithIds = null;
  }

  // dirty flag
  private long mDirtyFlags = -1L;

  public AlbumsFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private AlbumsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of local observation ids: toolbar 0, state 1 and loading flag 2.
    super(bindingComponent, root, 3
        , (ToolbarAlbumsBinding) bindings[3]
        , (LinearLayout) bindings[0]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[1]
        );
    // Registering the header as a contained binding ties its rebinds and lifecycle to this
    // binding.
    setContainedBinding(this.headerView);
    this.contentLayout.setTag(null);
    this.listView.setTag(null);
    this.titleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    // The screen counts as pending if either it or the included header still has unapplied
    // changes.
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x8 marks a full rebind, and the header is invalidated too so both refresh together.
      mDirtyFlags = 0x8L;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Dispatches by local id. Each handler sets its bit only for field id 0, the whole-object
    // change, and returns true so that a rebind is requested.
    switch (localFieldId) {
      case 0 :
        return onToolbarChange((ToolbarAlbumsBinding) object, fieldId);
      case 1 :
        return onAlbumChange((AlbumsBindingState) object, fieldId);
      case 2 :
        return onItemsChange((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChange(ToolbarAlbumsBinding Toolbar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  private boolean onAlbumChange(AlbumsBindingState Album, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  private boolean onItemsChange(ObservableBoolean Items, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setListPresenter(@Nullable AlbumsBindingState ListPresenter) {
    // Registering under local id 1 moves the change listener from the previous state object to
    // this one, and null removes it.
    updateRegistration(1, ListPresenter);
    this.listPresenter = ListPresenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AlbumsBindingState listPresenter = this.listPresenter;
    ObservableBoolean listPresenterLoading = null;
    // listPresenter.loading.get()
    boolean listPresenterLoadingGet = false;
    // !listPresenter.loading.get()
    boolean listPresenterLoadingGetNot = false;

    // 0xe covers a state change (0x2), a loading-flag change (0x4) and a full rebind (0x8).
    if ((dirtyFlags & 0xeL) != 0) {
      if(listPresenter != null) {
        // read listPresenter.loading
        listPresenterLoading = listPresenter.loading;
      }
      // Re-registering on each pass follows the current loading object. If the state now holds a
      // different ObservableBoolean, the old one stops causing rebinds, and null unregisters.
      updateRegistration(2, listPresenterLoading);

      // Example: loading true hides the list and shows the title. A null state or null flag counts
      // as not loading, which shows the list and hides the title.
      if(listPresenterLoading != null) {
        // read listPresenter.loading.get()
        listPresenterLoadingGet = listPresenterLoading.get();
      }
      // read !listPresenter.loading.get()
      listPresenterLoadingGetNot = !listPresenterLoadingGet;
    }
    if ((dirtyFlags & 0xeL) != 0) {
        ViewBindings.setVisibilityFromBoolean(this.listView, listPresenterLoadingGetNot);
        ViewBindings.setVisibilityFromBoolean(this.titleView, listPresenterLoadingGet);
    }
    // Spacing uses the default space dimension and the span count resource, and is applied only on
    // full rebinds.
    if ((dirtyFlags & 0x8L) != 0) {
        // read R.dimen.space_default
        float listViewGetResourcesDimensionSpaceDefault = listView.getResources().getDimension(R.dimen.space_default);
        // read R.integer.albums_span_count
        int listViewGetResources1Integer = listView.getResources().getInteger(R.integer.albums_span_count);

        ViewBindings.addGridSpacing(listView, listViewGetResourcesDimensionSpaceDefault, listViewGetResources1Integer);
    }
    // Runs the header's pending bindings after this binding's own, on every pass.
    ViewDataBinding.executeBindingsOn(headerView);
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always returns false, so the state can be set only through setListPresenter.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
