/*
 * Abstract data-binding base for a person row in search results, exposing the avatar image and two
 * bindable variables: the Person shown and an ActionHandler model. The static inflate methods
 * build it from the person item layout, with the three-argument form filling in the default
 * binding component. The abstract setters let the caller attach both variables after inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

import actions.ActionHandler;

public abstract class SearchPersonItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView avatar;
    @Bindable
    protected Person person;
    @Bindable
    protected ActionHandler model;

    protected SearchPersonItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView avatar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
    }

    @NonNull
    public static SearchPersonItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SearchPersonItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout must produce this binding; otherwise
        // ClassCastException is thrown.
        return ((SearchPersonItemBinding)inflateInternal(inflater, R.layout.item_search_person, root, attachToRoot, component));
    }

    public abstract void setPerson(@Nullable Person person);

    public abstract void setModel(@Nullable ActionHandler model);
}
