/*
 * Exposes the four views of an upload type item as final fields that a subclass fills once through
 * the constructor; no data variables are declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two image views and two titles of a row item; fields are final and set only here.
 */
public abstract class LayoutUploadTypeBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ImageView imageRight;

  public final TextView titleLeft;

  public final TextView titleRight;

  /**
   * Arguments are stored in the order given, so a subclass must pass the two images before the two
   * titles.
   */
  protected LayoutUploadTypeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ImageView imageRight, TextView titleLeft, TextView titleRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.imageRight = imageRight;
    this.titleLeft = titleLeft;
    this.titleRight = titleRight;
  }
}
