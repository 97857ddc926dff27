/*
 * Abstract data-binding base for the thumbnail migration dialog. It exposes the title, thumbnail,
 * cancel button, message, progress bar and status text, and carries two bindable variables: a
 * MigrateThumbnailViewModel and the MigrateThumbnailDialog itself. Callers inflate it through the
 * static methods, which resolve the dialog layout resource and cast the result, then set both
 * variables through setModel and setDialog.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.main.settings.migratethumbnail.MigrateThumbnailDialog;

import app.settings.binding.MigrateThumbnailViewModel;

public abstract class MigrateThumbnailDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ImageView thumbnail;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusView;
    @Bindable
    protected MigrateThumbnailViewModel model;
    /**
     * The dialog object is bound as a variable of its own, separate from the view model, and each
     * has its own setter.
     */
    @Bindable
    protected MigrateThumbnailDialog dialog;

    protected MigrateThumbnailDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, ImageView thumbnail, Button cancelButton, TextView messageView, ProgressBar progressBar,
        TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.thumbnail = thumbnail;
        this.cancelButton = cancelButton;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.statusView = statusView;
    }

    @NonNull
    public static MigrateThumbnailDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which may be null, and forwards to the
        // four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MigrateThumbnailDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Throws ClassCastException if the inflated layout yields a different binding type.
        return ((MigrateThumbnailDialogBinding)inflateInternal(inflater, R.layout.dialog_migrate_thumbnail, root, attachToRoot, component));
    }

    public abstract void setModel(@Nullable MigrateThumbnailViewModel model);

    public abstract void setDialog(@Nullable MigrateThumbnailDialog dialog);
}
