/*
 * Base binding for a video screen, holding the player and cast control bars, player view, progress
 * bar, swipe container, overlay, cover image and an included info sheet binding. The two static
 * inflate methods both end in ViewDataBinding.inflateInternal with the fragment_video layout. The
 * shorter one only adds the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.R;
import com.elmera.app.widgets.VerticalSwipeLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

/**
 * Base binding of fragment_video: the player, its controls, the cast controls and the content info sheet.
 */
public abstract class VideoFragmentBinding extends ViewDataBinding {
    /**
     * This is a child binding of the included layout, not a view.
     */
    public final LayoutContentInfoBottomSheetBinding toolbar;
    public final PlayerControlView castControls;
    public final TextView timeText;
    public final PlayerControlView playerControls;
    public final StyledPlayerView playerView;
    public final ProgressBar progress;
    public final VerticalSwipeLayout swipeLayout;
    public final FrameLayout overlay;
    public final ImageView coverImage;

    protected VideoFragmentBinding(Object bindingComponent, View root, int localFieldCount,
            LayoutContentInfoBottomSheetBinding toolbar,
            PlayerControlView castControls,
            TextView timeText,
            PlayerControlView playerControls,
            StyledPlayerView playerView,
            ProgressBar progress,
            VerticalSwipeLayout swipeLayout,
            FrameLayout overlay,
            ImageView coverImage) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.castControls = castControls;
        this.timeText = timeText;
        this.playerControls = playerControls;
        this.playerView = playerView;
        this.progress = progress;
        this.swipeLayout = swipeLayout;
        this.overlay = overlay;
        this.coverImage = coverImage;
    }

    /**
     * Uses DataBindingUtil's default component, which is null unless the app registers one.
     */
    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds because the binding created for fragment_video extends this class; with
        // attachToRoot true, the inflated view is added to root.
        return (VideoFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
    }
}
