/*
 * Binds a screen made of a toolbar binding, a nested header binding used as a bottom bar, an
 * empty-state view and a photo grid, plus one ContentObservables variable. The views are stored
 * once in the constructor, and the view model arrives later through setViewModel and is null until
 * then.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.base.items.ContentObservables;

import com.elmera.app.widgets.recycler.PhotoGrid;

public abstract class BaseOptionsBinding extends ViewDataBinding {
  public final ToolbarBinding toolbar;

  public final ContentHeaderBinding bottomBar;

  public final View emptyView;

  public final PhotoGrid photoGrid;

  protected ContentObservables viewModel;

  protected BaseOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding toolbar, ContentHeaderBinding bottomBar, View emptyView,
      PhotoGrid photoGrid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.bottomBar = bottomBar;
    this.emptyView = emptyView;
    this.photoGrid = photoGrid;
  }

  public abstract void setViewModel(ContentObservables viewModel);
}
