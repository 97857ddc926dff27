/*
 * Binds the email confirmation layout. The constructor maps six view slots, hands them to the base
 * class in its parameter order and creates one ClickHandler with this binding as its callback.
 * executeBindings attaches that handler to the action button only on a full pass, and clicks come
 * back through onPositionClick, which forwards to whichever presenter is set at that moment.
 * setViewModel stores the presenter and sets bit 0x1, which no branch of executeBindings reads.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.elmera.android.R;

import app.setup.SetupStartPresenter;

/**
 * The ClickHandler built in the constructor gets this object as its callback, so button clicks
 * arrive in onPositionClick.
 */
public class ActivityEmailConfirmationBindingImpl extends ActivityEmailConfirmationBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 2 to 5 are id-mapped; slots 0 and 1 are the tagged container and action button.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.mailbox, 3);
        sViewsWithIds.put(R.id.check, 4);
        sViewsWithIds.put(R.id.description, 5);
    }

    private final View.OnClickListener clickListener;
    /**
     * Starting at -1 marks every bit as pending until the constructor's invalidateAll replaces the
     * value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 6, sIncludes,
                sViewsWithIds));
    }

    private ActivityEmailConfirmationBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // Slot 0, the root, is also exposed as actionContainer, so there is no separate root
        // field.
        super(bindingComponent, root_view, 0
                , (Button) _views[1]
                , (ImageView) _views[4]
                , (TextView) _views[5]
                , (LinearLayout) _views[0]
                , (ImageView) _views[3]
                , (TextView) _views[2]);
        actionButton.setTag(null);
        actionContainer.setTag(null);
        setRootTag(root_view);
        // The single listener's id is never checked in handleClick.
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call passes 0 local fields, so no observed field exists and every call returns
        // false.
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
            // Bit 0x2 is the full pass that attaches the button listener; bit 0x1 is the view
            // model setter.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // The flags are read and zeroed together under the lock, so a setter that runs at the
            // same time schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Only bit 0x2 does any work here; a pass caused only by setViewModel (0x1) clears the
        // flags and changes no view.
        if ((dirtyFlags & 0x2L) != 0) {
            actionButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava;
        SetupStartPresenter mViewModel = this.mViewModel;
        viewModelJava = mViewModel != null;
        if (viewModelJava) {
            // A click before a presenter is set does nothing.
            mViewModel.navigateNext();
        }

    }

    @Override
    public void setViewModel(SetupStartPresenter mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the binding are told the view model changed before the rebind is requested.
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((SetupStartPresenter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
