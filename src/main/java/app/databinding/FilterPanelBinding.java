/*
 * Holds the views of a filter panel: header, sort and filter sections, footer, labels, count text
 * and icons. It also holds two observable state objects, sort and filter, which subclasses bind to
 * those views through setSort and setFilter.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.photos.ObservableCounter;
import app.photos.ObservableHeaderState;

public abstract class FilterPanelBinding extends ViewDataBinding {
  public final LinearLayout sortLayout;

  public final LinearLayout filterLayout;

  public final ImageView arrowIcon;

  public final LinearLayout headerLayout;

  public final TextView sortLabel;

  public final TextView filterLabel;

  public final LinearLayout footerLayout;

  public final ImageView resetButton;

  public final TextView countText;

  public final TextView titleText;

  public final ImageView applyIcon;

  public final ImageView closeButton;

  protected ObservableHeaderState sort;

  /**
   * Both state fields stay null until their setters are called.
   */
  protected ObservableCounter filter;

  /**
   * Arguments arrive in a different order from the field declarations, starting with closeButton
   * and resetButton. Callers must follow this signature, not the field list.
   */
  protected FilterPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, ImageView resetButton, LinearLayout sortLayout,
      LinearLayout filterLayout, ImageView arrowIcon, LinearLayout headerLayout,
      TextView sortLabel, TextView filterLabel, TextView countText, TextView titleText,
      LinearLayout footerLayout, ImageView applyIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.resetButton = resetButton;
    this.sortLayout = sortLayout;
    this.filterLayout = filterLayout;
    this.arrowIcon = arrowIcon;
    this.headerLayout = headerLayout;
    this.sortLabel = sortLabel;
    this.filterLabel = filterLabel;
    this.countText = countText;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.applyIcon = applyIcon;
  }

  public abstract void setSort(ObservableHeaderState sort);

  public abstract void setFilter(ObservableCounter filter);
}
