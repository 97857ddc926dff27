/*
 * Base binding for the slideshow sorting popup. It holds an ItemViewModel in sortOrder and a
 * SlideshowViewModel in sortField, which subclasses bind, and inflate builds it from
 * popup_sorting_slideshow.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import app.slideshow.ItemViewModel;
import app.slideshow.SlideshowViewModel;

public abstract class SortingPopupBinding extends ViewDataBinding {
  protected ItemViewModel sortOrder;

  protected SlideshowViewModel sortField;

  protected SortingPopupBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSortOrder(ItemViewModel sortOrder);

  public abstract void setSortField(SlideshowViewModel sortField);

  public static SortingPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SortingPopupBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is not added. The
    // cast relies on the layout binding to this type.
    return (SortingPopupBinding) ViewDataBinding.inflateInternal(inflater, R.layout.popup_sorting_slideshow, root, attachToRoot, component);
  }
}
