/*
 * Declares the abstract binding for a time-machine list item. It holds seven views: date, time,
 * duration, tag and count texts, a divider and a nested RecyclerView. It also holds two bound
 * values, a TimeMachineItem and an ActionHandler. Subclasses implement the setters and turn those
 * values into view updates, and the inflate overloads build the binding from item_time_machine.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import actions.ActionHandler;

import com.elmera.android.R;
import com.elmera.commons.database.model.TimeMachineItem;

/**
 * Binding base for a time machine list item, with inflate helpers for the item layout.
 */
public abstract class ItemTimeMachineBinding extends ViewDataBinding {

  public final TextView dateText;

  public final TextView timeText;

  /**
   * This class only exposes the nested list and sets no adapter or layout manager on it.
   */
  public final RecyclerView itemsList;

  public final TextView durationText;

  public final TextView tagText;

  public final View divider;

  public final TextView countText;

  /**
   * Null until setItem runs; nothing here gives it a default.
   */
  protected TimeMachineItem mItem;

  /**
   * Held as an ActionHandler, set through setState and null until then.
   */
  protected ActionHandler mState;

  protected ItemTimeMachineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateText, TextView timeText, RecyclerView itemsList, TextView durationText,
      TextView tagText, View divider, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateText = dateText;
    this.timeText = timeText;
    this.itemsList = itemsList;
    this.durationText = durationText;
    this.tagText = tagText;
    this.divider = divider;
    this.countText = countText;
  }

  /**
   * Uses the default binding component and forwards to the four-argument overload.
   */
  public static ItemTimeMachineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the item layout and casts the result; the cast holds only while that layout generates
   * this binding type.
   */
  @Deprecated
  public static ItemTimeMachineBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemTimeMachineBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_time_machine, root, attachToRoot, component);
  }

  /**
   * Sets the item read by the generated bindings.
   */
  public abstract void setItem(TimeMachineItem item);

  /**
   * Supplies the ActionHandler that is kept in mState.
   */
  public abstract void setState(ActionHandler state);
}
