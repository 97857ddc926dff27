/*
 * Drives a cache-location selection dialog from a SelectCacheLocationViewModel and three plain
 * variables: title, path and dialog. The model and four of its observables (getLocations,
 * getFreeSpace, getCount, getSelectedPath) take listener slots 0–4; each setter or observable
 * change ORs a bit into dirtyFlags and requests a rebind. executeBindings snapshots and clears
 * those bits, recomputes only the values whose masks match, and writes drawables, visibilities,
 * texts and clickability to the views. Two ClickHandler listeners call back into onPositionClick,
 * which asks the dialog to start migration only when the count fits the clicked control.
 */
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

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.settings.binding.SelectCacheLocationViewModel;
import app.util.StorageUtils;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.ui.main.settings.migratethumbnail.SelectCacheLocationDialog;
import androidx.appcompat.content.res.AppCompatResources;

public class CacheLocationDialogBinding extends SelectCacheLocationBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps dialog_title to slot 12, which the superclass constructor receives as its title
     * TextView; mapBindings locates the remaining slots itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.dialog_title, 12);
    }
    // views
    private final TextView cannotGetInfoText;
    private final TextView freeSpaceText;
    private final LinearLayout rootLayout;
    private final TextView sizeText;
    private final TextView sizeTitleText;
    // listeners
    private final View.OnClickListener checkedClickListener;
    /**
     * Listener id 1 goes on progressBar and id 2 on checkIcon in executeBindings; onPositionClick
     * acts on id 1 only at count 1 and on id 2 only at count 0.
     */
    private final View.OnClickListener uncheckedClickListener;
    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings fills a 13-entry array (slots 0–12) from the root, and the private constructor
     * unpacks it.
     */
    public CacheLocationDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CacheLocationDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves observable slots 0–4, the ones used by updateRegistration and
        // onFieldChange. Each cast assumes the layout puts that view type at the listed slot,
        // otherwise a ClassCastException is thrown here.
        super(bindingComponent, root, 5
                , (TextView) bindings[12]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[5]
                , (ProgressBar) bindings[7]
                , (ImageView) bindings[8]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
                , (ProgressBar) bindings[3]
        );
        this.cannotGetInfoText = (TextView) bindings[11];
        // Each located view has its tag cleared so the layout's binding marker does not stay on
        // it.
        this.cannotGetInfoText.setTag(null);
        this.freeSpaceText = (TextView) bindings[10];
        this.freeSpaceText.setTag(null);
        this.iconView.setTag(null);
        this.checkIcon.setTag(null);
        this.errorIcon.setTag(null);
        this.pathProgress.setTag(null);
        this.pathRow.setTag(null);
        this.progressBar.setTag(null);
        this.progressRow.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sizeText = (TextView) bindings[4];
        this.sizeText.setTag(null);
        this.sizeTitleText = (TextView) bindings[9];
        this.sizeTitleText.setTag(null);
        // Attaches this binding to the root view so the library can find it again from that view.
        setRootTag(root);
        // listeners
        this.checkedClickListener = new ClickHandler(this, 1);
        this.uncheckedClickListener = new ClickHandler(this, 2);
        // Replaces the all-ones starting flags with 0x100 and schedules the first pass; every
        // input mask in executeBindings includes 0x100, so that pass recomputes and writes every
        // view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reflects only the field: the derived bits executeBindings ORs in live in its local
            // copy and never make this return true.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning instead of ORing is enough, because 0x100 on its own already forces every
            // section to run.
            dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the getLocations flag, 1 the
        // model, 2 the getFreeSpace flag, 3 getCount, 4 getSelectedPath; any other slot reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeInfoAvailable((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePresenter((SelectCacheLocationViewModel) object, fieldId);
            case 2 :
                return onChangeLocationMissing((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeCount((ObservableInt) object, fieldId);
            case 4 :
                return onChangeMigrating((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    private boolean onChangePresenter(SelectCacheLocationViewModel target, int fieldId) {
        // Only fieldId 0 counts; any other property id from the model returns false, so no rebind
        // is requested for it.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other handlers: each sets bit 1 << localFieldId, so slot 4 gives 0x10
     * and slot 0 gives 1.
     */
    private boolean onChangeMigrating(ObservableBoolean target, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeInfoAvailable(ObservableBoolean target, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeLocationMissing(ObservableBoolean target, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 4L;
            }
            return true;
        }
        return false;

    }
    private boolean onChangeCount(ObservableInt target, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 8L;
            }
            return true;
        }
        return false;

    }

    /**
     * presenter and dialog are copied to locals so the null checks and the call see the same
     * objects. Id 2 starts migration only when the count is exactly 0 and id 1 only when it is
     * exactly 1. A null model, null count, missing dialog or any other count makes the click do
     * nothing.
     */
    @Override
    public final void onPositionClick(int id, View view) {
        switch(id) {
            case 2: {
                SelectCacheLocationViewModel presenterValue = presenter;
                SelectCacheLocationDialog dialogValue = dialog;
                if (presenterValue != null) {
                    ObservableInt count = presenterValue.getCount();
                    if (count != null && count.get() == 0 && dialogValue != null) {
                        dialogValue.startMigration();
                    }
                }
            }
            break;
            case 1: {
                SelectCacheLocationViewModel presenterValue = presenter;
                SelectCacheLocationDialog dialogValue = dialog;
                if (presenterValue != null) {
                    ObservableInt count = presenterValue.getCount();
                    if (count != null && count.get() == 1 && dialogValue != null) {
                        dialogValue.startMigration();
                    }
                }
            }
            break;
        }
    }
    @Override
    public void setTitle(String title) {
        // Bit 0x20 makes executeBindings rebuild freeSpaceText's free-space string from this
        // title.
        this.title = title;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setPath(String path) {
        // Bit 0x40 makes executeBindings rebuild sizeText's free-space string from this path.
        this.path = path;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setDialog(SelectCacheLocationDialog dialog) {
        // The dialog is read at click time by onPositionClick, not while binding views.
        this.dialog = dialog;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }
    @Override
    public void setPresenter(SelectCacheLocationViewModel presenter) {
        // Registering slot 1 first routes later changes on the model itself through
        // onChangePresenter. Bit 2 is in every model-dependent mask, so a new model recomputes
        // every model-derived view.
        updateRegistration(1, presenter);
        this.presenter = presenter;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Working on a snapshot means changes that arrive during the pass set fresh bits for
            // the next rebind instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String titleValue = title;
        SelectCacheLocationViewModel presenterValue = presenter;
        String pathValue = path;
        // Rebuilt when the title (0x20) or a full rebind (0x100) is pending. For example, setTitle
        // marks 0x20, 0x120 & 0x20 is nonzero, and the string is reformatted.
        String titleFreeSpace = (dirtyFlags & 0x120L) != 0L
                ? freeSpaceText.getResources()
                .getString(R.string.settings_cache_location_selection_dialog_free_space, titleValue)
                : null;
        Drawable iconViewDrawable;
        boolean countIsOne;
        boolean checkIconVisible;
        boolean infoMissing;
        boolean notMigrating;
        Drawable pathRowDrawable;
        boolean countIsZero;
        boolean locationPresent;
        boolean locationMissing;
        ObservableBoolean infoAvailableField;
        boolean infoAvailable;
        ObservableBoolean migratingField;
        boolean migrating;
        // 0x11f covers the five observable slots plus 0x100. When none is dirty, every derived
        // local gets a default, and the guarded writes later skip the matching views.
        if ((0x11fL & dirtyFlags) != 0L) {
            // Bits 0x1, 0x2, 0x10 and 0x100: the locations flag, the model, the selected-path flag
            // or a full rebind.
            long infoDirty = dirtyFlags & 0x113L;
            if (infoDirty != 0L) {
                if (presenterValue != null) {
                    infoAvailableField = presenterValue.getLocations();
                } else {
                    infoAvailableField = null;
                }
                // Re-registering slot 0 on every pass follows the model to its current flag
                // object; a null model gives a null flag and infoAvailable false.
                updateRegistration(0, infoAvailableField);
                if (infoAvailableField != null) {
                    infoAvailable = infoAvailableField.get();
                } else {
                    infoAvailable = false;
                }
                // Records the outcome as 0x400000 (available) or 0x200000 (not) in the local
                // flags; 0x400000 later triggers a re-read of the selected-path flag.
                if (infoDirty != 0L) {
                    if (infoAvailable) {
                        dirtyFlags |= 0x400000L;
                    } else {
                        dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x103L) != 0L) {
                    infoMissing = !infoAvailable;
                } else {
                    infoMissing = false;
                }
            } else {
                infoAvailableField = null;
                infoAvailable = false;
                infoMissing = false;
            }
            // 0x107: locations flag, model, free-space flag or full rebind. The getFreeSpace
            // flag's value becomes locationMissing, and a null model or flag counts as present.
            long locationDirty = dirtyFlags & 0x107L;
            if (locationDirty != 0L) {
                ObservableBoolean locationMissingField;
                if (presenterValue != null) {
                    locationMissingField = presenterValue.getFreeSpace();
                } else {
                    locationMissingField = null;
                }
                updateRegistration(2, locationMissingField);
                if (locationMissingField != null) {
                    locationMissing = locationMissingField.get();
                } else {
                    locationMissing = false;
                }
                // 0x800 (present) or 0x1000 (missing); together with the 0x4000 set below, 0x800
                // forms the 0x4800 mask that later re-reads getLocations.
                if (locationDirty != 0L) {
                    if (locationMissing) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x106L) != 0L) {
                    dirtyFlags |= locationMissing ? 67108864L : 33554432L;
                }
                locationPresent = !locationMissing;
                if ((dirtyFlags & 0x107L) != 0L) {
                    dirtyFlags |= locationPresent ? 16384L : 8192L;
                }
                // checkIcon is shown whenever the location is missing; otherwise
                // StorageUtils.hasExternalStorage on the root's context decides, and it is
                // evaluated only under 0x106.
                if ((dirtyFlags & 0x106L) != 0L) {
                    if (locationMissing) {
                        checkIconVisible = true;
                    } else {
                        checkIconVisible = StorageUtils.hasExternalStorage(getRoot().getContext());
                    }
                } else {
                    checkIconVisible = false;
                }
            } else {
                locationMissing = false;
                locationPresent = false;
                checkIconVisible = false;
            }
            // 0x11a: model, count, selected-path flag or full rebind.
            long selectionDirty = dirtyFlags & 0x11aL;
            if (selectionDirty != 0L) {
                ObservableInt countField;
                if (presenterValue != null) {
                    countField = presenterValue.getCount();
                    migratingField = presenterValue.getSelectedPath();
                } else {
                    countField = null;
                    migratingField = null;
                }
                // Both slots are re-registered together so a replaced model moves both listeners;
                // a null model leaves count 0 and migrating false.
                updateRegistration(3, countField);
                updateRegistration(4, migratingField);
                int count;
                if (countField != null) {
                    count = countField.get();
                } else {
                    count = 0;
                }
                if (migratingField != null) {
                    migrating = migratingField.get();
                } else {
                    migrating = false;
                }
                if (selectionDirty != 0L) {
                    if (migrating) {
                        dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                    }
                }
                // Only a count of exactly 0 or exactly 1 selects a state; a count of 2 leaves both
                // false, so no drawable is checked and neither migration click acts.
                countIsZero = count == 0;
                countIsOne = count == 1;
                if ((dirtyFlags & 0x10aL) != 0L) {
                    dirtyFlags |= countIsZero ? 16777216L : 8388608L;
                }
                // 0x10000000 (count 0) and 0x40000 (count 1, below) make up the mask that re-reads
                // the selected-path flag later in the pass.
                if ((dirtyFlags & 0x11aL) != 0L) {
                    dirtyFlags |= countIsZero ? 268435456L : 134217728L;
                }
                if ((dirtyFlags & 0x10aL) != 0L) {
                    dirtyFlags |= countIsOne ? 65536L : 32768L;
                }
                if ((dirtyFlags & 0x11aL) != 0L) {
                    dirtyFlags |= countIsOne ? 262144L : 131072L;
                }
                // Count 0 gives pathRow a checked background and iconView an unchecked image,
                // count 1 the reverse, and any other count both unchecked. Drawables load only
                // under 0x10a, so a change to the selected-path flag alone keeps the current
                // images.
                if ((dirtyFlags & 0x10aL) != 0L) {
                    pathRowDrawable = AppCompatResources.getDrawable(pathRow.getContext(),
                            countIsZero ? R.drawable.ic_check_circle_checked
                            : R.drawable.ic_check_circle_unchecked);
                    if (countIsOne) {
                        iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_check_circle_checked);
                    } else {
                        iconViewDrawable = AppCompatResources.getDrawable(iconView.getContext(), R.drawable.ic_check_circle_unchecked);
                    }
                } else {
                    iconViewDrawable = null;
                    pathRowDrawable = null;
                }
                // Under 0x112 notMigrating gates progressBar's click; it does not depend on the
                // count.
                if ((dirtyFlags & 0x112L) != 0L) {
                    notMigrating = !migrating;
                } else {
                    notMigrating = false;
                }
            } else {
                countIsOne = false;
                iconViewDrawable = null;
                countIsZero = false;
                pathRowDrawable = null;
                notMigrating = false;
                migratingField = null;
                migrating = false;
            }
        } else {
            countIsOne = false;
            iconViewDrawable = null;
            migrating = false;
            locationMissing = false;
            locationPresent = false;
            infoAvailableField = null;
            infoAvailable = false;
            countIsZero = false;
            pathRowDrawable = null;
            notMigrating = false;
            migratingField = null;
            infoMissing = false;
            checkIconVisible = false;
        }
        String pathFreeSpace;
        // A path change (0x40) or full rebind refills sizeText with the free-space string
        // formatted from the path.
        if ((dirtyFlags & 0x140L) != 0L) {
            pathFreeSpace = sizeText.getResources()
                    .getString(R.string.settings_cache_location_selection_dialog_free_space, pathValue);
        } else {
            pathFreeSpace = null;
        }
        // Runs when the location is present, so infoAvailable is current even when only the
        // free-space flag changed. For example, the free-space flag alone turns false: 0x107
        // matches, 0x800 is set, getLocations is re-read, and a true value makes freeSpaceText
        // visible.
        if ((0x4800L & dirtyFlags) != 0L) {
            if (presenterValue != null) {
                infoAvailableField = presenterValue.getLocations();
            }
            updateRegistration(0, infoAvailableField);
            if (infoAvailableField != null) {
                infoAvailable = infoAvailableField.get();
            }
            if ((dirtyFlags & 0x113L) != 0L) {
                if (infoAvailable) {
                    dirtyFlags |= 0x400000L;
                } else {
                    dirtyFlags |= 0x200000L;
                }
            }
            if ((dirtyFlags & 0x800L) != 0L) {
                infoMissing = !infoAvailable;
            }
        }
        // With count 0 or 1 the selected-path flag is re-read, so migrating is current for the
        // progress row and error icon computed next.
        if ((dirtyFlags & 0x10040000L) != 0L) {
            if (presenterValue != null) {
                migratingField = presenterValue.getSelectedPath();
            }
            updateRegistration(4, migratingField);
            if (migratingField != null) {
                migrating = migratingField.get();
            }
            if ((dirtyFlags & 0x11aL) != 0L) {
                if (migrating) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                }
            }
        }
        boolean pathProgressVisible;
        boolean freeSpaceVisible;
        // pathProgress shows while the location is missing or the locations flag is false;
        // freeSpaceText shows only when the location is present and the flag is true. For example,
        // present with the flag false gives progress shown and free space hidden.
        if ((dirtyFlags & 0x107L) != 0L) {
            pathProgressVisible = locationMissing ? true : infoMissing;
            freeSpaceVisible = locationPresent ? infoAvailable : false;
        } else {
            freeSpaceVisible = false;
            pathProgressVisible = false;
        }
        long migrationDirty = dirtyFlags & 0x11aL;
        boolean progressRowVisible;
        boolean errorIconVisible;
        // With count 1 the progress row follows migrating; with count 0 the error icon does; other
        // counts hide both.
        if (migrationDirty != 0L) {
            progressRowVisible = countIsOne ? migrating : false;
            if (countIsZero) {
                errorIconVisible = migrating;
            } else {
                errorIconVisible = false;
            }
        } else {
            progressRowVisible = false;
            errorIconVisible = false;
        }
        // 0x400000 means the locations flag was true; migrating is re-read so notMigrating, which
        // gates checkIcon's click, is current.
        if ((dirtyFlags & 0x400000L) != 0L) {
            ObservableBoolean migratingFieldValue = presenterValue != null ? presenterValue.getSelectedPath() : migratingField;
            updateRegistration(4, migratingFieldValue);
            if (migratingFieldValue != null) {
                migrating = migratingFieldValue.get();
            }
            if (migrationDirty != 0L) {
                if (migrating) {
                    dirtyFlags = dirtyFlags | 0x400L | 0x100000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x200L | 0x80000L;
                }
            }
            notMigrating = !migrating;
        }
        long checkIconDirty = dirtyFlags & 0x113L;
        // checkIcon is clickable only when the locations flag is true and migration is not
        // running.
        boolean checkIconClickable = checkIconDirty != 0L && infoAvailable ? notMigrating : false;
        long selectionDirty = dirtyFlags & 0x11aL;
        boolean pathRowVisible;
        boolean iconViewVisible;
        if (selectionDirty != 0L) {
            // pathRow hides only while migrating with count 1, and iconView only while migrating
            // with count 0; every other combination leaves both visible.
            pathRowVisible = !(!migrating ? false : countIsOne);
            iconViewVisible = !(migrating ? countIsZero : false);
        } else {
            pathRowVisible = false;
            iconViewVisible = false;
        }
        // Applied under the same 0x10a mask that loaded the drawables, so the null defaults never
        // clear an image.
        if ((dirtyFlags & 0x10aL) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(iconView, iconViewDrawable);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(pathRow, pathRowDrawable);
        }
        if (selectionDirty != 0L) {
            ViewBindings.setVisibilityFromBoolean(iconView, iconViewVisible);
            ViewBindings.setVisibilityFromBoolean(errorIcon, errorIconVisible);
            ViewBindings.setVisibilityFromBoolean(pathRow, pathRowVisible);
            ViewBindings.setVisibilityFromBoolean(progressRow, progressRowVisible);
        }
        if ((dirtyFlags & 0x106L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(checkIcon, checkIconVisible);
        }
        // setOnClick attaches the id-2 listener and sets clickability from checkIconClickable.
        if (checkIconDirty != 0L) {
            ViewBindingAdapter.setOnClick(checkIcon, uncheckedClickListener, checkIconClickable);
        }
        if ((dirtyFlags & 0x107L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(pathProgress, pathProgressVisible);
            ViewBindings.setVisibilityFromBoolean(freeSpaceText, freeSpaceVisible);
        }
        // progressBar gets the id-1 listener and is clickable while not migrating; the count is
        // checked only at click time in onPositionClick.
        if ((dirtyFlags & 0x112L) != 0L) {
            ViewBindingAdapter.setOnClick(progressBar, checkedClickListener, notMigrating);
        }
        if ((0x120L & dirtyFlags) != 0L) {
            TextViewBindingAdapter.setText(freeSpaceText, titleFreeSpace);
        }
        // This text is fixed, so it is written only on a full rebind.
        if ((0x100L & dirtyFlags) != 0L) {
            TextView view = cannotGetInfoText;
            TextViewBindingAdapter.setText(view,
                    view.getResources()
                    .getString(R.string.settings_cache_location_selection_dialog_cannot_get_information));
        }
        // infoMissing is the negation of infoAvailable here, so exactly one of these two views is
        // visible.
        if ((dirtyFlags & 0x103L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(cannotGetInfoText, infoMissing);
            ViewBindings.setVisibilityFromBoolean(sizeTitleText, infoAvailable);
        }
        if ((dirtyFlags & 0x140L) != 0L) {
            TextViewBindingAdapter.setText(sizeText, pathFreeSpace);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.label == variableId) {
            setTitle((String) variable);
        } else if (BR.path == variableId) {
            setPath((String) variable);
        } else if (BR.presenter == variableId) {
            setDialog((SelectCacheLocationDialog) variable);
        } else if (BR.model == variableId) {
            setPresenter((SelectCacheLocationViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
