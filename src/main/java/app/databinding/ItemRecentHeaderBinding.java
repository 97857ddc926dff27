/*
 * Declares the abstract binding for the recent-list header. It holds the action button, title and
 * count views from the layout, plus two bound values: a ContentSnapshot and an expanded flag.
 * Subclasses implement the two setters and decide how these values reach the views. The static
 * inflate methods create the concrete binding from the item_recent_header layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contents.ContentSnapshot;

import com.elmera.android.R;

/**
 * Bound to a snapshot header and an expanded flag. The button and texts are fixed.
 */
public abstract class ItemRecentHeaderBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView titleText;

  public final TextView countText;

  /**
   * Set only through setHeaderModel and may be null; the implementation reads it on each rebind.
   */
  protected ContentSnapshot headerModel;

  /**
   * A primitive, so it reads as false until setExpanded is called.
   */
  protected boolean expanded;

  protected ItemRecentHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.countText = countText;
  }

  /**
   * Uses the default binding component, so callers don't have to supply one.
   */
  public static ItemRecentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  public static ItemRecentHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal returns the binding that this layout maps to, typed here as the abstract
    // header binding.
    return ViewDataBinding.<ItemRecentHeaderBinding>inflateInternal(inflater, R.layout.item_recent_header, root, attachToRoot, component);
  }

  public abstract void setHeaderModel(ContentSnapshot headerModel);

  public abstract void setExpanded(boolean expanded);
}
