/*
 * Binds a gallery screen's buttons, overlay, dividers, tab bar and progress view to a
 * GalleryViewModel, and sends five taps to an AlbumView. Setters and observable callbacks OR bits
 * into dirtyFlags under the object's lock and then request a rebind. executeBindings swaps the
 * flags to zero and reads only the observables whose bits are set. It re-registers each one in its
 * slot, so later changes come back through onFieldChange, and then writes only the views those
 * bits affect. The two included child bindings are invalidated along with this one and executed at
 * the end of each pass.
 */
package app.databinding;

import listeners.ClickHandler;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableFloat;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;
import app.editor.AlbumView;
import app.editor.GalleryView;
import app.editor.GalleryViewModel;
import app.util.ViewBindings;
import com.elmera.android.R;
import com.elmera.app.widgets.CustomViewPager;

/**
 * Implementing ClickCallback lets the five ClickHandler listeners built in the constructor call
 * back into onPositionClick with their own id.
 */
public class GalleryOptionsBinding extends MainPagerBinding implements ClickHandler.ClickCallback {

    /**
     * Declares that the view at index 9 includes two child layouts; the static block assigns their
     * bindings to indices 13 and 14.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    /**
     * Holds views that have no bound values and are found only by id: the view pager at 15 and the
     * TV image at 16.
     */
    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout contentRoot;

    private final View mboundView1;
    private final TextView titleView;
    /**
     * The id each listener carries, not its field name, picks the action. onBackClickListener has
     * id 4 and is set on menuButton; onPrevClickListener has id 3 and is set on backButton.
     */
    private final View.OnClickListener onBackClickListener;
    private final View.OnClickListener onPlayClickListener;
    private final View.OnClickListener onSkipClickListener;
    private final View.OnClickListener onPrevClickListener;
    private final View.OnClickListener onMenuClickListener;
    /**
     * Bits 0 to 10 match registration slots: 0 pager model, 1 isSlideshowRunning, 2
     * navigationBarHeight, 3 progress, 4 thumbAlpha, 6 isLandscape, 8 isSlideshowPlaying, 9
     * thumbScale, 10 isTvMode. Bit 4096 is the main model and 8192 a full invalidate. Bits 14 to
     * 19 only record which way a boolean went during one pass.
     */
    private long dirtyFlags = -1;

    @Override
    public final void onPositionClick(final int n, final View view) {
        // mainModel is read when the tap arrives, so a tap after setMainModel reaches the new
        // model. A null model, or an id outside 1 to 5, makes the tap do nothing.
        switch (n) {
            case 5: {
                final AlbumView mainModel = this.mainModel;
                if (mainModel != null) {
                    mainModel.resetAndShowDetails();
                }
                return;
            }
            case 4: {
                final AlbumView mainModel2 = this.mainModel;
                if (mainModel2 != null) {
                    mainModel2.showContentOptions();
                }
                return;
            }
            case 3: {
                final AlbumView mainModel3 = this.mainModel;
                if (mainModel3 != null) {
                    mainModel3.dismissDialogs();
                }
                return;
            }
            case 2: {
                final AlbumView mainModel4 = this.mainModel;
                if (mainModel4 != null) {
                    mainModel4.toggleSlideshowPause();
                }
                return;
            }
            case 1: {
                final AlbumView mainModel5 = this.mainModel;
                if (mainModel5 != null) {
                    mainModel5.stopDisplayOnTv();
                }
                return;
            }
            default: {
            }
        }
    }

    public GalleryOptionsBinding(DataBindingComponent bindingComponent, View view) {
        // The count 17 sizes the array to indices 0 to 16. The highest is the id-only TV image at
        // 16 from the static block.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 17, includedLayouts, viewsWithIds));
    }

    private GalleryOptionsBinding(DataBindingComponent bindingComponent, View view, Object[] o) {
        // The 11 passed up is the number of observable slots. It matches slot ids 0 to 10 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, view, 11, (ImageButton) o[10], (ImageButton) o[11], (MediaControlsBinding) o[13],
                (ConstraintLayout) o[9], (LayoutGalleryOptionsDeletedContentBinding) o[14], (ImageView) o[16], (RelativeLayout) o[2],
                (ImageButton) o[12], (View) o[8], (View) o[7], (ImageView) o[6], (LinearLayout) o[5],
                (ProgressBar) o[4], (CustomViewPager) o[15]);
        this.backButton.setTag((Object) null);
        this.menuButton.setTag((Object) null);
        // The two included bindings are registered as contained bindings. They are still
        // invalidated and executed explicitly by this class.
        this.setContainedBinding(this.toolbar);
        this.root.setTag((Object) null);
        this.setContainedBinding(this.drawer);
        this.overlay.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        this.topDivider.setTag((Object) null);
        this.bottomDivider.setTag((Object) null);
        this.contentRoot = ((ConstraintLayout) o[0]);
        this.contentRoot.setTag((Object) null);
        this.mboundView1 = ((View) o[1]);
        this.mboundView1.setTag((Object) null);
        this.titleView = ((TextView) o[3]);
        this.titleView.setTag((Object) null);
        this.avatar.setTag((Object) null);
        this.tabBar.setTag((Object) null);
        this.progress.setTag((Object) null);
        // Listeners are made after the views are mapped; the id passed here picks the case in
        // onClick, so id 4 reaches showContentOptions and id 1 reaches stopDisplayOnTv.
        this.setRootTag(view);
        this.onBackClickListener = new ClickHandler(this, 4);
        this.onPlayClickListener = new ClickHandler(this, 2);
        this.onSkipClickListener = new ClickHandler(this, 5);
        this.onPrevClickListener = new ClickHandler(this, 3);
        this.onMenuClickListener = new ClickHandler(this, 1);
        // invalidateAll runs last, so the first pass sees every view and listener already
        // assigned.
        this.invalidateAll();
    }

    /**
     * Each handler below treats field id 0 as a change to the whole observable: it marks that
     * slot's bit and returns true so a rebind is scheduled. Any other id returns false. Bit 256 is
     * slot 8, which executeBindings registers to isSlideshowPlaying.
     */
    private boolean onAutoPlayChanged(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                this.dirtyFlags |= 256L;
                return true;
            }
        }
        return false;
    }

    private boolean onProgressChanged(final MediaControlsBinding mediaControlsBinding, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Slot 7 is typed as a MediaControlsBinding; its change sets bit 128.
                this.dirtyFlags |= 128L;
                return true;
            }
        }
        return false;
    }

    private boolean onPageChanged(final LayoutGalleryOptionsDeletedContentBinding buttonBarBindingBase, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Slot 5 is typed as a LayoutGalleryOptionsDeletedContentBinding; its change sets
                // bit 32.
                this.dirtyFlags |= 32L;
                return true;
            }
        }
        return false;
    }

    private boolean onStateChanged(final GalleryViewModel galleryViewModel, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Slot 0 is the pager model itself. Bit 1 is in every mask that writes a
                // model-driven view, so a change to the whole model refreshes all of them.
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    private boolean onTimeChanged(final ObservableFloat observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 16 is slot 4, registered to thumbAlpha.
                this.dirtyFlags |= 16L;
                return true;
            }
        }
        return false;
    }

    private boolean onDurationChanged(final ObservableFloat observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 8 is slot 3, registered to progress.
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    private boolean onAlphaChanged(final ObservableFloat observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 512 is slot 9, registered to thumbScale.
                this.dirtyFlags |= 512L;
                return true;
            }
        }
        return false;
    }

    private boolean onVisibilityChanged(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 1024 is slot 10, registered to isTvMode.
                this.dirtyFlags |= 1024L;
                return true;
            }
        }
        return false;
    }

    private boolean onEnabledChanged(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 64 is slot 6, registered to isLandscape.
                this.dirtyFlags |= 64L;
                return true;
            }
        }
        return false;
    }

    private boolean onSelectedChanged(final ObservableBoolean observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 2 is slot 1, registered to isSlideshowRunning.
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    private boolean onCountChanged(final ObservableInt observable, final int n) {
        if (n == 0) {
            synchronized (this) {
                // Bit 4 is slot 2, registered to navigationBarHeight.
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Also reports pending work when either included binding has any, since both are executed
        // as part of this binding's pass.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        if (this.drawer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 8192 is set, not all bits. Every mask in executeBindings includes 0x2000,
            // so this still rewrites each view and attaches the click listeners.
            this.dirtyFlags = 8192L;
        }
        this.toolbar.invalidateAll();
        this.drawer.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // Routes by slot id to the matching handler. Each cast assumes the slot was registered
        // with the type its case expects, as executeBindings and setPagerModel do.
        switch (n) {
            default: {
                return false;
            }
            case 10: {
                return this.onVisibilityChanged((ObservableBoolean) o, n2);
            }
            case 9: {
                return this.onAlphaChanged((ObservableFloat) o, n2);
            }
            case 8: {
                return this.onAutoPlayChanged((ObservableBoolean) o, n2);
            }
            case 7: {
                return this.onProgressChanged((MediaControlsBinding) o, n2);
            }
            case 6: {
                return this.onEnabledChanged((ObservableBoolean) o, n2);
            }
            case 5: {
                return this.onPageChanged((LayoutGalleryOptionsDeletedContentBinding) o, n2);
            }
            case 4: {
                return this.onTimeChanged((ObservableFloat) o, n2);
            }
            case 3: {
                return this.onDurationChanged((ObservableFloat) o, n2);
            }
            case 2: {
                return this.onCountChanged((ObservableInt) o, n2);
            }
            case 1: {
                return this.onSelectedChanged((ObservableBoolean) o, n2);
            }
            case 0: {
                return this.onStateChanged((GalleryViewModel) o, n2);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock. A change that arrives during the pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final GalleryViewModel pagerModel = this.pagerModel;
        ObservableBoolean isEmpty;
        boolean isEmptyValue;
        float progressValue;
        float dividerAlphaValue;
        boolean hideOverlay;
        boolean showOverlayValue;
        Drawable playDrawable;
        boolean isRefreshingValue;
        float thumbAlphaValue;
        // 0x275F gathers every bit that can require a model read: slots 0 to 4, 6, 8, 9, 10 and
        // 8192. When none is set, every value keeps its default and the guarded blocks below skip
        // their views.
        if ((0x275FL & dirtyFlags) != 0x0L) {
            if ((dirtyFlags & 0x2003L) != 0x0L) {
                if (pagerModel != null) {
                    isEmpty = pagerModel.isSlideshowRunning;
                } else {
                    isEmpty = null;
                }
                // Registering on every read moves slot 1's listener to the current model's
                // observable. A null model passes null, so no observable stays registered in that
                // slot.
                this.updateRegistration(1, isEmpty);
                if (isEmpty != null) {
                    isEmptyValue = isEmpty.get();
                } else {
                    isEmptyValue = false;
                }
            } else {
                isEmpty = null;
                isEmptyValue = false;
            }
            // This runs for the model, progress or a full invalidate. Its value later becomes the
            // alpha of backButton, menuButton, root and closeButton.
            if ((dirtyFlags & 0x2009L) != 0x0L) {
                ObservableFloat progress;
                if (pagerModel != null) {
                    progress = pagerModel.progress;
                } else {
                    progress = null;
                }
                this.updateRegistration(3, progress);
                if (progress != null) {
                    progressValue = progress.get();
                } else {
                    progressValue = 0.0f;
                }
            } else {
                progressValue = 0.0f;
            }
            if ((dirtyFlags & 0x2011L) != 0x0L) {
                ObservableFloat thumbAlpha;
                if (pagerModel != null) {
                    thumbAlpha = pagerModel.thumbAlpha;
                } else {
                    thumbAlpha = null;
                }
                this.updateRegistration(4, thumbAlpha);
                if (thumbAlpha != null) {
                    thumbAlphaValue = thumbAlpha.get();
                } else {
                    thumbAlphaValue = 0.0f;
                }
            } else {
                thumbAlphaValue = 0.0f;
            }
            // isLandscape also decides whether navigationBarHeight is read. Bit 0x80000 marks
            // landscape and 0x40000 portrait, and only the portrait bit triggers the height read
            // further down.
            final long refreshingFlags = dirtyFlags & 0x2045L;
            if (refreshingFlags != 0x0L) {
                ObservableBoolean isRefreshing;
                if (pagerModel != null) {
                    isRefreshing = pagerModel.isLandscape;
                } else {
                    isRefreshing = null;
                }
                this.updateRegistration(6, isRefreshing);
                if (isRefreshing != null) {
                    isRefreshingValue = isRefreshing.get();
                } else {
                    isRefreshingValue = false;
                }
                if (refreshingFlags != 0x0L) {
                    if (isRefreshingValue) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                isRefreshingValue = false;
            }
            final long playingFlags = dirtyFlags & 0x2101L;
            if (playingFlags != 0x0L) {
                ObservableBoolean isPlaying;
                if (pagerModel != null) {
                    isPlaying = pagerModel.isSlideshowPlaying;
                } else {
                    isPlaying = null;
                }
                this.updateRegistration(8, isPlaying);
                boolean isPlayingValue;
                if (isPlaying != null) {
                    isPlayingValue = isPlaying.get();
                } else {
                    isPlayingValue = false;
                }
                if (playingFlags != 0x0L) {
                    // 32768 records playing and 16384 paused. These bits are set during the pass
                    // and are not tested again within it.
                    dirtyFlags |= isPlayingValue ? 32768L : 16384L;
                }
                // The drawable is loaded with the avatar's context: ic_pause while playing,
                // ic_play otherwise. The avatar's tap calls toggleSlideshowPause.
                playDrawable = AppCompatResources.getDrawable(this.avatar.getContext(),
                        isPlayingValue ? R.drawable.ic_pause : R.drawable.ic_play);
            } else {
                playDrawable = null;
            }
            if ((dirtyFlags & 0x2201L) != 0x0L) {
                ObservableFloat dividerAlpha;
                if (pagerModel != null) {
                    // dividerAlpha comes from thumbScale, and its value becomes the alpha of both
                    // dividers.
                    dividerAlpha = pagerModel.thumbScale;
                } else {
                    dividerAlpha = null;
                }
                this.updateRegistration(9, dividerAlpha);
                if (dividerAlpha != null) {
                    dividerAlphaValue = dividerAlpha.get();
                } else {
                    dividerAlphaValue = 0.0f;
                }
            } else {
                dividerAlphaValue = 0.0f;
            }
            // 0x2403 includes isSlideshowRunning as well as isTvMode because the tab bar depends
            // on both. Bit 0x20000 marks TV mode on, 0x10000 off.
            final long overlayFlags = dirtyFlags & 0x2403L;
            if (overlayFlags != 0x0L) {
                ObservableBoolean showOverlay;
                if (pagerModel != null) {
                    showOverlay = pagerModel.isTvMode;
                } else {
                    showOverlay = null;
                }
                this.updateRegistration(10, showOverlay);
                if (showOverlay != null) {
                    showOverlayValue = showOverlay.get();
                } else {
                    showOverlayValue = false;
                }
                if (overlayFlags != 0x0L) {
                    if (showOverlayValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
                // hideOverlay, used for root, is recomputed only for the model, isTvMode or a full
                // invalidate. It is not recomputed when only isSlideshowRunning changed.
                if ((dirtyFlags & 0x2401L) != 0x0L) {
                    hideOverlay = !showOverlayValue;
                } else {
                    hideOverlay = false;
                }
            } else {
                showOverlayValue = false;
                hideOverlay = false;
            }
        } else {
            isEmpty = null;
            playDrawable = null;
            isEmptyValue = false;
            dividerAlphaValue = 0.0f;
            progressValue = 0.0f;
            thumbAlphaValue = 0.0f;
            isRefreshingValue = false;
            showOverlayValue = false;
            hideOverlay = false;
        }
        // isEmpty is only needed for the tab bar while the overlay is shown
        if ((dirtyFlags & 0x20000L) != 0x0L) {
            // If isTvMode alone changed, the earlier isSlideshowRunning branch was skipped and
            // isEmptyValue is still false, so it is read and registered here. With TV mode off,
            // the default stays and the tab bar gets false anyway.
            if (pagerModel != null) {
                isEmpty = pagerModel.isSlideshowRunning;
            }
            this.updateRegistration(1, isEmpty);
            if (isEmpty != null) {
                isEmptyValue = isEmpty.get();
            }
        }
        int itemsValue;
        // The height is read only in portrait (bit 0x40000). In landscape it is neither read nor
        // registered, and itemsValue stays 0.
        if ((dirtyFlags & 0x40000L) != 0x0L) {
            ObservableInt items;
            if (pagerModel != null) {
                items = pagerModel.navigationBarHeight;
            } else {
                items = null;
            }
            this.updateRegistration(2, items);
            if (items != null) {
                itemsValue = items.get();
            } else {
                itemsValue = 0;
            }
        } else {
            itemsValue = 0;
        }
        final long tabBarFlags = dirtyFlags & 0x2403L;
        // The ternary binds loosest, so the tab bar gets true only when its mask is hit, TV mode
        // is on and isSlideshowRunning is true. Every other case gives false.
        final boolean tabBarVisible = tabBarFlags != 0x0L && showOverlayValue ? isEmptyValue : false;
        final long rootStateFlags = dirtyFlags & 0x2045L;
        // Example: portrait with navigationBarHeight 48 gives 48, so root.setSelected(true). In
        // landscape the result is 0 and root is deselected, whatever the height.
        final int rootState = rootStateFlags != 0x0L ? (!isRefreshingValue ? itemsValue : 0) : 0;
        // Alpha is written only on SDK 11 and above. On older builds these views keep whatever
        // alpha they already had.
        if ((dirtyFlags & 0x2009L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.backButton.setAlpha(progressValue);
            this.menuButton.setAlpha(progressValue);
            this.root.setAlpha(progressValue);
            this.closeButton.setAlpha(progressValue);
        }
        // Only a full invalidate attaches listeners. menuButton goes through the debounced helper;
        // the other four use plain setOnClickListener.
        if ((dirtyFlags & 0x2000L) != 0x0L) {
            this.backButton.setOnClickListener(this.onPrevClickListener);
            ViewBindings.setDebouncedClickListener(this.menuButton, this.onBackClickListener);
            this.closeButton.setOnClickListener(this.onSkipClickListener);
            this.titleView.setOnClickListener(this.onMenuClickListener);
            this.avatar.setOnClickListener(this.onPlayClickListener);
        }
        if (rootStateFlags != 0x0L) {
            this.root.setSelected(rootState != 0);
        }
        if ((dirtyFlags & 0x2401L) != 0x0L) {
            // root and overlay get opposite visibility flags from isTvMode.
            ViewBindings.setVisibilityFromBoolean(this.root, hideOverlay);
            ViewBindings.setVisibilityFromBoolean(this.overlay, showOverlayValue);
        }
        if ((dirtyFlags & 0x2201L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.topDivider.setAlpha(dividerAlphaValue);
            this.bottomDivider.setAlpha(dividerAlphaValue);
        }
        if ((dirtyFlags & 0x2011L) != 0x0L && ViewDataBinding.getBuildSdkInt() >= 11) {
            this.mboundView1.setAlpha(thumbAlphaValue);
        }
        if ((dirtyFlags & 0x2101L) != 0x0L) {
            ImageViewBindingAdapter.setImageDrawable(this.avatar, playDrawable);
        }
        if (tabBarFlags != 0x0L) {
            ViewBindings.setVisibilityFromBoolean(this.tabBar, tabBarVisible);
        }
        if ((dirtyFlags & 0x2003L) != 0x0L) {
            // The progress view's visibility follows isSlideshowRunning directly.
            ViewBindings.setVisibilityFromBoolean(this.progress, isEmptyValue);
        }
        // The child bindings run on every pass, after this binding's views are written, even when
        // no local bit was set.
        ViewDataBinding.executeBindingsOn(this.toolbar);
        ViewDataBinding.executeBindingsOn(this.drawer);
    }

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(17);
        // Index 9, the layout passed to the superclass as a ConstraintLayout, includes two layouts
        // whose bindings go to 13 and 14. The view pager and TV image are then mapped by id to 15
        // and 16.
        GalleryOptionsBinding.includedLayouts.setIncludes(9, new String[] { "layout_gallery_options_content", "layout_gallery_options_deleted_content" }, new int[] { 13, 14 }, new int[] { R.layout.layout_gallery_options_content, R.layout.layout_gallery_options_deleted_content });
        (viewsWithIds = new SparseIntArray()).put(R.id.view_pager, 15);
        GalleryOptionsBinding.viewsWithIds.put(R.id.display_on_tv_image_view, 16);
    }

    @Override
    public void setMainModel(final AlbumView mainModel) {
        this.mainModel = mainModel;
        synchronized (this) {
            // The model is read only when a tap arrives, so bit 4096 is in no executeBindings mask
            // and this rebind changes no view.
            this.dirtyFlags |= 4096L;
        }
        this.notifyPropertyChanged(60);
        super.requestRebind();
    }

    @Override
    public void setPagerModel(final GalleryViewModel pagerModel) {
        // Registering slot 0 before storing the model replaces the listener on the previous model.
        // Bit 1 then makes the next pass re-read and re-register every observable from the new
        // one.
        this.updateRegistration(0, pagerModel);
        this.pagerModel = pagerModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    public void setTabModel(final GalleryView tabModel) {
        // Only stores the model. No bit is set, no rebind is requested, and executeBindings never
        // reads it.
        this.tabModel = tabModel;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id. Models are set through the typed setters above instead.
        boolean variableSet = true;
        variableSet = false;
        return variableSet;
    }
}
