/*
 * Declares a list screen's toolbar binding, recycler and progress bar as final fields, plus a
 * model and a loading flag that subclasses store through abstract setters. Only the loading flag
 * has a getter here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.app.widgets.PhotoLoadingProgressBar;

import app.ui.persons2.SuggestedPersonsView;

/**
 * Binding for a list with a loading bar, bound to a suggested persons view and a loading flag.
 */
public abstract class ActivitySuggestedPersonsBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final RecyclerView recycler;

  public final PhotoLoadingProgressBar progressBar;

  /**
   * Null until setModel is called; the subclass shown calls into it only after a null check.
   */
  protected SuggestedPersonsView model;

  protected boolean loading;

  protected ActivitySuggestedPersonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, RecyclerView recycler, PhotoLoadingProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.recycler = recycler;
    this.progressBar = progressBar;
  }

  public abstract void setModel(SuggestedPersonsView model);

  /**
   * The flag defaults to false until the subclass sets it.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Reads the field without locking or rebinding.
   */
  public boolean getLoading() {
    return loading;
  }
}
