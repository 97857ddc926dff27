/*
 * Shows one upload's row: its name, an image loaded from the upload, a size-and-progress text, a
 * progress bar and a status line. Three setters each set a bit and request a rebind (upload 0x1,
 * status 0x2, progress 0x4), and 0x8 marks a full rebind. executeBindings uses masks of these bits
 * to refresh only the views fed by the changed inputs. Status 3 switches the colours and takes the
 * status text from the upload's details instead of the status code. Nothing is observed, so
 * changes arrive only through the setters.
 */
package app.databinding;

import com.elmera.android.BR;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.upload.data.ContentUpload;
import app.format.FormatUtils;
import app.util.ViewBindings;

public class SyncStatusBinding extends SyncStatusBindingBase {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout mRootLayout;
    /**
     * Starts at -1; the constructor's invalidateAll narrows it to the full-rebind bit 0x8.
     */
    private long mDirtyFlags = -1L;

    public SyncStatusBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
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
            mDirtyFlags = 0x8L;
        }

        requestRebind();
    }

    @Override
    public void setUpload(ContentUpload SyncItem) {
        this.upload = SyncItem;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }

        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setProgress(int Progress) {
        this.progress = Progress;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public void setStatus(int Status) {
        this.status = Status;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }

        notifyPropertyChanged(54);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        ContentUpload item = upload;
        int currentStatus = status;
        int currentProgress = progress;
        String name;
        String sizeText;

        // 0xD is upload, progress or full rebind. A progress change alone (0x4) rebuilds the size
        // text from the upload's size and the new progress. name then comes out null, but it is
        // written only under 0x9. A missing upload counts as size 0.
        if ((flags & 0xDL) != 0L) {
            name = (flags & 0x9L) != 0L && item != null ? item.getName() : null;
            long size = item != null ? item.getSize() : 0L;
            sizeText = FormatUtils.formatProgress(getRoot().getContext(), size, currentProgress);
        } else {
            name = null;
            sizeText = null;
        }

        // status 3 switches the colours and the status text source
        boolean isStatusThree = false;
        int statusColor;
        int progressColor;

        if ((flags & 0xBL) != 0L) {
            isStatusThree = currentStatus == 3;

            // 0xA is status or full rebind, the only cases that recompute the colours.
            if ((flags & 0xAL) != 0L) {
                if (isStatusThree) {
                    flags |= 0x20L | 128L;
                } else {
                    flags |= 0x10L | 64L;
                }
            }
            // 0x200 and 0x100 record which status text to build, so only one formatter runs.
            // Status 3 sets 0x200 and calls formatItemDetails; status 1 sets 0x100 and calls
            // formatStatus.
            if ((flags & 0xBL) != 0L) {
                if (isStatusThree) {
                    flags |= 0x200L;
                } else {
                    flags |= 0x100L;
                }
            }
            if ((flags & 0xAL) != 0L) {
                // Status 3 gives a blue bar and grey-blue text; any other status uses red for
                // both.
                progressColor = isStatusThree ? ViewDataBinding.getColorFromResource(progressBar, R.color.monumentBlue)
                        : ViewDataBinding.getColorFromResource(progressBar, R.color.monumentRed);
                statusColor = isStatusThree ? ViewDataBinding.getColorFromResource(this.statusText, R.color.bluishGreyTwo)
                        : ViewDataBinding.getColorFromResource(this.statusText, R.color.monumentRed);
            } else {
                progressColor = 0;
                statusColor = 0;
            }
        } else {
            progressColor = 0;
            statusColor = 0;
        }

        String itemDetails = (flags & 0x200L) != 0L ? FormatUtils.formatItemDetails(getRoot().getContext(), item) : null;
        String statusText = (flags & 0x100L) != 0L ? FormatUtils.formatStatus(getRoot().getContext(), currentStatus) : null;
        long statusDirty = flags & 0xBL;
        // 0xB is upload, status or full rebind; outside it statusValue is null and the status text
        // is left alone.
        String statusValue = statusDirty != 0L ? isStatusThree ? itemDetails : statusText : null;

        if ((flags & 0x9L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, name);
            ViewBindings.loadPhotoFromItem(this.statusIcon,
                    item);
        }
        // 0xC is progress or full rebind.
        if ((flags & 0xCL) != 0L) {
            progressBar.setProgress(currentProgress);
        }
        if ((flags & 0xAL) != 0L) {
            // The track colour is fixed; only the bar colour varies with status.
            ViewBindings.setProgressColors(progressBar, progressColor, ViewDataBinding.getColorFromResource(progressBar, R.color.paleGreyThree));
            this.statusText.setTextColor(statusColor);
        }
        if ((flags & 0xDL) != 0L) {
            TextViewBindingAdapter.setText(this.sizeText, sizeText);
        }
        if (statusDirty != 0L) {
            TextViewBindingAdapter.setText(this.statusText, statusValue);
        }
    }

    private SyncStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are no observer slots; the root is slot 0 of six, and the other five views go to
        // the base in the order it declares.
        super(bindingComponent, root, 0, (TextView) bindings[4], (ProgressBar) bindings[2], (TextView) bindings[5], (TextView) bindings[3], (ImageView) bindings[1]);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        titleText.setTag(null);
        progressBar.setTag(null);
        sizeText.setTag(null);
        statusText.setTag(null);
        statusIcon.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setUpload((ContentUpload) variable);
        } else if (BR.progress == variableId) {
            // progress and status arrive as Integer and are unboxed into the int setters.
            setProgress((Integer) variable);
        } else if (BR.status == variableId) {
            setStatus((Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
