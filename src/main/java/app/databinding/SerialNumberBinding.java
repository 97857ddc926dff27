/*
 * Declares the binding for a layout with title, subtitle and footer text views and a
 * SerialNumberView. It has two variables, a count and a no-argument Kotlin callback, which
 * subclasses store through the abstract setters. The getters hand back those fields as stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SerialNumberView;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class SerialNumberBinding extends ViewDataBinding {

    public final TextView title;

    public final SerialNumberView serialView;

    public final TextView subtitle;

    public final TextView footer;

    protected Integer count;

    protected Function0<Unit> callback;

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
    public abstract void setCallback(Function0<Unit> callback);

    /**
     * Returns null until a setter has stored a count.
     */
    public Integer getCount() {
        return count;
    }

    public Function0<Unit> getCallback() {
        return callback;
    }
}
