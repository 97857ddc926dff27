/*
 * An abstract binding for a settings row that stores four layouts, an icon and a title as public
 * final fields. It declares four variables, three of type Class and one ActivityView, each with an
 * abstract setter for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.base.view.ActivityView;

/**
 * Binding base for a settings row; the three Class variables are bound next to the ActivityView
 * settings variable.
 */
public abstract class ActivityFirmwareUpdateFailedBinding extends ViewDataBinding {
  public final LinearLayout firstLayout;

  public final LinearLayout secondLayout;

  public final ImageView iconView;

  public final LinearLayout thirdLayout;

  public final TextView titleView;

  public final LinearLayout fourthLayout;

  /**
   * These fields are protected and unset here, so they stay null until their setters run.
   */
  protected Class firstClass;

  protected ActivityView settings;

  protected Class thirdClass;

  protected Class secondClass;

  /**
   * The layouts and views are stored exactly as passed; the subclass maps them from the inflated
   * hierarchy.
   */
  protected ActivityFirmwareUpdateFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout firstLayout, LinearLayout secondLayout, ImageView iconView,
      LinearLayout thirdLayout, TextView titleView, LinearLayout fourthLayout) {
    // localFieldCount is passed straight to ViewDataBinding, and the views are stored exactly as
    // the subclass passes them, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.iconView = iconView;
    this.thirdLayout = thirdLayout;
    this.titleView = titleView;
    this.fourthLayout = fourthLayout;
  }

  public abstract void setFirstClass(Class firstClass);

  public abstract void setSettings(ActivityView settings);

  public abstract void setThirdClass(Class thirdClass);

  public abstract void setSecondClass(Class secondClass);
}
