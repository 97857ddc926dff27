package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import actions.ActionHandler;
import app.util.FileSizeFormatter;
import app.util.ViewBindings;
import app.volumes2.VolumeListViewModel;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import com.google.android.material.card.MaterialCardView;

/**
 * Binds a Volume, an ActionHandler and a VolumeListViewModel to a USB drive row that shows status,
 * capacity, backup progress and a click target. Each setter stores its variable, raises one dirty
 * bit (0x4 volume, 0x8 handler, 0x1 view model) and requests a rebind. Registered observers raise
 * 0x1 for the view model itself and 0x2 for its loading flag. executeBindings takes and clears the
 * bits under the lock, derives strings, visibilities, styles and progress, and writes only the
 * views whose masks match. Clicks return through onPositionClick, which passes the current volume
 * to the current handler.
 */
public class ItemVolumeBindingImpl extends ItemVolumeBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Three views that carry no binding tag are found by id and placed in slots 20, 21 and 22.
        sViewsWithIds.put(R.id.arrow, 20);
        sViewsWithIds.put(R.id.delimiter_line, 21);
        sViewsWithIds.put(R.id.barrier, 22);
    }
    // views
    @NonNull
    private final ImageView overflowIcon;
    /**
     * From slot 12. It is shown while a backup is in progress.
     */
    @NonNull
    private final ImageView ejectIcon;
    /**
     * From slot 13. It is shown once the backup is done.
     */
    @NonNull
    private final ImageView moreIcon;
    /**
     * From slot 18. It is shown while a backup is in progress.
     */
    @NonNull
    private final TextView capacityText;
    /**
     * The root card from slot 0. No binding writes to it beyond clearing its tag.
     */
    @NonNull
    private final MaterialCardView cardView;
    /**
     * Created once in the constructor and attached to infoLayout whenever the handler bit or the
     * full-rebind bit is set.
     */
    @NonNull
    private final View.OnClickListener callback1;

    public ItemVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 23 slots: 0 to 19 come from binding tags and 20 to 22 from sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ItemVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 observes the view model and slot 1 its loading
        // flag, which matches the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ImageView) bindings[20]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[11]
            , (Barrier) bindings[22]
            , (ProgressBar) bindings[2]
            , (View) bindings[21]
            , (TextView) bindings[9]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[4]
            , (TextView) bindings[8]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.badgeText.setTag(null);
        this.detailText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout.setTag(null);
        this.progressBar.setTag(null);
        this.countText.setTag(null);
        this.statusIcon.setTag(null);
        this.separator.setTag(null);
        this.sizeText.setTag(null);
        this.dateText.setTag(null);
        this.infoLayout.setTag(null);
        this.cardView = (MaterialCardView) bindings[0];
        this.cardView.setTag(null);
        this.ejectIcon = (ImageView) bindings[12];
        this.ejectIcon.setTag(null);
        this.moreIcon = (ImageView) bindings[13];
        this.moreIcon.setTag(null);
        this.overflowIcon = (ImageView) bindings[14];
        this.overflowIcon.setTag(null);
        this.capacityText = (TextView) bindings[18];
        this.capacityText.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        callback1 = new ClickHandler(this, 1);
        // Runs last so the first pass finds every view field and callback1 already set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so the binding is pending until its first
            // pass.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit; every volume test (0x14) and the combined test
            // (0x17) include it, so a full rebind refreshes all views.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the view model registered in setBadge. Slot 1 is its loading flag, registered
        // in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((VolumeListViewModel) object, fieldId);
            case 1 :
                return onChangeViewModelLoading((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(VolumeListViewModel ViewModel, int fieldId) {
        // Only field id 0, meaning the whole object changed, marks the view model dirty; other
        // property ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoading(ObservableBoolean ViewModelLoading, int fieldId) {
        // Bit 0x2 lies only in the 0x17 mask, so a loading change reruns the status call and
        // nothing else.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        long volumeCapacity = 0L;
        // The flags are read and zeroed in one locked step, so a setter that runs during the pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once, so every value derived below comes from the same inputs even
        // if a setter runs during the pass.
        Volume volume = this.volume;
        VolumeListViewModel viewModel = this.viewModel;
        ActionHandler actionHandler = chip;
        boolean volumeFull;
        boolean volumeBackupDone;
        String portNumberString;
        boolean backupNotDone;
        String typeString;
        boolean volumeAvailable;
        int statusTextStyle;
        String label;
        String freeSpaceString;
        String capacityString;
        String backupProgressString;
        Drawable statusDrawable;
        float iconAlpha;
        boolean viewModelLoadingGet;
        // flag bits: 0x1 viewModel, 0x2 viewModel.loading, 0x4 volume, 0x8 actionHandler
        if ((dirtyFlags & 0x17L) != 0) {
            // A volume bound with the invalidate-all bit (0x10) also counts as changed, so the
            // first bind always fills every volume-derived view.
            long volumeDirty = dirtyFlags & 0x14L;
            if (volumeDirty != 0) {
                int backupProgress;
                int portNumber;
                long capacityFree;
                int type;
                if (volume != null) {
                    backupProgress = volume.getBackupProgress();
                    volumeFull = volume.isFull();
                    label = volume.getLabel();
                    capacityFree = volume.getCapacityFree();
                    portNumber = volume.getPortNumber();
                    type = volume.getType();
                    volumeBackupDone = volume.isBackupDone();
                    volumeCapacity = volume.getCapacity();
                } else {
                    // A null volume shows zeroed fields; volumeCapacity stays 0 from its
                    // declaration, so titleText reads as a zero size.
                    capacityFree = 0L;
                    label = null;
                    backupProgress = 0;
                    volumeFull = false;
                    type = 0;
                    volumeBackupDone = false;
                    portNumber = 0;
                }
                if (volumeDirty != 0) {
                    // These higher bits record which branch was taken; the view updates below test
                    // only 0x14, so the bits change nothing visible.
                    dirtyFlags |= volumeBackupDone ? 0x10000L : 0x8000L;
                }
                // For example, a volume with type 1, port 2 and backup progress 40 yields the
                // primary label, "2" for sizeText and "40" for valueText.
                backupProgressString = String.valueOf(backupProgress);
                String formattedCapacityFree = FileSizeFormatter.formatFileSize(getRoot().getContext(), capacityFree);
                portNumberString = String.valueOf(portNumber);
                // Type 1 selects the primary label; every other value, including 0 for a null
                // volume, shows the backup label.
                boolean primaryType = type == 1;
                backupNotDone = !volumeBackupDone;
                capacityString = FileSizeFormatter.formatFileSize(getRoot().getContext(), volumeCapacity);
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= primaryType ? 0x400L : 0x200L;
                }
                if ((dirtyFlags & 0x14L) != 0) {
                    dirtyFlags |= backupNotDone ? 0x4000L : 0x2000L;
                }
                // The formatted free space is passed as the format argument of the free-space
                // string.
                freeSpaceString = countText.getResources()
                        .getString(R.string.settings_usb_drives_free_space, formattedCapacityFree);
                typeString = labelText.getResources()
                        .getString(primaryType ? R.string.settings_usb_drives_primary
                        : R.string.settings_usb_drives_backup);
            } else {
                freeSpaceString = null;
                typeString = null;
                capacityString = null;
                portNumberString = null;
                backupProgressString = null;
                label = null;
                volumeFull = false;
                volumeBackupDone = false;
                backupNotDone = false;
            }
            // This is read whenever any tracked input is dirty, so a viewModel or loading change
            // still has an availability value for the status call.
            int available = volume != null ? volume.getAvailable() : 0;
            ObservableBoolean viewModelLoading;
            if (viewModel != null) {
                // The loading flag is read straight from the view model's field.
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            // Re-registering on every pass moves the listener to the current loading field;
            // passing null drops the old registration.
            updateRegistration(1, viewModelLoading);
            // Only an available value of exactly 1 counts; 0 from a null volume reads as
            // unavailable.
            volumeAvailable = available == 1;
            if ((dirtyFlags & 0x14L) != 0) {
                if (volumeAvailable) {
                    dirtyFlags = dirtyFlags | 0x40L | 0x100L | 0x1000L | 0x40000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x20L | 0x80L | 0x800L | 0x20000L;
                }
            }
            if (viewModelLoading != null) {
                // No view model, or no loading field, reads as not loading.
                viewModelLoadingGet = viewModelLoading.get();
            } else {
                viewModelLoadingGet = false;
            }
            // When only the view model or loading changed, these stay at their defaults. The views
            // that use them are written only under the same 0x14 mask.
            if ((dirtyFlags & 0x14L) != 0) {
                statusTextStyle = volumeAvailable ? R.style.TextStyle_RobotoRegular_12_Black87
                        : R.style.TextStyle_RobotoRegular_12_BluishGrey;
                // Unavailable volumes dim to a quarter of full opacity, for example 0.25 instead
                // of 1.0.
                iconAlpha = volumeAvailable ? 1.0f : 0.25f;
                statusDrawable = AppCompatResources.getDrawable(iconView.getContext(),
                        volumeAvailable ? R.drawable.circle_green : R.drawable.circle_grey);
            } else {
                statusTextStyle = 0;
                statusDrawable = null;
                iconAlpha = 0.0f;
            }
        } else {
            // With no tracked bit set, the pass writes nothing; these defaults only keep every
            // local assigned.
            capacityString = null;
            typeString = null;
            freeSpaceString = null;
            backupProgressString = null;
            portNumberString = null;
            statusDrawable = null;
            label = null;
            volumeAvailable = false;
            volumeFull = false;
            statusTextStyle = 0;
            volumeBackupDone = false;
            backupNotDone = false;
            viewModelLoadingGet = false;
            iconAlpha = 0.0f;
        }
        // 0x18 covers the handler bit and the full rebind, so focus and clicks are set up on the
        // first pass and after each setChip.
        long actionHandlerDirty = dirtyFlags & 0x18L;
        boolean actionHandlerNotNull = actionHandlerDirty != 0 && actionHandler != null;
        // Bit 0x40000 is set above only when the volume is available, so occupied capacity is read
        // only for an available, non-null volume.
        int volumeCapacityOccupied = (dirtyFlags & 0x40000L) != 0 && volume != null ? volume.getCapacityOccupied() : 0;
        boolean volumePaused;
        // Paused state is read only when a backup-done branch bit (0x4000 or 0x8000) was recorded,
        // which happens only on a volume change.
        if ((dirtyFlags & 0xc000L) != 0 && volume != null) {
            volumePaused = volume.isPaused();
        } else {
            volumePaused = false;
        }
        long volumeFlags = dirtyFlags & 0x14L;
        boolean backupPaused;
        boolean backupInProgress;
        int progress;
        if (volumeFlags != 0) {
            // Paused wins over in-progress: a volume that is paused and not done shows the paused
            // text and never the progress text.
            backupPaused = backupNotDone && volumePaused;
            // In-progress means neither done nor paused, so at most one of done, paused and
            // in-progress is true at a time.
            backupInProgress = !(volumeBackupDone || volumePaused);
            // Unavailable volumes show an empty bar whatever their occupied capacity.
            progress = volumeAvailable ? volumeCapacityOccupied : 0;
        } else {
            backupPaused = false;
            backupInProgress = false;
            progress = 0;
        }
        if (volumeFlags != 0) {
            ViewBindings.setVisibilityFromBoolean(this.badgeText, volumeBackupDone);
            ViewBindings.setVisibilityFromBoolean(this.detailText, backupPaused);
            TextViewBindingAdapter.setText(this.valueText, backupProgressString);
            ViewBindings.setVisibilityFromBoolean(this.valueText, backupInProgress);
            // The volume is passed as is, null included.
            ViewBindings.setExternalVolumeVisibility(this.rootLayout, volume);
            this.progressBar.setProgress(progress);
            TextViewBindingAdapter.setText(this.countText, freeSpaceString);
            ViewBindings.setVisibilityFromBoolean(this.countText, volumeAvailable);
            // The separator shows only for a full volume.
            ViewBindings.setVisibilityFromBoolean(this.separator, volumeFull);
            TextViewBindingAdapter.setText(this.sizeText, portNumberString);
            ViewBindings.setVisibilityFromBoolean(this.sizeText, volumeAvailable);
            // dateText takes its style here and its status from setUsbDriveStatus below.
            ViewBindings.setTextAppearanceCompat(this.dateText, statusTextStyle);
            ViewBindings.setVisibilityFromBoolean(this.ejectIcon, backupInProgress);
            ViewBindings.setVisibilityFromBoolean(this.moreIcon, volumeBackupDone);
            ViewBindings.setVisibilityFromBoolean(this.overflowIcon, backupPaused);
            ViewBindings.setVisibilityFromBoolean(this.capacityText, backupInProgress);
            ViewBindingAdapter.setBackground(this.iconView, statusDrawable);
            TextViewBindingAdapter.setText(this.labelText, typeString);
            TextViewBindingAdapter.setText(this.titleText, capacityString);
            TextViewBindingAdapter.setText(this.subtitleText, label);
            // This build level check is always true on supported platforms; it keeps alpha setting
            // behind the level that introduced it.
            if (getBuildSdkInt() >= 11) {
                this.statusIcon.setAlpha(iconAlpha);
            }
        }
        // Status depends on the volume and on viewModel loading, so it reruns when either changes.
        if ((dirtyFlags & 0x17L) != 0) {
            ViewBindings.setUsbDriveStatus(this.dateText, viewModelLoadingGet, volumeAvailable);
        }
        if (actionHandlerDirty != 0) {
            // Without a handler the row is neither focusable nor clickable, so a click never
            // reaches a null handler.
            this.infoLayout.setFocusable(actionHandlerNotNull);
            ViewBindingAdapter.setOnClick(this.infoLayout, this.callback1, actionHandlerNotNull);
        }
    }
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        ActionHandler actionHandler = chip;
        // Read at click time, so the handler receives the volume bound now, possibly null.
        Volume volume = this.volume;
        // The handler is read again at click time, so a handler removed after binding is still
        // checked before use.
        boolean actionHandlerNotNull = (actionHandler) != (null);
        if(actionHandlerNotNull) {
            actionHandler.onItemClick(volume);
        }
    }
    @Override
    public void setVolume(@Nullable Volume Volume) {
        this.volume = Volume;
        synchronized(this) {
            // Bit 0x4 lies in both the 0x14 and 0x17 masks, so a new volume refreshes every volume
            // view and the status.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setBadge(@Nullable VolumeListViewModel Badge) {
        // Registering the viewModel first makes later field changes in it mark bit 0x1 through
        // onChangeViewModel.
        updateRegistration(0, Badge);
        this.viewModel = Badge;
        synchronized(this) {
            // Bit 0x1 lies only in the 0x17 mask, so a new view model reruns the loading
            // registration and the status call but leaves the volume views alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setChip(@Nullable ActionHandler Chip) {
        this.chip = Chip;
        synchronized(this) {
            // Bit 0x8 lies only in the 0x18 mask, so a new handler changes only infoLayout's focus
            // and click setup.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // The item id goes to setVolume, model to setBadge and viewModel to setChip. Other ids
        // return false.
        if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else if (BR.model == variableId) {
            setBadge((VolumeListViewModel) variable);
        } else if (BR.viewModel == variableId) {
            setChip((ActionHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
