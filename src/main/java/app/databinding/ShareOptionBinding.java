/*
 * Drives a share card from a ContentShareState and a SharePresenter. The state and its three
 * ObservableInt counters each sit in their own observer slot. onFieldChange maps a changed slot to
 * a dirty bit, and executeBindings refreshes only the views that depend on it: the shared/total
 * subtitle and the progress bar. A confirm-button click goes through a ClickHandler to
 * onPositionClick, which reads the presenter at click time. Bits: 0x1 state, 0x2 total count, 0x4
 * progress, 0x8 shared count, 0x10 presenter, 0x20 full rebind.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.share.ContentShareState;
import com.google.android.material.card.MaterialCardView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import share.SharePresenter;
import app.util.ViewBindings;

import java.util.Locale;

public class ShareOptionBinding extends ShareOptionBindingBase implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image and title are found by id, at slots 4 and 5 of the six-slot array; the
        // other views come from binding tags in the layout.
        sViewsWithIds.put(R.id.image, 4);
        sViewsWithIds.put(R.id.title, 5);
    }

    /**
     * Built once in the constructor and put on the confirm button only during a full rebind.
     */
    private final View.OnClickListener mCallback;
    private long mDirtyFlags = -1L;

    public ShareOptionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private boolean onChangeViewModel(ContentShareState object, int fieldId) {
        // Field id 0 is the whole-object notification, and only it sets 0x1; a notification for a
        // single named property returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeCountField(ObservableInt lastResult, int fieldId) {
        // Slot 3 holds sharedCount; a change sets 0x8, which reaches the subtitle through the 0x2B
        // mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeItemCount(ObservableInt lastResult, int fieldId) {
        // Slot 2 holds progress; 0x4 reaches the progress bar through the 0x25 mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }

            return true;
        }

        return false;
    }

    private boolean onChangeTitleField(ObservableInt lastResult, int fieldId) {
        // Slot 1 holds totalCount; 0x2 reaches the subtitle through the 0x2B mask.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }

            return true;
        }

        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }

        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Slot numbers match the updateRegistration calls: 0 the state, 1 totalCount, 2 progress,
        // 3 sharedCount. Any other slot returns false.
        switch (localFieldId) {
            default:
                return false;
            case 0:
                return onChangeViewModel((ContentShareState) object, fieldId);
            case 1:
                return onChangeTitleField((ObservableInt) object, fieldId);
            case 2:
                return onChangeItemCount((ObservableInt) object, fieldId);
            case 3:
                return onChangeCountField((ObservableInt) object, fieldId);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View view) {
        SharePresenter currentPresenter;
        // Read into a local and null-checked, so a click before a presenter is set does nothing;
        // sourceId is not used.
        currentPresenter = presenter;

        if (currentPresenter != null)
            currentPresenter.onShareClicked();
    }

    @Override
    public void setPresenter(SharePresenter Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            // 0x10 is outside every mask in executeBindings, so a new presenter updates no view;
            // onPositionClick reads it at the next click.
            mDirtyFlags |= 0x10L;
        }

        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public void setShareState(ContentShareState ViewModel) {
        // Slot 0 is registered before the field is assigned, so changes from the new state now
        // mark bit 0x1.
        updateRegistration(0, ViewModel);
        this.shareState = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }

        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ContentShareState state = shareState;
        int progressValue = 0;
        String countValue;

        // 0x2F is every bit except the presenter's. When none is set, countValue stays null, but
        // no text is written because the 0x2B check below fails too.
        if ((flags & 0x2FL) != 0L) {

            if ((flags & 0x2BL) != 0L) {
                ObservableInt totalCount;
                ObservableInt sharedCount;

                if (state != null) {
                    totalCount = state.totalCount;
                    sharedCount = state.sharedCount;
                } else {
                    totalCount = null;
                    sharedCount = null;
                }

                // Slots 1 and 3 are pointed again on each pass so that they follow the current
                // state's counters. With a null state both get null and both counts fall back to
                // 0.
                updateRegistration(1, totalCount);
                updateRegistration(3, sharedCount);

                int total = totalCount != null ? totalCount.get() : 0;
                int shared = sharedCount != null ? sharedCount.get() : 0;

                // For example, shared 3 and total 10 go into the two-number pattern in that order,
                // shared first; Locale.US keeps the digits ASCII.
                countValue = String.format(Locale.US, subtitleText.getResources().getString(R.string.generic_two_numbers),
                        shared, total);
            } else {
                countValue = null;
            }
            // 0x25 is the state, progress or full-rebind bit; a null state or null progress leaves
            // progressValue at 0.
            if ((flags & 0x25L) != 0L) {
                ObservableInt progress;

                if (state != null) {
                    progress = state.progress;
                } else {
                    progress = null;
                }

                updateRegistration(2, progress);

                if (progress != null) {
                    progressValue = progress.get();
                }
            }
        } else {
            countValue = null;
        }

        // The listener and the colours don't depend on data, so they are set only on a full
        // rebind.
        if ((flags & 0x20L) != 0L) {
            confirmButton.setOnClickListener(mCallback);
            ViewBindings.setProgressColors(progressBar, ViewDataBinding.getColorFromResource(progressBar, R.color.monumentBlue), ViewDataBinding.getColorFromResource(progressBar, R.color.paleGreyThree));
        }
        if ((flags & 0x2BL) != 0L) {
            TextViewBindingAdapter.setText(subtitleText, countValue);
        }
        if ((flags & 0x25L) != 0L) {
            progressBar.setProgress(progressValue);
        }
    }

    private ShareOptionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observer slots used above; the card root sits at slot 0 and the
        // progress bar at slot 1.
        super(bindingComponent, root, 4, (Button) bindings[3], (TextView) bindings[2], (ImageView) bindings[4], (ProgressBar) bindings[1], (MaterialCardView) bindings[0], (TextView) bindings[5]);
        confirmButton.setTag(null);
        subtitleText.setTag(null);
        progressBar.setTag(null);
        titleText.setTag(null);

        setRootTag(root);
        // Assigned before invalidateAll so that the full rebind has a listener to install.
        mCallback = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // option feeds the presenter and model feeds the share state; any other id returns false.
        if (BR.option == variableId) {
            setPresenter((SharePresenter) variable);
        } else if (BR.model == variableId) {
            setShareState((ContentShareState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
