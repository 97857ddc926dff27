package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * One bound variable, selected. The three views are fixed for the binding's lifetime.
 */
public abstract class BaseFirmwareBinding extends ViewDataBinding {
  public final TextView titleView;

  public final ImageView iconView;

  public final TextView subtitleView;

  protected boolean selected;

  /**
   * Views are assigned in argument order: title, icon, subtitle.
   */
  protected BaseFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, ImageView iconView, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.iconView = iconView;
    this.subtitleView = subtitleView;
  }

  public abstract void setSelected(boolean selected);
}
