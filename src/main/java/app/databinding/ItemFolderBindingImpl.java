/*
 * Binds an album folder card. Each of the four setters stores its variable, sets its dirty bit,
 * notifies a property id and requests a rebind. executeBindings takes the collected bits and tests
 * combined masks that all include the full-rebind bit 0x10, so it updates only the views derived
 * from the variables that changed. The divider click listener and the grid spacing are applied
 * only on the full invalidate that the constructor triggers. A divider click goes through
 * onPositionClick, which reads the handler and the details at that moment.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.albums.ListItem;

/**
 * Binds an album folder card: title, optional subtitle container, album name and thumbnail grid,
 * with a divider click forwarded to the folder handler.
 */
public class ItemFolderBindingImpl extends ItemFolderBinding implements ClickHandler.ClickCallback {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 folder, 0x2 folderDetails, 0x4 folderSubtitle, 0x8 folderTitle, 0x10 full
     * invalidate.
     */
    private long mDirtyFlags = -1L;
    private final android.view.View.OnClickListener mClickListener;
    private final com.google.android.material.card.MaterialCardView mCardView;
    private final android.widget.LinearLayout mContainer;
    private final android.view.View mDivider;

    static {
        sIncludes = null;
        // No id-only views; all seven slots are bound from the layout.
        sViewsWithIds = null;
    }

    public ItemFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are all found by binding tag: 0 card root, 1 grid, 2 title, 3 count, 4
        // container, 5 subtitle and 6 divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemFolderBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // The views are passed in the base constructor's parameter order, which is count,
        // subtitle, grid and title, so the slots used are 3, 5, 1 and 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        this.titleView.setTag(null);
        // Slot 0 is the root itself, so the root must be a MaterialCardView for this cast to
        // succeed.
        this.mCardView = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mCardView.setTag(null);
        this.mContainer = (android.widget.LinearLayout) bindings[4];
        this.mContainer.setTag(null);
        this.mDivider = (android.view.View) bindings[6];
        this.mDivider.setTag(null);
        this.countView.setTag(null);
        this.recyclerView.setTag(null);
        this.subtitleView.setTag(null);
        this.setRootTag(root);
        // listeners
        mClickListener = new ClickHandler(this, 1);
        // invalidate all pending bindings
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
            // Replaces the all-ones starting value with the full bit only. Every mask below
            // includes 0x10, so the first pass sets the texts, the visibility, the listener and
            // the spacing.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and nothing here marks the
        // binding dirty.
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Both fields are read at click time; a null folder makes the click do nothing, while null
        // folderDetails is passed through as is.
        ListItem folderDetails = this.folderDetails;
        ActionHandler folder = this.folder;
        // folder != null
        boolean folderJavaLangObjectNull = false;

        folderJavaLangObjectNull = (folder) != (null);
        if (folderJavaLangObjectNull) {

            folder.onItemClick(folderDetails);
        }
    }
    @Override
    public void setFolder(ActionHandler Folder) {
        this.folder = Folder;
        synchronized(this) {
            // No mask in executeBindings tests 0x1, because the handler is read only inside
            // handleClick.
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setFolderSubtitle(java.lang.String FolderSubtitle) {
        this.folderSubtitle = FolderSubtitle;
        synchronized(this) {
            // Bit 0x4 lies within mask 0x14, so a new subtitle refreshes countView and the
            // container's visibility, but not the title or the album name.
            mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setFolderTitle(java.lang.String FolderTitle) {
        this.folderTitle = FolderTitle;
        synchronized(this) {
            // Bit 0x8 lies only within mask 0x18, so the next pass resets only titleView.
            mDirtyFlags |= 0x8L;
        }
        this.notifyPropertyChanged(55);
        super.requestRebind();
    }
    @Override
    public void setFolderDetails(ListItem FolderDetails) {
        this.folderDetails = FolderDetails;
        synchronized(this) {
            // Bit 0x2 lies within mask 0x12, so only the album name in subtitleView is recomputed.
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(67);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock. A setter that runs afterwards sets
            // new bits and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean folderSubtitleJavaLangObjectNull = false;
        java.lang.String folderDetailsAlbumName = null;
        boolean folderSubtitleJavaLangObjectNullFalse = false;
        albumitems.FolderItem folderDetailsAlbum = null;
        ListItem folderDetails = this.folderDetails;
        java.lang.String folderSubtitle = this.folderSubtitle;
        java.lang.String folderTitle = this.folderTitle;
        // A null folderDetails or a null album both leave the album name null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (folderDetails != null) {
                    // read folderDetails.album
                    folderDetailsAlbum = folderDetails.getFolderItem();
                }

                if (folderDetailsAlbum != null) {
                    // read folderDetails.album.name
                    folderDetailsAlbumName = folderDetailsAlbum.getName();
                }
        }

        // Mask 0x14 means a subtitle change or a full rebind. For example, a subtitle of "" makes
        // isEmpty true and the flag false, so the container is hidden. A subtitle of "3" makes the
        // flag true, so the container is shown and countView reads 3.
        if ((dirtyFlags & 0x14L) != 0) {

                // A null subtitle counts as not empty, so the container stays visible with a null
                // text; only an empty string hides it.
                if(folderSubtitle != null) {
                    // read folderSubtitle.empty
                    folderSubtitleJavaLangObjectNull = folderSubtitle.isEmpty();
                }

                // read !(folderSubtitle.empty)
                folderSubtitleJavaLangObjectNullFalse = !(folderSubtitleJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Mask 0x18 means a title change or a full rebind. A null title is passed to setText
            // as it is.
            TextViewBindingAdapter.setText(this.titleView, folderTitle);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // The visibility and the countView text both come from folderSubtitle, so they always
            // change in the same pass.
            app.util.ViewBindings.setVisibilityFromBoolean(this.mContainer, folderSubtitleJavaLangObjectNullFalse);
            TextViewBindingAdapter.setText(this.countView, folderSubtitle);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached once on full invalidate; the listener is final, so it never needs to be
            // rebound.
            this.mDivider.setOnClickListener(mClickListener);
            RecyclerView view = this.recyclerView;
            // Spacing and span count come from resources and are applied only on full invalidate,
            // so they are not added twice.
            app.util.ViewBindings.addGridSpacing(view, view.getResources().getDimension(com.elmera.android.R.dimen.albums_folder_item_thumbnails_spacing), this.recyclerView.getResources().getInteger(com.elmera.android.R.integer.albums_folder_item_thumbnails_span_count));
        }
        // Uses the album name that was computed under the same 0x12 mask at the top of the pass.
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.subtitleView, folderDetailsAlbumName);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // viewModel maps to folder, subtitle to folderSubtitle, folderTitle to folderTitle and
        // owner to folderDetails. Any other id returns false, and a value of the wrong type makes
        // the cast throw.
        if (BR.viewModel == variableId) {
            setFolder((ActionHandler) variable);
        } else if (BR.subtitle == variableId) {
            setFolderSubtitle((java.lang.String) variable);
        } else if (BR.folderTitle == variableId) {
            setFolderTitle((java.lang.String) variable);
        } else if (BR.owner == variableId) {
            setFolderDetails((ListItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
