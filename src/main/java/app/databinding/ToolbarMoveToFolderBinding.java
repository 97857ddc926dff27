/*
 * Declares the move-to-folder app bar binding: four views fixed by the constructor, and three
 * @Bindable variables that a subclass stores and binds through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import app.movetofolder.MoveToFolderView;
import app.movetofolder.SelectionState;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Base binding of toolbar_move_to_folder: the app bar with its back icon and title.
 */
public abstract class ToolbarMoveToFolderBinding extends ViewDataBinding {
    public final ImageView backdrop;
    public final TextView title;
    public final AppBarLayout appBar;
    public final TextView titleText;

    @Bindable
    protected Integer scrollOffset;

    @Bindable
    protected MoveToFolderView appViewModel;

    @Bindable
    protected SelectionState toolbarViewModel;

    /**
     * The title and titleText parameters share the TextView type, so swapping them still compiles
     * but binds each text to the other view.
     */
    protected ToolbarMoveToFolderBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView backdrop,
            TextView title,
            AppBarLayout appBar,
            TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.backdrop = backdrop;
        this.title = title;
        this.appBar = appBar;
        this.titleText = titleText;
    }

    /**
     * Callers use these setters rather than the fields, so that the subclass can mark the value
     * dirty and schedule a rebind.
     */
    public abstract void setScrollOffset(Integer scrollOffset);

    public abstract void setAppViewModel(MoveToFolderView appViewModel);

    public abstract void setToolbarViewModel(SelectionState toolbarViewModel);
}
