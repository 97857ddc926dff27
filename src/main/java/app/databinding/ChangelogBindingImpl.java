/*
 * Binds a changelog sheet made of a root layout, a list and a close button, with a dialog
 * variable. Construction maps the three views and calls invalidateAll, so the first binding pass
 * adds list spacing and attaches the close listener. A tap reaches onPositionClick, which
 * dismisses the dialog when one is set. Dirty flags are guarded by synchronizing on this binding,
 * and they record what still needs rebinding between calls.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.main.changelog.ChangelogDialog;
import app.util.ViewBindings;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;


/**
 * Changelog sheet whose close button dismisses the bound dialog; it implements
 * ClickHandler.ClickCallback to receive the tap.
 */
public class ChangelogBindingImpl extends ChangelogDialogBinding implements ClickHandler.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;
    private final Button closeButton;
    // listeners
    private final View.OnClickListener callback;

    public ChangelogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a three-slot array: slot 0 holds the root layout, slot 1 the list and
        // slot 2 the close button. There are no includes or extra id lookups, so both tables are
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChangelogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.recyclerView.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.closeButton = (android.widget.Button) bindings[2];
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        callback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing leaves only bit 0x2 set, and that bit drives the view
            // setup in executeBindings.
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int position, View view) {
        // Reading the field once keeps the null check and the dismiss call on the same reference.
        BottomSheetDialogFragment changelogDialog = dialog;
        boolean changelogDialogNotNull;

        changelogDialogNotNull = (changelogDialog) != (null);
        if (changelogDialogNotNull) {
            changelogDialog.dismiss();
        }
    }
    @Override
    public void setDialog(ChangelogDialog Dialog) {
        this.dialog = Dialog;
        synchronized(this) {
            // Bit 0x1 marks the dialog as changed, but executeBindings acts only on bit 0x2.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so flags set during this pass are
            // kept for the next one. For example, flags of 0x3 after setDialog and invalidateAll
            // run the spacing and listener setup once.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.addTopSpacing(this.recyclerView, this.recyclerView.getResources().getDimension(R.dimen.changelog_list_spacing));
            this.closeButton.setOnClickListener(callback);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialog
        flag 1 (0x2L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the presenter id is accepted, and its value must be a ChangelogDialog or the cast
        // throws. Any other id returns false.
        if (BR.presenter == variableId) {
            setDialog((ChangelogDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
