/*
 * Binds the persons list layout to a view model. Views come from a 14-slot array built by
 * mapBindings, and the toolbar is attached as a contained binding. Two ClickHandler listeners send
 * clicks back through onPositionClick to the view model's progress methods. executeBindings does
 * view work only on the full pass set by invalidateAll, when it attaches the listeners and the
 * item spacing once, and it always runs the toolbar's bindings afterwards. Setting a view model
 * only records a dirty bit and replaces the field the click handlers read.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.ui.persons.PersonsView;
import app.util.ViewBindings;

public class ActivityPersonsBindingImpl extends ActivityPersonsBinding implements ClickHandler.ClickCallback {
    /**
     * Include table sized to the 14 view slots; only the toolbar layout is included, at slot 5.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The toolbar binding lands in slot 5 of the views array, which the constructor casts to
        // ToolbarBinding.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{5},
                new int[]{com.elmera.android.R.layout.toolbar});
        // Maps view ids to their slot in the views array; the numbers must match the casts in the
        // private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.no_persons, 4);
        sViewsWithIds.put(com.elmera.android.R.id.migration, 6);
        sViewsWithIds.put(com.elmera.android.R.id.textView, 7);
        sViewsWithIds.put(com.elmera.android.R.id.imageView5, 8);
        sViewsWithIds.put(com.elmera.android.R.id.progress, 9);
        sViewsWithIds.put(com.elmera.android.R.id.progress_bar, 10);
        sViewsWithIds.put(com.elmera.android.R.id.update_required, 11);
        sViewsWithIds.put(com.elmera.android.R.id.content, 12);
        sViewsWithIds.put(com.elmera.android.R.id.empty, 13);
    }

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final Button uploadButton;
    private final View.OnClickListener firstClickListener;
    private final View.OnClickListener secondClickListener;
    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x4.
     */
    private long mDirtyFlags = -1L;

    public ActivityPersonsBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 14,
                sIncludes, sViewsWithIds));
    }

    private ActivityPersonsBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // One local field is observed, the included toolbar, which Q routes as field 0.
        super(bindingComponent, root_view, 1
                , (FloatingActionButton) _views[2]
                , (ToolbarBinding) _views[5]
                , (FrameLayout) _views[12]
                , (LinearLayout) _views[13]
                , (ImageView) _views[8]
                , (RecyclerView) _views[1]
                , (FrameLayout) _views[6]
                , (View) _views[4]
                , (TextView) _views[9]
                , (ProgressBar) _views[10]
                , (TextView) _views[7]
                , (FrameLayout) _views[11]);
        // Each bound view's tag is cleared once mapBindings has located it.
        addButton.setTag(null);
        // Registers the toolbar as a child binding so its bindings run together with this one.
        this.setContainedBinding(toolbar);
        photoList.setTag(null);
        // Slot 0, the layout root, is kept in this class's own LinearLayout field; the inherited
        // rootLayout is the FrameLayout from slot 11.
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        uploadButton = (Button) _views[3];
        uploadButton.setTag(null);
        setRootTag(root_view);
        // The ids 1 and 2 select the branch in handleClick: 1 for the add button, 2 for the upload
        // button.
        firstClickListener = new ClickHandler(this, 1);
        secondClickListener = new ClickHandler(this, 2);
        // Sets bit 0x4 so the first pass attaches both click listeners and the item spacing.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is routed; any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Any change with field id 0 on the toolbar marks bit 0x1 so the next pass rebinds.
     */
    private boolean onToolbarChanged(ToolbarBinding ToolbarBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {

        // Pending work here or inside the toolbar both count as pending.
        synchronized (this) {
            // The flags are read under the same lock that the setters and onToolbarChanged hold
            // when they write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Bit 0x4 is the one-time setup bit that attaches listeners and item spacing.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        android.content.res.Resources photoListResources = null;
        float photoListAndroidDimenPersonItemSpacing = 0f;

        // The flags are copied and zeroed inside the lock, so bits set while this pass runs remain
        // for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Listeners and spacing are applied only on the full pass, not on later view model
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            addButton.setOnClickListener(firstClickListener);
            // getDimension returns the dimension in pixels as a float, and that value goes to
            // addItemSpacing unchanged.
            photoListResources = photoList.getResources();
            photoListAndroidDimenPersonItemSpacing = photoListResources
                    .getDimension(com.elmera.android.R.dimen.person_item_spacing);
            ViewBindings.addItemSpacing(this.photoList, photoListAndroidDimenPersonItemSpacing);
            uploadButton.setOnClickListener(secondClickListener);
        }

        // Runs the toolbar's pending bindings after this layout's own.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        // Any source id other than 1 or 2 falls through and does nothing.
        switch (sourceId) {
            case 1: {
                // A click before a view model is set does nothing.
                viewModelJava = mViewModel != null;
                if (viewModelJava) {
                    mViewModel.hideProgress();
                }
                break;
            }
            // A click on the upload button shows progress, but only when a view model is set.
            case 2: {
                viewModelJava = mViewModel != null;
                if (viewModelJava) {
                    mViewModel.showProgress();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(PersonsView mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // Bit 0x2 marks the view model as changed; u() has no branch for it because clicks
            // read the field directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the view model variable is accepted; any other id returns false without changing
        // state.
        if (BR.viewModel == variableId) {
            setViewModel((PersonsView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
