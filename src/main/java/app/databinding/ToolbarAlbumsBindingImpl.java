/*
 * Binds the folder header, keeping the back, settings, create and sort buttons, the title and the
 * anchor icon in sync with four variables and with the observables inside the state. Setters and
 * observable callbacks only OR a bit into mDirtyFlags and request a rebind. executeBindings later
 * takes those bits, reads the variables once and updates only the views whose inputs changed. Taps
 * pass through ClickHandler instances back into onPositionClick, which dispatches to the screen or
 * presenter as they are at tap time. The flag word is guarded by this object's lock, because
 * setters and callbacks write it while the rebind pass reads and clears it.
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
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.albums.AlbumsBindingState;
import app.albums.FolderPresenterContract;
import app.albums.FolderScreenView;
import app.util.ViewBindings;

/**
 * Implementing ClickHandler.ClickCallback lets one onPositionClick serve all four buttons, which
 * are told apart by the id each ClickHandler was built with.
 */
public class ToolbarAlbumsBindingImpl extends ToolbarAlbumsBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds layout ids for views that are found without a binding tag, each mapped to its slot in
     * the array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 7 is the only view without a binding expression; slots 0 to 6 are the bound views,
        // eight slots in all.
        sViewsWithIds.put(R.id.options_container, 7);
    }
    // listeners
    private final android.view.View.OnClickListener mFirstClickListener;
    private final android.view.View.OnClickListener mSecondClickListener;
    private final android.view.View.OnClickListener mThirdClickListener;
    private final android.view.View.OnClickListener mFourthClickListener;

    public ToolbarAlbumsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated tree and fills an eight-slot array, using binding tags
        // for slots 0 to 6 and sViewsWithIds for slot 7. No layouts are included, so sIncludes is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolbarAlbumsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields are observed: the state, its itemCount and its empty flag, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 3
            , (ImageView) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[7]
            , (AppBarLayout) bindings[0]
            , (ImageView) bindings[5]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // This clears the tags that mapBindings used to find the bound views. headerContainer was
        // found by its id and carries no such tag, so it is skipped.
        this.backButton.setTag(null);
        this.sortView.setTag(null);
        this.settingsButton.setTag(null);
        this.appBar.setTag(null);
        this.createButton.setTag(null);
        this.anchor.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mFirstClickListener = new ClickHandler(this, 4);
        mSecondClickListener = new ClickHandler(this, 2);
        mThirdClickListener = new ClickHandler(this, 3);
        mFourthClickListener = new ClickHandler(this, 1);
        // invalidateAll must run after the listeners exist, because the full pass it schedules is
        // what attaches them. It also replaces the all-ones initial flag word with the single
        // full-rebind bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the "bind everything once" bit; it alone wires the click listeners, and
                // each setter and observable ORs in its own lower bit.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means the views are out of date, including the lone 0x40 before the first
        // pass.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returning true tells the base class the change was accepted and a rebind should be
     * scheduled. An unknown slot, or a field id other than 0, returns false and leaves the views
     * alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 state, 1 itemCount, 2 empty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelState((AlbumsBindingState) object, fieldId);
            case 1 :
                return onChangeViewModelCount((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelEmpty((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelState(AlbumsBindingState ViewModelState, int fieldId) {
        // Only field id 0, the whole-object change, marks dirty; a change to any single property
        // is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 re-reads the count and can change only the anchor icon.
     */
    private boolean onChangeViewModelCount(androidx.databinding.ObservableInt ViewModelCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmpty(ObservableBoolean ViewModelEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dispatches a tap by the id its ClickHandler carries: 4 comes from the settings button, 2
     * from sort, 3 from create and 1 from back. A tap while the matching handler is null does
     * nothing.
     */
    @Override
    public final void onPositionClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 4: {
                // The field is copied to a local so a handler cleared on another thread between
                // the check and the call causes no null dereference.
                FolderScreenView screen = this.screen;
                if (screen != null) {
                    screen.onFolderSettingsClick();
                }
                break;
            }
            case 2: {
                FolderPresenterContract presenter = this.presenter;
                if (presenter != null) {
                    presenter.onFilterClick();
                }
                break;
            }
            case 3: {
                FolderScreenView screen = this.screen;
                if (screen != null) {
                    screen.onMoreClick();
                }
                break;
            }
            case 1: {
                FolderScreenView screen = this.screen;
                if (screen != null) {
                    screen.onBackClick();
                }
                break;
            }
        }
    }
    @Override
    public void setViewModel(AlbumsBindingState ViewModel) {
        // Registering under slot 0 first makes later state changes reach onFieldChange and mark
        // bit 0x1.
        updateRegistration(0, ViewModel);
        this.state = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it now, so several setters
        // called in a row share one pass.
        notifyPropertyChanged(63);
        super.requestRebind();
    }
    @Override
    public void setPresenter(FolderPresenterContract Filter) {
        // The filter is not observed, so changes inside it only show after another setter or
        // invalidation triggers a rebind.
        this.presenter = Filter;
        // Bit 0x8 is part of mask 0x58, so the title and the settings button are recomputed
        // against the new presenter.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is part of masks 0x58 and 0x50, so a new id recomputes the title, the settings
     * button and the back button.
     */
    @Override
    public void setFolderId(Integer Count) {
        this.folderId = Count;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    /**
     * Bit 0x20 is in no mask of executeBindings, so it schedules a pass that changes no view. The
     * screen is read only when a tap arrives.
     */
    @Override
    public void setView(FolderScreenView Handler) {
        this.screen = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    /**
     * The pass has three stages. It derives values from the taken flags, queries the presenter
     * only if the folder id asked for it, and then writes only the views whose mask matches.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock, so a change arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        AlbumsBindingState viewModel = this.state;
        FolderPresenterContract presenter = this.presenter;
        Integer folderId = this.folderId;
        // This starts true and is cleared only for a non-zero id. With folderId 0 or null it stays
        // true and selects the resource title.
        boolean folderCountIsZero = true;
        String titleText = null;
        boolean thirdButtonVisible = false;
        int visibilityIconResource;
        boolean viewModelEmpty;

        // 0x47 is state, itemCount, empty or full rebind; only then is the view model read and its
        // observables re-registered.
        if ((dirtyFlags & 0x47L) != 0) {
            // 0x43 covers state, itemCount or a full rebind. A change to the empty flag alone
            // (0x4) skips this block, so visibilityIconResource stays 0 and the icon is not
            // rewritten.
            if ((dirtyFlags & 0x43L) != 0) {
                // read viewModel.itemCount
                androidx.databinding.ObservableInt viewModelCount = (viewModel != null) ? viewModel.itemCount : null;
                // Re-registering on every read moves the observation when the state swaps in a new
                // itemCount object.
                updateRegistration(1, viewModelCount);
                // read viewModel.itemCount.get() == 0
                boolean viewModelCountIsZero = ((viewModelCount != null) ? viewModelCount.get() : 0) == 0;
                if ((dirtyFlags & 0x43L) != 0) {
                    if (viewModelCountIsZero) {
                            // 0x1000 and 0x800 are local bits recording which branch was taken;
                            // neither is tested later in this pass.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                // A null state or a missing itemCount is read as 0, so it also gives
                // ic_visibility_on.
                visibilityIconResource = viewModelCountIsZero ? R.drawable.ic_visibility_on : R.drawable.ic_visibility_off;
            }
            else {
                visibilityIconResource = 0;
            }
            // 0x45 covers state, empty or a full rebind. Slot 2 is re-registered on the current
            // empty object before it is read.
            if ((dirtyFlags & 0x45L) != 0) {
                // read viewModel.empty
                ObservableBoolean viewModelEmptyObservable = (viewModel != null) ? viewModel.empty : null;
                updateRegistration(2, viewModelEmptyObservable);
                if (viewModelEmptyObservable != null) {
                    viewModelEmpty = viewModelEmptyObservable.get();
                }
                else {
                    // A missing empty flag means false, which hides the visibility icon.
                    viewModelEmpty = false;
                }
            }
            else {
                viewModelEmpty = false;
            }
        }
        else {
            // These defaults never reach a view, because every write that uses them is gated by a
            // mask that this branch failed.
            viewModelEmpty = false;
            visibilityIconResource = 0;
        }

        int count;
        boolean hasCount;
        // 0x58 is filter, count or full rebind: the inputs of the title and third button.
        if ((dirtyFlags & 0x58L) != 0) {
            // read folderId as int
            count = ViewDataBinding.safeUnbox(folderId);
            hasCount = count != 0;
            if (count != 0) {
                folderCountIsZero = false;
            }

            if((dirtyFlags & 0x58L) != 0) {
                if(hasCount) {
                        // 0x100 asks for the owner check below, 0x200 for the folder name; with
                        // neither set the presenter is not called.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // Trace for folderId 5: hasCount sets 0x100 and a false folderCountIsZero sets 0x200,
            // so both presenter calls run with count 5. With folderId 0, bits 0x80 and 0x400 are
            // set instead.
            if((dirtyFlags & 0x58L) != 0) {
                if(folderCountIsZero) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        else {
            count = 0;
            // When the count is not re-read, title and third button are not reapplied either, so
            // these defaults are never shown.
            folderCountIsZero = false;
            hasCount = false;
        }

        String folderName;
        boolean ownedOrAncestorOwned;
        // This block is reached only when the 0x58 branch ran with a non-zero id. A null presenter
        // leaves folderName null and ownership false.
        if ((dirtyFlags & 0x300L) != 0) {
            // The folder name is only fetched for a non-zero count; with count 0 the title comes
            // from resources.
            folderName = ((dirtyFlags & 0x200L) != 0 && presenter != null) ? presenter.getFolderName(count) : null;
            if ((dirtyFlags & 0x100L) != 0 && presenter != null) {
                ownedOrAncestorOwned = presenter.isOwnedOrAncestorOwned();
            }
            else {
                ownedOrAncestorOwned = false;
            }
        }
        else {
            folderName = null;
            ownedOrAncestorOwned = false;
        }

        if ((dirtyFlags & 0x58L) != 0) {
            if (hasCount) {
                // The third button shows only when the count is non-zero and the presenter reports
                // ownership; a null presenter hides it.
                thirdButtonVisible = ownedOrAncestorOwned;
            }
            // zero count ? @string/albums : filter.getFolderName(count)
            titleText = folderCountIsZero ? this.titleText.getResources().getString(R.string.albums) : folderName;
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The back button gets a plain listener; the other three are debounced so quick
            // repeated taps do not fire twice.
            this.backButton.setOnClickListener(mFourthClickListener);
            ViewBindings.setDebouncedClickListener(this.sortView, mSecondClickListener);
            ViewBindings.setDebouncedClickListener(this.settingsButton, mFirstClickListener);
            ViewBindings.setDebouncedClickListener(this.createButton, mThirdClickListener);
        }
        // 0x50 is count or full rebind; the first button depends only on the count.
        if ((dirtyFlags & 0x50L) != 0) {
            // For example, folderId 5 shows the back button, while null or 0 hides it.
            ViewBindings.setVisibilityFromBoolean(this.backButton, hasCount);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.settingsButton, thirdButtonVisible);
            // The local titleText shadows the field of the same name. Here this.titleText is the
            // TextView and the local is its new text.
            TextViewBindingAdapter.setText(this.titleText, titleText);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            // The anchor's visibility and its image are written under separate masks, so a change
            // to empty alone leaves the icon as it was.
            ViewBindings.setVisibilityFromBoolean(this.anchor, viewModelEmpty);
        }
        if ((dirtyFlags & 0x43L) != 0) {
            // The icon follows only itemCount: ic_visibility_on for zero items, ic_visibility_off
            // otherwise.
            this.anchor.setImageResource(visibilityIconResource);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Routes a generic variable id to its typed setter: BR.model to setViewModel, BR.option to
     * setPresenter, BR.scrollOffset to setFolderId and BR.presenter to setView. A value of the
     * wrong type fails the cast with a ClassCastException. A return of false means the id names no
     * variable here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setViewModel((AlbumsBindingState) variable);
        } else if (BR.option == variableId) {
            setPresenter((FolderPresenterContract) variable);
        } else if (BR.scrollOffset == variableId) {
            setFolderId((Integer) variable);
        } else if (BR.presenter == variableId) {
            setView((FolderScreenView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
