package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of an action row with no bound variables; text and icon are set directly on the exposed
 * fields.
 */
public abstract class ActionRowBinding extends ViewDataBinding {
  public final Button actionButton;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final TextView titleText;

  protected ActionRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, ImageView iconView, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }
}
