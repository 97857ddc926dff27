/*
 * RecyclerView adapter that shows users through the item_user data-binding layout and passes the
 * shared ActionHandler to every row. When the extra item is enabled, extraCount additional rows
 * follow the users, and each is bound with a null user.
 */
package app.ui.users;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;
import app.databinding.ItemUserBinding;
import actions.ActionHandler;
import com.elmera.commons.model.users.User;
import app.util2.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class UserAdapter extends RecyclerView.Adapter<UserAdapter.UserViewHolder> {

    /**
     * Shared by all rows; rows bound with a null user pass that null to the handler on click.
     */
    private final ActionHandler<User> listener;
    /**
     * Number of extra rows added when showExtraItem is true; the single-argument constructor uses
     * 1.
     */
    private final int extraCount;
    private List<User> users = new ArrayList<>();
    /**
     * Defaults to false, so no extra rows appear until setExtraItemEnabled(true) is called.
     */
    private boolean showExtraItem;

    public UserAdapter(ActionHandler<User> listener) {
        this(listener, 1);
    }

    public UserAdapter(ActionHandler<User> listener, int extraCount) {
        this.listener = listener;
        this.extraCount = extraCount;
    }

    @Override
    public UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_user, parent, false);
        return new UserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(UserViewHolder holder, int position) {
        User selected = null;
        // Positions past the end of the user list are extra rows and are bound with a null user.
        // Every position at or past the size is treated as an extra row.
        if (position < users.size()) {
            selected = users.get(position);
        }
        holder.bind(selected, listener);
    }

    @Override
    public int getItemCount() {
        // Example: with 3 users, extraCount 1 and the extra item enabled, the count is 4, and
        // position 3 binds a null user.
        int count = CollectionUtils.size(users);
        return showExtraItem ? count + extraCount : count;
    }

    public void setUsers(List<User> users) {
        // Keeps the caller's list as is, and redraws every row.
        this.users = users;
        notifyDataSetChanged();
    }

    public void setExtraItemEnabled(boolean enabled) {
        // Only changes the flag and does not notify. The new count is picked up the next time the
        // RecyclerView queries getItemCount, for example after setUsers.
        this.showExtraItem = enabled;
    }

    class UserViewHolder extends RecyclerView.ViewHolder {

        protected final ItemUserBinding binding;

        public UserViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            // The cast relies on R.layout.item_user inflating to a ItemUserBinding.
            this.binding = (ItemUserBinding) binding;
        }

        public void bind(User user, ActionHandler<User> listener) {
            // Passing null sets a null user on the binding, so the layout has to handle a missing
            // user for extra rows.
            binding.setUser(user);
            binding.setHandler(listener);
        }
    }
}
