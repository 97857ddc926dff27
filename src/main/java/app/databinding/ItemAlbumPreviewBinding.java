/*
 * Declares the four views and the single album variable of the item_album_preview layout, along
 * with inflate methods that return a typed binding. The three-argument inflate supplies
 * DataBindingUtil's default component and calls the four-argument one, which inflates through
 * ViewDataBinding.inflateInternal with this layout. A subclass implements setAlbum to store the
 * preview and schedule the views' update.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.contents.model.AlbumPreview;

import com.elmera.android.R;

/**
 * Bound to one album preview. The four views are fixed for the binding's lifetime.
 */
public abstract class ItemAlbumPreviewBinding extends ViewDataBinding {
  public final ImageView coverImage;

  public final TextView titleText;

  public final TextView countText;

  public final ConstraintLayout rootLayout;

  /**
   * Null until setAlbum runs; the implementation still runs a binding pass for a null album and
   * fills the views with default values.
   */
  protected AlbumPreview album;

  /**
   * Views are assigned in argument order: cover, title, count, root layout.
   */
  protected ItemAlbumPreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, TextView titleText, TextView countText, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.titleText = titleText;
    this.countText = countText;
    this.rootLayout = rootLayout;
  }

  /**
   * Uses the default binding component, so callers don't have to supply one.
   */
  public static ItemAlbumPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout using the given binding component.
   */
  @Deprecated
  public static ItemAlbumPreviewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The type argument sets the return type, so no cast is written here.
    return ViewDataBinding.<ItemAlbumPreviewBinding>inflateInternal(inflater, R.layout.item_album_preview, root, attachToRoot, component);
  }

  public abstract void setAlbum(AlbumPreview album);
}
