/*
 * Declares the fragment container of a layout, for a subclass to fill from its mapped bindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding base that only exposes the fragment container view.
 */
public abstract class ActivityMoveToFolderBinding extends ViewDataBinding {

  /**
   * It is set once by the constructor.
   */
  public final FragmentContainerView fragmentContainer;

  protected ActivityMoveToFolderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FragmentContainerView fragmentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
  }
}
