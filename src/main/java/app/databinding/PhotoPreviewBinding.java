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
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    private long dirtyFlags  =  -1L;

    public PhotoPreviewBinding(DataBindingComponent  param1DataBindingComponent , View param1View)  {
        this(param1DataBindingComponent, param1View, ViewDataBinding.mapBindings(param1DataBindingComponent, param1View, 4, INCLUDES,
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
            // Bit 0x1 is the only flag; nothing is bound, so it only marks a rebind as pending.
            this.dirtyFlags  =  1L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int param1Int1, Object param1Object, int param1Int2)  {
        return false;
    }

    @Override
    protected void executeBindings()  {
        // The only work is clearing the flags so hasPendingBindings reports false.
        synchronized(this) {
            this.dirtyFlags  =  0L;
            return;
        } 
    }

    private PhotoPreviewBinding(DataBindingComponent param1DataBindingComponent, View param1View, Object[] paramArrayOfObject)  {
        // Index 0 is the tagged root; indices 1 to 3 come from SPARSE_VIEW_IDS.
        super(param1DataBindingComponent, param1View, 0, (TextView)paramArrayOfObject[3], (ImageView)paramArrayOfObject[2], (SquareRelativeLayout)paramArrayOfObject[0], (ContentImageView)paramArrayOfObject[1]);

        this.container.setTag(null);
        setRootTag(param1View);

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
        return variableSet;
    }
}
