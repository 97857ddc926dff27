package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cachemanage.CacheMigrationView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views are final and fixed at construction. The concrete binding implements the three setters for
 * checked, loading and state.
 */
public abstract class ActivityManageCacheBinding extends ViewDataBinding {
  public final ToolbarBinding header;

  public final SwitchMaterial switchView;

  public final TextView titleView;

  public final View divider;

  public final ImageView iconView;

  protected boolean checked;

  protected boolean loading;

  protected CacheMigrationView state;

  /**
   * The view arguments must come in this order, since each is assigned to the matching field.
   */
  protected ActivityManageCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding header, SwitchMaterial switchView, TextView titleView, View divider,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.switchView = switchView;
    this.titleView = titleView;
    this.divider = divider;
    this.iconView = iconView;
  }

  public abstract void setChecked(boolean checked);

  public abstract void setLoading(boolean loading);

  public abstract void setState(CacheMigrationView state);
}
