/*
 * Binds the album page layout to an AlbumViewState and two click targets. The view state and its
 * observable fields are registered in local slots, and onFieldChange turns a change in slot n into
 * dirty bit 1 << n. The setters add bit 512 or 1024, or bit 1 for the view state. executeBindings
 * takes the bits, reads only the fields whose masks are hit, updates the matching views and then
 * runs the included header's bindings. Clicks go through ClickHandler objects whose source ids
 * onPositionClick dispatches to the header or card model.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import album.AlbumViewState;
import album.AlbumScreen;
import album.AlbumScreenPresenter;
import app.util.ViewBindings;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elmera.android.R;
import com.elmera.app.widgets.recycler.PhotoGrid;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Binds the photo grid page layout. Each observable or variable owns one bit of mDirtyFlags, and
 * executeBindings refreshes only the views whose bits are set.
 */
public class ActivityAlbumBindingImpl extends ActivityAlbumBinding implements ClickHandler.ClickCallback {

    /**
     * Sixteen binding slots in total. The options content layout is included at slot 12, and its
     * binding is held as a child of this one.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All five handlers are built once in the constructor. Four are attached on a full rebind, and
     * the item handler is attached whenever the visible mask is hit.
     */
    private final View.OnClickListener mOnOptionsClick;
    private final View.OnClickListener mOnCloseClick;
    private final View.OnClickListener mOnSearchClick;
    private final View.OnClickListener mOnMenuClick;
    private final View.OnClickListener mOnItemClick;
    /**
     * Holds bits 1 to 2048; bits from 4096 up appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(
                0,
                new String[] {"layout_options_content"},
                new int[] {12},
                new int[] {R.layout.layout_options_content});
        // Views that have ids but no binding expressions, mapped to slots 13 to 15 so they can
        // still be handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 13);
        sViewsWithIds.put(R.id.empty, 14);
        sViewsWithIds.put(R.id.photo_grid, 15);
    }

    /**
     * Sixteen slots, matching the size of sIncludes.
     */
    public ActivityAlbumBindingImpl(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    /**
     * The slot 3 TextView is kept only in this class, and it shows the same date text as nameText.
     */
    private final TextView dateInfo;

    private ActivityAlbumBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // The 9 is the number of observed local fields, ids 0 to 8, matching the cases in
        // onFieldChange. Each array index must match the slot numbers in sIncludes and
        // sViewsWithIds.
        super(
                bindingComponent,
                root,
                9,
                (ImageView) bindings[7],
                (View) bindings[13],
                (ImageView) bindings[1],
                (ContentHeaderBinding) bindings[12],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[11],
                (LinearLayout) bindings[14],
                (ImageView) bindings[8],
                (MotionLayout) bindings[0],
                (PhotoGrid) bindings[15],
                (TextView) bindings[10],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (View) bindings[6]);
        // Every bit is set so that nothing counts as clean before the first bind.
        mDirtyFlags = -1L;
        // Clears the tag left on each mapped view once it has its slot.
        coverImage.setTag(null);
        logoImage.setTag(null);
        // Registers the included header, so its pending state and rebinding follow this binding.
        setContainedBinding(header);
        nameText.setTag(null);
        dateText.setTag(null);
        locationText.setTag(null);
        shareButton.setTag(null);
        motionLayout.setTag(null);
        caption.setTag(null);
        subtitle.setTag(null);
        this.dateInfo = (TextView) bindings[3];
        dateInfo.setTag(null);
        footerText.setTag(null);
        footerDivider.setTag(null);
        setRootTag(root);
        // The second argument is the sourceId that onClick switches on. Changing it without
        // changing the matching case leaves the click unhandled.
        mOnOptionsClick = new ClickHandler(this, 2);
        mOnCloseClick = new ClickHandler(this, 5);
        mOnSearchClick = new ClickHandler(this, 3);
        mOnMenuClick = new ClickHandler(this, 4);
        mOnItemClick = new ClickHandler(this, 1);
        // Makes the first pass a full rebind, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pending change in the included header also counts, because this binding runs the
        // header's bindings at the end of executeBindings.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2048 (0x800) is the bit for "everything". Every mask tested in executeBindings
            // includes 0x800, so this one bit forces a full rebind, including the one-time click
            // listener setup.
            mDirtyFlags = 2048L;
        }
        // The header keeps its own dirty state, so it has to be invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // The case number is the slot given to updateRegistration, and the bit set is 1 << slot;
        // for example, slot 4 sets 16.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel(
                        (AlbumViewState) observable, fieldId);
            case 1 :
                return onChangeTitle(
                        (ObservableField<String>) observable, fieldId);
            case 2 :
                return onChangeEnabled(
                        (ObservableBoolean) observable, fieldId);
            case 3 :
                return onChangeOptionsContent(
                        (ContentHeaderBinding) observable, fieldId);
            case 4 :
                return onChangeShowBack(
                        (ObservableBoolean) observable, fieldId);
            case 5 :
                return onChangeSelected(
                        (ObservableBoolean) observable, fieldId);
            case 6 :
                return onChangeDescription(
                        (ObservableField<String>) observable, fieldId);
            case 7 :
                return onChangeSubtitle(
                        (ObservableField<String>) observable, fieldId);
            case 8 :
                return onChangeVisible(
                        (ObservableBoolean) observable, fieldId);
        }
        return false;
    }

    /**
     * fieldId 0 means the whole object changed, so only that sets the view-state bit (1). Changes
     * to single properties of the object are ignored here.
     */
    private boolean onChangeViewModel(AlbumViewState viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 holds viewState.dateText, so a change here rebinds nameText and dateInfo.
     */
    private boolean onChangeTitle(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 holds the field read as the enabled value, viewState.visible.
     */
    private boolean onChangeEnabled(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeOptionsContent(
            ContentHeaderBinding optionsContent,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 holds viewState.empty; bit 16 is in both the 0x811 and the 0x815 masks.
     */
    private boolean onChangeShowBack(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 16L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 holds viewState.refreshing; bit 32 appears only in the 0x921 mask that decides footer
     * clickability.
     */
    private boolean onChangeSelected(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 32L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 holds viewState.title, which is shown in dateText and footerText.
     */
    private boolean onChangeDescription(ObservableField<String> field,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 64L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 holds viewState.description, which is shown in subtitle.
     */
    private boolean onChangeSubtitle(ObservableField<String> field,
            int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 128L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 holds viewState.visible; bit 256 recomputes footer clickability.
     */
    private boolean onChangeVisible(ObservableBoolean field, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 256L;
            }
            return true;
        }
        return false;
    }

    /**
     * Each case reads the current model when the click happens. If that model is null, the click
     * does nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, View v) {
        // Source 1 is footerDivider, 2 is coverImage, 3 is shareButton, 4 is caption and 5 is
        // locationText.
        switch (sourceId) {
            case 1 :
                // Read into a local, so the null check and the call see the same model even if the
                // setter runs in between.
                AlbumScreenPresenter headerModel = mHeaderModel;
                boolean z = headerModel != null;
                if (z) {
                    headerModel.showSyncDialog();
                }
                break;
            case 2 :
                AlbumScreenPresenter headerModel2 = mHeaderModel;
                boolean z2 = (headerModel2 != null ? true : false);
                if (z2) {
                    headerModel2.notifyDataChanged();
                }
                break;
            case 3 :
                AlbumScreenPresenter headerModel3 = mHeaderModel;
                boolean z3 = (headerModel3 != null ? true : false);
                if (z3) {
                    headerModel3.showAlbumOptions();
                }
                break;
            case 4 :
                // Card clicks use the same local-copy and null-check pattern.
                AlbumScreen cardModel = mCardModel;
                boolean z4 = (cardModel != null ? true : false);
                if (z4) {
                    cardModel.openSettings();
                }
                break;
            case 5 :
                AlbumScreen cardModel2 = mCardModel;
                boolean z5 = (cardModel2 != null ? true : false);
                if (z5) {
                    cardModel2.reloadPhotos();
                }
                break;
        }
    }

    /**
     * Bit 512 is set, but no mask in executeBindings tests it. Setting this model only changes
     * which object receives the later clicks.
     */
    @Override
    public void setHeaderModel(AlbumScreenPresenter headerModel) {
        mHeaderModel = headerModel;
        synchronized (this) {
            mDirtyFlags |= 512L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setCardModel(AlbumScreen cardModel) {
        mCardModel = cardModel;
        synchronized (this) {
            // Like the header bit, no mask tests this one; it only changes which object receives
            // sources 4 and 5.
            mDirtyFlags |= 1024L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setTitleModel(AlbumViewState albumViewState) {
        // Registering slot 0 first means later whole-object changes on the new state mark bit 1,
        // and any earlier registration is replaced.
        updateRegistration(0, albumViewState);
        // Bit 1 is in every view mask, so a new view state rereads and re-registers all of its
        // fields.
        mTitleModel = albumViewState;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are taken and cleared together under the lock. A change that arrives during
        // binding sets new bits and causes a later pass, instead of being lost.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Read once, so the whole pass works on a single view state.
        AlbumViewState viewState = mTitleModel;
        // Used as the fallback for itemClickable when the visible mask is hit but visible is
        // false.
        boolean defaultValue = false;
        String dateTextValue;
        boolean enabledValue;
        boolean notEnabled;
        ObservableBoolean emptyField;
        boolean emptyValue;
        boolean notEmpty;
        Drawable drawable;
        String titleValue;
        String descriptionValue;
        boolean visibleValue;
        // 0x9f7 is the union of every mask checked below. It is the view-state bit 1, the field
        // bits 2 to 256, and the full-rebind bit 0x800.
        if ((0x9f7L & j) != 0L) {
            // 0x803 means full rebind, view state or date text. For example, a change to dateText
            // alone gives j = 2, so only this block and its setText calls run.
            if ((j & 0x803L) != 0L) {
                ObservableField<String> dateTextField;
                if (viewState != null) {
                    dateTextField = viewState.dateText;
                } else {
                    dateTextField = null;
                }
                // Registration is renewed on every pass, so the binding follows whichever field
                // object the current view state holds. Passing null unregisters the slot.
                updateRegistration(1, dateTextField);
                // A null field, for example from a null view state, leaves dateTextValue null.
                if (dateTextField != null) {
                    dateTextValue = dateTextField.get();
                } else {
                    dateTextValue = null;
                }
            } else {
                dateTextValue = null;
            }
            // 0x815 covers full rebind, view state, the enabled field and the empty field; empty
            // is included because showLocation and showCaption also need emptyValue.
            long enabledDirty = j & 0x815L;
            if (enabledDirty != 0L) {
                ObservableBoolean enabledField;
                if (viewState != null) {
                    enabledField = viewState.visible;
                } else {
                    enabledField = null;
                }
                updateRegistration(2, enabledField);
                if (enabledField != null) {
                    enabledValue = enabledField.get();
                } else {
                    enabledValue = false;
                }
                if (enabledDirty != 0L) {
                    // These bits (4096 and up) are set on the local copy only. They record which
                    // branch was taken and are never stored back into mDirtyFlags.
                    j |= enabledValue ? 8192L : 4096L;
                }
                notEnabled = !enabledValue;
                if ((j & 0x815L) != 0L) {
                    j |= notEnabled ? 524288L : 262144L;
                }
            } else {
                notEnabled = false;
                enabledValue = false;
            }
            // 0x811 covers full rebind, view state and the empty field.
            long emptyDirty = j & 0x811L;
            if (emptyDirty != 0L) {
                if (viewState != null) {
                    emptyField = viewState.empty;
                } else {
                    emptyField = null;
                }
                // Registers the current field, or null, so slot 4 follows whatever the view state
                // holds now.
                updateRegistration(4, emptyField);
                if (emptyField != null) {
                    emptyValue = emptyField.get();
                } else {
                    emptyValue = false;
                }
                if (emptyDirty != 0L) {
                    if (emptyValue) {
                        j |= 0x8000L;
                    } else {
                        j |= 0x4000L;
                    }
                }
                // notEmpty drives coverImage and shareButton; emptyValue drives the header root
                // and subtitle.
                notEmpty = !emptyValue;
                // A null view state reads as "not empty", so the back icon is shown.
                drawable = AppCompatResources.getDrawable(
                        logoImage.getContext(),
                        emptyValue
                                ? R.drawable.ic_close
                                : R.drawable.ic_back);
            } else {
                // These defaults are never written, because the views that would use them sit
                // behind the same 0x811 mask.
                drawable = null;
                emptyField = null;
                emptyValue = false;
                notEmpty = false;
            }
            // 0x841 covers full rebind, view state and the title field.
            if ((j & 0x841L) != 0L) {
                ObservableField<String> titleField;
                if (viewState != null) {
                    titleField = viewState.title;
                } else {
                    titleField = null;
                }
                updateRegistration(6, titleField);
                if (titleField != null) {
                    titleValue = titleField.get();
                } else {
                    titleValue = null;
                }
            } else {
                titleValue = null;
            }
            // 0x881 covers full rebind, view state and the description field.
            if ((j & 0x881L) != 0L) {
                ObservableField<String> descriptionField;
                if (viewState != null) {
                    descriptionField = viewState.description;
                } else {
                    descriptionField = null;
                }
                updateRegistration(7, descriptionField);
                if (descriptionField != null) {
                    descriptionValue = descriptionField.get();
                } else {
                    descriptionValue = null;
                }
            } else {
                descriptionValue = null;
            }
            // 0x921 also includes the refreshing bit 32, because itemClickable depends on both
            // values.
            long visibleDirty = j & 0x921L;
            if (visibleDirty != 0L) {
                ObservableBoolean visibleField;
                if (viewState != null) {
                    visibleField = viewState.visible;
                } else {
                    visibleField = null;
                }
                updateRegistration(8, visibleField);
                if (visibleField != null) {
                    visibleValue = visibleField.get();
                } else {
                    visibleValue = false;
                }
                // Only 0x20000, which is set when visible is true, leads to reading refreshing
                // below.
                if (visibleDirty != 0L) {
                    if (visibleValue) {
                        j |= 0x20000L;
                    } else {
                        j |= 0x10000L;
                    }
                }
            } else {
                visibleValue = false;
            }
        } else {
            // When nothing relevant is dirty, every later mask also misses, so these defaults
            // reach no view.
            visibleValue = false;
            dateTextValue = null;
            notEnabled = false;
            titleValue = null;
            descriptionValue = null;
            drawable = null;
            enabledValue = false;
            emptyField = null;
            emptyValue = false;
            notEmpty = false;
        }
        // 0x82000 holds bits that are set only on the local copy. Here it re-reads emptiness so
        // that emptyValue is current even when the earlier empty block was skipped.
        if ((0x82000L & j) != 0L) {
            // The enabled block sets 0x2000 when enabled and 0x80000 when not, so this runs
            // whenever that block ran. Example: only the enabled field changes, giving j = 4. The
            // empty block is skipped, so emptyField is fetched here and emptyValue is read fresh
            // for showLocation.
            if (viewState != null) {
                emptyField = viewState.empty;
            }
            updateRegistration(4, emptyField);
            // Stays null when viewState is null, which leaves emptyValue false.
            if (emptyField != null) {
                emptyValue = emptyField.get();
            }
            if ((j & 0x811L) != 0L) {
                j |= emptyValue ? 32768L : 16384L;
            }
        }
        // False unless visible is true and the refreshing field holds true.
        boolean refreshingValue;
        // refreshing is read only when visible is true (bit 0x20000). While the view is not
        // visible, changes to it are not tracked.
        if ((j & 0x20000L) != 0L) {
            ObservableBoolean refreshingField;
            if (viewState != null) {
                refreshingField = viewState.refreshing;
            } else {
                refreshingField = null;
            }
            updateRegistration(5, refreshingField);
            if (refreshingField != null) {
                refreshingValue = refreshingField.get();
            } else {
                refreshingValue = false;
            }
        } else {
            refreshingValue = false;
        }
        // Uses the same mask as the enabled block, so location and caption visibility are
        // recomputed when enabled, empty or the view state changes.
        long enabledMask = j & 0x815L;
        boolean showLocation;
        boolean showCaption;
        if (enabledMask != 0L) {
            // The location is shown only when the state is both enabled and empty. The caption is
            // shown only when it is disabled and empty.
            showLocation = enabledValue ? emptyValue : false;
            // Example: enabled false and empty true give showLocation false and showCaption true;
            // enabled true and empty false give false for both.
            showCaption = notEnabled ? emptyValue : false;
        } else {
            showCaption = false;
            showLocation = false;
        }
        // Example: visible true with refreshing true makes the footer clickable; visible false
        // yields defaultValue, which is false, whatever refreshing holds.
        long visibleMask = j & 0x921L;
        // The item is clickable only when it is visible and also refreshing. Any other combination
        // gives false.
        boolean itemClickable = visibleMask != 0L ? visibleValue ? refreshingValue : defaultValue : false;
        // Listeners are attached only on a full rebind, because the handler objects never change.
        if ((0x800L & j) != 0L) {
            // Cover clicks reach source 2, location text clicks source 5 and caption clicks source
            // 4.
            coverImage.setOnClickListener(mOnOptionsClick);
            locationText.setOnClickListener(mOnCloseClick);
            // The search handler, source 3, is attached through the debounced setter in
            // ViewBindings.
            ViewBindings.setDebouncedClickListener(shareButton, mOnSearchClick);
            caption.setOnClickListener(mOnMenuClick);
        }
        if ((j & 0x811L) != 0L) {
            // Visibility follows notEmpty for cover and share and emptyValue for the header root
            // and subtitle, and the logo switches between the close and back drawables.
            ViewBindings.setVisibilityFromBoolean(coverImage, notEmpty);
            ImageViewBindingAdapter.setImageDrawable(logoImage, drawable);
            ViewBindings.setVisibilityFromBoolean(header.getRoot(), emptyValue);
            ViewBindings.setVisibilityFromBoolean(shareButton, notEmpty);
            ViewBindings.setVisibilityFromBoolean(subtitle, emptyValue);
        }
        if ((j & 0x803L) != 0L) {
            // Both views receive the date text.
            TextViewBindingAdapter.setText(nameText, dateTextValue);
            TextViewBindingAdapter.setText(dateInfo, dateTextValue);
        }
        if ((0x841L & j) != 0L) {
            // The title value goes into both dateText and footerText.
            TextViewBindingAdapter.setText(dateText, titleValue);
            TextViewBindingAdapter.setText(footerText, titleValue);
        }
        if (enabledMask != 0L) {
            ViewBindings.setVisibilityFromBoolean(locationText, showLocation);
            ViewBindings.setVisibilityFromBoolean(caption, showCaption);
        }
        if ((j & 0x881L) != 0L) {
            // subtitle receives the description, while its visibility is set from emptyValue in
            // the empty block.
            TextViewBindingAdapter.setText(subtitle, descriptionValue);
        }
        if (visibleMask != 0L) {
            // Sets the item handler, source 1, with footerDivider's clickable state taken from
            // itemClickable.
            ViewBindingAdapter.setOnClick(footerDivider, mOnItemClick, itemClickable);
        }
        // Runs the header's pending bindings in the same pass, so the header and this page update
        // together.
        ViewDataBinding.executeBindingsOn(header);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BR.option feeds the header model, BR.presenter the card model and BR.model the view
        // state; any other id returns false.
        boolean variableSet = true;
        if (BR.option == variableId) {
            setHeaderModel((AlbumScreenPresenter) variable);
        } else if (BR.presenter == variableId) {
            setCardModel((AlbumScreen) variable);
        } else if (BR.model == variableId) {
            setTitleModel((AlbumViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
