/*
 * Exposes the views of layout_content_info as final fields that a generated subclass fills once:
 * an info layout, title and subtitle texts, edit and image icons, a loading bar and a list. Two
 * static inflate methods create the binding. The short one supplies the default binding component
 * and delegates to the deprecated one, which inflates the layout by resource id and casts the
 * result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elmera.android.R;

/**
 * Base for layout_content_info; it has no bound variables, so the inflated views are only exposed.
 */
public abstract class LayoutContentInfoBinding extends ViewDataBinding {
  public final LinearLayout infoLayout;

  public final ProgressBar loadingBar;

  public final RecyclerView list;

  public final TextView subtitleText;

  public final TextView titleText;

  public final ImageView edit;

  public final ImageView image;

  /**
   * The arguments arrive in the subclass's order, which differs from the field declaration order.
   * Swapping two views of the same type here would go unnoticed at compile time.
   */
  protected LayoutContentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView edit, ImageView image, LinearLayout infoLayout,
      RecyclerView list, ProgressBar loadingBar, TextView titleText,
      TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edit = edit;
    this.image = image;
    this.infoLayout = infoLayout;
    this.list = list;
    this.loadingBar = loadingBar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  /**
   * Inflates with the default binding component; passing attachToRoot true adds the root view to
   * the given parent.
   */
  public static LayoutContentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // No custom adapter component takes part unless one was registered as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Kept for callers that pass their own component; the cast holds only while layout_content_info
   * maps to this class.
   */
  @Deprecated
  public static LayoutContentInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (LayoutContentInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_content_info, root, attachToRoot, component);
  }
}
