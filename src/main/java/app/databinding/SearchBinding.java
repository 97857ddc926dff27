/*
 * Binds a search results layout whose cancel and confirm buttons call into a setup presenter. The
 * presenter is the only variable and feeds no bound expression. executeBindings attaches the two
 * click handlers only on a full invalidation, and each handler's id selects the presenter method
 * at click time. The title, subtitle and search view are only mapped, so the base binding can
 * expose them.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SearchBinding extends SearchMonumentBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        // These three are found by id into slots 3 to 5; slots 0 to 2 hold the container and the
        // two buttons, as cast below.
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.title, 3);
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.subtitle, 4);
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.searchMonumentView, 5);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[2]
                , (com.elmera.app.widgets.SearchMonumentView) bindings[5]
                , (android.widget.LinearLayout) bindings[0]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                );
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.resultsContainer.setTag(null);
        setRootTag(root);
        // Listener names and ids differ: clickListener1 carries id 2 (retry) and goes on the
        // confirm button, while clickListener2 carries id 1 (onStart) and goes on the cancel
        // button.
        this.clickListener1 = new ClickHandler(this, 2);
        this.clickListener2 = new ClickHandler(this, 1);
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
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onPositionClick(int sourceViewId, android.view.View callbackArg_0) {
        // Ids 1 and 2 come from the two ClickHandler instances; any other id falls through with no
        // action, and a null presenter turns either click into a no-op.
        switch(sourceViewId) {
            case 1: {
                // localize variables for thread safety
                app.setup2.SetupPresenter mViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.onStart();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                app.setup2.SetupPresenter mViewModel = this.mViewModel;
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (mViewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    mViewModel.retry();
                }
                break;
            }
        }
    }

    @Override
    public void setViewModel(app.setup2.SetupPresenter ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Bit 0x1 is outside the 0x2 mask in executeBindings, so setting the presenter alone
        // updates no view; clicks pick it up when they happen.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // 0x2 is set only by invalidateAll, so the listeners are attached on the first pass and
        // after each full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            this.cancelButton.setOnClickListener(this.clickListener2);
            this.confirmButton.setOnClickListener(this.clickListener1);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; other ids return false and leave state unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((app.setup2.SetupPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
