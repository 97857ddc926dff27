/*
 * Exposes the two views of a list layout, a title text and a recycler of actions, for callers to
 * fill.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    public final RecyclerView actionList;

    /**
     * Arguments are positional: the recycler comes first, and the second view becomes titleText.
     */
    protected ListBinding(Object _bindingComponent, View _root, int localFieldCount, RecyclerView recyclerView1, TextView emptyView1) {
        super(_bindingComponent, _root, localFieldCount);
        this.actionList = recyclerView1;
        this.titleText = emptyView1;
    }
}
