/*
 * Holds fifteen view references and an included header binding for the album layout, and declares
 * three bindable models whose setters a subclass implements. In ActivityAlbumBindingImpl the view
 * state drives text and visibility. The presenter and screen models only receive clicks, so
 * setting them changes no view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import album.AlbumViewState;
import album.AlbumScreen;
import album.AlbumScreenPresenter;
import com.elmera.app.widgets.recycler.PhotoGrid;

/**
 * Base for the motion photo layout binding, with three bindable models that can each be set
 * independently.
 */
public abstract class ActivityAlbumBinding extends ViewDataBinding {
  /**
   * Its visibility follows the view state's empty flag in the subclass, and a click on it reaches
   * source 2.
   */
  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView logoImage;

  /**
   * An included binding: the subclass registers it as contained, invalidates it along with its own
   * state and runs its bindings after its own.
   */
  @NonNull
  public final ContentHeaderBinding header;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final ImageView shareButton;

  /**
   * Also the layout root, which the subclass takes from slot 0.
   */
  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final PhotoGrid photoGrid;

  @NonNull
  public final TextView caption;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final View footerDivider;

  /**
   * Target of click sources 1 to 3 in the subclass.
   */
  @Bindable
  protected AlbumScreenPresenter mHeaderModel;

  /**
   * Target of click sources 4 and 5 in the subclass.
   */
  @Bindable
  protected AlbumScreen mCardModel;

  /**
   * The only model whose contents are observed: the subclass registers it in slot 0 and its
   * observable fields in further slots.
   */
  @Bindable
  protected AlbumViewState mTitleModel;

  /**
   * Fifteen views are stored in the order they are passed; swapping two arguments of the same type
   * would bind the wrong view.
   */
  protected ActivityAlbumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView coverImage, View divider, ImageView logoImage, ContentHeaderBinding header,
      TextView nameText, TextView dateText, TextView locationText, LinearLayout infoContainer,
      ImageView shareButton, MotionLayout motionLayout, PhotoGrid photoGrid, TextView caption,
      TextView subtitle, TextView footerText, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverImage = coverImage;
    this.divider = divider;
    this.logoImage = logoImage;
    this.header = header;
    this.nameText = nameText;
    this.dateText = dateText;
    this.locationText = locationText;
    this.infoContainer = infoContainer;
    this.shareButton = shareButton;
    this.motionLayout = motionLayout;
    this.photoGrid = photoGrid;
    this.caption = caption;
    this.subtitle = subtitle;
    this.footerText = footerText;
    this.footerDivider = footerDivider;
  }

  /**
   * Each of the three model setters accepts null.
   */
  public abstract void setHeaderModel(@Nullable AlbumScreenPresenter headerModel);

  public abstract void setCardModel(@Nullable AlbumScreen cardModel);

  public abstract void setTitleModel(@Nullable AlbumViewState titleModel);
}
