/*
 * Binding for a row with a clickable header and an item layout whose visibility follows an
 * observable boolean from the slideshow view model. Two observed slots feed it: slot 0 is the view
 * model itself and slot 1 is the boolean taken from it; a change in either sets a dirty bit
 * through onFieldChange. setView and setSlideshowViewModel store the variables, mark their bits
 * and request a rebind. executeBindings then reads and clears the bits under the lock and updates
 * only the views whose bits are set. Clicks on the header reach onPositionClick through one
 * listener created in the constructor.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsScreen;
import app.slideshow.SlideshowViewModel;
import app.util.ViewBindings;

public class CoverRowBinding extends DualModelBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout itemLayout;
    private final LinearLayout headerLayout;

    /**
     * A single listener instance, built once with id 1, so each rebind reuses it rather than
     * creating a new one.
     */
    private final View.OnClickListener clickListener;


    /**
     * Bits: 0x1 view model, 0x2 its observable boolean, 0x4 the screen variable, 0x8 full refresh;
     * -1 marks everything dirty until the constructor narrows it.
     */
    private long dirtyFlags = -1;

    public CoverRowBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    private CoverRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2);
        this.itemLayout = (LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    private boolean onViewModelChanged(SlideshowViewModel viewModel, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }

        }
        return false;
    }

    /**
     * Fires when the registered ObservableBoolean in slot 1 changes, setting 0x2 so the next
     * executeBindings rereads its value and updates visibility.
     */
    private boolean onLoadingChanged(ObservableBoolean loading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }

        }
        return false;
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
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((SlideshowViewModel) object, fieldId);
            case 1:
                return onLoadingChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public final void onPositionClick(int _listenerId, View _view) {
        // The screen is read at click time, so a click before setView has run does nothing, and
        // changing the screen needs no rebind.
        SettingsScreen screen = mItemState;
        boolean screenNotNull = (screen) != (null);
        if (screenNotNull) {
            screen.showSlideshowSettings();
        }
    }

    @Override
    public void setView(SettingsScreen ItemState) {
        this.mItemState = ItemState;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setSlideshowViewModel(SlideshowViewModel ImageState) {
        // Moves observation in slot 0 to the new view model, so later changes to it call
        // onFieldChange with local id 0.
        updateRegistration(0, ImageState);
        this.mImageState = ImageState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = false;
        SlideshowViewModel mImageState = this.mImageState;
        ObservableBoolean imageStateLoading = null;

        // Mask 0xb is 0x1 | 0x2 | 0x8, so visibility is recomputed when the view model, its
        // boolean or everything is dirty; after only setView the flags are 0x4, 0x4 & 0xb is 0,
        // and the visibility is left as it was.
        if ((dirtyFlags & 0xbL) != 0) {
            if (mImageState != null) {
                // read mImageState.loading
                imageStateLoading = mImageState.getHasData();
            }
            // Rebinds slot 1 to the current boolean, or to null when the view model is null, so
            // the row follows only the latest model's value.
            updateRegistration(1, imageStateLoading);

            // With no view model or no boolean, loading stays false and that value drives the
            // visibility call below.
            if (imageStateLoading != null) {
                loading = imageStateLoading.get();
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.itemLayout, loading);
        }
        // The click listener is attached only on a full refresh, since it never changes after
        // construction.
        if ((dirtyFlags & 0x8L) != 0) {
            ViewBindings.setDebouncedClickListener(this.headerLayout, this.clickListener);
        }
    }
    /* flag mapping
        flag 0 (0x1L): mImageState
        flag 1 (0x2L): mImageState.loading
        flag 2 (0x4L): mItemState
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only the presenter and model ids are accepted; any other id returns false so the caller
        // knows the variable belongs elsewhere.
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setView((SettingsScreen) variable);
        } else if (BR.model == variableId) {
            setSlideshowViewModel((SlideshowViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
