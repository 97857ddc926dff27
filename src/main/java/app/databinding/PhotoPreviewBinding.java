/*
 * Gives typed access to a square photo preview cell, its content image, an icon and a duration
 * label, with no data bound to them. The constructor maps four views into the superclass, clears
 * the container's tag and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings only resets the dirty mask, and setVariable accepts no variables.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.ContentImageView;
import com.elmera.app.widgets.SquareRelativeLayout;

/**
 * Declares no bindings (static UI)
 */
public class PhotoPreviewBinding extends VideoItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps photo_preview, icon and duration to slots 1 to 3; the SquareRelativeLayout root in slot
     * 0 is located by its tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    private long dirtyFlags  =  -1L;

    public PhotoPreviewBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES,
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
            this.dirtyFlags  =  1L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            this.dirtyFlags  =  0L;
            return;
        } 
    }

    private PhotoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Superclass order: duration text (3), icon (2), container (0), preview image (1).
        super(bindingComponent, root, 0, (TextView)bindings[3], (ImageView)bindings[2], (SquareRelativeLayout)bindings[0], (ContentImageView)bindings[1]);

        this.container.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.photo_preview, 1);
        SPARSE_VIEW_IDS.put(R.id.icon, 2);
        SPARSE_VIEW_IDS.put(R.id.duration, 3);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        // Returning false tells the caller this layout does not recognise the variable id.
        return variableSet;
    }
}
