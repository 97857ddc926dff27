/*
 * Binds a folder entry layout to a FolderItem and a folder name string. The setters record which
 * input changed as a bit in mDirtyFlags and request a rebind. executeBindings later reads and
 * clears those bits under the instance lock and updates only the views whose inputs changed. Bit
 * 0x1 marks the album, 0x2 the folder name, and 0x4 a full refresh set by invalidateAll.
 */
package app.databinding;

import com.elmera.android.BR;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FolderThumbnailBinding extends AddToAlbumFolderBinding {
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor then replaces it with 0x4 through invalidateAll,
     * so the first pass refreshes all views.
     */
    private long mDirtyFlags = -1L;
    private final androidx.constraintlayout.widget.ConstraintLayout mRoot;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // arrow_right has an id but no bound expression, so it is located by id and placed in slot
        // 4 of the five-slot bindings array.
        sViewsWithIds.put(R.id.arrow_right, 4);
    }

    public FolderThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FolderThumbnailBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                );
        // Resets the tags that mapBindings used to find these views, so each of them holds a null
        // tag afterwards.
        this.countText.setTag(null);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.folderList.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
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
            // Assigns rather than ORs, so any pending album or name bits are replaced by 0x4;
            // nothing is lost, because 0x4 matches both the 0x5 and 0x6 masks in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setFolderName(String FolderName) {
        this.folderName = FolderName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setAlbum(albumitems.FolderItem Album) {
        this.album = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock, so a setter running during the pass sets fresh bits
        // for the next rebind instead of being wiped. Example: after setFolderName the snapshot is
        // 0x2; 0x2 & 0x6 is non-zero, so countText is updated, while 0x2 & 0x5 is zero, so
        // titleText is left alone.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String albumName = null;
        albumitems.FolderItem album = this.album;
        java.lang.String folderName = this.folderName;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null album leaves albumName null, so titleText is set to null rather than
                // skipped.
                if(album != null) {
                    // read album.name
                    albumName = album.getName();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // countText receives the folder name string, not a number.
            TextViewBindingAdapter.setText(this.countText, folderName);
        }
        // Only the 0x4 bit reaches this branch, so the grid spacing call runs after invalidateAll
        // and never on a plain album or name change.
        if ((dirtyFlags & 0x4L) != 0) {
            RecyclerView view = this.folderList;
            app.util.ViewBindings.addGridSpacing(view, view.getResources().getDimension(com.elmera.android.R.dimen.move_to_folder_thumbnails_spacing_radius), 2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, albumName);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type makes the cast throw
        // ClassCastException.
        if (BR.folderName == variableId) {
            setFolderName((String) variable);
        } else if (BR.item == variableId) {
            setAlbum((albumitems.FolderItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
