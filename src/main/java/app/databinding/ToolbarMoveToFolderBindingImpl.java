/*
 * Keeps a move-to-folder app bar in step with its inputs. Setters and observable callbacks OR bits
 * into mDirtyFlags under the instance lock and ask for a rebind. executeBindings then takes and
 * clears those bits in one step and updates only the views whose masks they hit. The loading
 * observable of the selection state sets the title's enabled state and text appearance, and the
 * scroll offset chooses between the back and close icons. Both click listeners route through
 * onPositionClick to the view given to setAppViewModel, and they are attached only on the full
 * rebind that the constructor starts through invalidateAll.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;

import app.movetofolder.MoveToFolderView;
import app.movetofolder.SelectionState;
import app.util.ViewBindings;

/**
 * Binding for the app bar layout. The dirty bits are: 1 for toolbarViewModel, 2 for its loading
 * observable, 4 for scrollOffset, 8 for appViewModel and 16 for a full rebind. Bits 32 to 256 are
 * computed branch flags.
 */
public class ToolbarMoveToFolderBindingImpl extends ToolbarMoveToFolderBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 3 of the mapped views is found by the R.id.title id instead of a binding tag; the other
     * slots come from tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final View.OnClickListener navigateUpListener;
    private final View.OnClickListener backPressListener;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 16 before
     * any binding pass runs.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title, 3);
    }

    public ToolbarMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots, matching the casts in the private constructor: index 0 is the app bar, 1 the
        // image, 2 a text view and 3 the view found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ToolbarMoveToFolderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] pBindings) {
        // The 2 is the number of observable slots: slot 0 for the selection state and slot 1 for
        // its loading observable, the same numbering onFieldChange switches on.
        super(bindingComponent, root, 2, (ImageView) pBindings[1], (TextView) pBindings[2], (AppBarLayout) pBindings[0], (TextView) pBindings[3]);
        // The tags were needed only while mapBindings located the views; they are cleared once the
        // views are held in fields.
        this.backdrop.setTag(null);
        this.title.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // Id 1 goes back through backdrop and id 2 is the action through title, as handleClick
        // reads them.
        this.navigateUpListener = new ClickHandler(this, 2);
        this.backPressListener = new ClickHandler(this, 1);
        // Starting from the full rebind bit makes the first pass attach both listeners and bind
        // every view.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit counts, including 8 from setAppViewModel, although no view depends on that bit.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit. Listener attachment happens only under this bit.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 comes from setToolbarViewModel
        // and 1 from the loading observable registered in executeBindings.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SelectionState) object, fieldId);
            case 1:
                return onChangeCanGoBack((ObservableBoolean) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(SelectionState object, int fieldId) {
        // Only fieldId 0, the whole-object change, marks the model dirty; notices for single
        // properties of the state return false and set nothing.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 falls inside mask 19, so the next pass calls getLoadingObservable again and
            // moves the slot 1 registration if the state now returns a different observable.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeCanGoBack(ObservableBoolean object, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 is also inside mask 19, so a flip of the loading value restyles the title
            // without a new model being set.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void onPositionClick(int id, View v) {
        MoveToFolderView moveToFolderView;
        // The ids come from the ClickHandler objects built in the constructor; a click before
        // setAppViewModel, or after it is set to null, does nothing.
        switch (id) {
            case 1:
                moveToFolderView = this.appViewModel;
                if (moveToFolderView != null) {
                    moveToFolderView.onBackPressed();
                }
                return;
            case 2:
                moveToFolderView = this.appViewModel;
                if (moveToFolderView != null) {
                    moveToFolderView.moveToSelectedFolder();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void setScrollOffset(Integer ScrollOffset) {
        // A null offset is stored as is; executeBindings unboxes it to 0.
        this.scrollOffset = ScrollOffset;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public void setAppViewModel(MoveToFolderView AppView) {
        this.appViewModel = AppView;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        // No rebind input depends on appViewModel; it is read only in handleClick. The dirty bit 8
        // is not in any mask.
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setToolbarViewModel(SelectionState SelectionState) {
        // Registering slot 0 first makes later changes on the new state reach onChangeViewModel
        // and takes the listener off any previous state.
        updateRegistration(0, SelectionState);
        this.toolbarViewModel = SelectionState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a setter that runs during the
            // pass sets bits for the next pass instead of having them wiped unseen.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SelectionState toolbarViewModel = this.toolbarViewModel;
        Integer scrollOffset = this.scrollOffset;
        ObservableBoolean loading = null;
        boolean showBack = true;
        int iconRes = 0;
        // 19 = 16 + 2 + 1, meaning full rebind, the loading observable or the model.
        long loadingFlags = dirtyFlags & 19;
        boolean isLoading;
        int textStyle;
        if (loadingFlags != 0) {
            if (toolbarViewModel != null) {
                loading = toolbarViewModel.getLoadingObservable();
            }
            // Called even when loading is null, so the slot 1 listener is removed from an
            // observable that the state no longer returns.
            updateRegistration(1, loading);
            if (loading != null) {
                isLoading = loading.get();
            } else {
                isLoading = false;
            }
            if (loadingFlags != 0) {
                // These branch bits go only into the local copy and are not read again in this
                // method.
                dirtyFlags |= isLoading ? 256 : 128;
            }
            // Example: a state whose observable holds true gives the MonumentBlue style; false, or
            // no state at all, gives BluishGreyTwo.
            textStyle = isLoading ? R.style.TextStyle_RobotoRegular_16_MonumentBlue : R.style.TextStyle_RobotoRegular_16_BluishGreyTwo;
        } else {
            isLoading = false;
            textStyle = 0;
        }
        // 20 = 16 + 4, meaning full rebind or scrollOffset.
        long iconFlags = dirtyFlags & 20;
        if (iconFlags != 0) {
            // A null scrollOffset unboxes to 0, so a missing offset shows the close icon rather
            // than the back icon.
            if (ViewDataBinding.safeUnbox(scrollOffset) == 0) {
                showBack = false;
            }
            if (iconFlags != 0) {
                dirtyFlags |= showBack ? 64 : 32;
            }
            // Example: an offset of 120 keeps showBack true and loads ic_back, while 0 loads
            // ic_close.
            iconRes = showBack ? R.drawable.ic_back : R.drawable.ic_close;
        }
        if ((dirtyFlags & 16) != 0) {
            this.backdrop.setOnClickListener(this.backPressListener);
            this.title.setOnClickListener(this.navigateUpListener);
        }
        // Same mask as the branch that chose iconRes, so the default 0 never reaches
        // setImageResource.
        if ((dirtyFlags & 20) != 0) {
            this.backdrop.setImageResource(iconRes);
        }
        if ((dirtyFlags & 19) != 0) {
            // The title is enabled only while loading, which is tied to the highlighted text
            // style.
            this.title.setEnabled(isLoading);
            // textStyle is non-zero here because mask 19 also selected the branch that picked it.
            ViewBindings.setTextAppearanceCompat(this.title, textStyle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.presenter supplies the click target and BR.model the selection state; any other id
        // returns false to tell the caller the variable does not belong to this layout.
        if (BR.scrollOffset == variableId) {
            setScrollOffset((Integer) variable);
        } else if (BR.presenter == variableId) {
            setAppViewModel((MoveToFolderView) variable);
        } else if (BR.model == variableId) {
            setToolbarViewModel((SelectionState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
