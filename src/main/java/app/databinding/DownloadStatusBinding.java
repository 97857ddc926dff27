/*
 * Abstract data-binding holder for a layout with three text views and two bound variables,
 * mDownloadTask as a SizeChangeListener and mDownloadState as a ThumbnailInfo. Concrete subclasses
 * implement setContent and setDownloadInfo to supply those values for rebinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.download.ThumbnailInfoLoader.ThumbnailInfo;

import app.share2.SizeChangeListener;

public abstract class DownloadStatusBinding extends ViewDataBinding {

    // views
    public final TextView sizeText;
    public final TextView progressText;
    public final TextView percentText;
    // variables
    protected SizeChangeListener mDownloadTask;
    protected ThumbnailInfo mDownloadState;

    /**
     * The view arguments come from the subclass that mapped the inflated layout, and each is
     * stored once in a final field.
     */
    protected DownloadStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sizeText
        , TextView progressText
        , TextView percentText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sizeText = sizeText;
        this.progressText = progressText;
        this.percentText = percentText;
    }

    public abstract void setContent(SizeChangeListener DownloadTask);
    public abstract void setDownloadInfo(ThumbnailInfo DownloadState);
}
