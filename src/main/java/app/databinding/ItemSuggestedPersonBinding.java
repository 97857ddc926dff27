/*
 * Declares the abstract binding for a suggested-person row. It holds an avatar image view and a
 * check image view, plus three bound values: a checked flag, a Person and an ActionHandler
 * presenter. Subclasses implement the setters that store these values and schedule view updates.
 * The inflate pair creates the concrete binding from item_suggested_person.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import actions.ActionHandler;
import com.elmera.android.R;
import com.elmera.commons.database.model.Person;

/**
 * Base binding for a suggested person: an avatar plus a check image whose state follows the
 * checked variable.
 */
public abstract class ItemSuggestedPersonBinding extends ViewDataBinding {
    protected boolean checked;
    protected Person person;
    /**
     * Presenter and person are protected so the implementation can read them when a click arrives;
     * both are null until set.
     */
    protected ActionHandler presenter;
    public final ImageView avatarImage;
    public final ImageView checkImage;

    protected ItemSuggestedPersonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView avatarImage
        , ImageView checkImage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.checkImage = checkImage;
    }

    /**
     * Stores the handler that the implementation's click callback passes the person to.
     */
    public abstract void setPresenter(ActionHandler Presenter);

    public abstract void setPerson(Person Person);

    /**
     * A primitive boolean, so it is never null and defaults to false until set.
     */
    public abstract void setChecked(boolean checked);

    public static ItemSuggestedPersonBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemSuggestedPersonBinding inflate(
            LayoutInflater inflater,
            ViewGroup root,
            boolean attachToRoot,
            Object component) {
        // Inflates item_suggested_person. The cast relies on that layout generating a subclass of
        // this type.
        return (ItemSuggestedPersonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_suggested_person, root, attachToRoot, component);
    }

}
