/*
 * Binds one Volume and one VolumesView to a storage settings screen whose layout includes a
 * toolbar and an item_volume card as nested bindings. Setters and child change callbacks only set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, derives texts and visibilities from the volume, applies them and then runs the
 * nested bindings. Click listeners are attached on a full rebind and read the current volume and
 * model only when a click arrives, routed by listener id through onPositionClick.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;
import labels.VolumeLabels;
import app.util.BackupDates;
import app.util.ViewBindings;
import app.volumes.VolumesView;

import java.util.List;

public class VolumeSettingsBinding extends VolumeDetailBinding implements ClickHandler.ClickCallback {

    /**
     * Describes the include tags: the root in slot 0 holds the toolbar in slot 12 and item_volume
     * in slot 13 of the 19-slot array that mapBindings fills.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(19);
        INCLUDES.setIncludes(
                0,
                new String[] {"toolbar", "item_volume"},
                new int[] {12, 13},
                new int[] {R.layout.toolbar, R.layout.item_volume});
        // Views found by id rather than by binding tag go to slots 14 to 18, all of which the
        // private constructor hands to the superclass.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.existing_folder_icon, 14);
        VIEW_IDS.put(R.id.existing_folder_title, 15);
        VIEW_IDS.put(R.id.existing_folder_description, 16);
        VIEW_IDS.put(R.id.folder_icon, 17);
        VIEW_IDS.put(R.id.divider, 18);
    }

    // views
    private final LinearLayout layoutRoot;
    /**
     * With layoutRoot in slot 0, these are the views only this class binds: the sync time,
     * migration and paused texts in slots 1 to 3 and the clickable content layout in slot 6.
     */
    private final TextView syncTimeText;
    private final TextView migrationText;
    private final TextView pausedText;
    private final ConstraintLayout contentLayout;
    // dirty flags: 0x1 toolbar, 0x2 volume item, 0x4 volume, 0x8 volume model, 0x10 full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root's view tree once to fill the 19-slot array, and the private
     * constructor unpacks it.
     */
    public VolumeSettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEW_IDS));
    }
    private VolumeSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Local field 0 is the toolbar binding (actionsPanel) and
        // local field 1 is volumeItem, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.card.MaterialCardView) bindings[5]
                , (ToolbarBinding) bindings[12]
                , (com.google.android.material.card.MaterialCardView) bindings[7]
                , (android.view.View) bindings[18]
                , (android.widget.Button) bindings[4]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.ImageView) bindings[17]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.Button) bindings[10]
                , (android.widget.Button) bindings[11]
                , (ItemVolumeBinding) bindings[13]
                );
        // Each bound view's tag is cleared once mapped, since the layout's binding tags are not
        // needed after the array is filled.
        this.coverCard.setTag(null);
        // Marks the toolbar binding as nested in this one, so its rebind requests go through this
        // binding instead of being scheduled on their own.
        this.setContainedBinding(actionsPanel);
        this.infoCard.setTag(null);
        this.downloadButton.setTag(null);
        this.statusText.setTag(null);
        this.detailText.setTag(null);
        this.shareButton.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.syncTimeText = (TextView) bindings[1];
        this.syncTimeText.setTag(null);
        this.migrationText = (TextView) bindings[2];
        this.migrationText.setTag(null);
        this.pausedText = (TextView) bindings[3];
        this.pausedText.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[6];
        this.contentLayout.setTag(null);
        this.deleteButton.setTag(null);
        setContainedBinding(volumeItem);
        // Stores this binding on the root view so DataBindingUtil.getBinding can find it from that
        // view later.
        setRootTag(root);
        // Each ClickHandler carries its id, 1 to 4, back to onPositionClick, which picks the
        // action from it.
        clickListener1 = new ClickHandler(this, 1);
        clickListener2 = new ClickHandler(this, 2);
        clickListener3 = new ClickHandler(this, 3);
        clickListener4 = new ClickHandler(this, 4);
        // Replaces the all-ones initial flags with just the full-rebind bit and schedules the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock, while the nested bindings are asked outside it
        // because they keep their own state.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (actionsPanel.hasPendingBindings()) {
            return true;
        }
        if (volumeItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning rather than OR-ing drops pending single bits, because 0x10 already makes
            // executeBindings recompute every view of this class and attach the listeners.
            mDirtyFlags = 16L;
        }
        actionsPanel.invalidateAll();
        volumeItem.invalidateAll();
        requestRebind();
    }

    @Override
    public void setVolume(Volume volume) {
        // The field is written before the flag so the next pass reads the new volume; bit 0x4
        // alone is enough to refresh every volume-derived view.
        this.volume = volume;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setVolumeModel(VolumesView volumeModel) {
        // Bit 0x8 is set, but executeBindings tests no mask containing it; the listeners read
        // volumeModel at click time, so a new model applies from the next click.
        this.volumeModel = volumeModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class a rebind is needed; any unknown local field reports
        // no change.
        switch (localFieldId) {
        case 0 :
            return onVolumeFlagChange((ToolbarBinding) object, fieldId);
        case 1 :
            return onSyncFlagChange((ItemVolumeBinding) object, fieldId);
        }
        return false;
    }
    private boolean onVolumeFlagChange(ToolbarBinding ActionsPanel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onSyncFlagChange(ItemVolumeBinding VolumeItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter running during this pass sets
            // fresh bits and causes another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Volume volume = this.volume;
        boolean lastSyncSet = true;
        boolean syncTimeVisible = false;
        // 0x14 is the volume bit plus the full-rebind bit; either one recomputes all
        // volume-derived values, while a model-only change skips them.
        long volumeChanged = dirtyFlags & 0x14L;
        String typeString;
        List<String> volumeContentDirs;
        int volumeLastSync;
        boolean contentDirsEmpty;
        String lastSyncText;
        boolean migrating;
        String migrationProgressText;
        boolean volumeTypeFive;
        boolean volumeAvailable;

        if (volumeChanged != 0L) {
            typeString = VolumeLabels.getLabel(getRoot().getContext(), volume);
            int volumeProgress;
            int volumeType;
            int availableCount;
            // A null volume counts as type 0 with no content dirs, no last sync, no migration
            // progress and nothing available.
            if (volume != null) {
                volumeContentDirs = volume.getContentDirs();
                volumeLastSync = volume.getLastSyncTime();
                volumeProgress = volume.getMigrationProgress();
                volumeType = volume.getType();
                availableCount = volume.getAvailable();
            } else {
                volumeType = 0;
                availableCount = 0;
                volumeContentDirs = null;
                volumeLastSync = 0;
                volumeProgress = 0;
            }
            // A null dirs list counts as not empty, so it takes the 0x800 path, where the null
            // check below keeps get(0) from running.
            if (volumeContentDirs != null) {
                contentDirsEmpty = volumeContentDirs.isEmpty();
            } else {
                contentDirsEmpty = false;
            }
            if (volumeChanged != 0L) {
                if (contentDirsEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            lastSyncText = BackupDates.formatLastBackup(getRoot().getContext(), volumeLastSync);
            migrating = volumeProgress > 0;
            // The progress is the format argument of string
            // settings_usb_drives_convert_primary_progress; migrating is true only above 0, so a
            // progress of 0 hides the text.
            migrationProgressText = migrationText.getResources().getString(
                    R.string.settings_usb_drives_convert_primary_progress, Integer.valueOf(volumeProgress));
            volumeTypeFive = volumeType == 5;
            volumeAvailable = availableCount != 0;
            // The setters and invalidateAll touch only bits up to 0x10, so the higher bits come
            // from this method alone. 0x40 and 0x100 mark a type 5 volume, which makes the paused
            // state get read. 0x20 and 0x80 mark any other type.
            if ((dirtyFlags & 0x14L) != 0L) {
                if (volumeTypeFive) {
                    dirtyFlags |= 0x40L | 0x100L;
                } else {
                    dirtyFlags |= 0x20L | 0x80L;
                }
            }
        } else {
            volumeTypeFive = false;
            volumeAvailable = false;
            migrationProgressText = null;
            typeString = null;
            volumeContentDirs = null;
            volumeLastSync = 0;
            lastSyncText = null;
            migrating = false;
            contentDirsEmpty = false;
        }
        boolean volumePaused;
        boolean notPaused;
        if ((dirtyFlags & 0x140L) != 0L) {
            if (volume != null) {
                volumePaused = volume.isPaused();
            } else {
                volumePaused = false;
            }
            if ((dirtyFlags & 0x40L) != 0L) {
                notPaused = !volumePaused;
            } else {
                notPaused = false;
            }
        } else {
            volumePaused = false;
            notPaused = false;
        }
        // For dirs ["a", "b"] bit 0x800 is set and contentDir0 is "a"; for an empty list 0x1000 is
        // set instead and contentDir0 stays null.
        String contentDir0 = (dirtyFlags & 0x800L) != 0L && volumeContentDirs != null ? volumeContentDirs.get(0) : null;
        long contentChanged = dirtyFlags & 0x14L;
        String contentDirText;
        if (contentChanged != 0L) {
            // the paused and sync state only apply to volumes of type 5
            if (!volumeTypeFive) {
                notPaused = false;
            }
            if (!volumeTypeFive) {
                volumePaused = false;
            }
            // detailText therefore shows the first content directory, or nothing when the list is
            // empty or missing.
            contentDirText = contentDirsEmpty ? null : contentDir0;
            if (contentChanged != 0L) {
                if (notPaused) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
        } else {
            contentDirText = null;
            volumePaused = false;
            notPaused = false;
        }
        // lastSyncSet starts true and is cleared unless the volume is type 5, not paused, and has
        // a last sync time above 0.
        if ((dirtyFlags & 0x400L) != 0L) {
            if (volumeLastSync <= 0) {
                lastSyncSet = false;
            }
        } else {
            lastSyncSet = false;
        }
        long bindChanged = 0x14L & dirtyFlags;
        // Worked cases: a type 5 volume that is not paused with last sync 100 shows the sync row.
        // A type 5 volume that is paused hides it and shows pausedText. Any other type hides both.
        if (bindChanged != 0L && notPaused) {
            syncTimeVisible = lastSyncSet;
        }
        if (bindChanged != 0L) {
            ViewBindings.setImportVolumeVisibility(this.coverCard, volume);
            ViewBindings.setVolumeVisibility(this.infoCard, volume);
            ViewBindings.setVisibilityFromBoolean(this.downloadButton, volumeAvailable);
            TextViewBindingAdapter.setText(this.statusText, typeString);
            TextViewBindingAdapter.setText(this.detailText, contentDirText);
            TextViewBindingAdapter.setText(this.syncTimeText, lastSyncText);
            ViewBindings.setVisibilityFromBoolean(this.syncTimeText, syncTimeVisible);
            TextViewBindingAdapter.setText(this.migrationText, migrationProgressText);
            ViewBindings.setVisibilityFromBoolean(this.migrationText, migrating);
            ViewBindings.setVisibilityFromBoolean(this.pausedText, volumePaused);
            // The drive's card (item_volume) at the top shows the same volume.
            this.volumeItem.setVolume(volume);
        }
        // Listeners are attached only when the full-rebind bit is set; they need no resetting
        // because they read volume and volumeModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {
            this.downloadButton.setOnClickListener(clickListener1);
            this.shareButton.setOnClickListener(clickListener3);
            this.contentLayout.setOnClickListener(clickListener2);
            this.deleteButton.setOnClickListener(clickListener4);
        }
        // Nested bindings run last and on every pass, so toolbar or volume item changes (bits 0x1
        // and 0x2) are applied even when none of this class's views change.
        ViewDataBinding.executeBindingsOn(actionsPanel);
        ViewDataBinding.executeBindingsOn(volumeItem);
    }
    private final android.view.View.OnClickListener clickListener1;
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener3;
    private final android.view.View.OnClickListener clickListener4;
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        // Listener ids map to views as 1 the download button, 2 the content layout, 3 the share
        // button and 4 the delete button. A null volumeModel makes the click do nothing, and the
        // volume is passed as is, even when null.
        switch(sourceId) {
            case 1: {
                Volume volume1 = volume;
                VolumesView volumeModel1 = volumeModel;
                if (volumeModel1 != null) {
                    volumeModel1.showVolumeDeleted(volume1);
                }
                break;
            }
            case 2: {
                Volume volume3 = volume;
                VolumesView volumeModel3 = volumeModel;
                if (volumeModel3 != null) {
                    volumeModel3.showVolumeDetails(volume3);
                }
                break;
            }
            case 3: {
                Volume volume2 = volume;
                VolumesView volumeModel2 = volumeModel;
                if (volumeModel2 != null) {
                    volumeModel2.showVolumeMigrated(volume2);
                }
                break;
            }
            case 4: {
                Volume volume = this.volume;
                VolumesView volumeModel = this.volumeModel;
                if (volumeModel != null) {
                    volumeModel.showVolumeImport(volume);
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the item and presenter ids are recognised, going to setVolume and setVolumeModel;
        // any other id changes nothing and returns false.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setVolume((Volume) variable);
        } else if (BR.presenter == variableId) {
            setVolumeModel((VolumesView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
