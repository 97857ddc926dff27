/*
 * Binds a SingleViewModel to a layout that switches between a container holding a button and a
 * content view, according to the model's isWifiConnected. setViewModel records bit 1 and requests
 * a rebind. invalidateAll sets bit 2, which also attaches the button's click listener.
 * executeBindings reads the connection state once per pass and sets the two visibilities as
 * opposites. The button's ClickHandler calls back into onPositionClick, which forwards to the
 * model's onButtonClick.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.util.ViewBindings;
import views.SingleViewModel;

public class WifiRequiredBinding extends SingleViewBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; access is synchronized on this
     * binding.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    private final View.OnClickListener mCallback3;
    private final LinearLayout wifiContainer;
    private final Button wifiButton;

    static {
        sIncludes = null;
        // Only the viewModel-required view is found by id, at slot 3; slots 1 and 2 come from binding
        // tags.
        sViewsWithIds.put(R.id.wifi_required, 3);
    }

    public WifiRequiredBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Four slots: 0 root, 1 container, 2 button and 3 the content view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes both checks in executeBindings: mask 3 for visibility and mask 2
            // for the listener.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a later change in connection state shows only after
        // setViewModel or invalidateAll sets new bits.
        return false;
    }

    @Override // ClickListener.ClickHandler
    public final void onPositionClick(int sourceId, View view) {
        // Read at click time, so the model set last gets the call; the source id is ignored
        // because there is one listener.
        SingleViewModel settingsViewModel = this.viewModel;
        if (settingsViewModel != null) {
            settingsViewModel.onButtonClick();
        }
    }

    @Override // app.databinding.SingleViewBinding
    public void setViewModel(SingleViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Clearing inside the lock lets a setter that runs during this pass schedule another
            // pass instead of losing its bit.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SingleViewModel settingsViewModel = this.viewModel;
        boolean flag = false;
        boolean flag2;
        // Mask 3 matches either bit, so both a new model and a full pass re-read the connection
        // state; for example, connected gives the container true and the content false.
        long changedFlags = 3 & dirtyFlags;
        if (changedFlags != 0) {
            if (settingsViewModel != null) {
                // A null view model counts as not connected, so the viewModel-required view is shown
                // and the container hidden.
                flag = settingsViewModel.isWifiConnected();
            }
            // Within this branch flag2 is the negation of flag, so the two views always receive
            // opposite values.
            flag2 = !flag;
        } else {
            flag2 = false;
        }
        if (changedFlags != 0) {
            ViewBindings.setVisibilityFromBoolean(this.wifiContainer, flag);
            ViewBindings.setVisibilityFromBoolean(this.content, flag2);
        }
        if ((dirtyFlags & 2) != 0) {
            // The button listener is attached only on full invalidation, because mCallback3 never
            // changes.
            this.wifiButton.setOnClickListener(this.mCallback3);
        }
    }

    private WifiRequiredBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The superclass takes slot 3 as its content view.
        super(bindingComponent, view, 0, (View) bindings[3]);
        // All bits are set here, but invalidateAll at the end replaces them with 2.
        this.mDirtyFlags = -1L;
        RelativeLayout relativeLayout = (RelativeLayout) bindings[0];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[1];
        this.wifiContainer = linearLayout;
        linearLayout.setTag(null);
        Button button = (Button) bindings[2];
        this.wifiButton = button;
        button.setTag(null);
        setRootTag(view);
        // Source id 1 is passed to onPositionClick but not checked there.
        this.mCallback3 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel id is handled; any other id returns false, and a value of the wrong
        // type makes the cast throw ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((SingleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
