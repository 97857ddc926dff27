/*
 * Connects a layout holding one save button to a WifiSettingsView. The constructor maps the
 * container and button from the root, wraps this binding in a ClickHandler as the button's
 * listener, and schedules a first binding pass. A bit mask records pending work: 0x2 from
 * invalidateAll makes executeBindings attach the listener, and 0x1 marks a new Wi-Fi model. Clicks
 * read mWifi when they happen, so changing the model never needs the listener rebound.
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

import app.settings.WifiSettingsView;

public class ActionButtonBinding extends ButtonBarBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdIndex;
    static {
        includes = null;
        viewIdIndex = null;
    }

    private long dirtyFlags = -1L;
    private final LinearLayout container;
    private final android.view.View.OnClickListener clickListener;

    public ActionButtonBinding(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: slot 0 is the root LinearLayout and slot 1 the Button
        // handed to the superclass as saveButton.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, viewIdIndex));
    }

    private ActionButtonBinding(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        super(bindingComponent, root, 0, (Button)bindings[1]);
        // The tags that located the views during mapping are cleared once the views are captured.
        this.saveButton.setTag(null);
        this.container = (LinearLayout)bindings[0] ;
        this.container.setTag(null);
        setRootTag(root);
        // Source id 1 identifies this handler; onPositionClick ignores the id because it is the
        // only click source.
        this.clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigning rather than OR-ing drops a pending 0x1, which is harmless since
                // executeBindings only tests 0x2.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // mWifi != null
        boolean wifiViewModelJavaLangObjectNull = false;
        // mWifi
        WifiSettingsView mWifi = this.mWifi;



        // A click before setWifi has run finds null and does nothing.
        wifiViewModelJavaLangObjectNull = (mWifi) != (null);
        if (wifiViewModelJavaLangObjectNull) {



            mWifi.onSaveClicked();
        }
    }

    @Override
    public void setWifi(WifiSettingsView WifiViewModel) {
        this.mWifi = WifiViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so flags set during the pass schedule
            // another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // A pass caused only by setWifi (0x1) skips this, leaving the listener already attached.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.saveButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id returns false, telling the caller this layout has no such
        // variable.
        if (BR.viewModel == variableId) {
            setWifi((WifiSettingsView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
