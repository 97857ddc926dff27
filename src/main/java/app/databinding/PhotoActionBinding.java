/*
 * Holds ten views: a floating action button, an overlay, an image, share and delete buttons, a
 * title, a progress bar, status and message texts, and a retry button. It declares four layout
 * variables: a ContentItem, a SlideshowControl, a selected flag and a SlideshowViewModel. An
 * implementing subclass receives each through its setter and applies it to these views; callers
 * reach the views through the public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.base.items.ContentItem;
import app.slideshow.SlideshowViewModel;
import app.slideshow2.SlideshowControl;

public abstract class PhotoActionBinding extends ViewDataBinding {
    public final FloatingActionButton fab;
    public final View overlay;
    public final ImageView image;
    public final ImageButton shareButton;
    public final ImageButton deleteButton;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final TextView statusText;
    public final Button retryButton;
    public final TextView messageText;
    protected ContentItem item;
    protected SlideshowControl photo;
    /**
     * A primitive, so it reads false until setSelected is called, while the three object variables
     * start null.
     */
    protected boolean selected;
    protected SlideshowViewModel viewModel;
    /**
     * Views are stored one to one in this parameter order, so a subclass must pass them
     * positionally in exactly this sequence.
     */
    protected PhotoActionBinding(Object bindingComponent, View root, int localFieldCount
            , FloatingActionButton fab
            , View overlay
            , ImageView image
            , ImageButton shareButton
            , ImageButton deleteButton
            , TextView titleText
            , ProgressBar progressBar
            , TextView statusText
            , Button retryButton
            , TextView messageText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fab = fab;
        this.overlay = overlay;
        this.image = image;
        this.shareButton = shareButton;
        this.deleteButton = deleteButton;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.statusText = statusText;
        this.retryButton = retryButton;
        this.messageText = messageText;
    }
    public abstract void setItem(ContentItem item);
    public abstract void setPhoto(SlideshowControl photo);
    public abstract void setSelected(boolean selected);
    public abstract void setViewModel(SlideshowViewModel viewModel);

}
