/*
 * Binds a camera-image item whose layout has several root views. It searches all of the roots,
 * passes six of the views to CameraImageBindingBase and keeps the LinearLayout found in slot 3. No
 * variables are declared, so a pass only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

public class ItemBrowseCameraBinding extends CameraImageBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The three image views have ids and no expressions, so they occupy slots 4 to 6.
        sViewsWithIds.put(R.id.image_main, 4);
        sViewsWithIds.put(R.id.image_top, 5);
        sViewsWithIds.put(R.id.image_bottom, 6);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemBrowseCameraBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // mapBindings searches every view in roots and fills seven slots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private ItemBrowseCameraBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // root[0] serves as the root for the base class. The slots are: subtitleView 0, titleText
        // 1, leftImage 2, the LinearLayout 3, and imageFirst, imageSecond and imageThird at 4, 5
        // and 6.
        super(bindingComponent, root[0], 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[6]
            , (SquareImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        this.leftImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[3];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleView.setTag(null);
        // The whole roots array is tagged, so each root view maps back to this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout declares no variable, so every id returns false.
        variableSet = false;
        return variableSet;
    }
}
