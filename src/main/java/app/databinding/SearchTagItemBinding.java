/*
 * Abstract binding for a search tag row that holds no view references, only a Tag and a
 * TagSearchHandler variable. Its static inflate methods build it from the item_search_tag layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.search.processor.TagSearchHandler;
import com.elmera.android.R;
import com.elmera.commons.database.model.Tag;

abstract public class SearchTagItemBinding extends ViewDataBinding {
    protected Tag mTag;
    protected TagSearchHandler mViewModel;
    protected SearchTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setViewModel(@Nullable app.search.processor.TagSearchHandler ViewModel);
    public abstract void setTag(@Nullable Tag Tag);
    @NonNull
    public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default DataBindingComponent so callers need not supply one; both overloads
        // end in the same inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static SearchTagItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes item_search_tag yields a subclass of this type; otherwise it throws
        // ClassCastException.
        return (SearchTagItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_search_tag, root, attachToRoot, component);
    }

}
