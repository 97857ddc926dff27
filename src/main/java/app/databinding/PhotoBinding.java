/*
 * Abstract binding for a layout with a single image view. It keeps a FolderScreenView variable for
 * subclasses but, unlike its siblings, declares no setter for it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import app.albums.FolderScreenView;

public abstract class PhotoBinding extends ViewDataBinding {
  public final ImageView image;

  protected FolderScreenView dataItem;

  protected PhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }
}
