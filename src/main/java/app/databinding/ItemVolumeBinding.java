/*
 * Abstract base for the volume row. It keeps the eighteen views of item_volume as public final
 * fields, and the three bound variables volume, chip and viewModel as protected fields for the
 * subclass to bind. The constructor only stores the views in the order given. The static inflate
 * methods build the concrete binding through ViewDataBinding.inflateInternal; the three-argument
 * form uses the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.volumes2.VolumeListViewModel;
import com.elmera.commons.database.model.Volume;

import actions.ActionHandler;

/**
 * Base for item_volume; the Volume, the ActionHandler and the list view model are three
 * independent variables.
 */
public abstract class ItemVolumeBinding extends ViewDataBinding {
  public final View divider;

  /**
   * The barrier lets views laid out after the info block follow whichever text is widest.
   */
  public final Barrier infoBarrier;

  public final LinearLayout infoLayout;

  public final ProgressBar progressBar;

  public final TextView countText;

  public final LinearLayout badgeLayout;

  public final TextView sizeText;

  public final ConstraintLayout rootLayout;

  public final TextView badgeText;

  public final ImageView iconView;

  public final TextView subtitleText;

  public final ImageView statusIcon;

  public final View separator;

  public final TextView labelText;

  public final TextView dateText;

  public final TextView valueText;

  public final TextView titleText;

  public final TextView detailText;

  /**
   * Set through setVolume and read by the subclass during each rebind.
   */
  protected Volume volume;

  /**
   * The click handler, set through setChip.
   */
  protected ActionHandler chip;

  /**
   * Set through setBadge. The subclass registers it so that its changes are observed.
   */
  protected VolumeListViewModel viewModel;

  /**
   * Views are stored in parameter order, not field order, so a subclass must pass them exactly in
   * this order.
   */
  protected ItemVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView subtitleText, TextView sizeText,
      LinearLayout infoLayout, Barrier infoBarrier, ProgressBar progressBar, View divider,
      TextView dateText, ImageView statusIcon, LinearLayout badgeLayout, TextView badgeText,
      TextView countText, ConstraintLayout rootLayout, View separator, TextView labelText,
      TextView valueText, TextView detailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.sizeText = sizeText;
    this.infoLayout = infoLayout;
    this.infoBarrier = infoBarrier;
    this.progressBar = progressBar;
    this.divider = divider;
    this.dateText = dateText;
    this.statusIcon = statusIcon;
    this.badgeLayout = badgeLayout;
    this.badgeText = badgeText;
    this.countText = countText;
    this.rootLayout = rootLayout;
    this.separator = separator;
    this.labelText = labelText;
    this.valueText = valueText;
    this.detailText = detailText;
  }

  /**
   * Stores the volume the row displays.
   */
  public abstract void setVolume(Volume volume);

  /**
   * Stores the handler that receives clicks on the row.
   */
  public abstract void setChip(ActionHandler chip);

  /**
   * The setter is named setBadge but fills the viewModel field; callers must use this name.
   */
  public abstract void setBadge(VolumeListViewModel viewModel);

  /**
   * Inflates with the default component; the root is attached to the parent only when attachToRoot
   * is true.
   */
  public static ItemVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This overload takes the component as a plain Object and passes it straight to inflateInternal.
   */
  @Deprecated
  public static ItemVolumeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is fully qualified here; the cast holds only while item_volume generates this
    // type.
    return (ItemVolumeBinding) ViewDataBinding.inflateInternal(inflater, com.elmera.android.R.layout.item_volume, root, attachToRoot, component);
  }
}
