/*
 * Declares the shared surface of a data-binding row made of a radio button, a thumbnail and a
 * folder name text view. Subclasses receive the three views through the constructor and implement
 * the two setters that fill the bindable mVolumeName and mSelected fields. Callers get an instance
 * through the static inflate methods, which inflate item_volume_folder and cast the result to this
 * type, so the concrete class is whatever that layout produces. The three-argument inflate
 * forwards to the four-argument one with the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;

/**
 * Base for a volume folder row, binding a radio button, a thumbnail and a folder name.
 */
public abstract class ItemVolumeFolderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton radioButton;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView folderName;

  @Bindable
  protected String mVolumeName;

  /**
   * The field is a boxed Boolean, so null is a distinct third value here.
   */
  @Bindable
  protected Boolean mSelected;

  /**
   * Passes the binding component, root and observed-field count to ViewDataBinding and keeps the
   * three views as final references; the subclass pulls them from its mapped bindings array.
   */
  protected ItemVolumeFolderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton radioButton, ImageView thumbnail, TextView folderName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.radioButton = radioButton;
    this.thumbnail = thumbnail;
    this.folderName = folderName;
  }

  /**
   * The implementation stores the name, marks it dirty and requests a rebind; null is allowed and
   * reaches the text view unchanged.
   */
  public abstract void setVolumeName(@Nullable String volumeName);

  /**
   * Null, true and false are all accepted; the implementation treats null as unselected when it
   * binds.
   */
  public abstract void setSelected(@Nullable Boolean selected);

  /**
   * Delegates to the four-argument overload using the default binding component.
   */
  @NonNull
  public static ItemVolumeFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the item_volume_folder layout; the cast relies on that layout producing this binding
   * type.
   */
  @NonNull
  @Deprecated
  public static ItemVolumeFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (ItemVolumeFolderBinding)ViewDataBinding.<ViewDataBinding>inflateInternal(inflater, R.layout.item_volume_folder, root, attachToRoot, bindingComponent);
  }
}
