/*
 * Binds a pager screen layout by mapping the root, an included toolbar and the other views into
 * fields, then shows one of two panes according to an integer page index. Setting the index
 * through setPageIndex or setVariable marks a dirty bit and requests a rebind. executeBindings
 * later reads and clears the bits under the instance lock, updates pane visibility and runs the
 * toolbar's own pending bindings. The toolbar is registered as a contained binding, so its pending
 * state and invalidation are folded into this one's.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.util.ViewBindings;

import com.elmera.android.R;

public class PagerScreenBinding extends ViewPagerBinding {

    /**
     * Eight binding slots; slot 0, the root, includes the toolbar layout, whose binding lands in
     * slot 4.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(0
            , new String[] {"toolbar"}
            , new int[] {4}
            , new int[] {R.layout.toolbar});
        // Views found by resource id rather than by layout tag go to these slots: empty 3, pager
        // 5, list 6, progress bar 7.
        sViewsWithIds.put(R.id.empty, 3);
        sViewsWithIds.put(R.id.pager, 5);
        sViewsWithIds.put(R.id.list, 6);
        sViewsWithIds.put(R.id.progress_bar, 7);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public PagerScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an eight-entry array indexed by the slot numbers above, which the
        // private constructor then unpacks by position.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PagerScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields; the only one, id 0, is the toolbar
        // binding handled in onFieldChange.
        super(bindingComponent, root, 1
            , (app.databinding.ToolbarBinding) bindings[4]
            , (View) bindings[3]
            , (RecyclerView) bindings[6]
            , (FrameLayout) bindings[2]
            , (FrameLayout) bindings[1]
            , (ViewPager) bindings[5]
            , (ContentLoadingProgressBar) bindings[7]
            );
        // Registering the toolbar routes its changes to onFieldChange and lets executeBindingsOn
        // drive its updates from here.
        setContainedBinding(this.toolbarBinding);
        // Clears the lookup tags left on the panes and root once they have been mapped to fields.
        this.rightPane.setTag(null);
        this.leftPane.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a full refresh pending, so the first executeBindings sets both panes and
        // runs the toolbar.
        invalidateAll();
    }

    /**
     * Reports pending work if any own dirty bit is set or the included toolbar still has bindings
     * to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 stands for a full refresh, 0x2 for the page index and 0x1 for a toolbar change. The
     * toolbar is invalidated too, so both rebind together.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        // Bits are copied and cleared under the lock, so a setter that runs during this pass marks
        // a fresh rebind instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageIndex = mPageIndex;
        boolean pageIndexEqualsOne = false;
        // Panes are updated when either the page index bit 0x2 or the full-refresh bit 0x4 is set.
        // For index 0 the left pane gets true and the right false; for 1 the reverse; any other
        // index, such as 2, gives both false.
        long pageIndexDirty = dirtyFlags & 0x6L;
        boolean pageIndexEqualsZero;
        if (pageIndexDirty != 0) {
            pageIndexEqualsZero = pageIndex == 0;
            if (pageIndex == 1) {
                pageIndexEqualsOne = true;
            }
        } else {
            pageIndexEqualsZero = false;
        }
        if (pageIndexDirty != 0) {
            ViewBindings.setVisibilityFromBoolean(this.rightPane, pageIndexEqualsOne);
            ViewBindings.setVisibilityFromBoolean(this.leftPane, pageIndexEqualsZero);
        }
        // Runs the toolbar's pending bindings whether or not the page index changed.
        executeBindingsOn(toolbarBinding);
    }
    @Override
    public void setPageIndex(int PageIndex) {
        // The field is written before the dirty bit and outside the lock; executeBindings uses
        // whatever value is current when it runs.
        this.mPageIndex = PageIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }
    /**
     * Local field 0 is the toolbar; a change with field id 0 sets bit 0x1 and returns true, which
     * lets the base class schedule a rebind. Other ids are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePagerScreenBar((app.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePagerScreenBar(app.databinding.ToolbarBinding PagerScreenBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Accepts only the page index variable, and the value must be a non-null Integer because it is
     * unboxed into setPageIndex. Returns false for any other id, so callers know nothing was
     * applied.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.pageIndex == variableId) {
            setPageIndex((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
