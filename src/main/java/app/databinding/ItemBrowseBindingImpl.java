/*
 * Maps a layout with several root views onto the typed fields of ItemBrowseBinding. The
 * constructor resolves nine slots from tags and the id map, passes them to the parent in its
 * parameter order, clears the tagged views' tags and tags all roots. No variables are declared:
 * setVariable refuses every id and executeBindings only clears the dirty flag, so invalidateAll
 * marks a pass that changes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareImageView;

/**
 * Grid layout binding built from several root views, with no bound variables, so its rebind only
 * clears the flags.
 */
public class ItemBrowseBindingImpl extends ItemBrowseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 are the grid images; the constructor passes them to the parent in a
        // different order than they are registered here.
        sViewsWithIds.put(R.id.image_main, 4);
        sViewsWithIds.put(R.id.image_top_left, 5);
        sViewsWithIds.put(R.id.image_bottom_left, 6);
        sViewsWithIds.put(R.id.image_top_right, 7);
        sViewsWithIds.put(R.id.image_bottom_right, 8);
    }
    private final LinearLayout rootLayout;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true until the first pass clears
     * it.
     */
    private long mDirtyFlags = -1L;

    public ItemBrowseBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Nine slots cover the five id-mapped images plus the tagged views at indexes 0 to 3.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 9, sIncludes, sViewsWithIds));
    }
    private ItemBrowseBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Example of the reordering: gridImageOne takes slot 6 (image_bottom_left), gridImageThree
        // takes slot 4 (image_main), and mainImage takes tagged slot 2.
        super(bindingComponent, roots[0], 0
            , (ImageView) bindings[2]
            , (SquareImageView) bindings[6]
            , (SquareImageView) bindings[8]
            , (SquareImageView) bindings[4]
            , (SquareImageView) bindings[5]
            , (SquareImageView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[0]
            );
        // Tags are cleared only on views found by tag; the grid images come from the id map.
        this.mainImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[3];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Tags every root, since this layout has more than one.
        setRootTag(roots);
        invalidateAll();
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

    public void invalidateAll() {
        synchronized(this) {
                // The only bit this binding uses, meaning a full rebind is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is read or written to views, so the pass only resets the flag, which makes
        // hasPendingBindings false.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Every id returns false because this layout declares no variables.
        variableSet = false;
        return variableSet;
    }
}
