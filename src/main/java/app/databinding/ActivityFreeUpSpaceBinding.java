/*
 * Holds the six views of the free-space screen and the two variables the generated subclass binds.
 * The subclass decides which mapped slot fills each view parameter. It also implements both
 * setters, which store the value and mark it dirty.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState;

import app.reminders.FreeSpacePresenter;

/**
 * Base for the free-space screen; it takes two variables, a FreeUpSpaceState and a
 * FreeSpacePresenter.
 */
public abstract class ActivityFreeUpSpaceBinding extends ViewDataBinding {
  public final Button okButton;

  public final Button buttonBar;

  public final TextView descriptionText;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final TextView titleText;

  /**
   * Read by the subclass's executeBindings to pick the icon and to drive the progress bar.
   */
  protected FreeUpSpaceState viewModel;

  /**
   * The storage presenter is bound separately from the view model, so either one can change
   * without resetting the other.
   */
  protected FreeSpacePresenter storageInfo;

  protected ActivityFreeUpSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button okButton, Button buttonBar, TextView descriptionText, ImageView iconView,
      ProgressBar progressBar, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.okButton = okButton;
    this.buttonBar = buttonBar;
    this.descriptionText = descriptionText;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  /**
   * Implemented by the subclass, which also registers the model for change callbacks.
   */
  public abstract void setViewModel(FreeUpSpaceState viewModel);

  public abstract void setStorageInfo(FreeSpacePresenter storageInfo);
}
