/*
 * Binds a Wi-Fi list row to an AccessPoint and an ActionHandler. The row shows the access point's
 * SSID and forwards debounced clicks on its root to the handler. Setters set a dirty bit and
 * request a rebind, and executeBindings applies only what those bits cover.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import androidx.databinding.adapters.TextViewBindingAdapter;
import wifisetup.AccessPoint;
import app.util.ViewBindings;
import actions.ActionHandler;

public class LevelBinding extends WifiItemBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = new SparseIntArray();
        // The level image is found by id and placed in slot 2; slot 0 is the root and slot 1 the
        // name text.
        viewsWithIds.put(R.id.level, 2);
    }

    private final ConstraintLayout root;
    private final View.OnClickListener clickListener;

    // Bit mask of bindings that still have to be applied.
    private long dirtyFlags = -1;

    public LevelBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() { 
        synchronized (this) {
            // Bit 4 is the full-invalidation bit. It lies in the 0x6 name mask, and it is also the
            // only bit that attaches the click listener.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(final int sourceId, final View view) {
        // Both fields are read at click time, so the latest handler and access point are used. The
        // access point is passed on even when it is null.
        final ActionHandler model = this.model;
        final AccessPoint wifiModel = this.wifiModel;
        final boolean hasModel = model != null;
        if (hasModel) {
            model.onItemClick(wifiModel);
        }
    }

    @Override
    public void setModel(final ActionHandler model) {
        // The handler is not registered for observation. Bit 1 is not checked in executeBindings,
        // because the handler is only read when the row is clicked.
        this.model = model;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setWifiModel(final AccessPoint wifiModel) {
        this.wifiModel = wifiModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AccessPoint wifiModel = this.wifiModel;
        // 0x6 covers bits 2 and 4. A new access point sets bit 2, and 2 & 0x6 = 2, so the SSID is
        // read again; with no access point the name is set to null.
        final long nameDirty = dirtyFlags & 0x6L;
        String name = null;
        if (nameDirty != 0L && wifiModel != null) {
            name = wifiModel.getSsid();
        }
        if ((dirtyFlags & 0x4L) != 0x0L) {
            // Runs only on a full invalidation, so the listener is attached once per invalidation.
            ViewBindings.setDebouncedClickListener(this.root, this.clickListener);
        }
        if (nameDirty != 0x0L) {
            TextViewBindingAdapter.setText(this.nameView, name);
        }
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // The superclass is given 0 observable slots, so there is never a registered field to
        // handle here.
        return false;
    }

    private LevelBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ImageView)array[2], (TextView)array[1]);
        (this.root = (ConstraintLayout)array[0]).setTag(null);
        this.nameView.setTag(null);
        this.setRootTag(view);
        // Source id 1 is passed in, but onPositionClick ignores the id because it has only one
        // target.
        this.clickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
