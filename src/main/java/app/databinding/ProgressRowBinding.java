/*
 * Abstract binding for a row made of a button, an icon, a progress bar and title and subtitle
 * texts, all taken from the inflated layout and fixed at construction. A subclass implements
 * setViewModel to store the UploadStatusViewModel and push its state into these views on the next
 * binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.upload2.UploadStatusViewModel;

public abstract class ProgressRowBinding extends ViewDataBinding {
    public final ImageButton button;
    public final ImageView icon;
    public final ProgressBar progress;
    protected UploadStatusViewModel viewModel;
    public final TextView subtitle;
    public final TextView title;

    protected ProgressRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton button
        , ImageView icon
        , TextView subtitle
        , ProgressBar progress
        , TextView title
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.icon = icon;
        this.subtitle = subtitle;
        this.progress = progress;
        this.title = title;
    }

    public abstract void setViewModel(UploadStatusViewModel ViewModel);

}
