/*
 * Holds direct references to a layout's views: an included toolbar binding, a RecyclerView and a
 * ContentLoadingProgressBar, all exposed as final fields.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentLoadingBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final RecyclerView recycler;

  public final ContentLoadingProgressBar progressBar;

  protected ContentLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RecyclerView recycler, ContentLoadingProgressBar progressBar) {
    // Java requires this super call first, so the base class gets its component, root and field
    // count before any view reference is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.progressBar = progressBar;
  }
}
