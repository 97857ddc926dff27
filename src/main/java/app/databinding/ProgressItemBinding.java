/*
 * Binds an image-with-progress item layout that has no variables and no observed fields. The
 * binding only maps its views, then clears its single pending flag when executed, so nothing is
 * ever pushed into the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class ProgressItemBinding extends ImageProgressBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The image, progress text and progress bar are found by id into slots 1 to 3; the root
        // layout comes from its binding tag in slot 0.
        viewsWithIds.put(R.id.imageView, 1);
        viewsWithIds.put(R.id.progress_text, 2);
        viewsWithIds.put(R.id.progressBar, 3);
    }

    // Bit mask of bindings that still have to be applied.
    private long dirtyFlags = -1;

    public ProgressItemBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only marks the binding as pending; executeBindings has nothing to
            // apply and just clears it.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag under the lock is what makes hasPendingBindings return false after
            // the first pass.
            dirtyFlags = 0L;
        } 
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private ProgressItemBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Passes 0 observable slots, so onFieldChange never has a registered field to report.
        super(dataBindingComponent, view, 0, (ImageView)array[1], (ProgressBar)array[3], (TextView)array[2], (ConstraintLayout)array[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
