/*
 * Binds a cloud verification layout to an ActionViewModel. The root view is scanned once into a
 * nine-slot array whose entries fill the inherited view fields. Setting the view model or
 * invalidating marks bits in dirtyFlags and requests a rebind. executeBindings then consumes those
 * bits, formatting the view model's email into the label and attaching click listeners. Clicks go
 * through ClickHandler instances back to onPositionClick, which forwards them by source id to the
 * view model.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class CloudVerificationBinding extends ActionLayerBinding implements ClickHandler.ClickCallback {

    //region Class Implementation
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Slots 4 to 8 come from these ids. Slots 0 to 3 are not listed here, and the main constructor
     * reads them as the root layout, two text views and the button.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.icon, 4);
        viewIds.put(R.id.title, 5);
        viewIds.put(R.id.mailbox, 6);
        viewIds.put(R.id.check, 7);
        viewIds.put(R.id.mailbox_container, 8);
    }
    //endregion

    //region Constructors
    public CloudVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 9 must exceed the highest slot index read, 8, or the array lookups in the main
        // constructor would go out of bounds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    //endregion

    //region Variable Declarations
    private final ConstraintLayout rootLayout;

    /**
     * Attached to hint on a full rebind; it carries source id 1, which calls retry.
     */
    private final View.OnClickListener clickHandler1;

    /**
     * Attached to actionButton on a full rebind; it carries source id 2, which calls
     * continueSetup.
     */
    private final View.OnClickListener clickHandler2;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation. Starting at -1 sets every
     * bit, so hasPendingBindings is true before any bind; the constructor's invalidateAll then
     * replaces it with 0x2.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region [ViewDataBinding] Properties
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region [ViewDataBinding] Lifecycle Events
    @Override
    protected boolean onFieldChange(int identifier, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops any pending 0x1 bit, yet the label is still refreshed because
            // executeBindings masks with 0x3, which includes 0x2.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under the lock means a setter running during the bind
        // marks a fresh rebind instead of having its bit erased afterwards.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String labelFormattedEmail = null;
        app.lorsaro.ActionViewModel viewModel = this.viewModel;

        // Nonzero when the view model changed or everything was invalidated. For example, after
        // setViewModel alone the flags are 0x1, so the label updates but the listeners are not
        // reattached.
        long bindingFlags = dirtyFlags & 0x3L;
        if (bindingFlags != 0) {
            java.lang.String email = null;
            // With no view model, email stays null and is still passed into the format string.
            if (viewModel != null) {
                email = viewModel.getEmail();
            }
            labelFormattedEmail = this.label.getResources().getString(R.string.cloud_verification_email, email);
        }
        // The listeners do not depend on the view model, so they are set only on full
        // invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionButton.setOnClickListener(clickHandler2);
            this.hint.setOnClickListener(clickHandler1);
        }
        if (bindingFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, labelFormattedEmail);
        }
    }
    //endregion

    //region [ViewDataBinding] Variable Setters
    @Override
    public void setViewModel(app.lorsaro.ActionViewModel viewModel) {
        // The field is assigned before the dirty bit is set, so the requested bind reads the new
        // value.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    //endregion

    //region [ClickHandler.ClickCallback] Click Handlers
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Unknown source ids do nothing, and a click while no view model is set is ignored.
        switch (sourceId) {
            case 1: {
                final app.lorsaro.ActionViewModel viewModel = this.viewModel;
                final boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.retry();
                }
                break;
            }
            case 2: {
                final app.lorsaro.ActionViewModel viewModel = this.viewModel;
                final boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.continueSetup();
                }
                break;
            }
        }
    }
    //endregion

    //region [Constructor] Main Constructor
    private CloudVerificationBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the button and slots 1 and 2 are the text views whose tags are cleared below;
        // slot 0 is the root layout.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[3]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
                , (android.widget.TextView) bindings[5]
        );
        this.actionButton.setTag(null);
        this.label.setTag(null);
        this.hint.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.clickHandler1 = new ClickHandler(this, 1);
        this.clickHandler2 = new ClickHandler(this, 2);
        // Leaves only bit 0x2 set, so the first executeBindings both attaches the listeners and
        // fills the label.
        invalidateAll();
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns true only for the view model id; any other id reports that nothing was set.
        if (BR.viewModel == variableId) {
            setViewModel((app.lorsaro.ActionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
