/*
 * Base for a layout bound to two variables, a SortOrderListener in firstPane and a SortOrder in
 * secondPane. Subclasses store and bind them through the two setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.sort.SortOrder;
import app.sort.SortOrderListener;

public abstract class TwoPaneBinding extends ViewDataBinding {
  protected SortOrderListener firstPane;

  protected SortOrder secondPane;

  protected TwoPaneBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setFirstPane(SortOrderListener firstPane);

  public abstract void setSecondPane(SortOrder secondPane);
}
