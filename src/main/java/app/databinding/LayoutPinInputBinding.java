/*
 * Declares the abstract binding for the PIN entry layout and the static helpers that inflate it.
 * Both inflate overloads end in inflateInternal with R.layout.layout_pin_input, which inflates the
 * layout and builds its generated binding; the result is cast to this type. The constructor sets
 * the five view fields once from the mapped views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Base binding for the layout_pin_input layout: one EditText plus four separate pin views. It has
 * no variables.
 */
public abstract class LayoutPinInputBinding extends ViewDataBinding {

    public final View pinOne;

    public final View pinTwo;

    public final EditText pinEdit;

    public final View pinThree;

    public final View pinFour;

    /**
     * The parameter order puts pinEdit between pinTwo and pinThree. Constructors must keep that
     * order.
     */
    protected LayoutPinInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View pinOne, View pinTwo, EditText pinEdit, View pinThree, View pinFour) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pinOne = pinOne;
        this.pinTwo = pinTwo;
        this.pinEdit = pinEdit;
        this.pinThree = pinThree;
        this.pinFour = pinFour;
    }

    /**
     * Inflates with the default binding component set on DataBindingUtil.
     */
    public static LayoutPinInputBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component DataBindingUtil currently holds, which
        // may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Takes an explicit binding component. The result is cast, so the layout must be
     * layout_pin_input.
     */
    @Deprecated
    public static LayoutPinInputBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot true the inflated views join root; otherwise root only supplies layout
        // parameters.
        return (LayoutPinInputBinding)inflateInternal(inflater, R.layout.layout_pin_input, root, attachToRoot, bindingComponent);
    }


}
