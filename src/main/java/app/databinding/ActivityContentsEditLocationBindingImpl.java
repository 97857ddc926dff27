/*
 * Wires a toolbar include, a card with a search include and a results list, and feeds the
 * SelectionViewModel into the search binding. Dirty bits stand for the toolbar (0x1), view model
 * (0x2), search binding (0x4) and full rebind (0x8). Setters and onFieldChange set bits, and
 * executeBindings snapshots and clears them under the lock, then pushes the model and runs both
 * child bindings. The constructor registers the contained bindings before calling invalidateAll,
 * so child invalidation and the pending checks reach them.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.binding.SelectionViewModel;

/**
 * Edit screen with an included toolbar and a search card; the SelectionViewModel is passed on to
 * the card's binding.
 */
public class ActivityContentsEditLocationBindingImpl extends ActivityContentsEditLocationBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five bindings: 0 root, 1 card, 2 toolbar include, 3 search include inside the card, 4
        // results list.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Include group 0 is the root, for the toolbar; group 1 is the card, for the search
        // layout.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        sIncludes.setIncludes(1, 
            new String[] {"layout_edit_location_search"},
            new int[] {3},
            new int[] {R.layout.layout_edit_location_search});
        sViewsWithIds = new SparseIntArray();
        // Only the list gets an id entry, which makes it slot 4; slots 2 and 3 come from the
        // include table above.
        sViewsWithIds.put(R.id.search_results, 4);
    }
    // views
    private final ConstraintLayout rootLayout;

    public ActivityContentsEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The private constructor reads indices 0 to 4, so this count must stay at 5 and match the
        // IncludedLayouts size.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityContentsEditLocationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed fields: 0 toolbar, 1 view model, 2 search binding; their ids match
        // onFieldChange.
        super(bindingComponent, root, 3
            , (app.databinding.ToolbarBinding) bindings[2]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (app.databinding.SearchInputBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The tags the layout left on the card and root are cleared once mapping has located those
        // views.
        this.cardView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setContainedBinding(toolbarBinding);
        // The search binding is a child too, so it rebinds and reports pending work with this one.
        setContainedBinding(search);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local bit counts, including 0x1 and 0x4, which executeBindings clears without
            // testing, since it runs both children on every pass.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (search.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x8 is a full rebind; with 0x2 it forms the 0xa mask that pushes the view model
            // to the card.
            this.dirtyFlags = 0x8L;
        }
        toolbarBinding.invalidateAll();
        // Children are invalidated before requestRebind so one pass covers all three bindings.
        search.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarBinding((app.databinding.ToolbarBinding) object, fieldId);
            // Whole-object changes to the view model set the 0x2 bit, which pushes it to the card
            // again.
            case 1 :
                return onChangeViewModel((app.binding.SelectionViewModel) object, fieldId);
            case 2 :
                return onChangeSearch((app.databinding.SearchInputBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 sets bit 0x1 and returns true, which lets the base class schedule a rebind;
     * any other field id returns false and schedules nothing.
     */
    private boolean onChangeToolbarBinding(ToolbarBinding ToolbarBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModel(SelectionViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    /**
     * Bit 0x4 is cleared in executeBindings but no branch tests it, so its only effects are a true
     * hasPendingBindings and the rebind triggered by returning true.
     */
    private boolean onChangeSearch(SearchInputBinding Search, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    this.dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(app.binding.SelectionViewModel ViewModel) {
        // Registers field 1 before storing, so change events from the new view model are heard and
        // the old one's are dropped.
        updateRegistration(1, ViewModel);
        // Stored after registration, so a rebind requested later reads the new value.
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // 63 is the generated id of the viewModel variable; it must match BR.
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Copied into a local so this whole pass hands the search binding one value, even if
        // setViewModel replaces the field meanwhile.
        SelectionViewModel viewModel = this.viewModel;

        // 0xa is 0x2 or 0x8: a view model change or a full rebind. Null is passed on unchanged.
        if ((dirtyFlags & 0xaL) != 0) {
            this.search.setViewModel(viewModel);
        }
        // The children run after the card gets its view model, so the search binding uses the new
        // value in this same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
        // Runs whatever the search binding has pending, including the view model set just above.
        ViewDataBinding.executeBindingsOn(this.search);
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarBinding
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): search
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.model is accepted and routed to setViewModel; a value of another type fails the
        // cast, and every other id returns false.
        if (BR.model == variableId) {
            setViewModel((app.binding.SelectionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
