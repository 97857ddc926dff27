/*
 * Holds the six views of an upload toolbar as final fields, plus the two inputs that a subclass
 * binds to them. The subclass passes the mapped views through the constructor and implements both
 * setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import app.gallery.GalleryScreen;
import app.gallery.GalleryViewState;

/**
 * Binding for the profile header layout, driven by two separately settable inputs, settings and
 * details.
 */
public abstract class ToolbarUploadBinding extends ViewDataBinding {
    public final ImageView headerImage;
    public final AppBarLayout appBar;
    public final TextView titleText;
    public final TextView subtitleText;
    public final LinearLayout infoContainer;
    public final TextView anchorView;
    /**
     * mSettings is written by setViewModel and mDetails by setListener, so the setter names do not
     * match the field names.
     */
    protected GalleryViewState mSettings;
    protected GalleryScreen mDetails;

    /**
     * The views arrive already mapped; this class only stores them.
     */
    protected ToolbarUploadBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   ImageView headerImage, AppBarLayout appBar, TextView titleText,
                                   TextView subtitleText, LinearLayout infoContainer, TextView anchorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerImage = headerImage;
        this.appBar = appBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoContainer = infoContainer;
        this.anchorView = anchorView;
    }

    /**
     * Each setter replaces one input only; the other keeps its last value.
     */
    public abstract void setViewModel(GalleryViewState settings);

    public abstract void setListener(GalleryScreen details);
}
