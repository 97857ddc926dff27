/*
 * Holds the views of a cache settings screen and the variables bound into its layout, so callers
 * reach the toggle switch, size text, divider and icon through typed fields instead of looking
 * them up. The superclass constructor runs first and then each view reference is stored, while the
 * bound state sits in protected fields that change only through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.cachemanage.CacheMigrationView;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views are final and fixed at construction. The concrete binding implements the three setters for
 * externalStorageEnabled, internalStorageEnabled and handler.
 */
public abstract class ActivityManageCacheBinding extends ViewDataBinding {
  public final ToolbarBinding header;

  public final SwitchMaterial cacheSwitch;

  public final TextView cacheSizeDescription;

  public final View divider;

  public final ImageView iconView;

  /**
   * Protected so a subclass that implements the setters can store and read them; until a setter
   * runs, both flags are false and handler is null.
   */
  protected boolean externalStorageEnabled;

  protected boolean internalStorageEnabled;

  protected CacheMigrationView handler;

  protected ActivityManageCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding header, SwitchMaterial cacheSwitch, TextView cacheSizeDescription, View divider,
      ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.cacheSwitch = cacheSwitch;
    this.cacheSizeDescription = cacheSizeDescription;
    this.divider = divider;
    this.iconView = iconView;
  }

  public abstract void setExternalStorageEnabled(boolean externalStorageEnabled);

  public abstract void setInternalStorageEnabled(boolean internalStorageEnabled);

  public abstract void setHandler(CacheMigrationView handler);
}
