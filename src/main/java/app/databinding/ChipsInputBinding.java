/*
 * Abstract data-binding base that exposes a single chips input view from its layout and declares
 * no bindable variables, so subclasses only pass the root and that view through to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.tylersuehr.chips.ChipsInputLayout;

public abstract class ChipsInputBinding extends ViewDataBinding {
    @NonNull
    public final ChipsInputLayout chipsInput;

    protected ChipsInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ChipsInputLayout chipsInput) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chipsInput = chipsInput;
    }
}
