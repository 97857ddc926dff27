/*
 * Abstract data-binding base for a layout holding one ContentImageView, exposed as imageView, and
 * a protected place field that a subclass fills through setPlace. The three-argument inflate
 * passes the default binding component to the four-argument form, which inflates
 * R.layout.item_map_place_content through ViewDataBinding.inflateInternal and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.base.items.ContentItem;
import com.elmera.app.widgets.ContentImageView;

/**
 * Base for item_map_place_content, one image bound to a ContentItem.
 */
public abstract class ItemMapPlaceContentBinding extends ViewDataBinding {
  public final ContentImageView imageView;

  protected ContentItem place;

  protected ItemMapPlaceContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
  }

  /**
   * A subclass stores the item in place and schedules a rebind, so callers can bind without
   * knowing which concrete subclass they hold.
   */
  public abstract void setPlace(ContentItem place);

  public static ItemMapPlaceContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMapPlaceContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast is valid only while this layout id generates a subclass of this type.
    return (ItemMapPlaceContentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_map_place_content, root, attachToRoot, component);
  }
}
