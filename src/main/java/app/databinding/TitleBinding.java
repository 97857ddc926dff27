/*
 * Abstract binding exposing one title text view and a FormModel item; the concrete subclass
 * implements setItem and decides how the item appears in the title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import users.FormModel;

public abstract class TitleBinding extends ViewDataBinding {

    @NonNull public final TextView title;

    protected FormModel item;

    protected TitleBinding(Object bindingComponent, View root, int localFieldCount, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
    }

    public abstract void setItem(@Nullable FormModel FormModel);
}
