/*
 * Abstract binding exposing a single content view and a SingleViewModel variable; the concrete
 * subclass implements setViewModel and does the actual binding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import views.SingleViewModel;

public abstract class SingleViewBinding extends ViewDataBinding {

    @NonNull public final View content;

    protected SingleViewModel viewModel;

    protected SingleViewBinding(Object bindingComponent, View root, int localFieldCount, View content) {
        super(bindingComponent, root, localFieldCount);
        this.content = content;
    }

    public abstract void setViewModel(@Nullable SingleViewModel SingleViewModel);
}
