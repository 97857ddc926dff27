/*
 * Gives typed access to one RecyclerView and declares two bindable variables, a ListPresenter in
 * rowViewModel and a HeaderViewModel, which a subclass sets through the abstract setters.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import app.persons.HeaderViewModel;
import app.persons.ListPresenter;

/**
 * Base binding of activity_volume_folders: the folder list of a volume.
 */
public abstract class RecyclerListBinding extends ViewDataBinding {
    public final RecyclerView list;

    @Bindable
    protected ListPresenter rowViewModel;

    @Bindable
    protected HeaderViewModel headerViewModel;

    protected RecyclerListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView list) {
        super(bindingComponent, root, localFieldCount);
        this.list = list;
    }

    public abstract void setRowViewModel(ListPresenter rowViewModel);

    public abstract void setHeaderViewModel(HeaderViewModel headerViewModel);
}
