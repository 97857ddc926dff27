/*
 * Shows the gallery model's selected items one per page in a full-screen pager, with per-item
 * controls, a timed slideshow, TV or cast display, swipe-to-dismiss and confirm dialogs. onCreate
 * copies the selection from GalleryViewModel into contentList and builds the ContentPagerAdapter.
 * On each page change it updates currentIndex and currentContentId, refreshes the toolbar state
 * through EditPresenter, rebinds the page's video player to the cast controller and, in TV mode,
 * re-casts or moves the TV display on. contentList, currentIndex and the galleryModel flags
 * isTvMode, isSlideshowRunning and isSlideshowPlaying are shared by most methods. Fragment lookups
 * go through pagerAdapter, so reloadContentList must have run first. Cast listeners are registered
 * in onResume and removed in onPause.
 */
package com.elmera.app.ui.gallery;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager.widget.ViewPager;

import com.elmera.android.R;
import com.elmera.app.ui.dialog.DeleteAlbumContentDialog;
import com.elmera.app.ui.dialog.DownloadFileProgressDialog;
import com.elmera.app.ui.download.ContentDownloadActivity;
import com.elmera.app.ui.gallery.video.VideoFragment;
import com.elmera.app.ui.main.albums.addtoalbum.AlbumPickerActivity;
import com.elmera.app.ui.share.ContentShareState;
import com.elmera.app.ui.share.v2.ContentShareBottomDialog;
import com.elmera.app.widgets.CustomViewPager;
import com.elmera.app.widgets.VerticalSwipeLayout;
import com.elmera.app.widgets.dialogs.MonumentAlertDialog;
import com.elmera.commons.model.content.ContentTypeHelper;

import listeners.ActionFactory;
import app.base.view.BaseSyncActivity;
import app.base.view.BasePresenter;
import app.cast.CastSessionManager;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionManagerListener;
import kotlin.Unit;
import app.databinding.MainPagerBinding;
import dagger.android.AndroidInjection;
import editing.EditorAction;
import app.editor.AlbumView;
import app.editor.BackHandler;
import app.editor.ContentPagerAdapter;
import app.editor.ContentViewListener;
import app.editor.EditPresenter;
import app.editor.GalleryViewModel;
import imageeditor.ImageEditorLauncher;
import app.base.items.ContentItem;
import app.base.items.ContentObservables;
import app.callbacks.VideoPlayer;
import app.util.AnimationHelper;
import app.util.NavigationBarHelper;
import app.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import ly.img.android.pesdk.backend.model.EditorSDKResult;

/**
 * Serves as the AlbumView that the presenter calls back, as the pager's tap listener and as the
 * vertical swipe listener. onCreate attaches it to the presenter.
 */
public class GalleryActivity extends BaseSyncActivity<MainPagerBinding> implements
        AlbumView,
        CustomViewPager.OnPageTapListener,
        VerticalSwipeLayout.SwipeListener {
    /**
     * Length of one slideshow step: 10,000 ms, the time the progress animator takes to fill the
     * bar before the pager moves on.
     */
    private static final long SLIDESHOW_DELAY_MS = TimeUnit.SECONDS.toMillis(10);

    /**
     * These package-private fields are not assigned in this class. onCreate reads them right after
     * AndroidInjection.inject(this), so that call is expected to fill them.
     */
    EditPresenter contentPresenter;
    GalleryViewModel galleryModel;
    ContentObservables controlsState;
    ContentShareState shareManager;
    CastSessionManager castController;

    /**
     * Id of the item on screen. reloadContentList, onPageSelected, refreshCurrentContent and
     * removeContent keep it in step with currentIndex. Share, download, add-to-album and
     * showFavoriteState read it.
     */
    private int currentContentId;
    /**
     * Stays -1 until reloadContentList sets it from the model. refreshCurrentContent maps -1 to
     * the last item.
     */
    private int currentIndex = -1;
    /**
     * True when the activity is started with an album id other than -1. It picks the album delete
     * dialog and is passed to isEditAllowed.
     */
    private boolean albumMode;
    /**
     * Created once by reloadContentList. Later reloads only notify it, because it holds
     * contentList itself.
     */
    private ContentPagerAdapter pagerAdapter;
    /**
     * The current slideshow step. It is null before any slideshow and after stopSlideshowMode;
     * toggleSlideshowPause does nothing while it is null.
     */
    private ValueAnimator slideshowAnimator;
    /**
     * Built at the end of onCreate, after the pager is set up.
     */
    private NavigationBarHelper controlsHelper;

    /**
     * The same list instance is handed to the adapter, so reloads clear and refill it in place
     * instead of replacing it.
     */
    private final List<ContentItem> contentList = new ArrayList<>();
    /**
     * Built in onCreate from the start, stop and error callbacks, registered in onResume and
     * removed in onPause.
     */
    private SessionManagerListener<Session> castSessionListener;
    /**
     * Page index before the most recent onPageSelected. getAppearAnimationStyle compares it with
     * currentIndex to pick the slide direction.
     */
    private int previousIndex = -1;
    /**
     * Filled in onAttachedToWindow. A value of 0 leaves the layout margins untouched.
     */
    public int statusBarHeight = 0;
    /**
     * Read from the "deleted_content" extra. In this mode setBottomBarVisible keeps the toolbar,
     * menu and close buttons GONE.
     */
    private boolean deletedMode;
    /**
     * Last state reported by the swipe layout. Because it starts at ORIGINAL, a first ORIGINAL
     * report counts as a repeat and is ignored.
     */
    private VerticalSwipeLayout.State swipeState = VerticalSwipeLayout.State.ORIGINAL;

    /**
     * Runs when a cast session starts. With no connection it ends the session at once and shows
     * the no-connection message, so TV mode is never entered.
     */
    private void playCurrentContent() {
        if (!contentPresenter.isOnline()) {
            castController.endSession();
            showNoConnection();
            return;
        }
        // Hides the chrome and enters TV mode before casting. Passing false keeps the
        // slideshow from starting.
        startTvMode(false);
        // Gives the cast controller the current page's video player, or null for a still image,
        // before the item is cast.
        bindVideoPlayer();
        // Marks casting as active. From now on toggleContentMode re-casts on each page change and
        // stopDisplayOnTv ends the session.
        castController.setResumeRequested(true);
        castController.castContent(contentList.get(currentIndex));
    }

    /**
     * Leaves TV mode, so a slideshow running in cast mode stops, and the next page
     * change no longer re-casts.
     */
    private void handleCastStopped() {
        stopTvMode();
        castController.setResumeRequested(false);
    }

    /**
     * Sets visibility and clickability at once, then fades each control over 300 ms. On a video
     * page whose player is active, the video's own controls and overlay follow the same flag. If
     * that player is inactive, they are left as they are.
     */
    private void setChromeVisible(boolean visible) {
        setBottomBarVisible(visible);
        setOverlayClickable(visible);
        AnimationHelper.fadeView(binding.backButton, visible, 300);
        AnimationHelper.fadeView(binding.toolbar.rootLayout, visible, 300);
        AnimationHelper.fadeView(binding.drawer.buttonBar, visible, 300);
        AnimationHelper.fadeView(binding.bottomDivider, visible, 300);
        AnimationHelper.fadeView(binding.topDivider, visible, 300);
        // The lookup may return null before the page is registered; instanceof is then false and
        // the method ends.
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment instanceof VideoFragment) {
            final VideoFragment videoFragment = (VideoFragment) activeFragment;
            if (!videoFragment.isPlayerActive()) {
                return;
            }
            videoFragment.setControlsEnabled(visible);
            videoFragment.setOverlayVisible(visible);
        }
    }

    /**
     * The registered fragment is cast to ContentViewListener, so every page fragment must
     * implement it. When no fragment is registered for the index, nothing changes.
     */
    private void setFragmentSwipeUpEnabled(final boolean enabled) {
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment != null) {
            ((ContentViewListener) activeFragment).setSwipeUpEnabled(enabled);
        }
    }

    private void setFragmentSwipeDownEnabled(final boolean enabled) {
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment != null) {
            ((ContentViewListener) activeFragment).setSwipeDownEnabled(enabled);
        }
    }

    private void setBottomBarVisible(final boolean visible) {
        // Hidden means INVISIBLE, not GONE, so the layout keeps its space. onSingleTapConfirmed
        // relies on INVISIBLE to recognise hidden chrome.
        final int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        binding.backButton.setVisibility(visibility);
        binding.bottomDivider.setVisibility(visibility);
        binding.topDivider.setVisibility(visibility);
        // In deleted mode only the drawer's button bar follows the flag. The toolbar, menu and
        // close buttons are forced to GONE.
        if (deletedMode) {
            binding.drawer.buttonBar.setVisibility(visibility);
            binding.toolbar.rootLayout.setVisibility(View.GONE);
            binding.menuButton.setVisibility(View.GONE);
            binding.closeButton.setVisibility(View.GONE);
        } else {
            binding.toolbar.rootLayout.setVisibility(visibility);
            binding.menuButton.setVisibility(visibility);
            // The close button is only made visible here, never hidden. Hiding it is left to
            // updateCloseButton.
            if (galleryModel.isSelectionMode.get()) {
                binding.closeButton.setVisibility(visibility);
            }
        }
    }

    /**
     * An album id of -1 means no album, so albumMode stays false.
     */
    public static void start(final Context context) {
        startWithAlbum(context, -1);
    }

    public static void startWithAlbum(final Context context, final int albumId) {
        final Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("album_id", albumId);
        context.startActivity(intent);
    }

    /**
     * No album_id is put in this intent, so onCreate reads the default -1.
     */
    public static void startWithDeleted(final Context context, final boolean deleted) {
        final Intent intent = new Intent(context, GalleryActivity.class);
        intent.putExtra("deleted_content", deleted);
        context.startActivity(intent);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The back button and the overlay get a top margin equal to the status bar height (for
        // example 72 px), so they sit below the bar. A height of 0 keeps the laid-out margins.
        statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
        final ConstraintLayout.LayoutParams params =
                (ConstraintLayout.LayoutParams) binding.backButton.getLayoutParams();
        if (statusBarHeight != 0) {
            params.topMargin = statusBarHeight;
            final RelativeLayout.LayoutParams overlayParams =
                    (RelativeLayout.LayoutParams) binding.overlay.getLayoutParams();
            overlayParams.topMargin = statusBarHeight;
            binding.overlay.setLayoutParams(overlayParams);
        }
    }

    /**
     * Starts one slideshow step. The animator drives the progress bar, and when it ends the pager
     * moves to the next item. That page change reaches toggleContentMode, which calls
     * contentPresenter.displayCurrentOnTv; the next step is expected to start from there.
     */
    private void startSlideshowStep() {
        final ProgressBar progressBar = binding.progress;
        // Counts from 0 to the bar's maximum, which onCreate sets to 1000. Over the 10 s step the
        // progress rises by about 100 per second.
        slideshowAnimator = ValueAnimator.ofInt(0, progressBar.getMax());
        slideshowAnimator.setDuration(SLIDESHOW_DELAY_MS);
        slideshowAnimator.addUpdateListener(subject -> updateProgressBar(progressBar, subject));
        slideshowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // -1 means the last item was shown
                final int nextIndex = currentIndex == contentList.size() - 1 ? -1 : currentIndex + 1;
                if (nextIndex == -1) {
                    stopSlideshowMode();
                    return;
                }
                // The pager only moves while the activity is at least STARTED. A step that ends
                // while it is stopped leaves the page as it is.
                if (GalleryActivity.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    binding.viewPager.setCurrentItem(nextIndex);
                }
            }
        });
        slideshowAnimator.start();
    }

    /**
     * Hidden controls are made unclickable so taps on their invisible area do nothing.
     */
    private void setOverlayClickable(final boolean visible) {
        binding.backButton.setClickable(visible);
        binding.toolbar.playButton.setClickable(visible);
        binding.toolbar.nextButton.setClickable(visible);
        binding.toolbar.stopButton.setClickable(visible);
        binding.toolbar.previousButton.setClickable(visible);
        binding.drawer.secondaryButton.setClickable(visible);
        binding.drawer.primaryButton.setClickable(visible);
        binding.menuButton.setClickable(visible);
    }

    @Override
    protected boolean hasActionBarOverlay() {
        return false;
    }

    /**
     * Set screen state of current {@link ContentItem}: the favorite icon and the controls
     * available for this item
     */
    private void refreshCurrentContent() {
        final int count = contentList.size();
        // Once the list is empty, for example after the last item is removed, there is nothing to
        // show and the screen closes.
        if (count == 0) {
            finish();
            return;
        }
        if (currentIndex == -1) {
            // With 4 items, an unset index becomes 3, and the id is taken from that item.
            currentIndex = count - 1;
            currentContentId = contentList.get(currentIndex).getId();
        }
        final ContentItem item = contentList.get(currentIndex);
        if (item == null) {
            return;
        }
        // Points the presenter at this item before the queries below.
        contentPresenter.setContentId(item.getId());
        final boolean favorite = contentPresenter.isFavorite(item.getId());
        final boolean editable = contentPresenter.isEditAllowed(albumMode);
        // The favourite icon sits on the toolbar's nextButton: filled when the item is a
        // favourite, outlined otherwise.
        binding.toolbar.nextButton.setImageResource(
                favorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite);
        // canMove is the flag hideFavoriteButton clears; setting it here brings the control back
        // for each newly shown item.
        controlsState.canMove.set(true);
        controlsState.isSelectionMode.set(editable);
        controlsState.canSelect.set(contentPresenter.isOwnPhoto(item));
        galleryModel.isVisible.set(contentPresenter.canShowDetails(item));
        galleryModel.isSelectionMode.set(contentPresenter.hasFaceTag(item));
        // Runs after galleryModel.isSelectionMode is set, because the close button depends on it.
        updateCloseButton();
    }

    /**
     * Called on each page change. Outside TV mode, it enables the fragment's swipes up and
     * down and stops there. In TV mode, it either re-casts the new item or, during a
     * slideshow, cancels the current step before displayCurrentOnTv.
     */
    private void toggleContentMode() {
        final boolean tvMode = galleryModel.isTvMode.get();
        setFragmentSwipeUpEnabled(!tvMode);
        setFragmentSwipeDownEnabled(!tvMode);
        if (!tvMode) {
            return;
        }
        // True while a cast session is active, as set by playCurrentContent or onCastConnected.
        if (castController.getResumeRequested()) {
            castController.castContent(contentList.get(currentIndex));
            controlsHelper.hideSystemBars();
        } else {
            final boolean slideshowRunning = galleryModel.isSlideshowRunning.get();
            if (slideshowRunning && slideshowAnimator != null) {
                // ValueAnimator.cancel() calls onAnimationEnd on its listeners. Removing them
                // first stops the cancel from advancing the pager a second time.
                slideshowAnimator.removeAllListeners();
                slideshowAnimator.cancel();
            }
            contentPresenter.displayCurrentOnTv(slideshowRunning);
        }
    }

    /**
     * A non-video page passes null, so the cast controller drops the player of the page left
     * behind.
     */
    private void bindVideoPlayer() {
        VideoPlayer playbackController = null;
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment instanceof VideoFragment) {
            playbackController = ((VideoFragment) activeFragment).getPlayerHelper();
        }
        castController.setPlaybackController(playbackController);
    }

    /**
     * Refills contentList in place, then creates the adapter on the first call or notifies it on
     * later ones.
     */
    private void reloadContentList() {
        contentList.clear();
        contentList.addAll(galleryModel.getSelectedItems());
        if (pagerAdapter != null) {
            pagerAdapter.notifyDataSetChanged();
        } else {
            pagerAdapter = new ContentPagerAdapter(getSupportFragmentManager(), contentList);
            binding.viewPager.setAdapter(pagerAdapter);
        }
        // The model's index must be within the list; onCreate checks only for an empty list and
        // -1.
        currentIndex = galleryModel.getSelectedIndex();
        currentContentId = contentList.get(currentIndex).getId();
        // During onCreate the page-change listener is not added yet, so this jump reaches no
        // listener. refreshCurrentContent is therefore called directly.
        binding.viewPager.setCurrentItem(currentIndex);
        refreshCurrentContent();
    }

    /**
     * Acts only while the toolbar is visible. While the toolbar is hidden the button keeps its
     * state, and setBottomBarVisible handles it when the chrome returns.
     */
    private void updateCloseButton() {
        if (binding.toolbar.rootLayout.getVisibility() == View.VISIBLE) {
            if (galleryModel.isSelectionMode.get()) {
                binding.closeButton.setVisibility(View.VISIBLE);
                binding.closeButton.setClickable(true);
            } else {
                binding.closeButton.setVisibility(View.INVISIBLE);
                binding.closeButton.setClickable(false);
            }
        }
    }

    /**
     * Target of the "delete_content" action from getFragmentAction. It reads currentIndex when the
     * action runs, not when the dialog opened.
     */
    private void deleteCurrentContent(final DialogFragment dialogFragment) {
        final ContentItem item = contentList.get(currentIndex);
        contentPresenter.deleteItem(item);
    }

    /**
     * Target of "delete_content_from_trash". It removes the current item from the gallery through
     * the presenter.
     */
    private void deleteFromTrash(final DialogFragment dialogFragment) {
        final ContentItem item = contentList.get(currentIndex);
        contentPresenter.removeFromGallery(item);
    }

    /**
     * Target of "recover_content". It restores the current item through the presenter.
     */
    private void recoverCurrentContent(final DialogFragment dialogFragment) {
        final ContentItem item = contentList.get(currentIndex);
        contentPresenter.restoreItem(item);
    }

    /**
     * Target of "restore_edited_content". It discards the edits on the presenter's current item.
     */
    private void restoreEditedContent(final DialogFragment dialogFragment) {
        contentPresenter.discardEdits();
    }

    private static void updateProgressBar(final ProgressBar progressBar,
                                          final ValueAnimator valueAnimator) {
        // The value is an Integer because the animator was built with ofInt.
        progressBar.setProgress(((Integer) valueAnimator.getAnimatedValue()).intValue());
    }

    /**
     * Cast-connected callback: enters TV mode and marks casting as active.
     */
    private Unit onCastConnected() {
        galleryModel.isTvMode.set(true);
        castController.setResumeRequested(true);
        controlsHelper.hideSystemBars();
        return null;
    }

    /**
     * Start callback given to createListener. It casts the page on screen.
     */
    private Unit onCastStarted() {
        playCurrentContent();
        return null;
    }

    /**
     * Stop callback given to createListener. It leaves TV mode and clears the casting flag.
     */
    private Unit onCastStopped() {
        handleCastStopped();
        return null;
    }

    /**
     * Error callback given to createListener. The code is shown as part of the toast.
     */
    private Unit onCastError(final Integer errorCode) {
        showErrorMessage("Could not start Chromecast session, error code: " + errorCode);
        return null;
    }

    @Override
    public int getNextContentId() {
        // Returns 0 when there is no next item, for example at index 4 of 5.
        if (currentIndex + 1 >= contentList.size()) {
            return 0;
        }
        return contentList.get(currentIndex + 1).getId();
    }

    @Override
    public void showDownloadProgress() {
        // The "DownloadFileProgress" tag is what hideDownloadProgress looks up to dismiss this
        // dialog.
        final DownloadFileProgressDialog downloadFileDialog = DownloadFileProgressDialog.newInstance();
        downloadFileDialog.setProgressMessage(contentPresenter);
        downloadFileDialog.show(getSupportFragmentManager(), "DownloadFileProgress");
    }

    @Override
    public void onSwipeStateChanged(final VerticalSwipeLayout.State state) {
        // Repeated reports of the same state are ignored, so the window flags are not re-applied
        // on every swipe event.
        if (swipeState == state) {
            return;
        }
        swipeState = state;
        // The root view is shown only in ORIGINAL and is GONE in every other state.
        binding.root.setVisibility(state == VerticalSwipeLayout.State.ORIGINAL ? View.VISIBLE : View.GONE);
        // When expanded, the chrome hides, the fullscreen flag is cleared, the navigation bar
        // stops being translucent and only the status bar stays hidden. Returning to ORIGINAL
        // brings back the chrome and hides both system bars.
        if (state == VerticalSwipeLayout.State.EXPANDED || state == VerticalSwipeLayout.State.FULLY_EXPANDED) {
            setChromeVisible(false);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            controlsHelper.showSystemBars();
            controlsHelper.setTranslucentNavigation(false);
            controlsHelper.hideStatusBarOnly();
        } else if (state == VerticalSwipeLayout.State.ORIGINAL) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setChromeVisible(true);
            controlsHelper.hideSystemBars();
            controlsHelper.setTranslucentNavigation(true);
        }
    }

    @Override
    public void resetAndShowDetails() {
        // Reaches the page fragment through ContentViewListener, as the swipe setters do.
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment != null) {
            ((ContentViewListener) activeFragment).resetAndExpandDetails();
        }
    }

    @Override
    public ActionFactory getFragmentAction(final String dialogTag) {
        // Each tag must match the tag given to the dialog's Builder. Tags such as
        // "unsupported_content_error" and "hdmi_cable_disconnected_error" get null.
        switch (dialogTag) {
            case "recover_content":
                return this::recoverCurrentContent;
            case "restore_edited_content":
                return this::restoreEditedContent;
            case "delete_content":
                return this::deleteCurrentContent;
            case "delete_content_from_trash":
                return this::deleteFromTrash;
            default:
                return null;
        }
    }

    @Override
    public void showRecoverDialog() {
        // The "recover_content" tag links the positive button to recoverCurrentContent through
        // getFragmentAction.
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "recover_content", true)
                .setTitle(R.string.recently_deleted_recover_single_dialog_description)
                .setPositiveText(R.string.generic_recover)
                .setMessage(R.string.generic_cancel)
                .build();
        dialog.showIn(this);
    }

    @Override
    public void showDetails() {
        // Closes the options dialog first, so the details expand without it on top.
        dismissContentOptions();
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment != null) {
            ((ContentViewListener) activeFragment).expandDetails();
        }
    }

    @Override
    public void onRemoveFromAlbumConfirmed() {
        // Removing from an album archives the item instead of deleting it.
        final ContentItem item = contentList.get(currentIndex);
        contentPresenter.archiveItem(item);
    }

    @Override
    public void setEdited(final boolean edited) {
        // Reloads the image only when the current page is an ImageFragment; a video page is left
        // alone.
        galleryModel.isVisible.set(edited);
        controlsState.canDelete.set(true);
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment instanceof ImageFragment) {
            ((ImageFragment) activeFragment).reloadImage();
        }
    }

    @Override
    public void stopDisplayOnTv() {
        // While casting, it ends the session and leaves TV mode. Otherwise it only calls
        // clearHistory, and the TV and slideshow flags keep their values.
        if (castController.getResumeRequested()) {
            castController.endSession();
            stopTvMode();
        } else {
            contentPresenter.clearHistory();
        }
    }

    /**
     * Keeps the screen on for the whole slideshow. isSlideshowPlaying is false while the slideshow
     * is paused; toggleSlideshowPause flips it.
     */
    public void startSlideshowMode() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        galleryModel.isSlideshowRunning.set(true);
        galleryModel.isSlideshowPlaying.set(true);
        startSlideshowStep();
    }

    /**
     * Leaves isSlideshowPlaying as it is; the next startSlideshowMode sets it to true again.
     */
    public void stopSlideshowMode() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        galleryModel.isSlideshowRunning.set(false);
        if (slideshowAnimator != null) {
            // Listeners are removed before cancel for the same reason as in toggleContentMode:
            // cancel would otherwise fire onAnimationEnd and move the pager.
            slideshowAnimator.removeAllListeners();
            slideshowAnimator.cancel();
            slideshowAnimator = null;
        }
    }

    @Override
    public void toggleSlideshowPause() {
        if (slideshowAnimator == null) {
            return;
        }
        // Flips the flag first, then acts on the new value. Playing true becomes false, and the
        // animator pauses.
        galleryModel.isSlideshowPlaying.set(!galleryModel.isSlideshowPlaying.get());
        if (galleryModel.isSlideshowPlaying.get()) {
            slideshowAnimator.resume();
        } else {
            slideshowAnimator.pause();
        }
    }

    @Override
    public void onCollapsed() {
        finish();
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void showShareDialog() {
        // The share state holds only the current id when the bottom dialog opens.
        shareManager.setSelectedIds(Collections.singleton(currentContentId));
        ContentShareBottomDialog.show(getSupportFragmentManager());
    }

    /**
     * Leaves TV mode and enables the fragment's swipes up and down. This also ends
     * any running slideshow.
     */
    @Override
    public void stopTvMode() {
        setFragmentSwipeUpEnabled(true);
        setFragmentSwipeDownEnabled(true);
        galleryModel.isTvMode.set(false);
        // Stopping TV mode also stops a slideshow, so the step animator and the keep-screen-on
        // flag do not outlive it.
        if (galleryModel.isSlideshowRunning.get()) {
            stopSlideshowMode();
        }
    }

    @Override
    public void startTvMode(final boolean withSlideshow) {
        setChromeVisible(false);
        setFragmentSwipeUpEnabled(false);
        setFragmentSwipeDownEnabled(false);
        controlsHelper.hideSystemBars();
        galleryModel.isTvMode.set(true);
        // With a slideshow, the first step starts at once; otherwise the pager stays on the
        // current item.
        if (withSlideshow) {
            startSlideshowMode();
        }
    }

    @Override
    public void dismissContentOptions() {
        final GalleryContentOptionsDialog dialogFragment =
                (GalleryContentOptionsDialog) getSupportFragmentManager()
                        .findFragmentByTag(GalleryContentOptionsDialog.TAG);
        // isAdded guards against a dialog that is found by tag but is no longer attached.
        if (dialogFragment != null && dialogFragment.isAdded()) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void showContentOptions() {
        GalleryContentOptionsDialog.newInstance()
                .show(getSupportFragmentManager(), GalleryContentOptionsDialog.TAG);
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        // A playing video is paused while the options dialog covers it.
        if (activeFragment instanceof VideoFragment) {
            ((VideoFragment) activeFragment).pausePlayback();
        }
    }

    @Override
    public void showDeleteFromTrashDialog() {
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "delete_content_from_trash", true)
                .setTitle(R.string.recently_deleted_delete_single_dialog_description)
                .setPositiveText(R.string.generic_delete)
                .setMessage(R.string.generic_cancel)
                .build();
        dialog.showIn(this);
    }

    @Override
    public void addToAlbum() {
        dismissContentOptions();
        // Sends only the id of the item on screen to the album picker.
        AlbumPickerActivity.start(this, Collections.singletonList(currentContentId));
    }

    @Override
    public void openEditor(final EditorAction editorAction) {
        // Request code 200 is what onActivityResult checks to handle the editor's result.
        new ImageEditorLauncher(this)
                .setAction(editorAction)
                .startForResult(this, 200);
    }

    @Override
    public int getPreviousContentId() {
        if (currentIndex - 1 < 0) {
            return 0;
        }
        return contentList.get(currentIndex - 1).getId();
    }

    @Override
    public void showDisplayOnTvDialog() {
        final DisplayOnTvDialog dialog = DisplayOnTvDialog.newInstance();
        dialog.show(getSupportFragmentManager(), DisplayOnTvDialog.TAG);
    }

    @Override
    public String getAppearAnimationStyle() {
        // Outside a slideshow every page fades in. During one, moving from 2 to 3 slides in from
        // the right, and any move to a lower or equal index slides in from the left.
        if (!galleryModel.isSlideshowRunning.get()) {
            return "fadeIn";
        }
        if (currentIndex > previousIndex) {
            return "fromRight";
        }
        return "fromLeft";
    }

    /**
     * Removes the item and pushes the shortened list back to the model. The screen closes when the
     * last item is gone; otherwise currentIndex and currentContentId follow the page the pager shows
     * now (it reports no page change when the removed item's neighbour takes its index).
     */
    @Override
    public void removeContent(final ContentItem contentItem) {
        contentList.remove(contentItem);
        galleryModel.setSelectedItems(contentList);
        // The adapter is notified before getCurrentItem is read; ViewPager clamps its current page
        // to the new count. With 5 items, removing the one at index 4 leaves 4 items and page 3.
        pagerAdapter.notifyDataSetChanged();
        if (contentList.isEmpty()) {
            finish();
            return;
        }
        currentIndex = binding.viewPager.getCurrentItem();
        currentContentId = contentList.get(currentIndex).getId();
        refreshCurrentContent();
        bindVideoPlayer();
    }

    @Override
    public void showFavoriteState(final int contentId, final boolean favorite) {
        // Updates for other ids are ignored, for example a result that arrives after the user has
        // paged away.
        if (contentId == currentContentId) {
            binding.toolbar.nextButton.setImageResource(
                    favorite ? R.drawable.ic_favorite_filled : R.drawable.ic_favorite);
            controlsState.canMove.set(true);
        }
    }

    @Override
    public void hideDownloadProgress() {
        // Looks up the dialog by the tag used in showDownloadProgress; if it is not shown, nothing
        // happens.
        final DownloadFileProgressDialog dialogFragment = (DownloadFileProgressDialog) getSupportFragmentManager()
                .findFragmentByTag("DownloadFileProgress");
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including early ones in onCreate, uses the fade transition.
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
    }

    @Override
    public void onDeleteConfirmed() {
        // Same effect as deleteCurrentContent, for the confirm callback that does not go through
        // getFragmentAction.
        final ContentItem item = contentList.get(currentIndex);
        contentPresenter.deleteItem(item);
    }

    @Override
    public void onSwiping(final float offset, final float direction) {
        // The progress falls 15 times faster than the offset: 0.02 gives 0.7, and 0.05 gives 0.25.
        galleryModel.progress.set(1.0f - Math.abs(offset) * 15.0f);
        // A positive direction shows the system bars and fades the thumbnail by the offset. Any
        // other direction shrinks the thumbnail instead.
        if (direction > 0.0f) {
            controlsHelper.showSystemBars();
            galleryModel.thumbAlpha.set(1.0f - offset);
        } else {
            galleryModel.thumbScale.set(1.0f - Math.abs(offset));
        }
    }

    @Override
    public void showUnsupportedContentError() {
        // getFragmentAction has no action for this tag, so the dialog only informs.
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "unsupported_content_error", true)
                .setTitle(R.string.image_editor_unsupported_content_error)
                .setPositiveText(R.string.generic_ok)
                .build();
        dialog.showIn(this);
    }

    @Override
    public void showHdmiDisconnectedError() {
        // getFragmentAction has no action for this tag either.
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "hdmi_cable_disconnected_error", true)
                .setTitle(R.string.full_screen_hdmi_cable_disconnected_description)
                .setPositiveText(R.string.generic_ok)
                .build();
        dialog.showIn(this);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 200 matches openEditor. A result of -1 (RESULT_OK) saves the edit;
        // any other result discards the temporary edit file.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                final EditorSDKResult editorSDKResult = new EditorSDKResult(intent);
                contentPresenter.persistEditorResult(editorSDKResult);
                // After a saved edit canDelete is cleared; setEdited sets it back to true.
                controlsState.canDelete.set(false);
            } else {
                contentPresenter.deleteOriginalFile();
            }
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the injected fields are set before the base
        // activity's setup and the checks below.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        // With nothing selected, or no selected index, the screen closes before any listener or
        // binding is set up.
        if (galleryModel.getSelectedItems().isEmpty() || galleryModel.getSelectedIndex() == -1) {
            finish();
            return;
        }
        castSessionListener = castController.createListener(
                this::onCastStarted,
                this::onCastStopped,
                this::onCastError);
        final int albumId = getIntent().getIntExtra("album_id", -1);
        galleryModel.thumbAlpha.set(1.0f);
        galleryModel.progress.set(1.0f);
        deletedMode = getIntent().getBooleanExtra("deleted_content", false);
        // An album id of -1 (the default) means gallery mode.
        albumMode = albumId != -1;
        contentPresenter.setAlbumId(albumId);
        binding.setTabModel(contentPresenter);
        binding.setMainModel(this);
        binding.toolbar.setController(contentPresenter);
        binding.toolbar.setPlayer(this);
        binding.toolbar.setProgress(controlsState);
        binding.drawer.setAlbumView(this);
        binding.setPagerModel(galleryModel);
        contentPresenter.attachView(this);
        controlsState.isConnected.set(contentPresenter.isPremium());
        // Must run before bindVideoPlayer and setChromeVisible, which both look up fragments
        // through pagerAdapter.
        reloadContentList();
        bindVideoPlayer();
        setChromeVisible(true);
        binding.viewPager.setCustomViewPageGestureTapListener(this);
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // previousIndex is saved before currentIndex is overwritten, because
                // getAppearAnimationStyle compares the two.
                currentContentId = contentList.get(position).getId();
                previousIndex = currentIndex;
                currentIndex = position;
                refreshCurrentContent();
                bindVideoPlayer();
                toggleContentMode();
                // Landing on a video page while not casting shows the chrome again, so its
                // playback controls are reachable.
                if (pagerAdapter.getRegisteredFragment(position) instanceof VideoFragment
                        && !castController.getResumeRequested()) {
                    setChromeVisible(true);
                }
            }
        });
        // This maximum sets the range that startSlideshowStep's animator counts over.
        binding.progress.setMax(1000);
        controlsHelper = new NavigationBarHelper(this, galleryModel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any cast session is ended when the activity is destroyed.
        castController.endSession();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            // The up button goes through onBackPressed, so a page fragment that handles back gets
            // it first.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with setListener in onResume, so cast callbacks only reach a resumed activity.
        castController.removeListener();
        if (isFinishing()) {
            overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        castController.setListener(castSessionListener);
        // If a session is already connected, onCastConnected puts the screen into TV mode.
        castController.whenCastConnected(this::onCastConnected);
    }

    /**
     * Taps are ignored while swiped away from ORIGINAL or in TV mode. Otherwise a tap toggles
     * the chrome and the system bars together, based on the back button's visibility.
     */
    @Override
    public void onSingleTapConfirmed(final MotionEvent motionEvent) {
        if (swipeState != VerticalSwipeLayout.State.ORIGINAL) {
            return;
        }
        if (galleryModel.isTvMode.get()) {
            return;
        }
        final int visibility = binding.backButton.getVisibility();
        if (visibility == View.VISIBLE) {
            setChromeVisible(false);
            controlsHelper.hideSystemBars();
        } else if (visibility == View.INVISIBLE) {
            setChromeVisible(true);
            controlsHelper.showSystemBars();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        controlsHelper.start();
        // Coming back to an expanded swipe state, the thumbnail and bar settings are re-applied,
        // because leaving may have reset them.
        if (swipeState == VerticalSwipeLayout.State.EXPANDED || swipeState == VerticalSwipeLayout.State.FULLY_EXPANDED) {
            galleryModel.thumbAlpha.set(1.0f);
            controlsHelper.setTranslucentNavigation(false);
            controlsHelper.hideStatusBarOnly();
        }
    }

    /**
     * Removing the listeners without cancelling stops a background step from advancing the pager
     * or updating the bar. stopTvMode then ends any slideshow.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (slideshowAnimator != null) {
            slideshowAnimator.removeAllListeners();
            slideshowAnimator.removeAllUpdateListeners();
        }
        controlsHelper.stop();
        // clearHistory must run before stopTvMode, which clears isSlideshowRunning through
        // stopSlideshowMode.
        if (galleryModel.isSlideshowRunning.get()) {
            contentPresenter.clearHistory();
        }
        stopTvMode();
    }

    @Override
    public void showDeleteConfirmation() {
        // In album mode the album dialog replaces the plain delete confirmation.
        if (albumMode) {
            DeleteAlbumContentDialog.newInstance()
                    .show(getSupportFragmentManager(), DeleteAlbumContentDialog.TAG);
            return;
        }
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "delete_content", true)
                .setTitle(ContentTypeHelper.isPhoto(contentPresenter.getContentType())
                        ? R.string.gallery_delete_single_photo
                        : R.string.gallery_delete_single_video)
                .setPositiveText(R.string.generic_delete)
                .setMessage(R.string.generic_cancel)
                .build();
        dialog.showIn(this);
    }

    @Override
    public void onBackPressed() {
        // A fragment that reports isBackHandled consumes the press; otherwise the activity closes
        // as usual.
        final Fragment activeFragment = pagerAdapter.getRegisteredFragment(currentIndex);
        if (activeFragment instanceof BackHandler) {
            final BackHandler backFragment = (BackHandler) activeFragment;
            if (backFragment.isBackHandled()) {
                backFragment.onBackPressed();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void showRevertConfirmation() {
        // The "restore_edited_content" tag links the positive button to restoreEditedContent.
        final MonumentAlertDialog dialog = new MonumentAlertDialog
                .Builder(this, "restore_edited_content", true)
                .setTitle(R.string.photo_editor_revert_confirmation)
                .setPositiveText(R.string.photo_editor_revert)
                .setMessage(R.string.generic_cancel)
                .build();
        dialog.showIn(this);
    }

    @Override
    public int getCurrentContentId() {
        return currentContentId;
    }

    @Override
    public BasePresenter<?> getPresenter() {
        return contentPresenter;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_gallery;
    }

    @Override
    public void showRemovingPhotoMessage() {
        Toast.makeText(this, R.string.album_removing_photo, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void startContentDownload() {
        // Downloads only the item on screen.
        ContentDownloadActivity.start(this, Collections.singleton(currentContentId));
    }

    @Override
    public boolean canDelete() {
        return contentPresenter.isEditAllowedForAlbum();
    }

    @Override
    public boolean isReady() {
        return contentPresenter.canManageAlbumContent();
    }

    @Override
    public void hideFavoriteButton() {
        controlsState.canMove.set(false);
    }

    @Override
    public void showErrorMessage(final String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissDialogs() {
        // dismissAllowingStateLoss also works after the state has been saved, when dismiss would
        // throw.
        for (final Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                ((DialogFragment) fragment).dismissAllowingStateLoss();
            }
        }
    }
}
