/*
 * Declares the abstract binding for a settings row with a progress bar, a material switch and a
 * status text. It also takes four variables typed UserStatus, SettingsPresenterActions,
 * SettingsViewModel and SettingsScreen. The constructor takes the text view first, then the bar
 * and the switch, and stores each once in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.config.UserStatus;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Base for a settings switch row with four bound variables; each setter triggers its own rebind in
 * the subclass.
 */
public abstract class LayoutSettingsConnectionBinding extends ViewDataBinding {
  public final ProgressBar loadingBar;

  public final SwitchMaterial remoteAccessSwitch;

  public final TextView connectionStatusText;

  /**
   * The setting, option and toggle fields hold types other than their names suggest; go by the
   * declared types.
   */
  protected UserStatus setting;

  protected SettingsPresenterActions option;

  protected SettingsViewModel viewModel;

  protected SettingsScreen toggle;

  protected LayoutSettingsConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView connectionStatusText, ProgressBar loadingBar, SwitchMaterial remoteAccessSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectionStatusText = connectionStatusText;
    this.loadingBar = loadingBar;
    this.remoteAccessSwitch = remoteAccessSwitch;
  }

  /**
   * Each setter feeds the field of its parameter's type; the implementation decides which views
   * the value changes.
   */
  public abstract void setUserStatus(UserStatus setting);

  public abstract void setPresenter(SettingsPresenterActions option);

  public abstract void setViewModel(SettingsViewModel viewModel);

  public abstract void setView(SettingsScreen toggle);
}
