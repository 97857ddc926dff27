/*
 * Abstract base of a volume detail binding. It holds the view references, two included bindings (a
 * ToolbarBinding and an ItemVolumeBinding), and two bindable values, a Volume and a VolumesView.
 * Subclasses implement both setters; only the Volume has a getter here.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.elmera.commons.database.model.Volume;
import com.google.android.material.card.MaterialCardView;

import app.volumes.VolumesView;

public abstract class VolumeDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView coverCard;

  /**
   * An included binding rather than a view, held alongside the plain view references.
   */
  @NonNull
  public final ToolbarBinding actionsPanel;

  @NonNull
  public final MaterialCardView infoCard;

  @NonNull
  public final View divider;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final ItemVolumeBinding volumeItem;

  @Bindable
  protected Volume volume;

  @Bindable
  protected VolumesView volumeModel;

  /**
   * Each of the fourteen references is assigned from the parameter of the same name, and the
   * observed-field count goes to ViewDataBinding.
   */
  protected VolumeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView coverCard, ToolbarBinding actionsPanel, MaterialCardView infoCard,
      View divider, Button downloadButton, TextView titleText, ImageView coverImage,
      TextView subtitleText, ImageView statusIcon, TextView statusText, TextView detailText,
      Button shareButton, Button deleteButton, ItemVolumeBinding volumeItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coverCard = coverCard;
    this.actionsPanel = actionsPanel;
    this.infoCard = infoCard;
    this.divider = divider;
    this.downloadButton = downloadButton;
    this.titleText = titleText;
    this.coverImage = coverImage;
    this.subtitleText = subtitleText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
    this.detailText = detailText;
    this.shareButton = shareButton;
    this.deleteButton = deleteButton;
    this.volumeItem = volumeItem;
  }

  /**
   * Returns the stored Volume, which is null until one is set.
   */
  @Nullable
  public Volume getVolume() {
    return this.volume;
  }

  public abstract void setVolume(@Nullable Volume volume);

  /**
   * The VolumesView has no getter here, so it is reachable only through the protected field.
   */
  public abstract void setVolumeModel(@Nullable VolumesView volumeModel);
}
