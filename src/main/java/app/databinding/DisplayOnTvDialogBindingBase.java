/*
 * Declares the binding type for the display-on-TV dialog. It holds seven views fixed at
 * construction and three @Bindable variables: a GalleryView, a cast-enabled flag and the
 * DisplayOnTvDialog, each set only through an abstract setter a subclass provides. @Bindable makes
 * the data binding processor generate a BR id for each variable, which setVariable and
 * notifyPropertyChanged in a subclass can use.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.editor.GalleryView;
import com.elmera.app.ui.gallery.DisplayOnTvDialog;
import com.elmera.app.ui.gallery.video.cast.ChromeCastButton;

/**
 * Base binding of dialog_display_on_tv: the Cast button with its hint and the HDMI option.
 */
public abstract class DisplayOnTvDialogBindingBase extends ViewDataBinding {
    public final ChromeCastButton castButton;
    public final TextView chromecastHint;
    public final TextView subtitleText;
    public final View divider;
    public final FrameLayout container;
    public final ImageView hdmiIcon;
    public final TextView hdmiTitle;

    @Bindable
    protected GalleryView mVideoViewModel;

    @Bindable
    protected java.lang.Boolean mCastEnabled;

    @Bindable
    protected DisplayOnTvDialog mDisplayOnTvDialog;

    /**
     * The views are stored in parameter order, so a subclass must pass them in the same order as
     * the fields they are meant to fill.
     */
    protected DisplayOnTvDialogBindingBase(Object bindingComponent, View root, int localFieldCount,
            ChromeCastButton castButton,
            TextView chromecastHint,
            TextView subtitleText,
            View divider,
            FrameLayout container,
            ImageView hdmiIcon,
            TextView hdmiTitle) {
        super(bindingComponent, root, localFieldCount);
        this.castButton = castButton;
        this.chromecastHint = chromecastHint;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.container = container;
        this.hdmiIcon = hdmiIcon;
        this.hdmiTitle = hdmiTitle;
    }

    /**
     * These setters have no body here; storing the value and scheduling a rebind are left to the
     * subclass.
     */
    public abstract void setVideoViewModel(GalleryView videoViewModel);

    public abstract void setCastEnabled(java.lang.Boolean castEnabled);

    public abstract void setDisplayOnTvDialog(DisplayOnTvDialog displayOnTvDialog);
}
