package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.elmera.android.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.callback.ClickListener;
import app.wifi.WifiHandler;

public class WifiSettingsBindingImpl extends WifiSettingsBinding implements ClickListener.ClickHandler {
    /**
     * No included layouts; three ids map to slots 2 to 4.
     */
    private static final ViewDataBinding.i_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wifi_network_ssid, 2);
        sViewsWithIds.put(R.id.wifi_password_container, 3);
        sViewsWithIds.put(R.id.wifi_password, 4);
    }

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View.OnClickListener Listener;
    private long mDirtyFlags = -1L;

    public WifiSettingsBindingImpl(f_2 bindingComponent, View root_view) {
        this(bindingComponent, root_view, O(bindingComponent, root_view, 5, sIncludes,
                sViewsWithIds));
    }

    private WifiSettingsBindingImpl(f_2 bindingComponent, View root_view, Object[] _views) {
        // Zero observed local fields, so Q never has a case to route.
        super(bindingComponent, root_view, 0
                , (Button) _views[1]
                , (TextView) _views[2]
                , (TextInputEditText) _views[4]
                , (TextInputLayout) _views[3]);
        setupButton.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        Z(root_view);
        // Only one listener exists, so handleClick ignores the source id.
        Listener = new ClickListener(this, 1);
        L();
    }

    @Override
    protected boolean Q(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean J() {

        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void L() {

        synchronized (this) {
            // Bit 0x2 is the full pass that attaches the setup button listener once.
            mDirtyFlags = 0x2L;
        }
        U();
    }

    @Override
    protected void u() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x2L) != 0) {
            setupButton.setOnClickListener(Listener);
        }
    }

    @Override
    public final void handleClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        // Read once into a local so the null check and the call use the same reference.
        WifiHandler viewModel = formViewModel;
        viewModelJava = viewModel != null;
        if (viewModelJava) {
            viewModel.onSetupClicked();
        }

    }

    @Override
    public void setFormViewModel(WifiHandler viewModel) {
        this.formViewModel = viewModel;
        synchronized (this) {
            // Bit 0x1 marks the model change; no view depends on it, so u() skips it.
            mDirtyFlags |= 0x1L;
        }
        i(18);
        super.U();
    }
}
