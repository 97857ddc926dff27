/*
 * Holds references to a dialog-style layout's message text, three buttons and their container. It
 * declares no variables or inflate helpers, so listeners and text must be set by a subclass or the
 * caller.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ThreeButtonBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button confirmButton;

  public final Button deleteButton;

  public final LinearLayout buttonsContainer;

  public final TextView message;

  /**
   * The three Button parameters are positional and share a type, so a subclass must pass cancel,
   * confirm and delete in exactly this order.
   */
  protected ThreeButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button confirmButton, Button deleteButton, LinearLayout buttonsContainer,
      TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.deleteButton = deleteButton;
    this.buttonsContainer = buttonsContainer;
    this.message = message;
  }
}
