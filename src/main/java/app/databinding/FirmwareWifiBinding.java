/*
 * Binds a layout whose label shows a title formatted from a setup model's current version
 * description, and whose message text, when clicked, passes a link string to an activity view
 * model's openUrl. Each setter stores its variable, sets a bit in dirtyFlags and requests a
 * rebind. The setup model is also observed, so its property changes set the same bit through
 * onFieldChange. executeBindings takes and clears the bits under the lock and touches only the
 * views whose masks they hit. Clicks read the activity view model only when they happen.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public class FirmwareWifiBinding extends ImageTextBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final android.util.SparseIntArray VIEWS_WITH_IDS = new android.util.SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(com.elmera.android.R.id.image_monument_is_not_same_wifi, 3);
    }

    // Bit flags of pending changes; -1 marks everything dirty.
    private long dirtyFlags = -1;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.TextView messageText;
    private final android.view.View.OnClickListener clickListener;

    public FirmwareWifiBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    private FirmwareWifiBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots the base binding keeps; only slot 0, filled by
        // setImageViewModel, is used.
        super(bindingComponent, root, 1
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[1]
                );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageText = (android.widget.TextView) bindings[2];
        this.messageText.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        this.clickListener = new ClickHandler(this, 1);
        // Replaces the initial -1 with 0x4 and schedules the first pass, which attaches the click
        // listener and fills the label.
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
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onSetupViewModelChanged((setup.SetupViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onSetupViewModelChanged(setup.SetupViewModel SetupViewModel, int fieldId) {
        // field id 0 stands for any property of the observed object
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceViewId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        app.base.view.ActivityView mViewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (mViewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // The link string is read from the message view's resources at click time, and a click
            // with no view model set does nothing; sourceViewId is not checked because only one
            // handler exists.
            mViewModel.openUrl(this.messageText.getResources().getString(R.string.generic_troubleshooting_link));
        }
    }

    @Override
    public void setViewModel(app.base.view.ActivityView ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is in neither mask of executeBindings, so this setter alone changes no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setImageViewModel(setup.SetupViewModel ImageViewModel) {
        // Registering in slot 0 routes later property changes of the model to onFieldChange as
        // local field 0.
        updateRegistration(0, ImageViewModel);
        this.mImageViewModel = ImageViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing inside the lock means changes that arrive during this pass set fresh bits
            // for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        setup.SetupViewModel mImageViewModel = this.mImageViewModel;
        java.lang.String imageViewModelGetCurrentVersionDescription = null;
        java.lang.String stringFormatImageViewModelGetCurrentVersionDescription = null;

        // Mask 0x5 joins a model change (0x1) and a full invalidation (0x4); for example, after
        // setImageViewModel alone dirtyFlags is 0x1, so 0x1 & 0x5 rebuilds the title while 0x1 &
        // 0x4 is zero and the listener is left as is.
        if ((dirtyFlags & 0x5L) != 0) {
            if (mImageViewModel != null) {
                imageViewModelGetCurrentVersionDescription = mImageViewModel.getCurrentVersionDescription();
            }

            // Without a model the description argument is null; Locale.US fixes the formatting
            // whatever the device locale.
            stringFormatImageViewModelGetCurrentVersionDescription = String.format(java.util.Locale.US, this.label.getResources().getString(com.elmera.android.R.string.setup_factory_firmware_update_not_in_same_wifi_title), imageViewModelGetCurrentVersionDescription);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.messageText.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.label, stringFormatImageViewModelGetCurrentVersionDescription);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false and changes nothing; a value of the wrong type makes the cast
        // throw ClassCastException.
        if (BR.presenter == variableId) {
            setViewModel((app.base.view.ActivityView) variable);
        } else if (BR.model == variableId) {
            setImageViewModel((setup.SetupViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
