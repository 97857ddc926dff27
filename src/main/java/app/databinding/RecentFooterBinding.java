/*
 * Abstract binding for the item_recent_footer layout, holding one footer text view and no
 * variables. The three-argument inflate supplies the default binding component to the
 * four-argument form, which inflates the layout resource and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public abstract class RecentFooterBinding extends ViewDataBinding {

    // views
    public final TextView footerText;

    protected RecentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
    }

    public static RecentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The deprecated overload does the actual inflation, so both entry points produce the same
     * binding.
     */
    @Deprecated
    public static RecentFooterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (RecentFooterBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_recent_footer, root, attachToRoot, component);
    }
}
