/*
 * Declares a binding for the item_tags layout, which holds one TextView and a tag string set
 * through setTagText. The three-argument inflate fills in the default binding component and
 * delegates to the four-argument overload. That overload inflates R.layout.item_tags through
 * inflateInternal and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

public abstract class TagsItemBinding extends ViewDataBinding {
  protected String tagText;

  public final TextView tagView;

  protected TagsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tagView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tagView = tagView;
  }

  public abstract void setTagText(String tagText);

  @NonNull
  public static TagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component so that callers need not pass one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so both overloads always inflate the same tag item.
    return inflateInternal(inflater, R.layout.item_tags, root, attachToRoot, component);
  }
}
