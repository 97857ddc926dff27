/*
 * Keeps two LinearLayout option panes of a dialog as final fields, assigned once from a subclass
 * constructor after the base class gets the binding component, root and observed-field count.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Two fixed panes and no bound variables, so there are no setters.
 */
public abstract class DialogContentOptionsBinding extends ViewDataBinding {
  public final LinearLayout firstOption;

  public final LinearLayout secondOption;

  protected DialogContentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstOption, LinearLayout secondOption) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstOption = firstOption;
    this.secondOption = secondOption;
  }
}
