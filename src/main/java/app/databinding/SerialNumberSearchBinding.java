/*
 * Binds a factory-reset screen, with a serial number area, a search view and three buttons, to a
 * FactoryResetView. Only the buttons are driven here. A full rebind attaches one ClickHandler to
 * each button, and a tap returns through onPositionClick with that handler's id, which picks the
 * FactoryResetView method to call. The view model is read at click time, so changing it sets a
 * dirty bit but rewrites nothing.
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

import com.elmera.android.R;
import app.factoryreset2.FactoryResetView;

public class SerialNumberSearchBinding extends SearchSerialBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The values are slots in the twelve-entry bindings array. Slots 4 to 11 are found by id
        // and cast in the private constructor. Slots 0 to 3 hold the root and the three buttons,
        // which are found through binding tags.
        sViewsWithIds.put(R.id.serial_number_container, 4);
        sViewsWithIds.put(R.id.device_serial_number_text, 5);
        sViewsWithIds.put(R.id.serialNumber, 6);
        sViewsWithIds.put(R.id.warning, 7);
        sViewsWithIds.put(R.id.search_monument_container, 8);
        sViewsWithIds.put(R.id.title, 9);
        sViewsWithIds.put(R.id.subtitle, 10);
        sViewsWithIds.put(R.id.search_monument_view, 11);
    }

    // views
    @NonNull
    private final android.widget.Button searchButton;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener firstClickListener;
    @Nullable
    private final android.view.View.OnClickListener secondClickListener;
    @Nullable
    private final android.view.View.OnClickListener thirdClickListener;

    public SerialNumberSearchBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SerialNumberSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (com.elmera.app.widgets.SearchMonumentView) bindings[11]
                , (com.elmera.app.widgets.SerialNumberView) bindings[6]
                , (android.widget.ScrollView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[7]
        );
        this.buttonRetry.setTag(null);
        this.buttonTroubleshooting.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.searchButton = (android.widget.Button) bindings[1];
        this.searchButton.setTag(null);
        setRootTag(root);
        // listeners
        this.firstClickListener = new ClickHandler(this, 1);
        this.secondClickListener = new ClickHandler(this, 2);
        this.thirdClickListener = new ClickHandler(this, 3);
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
                // Bit 0x2 is the full rebind and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(@Nullable FactoryResetView viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model. The rebind it requests attaches nothing new, because
            // clicks read the field directly.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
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
        // Listeners are attached only on a full rebind. After construction, that is the first
        // executeBindings pass.
        if ((dirtyFlags & 0x2L) != 0) {
                    this.buttonRetry.setOnClickListener(this.secondClickListener);
                    this.buttonTroubleshooting.setOnClickListener(this.thirdClickListener);
                    this.searchButton.setOnClickListener(this.firstClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int viewId, android.view.View callbackArg_0) {
        // Every case checks for a null view model first, so a tap before setViewModel is ignored.
        // An unknown id matches no case.
        switch(viewId) {
            case 1 : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FactoryResetView viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showConfirmation();
                }
                break;
            }
            case 2 : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FactoryResetView viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showReset();
                }
                break;
            }
            case 3 : {
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                FactoryResetView viewModel = this.viewModel;
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.showProgress();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than BR.viewModel is left unhandled and returns false.
        if (BR.viewModel == variableId) {
            setViewModel((FactoryResetView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
