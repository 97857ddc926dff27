/*
 * Binds an action sheet to a ClientSetupContract. Two ClickHandler listeners send taps to reset or
 * loadClientCredentials on the current model, and executeBindings sets divider's visibility flag
 * from the model's network state. setModel and invalidateAll mark bits and request a rebind.
 * Nothing is registered for observation, so a network change shows only after one of them runs
 * again.
 */
package app.databinding;

import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import clientsetup.ClientSetupContract;
import com.elmera.android.R;

public class SearchStatusBinding extends ActionSheetBinding implements ClickHandler.ClickCallback {

    private final FrameLayout rootFrame;

    private final Button retryButton;
    private final View.OnClickListener searchClickListener;
    /**
     * retryClickListener carries id 1, which calls reset, and is set on confirmButton.
     * searchClickListener carries id 2, which calls loadClientCredentials, and is set on
     * retryButton.
     */
    private final View.OnClickListener retryClickListener;

    private static final ViewDataBinding.IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    /**
     * Bit 1 is the model and bit 2 a full invalidate.
     */
    private long dirtyFlags = -1L;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public final void onPositionClick(final int n, final View view) {
        // The model is read at tap time. A null model, or an id other than 1 or 2, does nothing.
        switch (n) {
            default: {
                break;
            }
            case 2: {
                final ClientSetupContract model = this.model;
                if (model != null) {
                    model.loadClientCredentials();
                }
                break;
            }
            case 1: {
                final ClientSetupContract model = this.model;
                if (model != null) {
                    model.reset();
                }
                break;
            }
        }
    }

    public SearchStatusBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 8 covers the root frame at 0, two buttons at 1 and 2, and the five id-only
        // views at 3 to 7 from the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, SearchStatusBinding.includes, SearchStatusBinding.viewsWithIds));
    }

    private SearchStatusBinding(final DataBindingComponent bindingComponent, final View view, final Object[] o) {
        super(bindingComponent, view, 0, (Button) o[1], (LinearLayout) o[5], (LinearLayout) o[4], (TextView) o[7],
                (TextView) o[6], (View) o[3]);
        this.confirmButton.setTag((Object)null);
        this.rootFrame = ((FrameLayout)o[0]);
        this.rootFrame.setTag((Object)null);
        this.retryButton = ((Button)o[2]);
        this.retryButton.setTag((Object)null);
        this.setRootTag(view);
        this.searchClickListener = new ClickHandler(this, 2);
        this.retryClickListener = new ClickHandler(this, 1);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ClientSetupContract model = this.model;
        // 0x3 covers a new model or a full invalidate; either one re-reads the network state.
        final long n = dirtyFlags & 0x3L;
        boolean b = false;
        if (n != 0L) {
            if (model != null) {
                b = model.isNetworkAvailable();
            }
            // The negation comes after the read, so a null model counts as no network: b ends
            // true. An available network gives false.
            b = !b;
        }
        // Listeners are attached only on a full invalidate, so replacing the model keeps them.
        // They read the model at tap time anyway.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            this.confirmButton.setOnClickListener(this.retryClickListener);
            this.retryButton.setOnClickListener(this.searchClickListener);
        }
        if (n != 0L) {
            ViewBindings.setVisibilityFromBoolean(this.divider, b);
        }
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        SearchStatusBinding.viewsWithIds.put(R.id.wifi_required, 3);
        SearchStatusBinding.viewsWithIds.put(R.id.search_layout, 4);
        SearchStatusBinding.viewsWithIds.put(R.id.not_found_layout, 5);
        SearchStatusBinding.viewsWithIds.put(R.id.title, 6);
        SearchStatusBinding.viewsWithIds.put(R.id.subtitle, 7);
    }

    @Override
    public void setModel(final ClientSetupContract model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(18);
        // The divider is updated from the new model's isNetworkAvailable on the next pass.
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set through setModel instead.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
