/*
 * Binds a collapsing app bar with a logo and a title to three models: a toolbar flag state, an app
 * bar model and a bottom sheet model. Setters store a model, set a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits and updates only the views that
 * depend on them. The toolbar flag sets the title's enabled state and text style, and it is
 * observed, so its changes also set dirty bits through onFieldChange. Logo and title clicks reach
 * onPositionClick through ClickHandler ids 1 and 2 and go on to the app bar and bottom sheet
 * models.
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

import app.albums2.ObservableFlagState;
import app.albums2.SelectAlbumCoverPresenter;
import app.albums2.SelectAlbumCoverView;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.google.android.material.appbar.AppBarLayout;

public class AppBarTitleBinding extends CollapsingAppBarBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mOnBackClick;
    private final View.OnClickListener mOnToggleClick;
    /**
     * Pending-update bits: 1 enabled flag changed, 2 toolbar model changed, 4 bottom sheet model
     * set, 8 app bar model set, 16 full rebind including click listeners; always read and written
     * under synchronized (this).
     */
    private long mDirtyFlags;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title is looked up by id; it lands at index 3 of the bindings array, the slot
        // the private constructor casts to the title TextView.
        sViewsWithIds.put(R.id.title, 3);
    }

    public AppBarTitleBinding(
            DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 4-slot array from the root; the private constructor reads indexes 0
        // to 3.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AppBarTitleBinding(
            DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observable slots: slot 0 holds the enabled flag and slot 1 the
        // toolbar model, matching the cases in onFieldChange.
        super(
                bindingComponent,
                root,
                2,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (AppBarLayout) bindings[0],
                (TextView) bindings[3]);
        mDirtyFlags = -1;
        logo.setTag(null);
        title.setTag(null);
        appBar.setTag(null);
        setRootTag(root);
        // onPositionClick gets these ids back and uses them to tell a logo click (1) from a title
        // click (2).
        mOnBackClick = new ClickHandler(this, 1);
        mOnToggleClick = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 16 is set, yet the title is refreshed as well, because executeBindings
            // tests the mask 19: j = 16 gives j & 19 = 16, which is non-zero.
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 from executeBindings, 1 from
        // setToolbarModel; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeEnabledFlag(
                        (ObservableBoolean) observable, fieldId);
            case 1 :
                return onChangeViewModel(
                        (ObservableFlagState) observable, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(
            ObservableFlagState viewModel,
            int fieldId) {
        // Only field id 0 sets bit 2 and returns true; any other field id returns false and leaves
        // the bits alone.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeEnabledFlag(ObservableBoolean enabledFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onPositionClick(int sourceId, View v) {
        // Models are read when the click happens, not when binding runs; a null model makes the
        // click do nothing.
        switch (sourceId) {
            case 1 :
                SelectAlbumCoverView selectAlbumCoverView =
                        mAppBarModel;
                boolean z = selectAlbumCoverView != null;
                if (z) {
                    selectAlbumCoverView.onBackPressed();
                }
                break;
            case 2 :
                SelectAlbumCoverPresenter selectAlbumCoverPresenter = mBottomSheetModel;
                boolean z2 =
                        (selectAlbumCoverPresenter != null ? true : false);
                if (z2) {
                    selectAlbumCoverPresenter.updateCover();
                }
                break;
        }
    }

    @Override
    public void setBottomSheetModel(SelectAlbumCoverPresenter selectAlbumCoverPresenter) {
        mBottomSheetModel = selectAlbumCoverPresenter;
        synchronized (this) {
            // executeBindings tests neither bit 4 nor bit 8, so this setter and setAppBarModel
            // only store the model that onPositionClick reads.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setAppBarModel(SelectAlbumCoverView selectAlbumCoverView) {
        mAppBarModel = selectAlbumCoverView;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setToolbarModel(ObservableFlagState viewModel) {
        // Registering slot 1 sends changes on this model to onFieldChange case 1, which sets bit
        // 2.
        updateRegistration(1, viewModel);
        mToolbarModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long j;
        // Take and clear the bits under the lock, so any bits set while views update stay pending
        // for the next pass.
        synchronized (this) {
            j = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ObservableBoolean observableField = null;
        ObservableFlagState viewModel = mToolbarModel;
        boolean z = false;
        // 19 is 16 | 2 | 1: a full rebind, a new toolbar model or a changed flag each require the
        // flag to be read again.
        long j2 = j & 19;
        int textStyle;
        if (j2 != 0) {
            if (viewModel != null) {
                observableField = viewModel.getFlag();
            }
            // Slot 0 is registered again on every such pass, so the observer follows the flag of
            // the current model; with a null model or flag, z stays false.
            updateRegistration(0, observableField);
            if (observableField != null) {
                z = observableField.get();
            }
            if (j2 != 0) {
                if (z) {
                    j |= 64;
                } else {
                    j |= 32;
                }
            }
            textStyle = z
                    ? R.style.TextStyle_RobotoRegular_16_MonumentBlue
                    : R.style.TextStyle_RobotoRegular_16_BluishGreyTwo;
        } else {
            textStyle = 0;
        }
        // The listeners never change after construction, so they are attached only on a full
        // rebind.
        if ((j & 16) != 0) {
            logo.setOnClickListener(mOnBackClick);
            title.setOnClickListener(mOnToggleClick);
        }
        if ((j & 19) != 0) {
            title.setEnabled(z);
            ViewBindings.setTextAppearanceCompat(title, textStyle);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable ids map to setters as viewModel to the bottom sheet model, presenter to the app
        // bar model and model to the toolbar model; any other id returns false.
        if (BR.viewModel == variableId) {
            setBottomSheetModel((SelectAlbumCoverPresenter) variable);
        } else if (BR.presenter == variableId) {
            setAppBarModel((SelectAlbumCoverView) variable);
        } else if (BR.model == variableId) {
            setToolbarModel((ObservableFlagState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
