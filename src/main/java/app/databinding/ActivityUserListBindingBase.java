/*
 * Exposes a user-list layout's single RecyclerView as a final field; a subclass maps the view and
 * passes it in with its observed-field count.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for a layout whose only bound view is a RecyclerView.
 */
public abstract class ActivityUserListBindingBase extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ActivityUserListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
