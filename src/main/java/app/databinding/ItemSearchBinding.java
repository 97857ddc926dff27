/*
 * Declares the abstract binding for one search-result row. It holds four views and four bindable
 * values: an item view model, the displayed result, a selected flag and the query text. Subclasses
 * implement the setters and turn those values into view updates. inflate builds the concrete
 * binding from item_search with the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elmera.android.R;

import app.search.processor.DisplayItem;
import app.search.processor.SearchItemViewModel;
import com.elmera.app.widgets.SquareImageView;

/**
 * Base binding of item_search: one search result with its thumbnail, title and subtitle.
 */
public abstract class ItemSearchBinding extends ViewDataBinding {
    public final TextView layerTitle;
    public final SquareImageView thumbnail;
    public final TextView title;
    public final TextView subtitle;

    @Bindable
    protected SearchItemViewModel mItemViewModel;

    @Bindable
    protected DisplayItem mResultViewModel;

    /**
     * A boxed Boolean that starts null. The implementation unboxes it with safeUnbox, which reads
     * null as false.
     */
    @Bindable
    protected java.lang.Boolean mSelected;

    @Bindable
    protected java.lang.String mQuery;

    protected ItemSearchBinding(Object bindingComponent, View root, int localFieldCount,
            TextView layerTitle,
            SquareImageView thumbnail,
            TextView title,
            TextView subtitle) {
        super(bindingComponent, root, localFieldCount);
        this.layerTitle = layerTitle;
        this.thumbnail = thumbnail;
        this.title = title;
        this.subtitle = subtitle;
    }

    public abstract void setItemViewModel(SearchItemViewModel itemViewModel);

    public abstract void setResultViewModel(DisplayItem resultViewModel);

    public abstract void setSelected(java.lang.Boolean selected);

    public abstract void setQuery(java.lang.String query);

    public static ItemSearchBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Unlike the other item bindings, there is no overload taking a component, so inflation
        // always uses DataBindingUtil's default component.
        return (ItemSearchBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
