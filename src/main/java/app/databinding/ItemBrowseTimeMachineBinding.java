/*
 * Gives callers direct, typed access to four images and two text views of an inflated layout. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding before
 * storing the views. No variables, setters or inflate helpers are declared here, so a subclass has
 * to supply the views and do any binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the four image views and two text views of a grid item; every field is final and set once
 * by the constructor.
 */
public abstract class ItemBrowseTimeMachineBinding extends ViewDataBinding {
  /**
   * imageFirst to imageFourth follow the constructor's parameter order, not any layout position.
   */
  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ImageView imageFourth;

  public final TextView titleView;

  public final TextView subtitleView;

  /**
   * Views arrive already resolved from the inflated root; this class keeps the references and adds
   * no logic.
   */
  protected ItemBrowseTimeMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird, ImageView imageFourth,
      TextView titleView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.imageFourth = imageFourth;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
