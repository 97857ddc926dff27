/*
 * Describes a folder header binding: eight views fixed once by the constructor, and four nullable
 * variables that a subclass fills through abstract setters. The subclass finds the views, passes
 * them here, and on each setter stores the value, marks it dirty and schedules a rebind. That
 * rebind reads the same protected fields, so these fields are the state shared between the setters
 * and the rebind pass.
 */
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
public abstract class ToolbarAlbumsBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final ImageView settingsButton;
    @NonNull
    public final ImageView anchor;
    @NonNull
    public final LinearLayout headerContainer;
    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final ImageView createButton;
    @NonNull
    public final ImageView sortView;
    @NonNull
    public final TextView titleText;
    // variables
    @Nullable
    protected FolderScreenView screen;
    /**
     * The subclass registers this as an observable, so changes inside it trigger a rebind by
     * themselves. Presenter and folderId are re-read only when a setter or a full invalidation
     * runs.
     */
    @Nullable
    protected AlbumsBindingState state;
    @Nullable
    protected FolderPresenterContract presenter;
    /**
     * folderId is boxed, so null is possible as well as any int.
     */
    @Nullable
    protected Integer folderId;

    /**
     * Each setter stores into its protected field. The binding work itself lives in the subclass.
     */
    public abstract void setFolderId(@Nullable Integer folderId);
    public abstract void setPresenter(@Nullable FolderPresenterContract presenter);
    public abstract void setView(@Nullable FolderScreenView screen);
    public abstract void setViewModel(@Nullable AlbumsBindingState state);

    /**
     * The eight views must be passed in this order. Several share the ImageView type, so a swap
     * would not show up as a compile error.
     */
    protected ToolbarAlbumsBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ImageView backButton
        , @NonNull ImageView settingsButton
        , @NonNull ImageView anchor
        , @NonNull LinearLayout headerContainer
        , @NonNull AppBarLayout appBar
        , @NonNull ImageView createButton
        , @NonNull ImageView sortView
        , @NonNull TextView titleText
        ) {
        // The local field count tells the base class how many observables the subclass may
        // register, with one slot for each.
        super(_bindingComponent, root, localFieldCount
        );
        this.backButton = backButton;
        this.settingsButton = settingsButton;
        this.anchor = anchor;
        this.headerContainer = headerContainer;
        this.appBar = appBar;
        this.createButton = createButton;
        this.sortView = sortView;
        this.titleText = titleText;
    }
}
