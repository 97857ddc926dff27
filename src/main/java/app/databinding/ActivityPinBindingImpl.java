/*
 * Binds the PIN screen to a PIN length, a presenter and an error state. Each setter marks a dirty
 * bit and requests a rebind. The error state and its confirmRequired flag are observed, so changes
 * inside them also mark bits through onFieldChange. executeBindings takes and clears the flags,
 * derives the logo's state and the subtitle from the length, and the title from the confirm flag,
 * then applies only the groups whose masks match. Clicks on the logo and subtitle come back
 * through onPositionClick, which reads the presenter when the click fires.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;
import androidx.databinding.adapters.ViewBindingAdapter;
import app.util.ViewBindings;
import com.elmera.android.R;

/**
 * Binds the PIN screen: the title switches on the confirmRequired flag, and the logo and subtitle
 * depend on pinLength.
 */
public class ActivityPinBindingImpl extends ActivityPinBinding implements ClickHandler.ClickCallback {

    //region Class Implementation
    private static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Only the PIN input is mapped by id, to slot 4; mapBindings fills slots 0 to 3 without id
     * entries.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.pin_input, 4);
    }
    //endregion

    //region Constructors
    public ActivityPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View pinContainer) {
        // Five view slots: root container 0, logo 1, title 2, subtitle 3, PIN input 4.
        this(bindingComponent, pinContainer, ViewDataBinding.mapBindings(bindingComponent, pinContainer, 5, includes, viewIds));
    }
    //endregion

    //region Variable Declarations
    private final TextView confirmView;

    private final TextView titleView;

    private final View.OnClickListener clickHandler1;

    private final View.OnClickListener clickHandler2;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 0x10.
     */
    private long dirtyFlags = -1L;
    //endregion

    //region [ViewDataBinding] Properties
    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags count, since the layout has no included bindings.
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    //endregion

    //region [ViewDataBinding] Lifecycle Events
    @Override
    protected boolean onFieldChange(int identifier, Object object, int fieldId) {
        // Identifier 0 is the confirmRequired flag registered during executeBindings, and
        // identifier 1 is the error model registered in setErrorViewModel; returning true
        // schedules a rebind.
        switch (identifier) {
            case 0: {
                return onConfirmChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            }
            case 1: {
                return onPinViewModelChanged((pinentry.EditorState) object, fieldId);
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full invalidate. The other bits are 0x1 confirm, 0x2 error model,
            // 0x4 pinLength and 0x8 pinViewModel.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed inside the lock, so bits set while this pass runs remain
        // for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.Integer pinLength = this.pinLength;
        int pinCount = 0;
        androidx.databinding.ObservableBoolean confirmRequired = null;
        boolean isConfirmRequired = false;
        pinentry.EditorState errorState = this.errorViewModel;
        boolean lengthExceeded = false;
        java.lang.String titleText = null;
        int visibility = 0;
        long modifierFlags = 0L;

        // The mask 0x14 means pinLength changed or a full invalidate.
        long conditionFlags = dirtyFlags & 0x14L;
        if (conditionFlags != 0) {
            // safeUnbox turns a null pinLength into 0, and 0 counts as not equal to 2.
            pinCount = ViewDataBinding.safeUnbox(pinLength);
            // True for any count other than 2. For example, a count of 4 makes the logo visible,
            // enabled and clickable; a count of 2 hides it.
            lengthExceeded = !(pinCount == 2);
            if (conditionFlags != 0) {
                if (lengthExceeded) {
                    modifierFlags = 64;
                } else {
                    modifierFlags = 32;
                }
                // The higher bits 32/64 and 0x200/0x400 only record which branch was taken; no
                // later check reads them.
                dirtyFlags = dirtyFlags | modifierFlags;
            }
            if (conditionFlags != 0) {
                if (lengthExceeded) {
                    modifierFlags = 0x400L;
                } else {
                    modifierFlags = 0x200L;
                }
                dirtyFlags = dirtyFlags | modifierFlags;
            }
            // INVISIBLE hides the logo but keeps its space in the layout.
            visibility = lengthExceeded ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
        }
        // The mask 0x13 means the confirm flag, the error model or a full invalidate changed; a
        // pinLength change alone does not retitle.
        long bindingFlags = dirtyFlags & 0x13L;
        if (bindingFlags != 0) {
            // A null error model leaves confirmRequired null, and the registration below then
            // drops the previous flag from identifier 0.
            if (errorState != null) {
                confirmRequired = errorState.getConfirmRequired();
            }
            // The registration is refreshed so the binding follows the ObservableBoolean of the
            // current error model.
            updateRegistration(0, confirmRequired);
            if (confirmRequired != null) {
                isConfirmRequired = confirmRequired.get();
            }
            if (bindingFlags != 0) {
                dirtyFlags = dirtyFlags | (isConfirmRequired ? 0x100L : 0x80L);
            }
            // A null model or a null flag counts as not confirming, so the default title is shown.
            titleText = this.titleView.getResources()
                    .getString(isConfirmRequired ? R.string.pin_screen_confirmation_title : R.string.pin_screen_default_title);
        }

        // setOnClick attaches clickHandler1 and makes the logo clickable only when lengthExceeded
        // is true. With a count of 2, the logo is disabled, invisible and not clickable, and the
        // subtitle is set for 2.
        if ((dirtyFlags & 0x14L) != 0) {
            this.logo.setEnabled(lengthExceeded);
            this.logo.setVisibility(visibility);
            ViewBindingAdapter.setOnClick(this.logo, this.clickHandler1, lengthExceeded);
            ViewBindings.setPinSubtitle(this.confirmView, pinCount);
        }
        // Uses the same 0x13 mask that computed titleText, so the text is applied only on a pass
        // that derived it.
        if (bindingFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The subtitle listener has no state, so it is attached only on a full invalidate.
            this.confirmView.setOnClickListener(clickHandler2);
        }
    }
    //endregion

    //region [ViewDataBinding] Variable Setters
    @Override
    public void setPinLength(java.lang.Integer pinLength) {
        this.pinLength = pinLength;
        synchronized (this) {
            // Bit 0x4 lies only in mask 0x14, so a new length updates the logo and subtitle but
            // leaves the title alone.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setPinViewModel(pinentry.PinPresenter pinViewModel) {
        this.pinViewModel = pinViewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        // pinViewModel is used only inside the click handlers, so its bit 0x8 triggers no view
        // update in executeBindings.
        super.requestRebind();
    }
    @Override
    public void setErrorViewModel(pinentry.EditorState errorViewModel) {
        // Observes the error model itself under identifier 1; its confirm field is observed
        // separately, as identifier 0, during the bind.
        updateRegistration(1, errorViewModel);
        this.errorViewModel = errorViewModel;
        synchronized (this) {
            // Bit 0x2 lies in mask 0x13, so a new error model has its confirm flag read again and
            // the title reset.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    //endregion

    //region [ClickHandler.ClickCallback] Click Handlers
    @Override
    public final void onPositionClick(int sourceId, View view) {
        // Both branches read pinViewModel when the click fires, so clicks before setPinViewModel
        // do nothing; other source ids are ignored.
        switch (sourceId) {
            case 1: {
                final ActivityView viewModel = this.pinViewModel;
                final boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    // Click source 1 is the logo, and it finishes the screen through the
                    // ActivityView type.
                    viewModel.finish();
                }
                break;
            }
            // Source 2 is the subtitle listener, attached on the full-invalidate pass.
            case 2: {
                final pinentry.PinPresenter viewModel = this.pinViewModel;
                final boolean hasViewModel = (viewModel != null);
                if (hasViewModel) {
                    viewModel.onForgotPinClicked();
                }
                break;
            }
        }
    }
    //endregion

    //region [Constructor] Main Constructor
    private ActivityPinBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View pinContainer, Object[] bindings) {
        // Two local fields can be observed: identifier 0 for the confirm flag and identifier 1 for
        // the error model.
        super(bindingComponent, pinContainer, 2
                , (android.widget.ImageView) bindings[1]
                , (com.elmera.app.ui.pin.PinInputView) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
        );
        this.logo.setTag(null);
        this.titleView = (android.widget.TextView) bindings[2];
        this.titleView.setTag(null);
        this.confirmView = (android.widget.TextView) bindings[3];
        this.confirmView.setTag(null);
        this.pinContainer.setTag(null);
        setRootTag(pinContainer);
        this.clickHandler1 = new ClickHandler(this, 1);
        this.clickHandler2 = new ClickHandler(this, 2);
        // Sets bit 0x10 so the first pass fills every view and attaches the subtitle listener.
        invalidateAll();
    }
    //endregion

    //region [ViewDataBinding] Property Change Handlers
    private boolean onPinViewModelChanged(pinentry.EditorState errorViewModel, int fieldId) {
        // Any change to the whole error model marks bit 0x2, so the next bind fetches a new
        // confirm observable.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onConfirmChanged(androidx.databinding.ObservableBoolean errorViewModelConfirm, int fieldId) {
        // Bit 0x1 lies only in mask 0x13, so toggling the flag changes the title without touching
        // the logo or subtitle.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    //endregion

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Sends BR ids to setters: pinLength to the length, presenter to the PIN presenter, model
        // to the error state. A value of the wrong type fails its cast, and unknown ids return
        // false.
        if (BR.pinLength == variableId) {
            setPinLength((java.lang.Integer) variable);
        } else if (BR.presenter == variableId) {
            setPinViewModel((pinentry.PinPresenter) variable);
        } else if (BR.model == variableId) {
            setErrorViewModel((pinentry.EditorState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
