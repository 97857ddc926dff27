package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.albums.AlbumsBindingState;
import app.albums.FolderPresenterContract;
import app.albums.FolderScreenView;

import com.google.android.material.appbar.AppBarLayout;

/**
 * Base type for the folder header with icons, a cover image, an avatar and a title. It carries
 * four variables.
 */
public abstract class TimeMachineHeader extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final ImageView menuIcon;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    protected FolderScreenView screen;
    @Nullable
    protected AlbumsBindingState state;
    @Nullable
    protected FolderPresenterContract presenter;
    /**
     * appBarColor is boxed, so null is possible as well as any int.
     */
    @Nullable
    protected Integer appBarColor;

    /**
     * Each setter stores into its protected field. The binding work itself lives in the subclass.
     */
    public abstract void setAppBarColor(@Nullable Integer appBarColor);
    public abstract void setPresenter(@Nullable FolderPresenterContract presenter);
    public abstract void setScreen(@Nullable FolderScreenView screen);
    public abstract void setState(@Nullable AlbumsBindingState state);

    /**
     * The eight views must be passed in this order. Several share the ImageView type, so a swap
     * would not show up as a compile error.
     */
    protected TimeMachineHeader(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView leftIcon
        , @NonNull ImageView rightIcon
        , @NonNull ImageView menuIcon
        , @NonNull LinearLayout headerContainer
        , @NonNull AppBarLayout appBar
        , @NonNull ImageView coverImage
        , @NonNull ImageView avatarImage
        , @NonNull TextView titleText
        ) {
        super(_bindingComponent, root, localFieldCount
        );
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.menuIcon = menuIcon;
        this.headerContainer = headerContainer;
        this.appBar = appBar;
        this.coverImage = coverImage;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
    }
}
