package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.ui.main.settings.freespace.FreeUpSpaceState;

import storage.FreeSpacePresenter;

/**
 * Base for the free-space screen; it takes two variables, a FreeUpSpaceState and a
 * FreeSpacePresenter.
 */
public abstract class FreeSpaceBinding extends ViewDataBinding {
  public final Button cancelButton;

  public final Button deleteButton;

  public final TextView sizeText;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final TextView statusText;

  protected FreeUpSpaceState viewModel;

  /**
   * The storage presenter is bound separately from the view model, so either one can change
   * without resetting the other.
   */
  protected FreeSpacePresenter storageInfo;

  protected FreeSpaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancelButton, Button deleteButton, TextView sizeText, ImageView iconView,
      ProgressBar progressBar, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.sizeText = sizeText;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }

  public abstract void setViewModel(FreeUpSpaceState viewModel);

  public abstract void setStorageInfo(FreeSpacePresenter storageInfo);
}
