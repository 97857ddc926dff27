/*
 * Holds the six views of a camera-image row for subclasses, which locate them in their layout and
 * pass them in. It declares no variables and no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SquareImageView;

public abstract class CameraImageBindingBase extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftImage;
    @NonNull
    public final ImageView imageThird;
    @NonNull
    public final SquareImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleView;

    /**
     * The subclass supplies the views and its number of observable slots. The base only stores the
     * references, which are final and stay fixed for the binding's life.
     */
    protected CameraImageBindingBase(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView leftImage
        , @NonNull ImageView imageThird
        , @NonNull SquareImageView imageFirst
        , @NonNull ImageView imageSecond
        , @NonNull TextView titleText
        , @NonNull TextView subtitleView
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.leftImage = leftImage;
        this.imageThird = imageThird;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.titleText = titleText;
        this.subtitleView = subtitleView;
    }
}
