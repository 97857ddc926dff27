/*
 * Abstract data-binding base for a person row, exposing the avatar, badge and name views as final
 * fields. It keeps two variables, a Person and an ActionHandler, in protected fields that a
 * subclass sets through setPerson and setViewModel and reads when binding. Both inflate overloads
 * load item_person; the three-argument form passes the default binding component on to the
 * four-argument form.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

import actions.ActionHandler;

/**
 * Binding for a person row showing an avatar, a name and a badge, bound to a Person and an action
 * handler.
 */
public abstract class ItemPersonBinding extends ViewDataBinding {

    public final ImageView avatarView;
    public final ImageView badgeView;
    public final TextView nameView;
    protected Person person;
    /**
     * Although named personViewModel, this holds the ActionHandler that setViewModel receives.
     */
    protected ActionHandler personViewModel;

    /**
     * The views arrive as avatar, name, badge, an order that differs from the field declarations,
     * so a subclass must pass them in this parameter order.
     */
    protected ItemPersonBinding(Object _bindingComponent, View _root, int localFieldCount, ImageView avatarView1, TextView nameView1, ImageView badgeView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.avatarView = avatarView1;
        this.nameView = nameView1;
        this.badgeView = badgeView1;
    }

    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ActionHandler viewModel);

    public abstract void setPerson(@Nullable Person person);

    @Deprecated
    public static ItemPersonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on item_person generating this binding type.
        return (ItemPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_person, root, attachToRoot, component);
    }
}
