/*
 * Binds a title, an icon and a description view, plus a selected flag that the abstract
 * setDeviceConnected writes and getDeviceConnected reads back.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseFirmwareBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView iconView;

  public final TextView description;

  protected boolean selected;

  protected BaseFirmwareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView iconView, TextView description) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.iconView = iconView;
    this.description = description;
  }

  public abstract void setDeviceConnected(boolean selected);

  /**
   * Returns the protected selected field directly, which stays false unless a subclass's
   * setDeviceConnected assigns it.
   */
  public boolean getDeviceConnected() {
      return selected;
  }
}
