/*
 * Keeps an upload progress card in step with an UploadStatusViewModel: the title, a
 * position-of-total subtitle, an image, a progress bar, the card's visibility, and the visibility
 * of the icon and subtitle. setViewModel or setVariable stores the model and marks it dirty.
 * executeBindings then reads each observable field the model exposes, re-registers it in its slot
 * and writes the results to the views. A change to any registered field comes back through
 * onFieldChange and sets one dirty bit, so only the views that depend on it are redone. Bits 1 to
 * 64 belong to slots 0 to 6, and bit 128 to a full rebind.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.upload2.UploadStatusViewModel;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Locale;

public class ProgressCardBinding extends ProgressRowBinding
{

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mCardView;
    // Bit flags of the bindings that still have to be applied
    private long mDirtyFlags;

    public ProgressCardBinding(DataBindingComponent dataBindingComponent, View view)
    {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private ProgressCardBinding(DataBindingComponent dataBindingComponent, View view, Object bindings[])
    {
        // Slot count 7 matches the seven observable fields handled in onFieldChange. The casts
        // follow binding indexes 1 to 5, where 5 is the cancel button found by id.
        super(dataBindingComponent, view, 7, (ImageButton) bindings[5], (ImageView) bindings[1], (TextView) bindings[2], (ProgressBar) bindings[4], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        icon.setTag(null);
        subtitle.setTag(null);
        mCardView = (MaterialCardView) bindings[0];
        mCardView.setTag(null);
        progress.setTag(null);
        title.setTag(null);
        setRootTag(view);
        // Replaces the all-ones value set above with only bit 128, which every mask in
        // executeBindings includes.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean changed = false;
        switch(localFieldId) {
        default:
            break;

        case 0:
            changed = onChangeTitle((ObservableField<String>)object, fieldId);
            break;

        case 1:
            changed = onChangeSubtitle((ObservableInt)object, fieldId);
            break;

        case 2:
            changed = onChangeViewModel((UploadStatusViewModel)object, fieldId);
            break;

        case 3:
            changed = onChangeCount((ObservableInt)object, fieldId);
            break;

        case 4:
            changed = onChangeProgress((ObservableInt)object, fieldId);
            break;

        case 5:
            changed = onChangeMax((ObservableInt)object, fieldId);
            break;

        case 6:
            changed = onChangeEnabled((ObservableBoolean)object, fieldId);
            break;
        }
        return changed;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized (this) {
            mDirtyFlags = 128L;
        }
        requestRebind();
    }

    @Override
    public void setViewModel(UploadStatusViewModel uploadStatusViewModel)
    {
        // Slot 2 watches the model itself, so a whole-object change on it sets bit 4 and redoes
        // every view that reads from the model.
        updateRegistration(2, uploadStatusViewModel);
        viewModel = uploadStatusViewModel;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected void executeBindings()
    {
        long l;
        boolean countIsZero;
        boolean visible;
        UploadStatusViewModel currentViewModel;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            l = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        countIsZero = false;
        visible = false;
        ObservableInt progressField;
        String titleText = null;
        String subtitleText = null;
        currentViewModel = viewModel;
        progressField = null;
        int progress = 0;
        // 255 is the union of all eight bits. Each inner mask adds bit 4 (model) and bit 128 (full
        // rebind) to the bit of the field it reads; for example, 133 = 128 + 4 + 1 for the title.
        if((l & 255L) != 0L)
        {
            if((l & 133L) != 0L)
            {
                ObservableField<String> titleField;
                if(currentViewModel != null)
                    titleField = currentViewModel.getTitle();
                else
                    titleField = null;
                // Re-points slot 0 to the current model's title field, so switching models moves
                // the observation along with it.
                updateRegistration(0, titleField);
                if(titleField != null)
                    titleText = titleField.get();
            }
            if((l & 150L) != 0L)
            {
                ObservableInt totalField;
                ObservableInt currentField;
                int current;
                if(currentViewModel != null)
                {
                    totalField = currentViewModel.getTotalFiles();
                    currentField = currentViewModel.getUploadedFiles();
                } else
                {
                    totalField = null;
                    currentField = null;
                }
                // Slots 1 and 4 hold the total and uploaded counts, and 150 = 128 + 16 + 4 + 2
                // covers both.
                updateRegistration(1, totalField);
                updateRegistration(4, currentField);
                int total;
                String format;
                Object formatArgs[];
                int position;
                if(totalField != null)
                    total = totalField.get();
                else
                    total = 0;
                if(currentField != null)
                    current = currentField.get();
                else
                    current = 0;
                format = subtitle.getResources().getString(R.string.generic_two_numbers);
                formatArgs = new Object[2];
                // The shown position is one-based: with 2 files uploaded of 5, the arguments are 3
                // and 5. With no model, both counts fall back to 0, giving 1 and 0.
                position = current + 1;
                formatArgs[0] = Integer.valueOf(position);
                formatArgs[1] = Integer.valueOf(total);
                // Locale.US keeps the number formatting the same whatever the device locale.
                subtitleText = String.format(Locale.US, format, formatArgs);
            }
            if((l & 140L) != 0L)
            {
                ObservableInt countField;
                if(currentViewModel != null)
                    countField = currentViewModel.getStatus();
                else
                    countField = null;
                updateRegistration(3, countField);
                int count;
                if(countField != null)
                    count = countField.get();
                else
                    count = 0;
                // Only a status of exactly 0 sets countIsZero. A missing model or status field
                // also yields 0, so it counts as zero too.
                if(count == 0)
                    countIsZero = true;
                else
                    countIsZero = false;
            }
            // 164 = 128 + 32 + 4; the total progress field sits in slot 5.
            if((l & 164L) != 0L)
            {
                if(currentViewModel != null)
                    progressField = currentViewModel.getTotalProgress();
                updateRegistration(5, progressField);
                int progressValue;
                if(progressField != null)
                    progressValue = progressField.get();
                else
                    progressValue = 0;
                progress = progressValue;
            }
            // 196 = 128 + 64 + 4; the uploading flag in slot 6 drives the card's visibility and is
            // false when there is no model.
            if((l & 196L) != 0L)
            {
                ObservableBoolean visibleField;
                if(currentViewModel != null)
                    visibleField = currentViewModel.getUploading();
                else
                    visibleField = null;
                updateRegistration(6, visibleField);
                if(visibleField != null)
                    visible = visibleField.get();
                else
                    visible = false;
            }
        }
        // The view writes use the same masks as the reads above, so a view is touched only when a
        // value it uses was recomputed.
        if((l & 140L) != 0L)
        {
            ViewBindings.setVisibilityFromBoolean(icon, countIsZero);
            ViewBindings.setVisibilityFromBoolean(subtitle, countIsZero);
        }
        // The image depends on the model alone, hence mask 132 = 128 + 4 with no field bit.
        if((l & 132L) != 0L)
            ViewBindings.loadUriImage(icon, currentViewModel);
        if((l & 150L) != 0L)
            TextViewBindingAdapter.setText(subtitle, subtitleText);
        if((l & 196L) != 0L)
            ViewBindings.setVisibilityFromBoolean(mCardView, visible);
        // this.progress names the ProgressBar, while the local progress holds the value read from
        // slot 5.
        if((l & 164L) != 0L)
            this.progress.setProgress(progress);
        if((l & 133L) != 0L)
            TextViewBindingAdapter.setText(title, titleText);
    }

    /**
     * Each onChange handler treats only fieldId 0 as a change. Any other property id returns false
     * and leaves the flags alone.
     */
    private boolean onChangeViewModel(UploadStatusViewModel uploadStatusViewModel, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 4L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 6, the uploading flag, by setting bit 64.
     */
    private boolean onChangeEnabled(ObservableBoolean observableBoolean, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 3, the status field, by setting bit 8.
     */
    private boolean onChangeCount(ObservableInt observableInt, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 8L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 0, the title field, by setting bit 1.
     */
    private boolean onChangeTitle(ObservableField<String> observableField, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 1, the total file count, which feeds the subtitle through bit 2.
     */
    private boolean onChangeSubtitle(ObservableInt observableInt, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 5, the total progress field, by setting bit 32.
     */
    private boolean onChangeMax(ObservableInt observableInt, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    /**
     * Handles slot 4, the uploaded file count, which also feeds the subtitle, through bit 16.
     */
    private boolean onChangeProgress(ObservableInt observableInt, int fieldId)
    {
        if(fieldId == 0)
        {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else
        {
            return false;
        }
    }

    static
    {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The cancel button is located by its view id at binding index 5 rather than by tag.
        sViewsWithIds.put(R.id.cancel, 5);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the model variable is accepted; any other id returns false.
        if (BR.model == variableId) {
            setViewModel((UploadStatusViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
