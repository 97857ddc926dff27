/*
 * Abstract data-binding base for a list screen. It keeps the included toolbar binding, the
 * container, the empty-state frame, the RecyclerView and the header image as final references set
 * once at construction. A subclass implements setViewModel for a VolumeListViewModel and can use
 * the protected mViewModel field.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.volumes2.VolumeListViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final ToolbarBinding toolbar;
    public final LinearLayout container;
    public final FrameLayout emptyContainer;
    public final RecyclerView personList;
    public final ImageView headerImage;
    protected VolumeListViewModel mViewModel;

    protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ToolbarBinding toolbar, LinearLayout container, FrameLayout emptyContainer,
                                RecyclerView personList, ImageView headerImage) {
        // The superclass gets the binding component, the root view and the count of observed local
        // fields before the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbar = toolbar;
        this.container = container;
        this.emptyContainer = emptyContainer;
        this.personList = personList;
        this.headerImage = headerImage;
    }

    public abstract void setViewModel(VolumeListViewModel viewModel);
}
