/*
 * Abstract data-binding holder for a layout with one image view. It carries four bindable
 * variables (screen, view model, presenter actions, user status), which a concrete subclass
 * receives through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.config.UserStatus;
import app.settings.SettingsPresenterActions;
import app.settings.SettingsScreen;
import app.settings.SettingsViewModel;

public abstract class ChoiceBinding extends ViewDataBinding {
  public final ImageView image;

  protected SettingsScreen firstItem;

  protected SettingsViewModel secondItem;

  protected SettingsPresenterActions thirdItem;

  protected UserStatus fourthItem;

  /**
   * The image view is handed in by the subclass constructor after the layout is mapped, and it
   * stays fixed for the life of the binding.
   */
  protected ChoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setView(SettingsScreen firstItem);

  public abstract void setViewModel(SettingsViewModel secondItem);

  public abstract void setPresenter(SettingsPresenterActions thirdItem);

  public abstract void setUserStatus(UserStatus fourthItem);
}
