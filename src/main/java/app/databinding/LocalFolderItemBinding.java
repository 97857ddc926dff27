/*
 * Binds one album entry, a square thumbnail inside a linear container, with a GalleryAlbum and an
 * ActionHandler as bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.elmera.app.widgets.SquareImageView;
import com.elmera.commons.model.storage.local.GalleryAlbum;

import actions.ActionHandler;

public abstract class LocalFolderItemBinding extends ViewDataBinding {
  public final SquareImageView thumbnail;

  public final LinearLayout container;

  protected GalleryAlbum album;

  protected ActionHandler itemModel;

  protected LocalFolderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SquareImageView thumbnail, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
    this.container = container;
  }

  /**
   * Assigns the field named itemModel; because the setter and field names differ, subclass code
   * that reads this variable must use itemModel.
   */
  public abstract void setActionHandler(ActionHandler itemModel);

  public abstract void setAlbum(GalleryAlbum album);
}
