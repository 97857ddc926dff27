/*
 * Data-binding glue for a volume's advanced settings layout. The constructor maps the layout's
 * views, passes nine icon and text views to the VolumeInfoBinding parent, and builds three click
 * handlers that forward to the dialog. Each setter stores its variable, marks one dirty bit (0x1
 * viewModel, 0x2 volume, 0x4 dialog, with 0x8 for a full rebind) and requests a rebind;
 * executeBindings later takes the bits and updates only what depends on them. The make-primary
 * container's visibility follows the presenter's canMigrateVolume answer, and the
 * cancel-conversion container's follows whether migration progress is above zero.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import app.volumes.VolumesPresenter;
import com.elmera.app.ui.main.settings.storage.detail.advanced.VolumeAdvancedSettingsDialog;
import com.elmera.commons.database.model.Volume;

public class VolumeAdvancedSettingsBinding extends VolumeInfoBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id, with the slot each takes in the bindings array; slots 0 to 3 hold the
     * root and the three containers, whose tags the constructor clears after mapping.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(com.elmera.android.R.id.make_primary_icon, 4);
        sViewsWithIds.put(com.elmera.android.R.id.make_primary_title, 5);
        sViewsWithIds.put(com.elmera.android.R.id.make_primary_subtitle, 6);
        sViewsWithIds.put(com.elmera.android.R.id.cancel_conversion_icon, 7);
        sViewsWithIds.put(com.elmera.android.R.id.cancel_conversion_title, 8);
        sViewsWithIds.put(com.elmera.android.R.id.cancel_conversion_subtitle, 9);
        sViewsWithIds.put(com.elmera.android.R.id.forget_icon, 10);
        sViewsWithIds.put(com.elmera.android.R.id.forget_title, 11);
        sViewsWithIds.put(com.elmera.android.R.id.forget_subtitle, 12);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mMakePrimaryContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout mCancelConversionContainer;
    private final androidx.constraintlayout.widget.ConstraintLayout mForgetContainer;
    private final android.widget.LinearLayout mRootView;
    // listeners
    private final android.view.View.OnClickListener mPrimaryCallback;
    private final android.view.View.OnClickListener mCancelCallback;
    private final android.view.View.OnClickListener mForgetCallback;

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to the
     * full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public VolumeAdvancedSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the bindings array size, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private VolumeAdvancedSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent gets the slot 4 to 12 views in cancel-conversion, forget, make-primary order,
        // not in slot order.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
        );
        this.mMakePrimaryContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mMakePrimaryContainer.setTag(null);
        this.mCancelConversionContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[2];
        this.mCancelConversionContainer.setTag(null);
        this.mForgetContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mForgetContainer.setTag(null);
        this.mRootView = (android.widget.LinearLayout) bindings[0];
        this.mRootView.setTag(null);
        setRootTag(root);
        // listeners
        mPrimaryCallback = new ClickHandler(this, 1);
        mCancelCallback = new ClickHandler(this, 2);
        mForgetCallback = new ClickHandler(this, 3);
        invalidateAll();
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
            // Overwrites any pending bits with 0x8; since 0x8 lies in both the 0xb and 0xa masks,
            // the next pass recomputes both visibilities and reattaches the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        if (sourceId == 1) {
            // The dialog is read at click time, so clicks before setAdvancedSettingsDialog do
            // nothing and no rebind is needed when it changes.
            VolumeAdvancedSettingsDialog advancedSettingsDialog = this.advancedSettingsDialog;
            if (advancedSettingsDialog != null) {
                advancedSettingsDialog.showMakePrimaryWarning();
            }
        } else if (sourceId == 2) {
            VolumeAdvancedSettingsDialog advancedSettingsDialog = this.advancedSettingsDialog;
            if (advancedSettingsDialog != null) {
                advancedSettingsDialog.showCancelConversionWarning();
            }
        } else if (sourceId == 3) {
            VolumeAdvancedSettingsDialog advancedSettingsDialog = this.advancedSettingsDialog;
            if (advancedSettingsDialog != null) {
                advancedSettingsDialog.showRemoveWarning();
            }
        }
    }

    @Override
    public void setViewModel(VolumesPresenter viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setVolume(Volume volume) {
        this.volume = volume;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setAdvancedSettingsDialog(VolumeAdvancedSettingsDialog advancedSettingsDialog) {
        this.advancedSettingsDialog = advancedSettingsDialog;
        synchronized (this) {
            // No branch in executeBindings tests 0x4 alone, so setting the dialog by itself
            // changes no view.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means changes inside bound objects never trigger a rebind; only the
        // setters mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the same lock the setters use means a setter
        // running during this pass marks bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int currentlyMigratingProgress = 0;
        VolumesPresenter viewModel = this.viewModel;
        boolean viewModelCanMigrateVolume = false;
        Volume volume = this.volume;
        boolean currentlyMigratingProgressGt0 = false;

        // 0xb covers viewModel, volume and full rebind, because canMigrateVolume depends on both;
        // with no viewModel the value stays false.
        if ((dirtyFlags & 0xbL) != 0) {
            if (viewModel != null) {
                // read viewModel.canMigrateVolume(volume)
                viewModelCanMigrateVolume = viewModel.canMigrateVolume(volume);
            }
        }
        // 0xa covers volume and full rebind; a null volume keeps progress at 0, so e.g. progress
        // 35 gives true and a missing volume gives false.
        if ((dirtyFlags & 0xaL) != 0) {
            if (volume != null) {
                // read volume.getMigrationProgress()
                currentlyMigratingProgress = volume.getMigrationProgress();
            }
            // read currentlyMigratingProgress > 0
            currentlyMigratingProgressGt0 = (currentlyMigratingProgress) > (0);
        }
        // Listeners are attached only on a full rebind, since they never change after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mMakePrimaryContainer.setOnClickListener(mPrimaryCallback);
            this.mCancelConversionContainer.setOnClickListener(mCancelCallback);
            this.mForgetContainer.setOnClickListener(mForgetCallback);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.mMakePrimaryContainer, viewModelCanMigrateVolume);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.mCancelConversionContainer, currentlyMigratingProgressGt0);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Routes generic variable ids to the typed setters and returns false for any id this
        // layout does not declare.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((VolumesPresenter) variable);
        } else if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else if (BR.presenter == variableId) {
            setAdvancedSettingsDialog((VolumeAdvancedSettingsDialog) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
