/*
 * Builds the verification screen binding from nine mapped slots, creates two ClickHandlers and
 * invalidates once in the constructor. executeBindings takes and clears the dirty bits under the
 * lock. When bit 1 or 2 is set, it formats the title from the contract's stored email, and it
 * attaches the listeners only on a full pass. Clicks come back through onPositionClick with the
 * handler id and call into whichever contract is set at that time.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import app.devicereset.DeviceResetContract;

/**
 * Binds the verification-email screen. Dirty bit 1 is the view model and bit 2 is a full rebind.
 */
public class ActivityFactoryResetVerificationBindingImpl extends ActivityFactoryResetVerificationBinding implements ClickHandler.ClickCallback
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Attached to subtitle; a click calls startScan on the current contract.
     */
    private final View.OnClickListener mResendListener;
    /**
     * Attached to confirmButton; a click calls onResetFinished on the current contract.
     */
    private final View.OnClickListener mCancelListener;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public ActivityFactoryResetVerificationBindingImpl(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private ActivityFactoryResetVerificationBindingImpl(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // The nine slots cover the whole layout. Only slots 0 to 3 carry binding expressions. The
        // others are resolved by id through sViewsWithIds.
        super(dataBindingComponent, view, 0, (Button) bindings[3], (ImageView) bindings[7], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[4], (ImageView) bindings[6], (Layer) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[5]);
        // -1 keeps every bit set until the invalidateAll below narrows the value to the full-pass
        // bit.
        mDirtyFlags = -1L;
        // The four views that carry expressions have their tags cleared after mapping; the root
        // then gets this binding through setRootTag.
        confirmButton.setTag(null);
        title.setTag(null);
        subtitle.setTag(null);
        rootContainer.setTag(null);
        setRootTag(view);
        // The ids 1 and 2 select the branch in onClick. They must stay paired with the resend and
        // cancel views wired in executeBindings.
        mResendListener = new ClickHandler(this, 1);
        mCancelListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        // The super call passes 0 local fields, so nothing is observed and no change can need a
        // rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            // Assigned rather than ORed; bit 2 alone is enough because mask 3 covers it and it
            // also attaches the listeners again.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int i, View view)
    {
        // Each branch reads viewModel at click time. With no view model, the click is ignored.
        switch(i) {
        case 1:
            DeviceResetContract resendTarget = viewModel;
            boolean hasResendTarget = false;
            if(resendTarget != null)
                hasResendTarget = true;
            if(hasResendTarget) {
                resendTarget.startScan();
            }
            break;

        case 2:
            DeviceResetContract cancelTarget = viewModel;
            boolean hasCancelTarget = false;
            if(cancelTarget != null)
                hasCancelTarget = true;
            if(hasCancelTarget) {
                cancelTarget.onResetFinished();
            }
            break;

        }
    }

    @Override
    public void setViewModel(DeviceResetContract contract)
    {
        viewModel = contract;
        synchronized (this) {
            // Bit 1 alone only recomputes the title; the listeners are left as they are.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        DeviceResetContract contract;
        synchronized (this) {
            l = mDirtyFlags;
            // Reading and zeroing together under the lock means a setViewModel that runs during
            // this pass schedules another one.
            mDirtyFlags = 0L;
        }
        String s;
        s = null;
        Resources resources;
        Object formatArgs[];
        contract = viewModel;
        // Mask 3 is view model or full rebind. A null contract or a null email is still passed as
        // the format argument, so the string is always built.
        if((l & 3L) != 0L)
        {
            String email;
            if(contract != null)
                email = contract.getStoredValue();
            else
                email = null;
            // The text resolves the resources of title, so the string follows that view's
            // configuration.
            resources = title.getResources();
            formatArgs = new Object[1];
            formatArgs[0] = email;
            // For example, a contract whose stored value is v gives the resource formatted with v
            // as its only argument; with no contract the argument is null.
            s = resources.getString(R.string.cloud_verification_email, formatArgs);
        }
        if((l & 2L) != 0L)
        {
            // The listeners are attached only on a full rebind. They look up the current view
            // model when clicked, so a view model change does not need a rebind.
            confirmButton.setOnClickListener(mCancelListener);
            subtitle.setOnClickListener(mResendListener);
        }
        // This repeats the first mask test, so setText runs only when s was computed above and a
        // pass without bits 1 or 2 leaves the title untouched.
        if((l & 3L) != 0L)
            TextViewBindingAdapter.setText(title, s);
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The constructor casts slot 4 to the image, 5 to titleText, 6 to the overlay, 7 to
        // completedView and 8 to the Layer, so these numbers must match those casts.
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.mailbox, 6);
        sViewsWithIds.put(R.id.check, 7);
        sViewsWithIds.put(R.id.mailbox_container, 8);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows this binding has no such variable.
        if (BR.viewModel == variableId) {
            setViewModel((DeviceResetContract) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
