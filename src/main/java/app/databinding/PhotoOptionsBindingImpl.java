/*
 * Binds a grid of photo option cells to three variables: a UserStatus header, a GalleryView that
 * handles clicks, and a GalleryViewModel item whose isVisible observable is watched. Setters and
 * observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the lock and updates only the views the set bits affect. Each cell
 * container gets a ClickHandler carrying a source id, and clicks come back through
 * onPositionClick, which dispatches on that id to the GalleryView read at click time. Paid status
 * drives divider2 and cell3BadgeContainer, while isVisible drives divider and cell2BadgeContainer.
 */
package app.databinding;

import com.elmera.android.BR;
import listeners.ClickHandler;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;

import app.config.UserStatus;
import app.editor.GalleryView;
import app.editor.GalleryViewModel;
import app.util.ViewBindings;

public class PhotoOptionsBindingImpl extends GridItemsBinding implements ClickHandler.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the twelve icon and label view ids to slots 9 to 20 of the view array that mapBindings
     * fills. Slots 0 to 8 hold the root, the containers and the dividers, which the private
     * constructor casts directly.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elmera.android.R.id.restore_original_image_view, 9);
        sViewsWithIds.put(com.elmera.android.R.id.restore_original_text_view, 10);
        sViewsWithIds.put(com.elmera.android.R.id.show_information_image_view, 11);
        sViewsWithIds.put(com.elmera.android.R.id.show_information_text_view, 12);
        sViewsWithIds.put(com.elmera.android.R.id.slideshow_on_tv_image_view, 13);
        sViewsWithIds.put(com.elmera.android.R.id.slideshow_on_tv_text_view, 14);
        sViewsWithIds.put(com.elmera.android.R.id.display_on_tv_image_view, 15);
        sViewsWithIds.put(com.elmera.android.R.id.display_on_tv_text_view, 16);
        sViewsWithIds.put(com.elmera.android.R.id.add_to_album_image_view, 17);
        sViewsWithIds.put(com.elmera.android.R.id.add_to_album_text_view, 18);
        sViewsWithIds.put(com.elmera.android.R.id.download_image_view, 19);
        sViewsWithIds.put(com.elmera.android.R.id.download_text_view, 20);
    }

    @SuppressWarnings("unused")
    private final LinearLayout rootLayout;
    private final View divider;
    private final View divider2;
    private final View.OnClickListener restoreClickListener;
    private final View.OnClickListener showInfoClickListener;
    private final View.OnClickListener slideshowClickListener;
    private final View.OnClickListener displayClickListener;
    private final View.OnClickListener addToAlbumClickListener;
    private final View.OnClickListener downloadClickListener;
    /**
     * Bits: 0x1 means the item view model was replaced or reported a change, 0x2 means its
     * isVisible value changed, 0x4 means the header was set, 0x8 means the GalleryView was set,
     * and 0x10 means a full rebind. The field starts as all ones, but the constructor's
     * invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public PhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View root_view) {
        // 21 is the length of the view array and covers slots 0 to 20.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 21, sIncludes,
                sViewsWithIds));
    }

    private PhotoOptionsBindingImpl(DataBindingComponent bindingComponent, View root_view, Object[] _views) {
        // The 2 reserves two observable slots: 0 for the item view model and 1 for its isVisible
        // observable. Array slots are passed in the order the superclass parameters expect, so
        // reordering them would cast views into the wrong fields.
        super(bindingComponent, root_view, 2
                , (ImageView) _views[17]
                , (LinearLayout) _views[7]
                , (TextView) _views[18]
                , (ImageView) _views[15]
                , (RelativeLayout) _views[6]
                , (TextView) _views[16]
                , (ImageView) _views[19]
                , (LinearLayout) _views[8]
                , (TextView) _views[20]
                , (ImageView) _views[9]
                , (RelativeLayout) _views[1]
                , (TextView) _views[10]
                , (ImageView) _views[11]
                , (RelativeLayout) _views[3]
                , (TextView) _views[12]
                , (ImageView) _views[13]
                , (RelativeLayout) _views[5]
                , (TextView) _views[14]);
        // Tags are cleared once each view has been captured in a field.
        cell1Container.setTag(null);
        cell1BadgeContainer.setTag(null);
        cell2Container.setTag(null);
        cell2BadgeContainer.setTag(null);
        cell3Container.setTag(null);
        cell3BadgeContainer.setTag(null);
        rootLayout = (LinearLayout) _views[0];
        rootLayout.setTag(null);
        divider = (View) _views[2];
        divider.setTag(null);
        divider2 = (View) _views[4];
        divider2.setTag(null);
        setRootTag(root_view);
        // Each listener carries the source id that onPositionClick switches on, so ids 1 to 6 must
        // stay in step with the cases there.
        restoreClickListener = new ClickHandler(this, 1);
        showInfoClickListener = new ClickHandler(this, 2);
        slideshowClickListener = new ClickHandler(this, 3);
        displayClickListener = new ClickHandler(this, 4);
        addToAlbumClickListener = new ClickHandler(this, 5);
        downloadClickListener = new ClickHandler(this, 6);
        // Sets the flags to 0x10 so the first executeBindings attaches every listener and computes
        // both visibilities.
        invalidateAll();
    }

    /**
     * Only a notification with field id 0 sets bit 0x1 and returns true. Any other field id is
     * ignored and reports no change.
     */
    private boolean onViewModelChanged(GalleryViewModel GalleryViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same rule as for the item view model, but it sets bit 0x2, so only the isVisible-driven
     * views are recomputed.
     */
    private boolean onObservableChanged(ObservableBoolean object, int fieldId) {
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

        // Any set bit, including the full-rebind bit set at construction, means executeBindings
        // still has work to do.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // This assigns rather than ORs, because 0x10 already satisfies every mask tested in
            // executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the item view model registered in setItemViewModel, and slot 1 is the
        // isVisible observable registered in executeBindings. Any other slot returns false.
        switch (localFieldId) {
            case 0:
                return onViewModelChanged((GalleryViewModel) object, fieldId);
            case 1:
                return onObservableChanged((ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        boolean isPublicGetValue = false;
        boolean userStatusJavaIsPaid;
        app.config.UserStatus userStatus = mHeaderViewModel;
        GalleryViewModel mViewModel = mItemViewModel;
        ObservableBoolean viewPhotoGalleryImageViewModelIsPublic = null;

        // Snapshots and clears the flags under the lock, so bits a setter sets while this pass
        // runs are kept for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // 0x14 covers the header bit and the full-rebind bit, and with no UserStatus the paid flag
        // is false. Example: setHeaderViewModel alone leaves 0x4. Because 0x4 & 0x14 is nonzero,
        // isPaid is read, while 0x4 & 0x13 is zero, so the isVisible views are left as they were.
        if ((dirtyFlags & 0x14L) != 0 && userStatus != null) {
            userStatusJavaIsPaid = userStatus.isPaid();
        } else {
            userStatusJavaIsPaid = false;
        }
        // 0x13 covers a new or changed item view model, a change in isVisible, and a full rebind.
        if ((dirtyFlags & 0x13L) != 0) {
            if (mItemViewModel != null) {
                // read mItemViewModel.isVisible
                viewPhotoGalleryImageViewModelIsPublic = mItemViewModel.isVisible;
            }
            // Points slot 1 at the current isVisible observable so a later change to it reaches
            // onFieldChange case 1. With no item view model, null is passed and isPublicGetValue
            // stays false.
            updateRegistration(1, viewPhotoGalleryImageViewModelIsPublic);

            if (viewPhotoGalleryImageViewModelIsPublic != null) {
                isPublicGetValue = viewPhotoGalleryImageViewModelIsPublic.get();
            }
        }

        // Listeners are attached only on a full rebind, since they never change after
        // construction. This pairing of containers and ids decides which GalleryView action each
        // cell triggers. For example, cell2Container sends id 6, which calls
        // downloadCurrentContent.
        if ((dirtyFlags & 0x10L) != 0) {
            cell3BadgeContainer.setOnClickListener(slideshowClickListener);
            cell2Container.setOnClickListener(downloadClickListener);
            cell3Container.setOnClickListener(showInfoClickListener);
            cell1Container.setOnClickListener(addToAlbumClickListener);
            cell2BadgeContainer.setOnClickListener(restoreClickListener);
            cell1BadgeContainer.setOnClickListener(displayClickListener);
        }
        // Both views follow the same isVisible value.
        if ((dirtyFlags & 0x13L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.divider, isPublicGetValue);
            ViewBindings.setVisibilityFromBoolean(this.cell2BadgeContainer, isPublicGetValue);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setVisibilityFromBoolean(this.divider2, userStatusJavaIsPaid);
            ViewBindings.setVisibilityFromBoolean(this.cell3BadgeContainer, userStatusJavaIsPaid);
        }
    }

    @Override
    public final void onPositionClick(int sourceId, View callbackArg_0) {
        boolean viewModelJava, viewModelJava1, viewModelJava2, viewModelJava3, viewModelJava4, viewModelJava5;
        // The GalleryView is read at click time, so a newly set one is used without rebinding.
        // With none set, a click does nothing.
        GalleryView mViewModel = this.mViewModel;
        viewModelJava = mViewModel != null;
        viewModelJava1 = mViewModel != null;
        viewModelJava2 = mViewModel != null;
        viewModelJava3 = mViewModel != null;
        viewModelJava4 = mViewModel != null;
        viewModelJava5 = mViewModel != null;
        // Ids match the ClickHandler ids from the constructor, and an id outside 1 to 6 triggers
        // no action.
        switch (sourceId) {
            case 1: {
                if (viewModelJava5) {
                    mViewModel.confirmRevert();
                }
                break;
            }
            case 2: {
                if (viewModelJava4) {
                    mViewModel.showDetails();
                }
                break;
            }
            case 3: {
                if (viewModelJava3) {
                    mViewModel.startSlideshowOnTv();
                }
                break;
            }
            case 4: {
                if (viewModelJava2) {
                    mViewModel.showDisplayOnTvDialog();
                }
                break;
            }
            case 5: {
                if (viewModelJava1) {
                    mViewModel.addToAlbum();
                }
                break;
            }
            case 6: {
                if (viewModelJava) {
                    mViewModel.downloadCurrentContent();
                }
                break;
            }
        }
    }

    @Override
    public void setHeaderViewModel(UserStatus userStatus) {
        this.mHeaderViewModel = userStatus;
        synchronized (this) {
            // Bit 0x4 makes the next pass recompute the paid-status visibilities.
            mDirtyFlags |= 0x4L;
        }
        // Registered property-change callbacks are notified first, and then a rebind is scheduled.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(GalleryView mViewModel) {
        this.mViewModel = mViewModel;
        synchronized (this) {
            // No mask in executeBindings tests bit 0x8. The new GalleryView takes effect because
            // onPositionClick reads the field on each click.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setItemViewModel(GalleryViewModel mItemViewModel) {
        // Registration comes first, moving the slot 0 listener from the previous model to the new
        // one before the field is replaced.
        updateRegistration(0, mItemViewModel);
        this.mItemViewModel = mItemViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Returns false for a variable id this layout does not declare, so the caller can tell
        // nothing was bound. A value of the wrong type for a known id fails on the cast.
        if (BR.header == variableId) {
            setHeaderViewModel((UserStatus) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((GalleryView) variable);
        } else if (BR.model == variableId) {
            setItemViewModel((GalleryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
