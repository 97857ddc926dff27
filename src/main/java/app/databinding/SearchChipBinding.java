/*
 * Base binding for a search chip layout with one label. It holds a DisplayItem filter and an
 * ActionHandler chip, which subclasses bind, and its static inflate methods build it from
 * item_search_chip.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.search.processor.DisplayItem;

import actions.ActionHandler;

public abstract class SearchChipBinding extends ViewDataBinding {
  public final TextView labelText;

  protected DisplayItem filter;

  protected ActionHandler chip;

  protected SearchChipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
  }

  public abstract void setFilter(DisplayItem filter);

  public abstract void setChip(ActionHandler chip);

  public static SearchChipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, passing the default binding component held by
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchChipBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds only because item_search_chip binds to a subclass of this type. Passing
    // attachToRoot as true adds the inflated view to root.
    return (SearchChipBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_search_chip, root, attachToRoot, component);
  }
}
