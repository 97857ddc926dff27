/*
 * Declares a sync dialog's progress bar, status icon and status text, and inflates
 * R.layout.dialog_sync into a binding of this type. It has no variables.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public abstract class SyncProgressBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusText;

    protected SyncProgressBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ProgressBar progressBar
        , @NonNull ImageView statusIcon
        , @NonNull TextView statusText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.progressBar = progressBar;
        this.statusIcon = statusIcon;
        this.statusText = statusText;
    }

    @NonNull
    public static SyncProgressBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using the default DataBindingComponent.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SyncProgressBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. The cast throws
        // ClassCastException if the layout's binding is not a SyncProgressBindingBase.
        return (SyncProgressBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.dialog_sync
                , root, attachToRoot, component);
    }
}
