/*
 * Binds a two-button bar to an AlbumView: the first button asks the view for the delete-from-trash
 * dialog and the second asks for the recover dialog. Construction maps the three views and wraps
 * each button's clicks in a ClickHandler that calls back into onPositionClick with id 1 or 2. It
 * then invalidates, so the first binding pass attaches both listeners. Setting the AlbumView only
 * stores it and marks a dirty bit. The handler is looked up at click time, so a later setter call
 * takes effect without reattaching any listener.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.annotation.Nullable;

import app.editor.AlbumView;

/**
 * Binds a two-button bar whose buttons call the album handler; with no observables, only the
 * listener setup ever rebinds.
 */
@SuppressWarnings("unchecked")
public class LayoutGalleryOptionsDeletedContentBindingImpl extends LayoutGalleryOptionsDeletedContentBinding implements ClickHandler.ClickCallback {

    /**
     * Both lookup tables are null: the layout includes no other layouts, and every view is found
     * by its binding tag rather than by id.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // listeners
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;

    /**
     * mapBindings walks the root and returns three views in tag order: slot 0 is the container,
     * and slots 1 and 2 are the buttons.
     */
    public LayoutGalleryOptionsDeletedContentBindingImpl(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGalleryOptionsDeletedContentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[1]
            , (android.widget.Button) bindings[2]
            );
        this.buttonBar.setTag(null);
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        setRootTag(root);
        // listeners
        secondClickListener = new ClickHandler(this, 2);
        firstClickListener = new ClickHandler(this, 1);
        // Bit 0x2 attaches both click listeners on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * This returns true from construction until the first pass runs, and again after a setter
     * marks a bit, until the next pass clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The value is stored before the flag is set, so the pass started by the rebind request sees
     * it.
     */
    @Override
    public void setAlbumView(@Nullable AlbumView Handler) {
        this.albumView = Handler;
        synchronized(this) {
            // Bit 0x1 has no matching mask in executeBindings; the handler is read on each click
            // instead.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a setter running during the pass marks a
     * fresh bit for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {

            this.primaryButton.setOnClickListener(firstClickListener);
            this.secondaryButton.setOnClickListener(secondClickListener);
        }
    }
    // callback impls
    @Override
    public final void onPositionClick(int viewId, android.view.View view) {
        boolean v1JavaLangObjectNull = false;
        AlbumView v1 = null;
        boolean v2JavaLangObjectNull = false;
        AlbumView v2 = null;
        // The view id is the number given to each ClickHandler: 1 for the first button, 2 for the
        // second.
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                // v1
                v1 = albumView;
                // v1 != null
                v1JavaLangObjectNull = false;

                // v1 != null
                v1JavaLangObjectNull = (v1) != (null);
                if (v1JavaLangObjectNull) {
                    v1.showDeleteFromTrashDialog();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // v2
                v2 = albumView;
                // v2 != null
                v2JavaLangObjectNull = false;

                // v2 != null
                v2JavaLangObjectNull = (v2) != (null);
                if (v2JavaLangObjectNull) {
                    v2.showRecoverDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Only the BR.presenter id is accepted, and its value is cast to AlbumView. Any other id
     * returns false, which tells the caller the variable does not belong to this layout. A value
     * of the wrong type under that id fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setAlbumView((AlbumView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
