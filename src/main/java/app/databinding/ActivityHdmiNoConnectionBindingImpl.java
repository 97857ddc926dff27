/*
 * Wires the two buttons of a dialog layout to an ErrorDialogView: one button opens the firmware
 * update and the other continues to Wi-Fi selection. The constructor maps three views, creates
 * ClickHandler listeners with ids 1 and 2, and calls invalidateAll. The pass that follows attaches
 * the listeners. setModel only stores the model and marks it dirty, because onPositionClick reads
 * the current model at each click.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.dialog2.ErrorDialogView;

/**
 * Declares one data binding:
 * - model:ErrorDialogView
 */
public class ActivityHdmiNoConnectionBindingImpl extends ActivityHdmiNoConnectionBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, mapBindings fills the three slots only from the layout's binding tags.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = null;

    /**
     * Starts with all bits set, and the constructor's invalidateAll then replaces that value with
     * 0x2.
     */
    private long dirtyFlags  =  -1L;
    private final LinearLayout container;
    private final View.OnClickListener positiveClickHandler;
    private final View.OnClickListener negativeClickHandler;

    public ActivityHdmiNoConnectionBindingImpl(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            // Zero means no pass is due. Any bit, including 0x1 from setModel, reports pending
            // work.
            if (this.dirtyFlags == 0L)
                return false; 
        } 
        return true;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            // Bit 0x2 is the "all" flag; only it causes executeBindings to attach the button
            // listeners.
            this.dirtyFlags  =  2L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View view)  {
        ErrorDialogView errorDialogView;
        boolean bool;
        switch (sourceId) {
            default:
                return;
            case 2:
                // The model is read into a local once per click, so a null model makes the click
                // do nothing.
                errorDialogView = this.model;
                bool = (errorDialogView != null) ? true : false;
                if (bool)
                    errorDialogView.openFirmwareUpdate();
                return;
            case 1:
                break;
        }
        // Id 1 falls through the switch to here and continues to Wi-Fi selection; any id other
        // than 1 or 2 returns without action.
        errorDialogView = this.model;
        bool = (errorDialogView != null) ? true : false;
        if (bool)
            errorDialogView.continueToWifiSelection();
    }

    @Override
    public void setModel(ErrorDialogView value ) {
        this.model = value;
        synchronized(this) {
            // Bit 0x1 marks the model dirty, but no view is rebound for it; the handlers read the
            // model when clicked.
            this.dirtyFlags |= 0x1L;
        }

        // Notifies property id 18 and requests a rebind. That rebind only clears the flags, since
        // bit 0x1 attaches nothing.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long l;
        synchronized(this) {
            l  =  this.dirtyFlags;
            // Copying and clearing under the lock keeps any bit set meanwhile for the next pass.
            this.dirtyFlags  =  0L;
        }

        boolean bool = ((l & 0x2L) != 0L);
        if (bool) {
            // positiveButton gets the id 2 handler (openFirmwareUpdate) and negativeButton gets the
            // id 1 handler (continueToWifiSelection).
            this.positiveButton.setOnClickListener(this.negativeClickHandler);
            this.negativeButton.setOnClickListener(this.positiveClickHandler);
        }
    }

    private ActivityHdmiNoConnectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Index 2 is passed to the parent as the positive button and index 1 as the negative one.
        super(bindingComponent, root, 0, (Button)bindings[2], (Button)bindings[1]);
        this.positiveButton.setTag(null);
        this.negativeButton.setTag(null);
        this.container = (LinearLayout)bindings[0];
        this.container.setTag(null);
        setRootTag(root);

        // positiveClickHandler carries id 1, which leads to continueToWifiSelection, and
        // negativeClickHandler carries id 2, which leads to openFirmwareUpdate.
        this.positiveClickHandler = new ClickHandler(this, 1);
        this.negativeClickHandler = new ClickHandler(this, 2);

        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and it sets the model; any other id returns false and
        // stores nothing.
        if (BR.viewModel == variableId) {
            setModel((ErrorDialogView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
