/*
 * Binding for the item_offline_sdcard layout: it holds title, icon and subtitle views plus a
 * Volume variable set through the abstract setter. The static inflate methods are the usual way to
 * create it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elmera.android.R;
import com.elmera.commons.database.model.Volume;

public abstract class OfflineSdcardItemBinding extends ViewDataBinding {
  public final TextView title;

  public final ImageView icon;

  public final TextView subtitle;

  protected Volume volume;

  protected OfflineSdcardItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView icon, TextView subtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.icon = icon;
    this.subtitle = subtitle;
  }

  public abstract void setVolume(Volume volume);

  public static OfflineSdcardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with whatever default DataBindingComponent was registered through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload for callers that pass an explicit component; it is marked deprecated in favour of the
   * three-argument form.
   */
  @Deprecated
  public static OfflineSdcardItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast holds because the binding generated for this layout resource extends this class.
    // attachToRoot decides whether the inflated view is added to root.
    return (OfflineSdcardItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_offline_sdcard, root, attachToRoot, component);
  }
}
