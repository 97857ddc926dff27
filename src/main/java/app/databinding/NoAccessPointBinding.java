/*
 * Binds a Wi-Fi selection screen whose only bound behavior is two click listeners: one layout
 * calls the presenter's checkLocationPermission and the other its disconnect. The superclass
 * receives the remaining views, and the root FrameLayout is kept here. No fields are observed, so
 * a rebind comes only from invalidateAll or setPresenter, and executeBindings acts only on a full
 * invalidate. setListener only stores its value.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class NoAccessPointBinding extends NoAccessPointListBinding implements ClickHandler.ClickCallback {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Seven layout ids fill bindings slots 3 to 9. Slots 0 to 2 hold the root FrameLayout and the
     * two RelativeLayouts whose tags are cleared below.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(com.elmera.android.R.id.no_access_point_view, 3);
        sViewsWithIds.put(com.elmera.android.R.id.wifi_selection_container_layout, 4);
        sViewsWithIds.put(com.elmera.android.R.id.connected_wifi_point, 5);
        sViewsWithIds.put(com.elmera.android.R.id.wifi_options, 6);
        sViewsWithIds.put(com.elmera.android.R.id.current_wifi, 7);
        sViewsWithIds.put(com.elmera.android.R.id.wifi_list, 8);
        sViewsWithIds.put(com.elmera.android.R.id.progressBar, 9);
    }
    // views
    @Nullable
    private final android.widget.FrameLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickListener2;
    @Nullable
    private final android.view.View.OnClickListener clickListener1;

    /**
     * mapBindings fills a ten-slot array, one entry per index 0 to 9, before the private
     * constructor unpacks it.
     */
    public NoAccessPointBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, sViewsWithIds));
    }
    private NoAccessPointBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A count of 0 reserves no observable slots, which is why onFieldChange always returns
        // false. The casts decide which array index reaches which superclass view.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.elmera.app.widgets.noaccesspoint.NoAccessPointView) bindings[3]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tags mapBindings used on the two clickable layouts and the root, then ties
        // the root back to this binding.
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener2 = new ClickHandler(this, 2);
        // In onPositionClick, source 1 leads to disconnect and source 2 to
        // checkLocationPermission.
        this.clickListener1 = new ClickHandler(this, 1);
        // Replaces the all-ones default with 0x4, so the first pass wires both listeners.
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public void setPresenter(@Nullable wifisetup.NoAccessPointPresenter Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }


    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // presenter
                wifisetup.NoAccessPointPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.disconnect();
                }
                break;
            }
            case 2: {
                // presenter
                wifisetup.NoAccessPointPresenter presenter = this.presenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.checkLocationPermission();
                }
                break;
            }
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits together, so a setter running mid-pass schedules a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

            // Only a full invalidate (0x4) attaches listeners: the top layout gets source 2 and
            // the bottom layout source 1.
            if ((dirtyFlags & 0x4L) != 0) {

            this.topLayout.setOnClickListener(this.clickListener2);
            this.bottomLayout.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setListener(@Nullable wifisetup.NoAccessPointListener Listener) {
        this.listener = Listener;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setPresenter((wifisetup.NoAccessPointPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
