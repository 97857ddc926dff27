/*
 * Declares the views of the content selection layout as final fields that a subclass constructor
 * fills once, with the app bar reached through its own binding object.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.recycler.PhotoGrid;

/**
 * Binding base for the photo grid screen; contentBinding is a nested binding for the included app
 * bar layout.
 */
public abstract class ActivitySelectContentBinding extends ViewDataBinding {
  public final ToolbarSelectContentBinding contentBinding;

  public final TextView emptyView;

  public final LinearLayout footerLayout;

  public final LinearLayout rootLayout;

  public final PhotoGrid photoGrid;

  /**
   * The included app bar binding is passed in from outside, not created here.
   */
  protected ActivitySelectContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarSelectContentBinding contentBinding, LinearLayout rootLayout, TextView emptyView,
      PhotoGrid photoGrid, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    // Parameters arrive as contentBinding, rootLayout, emptyView, photoGrid, footerLayout, which
    // is not the field order here, so callers must match the parameter positions.
    this.contentBinding = contentBinding;
    this.emptyView = emptyView;
    this.footerLayout = footerLayout;
    this.rootLayout = rootLayout;
    this.photoGrid = photoGrid;
  }
}
