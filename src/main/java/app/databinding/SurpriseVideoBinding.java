/*
 * Exposes the views of a video screen as final fields. They include an ExoPlayer StyledPlayerView,
 * a play button, title, time, duration, description and counter texts, two progress indicators and
 * an overlay. It declares no bound variables, so its owner updates these views directly. The
 * inflate pair produces it from the fragment_surprise_video layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.PhotoLoadingProgressBar;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public abstract class SurpriseVideoBinding extends ViewDataBinding {

    public final TextView titleText;

    public final ImageButton playButton;

    public final TextView timeText;

    public final TextView durationText;

    /**
     * loadingBar is a plain ProgressBar and photoLoadingBar is a PhotoLoadingProgressBar; they are
     * separate views, each shown or hidden on its own.
     */
    public final ProgressBar loadingBar;

    public final View overlayView;

    public final TextView descriptionText;

    /**
     * This binding never attaches a player, so whoever holds it has to give playerView one before
     * playback can show.
     */
    public final StyledPlayerView playerView;

    public final PhotoLoadingProgressBar photoLoadingBar;

    public final TextView counterText;

    protected SurpriseVideoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, ImageButton playButton, TextView timeText, TextView durationText,
        ProgressBar loadingBar, View overlayView, TextView descriptionText,
        StyledPlayerView playerView, PhotoLoadingProgressBar photoLoadingBar,
        TextView counterText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.playButton = playButton;
        this.timeText = timeText;
        this.durationText = durationText;
        this.loadingBar = loadingBar;
        this.overlayView = overlayView;
        this.descriptionText = descriptionText;
        this.playerView = playerView;
        this.photoLoadingBar = photoLoadingBar;
        this.counterText = counterText;
    }

    /**
     * The three-argument form fills in DataBindingUtil's default component. The deprecated
     * four-argument form does the inflating and casts the result to this class.
     */
    public static SurpriseVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SurpriseVideoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (SurpriseVideoBinding)inflateInternal(inflater, R.layout.fragment_surprise_video, root, attachToRoot, bindingComponent);
    }


}
