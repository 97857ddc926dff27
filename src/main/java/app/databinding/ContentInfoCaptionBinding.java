/*
 * Abstract data-binding base for a caption layout holding an editable caption field, an icon, a
 * frame container, a title and a progress bar. Instances come from the static inflate methods. The
 * three-argument form fills in the default binding component and forwards to the four-argument
 * form, which inflates the caption layout resource through ViewDataBinding and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public abstract class ContentInfoCaptionBinding extends ViewDataBinding {
    @NonNull
    public final EditText captionText;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ProgressBar progressBar;

    protected ContentInfoCaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText captionText, ImageView icon, FrameLayout container, TextView titleView, ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.captionText = captionText;
        this.icon = icon;
        this.container = container;
        this.titleView = titleView;
        this.progressBar = progressBar;
    }

    @NonNull
    public static ContentInfoCaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses whatever component DataBindingUtil holds as the process default, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ContentInfoCaptionBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast succeeds only when the inflated layout produces this binding type, and
        // otherwise throws ClassCastException; attachToRoot has the same meaning as in
        // LayoutInflater.
        return ((ContentInfoCaptionBinding)inflateInternal(inflater, R.layout.layout_content_info_caption, root, attachToRoot, component));
    }
}
