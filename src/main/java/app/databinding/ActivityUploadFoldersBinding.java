/*
 * Gives upload-folder screen code a typed RecyclerView reference; a concrete subclass maps the
 * view and passes it to the constructor, which stores it once.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base that only exposes a RecyclerView.
 */
public abstract class ActivityUploadFoldersBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  protected ActivityUploadFoldersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
