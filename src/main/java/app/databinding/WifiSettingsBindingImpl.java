/*
 * Binds a Wi-Fi setup form whose submit button forwards clicks to a WifiHandler. The form observes
 * no fields, so only setters and invalidateAll set bits in mDirtyFlags: 0x1 when a handler is set
 * and 0x2 for a full rebind. executeBindings attaches the single ClickHandler to submitButton on a
 * full rebind. onPositionClick then reads the handler at click time and calls onSetupClicked.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elmera.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import wifisetup.WifiHandler;

public class WifiSettingsBindingImpl extends InputFormBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 4 are the SSID text, the password container and the password field. Slot 0 is
        // the root layout and slot 1 is the submit button.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_network_ssid, 2);
        sViewsWithIds.put(R.id.wifi_password_container, 3);
        sViewsWithIds.put(R.id.wifi_password, 4);
    }

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View.OnClickListener Listener;
    private long mDirtyFlags = -1L;

    public WifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 5, sIncludes,
                sViewsWithIds));
    }

    private WifiSettingsBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // Zero observable slots, which is why onFieldChange never reports a change.
        super(bindingComponent, root_view, 0
                , (Button) _views[1]
                , (TextView) _views[2]
                , (TextInputEditText) _views[4]
                , (TextInputLayout) _views[3]);
        submitButton.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        setRootTag(root_view);
        // Source id 1 is passed, but onPositionClick ignores the id because this button is its
        // only source.
        Listener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Overwrites the initial all-ones value so the first pass attaches the listener.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only the full-rebind bit attaches the listener. Bit 0x1 from setFormViewModel alone
        // leads to no view update here, since the handler is read on each click.
        if ((dirtyFlags & 0x2L) != 0) {
            submitButton.setOnClickListener(Listener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        // With no handler set, the click is dropped.
        WifiHandler viewModel = mFormViewModel;
        viewModelJava = viewModel != null;
        if (viewModelJava) {
            viewModel.onSetupClicked();
        }

    }

    @Override
    public void setFormViewModel(WifiHandler viewModel) {
        this.mFormViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, and a value that is not a WifiHandler fails on the cast.
        if (BR.viewModel == variableId) {
            setFormViewModel((WifiHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
