/*
 * Binds a square cover cell that holds a title, driven by a content item and a selected flag that
 * subclasses apply through the two abstract setters. Instances come from the inflate pair. The
 * short form supplies the default binding component, and the deprecated long form inflates the
 * cover layout and casts it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.app.widgets.SquareRelativeLayout;

import app.base.items.ContentItem;

public abstract class CoverItemBinding extends ViewDataBinding {

    @NonNull
    public final SquareRelativeLayout container;
    protected ContentItem viewModel;
    /**
     * As a Java boolean field, it defaults to false.
     */
    protected boolean selected;
    @NonNull
    public final TextView titleView;

    protected CoverItemBinding(Object _bindingComponent, View _root, int localFieldCount, SquareRelativeLayout container1, TextView titleView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.container = container1;
        this.titleView = titleView1;
    }

    public static CoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setViewModel(@Nullable ContentItem viewModel);

    public abstract void setSelected(boolean selected);

    /**
     * This form is for callers that pass their own component. The cast requires the cover layout
     * to inflate to this type.
     */
    @Deprecated
    public static CoverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CoverItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_cover, root, attachToRoot, component);
    }
}
