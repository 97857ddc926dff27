/*
 * Declares the folder screen's binding type: the included app bar's binding and a RecyclerView,
 * both supplied by the subclass and exposed as final fields. Callers create it through the static
 * inflate methods. The short form supplies DataBindingUtil's default component and defers to the
 * deprecated long form, which does the inflation.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

/**
 * Base type for the folder screen. The app bar is a nested binding, not a view.
 */
public abstract class FragmentFolderBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ToolbarAddToAlbumBinding appBar;
    /**
     * This holds whatever view the subclass passes; in the shown subclass it is the view with id
     * list, from slot 2.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * appBar is the binding of an included layout, passed in by the subclass.
     */
    protected FragmentFolderBinding(@Nullable Object _bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull ToolbarAddToAlbumBinding appBar
        , @NonNull RecyclerView recyclerView
        ) {
        // Only the component, root and observable field count go to ViewDataBinding; the two
        // children are kept here.
        super(_bindingComponent, root, localFieldCount
        );
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater1, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFolderBinding inflate(@NonNull LayoutInflater inflater1, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout inflated here is fragment_folder. Its binding must extend this type for the
        // cast to hold.
        return (FragmentFolderBinding) ViewDataBinding.inflateInternal(inflater1, R.layout.fragment_folder
                , root, attachToRoot, component);
    }
}
