/*
 * Fills an offline volume row from a Volume: the label, the model, the capacity formatted by
 * FileSizeFormatter, and a string resource chosen by whether the type equals 1. setVolume sets bit
 * 0x1 and invalidateAll sets 0x2 in mDirtyFlags, each followed by a rebind request.
 * executeBindings copies and clears the flags, and if either bit is set it reads every value from
 * the current volume and writes all four text views at once. The icon view is never written here.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import com.google.android.material.card.MaterialCardView;
import app.util.FileSizeFormatter;

/**
 * Binding for a volume row: shows label, model, formatted capacity and a primary or backup type
 * string taken from the bound Volume.
 */
public class ItemOfflineVolumeBindingImpl extends ItemOfflineVolumeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The image view is resolved by id into slot 5 because it has no binding expression of its
        // own.
        sViewsWithIds.put(R.id.imageView9, 5);
    }
    // views
    @NonNull
    private final MaterialCardView card;

    public ItemOfflineVolumeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the card, 1 to 4 are the text views, and 5 is the id-only
        // image view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemOfflineVolumeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 becomes countText, 2 sizeText, 3 subtitle and 4 title, so this argument order
        // must stay in step with the base constructor's parameters.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clearing the tags removes the layout's binding markers so the views can carry ordinary
        // tags.
        this.countText.setTag(null);
        // The card is the root view in slot 0 and is held only here, since the base class has no
        // field for it.
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.sizeText.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; bit 0x1 marks only the volume as changed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, so a row stays pending from construction or any
            // setter until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setVolume(@Nullable Volume Volume) {
        // The field is assigned before the dirty bit is set, so a rebind already queued reads the
        // new volume.
        this.volume = Volume;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so edits made inside a Volume reach the row only
        // through another setVolume or invalidateAll call.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so changes made while binding run does
        // not lose are picked up by the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean volumeUsbDrivePrimary = false;
        Volume volume = this.volume;
        String typeViewAndroidStringSettingsUsbDrivesPrimaryTypeViewAndroidStringSettingsUsbDrivesBackup = null;
        int volumeType = 0;
        // Holds FileSizeFormatter's text for the capacity, computed with the root view's context.
        String volumeCapacityCapacityViewAppUtilFileSizeFormatterFormatFileSizeCapacityContextCapacity = null;
        String volumeModel = null;
        String volumeLabel = null;
        long volumeCapacity = 0;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null volume every read keeps its default: null label and model, type 0 and
            // capacity 0, so the type text becomes the backup string.
            volumeUsbDrivePrimary = false;

            if((dirtyFlags & 0x3L) != 0) {
                if (volume != null) {
                    // read volume.label
                    volumeLabel = volume.getLabel();
                    // read volume.type
                    volumeType = volume.getType();
                    // read volume.model
                    volumeModel = volume.getModel();
                    // read volume.capacity
                    volumeCapacity = volume.getCapacity();
                }


                // read volume.type == 1
                volumeUsbDrivePrimary = (volumeType) == (1);
                // read app.util.FileSizeFormatter.formatFileSize(getRoot().getContext(), volume.capacity)
                volumeCapacityCapacityViewAppUtilFileSizeFormatterFormatFileSizeCapacityContextCapacity = FileSizeFormatter.formatFileSize(getRoot().getContext(), volumeCapacity);
            // For example, type 1 selects settings_usb_drives_primary while type 2 selects
            // settings_usb_drives_backup; only exact equality with 1 counts as primary.
            if((dirtyFlags & 0x3L) != 0) {
                // Both candidate strings are looked up through the title view's resources, the
                // same view that then displays the chosen one.
                if(volumeUsbDrivePrimary) {
                        // Bits 0x8 and 0x4 record which branch of the type string was chosen and
                        // are not read again in this pass.
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read volume.type == 1 ? @string/settings_usb_drives_primary : @string/settings_usb_drives_backup
                typeViewAndroidStringSettingsUsbDrivesPrimaryTypeViewAndroidStringSettingsUsbDrivesBackup = ((volumeUsbDrivePrimary) ? (title.getResources().getString(R.string.settings_usb_drives_primary)) : (title.getResources().getString(R.string.settings_usb_drives_backup)));
            }
        }
        // All four views are written under one mask, so any volume change or invalidation rewrites
        // every text; with a null volume, sizeText and subtitle are set to null.
        if ((dirtyFlags & 0x3L) != 0) {

            // The capacity is formatted with the root view's context even when it is 0 because no
            // volume is bound.
            TextViewBindingAdapter.setText(this.countText, volumeCapacityCapacityViewAppUtilFileSizeFormatterFormatFileSizeCapacityContextCapacity);
            // The model goes to sizeText and the label to subtitle, following the slot order fixed
            // in the constructor.
            TextViewBindingAdapter.setText(this.sizeText, volumeModel);
            TextViewBindingAdapter.setText(this.subtitle, volumeLabel);
            TextViewBindingAdapter.setText(this.title, typeViewAndroidStringSettingsUsbDrivesPrimaryTypeViewAndroidStringSettingsUsbDrivesBackup);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only BR.item is accepted; other ids return false without touching the row, and a value
        // that is not a Volume fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
