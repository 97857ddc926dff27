/*
 * Binds a toolbar layout. It shows a folder view model's loading state on the title, picks the
 * navigation icon from an integer value, and routes clicks on the icon and the title to a
 * PickerNavigator. Setters and observable callbacks only set bits in mDirtyFlags and then ask for
 * a rebind. executeBindings later snapshots those bits and updates only the views whose inputs
 * changed. The loading-state ObservableBoolean is registered as local field 0 and the item as
 * local field 1, so changes to either come back through onFieldChange.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import app.album.picker.FolderViewModel;
import app.album.picker.PickerNavigator;
import app.util.ViewBindings;

import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;

public class ActionBarBinding extends ToolbarAddToAlbumBinding implements ClickHandler.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts null_fill_placeholder = null;

    /**
     * Holds views that have an id but no bound expression. R.id.title gets slot 3 of the array
     * that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
    }
    /**
     * Pending-change bits: 0x1 loading state, 0x2 item, 0x4 color, 0x8 navigator, 0x10 full
     * rebind. The constructor's invalidateAll replaces this all-ones start value with 0x10.
     */
    private long mDirtyFlags = -1L;
    // listeners
    @NonNull
    private final View.OnClickListener backClickListener;
    @NonNull
    private final View.OnClickListener titleClickListener;

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and cleared under the lock. A change that arrives while views are
        // being updated then sets fresh bits and is applied on the next pass, instead of being
        // wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean loadingState = null;
        FolderViewModel appBarItem = this.appBarItem;
        Integer appBarColor = this.appBarColor;
        int navigationIconRes = 0;
        boolean enabled;
        int appBarTitleStyle;
        // 0x13: loading state, item or everything changed
        if ((dirtyFlags & 0x13L) != 0) {
            if (appBarItem != null) {
                // read appBarItem.loadingState
                loadingState = appBarItem.getLoadingState();
            }
            // Registering local field 0 moves the observer onto the current ObservableBoolean, or
            // drops it when the item or its state is null. Later toggles then reach onFieldChange
            // with localFieldId 0.
            updateRegistration(0, loadingState);

            // A missing item or loading state counts as not enabled. For example, a null item
            // gives enabled false and the BluishGreyTwo title style, while a state holding true
            // gives the MonumentBlue style.
            if (loadingState != null) {
                enabled = loadingState.get();
            } else {
                enabled = false;
            }

            if((dirtyFlags & 0x13L) != 0) {
                if(enabled) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            appBarTitleStyle = enabled ? R.style.TextStyle_RobotoRegular_16_MonumentBlue : R.style.TextStyle_RobotoRegular_16_BluishGreyTwo;
        } else {
            enabled = false;
            appBarTitleStyle = 0;
        }

        // 0x14: color or everything changed
        if ((dirtyFlags & 0x14L) != 0) {
            // safeUnbox turns a null Integer into 0. So null and 0 both give the close icon, while
            // any other value, such as 5, gives the back icon.
            boolean showBack = ViewDataBinding.safeUnbox(appBarColor) != 0;

            if((dirtyFlags & 0x14L) != 0) {
                if(showBack) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            navigationIconRes = showBack ? R.drawable.ic_back : R.drawable.ic_close;
        }
        // 0x10: first binding after invalidateAll
        if ((dirtyFlags & 0x10L) != 0) {
            // Listeners are attached only on a full rebind (0x10), which the constructor triggers
            // once they exist.
            this.iconView.setOnClickListener(backClickListener);
            this.titleView.setOnClickListener(titleClickListener);
        }
        // Each view group is updated only when its bits were set. A color change alone therefore
        // leaves the title's enabled state and style untouched.
        if ((dirtyFlags & 0x14L) != 0) {
            this.iconView.setImageResource(navigationIconRes);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            this.titleView.setEnabled(enabled);
            ViewBindings.setTextAppearanceCompat(this.titleView, appBarTitleStyle);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 can replace any pending bits because every mask tested in executeBindings
                // includes it. requestRebind then schedules that full pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, since the layout holds no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the base class the change matters and a rebind should be requested.
        // Unknown local ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeAppBarItemLoadingState((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeAppBarItem((FolderViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAppBarItemLoadingState(ObservableBoolean AppBarItemLoadingState, int fieldId) {
        // Only fieldId 0 marks the loading state dirty. Any other property id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAppBarItem(FolderViewModel AppBarItem, int fieldId) {
        // Only fieldId 0 counts here as well. Setting 0x2 makes the next pass read the item's
        // loading state again and re-register it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setAppBarItem(@Nullable FolderViewModel AppBarItem) {
        // Re-registering local field 1 moves the change listener from the previous item to this
        // one, or removes it when the argument is null.
        updateRegistration(1, AppBarItem);
        this.appBarItem = AppBarItem;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    // id 1: navigation icon, id 2: title view
    @Override
    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PickerNavigator appBarTitle = this.appBarTitle;
        PickerNavigator appBarTitle1 = this.appBarTitle;

        // A title click calls onCancel and an icon click calls onBackPressed. Any other id, or no
        // navigator set, does nothing.
        switch(sourceId) {
            case 2: {
                if (appBarTitle != null) {
                    appBarTitle.onCancel();
                }
                break;
            }
            case 1: {
                if (appBarTitle1 != null) {
                    appBarTitle1.onBackPressed();
                }
                break;
            }
        }
    }

    @Override
    public void setAppBarColor(@Nullable Integer AppBarColor) {
        // The color is a plain Integer, not an observable, so it is not registered. Only this
        // setter marks 0x4.
        this.appBarColor = AppBarColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setAppBarTitle(@Nullable PickerNavigator AppBarTitle) {
        // No branch of executeBindings tests 0x8, because the navigator is read in
        // onPositionClick. A new one therefore applies from the next click on.
        this.appBarTitle = AppBarTitle;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the layout into four slots: the AppBarLayout root at 0, the icon at 1,
        // the title text at 2 and the R.id.title view at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null_fill_placeholder, sViewsWithIds));
    }
    private ActionBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves the observer slots used for the loading state and the
        // item.
        super(bindingComponent, root, 2
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (AppBarLayout) bindings[0]
            , (TextView) bindings[3]
            );
        // Clearing the tags removes the layout markers that mapBindings used to locate these
        // views.
        this.iconView.setTag(null);
        this.titleView.setTag(null);
        this.appBar.setTag(null);
        setRootTag(root);
        // listeners
        backClickListener = new ClickHandler(this, 1);
        titleClickListener = new ClickHandler(this, 2);
        // The first full bind has to come after the listeners are created, because the 0x10 pass
        // attaches them.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so callers can tell that the variable does not belong to
        // this layout. A value of the wrong type fails its cast with ClassCastException.
        if (BR.model == variableId) {
            setAppBarItem((FolderViewModel) variable);
        } else if (BR.scrollOffset == variableId) {
            setAppBarColor((Integer) variable);
        } else if (BR.presenter == variableId) {
            setAppBarTitle((PickerNavigator) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
