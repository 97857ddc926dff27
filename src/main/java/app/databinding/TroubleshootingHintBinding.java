/*
 * Binding for the item_troubleshooting_hint layout: it holds top and bottom views around a hint
 * TextView, plus a text variable a subclass applies through setText. Instances are created by the
 * static inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public abstract class TroubleshootingHintBinding extends ViewDataBinding {
  /**
   * Declared as plain View, so only generic View operations are available on the top and bottom
   * parts.
   */
  public final View hintTop;

  public final View hintBottom;

  public final TextView hintText;

  protected String text;

  protected TroubleshootingHintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View hintTop, View hintBottom, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hintTop = hintTop;
    this.hintBottom = hintBottom;
    this.hintText = hintText;
  }

  public abstract void setText(String text);

  public static TroubleshootingHintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Passes the default DataBindingComponent registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TroubleshootingHintBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast relies on this layout's generated binding extending this class; the overload is
    // marked deprecated.
    return (TroubleshootingHintBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_troubleshooting_hint, root, attachToRoot, component);
  }
}
