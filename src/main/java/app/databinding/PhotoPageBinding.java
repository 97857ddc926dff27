/*
 * Binds the photo page layout: an included info bottom sheet, a vertical swipe layout, a frame for
 * the photo, a gesture image view and a loading progress bar. It has no variables of its own. The
 * constructor maps the view tree into a six-slot array, passes slots 1 to 5 to the superclass and
 * registers mToolbarInclude as a contained binding so that its changes reach onFieldChange.
 * Whether a rebind is due depends on the bits in mDirtyFlags and on the include's own pending
 * state. executeBindings only clears the bits and runs the include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alexvasilkov.gestures.views.GestureImageView;
import com.elmera.android.R;
import com.elmera.app.widgets.GalleryContentContainer;
import com.elmera.app.widgets.PhotoLoadingProgressBar;
import com.elmera.app.widgets.VerticalSwipeLayout;

public class PhotoPageBinding extends ImageFragmentBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots match the count passed to mapBindings: the root at 0, the include at 1 and the
        // four id-mapped views at 2 to 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The include is attached under the root at index 0 and its binding fills slot 1, which
        // the constructor casts to LayoutContentInfoBottomSheetBinding.
        sIncludes.setIncludes(0, new String[]{"layout_content_info_bottom_sheet"},
                new int[]{1}, new int[]{R.layout.layout_content_info_bottom_sheet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_layout, 2);
        sViewsWithIds.put(R.id.photo_container, 3);
        sViewsWithIds.put(R.id.photo_view_holder, 4);
        sViewsWithIds.put(R.id.photo_loading_progress_bar, 5);
    }
    private final GalleryContentContainer photoContainer;
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * then narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public PhotoPageBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PhotoPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LayoutContentInfoBottomSheetBinding) bindings[1]
            , (FrameLayout) bindings[3]
            , (PhotoLoadingProgressBar) bindings[5]
            , (GestureImageView) bindings[4]
            , (VerticalSwipeLayout) bindings[2]
            );
        // Without this registration the page does not hear of changes inside the include, and
        // onInfoChanged never runs.
        setContainedBinding(this.mToolbarInclude);
        this.photoContainer = (GalleryContentContainer) bindings[0];
        this.photoContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private boolean onInfoChanged(LayoutContentInfoBottomSheetBinding Info, int fieldId) {
        // Field id 0 is the data binding library's id for a change to everything; any other id is
        // ignored and reports no change.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work also counts, so the page stays pending even after its own
        // flags are cleared.
        if (mToolbarInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 from the include is replaced; the
                // include is invalidated separately just below.
                mDirtyFlags = 0x4L;
        }
        mToolbarInclude.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onInfoChanged((LayoutContentInfoBottomSheetBinding) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        // Brings the include up to date in the same pass as the page.
        ViewDataBinding.executeBindingsOn(mToolbarInclude);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // No layout variables exist here, so every id is rejected.
        variableSet = false;
        return variableSet;
    }
}
