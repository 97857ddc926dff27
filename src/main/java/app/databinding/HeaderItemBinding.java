/*
 * Abstract binding for the item_header layout with one title text view and two variables, a
 * Boolean sticky flag and a ContentDailyHeader, set through abstract setters. The static inflate
 * overloads create an instance: the short form supplies the default binding component and forwards
 * to the deprecated form, which inflates the layout resource and casts the result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

import app.gallery.list.ContentDailyHeader;

public abstract class HeaderItemBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    // variables
    protected Boolean mSticky;
    protected ContentDailyHeader mHeader;

    protected HeaderItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HeaderItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (HeaderItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
    }

    /**
     * Takes a boxed Boolean rather than a primitive boolean, so an implementation can receive
     * null.
     */
    public abstract void setSticky(Boolean Sticky);
    public abstract void setHeader(ContentDailyHeader Header);
}
