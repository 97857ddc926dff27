/*
 * Base binding for a users screen: an included toolbar binding, a list, and one bindable view
 * model that a subclass stores through setViewModel.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import users.UsersViewModel;

/**
 * Base binding of activity_users: the users of the device.
 */
public abstract class UsersBindingBase extends ViewDataBinding {
    /**
     * This is a child binding of an included layout, not a plain view.
     */
    public final ToolbarBinding toolbarInclude;
    public final RecyclerView usersList;

    @Bindable
    protected UsersViewModel viewModel;

    /**
     * The subclass maps the views and passes them in; this constructor only stores them.
     */
    protected UsersBindingBase(Object bindingComponent, View root, int localFieldCount,
            ToolbarBinding toolbarInclude,
            RecyclerView usersList) {
        super(bindingComponent, root, localFieldCount);
        this.toolbarInclude = toolbarInclude;
        this.usersList = usersList;
    }

    public abstract void setViewModel(UsersViewModel viewModel);
}
