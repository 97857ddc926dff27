/*
 * Holds the button, image and subtitle of a permission screen for a subclass that finds them in
 * its layout. It declares no variables.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class StoragePermissionBinding extends ViewDataBinding {

    // views
    @NonNull
    public final Button grantButton;
    @NonNull
    public final ImageView monumentReadyImage;
    @NonNull
    public final TextView subtitleText;

    /**
     * Subclasses pass the views from their own lookup, and the base stores them in final fields.
     */
    protected StoragePermissionBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull Button grantButton
        , @NonNull ImageView monumentReadyImage
        , @NonNull TextView subtitleText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.grantButton = grantButton;
        this.monumentReadyImage = monumentReadyImage;
        this.subtitleText = subtitleText;
    }
}
