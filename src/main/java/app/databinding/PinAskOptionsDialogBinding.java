/*
 * Binds a dialog of four PIN delay choices to a PinAskOptionsDialog, turning each tap into a
 * selectOption call with a minute count. Construction builds one ClickHandler per option and marks
 * a full rebind. executeBindings then attaches the listeners and fills the first two option labels
 * from a format string. Clicks return through onPositionClick with the handler's id, and the
 * dialog is read at click time, so setting it rewrites no view.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog;

public class PinAskOptionsDialogBinding extends PinOptionsBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The title sits in slot 5 and is found by id. The option views in slots 1 to 4 are found
        // through their binding tags, and slot 0 is the root layout.
        sViewsWithIds.put(R.id.title, 5);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener fiveMinuteListener;
    @Nullable
    private final android.view.View.OnClickListener thirtyMinuteListener;
    @Nullable
    private final android.view.View.OnClickListener noDelayListener;
    @Nullable
    private final android.view.View.OnClickListener sixtyMinuteListener;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PinAskOptionsDialogBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PinAskOptionsDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
        );
        this.optionOne.setTag(null);
        this.optionTwo.setTag(null);
        this.optionThree.setTag(null);
        this.optionFour.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.fiveMinuteListener = new ClickHandler(this, 2);
        this.thirtyMinuteListener = new ClickHandler(this, 3);
        this.noDelayListener = new ClickHandler(this, 1);
        this.sixtyMinuteListener = new ClickHandler(this, 4);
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
                // Bit 0x2 is the only bit executeBindings tests, so labels and listeners are set
                // once per full rebind.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setDialog(@Nullable com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog dialog) {
        this.dialog = dialog;
        synchronized(this) {
            // Bit 0x1 records a new dialog. The rebind it requests writes nothing, because the
            // dialog is only read when an option is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // optionOne gets handler 2 and a label formatted with 5, and optionTwo gets handler 3 and
        // 30. optionThree gets handler 4 (60 minutes) and optionFour handler 1 (0 minutes); their
        // text is not set here.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.optionOne.setOnClickListener(this.fiveMinuteListener);
            // Locale.US fixes how the number is rendered, whatever the device locale is.
            TextViewBindingAdapter.setText(this.optionOne, java.lang.String.format(java.util.Locale.US, optionOne.getResources().getString(R.string.dialog_pin_option_minutes_delay), 5));
                    this.optionTwo.setOnClickListener(this.thirtyMinuteListener);
            TextViewBindingAdapter.setText(this.optionTwo, java.lang.String.format(java.util.Locale.US, optionTwo.getResources().getString(R.string.dialog_pin_option_minutes_delay), 30));
                    this.optionThree.setOnClickListener(this.sixtyMinuteListener);
                    this.optionFour.setOnClickListener(this.noDelayListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int viewId, android.view.View callbackArg_0) {
        // A tap with no dialog set does nothing, and an id outside 1 to 4 matches no case.
        switch(viewId) {
            case 1 : {
                // dialog
                PinAskOptionsDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectOption(0);
                }
                break;
            }
            case 2 : {
                // dialog
                PinAskOptionsDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectOption(5);
                }
                break;
            }
            case 3 : {
                // dialog
                PinAskOptionsDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectOption(30);
                }
                break;
            }
            case 4 : {
                // dialog
                PinAskOptionsDialog dialog = this.dialog;
                if (dialog != null) {
                    dialog.selectOption(60);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The dialog is bound under the BR.presenter id; any other id returns false.
        if (BR.presenter == variableId) {
            setDialog((com.elmera.app.ui.main.settings.pin.PinAskOptionsDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
