/*
 * Holds references to a message dialog's text and three buttons but binds no data, so its update
 * cycle only clears dirty bits. The constructor maps six views, hands five to the superclass and
 * keeps the outer LinearLayout itself. It then calls invalidateAll to set bit 0x2 and request a
 * rebind. setVariable rejects every variable id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Declares no data bindings
 */
public class MessageDialogBinding extends ThreeButtonBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Slots 1 to 5 hold the message, the buttons container and the neutral, negative and positive
     * buttons; slot 0 is the root, found by its tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS = new SparseIntArray();

    private long dirtyFlags  =  -1L;
    private final LinearLayout buttonsContainer2;

    public MessageDialogBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            // Any bit left set, including the initial -1, means a rebind is still owed.
            return (this.dirtyFlags != 0L);
        } 
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  2L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    protected void executeBindings()  {
        synchronized(this) {
            // Clearing the mask is the only effect, which makes hasPendingBindings return false
            // afterwards.
            this.dirtyFlags  =  0L;
            return;
        } 
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Arguments follow the superclass signature, not slot order: negative (4), neutral (3),
        // positive (5), container (2), message (1).
        super(bindingComponent, root, 0, (Button)bindings[4], (Button)bindings[3], (Button)bindings[5], (LinearLayout)bindings[2], (TextView)bindings[1]);
        this.buttonsContainer2 = (LinearLayout)bindings[0];
        this.buttonsContainer2.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.message, 1);
        SPARSE_VIEW_IDS.put(R.id.buttons_container, 2);
        SPARSE_VIEW_IDS.put(R.id.button_neutral, 3);
        SPARSE_VIEW_IDS.put(R.id.button_negative, 4);
        SPARSE_VIEW_IDS.put(R.id.button_positive, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
