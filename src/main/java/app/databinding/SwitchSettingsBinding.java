/*
 * Declares the view references for an auto-upload settings row: two switches, title, subtitle and
 * status texts, an icon, a divider and an action button. The constructor keeps each view in a
 * public final field. Subclasses implement setSettingsItem to store an AutoUploadPresenter in the
 * protected settingsItem field for their binding pass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.upload2.AutoUploadPresenter;

public abstract class SwitchSettingsBinding extends ViewDataBinding {
  public final SwitchMaterial autoUploadSwitch;

  public final TextView titleView;

  public final TextView subtitleView;

  public final ImageView iconView;

  public final View divider;

  public final Button actionButton;

  public final SwitchMaterial wifiOnlySwitch;

  public final TextView statusView;

  protected AutoUploadPresenter settingsItem;

  protected SwitchSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchMaterial autoUploadSwitch, TextView titleView, TextView subtitleView,
      ImageView iconView, View divider, Button actionButton, SwitchMaterial wifiOnlySwitch,
      TextView statusView) {
    // Only the binding component, root and observable count go to ViewDataBinding, and the views
    // are kept here.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoUploadSwitch = autoUploadSwitch;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.iconView = iconView;
    this.divider = divider;
    this.actionButton = actionButton;
    this.wifiOnlySwitch = wifiOnlySwitch;
    this.statusView = statusView;
  }

  public abstract void setSettingsItem(AutoUploadPresenter settingsItem);
}
