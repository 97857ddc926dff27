/*
 * Declares the views of a player and slideshow-settings layout and three bindable variables, so
 * screen code can set models through a typed binding. A subclass maps the thirteen views and
 * passes them to the constructor in parameter order, where they become final fields. The three
 * abstract setters receive a ContentItem, an ItemViewModel and a SlideshowViewModel. The protected
 * fields hold whatever the subclass stores for its binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.base.items.ContentItem;
import app.slideshow.ItemViewModel;
import app.slideshow.SlideshowViewModel;
import com.elmera.app.widgets.SquareRelativeLayout;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base binding of activity_slideshow: the slideshow cover, its settings switch, timing and controls.
 */
public abstract class AudioPlayerBinding extends ViewDataBinding {
    public final View dividerTop;
    public final View dividerBottom;
    public final SwitchMaterial enabledSwitch;
    public final ImageView cover;
    public final SquareRelativeLayout coverFrame;
    public final RelativeLayout controls;
    public final LinearLayout row3;
    public final LinearLayout row2;
    public final LinearLayout row1;
    public final ProgressBar loading;
    public final TextView title;
    public final TextView timeBetween;
    public final SeekBar seekBar;

    @Bindable
    protected ContentItem playerViewModel;

    @Bindable
    protected ItemViewModel itemViewModel;

    @Bindable
    protected SlideshowViewModel settingsViewModel;

    /**
     * Three LinearLayout rows and two TextViews come in a row, so swapping two of them would
     * compile and bind the wrong view.
     */
    protected AudioPlayerBinding(Object bindingComponent, View root, int localFieldCount,
            View dividerTop,
            View dividerBottom,
            SwitchMaterial enabledSwitch,
            ImageView cover,
            SquareRelativeLayout coverFrame,
            RelativeLayout controls,
            LinearLayout row3,
            LinearLayout row2,
            LinearLayout row1,
            ProgressBar loading,
            TextView title,
            TextView timeBetween,
            SeekBar seekBar) {
        // The views are assigned only after the base class has been set up with the component,
        // root and field count.
        super(bindingComponent, root, localFieldCount);
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.enabledSwitch = enabledSwitch;
        this.cover = cover;
        this.coverFrame = coverFrame;
        this.controls = controls;
        this.row3 = row3;
        this.row2 = row2;
        this.row1 = row1;
        this.loading = loading;
        this.title = title;
        this.timeBetween = timeBetween;
        this.seekBar = seekBar;
    }

    public abstract void setPlayerViewModel(ContentItem playerViewModel);

    public abstract void setItemViewModel(ItemViewModel itemViewModel);

    public abstract void setSettingsViewModel(SlideshowViewModel settingsViewModel);
}
