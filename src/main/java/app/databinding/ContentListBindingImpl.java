/*
 * Binds a list screen to two models: a header view model whose empty flag and search query decide
 * which of two views shows and whether the retry button is enabled, and a list presenter that
 * receives retry clicks. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits and writes only the
 * views whose bits are set. The included toolbar binding shares this cycle, because invalidation,
 * pending checks and execution are all forwarded to it.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

import app.persons.HeaderViewModel;
import app.persons.ListPresenter;
import app.util.ViewBindings;

public class ContentListBindingImpl extends RecyclerListBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;
    private final ToolbarBinding toolbarBinding;
    private final LinearLayout contentLayout;
    private final LinearLayout emptyLayout;
    private final Button retryButton;
    private final TextView messageText;
    private final View.OnClickListener retryClickListener;
    /**
     * Bits: 1 empty flag, 2 search query, 4 header model, 8 list presenter, 16 full invalidation.
     * Starting at -1 marks everything dirty, and the constructor's invalidateAll then replaces it
     * with 16.
     */
    private long mDirtyFlags = -1L;

    static {
        // The root's include list puts the toolbar layout in binding slot 4, and the view with id
        // list takes slot 5; slots 0 to 3 are the tagged views read in the constructor, for six
        // slots in all.
        sIncludes.setIncludes(0, new String[]{"toolbar"}, new int[]{4}, new int[]{R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list, 5);
    }

    public ContentListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // Passes 3 as the local field count, matching the observable slots 0 to 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) pBindings[5]);
        this.toolbarBinding = (ToolbarBinding) pBindings[4];
        setContainedBinding(this.toolbarBinding);
        this.contentLayout = (LinearLayout) pBindings[0];
        this.contentLayout.setTag(null);
        this.emptyLayout = (LinearLayout) pBindings[1];
        this.emptyLayout.setTag(null);
        this.retryButton = (Button) pBindings[2];
        this.retryButton.setTag(null);
        this.messageText = (TextView) pBindings[3];
        this.messageText.setTag(null);
        setRootTag(root);
        // Id 1 is handed back to onPositionClick, which ignores it because this binding has only
        // one click target.
        this.retryClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock every writer uses; pending work in the included
        // toolbar also counts, so waiting for bindings waits for it too.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 is part of every mask tested in
            // executeBindings and so forces every view update on its own.
            this.mDirtyFlags = 16;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the slots registered in executeBindings to dirty bits: slot 0 is the header's empty
        // flag, 1 its search query, 2 the header model itself. Returning true tells the framework
        // a rebind is due.
        switch (localFieldId) {
            case 0:
                return onChangeIsEmpty((ObservableBoolean) object, fieldId);
            case 1:
                return onChangeMessage((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModel((HeaderViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(HeaderViewModel object, int fieldId) {
        // Only field id 0, a change of the whole observable, marks the binding dirty; any other
        // property id returns false and schedules nothing. The two handlers below follow the same
        // rule.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    private boolean onChangeIsEmpty(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeMessage(ObservableField<String> object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onPositionClick(int id, View v) {
        // The presenter is read at click time, so one set after binding is used without a rebind;
        // with no presenter the click does nothing.
        ListPresenter listPresenter = this.rowViewModel;
        if (listPresenter != null) {
            listPresenter.retry();
        }
    }

    @Override
    public void setRowViewModel(ListPresenter ListPresenter) {
        this.rowViewModel = ListPresenter;
        synchronized (this) {
            // No mask in executeBindings tests bit 8, so a new presenter changes only what
            // onPositionClick calls.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setHeaderViewModel(HeaderViewModel HeaderViewModel) {
        // Registering the new header at slot 2 moves the listener off any previous header, so its
        // changes no longer reach onFieldChange.
        updateRegistration(2, HeaderViewModel);
        this.headerViewModel = HeaderViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshots and clears the flags under the lock, so a change that arrives while views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        HeaderViewModel headerViewModel = this.headerViewModel;
        boolean errorVisibility = false;
        boolean empty;
        boolean messageEnabled;
        // Mask 23 is bits 16, 4, 2 and 1, so it is set by anything that affects either derived
        // value. Mask 21 (16, 4, 1) narrows to the empty flag, and mask 22 (16, 4, 2) narrows to
        // the search query.
        if ((dirtyFlags & 23) != 0) {
            boolean notEmpty;
            if ((dirtyFlags & 21) != 0) {
                ObservableBoolean isEmpty;
                if (headerViewModel != null) {
                    isEmpty = headerViewModel.empty;
                } else {
                    isEmpty = null;
                }
                // Re-registering slot 0 on each pass keeps the listener on the current header's
                // flag, and passing null removes it.
                updateRegistration(0, isEmpty);
                if (isEmpty != null) {
                    empty = isEmpty.get();
                } else {
                    // With no header or no flag, empty is false and notEmpty is true, so
                    // emptyLayout gets true and messageText gets false.
                    empty = false;
                }
                notEmpty = !empty;
            } else {
                empty = false;
                notEmpty = false;
            }
            if ((dirtyFlags & 22) != 0) {
                ObservableField<String> message;
                if (headerViewModel != null) {
                    message = headerViewModel.searchQuery;
                } else {
                    message = null;
                }
                updateRegistration(1, message);
                // Any non-null string, including an empty one, enables the button; a missing field
                // or a null value disables it.
                messageEnabled = (message != null ? message.get() : null) != null;
            } else {
                messageEnabled = false;
            }
            errorVisibility = notEmpty;
        } else {
            messageEnabled = false;
            empty = false;
        }
        if ((dirtyFlags & 21) != 0) {
            // emptyLayout follows the negation of the empty flag and messageText follows the flag
            // itself, so exactly one of the two receives true on each update.
            ViewBindings.setVisibilityFromBoolean(this.emptyLayout, errorVisibility);
            ViewBindings.setVisibilityFromBoolean(this.messageText, empty);
        }
        if ((22 & dirtyFlags) != 0) {
            this.retryButton.setEnabled(messageEnabled);
        }
        if ((16 & dirtyFlags) != 0) {
            // The listener is attached only when bit 16 is set, which the constructor's
            // invalidateAll guarantees on the first pass.
            this.retryButton.setOnClickListener(this.retryClickListener);
        }
        // Runs the toolbar's own pending bindings in the same pass.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than option and model returns false, telling the caller this binding did
        // not take the variable.
        if (BR.option == variableId) {
            setRowViewModel((ListPresenter) variable);
        } else if (BR.model == variableId) {
            setHeaderViewModel((HeaderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
