/*
 * Abstract data-binding base for a summary layout of three text labels bound to a single
 * SettingsPresenterActions model, whose setter is left to the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.settings.SettingsPresenterActions;

public abstract class SummaryBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstLabel;
    @NonNull
    public final TextView secondLabel;
    @NonNull
    public final TextView thirdLabel;
    @Bindable
    protected SettingsPresenterActions model;

    /**
     * The three labels share a type, so argument order alone decides which view becomes the first,
     * second or third label.
     */
    protected SummaryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView firstLabel,
        TextView secondLabel, TextView thirdLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }

    public abstract void setModel(@Nullable SettingsPresenterActions model);
}
