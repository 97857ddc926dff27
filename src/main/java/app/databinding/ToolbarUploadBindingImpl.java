/*
 * Binds an upload toolbar to a GalleryViewState and routes its clicks to a GalleryScreen.
 * setViewModel registers the state as observable slot 1, and executeBindings registers three of
 * its observables as slots 0, 2 and 3. Each change sets one dirty bit, and each bit triggers only
 * the masks that read that observable. Setters and callbacks OR bits into dirtyFlags under the
 * lock and request a rebind, while executeBindings takes and clears the bits before reading
 * anything. Clicks carry a source id into onPositionClick, which reads mDetails at the time of the
 * click.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;
import app.gallery.GalleryScreen;
import app.gallery.GalleryViewState;
import app.util.ViewBindings;

/**
 * Binds the image picker header; clicks use source ids 1 for back, 2 for done and 3 for media.
 */
public class ToolbarUploadBindingImpl extends ToolbarUploadBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewIdIndex;
    static {
        // No includes and no id-only views; all six views are found by binding tag.
        includes = null;
        viewIdIndex = null;
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x20 before the
     * first pass.
     */
    private long dirtyFlags = -1L;
    private final android.view.View.OnClickListener mediaClickListener;
    private final android.view.View.OnClickListener backClickListener;
    private final android.view.View.OnClickListener doneClickListener;

    public ToolbarUploadBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six tagged slots, matching the six casts in the private constructor; index 0 is the app
        // bar.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdIndex));
    }

    private ToolbarUploadBindingImpl(DataBindingComponent bindingComponent, View root, Object bindings[]) {
        // 4 is the number of observable slots, 0 to 3, which onFieldChange dispatches on.
        super(bindingComponent, root, 4, (ImageView)bindings[1], (AppBarLayout)bindings[0], (TextView)bindings[4], (TextView)bindings[3], (LinearLayout)bindings[2], (TextView)bindings[5]);
        this.headerImage.setTag(null);
        this.appBar.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.infoContainer.setTag(null);
        this.anchorView.setTag(null);
        setRootTag(root);
        // The listeners are built once here and reused by every rebind.
        this.mediaClickListener = new ClickHandler(this, 3);
        this.backClickListener = new ClickHandler(this, 1);
        this.doneClickListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bit 0x10 from setListener also counts, so a new click target alone reports pending
            // work even though no view changes.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x20 is the "everything" bit, shared by every mask in executeBindings.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    private boolean onChangePicker(GalleryViewState Picker, int id) {
        // Only fieldId 0, the whole-object notice, is acted on; notices for single properties
        // return false and set nothing.
        if (id == 0) {
            synchronized (this) {
                    // 0x2 is in all three masks, so a whole-state change re-reads all three
                    // observables and rebinds both texts and the visibility pair.
                    dirtyFlags |= 0x2L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeSelectedCount(ObservableBoolean SelectedCount, int id) {
        if (id == 0) {
            synchronized (this) {
                    // 0x1 reaches only mask 0x23, so a flip of the slot 0 boolean rebuilds the
                    // title label alone.
                    dirtyFlags |= 0x1L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeNotUploaded(ObservableBoolean notUploaded, int id) {
        if (id == 0) {
            synchronized (this) {
                    // 0x4 reaches only mask 0x26: the two visibilities and the done listener.
                    dirtyFlags |= 0x4L;
                }
            return true;
        }
        return false;
    }

    private boolean onChangeTitle(ObservableField<String> Title, int id) {
        if (id == 0) {
            synchronized (this) {
                    // 0x8 reaches only mask 0x2a, the subtitle text.
                    dirtyFlags |= 0x8L;
                }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot matches no case and falls through to return false.
        switch (localFieldId) {
            case 0 :
                return onChangeSelectedCount((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePicker((GalleryViewState) object, fieldId);
            case 2 :
                return onChangeNotUploaded((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeTitle((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        // mDetails != null
        boolean detailsViewModelJavaLangObjectNull = false;
        // mDetails
        GalleryScreen mDetails = this.mDetails;



        // A null mDetails turns every click into a no-op, and ids outside 1 to 3 do nothing.
        switch(sourceId) {
            case 1: {
                detailsViewModelJavaLangObjectNull = (mDetails) != (null);
                if (detailsViewModelJavaLangObjectNull) {
                    mDetails.onBackPressed();
                }
                break;
            }
            case 2: {
                detailsViewModelJavaLangObjectNull = (mDetails) != (null);
                if (detailsViewModelJavaLangObjectNull) {
                    mDetails.uploadSelection();
                }
                break;
            }
            case 3: {
                detailsViewModelJavaLangObjectNull = (mDetails) != (null);
                if (detailsViewModelJavaLangObjectNull) {
                    mDetails.showHideUploadedPopup();
                }
                break;
            }
        }
    }

    @Override
    public void setListener(GalleryScreen DetailsViewModel) {
        this.mDetails = DetailsViewModel;
        synchronized(this) {
            // Bit 0x10 is in no mask, so setting the details object only affects clicks, which
            // read the field when they happen.
            dirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding and schedules a pass, even though bit 0x10 binds
        // nothing.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GalleryViewState SettingsViewModel) {
        // As field 1, a change on the settings object sets 0x2, which all three masks 0x23, 0x26
        // and 0x2a include.
        updateRegistration(1, SettingsViewModel);
        this.mSettings = SettingsViewModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets a change that arrives mid-pass set
            // bits for the next pass instead of being cleared unseen.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GalleryViewState mSettings = this.mSettings;
        // settings.notUploadedOnly
        ObservableBoolean settingsViewModelNotUploadedOnly = null;
        boolean settingsViewModelNotUploadedOnlyGet = false;
        java.lang.String labelAtAndroidDatabindingObservableGet = null;
        // settings.selectionMode
        ObservableBoolean settingsViewModelSelectionMode = null;
        boolean settingsViewModelSelectionModeGet = false;
        boolean settingsViewModelSelectionModeNegated = false;
        // settings.title
        ObservableField<String> SettingsViewModelTitle = null;
        java.lang.String settingsViewModelTitleGet = null;

        // 0x2f is the union of the three sub-masks, so none of the fields are read unless at least
        // one of them needs it.
        if ((dirtyFlags & 0x2fL) != 0L) {
            // Example: a pass with only 0x4 set skips this block (0x4 & 0x23 is 0), so the label
            // and the slot 0 registration stay as they were.
            if ((dirtyFlags & 0x23L) != 0L) {
                if (mSettings != null) {
                    // read settings.notUploadedOnly
                    settingsViewModelNotUploadedOnly = mSettings.empty;
                }
                // Field 0 is the notUploadedOnly observable, so its changes arrive through
                // onChangeSelectedCount, which sets 0x1.
                updateRegistration(0, settingsViewModelNotUploadedOnly);


                // A missing state or observable leaves the flag false, which selects the
                // all-photos label.
                if (settingsViewModelNotUploadedOnly != null) {
                    // read settings.notUploadedOnly.get()
                    settingsViewModelNotUploadedOnlyGet = settingsViewModelNotUploadedOnly.get();
                }
                if ((dirtyFlags & 0x23L) != 0L) {
                    if (settingsViewModelNotUploadedOnlyGet) {
                            // These extra bits live only in the local copy and are never read.
                            dirtyFlags |= 0x80L;
                    } else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read settings.notUploadedOnly.get() ? @string/image_picker_not_uploaded : @string/image_picker_all_photos
                labelAtAndroidDatabindingObservableGet = titleText.getResources().getString(settingsViewModelNotUploadedOnlyGet ? R.string.image_picker_not_uploaded : R.string.image_picker_all_photos);
            }
            if ((dirtyFlags & 0x26L) != 0L) {
                if (mSettings != null) {
                    // read settings.selectionMode
                    settingsViewModelSelectionMode = mSettings.loading;
                }
                // Field 2 is the selectionMode observable; its changes come through
                // onChangeNotUploaded and set 0x4.
                updateRegistration(2, settingsViewModelSelectionMode);


                // With no state or observable the value stays false, so the negated flag is true:
                // titleText is shown and anchorView is hidden.
                if (settingsViewModelSelectionMode != null) {
                    // read settings.selectionMode.get()
                    settingsViewModelSelectionModeGet = settingsViewModelSelectionMode.get();
                }


                // read !settings.selectionMode.get()
                settingsViewModelSelectionModeNegated = !settingsViewModelSelectionModeGet;
            }
            if ((dirtyFlags & 0x2aL) != 0L) {
                if (mSettings != null) {
                    // read settings.title
                    SettingsViewModelTitle = mSettings.title;
                }
                // Field 3 is the title observable; it sets 0x8, which is inside mask 0x2a.
                updateRegistration(3, SettingsViewModelTitle);


                // A missing title observable leaves the subtitle value null.
                if (SettingsViewModelTitle != null) {
                    // read settings.title.get()
                    settingsViewModelTitleGet = SettingsViewModelTitle.get();
                }
            }
        }
        if ((dirtyFlags & 0x20L) != 0L) {
            // The header image sends back clicks and the footer sends media clicks; these are only
            // set on a full rebind.
            this.headerImage.setOnClickListener(backClickListener);
            this.anchorView.setOnClickListener(mediaClickListener);
        }
        if ((dirtyFlags & 0x23L) != 0L) {
            // The label is set here because mask 0x23 also ran the branch that resolved it.
            TextViewBindingAdapter.setText(this.titleText, labelAtAndroidDatabindingObservableGet);
        }
        if ((dirtyFlags & 0x26L) != 0L) {
            // ViewBindingAdapter.setOnClick sets the listener and uses the boolean as
            // infoContainer's clickable state, so done clicks work only while selectionMode is
            // false.
            ViewBindings.setVisibilityFromBoolean(this.titleText, settingsViewModelSelectionModeNegated);
            // The done listener on infoContainer is passed together with the same negated flag
            // that controls titleText visibility.
            ViewBindingAdapter.setOnClick(this.infoContainer, doneClickListener, settingsViewModelSelectionModeNegated);
            // The footer's visibility is the opposite of titleText's, so exactly one of the two is
            // shown.
            ViewBindings.setVisibilityFromBoolean(this.anchorView, settingsViewModelSelectionModeGet);
        }
        if ((dirtyFlags & 0x2aL) != 0L) {
            // Passes null whenever the state or its title is missing, which empties the subtitle.
            TextViewBindingAdapter.setText(this.subtitleText, settingsViewModelTitleGet);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.presenter supplies the click target and BR.model the state; any other id returns
        // false.
        if (BR.presenter == variableId) {
            setListener((GalleryScreen) variable);
        } else if (BR.model == variableId) {
            setViewModel((GalleryViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
