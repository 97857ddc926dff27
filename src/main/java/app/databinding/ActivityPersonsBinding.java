/*
 * Declares the abstract base binding for the persons list layout. Twelve public final view
 * references, one of them the included toolbar's own binding, come from the generated subclass and
 * are assigned once in the constructor. The view model field is stored here, but only the
 * subclass's setViewModel writes it, and no getter for it exists in this class.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.persons.PersonsView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base binding for the photo picker layout. A subclass supplies setViewModel; the views are fixed
 * at construction and never reassigned.
 */
abstract public class ActivityPersonsBinding extends ViewDataBinding {
    @NonNull
    public final FloatingActionButton addButton;
    /**
     * The included toolbar appears as its binding object rather than a view; its views are reached
     * through that binding.
     */
    @NonNull
    public final ToolbarBinding toolbar;
    @NonNull
    public final FrameLayout emptyContainer;
    @NonNull
    public final LinearLayout actionsLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RecyclerView photoList;
    @NonNull
    public final FrameLayout footerContainer;
    @NonNull
    public final View divider;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView countText;
    @NonNull
    public final FrameLayout rootLayout;
    /**
     * Not marked bindable; the subclass reads it directly when one of its buttons is clicked, so a
     * null value makes those clicks do nothing.
     */
    protected PersonsView mViewModel;
    /**
     * The local field count is passed up unchanged, and each view argument must be the view built
     * for that slot of the layout.
     */
    protected ActivityPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton addButton, ToolbarBinding toolbar, FrameLayout emptyContainer
        , LinearLayout actionsLayout, ImageView coverImage, RecyclerView photoList
        , FrameLayout footerContainer, View divider, TextView titleText, ProgressBar progressBar
        , TextView countText, FrameLayout rootLayout
    ) {
        // The local field count tells ViewDataBinding how many observables the subclass may
        // register; the subclass passes 1.
        super(_bindingComponent, _root, _localFieldCount);
        this.addButton = addButton;
        this.toolbar = toolbar;
        this.emptyContainer = emptyContainer;
        this.actionsLayout = actionsLayout;
        this.coverImage = coverImage;
        this.photoList = photoList;
        this.footerContainer = footerContainer;
        this.divider = divider;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.countText = countText;
        this.rootLayout = rootLayout;
    }
    public abstract void setViewModel(@Nullable app.ui.persons.PersonsView ViewModel);

}
