/*
 * Holds an action button, a progress bar and a message label. It declares setViewModel so
 * subclasses can take a GalleryView and keep it in the protected viewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.editor.GalleryView;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    public final Button actionButton;

    public final ProgressBar progressBar;

    public final TextView messageLabel;

    protected GalleryView viewModel;

    protected ProgressButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button actionButton, ProgressBar progressBar, TextView messageLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.messageLabel = messageLabel;
    }

    public abstract void setViewModel(GalleryView viewModel);
}
