/*
 * Shows one video item in the gallery: a cover thumbnail, a VideoPlayer that switches between two
 * player types with their own control sets, and a vertical swipe layout that reveals a details
 * sheet. onCreateView reads the content id, builds the item and starts its load. onViewCreated
 * wires the swipe handling, click listeners, thumbnail and player in that order. onResume then
 * decides whether to play, restore a saved position or show the overlay. wasPlaying is captured in
 * onPause and saved with the position in onSaveInstanceState; the next creation reads these back
 * into savedState. playOnResume is set by swiping and decides whether onPause pauses.
 */
package com.elmera.app.ui.gallery.video;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.elmera.android.R;
import app.base.items.ContentItem;
import app.callbacks.ContentLoadCallbacks;
import app.callbacks.PlayerTypeListener;
import app.callbacks.VideoPlayer;
import app.config.UserStatus;
import app.databinding.VideoFragmentBinding;
import com.elmera.app.ui.gallery.BaseContentFragment;
import com.elmera.app.ui.gallery.GalleryActivity;
import app.util.AnimationHelper;
import app.util.FilePaths;
import app.util.GlideProvider;
import app.util.MonumentApiClient;
import app.util.NavigationBarHelper;
import android.animation.AnimatorListenerAdapter;
import com.elmera.app.widgets.VerticalSwipeLayout;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerControlView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import keys.ContentKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import java.io.File;

public class VideoFragment extends BaseContentFragment<VideoFragmentBinding>
        implements ContentLoadCallbacks, PlayerTypeListener {

    /**
     * Created in setupPlayer during onViewCreated and released and nulled in onDestroyView; only
     * onSaveInstanceState and isPlayerActive check it for null, so other callers need a live view.
     */
    private VideoPlayer playerHelper;
    /**
     * Read from isPendingRestore in onPause and saved under "playback_state".
     */
    private boolean wasPlaying = false;
    /**
     * Cleared while the layout is swiped away from rest; onPause only pauses playback when this is
     * still true.
     */
    private boolean playOnResume = true;
    /**
     * True when the content is not optimized; setOverlayVisible acts only while it is set, and the
     * top play button clears it.
     */
    private boolean showOverlay;

    MonumentApiClient apiClient;
    FilePaths fileStorage;
    UserStatus userStatus;

    /**
     * Null on a fresh start; set only when onCreateView receives a saved bundle.
     */
    private PlaybackState savedState;
    private ContentItem content;

    /**
     * Handler for the play button inside castControls. With no player yet, it hides the overlay
     * for good, tries to prepare one and plays it if one now exists. With a player that has ended,
     * it rewinds to 0 before playing.
     */
    private void onTopPlayClick(View view) {
        Player player = playerHelper.getCurrentPlayer();

        if (player == null) {
            setOverlayVisible(false);
            showOverlay = false;
            startPlaybackIfReady();

            player = playerHelper.getCurrentPlayer();

            if (player != null) {
                player.setPlayWhenReady(true);
            }
        } else {
            if (player.getPlaybackState() == Player.STATE_ENDED) {
                player.seekTo(0);
            }

            player.setPlayWhenReady(true);
        }
    }

    /**
     * Handler for the play button inside playerControls. An idle player starts casting before play
     * is requested; with no player, nothing happens.
     */
    private void onBottomPlayClick(View view) {
        Player player = playerHelper.getCurrentPlayer();

        if (player != null) {
            if (player.getPlaybackState() == Player.STATE_IDLE) {
                playerHelper.startCast();
            }

            player.setPlayWhenReady(true);
        }
    }

    /**
     * The id is stored under "arg_content_id", the key onCreateView reads back.
     */
    public static VideoFragment newInstance(int contentId) {
        final VideoFragment fragment = new VideoFragment();

        final Bundle args = new Bundle(1);
        args.putInt("arg_content_id", contentId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = VideoFragmentBinding.inflate(inflater, container, false);

        final Bundle args = getArguments();

        if (args != null) {
            setContentId(args.getInt("arg_content_id"));
        }

        // Needs the content id set from the arguments above, and content must be loaded before
        // setupPlayer and loadThumbnail run in onViewCreated.
        content = informationPresenter.createContentItem(getContentId());

        if (savedInstanceState != null) {
            savedState = new PlaybackState(savedInstanceState);
        }

        // Non-optimized content enables the time overlay that setOverlayVisible fades.
        showOverlay = !informationPresenter.isOptimized(getContentId());

        // Deleted content is not loaded, so the load callbacks below may never run for it.
        if (!informationPresenter.isDeleted(getContentId())) {
            informationPresenter.loadContent(getContentId());
        }

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Released before nulling; later lifecycle calls that reach playerHelper without a null
        // check would fail.
        playerHelper.release();
        playerHelper = null;
    }

    @Override
    public void setupViews() {
        ViewGroup.LayoutParams params = binding.swipeLayout.getLayoutParams();
        // The swipe layout is twice the screen height and the overlay exactly one screen; with a
        // 2000 px screen, that is 4000 and 2000.
        params.height = getScreenHeight() * 2;
        binding.swipeLayout.setLayoutParams(params);

        params = binding.overlay.getLayoutParams();
        params.height = getScreenHeight();
        binding.overlay.setLayoutParams(params);

        final View bottomSheetLayout = binding.toolbar.scrollView.getChildAt(0);
        // Bottom padding is the navigation bar height plus space_default, so the sheet's last
        // content clears the system bar.
        bottomSheetLayout.setPadding(0, 0, 0, NavigationBarHelper.getNavigationBarHeight(requireActivity())
                + getResources().getDimensionPixelSize(R.dimen.space_default));
    }

    @Override
    public void onPause() {
        super.onPause();

        // This is captured before pausing so that onSaveInstanceState saves whether playback was
        // pending, not the paused state.
        wasPlaying = playerHelper.isPendingRestore();

        // While the layout is swiped off rest, onPause leaves playback as it is.
        if (playOnResume) {
            pausePlayback();
        }
    }

    /**
     * Only clears playWhenReady, so the position is kept; without a player this does nothing.
     */
    public void pausePlayback() {
        Player currentPlayer = playerHelper.getCurrentPlayer();

        if (currentPlayer != null) {
            currentPlayer.setPlayWhenReady(false);
        }
    }

    @Override
    public void onLoadStarted() {
        binding.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public void onError(Exception e) {
        binding.progress.setVisibility(View.GONE);

        Toast.makeText(requireContext(), R.string.video_playback_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadFinished() {
        binding.progress.setVisibility(View.GONE);
        // Clears the pending-restore flag that onPlayerReady sets while cast is connected.
        playerHelper.setPendingRestore(false);
    }

    public void setOverlayVisible(boolean visible) {
        final int visibility = visible ? View.VISIBLE : View.GONE;

        // Acts only when the overlay is enabled and the visibility really changes, so repeated
        // calls do not restart the 300 ms fade.
        if (showOverlay && binding.timeText.getVisibility() != visibility) {
            binding.timeText.setVisibility(visibility);

            AnimationHelper.fadeView(binding.timeText, visible, 300);
        }
    }

    public void setControlsEnabled(boolean enabled) {
        // Controls are fully hidden, not dimmed. They are hidden with hide() only after the fade out
        // ends, and shown with show() as soon as the fade in starts.
        final float alpha = (enabled) ? 1 : 0;

        // Player type 0 selects castControls, any other type selects playerControls; this matches
        // the set that onPlayerTypeChanged makes visible.
        final PlayerControlView controls
                = playerHelper.getPlayerType() == 0 ?
                binding.castControls : binding.playerControls;

        controls.setClickable(enabled);
        controls.setEnabled(enabled);

        controls.animate()
                .alpha(alpha)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!enabled) {
                            controls.hide();
                        }
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        if (enabled) {
                            controls.show();
                        }
                    }
                });
    }

    @Override
    public void onPlayerReady(boolean playWhenReady, int playerType) {
        // The cover image is hidden for player type 0 and shown for any other type.
        final int visibility = playerType == 0 ? View.GONE : View.VISIBLE;

        // While cast is connected, the pending-restore flag mirrors playWhenReady, and onPause
        // later saves it as wasPlaying.
        if (playerHelper.isCastConnected()) {
            playerHelper.setPendingRestore(playWhenReady);
        }

        binding.coverImage.setVisibility(visibility);
        binding.progress.setVisibility(View.GONE);
    }

    @Override
    public void onPlayerTypeChanged(int playerType) {
        // Type 0 shows the player view and castControls and hides playerControls; any other type
        // does the reverse.
        if (playerType == 0) {
            binding.playerView.setVisibility(View.VISIBLE);
            binding.castControls.setVisibility(View.VISIBLE);

            binding.playerControls.hide();
        } else {
            binding.playerView.setVisibility(View.GONE);
            binding.castControls.setVisibility(View.GONE);

            binding.playerControls.show();
        }
    }

    /**
     * Prepares the local player only when online or when the item has local media, and never while
     * remote playback is running. It does not start playback; callers set playWhenReady
     * afterwards.
     */
    private void startPlaybackIfReady() {
        if (apiClient.isConnected() || (content.getLocalMediaId() != 0)) {
            if (!playerHelper.isRemotePlaying()) {
                playerHelper.prepareLocalPlayer();
            }
        }
    }

    /**
     * Needs savedState to be non-null, which both callers in onResume check; a saved state of true
     * and 12000 resumes playing at 12000 ms.
     */
    private void restorePlayback() {
        Player player = playerHelper.getCurrentPlayer();

        if (player != null) {
            player.setPlayWhenReady(savedState.playWhenReady);
            player.seekTo(savedState.position);
        }
    }

    private void loadThumbnail() {
        // Returns early when no thumbnail file exists, leaving the cover as it was.
        final File thumbFile = fileStorage.getContentThumbnailFile(getContentId());

        if (!thumbFile.exists()) {
            return;
        }

        // DATA caching with the ContentKey signature reuses the stored file bytes per key.
        // onLoadCleared leaves the cover untouched, so the last drawable stays.
        GlideProvider.withContext(requireContext())
                .load(thumbFile)
                .apply(new RequestOptions()
                        .dontAnimate()
                        .dontTransform()
                        .signature(new ContentKey(content))
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                )
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        binding.coverImage.setImageDrawable(resource);
                    }
                });
    }

    public VideoPlayer getPlayerHelper() {
        return playerHelper;
    }

    /**
     * Null-safe, so it can be called before onViewCreated or after onDestroyView.
     */
    public boolean isPlayerActive() {
        return playerHelper != null && playerHelper.isReady();
    }

    private void setupPlayer() {
        // Hands the player the content built in onCreateView, so it must run after that.
        playerHelper = new VideoPlayer(requireContext(), apiClient, userStatus, content);
        playerHelper.attachViews(binding.playerView, binding.castControls, binding.playerControls);
        playerHelper.attachFragment(this);
    }

    private void setupClickListeners() {
        applyActionBarPadding();

        // The surface view may be null, in which case surface taps are not wired.
        final View videoSurfaceView = binding.playerView.getVideoSurfaceView();

        if (videoSurfaceView != null) {
            videoSurfaceView.setOnClickListener(this::onSurfaceClick);
        }

        binding.castControls.findViewById(R.id.exo_play)
                .setOnClickListener(this::onTopPlayClick);
        binding.playerControls.findViewById(R.id.exo_play)
                .setOnClickListener(this::onBottomPlayClick);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Every resume marks cast as connected and uses the optimized flag as playWhenReady.
        final boolean readyToPlay = informationPresenter.isOptimized(getContentId());

        playerHelper.setCastConnected(true);
        playerHelper.setPlayWhenReady(readyToPlay);

        Player player = playerHelper.getCurrentPlayer();

        if (player != null) {
            // An existing player always restarts from 0, discarding its current position.
            player.seekTo(0);
            player.setPlayWhenReady(readyToPlay);
        } else {
            if (readyToPlay) {
                startPlaybackIfReady();

                player = playerHelper.getCurrentPlayer();

                if (savedState != null && player != null) {
                    restorePlayback();
                }

            } else if (savedState != null && savedState.position != 0) {
                startPlaybackIfReady();

                if (playerHelper.getCurrentPlayer() != null) {
                    restorePlayback();
                }
            } else {
                setOverlayVisible(true);
                binding.progress.setVisibility(View.GONE);
            }
        }
    }

    private void applyActionBarPadding() {
        final TypedValue tv = new TypedValue();

        // Skips all padding if the action bar size attribute does not resolve.
        if (requireActivity().getTheme()
                .resolveAttribute(R.attr.actionBarSize, tv, true)) {

            final int orientation = getResources().getConfiguration().orientation;
            final int actionBarSize = TypedValue.complexToDimensionPixelSize(tv.data,
                    getResources().getDisplayMetrics());

            final int bottomControlsHeight = getResources()
                    .getDimensionPixelSize(R.dimen.contents_options_height);

            final int resultPadding;

            // Portrait adds the bottom options height: with a 56 px action bar and 72 px options,
            // the padding is 128 px; landscape gets 56 px.
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                resultPadding = actionBarSize + bottomControlsHeight;
            } else {
                resultPadding = actionBarSize;
            }

            binding.castControls.setPadding(0, 0, 0, resultPadding);
            binding.playerControls.setPadding(0, 0, 0, resultPadding);
        }
    }

    @Override
    public void resetAndExpandDetails() {
        binding.swipeLayout.expand();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        setSwipeLayout(binding.swipeLayout);

        bindBottomSheet(binding.toolbar);

        // The status bar height scales the details padding computed in onSwiping.
        final int gap = ((GalleryActivity) requireActivity()).statusBarHeight;

        setSwipeListener(new VerticalSwipeLayout.SwipeListener() {
            @Override
            @SuppressLint("ClickableViewAccessibility")
            public void onSwipeStateChanged(VerticalSwipeLayout.State swipeState) {
                setSwipeState(swipeState);

                // Off rest, the player view consumes every touch; at ORIGINAL the listener is
                // removed so the player gets touches again.
                if (swipeState != VerticalSwipeLayout.State.ORIGINAL) {
                    binding.playerView.setOnTouchListener((v, event) -> true);
                } else {
                    binding.playerView.setOnTouchListener(null);
                }

                getActivityListener().onSwipeStateChanged(swipeState);
            }

            @Override
            public void onSwiping(float xFraction, float yFraction) {
                if (getScrollView() == null) {
                    return;
                }

                // Any vertical offset blocks the pause in onPause until the layout is back at rest.
                playOnResume = yFraction == 0;

                // For player type 0, any offset stops the player and returning to rest prepares it
                // again.
                if (playerHelper.getPlayerType() == 0) {
                    final Player player = playerHelper.getCurrentPlayer();

                    if (yFraction != 0) {
                        if (player != null) {
                            player.stop();
                        }
                    } else {
                        // Returning to rest prepares the player again after 50 ms, using the player
                        // captured before the delay; if it was null, nothing happens.
                        view.postDelayed(() -> {
                            preparePlayer(player);
                        }, 50);
                    }
                }

                // With yFraction -0.5 and a 1000 px scroll view, yBounded is 1000, so the view
                // sits 1000 px above the bottom edge of the screen height; it is visible only for
                // negative fractions.
                float yBounded = Math.abs(yFraction) * getScrollView().getHeight() * 2;

                getScrollView().setTranslationY(getScreenHeight() - yBounded);
                getScrollView().setVisibility(yFraction < 0 ? View.VISIBLE : View.GONE);

                // Padding grows once the offset passes 0.33 and reaches gap at 0.5; at 0.415, the
                // offset is 0.085, giving half of gap. At or below 0.33, the padding is not
                // changed.
                final double offset = Math.abs(yFraction) - 0.33;

                if (offset > 0) {
                    final int padding = (int) (offset / 0.16999999999999998 * gap);
                    getScrollView().setPadding(0, padding, 0, 0);
                }

                getActivityListener().onSwiping(xFraction, yFraction);
            }

            private static void preparePlayer(final Player player) {
                if (player != null) {
                    player.prepare();
                }
            }

            @Override
            public void onCollapsed() {
                getActivityListener().onCollapsed();
            }
        });

        // Order matters: the player must exist before onPlayerTypeChanged reads its type, and the base
        // onViewCreated runs last.
        setupClickListeners();
        loadThumbnail();
        setupPlayer();
        onPlayerTypeChanged(playerHelper.getPlayerType());

        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Restored from the bundle that onSaveInstanceState wrote; a missing key reads as false or 0,
     * which onResume treats as no saved position.
     */
    private static class PlaybackState {
        final boolean playWhenReady;
        final long position;

        PlaybackState(Bundle bundle) {
            playWhenReady = bundle.getBoolean("playback_state");
            position = bundle.getLong("playback_position");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        Player player = playerHelper != null ? playerHelper.getCurrentPlayer() : null;

        if (player != null) {
            outState.putBoolean("playback_state", wasPlaying);
            outState.putLong("playback_position", player.getCurrentPosition());
        }
    }

    /**
     * Marks the helper ready, which isPlayerActive then reports when combined with a non-null
     * helper.
     */
    private void onSurfaceClick(View view) {
        playerHelper.setReady(true);
    }
}
