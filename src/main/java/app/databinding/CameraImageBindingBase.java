package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SquareImageView;

/**
 * Base type holding the six views of the camera item layout. It declares no bindable variables.
 */
public abstract class CameraImageBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView bottomImage;
    @NonNull
    public final SquareImageView mainImage;
    @NonNull
    public final ImageView topImage;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses must pass the views in this exact order. Every view parameter after root is
     * non-null.
     */
    protected CameraImageBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView leftImage
        , @NonNull ImageView bottomImage
        , @NonNull SquareImageView mainImage
        , @NonNull ImageView topImage
        , @NonNull TextView titleText
        , @NonNull TextView subtitleText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.leftImage = leftImage;
        this.bottomImage = bottomImage;
        this.mainImage = mainImage;
        this.topImage = topImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
