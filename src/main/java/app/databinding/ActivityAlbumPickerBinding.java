/*
 * Exposes the layout's fragment container to code that places fragments into it; a subclass
 * supplies the view through the constructor, and the binding holds no observable state.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Wraps a single fragment container and binds no variables.
 */
public abstract class ActivityAlbumPickerBinding extends ViewDataBinding {
  public final FragmentContainerView container;

  /**
   * The container view is fixed for the binding's lifetime.
   */
  protected ActivityAlbumPickerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }
}
