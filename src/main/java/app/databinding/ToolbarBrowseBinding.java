/*
 * Declares a card binding with six views, fixed once through the constructor, and one
 * GalleryViewState that a subclass stores through setState and binds in its rebind pass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.gallery.GalleryViewState;

/**
 * Base binding for a content card with a title, subtitle, icon and two side layouts bound to one
 * gallery model.
 */
public abstract class ToolbarBrowseBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout usersButton;

  @NonNull
  public final LinearLayout leftLayout;

  @NonNull
  public final ImageView searchButton;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final TextView cardSubtitle;

  @NonNull
  public final TextView cardTitle;

  /**
   * Only the subclass's setState writes this field, and that setter also registers it for change
   * callbacks. The rebind pass reads it from here.
   */
  @Bindable
  protected GalleryViewState state;

  /**
   * The right layout is the last parameter but assigned before the text views; keep argument
   * order, not assignment order, in sync with subclasses.
   */
  protected ToolbarBrowseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout usersButton, LinearLayout leftLayout, ImageView searchButton,
      TextView cardSubtitle, TextView cardTitle, LinearLayout rightLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usersButton = usersButton;
    this.leftLayout = leftLayout;
    this.searchButton = searchButton;
    this.rightLayout = rightLayout;
    this.cardSubtitle = cardSubtitle;
    this.cardTitle = cardTitle;
  }

  /**
   * Callers use this setter rather than the field so that the new model is registered and a rebind
   * is scheduled.
   */
  public abstract void setState(@Nullable GalleryViewState state);
}
