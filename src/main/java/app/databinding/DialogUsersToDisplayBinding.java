/*
 * Binds a dialog layout with a title, a recycler list, a confirm button and an empty-state view.
 * It declares no variables or setters, so it only exposes the views that the constructor stores
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogUsersToDisplayBinding extends ViewDataBinding {
  public final View emptyView;

  public final RecyclerView recyclerView;

  public final TextView confirmButton;

  public final TextView titleText;

  protected DialogUsersToDisplayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView, RecyclerView recyclerView, TextView confirmButton, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
  }
}
