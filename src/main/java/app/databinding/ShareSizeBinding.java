/*
 * Binds a share-size picker made of two tappable size labels and a title, driven by a download
 * state (ThumbnailInfo) and a size-change listener. Taps go through ClickHandler instances with
 * source ids 1 and 2 into onPositionClick, which reports size 0 or 1 to the listener. Setters OR a
 * bit into mDirtyFlags (0x1 for the listener, 0x2 for the download state), and invalidateAll sets
 * 0x4. executeBindings takes and clears these bits, then picks the label text: fixed strings when
 * there is no download state, formatted sizes when there is one.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.share2.ShareSizeFormatter;
import app.share2.SizeChangeListener;
import com.elmera.android.R;
import com.elmera.app.download.ThumbnailInfoLoader;

public class ShareSizeBinding extends DownloadStatusBinding implements ClickHandler.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the title, slot 3, is found by id; slots 0 to 2 hold the root and the two bound
        // labels.
        sViewsWithIds.put(R.id.title, 3);
    }
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;
    private final View.OnClickListener largeClickListener;
    private final View.OnClickListener actualSizeClickListener;

    public ShareSizeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ShareSizeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.sizeText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressText.setTag(null);
        setRootTag(root);
        // listeners
        this.actualSizeClickListener = new ClickHandler(this, 2);
        this.largeClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit that attaches the click listeners, and it also forces the
                // label text to be rebuilt because the 0x6 mask covers it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }
    @Override

    public final void onPositionClick(int sourceId , View callbackArg_0) {
        // Read once so that each case tests and calls the same reference; with no listener set, a
        // tap does nothing.
        SizeChangeListener downloadTask = mDownloadTask;
        boolean downloadTaskJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                downloadTaskJavaLangObjectNull = (downloadTask) != (null);
                if (downloadTaskJavaLangObjectNull) {
                    // Source 2 is the progressText label, which is reported as size 1.
                    downloadTask.onSizeChanged(1);
                }
                break;
            }
            case 1: {
                downloadTaskJavaLangObjectNull = (downloadTask) != (null);
                if (downloadTaskJavaLangObjectNull) {
                    // Source 1 is the sizeText label, which is reported as size 0.
                    downloadTask.onSizeChanged(0);
                }
                break;
            }
        }
    }

    @Override

    public void setDownloadInfo(ThumbnailInfoLoader.ThumbnailInfo DownloadState) {
        this.mDownloadState = DownloadState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override

    public void setContent(SizeChangeListener DownloadTask) {
        this.mDownloadTask = DownloadTask;
        synchronized(this) {
            // 0x1 is outside every mask that executeBindings tests, so a new listener redraws
            // nothing; taps read mDownloadTask at the moment they happen.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
                // Taking and clearing the flags under the lock means a setter that runs during
                // this pass leaves its bit for the next pass.
                dirtyFlags = mDirtyFlags;
                mDirtyFlags = 0x0L;
        }
        ThumbnailInfoLoader.ThumbnailInfo downloadState = mDownloadState;
        int largeWidth = 0;
        boolean downloadStateJavaLangObjectNull;

        if((dirtyFlags & 0x6L) != 0) {
            // Despite its name, this flag is true when downloadState is present.
            downloadStateJavaLangObjectNull = (downloadState) != (null);
            // 0x10 and 0x40 mark that the formatted sizes are needed
            if(downloadStateJavaLangObjectNull) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x40L;
            }
            else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x20L;
            }
        }
        else {
            downloadStateJavaLangObjectNull = false;
        }

        String actualSizeText = null;
        // 0x40 is added above when downloadState is non-null, so the formatted actual size is
        // built only for that case.
        if((dirtyFlags & 0x40L) != 0) {
            int height;
            String format;
            int width;
            if (downloadState != null) {
                height = downloadState.height;
                format = downloadState.extension;
                width = downloadState.width;
            }
            else {
                height = 0;
                format = null;
                width = 0;
            }
            // The text comes from the file extension and the full pixel size, resolved with the
            // root view's context.
            actualSizeText = ShareSizeFormatter.formatActualSize(this.getRoot().getContext(), format, width, height);
        }
        String largeSizeText = null;
        if((dirtyFlags & 0x10L) != 0) {
            int largeHeight;
            if (downloadState != null) {
                largeHeight = downloadState.scaledHeight;
                // largeWidth is declared before the branch and stays 0 on the null path, like
                // largeHeight.
                largeWidth = downloadState.scaledWidth;
            }
            else {
                largeHeight = 0;
            }
            largeSizeText = ShareSizeFormatter.formatLargeSize(this.getRoot().getContext(), largeWidth, largeHeight);
        }
        String mainIconText = null;
        String progressTextText = null;
        if((dirtyFlags & 0x6L) != 0) {
            // Example: with a download state present the flag is true, so sizeText shows the
            // formatted large size and progressText the formatted actual size; with none, both
            // labels show fixed resource strings and the formatted values stay null.
            mainIconText = !downloadStateJavaLangObjectNull
                    ? this.sizeText.getResources().getString(R.string.photo_share_size_selection_action_sheet_large)
                    : largeSizeText;
            progressTextText = !downloadStateJavaLangObjectNull
                    ? this.progressText.getResources().getString(R.string.photo_share_size_selection_action_sheet_actual_size)
                    : actualSizeText;
        }
        // Listeners are attached only on a full invalidation, not when just the data changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.sizeText.setOnClickListener(this.largeClickListener);
            this.progressText.setOnClickListener(this.actualSizeClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.sizeText, mainIconText);
            TextViewBindingAdapter.setText(this.progressText, progressTextText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only downloadState and viewModel are accepted; any other id returns false, so the caller
        // knows this layout lacks that variable.
        if (BR.downloadState == variableId) {
            setDownloadInfo((ThumbnailInfoLoader.ThumbnailInfo) variable);
        } else if (BR.viewModel == variableId) {
            setContent((SizeChangeListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
