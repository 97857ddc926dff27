/*
 * Holds the views of the album cover picker layout as final fields, filled once by a subclass
 * constructor that passes in the included toolbar's binding, the photo grid and its container.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.recycler.PhotoGrid;

/**
 * Binding base whose toolbar is a nested binding rather than a plain view.
 */
public abstract class ActivitySelectAlbumCoverBinding extends ViewDataBinding {

  /**
   * Because this is a binding and not a view, the toolbar's own views are reached through its
   * fields.
   */
  public final CollapsingAppBarBinding toolbar;

  public final PhotoGrid photoGrid;

  public final LinearLayout gridContainer;

  /**
   * The toolbar argument is the included layout's own binding object.
   */
  protected ActivitySelectAlbumCoverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CollapsingAppBarBinding toolbar, PhotoGrid photoGrid, LinearLayout gridContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.photoGrid = photoGrid;
    this.gridContainer = gridContainer;
  }
}
