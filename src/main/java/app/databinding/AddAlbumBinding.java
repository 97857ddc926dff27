/*
 * Wires a click on the layout's root view to the bound item's createAlbum and tracks pending work
 * in a dirty-bit mask. The constructor maps two views, stores the root, creates one click handler
 * and calls invalidateAll, which sets bit 0x2 and requests a rebind. executeBindings then consumes
 * the mask and attaches the handler to the root. No bindable variables are accepted, so
 * setVariable always returns false.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.albums.FolderScreenView;
import com.elmera.android.R;

/**
 * Binds a click on the root to the data item's createAlbum.
 */
public class AddAlbumBinding extends PhotoBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps the add_album_image view id to slot 1 of the mapped bindings array; slot 0 is the root,
     * found by its tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding reports pending work until the first
     * executeBindings clears the mask.
     */
    private long dirtyFlags  =  -1L;
    private final ConstraintLayout root;
    private final View.OnClickListener clickHandler;

    public AddAlbumBinding(DataBindingComponent  bindingComponent , View view)  {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 2, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (this.dirtyFlags == 0L)
                return false; 
        } 
        return true;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  2L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View view)  {
        FolderScreenView folderScreenView = this.dataItem;
        boolean bool = (folderScreenView != null) ? true : false;
        if (bool)
            folderScreenView.createAlbum();
    }

    @Override
    protected void executeBindings()  {
        long l;
        synchronized(this) {
            // Reading and clearing the mask under the lock means a concurrent invalidateAll is
            // either handled in this pass or left set for the next one.
            l  =  this.dirtyFlags;
            this.dirtyFlags  =  0L;
        }

        boolean bool = ((l & 0x2L) != 0L);
        if (bool) {
            this.root.setOnClickListener(this.clickHandler);
        }
    }

    private AddAlbumBinding(DataBindingComponent bindingComponent, View view, Object[] bindings)  {
        super(bindingComponent, view, 0, (ImageView)bindings[1]);
        this.root = (ConstraintLayout)bindings[0];
        this.root.setTag(null);
        setRootTag(view);

        // Source id 1 is passed back to onPositionClick on each click.
        this.clickHandler = new ClickHandler(this, 1);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.add_album_image, 1);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
