package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SerialNumberView;
import common.NoResult;
import functions.Action;

/**
 * Base for the serial number layout. The count is a boxed Integer, so it can be null and has to be
 * checked before unboxing.
 */
public abstract class SerialNumberBinding extends ViewDataBinding {

    public final TextView title;

    public final SerialNumberView serialView;

    public final TextView subtitle;

    public final TextView footer;

    protected Integer count;

    protected Action<NoResult> callback;

    protected SerialNumberBinding(Object bindingComponent, View root, int localFieldCount,
                                  TextView title, SerialNumberView serialView, TextView subtitle,
                                  TextView footer) {
        super(bindingComponent, root, localFieldCount);
        this.title = title;
        this.serialView = serialView;
        this.subtitle = subtitle;
        this.footer = footer;
    }

    public abstract void setCount(Integer count);
    public abstract void setCallback(Action<NoResult> callback);
}
