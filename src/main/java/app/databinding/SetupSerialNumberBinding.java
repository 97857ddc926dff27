/*
 * Binds a serial-number setup screen: an Integer count picks the subtitle and footer texts, and a
 * Kotlin Function0 callback runs when the reset button is clicked. setCallback and setCount set
 * bits 0x1 and 0x2, invalidateAll sets 0x4, and each requests a rebind. executeBindings takes and
 * clears the mask, rebuilds both texts when the count or a full rebind is pending, and attaches
 * the click handler only on a full rebind. The callback is read at click time, so changing it
 * needs no view update.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elmera.android.R;
import com.elmera.app.widgets.SerialNumberView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Declares two data bindings:
 * - a click callback:Function0
 * - a count:Integer that selects the subtitle and footer texts
 */
public class SetupSerialNumberBinding extends SerialNumberBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Maps device_serial_number_text and serialNumber to slots 4 and 5; the other four views are
     * found by tag.
     */
    private static final SparseIntArray SPARSE_VIEW_IDS  =  new SparseIntArray();

    /**
     * Bit 0x1 is the callback, 0x2 the count and 0x4 a full rebind; -1 leaves everything pending
     * at first.
     */
    private long dirtyFlags  =  -1L;
    private final ScrollView scrollView;
    private final Button resetButton;
    private final View.OnClickListener clickHandler;

    public SetupSerialNumberBinding(DataBindingComponent  bindingComponent , View root)  {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES,
                SPARSE_VIEW_IDS));
    }

    @Override
    public boolean hasPendingBindings()  {
        synchronized(this) {
            if (this.dirtyFlags == 0L)
                return false; 
        } 
        return true;
    }

    @Override
    public void invalidateAll()  {
        synchronized(this) {
            this.dirtyFlags  =  4L;
        } 
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)  {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View view)  {
        // A null callback makes the click do nothing; the returned Unit is discarded.
        Function0<Unit> function0 = this.callback;
        boolean bool = (function0 != null) ? true : false;
        if (bool) {
            Unit unit = function0.invoke();
        }
    }

    @Override
    public void setCallback(Function0<Unit> value ) {
        this.callback = value;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        // Property id 36 is announced to listeners before the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setCount(Integer value )  {
        // Bit 0x2 makes the next pass recompute both texts.
        this.count = value;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()  {
        long l;
        String str2;
        String str3;
        boolean bool1;
        boolean bool2;

        synchronized(this) {
            l  =  this.dirtyFlags;
            this.dirtyFlags  =  0L;
        }

        Integer countSafe = this.count;
        // 0x6 is a count change or a full rebind; without either, str2 and str3 stay null and the
        // texts are left untouched.
        boolean bool = ((l & 0x6L) != 0L);
        str2 = null;
        str3 = null;
        if (bool) {
            // a count of zero selects the factory reset texts
            bool1 = (ViewDataBinding.safeUnbox(countSafe) == 0);

            if ((l & 0x6L) != 0L) {
                if (bool1) {
                    l |= 0x10L;
                    l |= 0x40L;
                } else {
                    l |= 0x8L;
                    l |= 0x20L;
                }
            }

            // Example: count 2 puts the searching description in the footer and the searching
            // title in the subtitle. A null count unboxes to 0 and takes the factory-reset branch.
            if (bool1) {
                // Each string resolves through its target view's own resources.
                str2  =  this.footer.getResources().getString(R.string.setup_factory_reset_input_serial_number_description);
            } else {
                str2  =  this.footer.getResources().getString(R.string.setup_input_serial_number_monument_searching_description);
            }

            if (bool1) {
                str3  =  this.subtitle.getResources().getString(R.string.setup_input_serial_number_factory_reset_description);
            } else {
                str3  =  this.subtitle.getResources().getString(R.string.setup_input_serial_number_monument_searching_title);
            }
        }

        boolean bool3 = ((0x4L & l ) != 0L);
        if (bool3) {
            // Only the full-rebind bit attaches the listener, so this happens after construction
            // or after invalidateAll.
            this.resetButton.setOnClickListener(this.clickHandler);
        }

        bool2 = ((l & 0x6L) != 0L);
        if (bool2) {
            TextViewBindingAdapter.setText((TextView) subtitle, str3);
            TextViewBindingAdapter.setText((TextView) footer, str2);
        }
    }

    private SetupSerialNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)  {
        // Superclass order: device serial number text (4), SerialNumberView (5), subtitle (1),
        // footer (2); the scroll view (0) and reset button (3) stay in this class.
        super(bindingComponent, root, 0, (TextView)bindings[4], (SerialNumberView)bindings[5], (TextView)bindings[1], (TextView)bindings[2]);
        this.scrollView = (ScrollView)bindings[0];
        this.scrollView.setTag(null);
        this.resetButton = (Button)bindings[3];
        this.resetButton.setTag(null);
        this.subtitle.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);

        this.clickHandler = new ClickHandler(this, 1);

        invalidateAll();
    }

    static {
        SPARSE_VIEW_IDS.put(R.id.device_serial_number_text, 4);
        SPARSE_VIEW_IDS.put(R.id.serialNumber, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.callback and BR.count route to their setters; any other id returns false and leaves
        // state unchanged.
        if (BR.callback == variableId) {
            setCallback((Function0<Unit>) variable);
        } else if (BR.count == variableId) {
            setCount((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
