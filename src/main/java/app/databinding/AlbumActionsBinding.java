/*
 * Binds a panel of album action rows to an AlbumScreenPresenter. Presenter queries decide each
 * row's visibility and two label texts, and each row's click goes back to a presenter method.
 * Setting the view model or calling invalidateAll sets bits in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the lock, reads the presenter once and
 * writes the results to the views. Each click listener is a ClickHandler with a numeric id, and
 * onPositionClick uses that id to choose the presenter method.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import album.AlbumScreenPresenter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;
import com.elmera.android.R;

public class AlbumActionsBinding extends ItemBinding implements ClickHandler.ClickCallback {
  /**
   * Both are null because the layout has no included layouts and no views found by id alone, so
   * mapBindings finds all 14 views by their binding tags.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;

  // views
  @NonNull
  private final LinearLayout actionsRoot;

  @NonNull
  private final LinearLayout clearSelectionRow;

  @NonNull
  private final LinearLayout coverRow;

  @NonNull
  private final LinearLayout deleteRow;

  @NonNull
  private final LinearLayout downloadRow;

  @NonNull
  private final LinearLayout favoriteRow;

  @NonNull
  private final LinearLayout hideRow;

  @NonNull
  private final TextView hideLabel;

  @NonNull
  private final LinearLayout moveRow;

  @NonNull
  private final LinearLayout renameRow;

  @NonNull
  private final LinearLayout shareRow;

  @NonNull
  private final TextView shareLabel;

  @NonNull
  private final TextView tagsLabel;

  @NonNull
  private final LinearLayout sortRow;

  // listeners
  private final View.OnClickListener deleteClickListener;

  private final View.OnClickListener renameClickListener;

  private final View.OnClickListener moveClickListener;

  private final View.OnClickListener coverClickListener;

  private final View.OnClickListener sortClickListener;

  private final View.OnClickListener hideClickListener;

  private final View.OnClickListener favoriteClickListener;

  private final View.OnClickListener downloadClickListener;

  private final View.OnClickListener tagsClickListener;

  private final View.OnClickListener shareClickListener;

  // dirty flag
  private long mDirtyFlags = -1L;

  public AlbumActionsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a 14-slot array with the layout's views, and the private constructor below
    // relies on the slot of each view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  private AlbumActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    // Each view is cast from its slot. Its tag is then cleared, because data binding needs layout
    // tags only to find views during mapping.
    this.actionsRoot = (LinearLayout) bindings[0];
    this.actionsRoot.setTag(null);
    this.clearSelectionRow = (LinearLayout) bindings[8];
    this.clearSelectionRow.setTag(null);
    this.coverRow = (LinearLayout) bindings[6];
    this.coverRow.setTag(null);
    this.deleteRow = (LinearLayout) bindings[11];
    this.deleteRow.setTag(null);
    this.downloadRow = (LinearLayout) bindings[5];
    this.downloadRow.setTag(null);
    this.favoriteRow = (LinearLayout) bindings[9];
    this.favoriteRow.setTag(null);
    this.hideRow = (LinearLayout) bindings[10];
    this.hideRow.setTag(null);
    this.hideLabel = (TextView) bindings[12];
    this.hideLabel.setTag(null);
    this.moveRow = (LinearLayout) bindings[2];
    this.moveRow.setTag(null);
    this.renameRow = (LinearLayout) bindings[13];
    this.renameRow.setTag(null);
    this.shareRow = (LinearLayout) bindings[1];
    this.shareRow.setTag(null);
    this.shareLabel = (TextView) bindings[3];
    this.shareLabel.setTag(null);
    this.tagsLabel = (TextView) bindings[4];
    this.tagsLabel.setTag(null);
    this.sortRow = (LinearLayout) bindings[7];
    this.sortRow.setTag(null);
    // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return it.
    setRootTag(root);
    // The id given to each ClickHandler decides the action, not the field name. For example,
    // deleteClickListener carries 1, which onPositionClick routes to openShare.
    this.deleteClickListener = new ClickHandler(this, 1);
    this.renameClickListener = new ClickHandler(this, 10);
    this.moveClickListener = new ClickHandler(this, 6);
    this.coverClickListener = new ClickHandler(this, 7);
    this.sortClickListener = new ClickHandler(this, 5);
    this.hideClickListener = new ClickHandler(this, 8);
    this.favoriteClickListener = new ClickHandler(this, 4);
    this.downloadClickListener = new ClickHandler(this, 3);
    this.tagsClickListener = new ClickHandler(this, 9);
    this.shareClickListener = new ClickHandler(this, 2);
    // Replaces the initial -1 with 0x2, so the first executeBindings both attaches the listeners
    // and computes every view state.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Reads under the same lock used by the setters and executeBindings. Any set bit means
    // executeBindings has not yet consumed a change.
    synchronized (this) {
      if (mDirtyFlags != 0) return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Bit 0x2 marks a full rebind. It also falls inside the 0x3 presenter mask, so
      // presenter-derived values are recomputed as well as the listeners being reattached.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so only setViewModel and invalidateAll can mark this
    // binding dirty.
    return false;
  }

  @Override
  public final void onPositionClick(int sourceId, View callbackArg_0) {
    // presenter
    AlbumScreenPresenter presenter = this.presenter;
    // presenter != null
    boolean presenterJavaLangObjectNull = false;

    // A null presenter makes any click do nothing, and ids outside 1 to 10 match no case. Mapping:
    // 1 openShare, 2 openMoveToFolder, 3 showDownloadOptions, 4 openCover, 5 requestPermissions, 6
    // showSelectionBar, 7 clearSelection, 8 confirmDeleteAlbum, 9 toggleAlbumHidden, 10
    // startRename.
    switch(sourceId) {
      case 8: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.confirmDeleteAlbum();
        }
        break;
      }
      case 9: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.toggleAlbumHidden();
        }
        break;
      }
      case 3: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.showDownloadOptions();
        }
        break;
      }
      case 10: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.startRename();
        }
        break;
      }
      case 6: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.showSelectionBar();
        }
        break;
      }
      case 7: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.clearSelection();
        }
        break;
      }
      case 1: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.openShare();
        }
        break;
      }
      case 2: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.openMoveToFolder();
        }
        break;
      }
      case 4: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.openCover();
        }
        break;
      }
      case 5: {
        presenter = presenter;
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
          presenter.requestPermissions();
        }
        break;
      }
    }
  }

  @Override
  public void setViewModel(@Nullable AlbumScreenPresenter viewModel) {
    // The presenter is held in the inherited field. Bit 0x1 falls inside the 0x3 mask, so a new
    // view model recomputes every visibility and label, but the listeners are reattached only on
    // bit 0x2.
    this.presenter = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property id 18, then schedules the rebind that runs executeBindings.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and zeroing the flags in one locked step means a change that arrives during this pass
    // sets fresh bits and causes another pass, instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // presenter
    AlbumScreenPresenter presenter = this.presenter;
    String presenterHiddenHideLabelText = null;
    // Nonzero when the view model changed (0x1) or everything was invalidated (0x2). Otherwise
    // every presenter value keeps its default below.
    long presenterDirtyFlags = dirtyFlags & 0x3L;
    boolean presenterMoveVisible;
    boolean presenterDeleteVisible;
    boolean presenterSortVisible;
    boolean presenterFavoriteVisible;
    boolean presenterEditable;
    String presenterSharedShareLabelText;
    List<String> presenterPersonNames;
    boolean presenterDownloadVisible;

    if (presenterDirtyFlags != 0) {
      boolean presenterHidden;
      boolean presenterShared;
      // A null presenter gives all-false states and null names, but the labels are still rebound.
      // With hidden and shared both false, the hide and share labels get their non-hidden and
      // non-shared strings.
      if(presenter != null) {
        presenterMoveVisible = presenter.canMoveContent();
        presenterDeleteVisible = presenter.canRemoveContent();
        presenterDownloadVisible = presenter.isPermissionGranted();
        presenterHidden = presenter.isAlbumHidden();
        presenterSortVisible = presenter.isAlbumVisible();
        presenterFavoriteVisible = presenter.isLoading();
        presenterShared = presenter.isAlbumShared();
        presenterPersonNames = presenter.getAlbumNames();
        presenterEditable = presenter.isEditing();
      }
      else {
        presenterPersonNames = null;
        presenterMoveVisible = false;
        presenterDeleteVisible = false;
        presenterDownloadVisible = false;
        presenterHidden = false;
        presenterSortVisible = false;
        presenterFavoriteVisible = false;
        presenterShared = false;
        presenterEditable = false;
      }
      // These bits record which branch each condition took: 0x8 or 0x4 for hidden, 0x80 or 0x40
      // for shared, and 0x20 plus 0x800 or 0x10 plus 0x400 for editable. Only 0x20 and 0x800 are
      // tested below, to decide whether the empty and ownership queries run.
      if(presenterDirtyFlags != 0) {
        dirtyFlags |= presenterHidden ? 0x8L : 0x4L;
      }
      if((dirtyFlags & 0x3L) != 0) {
        dirtyFlags |= presenterShared ? 0x80L : 0x40L;
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(presenterEditable) {
            dirtyFlags = dirtyFlags | 0x20L | 0x800L;
        }
        else {
            dirtyFlags = dirtyFlags | 0x10L | 0x400L;
        }
      }
      // Example: isAlbumHidden true gives album_unhide_album, otherwise album_hide_album.
      // isAlbumShared true gives generic_sharing, otherwise album_share_album.
      presenterHiddenHideLabelText = presenterHidden ? hideLabel.getResources().getString(R.string.album_unhide_album)
          : hideLabel.getResources().getString(R.string.album_hide_album);
      presenterSharedShareLabelText = shareLabel.getResources()
          .getString(presenterShared ? R.string.generic_sharing : R.string.album_share_album);
    }
    else {
      presenterSharedShareLabelText = null;
      presenterPersonNames = null;
      presenterDownloadVisible = false;
      presenterMoveVisible = false;
      presenterDeleteVisible = false;
      presenterSortVisible = false;
      presenterFavoriteVisible = false;
      presenterEditable = false;
    }

    // !presenter.selectionEmpty
    boolean presenterSelectionEmptyNot;
    // isAlbumEmpty is queried only when the editing branch set 0x20. Otherwise the flag stays
    // false.
    if ((dirtyFlags & 0x20L) != 0) {
      presenterSelectionEmptyNot = !(presenter != null ? presenter.isAlbumEmpty() : false);
    }
    else {
      presenterSelectionEmptyNot = false;
    }
    boolean presenterCanManage;
    // Ownership is read only on the editing branch (0x800). Otherwise presenterCanManage stays
    // false.
    if ((dirtyFlags & 0x800L) != 0 && presenter != null) {
      presenterCanManage = presenter.isOwnAlbum();
    }
    else {
      presenterCanManage = false;
    }

    long editableDirtyFlags = dirtyFlags & 0x3L;
    // presenter.editable ? presenter.canManage : false
    boolean presenterEditableCanManage;
    // Editing gates both results. With editing false, the non-empty flag is forced false and the
    // hide-row flag is false, whatever ownership says.
    if (editableDirtyFlags != 0) {
      if (!presenterEditable) {
        presenterSelectionEmptyNot = false;
      }
      presenterEditableCanManage = presenterEditable ? presenterCanManage : false;
      // 0x200 records a non-empty album while editing, which lets the next statement read
      // isOwnAlbum again. 0x100 records the opposite case.
      if (editableDirtyFlags != 0) {
        if (presenterSelectionEmptyNot) {
            dirtyFlags |= 0x200L;
        }
        else {
            dirtyFlags |= 0x100L;
        }
      }
    }
    else {
      presenterSelectionEmptyNot = false;
      presenterEditableCanManage = false;
    }
    // Parses as ((0x200 set) && presenter != null) ? isOwnAlbum() : presenterCanManage.
    boolean presenterCanManage1 = (dirtyFlags & 0x200L) != 0 && presenter != null ? presenter.isOwnAlbum() : presenterCanManage;
    // Worked case with editing on, album not empty and an own album. Bits 0x20, 0x800 and 0x200
    // get set, presenterSelectionEmptyNot is true and presenterCanManage1 is true, so the
    // clear-selection row shows. If isAlbumEmpty returns true, the row stays hidden.
    long bindDirtyFlags = dirtyFlags & 0x3L;
    // clear selection needs an editable album, a non-empty selection and manage rights
    boolean clearSelectionVisible = bindDirtyFlags != 0 && presenterSelectionEmptyNot ? presenterCanManage1 : false;

    // Listeners are attached only on a full rebind, and each row's action follows the handler id.
    // For example, shareRow gets id 1 (openShare), hideRow id 8 (confirmDeleteAlbum), deleteRow id
    // 9 (toggleAlbumHidden), moveRow id 2 (openMoveToFolder), clearSelectionRow id 6
    // (showSelectionBar) and favoriteRow id 7 (clearSelection).
    if ((dirtyFlags & 0x2L) != 0) {
      this.shareRow.setOnClickListener(this.deleteClickListener);
      this.hideRow.setOnClickListener(this.hideClickListener);
      this.deleteRow.setOnClickListener(this.tagsClickListener);
      this.renameRow.setOnClickListener(this.renameClickListener);
      this.moveRow.setOnClickListener(this.shareClickListener);
      this.downloadRow.setOnClickListener(this.downloadClickListener);
      this.coverRow.setOnClickListener(this.favoriteClickListener);
      this.sortRow.setOnClickListener(this.sortClickListener);
      this.clearSelectionRow.setOnClickListener(this.moveClickListener);
      this.favoriteRow.setOnClickListener(this.coverClickListener);
    }
    // hideRow needs editing plus an own album, while renameRow and coverRow need editing alone.
    // deleteRow, moveRow, downloadRow, sortRow and favoriteRow follow canRemoveContent,
    // canMoveContent, isPermissionGranted, isAlbumVisible and isLoading. tagsLabel gets the
    // getAlbumNames list.
    if (bindDirtyFlags != 0) {
      ViewBindings.setVisibilityFromBoolean(this.hideRow, presenterEditableCanManage);
      ViewBindings.setVisibilityFromBoolean(this.deleteRow, presenterDeleteVisible);
      TextViewBindingAdapter.setText(this.hideLabel, presenterHiddenHideLabelText);
      ViewBindings.setVisibilityFromBoolean(this.renameRow, presenterEditable);
      ViewBindings.setVisibilityFromBoolean(this.moveRow, presenterMoveVisible);
      TextViewBindingAdapter.setText(this.shareLabel, presenterSharedShareLabelText);
      ViewBindings.setPersonNames(this.tagsLabel, presenterPersonNames);
      ViewBindings.setVisibilityFromBoolean(this.downloadRow, presenterDownloadVisible);
      ViewBindings.setVisibilityFromBoolean(this.coverRow, presenterEditable);
      ViewBindings.setVisibilityFromBoolean(this.sortRow, presenterSortVisible);
      ViewBindings.setVisibilityFromBoolean(this.clearSelectionRow, clearSelectionVisible);
      ViewBindings.setVisibilityFromBoolean(this.favoriteRow, presenterFavoriteVisible);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the viewModel id is accepted, and any other id returns false without changing
        // anything. A non-null value that is not an AlbumScreenPresenter makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((AlbumScreenPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
