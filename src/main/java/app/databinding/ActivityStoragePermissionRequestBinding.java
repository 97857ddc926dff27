/*
 * Binds a permission-request screen that declares no variables. The constructor locates the root
 * LinearLayout, an image, a subtitle and a button and hands the last three to
 * StoragePermissionBinding. Everything shown comes from the layout itself, so executeBindings only
 * clears the flag left by invalidateAll, and hasPendingBindings turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class ActivityStoragePermissionRequestBinding extends StoragePermissionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three views with ids and no expressions take slots 1 to 3. Slot 0 is the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_congrats_image_view_monument_ready, 1);
        sViewsWithIds.put(R.id.fragment_congrats_text_view_subtitle, 2);
        sViewsWithIds.put(R.id.allow, 3);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;

    @Override
    protected void executeBindings() {
        // With nothing bound, a pass only needs to reset the flags so that hasPendingBindings
        // reports false.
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

    public ActivityStoragePermissionRequestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots hold the root and the three views listed in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStoragePermissionRequestBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing observable is ever registered, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The layout declares no variable, so every id is refused with false.
        variableSet = false;
        return variableSet;
    }
}
