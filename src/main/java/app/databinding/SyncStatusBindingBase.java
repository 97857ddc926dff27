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

import app.upload.data.ContentUpload;

import com.elmera.android.R;

/**
 * Base type for one upload row. Besides the upload itself it carries its status and progress.
 */
public abstract class SyncStatusBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView sizeText;
    @NonNull
    public final TextView statusText;
    @NonNull
    public final ImageView statusIcon;
    // variables
    @Nullable
    protected ContentUpload upload;
    /**
     * status and progress are primitive ints, so they default to 0 until set; null is not possible.
     */
    protected int status;
    protected int progress;

    /**
     * upload may be null. Status and progress are set separately through their own setters.
     */
    public abstract void setUpload(@Nullable ContentUpload upload);
    public abstract void setStatus(int status);
    public abstract void setProgress(int progress);

    protected SyncStatusBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull TextView titleText
        , @NonNull ProgressBar progressBar
        , @NonNull TextView sizeText
        , @NonNull TextView statusText
        , @NonNull ImageView statusIcon
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.sizeText = sizeText;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
    }

    @NonNull
    public static SyncStatusBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SyncStatusBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast, so the layout's binding must be a subclass of this type.
        return (SyncStatusBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.item_upload_file_status
                , root, attachToRoot, component);
    }
}
