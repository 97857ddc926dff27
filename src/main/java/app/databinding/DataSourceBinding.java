/*
 * Base for a layout bound to a FolderPresenterContract view state. Subclasses store that state in
 * viewState through setViewState.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.albums.FolderPresenterContract;

public abstract class DataSourceBinding extends ViewDataBinding {

  protected FolderPresenterContract viewState;

  protected DataSourceBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewState(FolderPresenterContract viewState);
}
