/*
 * Builds the content information panel from its scroll view root and mapped rows, then wires taps
 * on the size, date and location rows to searches. The constructor maps 13 slots, clears the tags
 * on the views found by tag, creates three ClickHandler listeners and calls invalidateAll. Each
 * listener gets this binding as its callback and an id from 1 to 3 that onPositionClick switches
 * on. The first executeBindings pass sees flag 0x8 and attaches the listeners with debouncing. A
 * tap reads the current mContentDetails and asks it to search by the matching string resource,
 * while caption and info are only stored.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.contents.model.ContentDetails;
import app.details.ContentDetailsState;
import app.details.ContentDetailsView;
import app.util.ViewBindings;

/**
 * Content information panel. The date, location and size rows start searches through
 * ContentDetailsState.
 */
public class LayoutContentInfoBottomSheetBindingImpl extends LayoutContentInfoBottomSheetBinding implements ClickHandler.ClickCallback {

    /**
     * There are no included layouts; every view comes from this one layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped views use slots 4 to 12. Slots 0 to 3 are the scroll view root and the size,
        // date and location rows set up by tag, giving a count of 13.
        sViewsWithIds.put(R.id.content_name_shared_container, 4);
        sViewsWithIds.put(R.id.fileName, 5);
        sViewsWithIds.put(R.id.content_owner_name, 6);
        sViewsWithIds.put(R.id.edited, 7);
        sViewsWithIds.put(R.id.contentCaptionItem, 8);
        sViewsWithIds.put(R.id.contentCaptionItemDivider, 9);
        sViewsWithIds.put(R.id.contentFaceItem, 10);
        sViewsWithIds.put(R.id.contentTagItem, 11);
        sViewsWithIds.put(R.id.contentAlbumsItem, 12);
    }

    // listeners
    @Nullable
    private final android.view.View.OnClickListener locationClickListener;
    @Nullable
    private final android.view.View.OnClickListener cameraClickListener;
    @Nullable
    private final android.view.View.OnClickListener dateClickListener;

    /**
     * The count of 13 must cover the highest slot used, 12, plus one.
     */
    public LayoutContentInfoBottomSheetBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutContentInfoBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass parameters. Slot 3 is the size row, 1 the
        // date row and 2 the location row, and setDebouncedClickListener depends on that.
        super(bindingComponent, root, 0
                , (com.elmera.app.widgets.ContentInfoScrollView) bindings[0]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[12]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentCaptionView) bindings[8]
                , (android.view.View) bindings[9]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[3]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[1]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[10]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[2]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (com.elmera.app.ui.gallery.contentinformation.item.ContentInfoItemView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
        );
        // These four views are the ones mapped by tag rather than by id; their tags are cleared
        // once they are mapped.
        this.scrollView.setTag(null);
        this.sizeItem.setTag(null);
        this.dateItem.setTag(null);
        this.locationItem.setTag(null);
        setRootTag(root);
        // listeners
        this.locationClickListener = new ClickHandler(this, 2);
        // The listeners are created once and kept final, so every rebind reattaches the same
        // objects.
        this.cameraClickListener = new ClickHandler(this, 3);
        this.dateClickListener = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This returns true right after construction, because invalidateAll leaves 0x8 set
            // until the first pass clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, the "null" flag. Bits 0x1 and 0x2 are never set in this class;
                // mCaption and mContentInfo do not mark the binding dirty.
                mDirtyFlags = 0x8L;
        }
        // requestRebind schedules executeBindings rather than running it here, so several setters
        // called before the next frame share one pass.
        requestRebind();
    }

    @Override
    public void setContentDetails(@Nullable ContentDetailsState mContentDetails) {
        // The value is stored outside the lock; onPositionClick copies it into a local once per
        // tap, so each tap uses one consistent value.
        this.mContentDetails = mContentDetails;
        synchronized(this) {
            // mContentDetails is read only at click time, so this bit does not affect
            // executeBindings. It only triggers a rebind pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter that runs during this pass
        // marks a new pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only the full-invalidation bit attaches listeners; setting the details alone (0x4)
        // leaves them as they are. For example, the flags are 0x8 after construction, so the first
        // pass attaches all three.
        if ((dirtyFlags & 0x8L) != 0) {
                    // The size row is given the camera listener, so a tap on it searches by
                    // camera. Debouncing stops rapid repeated taps from starting several searches.
                    ViewBindings.setDebouncedClickListener(this.sizeItem, this.cameraClickListener);
                    ViewBindings.setDebouncedClickListener(this.dateItem, this.dateClickListener);
                    ViewBindings.setDebouncedClickListener(this.locationItem, this.locationClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onPositionClick(int viewId, android.view.View callbackArg_0) {
        // Ids other than 1, 2 and 3 fall through and do nothing.
        switch(viewId) {
            case 1 : {
                // mContentDetails != null
                boolean contentDetailsJavaLangObjectNull = false;
                // mContentDetails
                ContentDetailsState mContentDetails = this.mContentDetails;
                // A tap before setContentDetails, or while it is null, is ignored.
                contentDetailsJavaLangObjectNull = (mContentDetails) != (null);
                if (contentDetailsJavaLangObjectNull) {
                    // The string resource id is passed as it is; what the search does is up to
                    // ContentDetailsState.
                    mContentDetails.searchBy(R.string.browse_search_date);
                }
                break;
            }
            case 2 : {
                // mContentDetails != null
                boolean contentDetailsJavaLangObjectNull = false;
                // mContentDetails
                ContentDetailsState mContentDetails = this.mContentDetails;
                contentDetailsJavaLangObjectNull = (mContentDetails) != (null);
                if (contentDetailsJavaLangObjectNull) {
                    mContentDetails.searchBy(R.string.browse_search_location);
                }
                break;
            }
            case 3 : {
                // mContentDetails != null
                boolean contentDetailsJavaLangObjectNull = false;
                // mContentDetails
                ContentDetailsState mContentDetails = this.mContentDetails;
                contentDetailsJavaLangObjectNull = (mContentDetails) != (null);
                if (contentDetailsJavaLangObjectNull) {
                    // A tap on the size row reaches this case, since that row carries the camera
                    // listener.
                    mContentDetails.searchBy(R.string.browse_search_camera);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 2 (0x4L): mContentDetails
        flag 3 (0x8L): null
    flag mapping end*/

    @Override
    public void setContentInfo(@Nullable ContentDetailsView mContentInfo) {
        // Plain assignment without a dirty flag or a rebind. Nothing in executeBindings reads this
        // field.
        this.mContentInfo = mContentInfo;
    }

    @Override
    public void setCaption(@Nullable ContentDetails mCaption) {
        // Like setDetailsView, it only stores the value and triggers no rebind.
        this.mCaption = mCaption;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.presenter == variableId) {
            setContentDetails((ContentDetailsState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
