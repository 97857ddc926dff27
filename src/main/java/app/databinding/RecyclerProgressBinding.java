/*
 * Groups the views for a list screen's states: a RecyclerView, an empty view, a progress bar and a
 * message text. It declares no bound variables, so callers set each view's state directly through
 * these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerProgressBinding extends ViewDataBinding {

    public final View emptyView;

    public final RecyclerView recyclerView;

    public final ProgressBar progressBar;

    public final TextView messageText;

    protected RecyclerProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View emptyView, RecyclerView recyclerView, ProgressBar progressBar,
        TextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

}
