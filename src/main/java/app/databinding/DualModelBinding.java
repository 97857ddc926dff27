/*
 * Abstract base binding that stores a slideshow view model and a settings screen, which subclasses
 * assign through the two abstract setters.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.settings.SettingsScreen;
import app.slideshow.SlideshowViewModel;

public abstract class DualModelBinding extends ViewDataBinding {

  protected SlideshowViewModel mImageState;

  protected SettingsScreen mItemState;

  /**
   * Forwards the local field count unchanged to ViewDataBinding.
   */
  protected DualModelBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setSlideshowViewModel(SlideshowViewModel imageState);

  public abstract void setView(SettingsScreen itemState);
}
