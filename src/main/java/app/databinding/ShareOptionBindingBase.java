/*
 * Declares a share dialog's views, with a ContentShareState and a SharePresenter for a subclass to
 * bind. The views are a card with an icon, a title, a subtitle, a progress bar and a confirm
 * button. Callers get an instance through inflate, which builds R.layout.dialog_content_share and
 * returns its binding. Both setters take nullable values and are implemented by the subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.ui.share.ContentShareState;
import com.google.android.material.card.MaterialCardView;

import share.SharePresenter;

public abstract class ShareOptionBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconImage;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final MaterialCardView cardView;
    @NonNull
    public final TextView subtitleText;
    // variables
    @Nullable
    protected ContentShareState shareState;
    @Nullable
    protected SharePresenter presenter;

    public abstract void setShareState(@Nullable ContentShareState shareState);
    public abstract void setPresenter(@Nullable SharePresenter presenter);

    /**
     * Stores the six views once in final fields. Each is marked non-null, so subclasses must pass
     * real views.
     */
    protected ShareOptionBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button confirmButton
        , @NonNull TextView titleText
        , @NonNull ImageView iconImage
        , @NonNull ProgressBar progressBar
        , @NonNull MaterialCardView cardView
        , @NonNull TextView subtitleText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.progressBar = progressBar;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
    }

    @NonNull
    public static ShareOptionBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent for the three-argument form.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ShareOptionBindingBase inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal creates the view and its binding together. With attachToRoot true the
        // dialog content is added to root. A binding of another type makes the cast throw
        // ClassCastException.
        return (ShareOptionBindingBase) ViewDataBinding.inflateInternal(inflater1, R.layout.dialog_content_share
                , root, attachToRoot, component);
    }
}
