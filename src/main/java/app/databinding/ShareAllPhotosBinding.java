/*
 * Binds a user-detail section with a name text, an email text, a progress bar, a warning view and
 * a share-all-photos button. Four variables arrive through setters (activity, form model,
 * presenter, state), each setting a bit in mDirtyFlags; the state object and its shareEnabled
 * observable are registered for change callbacks. executeBindings takes the flags, derives values
 * from the form model, presenter and shareEnabled, records which side each boolean took in higher
 * bits, and applies each view update only when the bits it depends on are set. Clicks on the
 * button and warning view return through onPositionClick, which forwards them to the activity.
 */
package app.databinding;

import listeners.ClickHandler;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import users.FormModel;
import app.users.UserDetailPresenter;
import app.users.UserDetailState;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.ui.main.settings.users.userdetail.UserDetailActivity;

import java.util.Locale;

public class ShareAllPhotosBinding extends UserDetailBinding implements ClickHandler.ClickCallback {
    /**
     * Both tables are null: the layout has no includes and no views bound by ID alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits 0x1 shareEnabled, 0x2 state object, 0x4 form model, 0x8 presenter, 0x10 activity, 0x20
     * invalidateAll; bits from 0x40 up are set only inside executeBindings to record which side of
     * a condition was taken.
     */
    private long mDirtyFlags;
    private final TextView mWarningView;
    private final ProgressBar mProgressBar;
    /**
     * Built with ID 1; onPositionClick routes that ID to onSaveClicked.
     */
    private final View.OnClickListener mShareToggleListener;
    /**
     * Built with ID 2; onPositionClick routes that ID to the delete dialog.
     */
    private final View.OnClickListener mDeleteListener;

    public ShareAllPhotosBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        // There are no included bindings, so only the own flags decide.
        synchronized(this) {
            return mDirtyFlags != 0L;
        }
    }

    private ShareAllPhotosBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // The 2 is the count of local observable slots, matching cases 0 and 1 in onFieldChange.
        super(bindingComponent, root, 2, (TextView)array[2], (LinearLayout)array[0], (Button)array[3], (TextView)array[1]);
        mDirtyFlags = -1L;
        this.mProgressBar = (ProgressBar)array[4];
        this.mProgressBar.setTag(null);
        this.mWarningView = (TextView)array[5];
        this.mWarningView.setTag(null);
        this.titleText.setTag(null);
        this.sharedContentLayout.setTag(null);
        this.shareAllButton.setTag(null);
        this.emailText.setTag(null);
        this.setRootTag(root);
        this.mShareToggleListener = new ClickHandler(this, 1);
        this.mDeleteListener = new ClickHandler(this, 2);
        // Replaces the all-ones start value with 0x20, which lies in the 0x2c, 0x24, 0x27, 0x23
        // and 0x20 masks, so the first pass sets every view and attaches the click listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 32L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Slot 0 holds the shareEnabled observable registered in executeBindings, slot 1 the state
        // object registered in setNameValidator.
        switch (n) {
            default: {
                return false;
            }
            case 1: {
                return onUserDetailStateChanged((UserDetailState)o, n2);
            }
            case 0: {
                return onStateFieldChanged((ObservableBoolean)o, n2);
            }
        }
    }

    private boolean onStateFieldChanged(final ObservableBoolean observableBoolean, final int n) {
        // Only a whole-object change (field ID 0) marks the binding dirty.
        if (n == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    private boolean onUserDetailStateChanged(final UserDetailState userDetailState, final int n) {
        if (n == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Each variable is read once into a local, so the pass uses one reference per variable
        // throughout.
        FormModel activityViewModel = mPresenter;
        UserDetailState userDetailState = mPresenterTwo;
        UserDetailPresenter userDetailPresenter = mPresenterOne;
        boolean isWarningVisible = false;
        String name;
        int emailTextVisibility;
        boolean switchChecked;

        // 0x2c is invalidate, presenter and form model; name and email visibility need only the
        // form-model or invalidate bits (0x24), while switchChecked is reread on any of the three.
        if ((dirtyFlags & 0x2cL) != 0L) {
            long nameDirty = dirtyFlags & 0x24L;
            if (nameDirty != 0L) {
                boolean shareAllPhotosEnabled;
                if (activityViewModel != null) {
                    shareAllPhotosEnabled = activityViewModel.isShareAllPhotosEnabled();
                    name = activityViewModel.getName();
                } else {
                    name = null;
                    shareAllPhotosEnabled = false;
                }
                if (nameDirty != 0L) {
                    dirtyFlags |= (shareAllPhotosEnabled ? 0x2000L : 0x1000L);
                }
                // With sharing disabled the email text becomes INVISIBLE (4), keeping its space in
                // the layout; otherwise VISIBLE (0).
                if (!shareAllPhotosEnabled) {
                    emailTextVisibility = 4;
                } else {
                    emailTextVisibility = 0;
                }
            } else {
                name = null;
                emailTextVisibility = 0;
            }

            switchChecked = activityViewModel != null ? activityViewModel.isSwitchChecked() : false;
            if ((dirtyFlags & 0x2cL) != 0L) {
                // 0x400 marks switchChecked false; only then is isCurrentUser consulted below.
                dirtyFlags |= switchChecked ? 0x800L : 0x400L;
            }
        } else {
            name = null;
            emailTextVisibility = 0;
            switchChecked = false;
        }

        // 0x27 adds the form-model bit to the state bits because the button text depends on the
        // title built from the form model.
        long stateDirty = dirtyFlags & 0x27L;
        boolean progressBarVisible;
        boolean buttonEnabled;
        if (stateDirty != 0L) {
            ObservableBoolean shareEnabled = userDetailState != null ? userDetailState.shareEnabled : null;
            // Re-registers slot 0 on the current state's shareEnabled, or clears it when the state
            // is null, so later flips set bit 0x1.
            updateRegistration(0, shareEnabled);
            progressBarVisible = shareEnabled != null ? shareEnabled.get() : false;
            if (stateDirty != 0L) {
                dirtyFlags |= progressBarVisible ? 512L : 256L;
            }
            // Example: shareEnabled true gives progressBarVisible true and buttonEnabled false; a
            // null state gives false for both.
            buttonEnabled = (dirtyFlags & 0x23L) != 0L ? !progressBarVisible : false;
        } else {
            progressBarVisible = false;
            buttonEnabled = false;
        }

        // 0x100 is set just above when shareEnabled is false, so the formatted title is built only
        // when the button will show it.
        long titleDirty = dirtyFlags & 0x100L;
        String shareAllPhotosTitle;
        if (titleDirty != 0L) {
            String userName;
            boolean isDeleteEnabled;
            if (activityViewModel != null) {
                userName = activityViewModel.getName();
                isDeleteEnabled = activityViewModel.isDeleteEnabled();
            } else {
                userName = null;
                isDeleteEnabled = false;
            }
            if (titleDirty != 0L) {
                dirtyFlags |= isDeleteEnabled ? 128L : 64L;
            }
            Resources resources = shareAllButton.getResources();
            int titleRes = isDeleteEnabled ? R.string.settings_users_unshare_all_photos_title
                    : R.string.settings_users_share_all_photos_title;
            // Chooses the unshare title when isDeleteEnabled is true, else the share title, and
            // fills in the user's name with Locale.US formatting.
            shareAllPhotosTitle = String.format(Locale.US, resources.getString(titleRes), userName);
        } else {
            shareAllPhotosTitle = null;
        }

        // Computed only on the switchChecked-false side; a null presenter counts as not the
        // current user and gives true.
        boolean isNotCurrentUser = (dirtyFlags & 0x400L) != 0L
                ? !(userDetailPresenter != null ? userDetailPresenter.isCurrentUser() : false) : false;
        long buttonTextDirty = dirtyFlags & 0x27L;
        // The button shows no text while the progress bar is visible.
        String buttonText = buttonTextDirty != 0L ? (progressBarVisible ? "" : shareAllPhotosTitle) : null;
        long warningDirty = dirtyFlags & 0x2cL;
        if (warningDirty != 0L) {
            // Example: switchChecked false and a presenter reporting the current user give
            // isNotCurrentUser false, so isWarningVisible is true; switchChecked true makes it
            // false.
            isWarningVisible = !(switchChecked || isNotCurrentUser);
        }

        if ((dirtyFlags & 0x23L) != 0L) {
            ViewBindings.setVisibilityFromBoolean(mProgressBar, progressBarVisible);
            shareAllButton.setEnabled(buttonEnabled);
        }
        // Listeners are attached only on a full invalidate; they read the activity and form model
        // at click time, so later setter calls need no reattachment.
        if ((dirtyFlags & 0x20L) != 0L) {
            mWarningView.setOnClickListener(mDeleteListener);
            shareAllButton.setOnClickListener(mShareToggleListener);
        }

        if (warningDirty != 0L) {
            ViewBindings.setVisibilityFromBoolean(mWarningView, isWarningVisible);
        }
        if ((dirtyFlags & 0x24L) != 0L) {
            // titleText gets the raw name, while the formatted share title goes to the button.
            TextViewBindingAdapter.setText(titleText, name);
            emailText.setVisibility(emailTextVisibility);
        }

        if (buttonTextDirty != 0L) {
            TextViewBindingAdapter.setText(shareAllButton, buttonText);
        }
    }

    @Override
    public final void onPositionClick(final int n, final View view) {
        UserDetailActivity activity = null;
        switch (n) {
            default: {
                break;
            }
            case 1: {
                activity = mActivity;
                if (activity != null) {
                    activity.onSaveClicked();
                }
                break;
            }
            case 2: {
                activity = mActivity;
                FormModel presenter = mPresenter;
                if (activity != null && presenter != null) {
                    activity.showDeleteDialog(presenter.getId());
                }
                break;
            }
        }
    }

    @Override
    public void setView(final UserDetailActivity activity) {
        // Bit 0x10 is in no mask that executeBindings tests; the activity is used only by
        // onPositionClick, which reads it directly.
        mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setUser(final FormModel presenter) {
        // The form model is not registered for callbacks, so changes inside it appear only after
        // another setter call or invalidateAll.
        mPresenter = presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setViewModel(final UserDetailPresenter userDetailPresenter) {
        mPresenterOne = userDetailPresenter;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setNameValidator(final UserDetailState userDetailState) {
        // Moves slot 1's listener to the new state object so its whole-object changes set bit 0x2.
        updateRegistration(1, userDetailState);
        mPresenterTwo = userDetailState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any ID, so the variables must be supplied through the typed setters.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
