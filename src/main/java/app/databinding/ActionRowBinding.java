/*
 * Holds typed references to a row's icon, title, subtitle and button views, so callers reach them
 * without view lookups. Subclasses supply the views and the binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button button;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  /**
   * The title view comes before the subtitle view in this argument list, which is not the order
   * the fields are declared in.
   */
  protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
