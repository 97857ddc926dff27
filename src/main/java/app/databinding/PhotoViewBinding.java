/*
 * Binds a photo screen layout of ten id-mapped views under a ConstraintLayout root. These include
 * a gesture image view, two progress bars, a close button and several text views. mapBindings
 * fills eleven slots, with the root at 0 and the mapped views at 1 to 10, and the constructor
 * passes the ten to the superclass. There are no variables or observed fields, so each binding
 * pass only clears the dirty bit set by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;

public class PhotoViewBinding extends SurpriseImageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These slot numbers decide the index each view takes in the views array that the
        // constructor reads.
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.gradient_bot, 2);
        sViewsWithIds.put(R.id.progress_bar, 3);
        sViewsWithIds.put(R.id.date, 4);
        sViewsWithIds.put(R.id.location, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.calendar, 7);
        sViewsWithIds.put(R.id.favorite, 8);
        sViewsWithIds.put(R.id.favorite_progress_bar, 9);
        sViewsWithIds.put(R.id.close, 10);
    }

    private long dirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    public PhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private PhotoViewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view,
                             @NonNull Object[] views) {

        // The arguments follow the alphabetical order of the id names, from calendar to share, not
        // slot order. Each cast must match that view's type in the layout, or construction fails.
        super(bindingComponent, view, 0, (TextView) views[7], (ImageButton) views[10], (TextView) views[4],
                (TextView) views[8], (ProgressBar) views[9], (View) views[2], (GestureImageView) views[1],
                (TextView) views[5], (PhotoLoadingProgressBar) views[3], (TextView) views[6]);

        this.rootLayout = (ConstraintLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No variable id is accepted, so the call returns false and the value is ignored.
        variableSet = false;
        return variableSet;
    }
}
