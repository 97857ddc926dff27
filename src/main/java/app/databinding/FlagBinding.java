/*
 * Base for a layout bound to a single nullable Boolean, which subclasses store and apply in
 * setFlag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {
  protected Boolean flag;

  protected FlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFlag(Boolean flag);
}
