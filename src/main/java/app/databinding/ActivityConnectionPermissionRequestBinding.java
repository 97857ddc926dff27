/*
 * Bundles a button, a container, a title, a subtitle and an icon from one layout into public final
 * fields that the subclass constructor fills once.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the five views of an action row; it exposes no variables or setters, so callers set
 * content directly.
 */
public abstract class ActivityConnectionPermissionRequestBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout container;

  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  /**
   * Each argument is stored in the field of the same name, and localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityConnectionPermissionRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout container, TextView title, ImageView icon,
      TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.container = container;
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }
}
