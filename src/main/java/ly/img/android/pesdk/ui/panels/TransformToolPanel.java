/*
 * Panel for crop and rotation. It keeps TransformSettings in transform mode while attached and
 * offers aspect options, a clockwise-rotate button, a horizontal-flip button and a slider for fine
 * rotation between -45 and 45. The slider and TransformSettings share the rotation through a sign
 * rule: while the image is flipped horizontally, the slider shows and writes the negated rotation.
 * Aspect clicks resolve to a CropAspectConfig, or reset the crop for the reset id. applyAspect
 * brings the list back in line with the settings.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigAspect;
import ly.img.android.pesdk.ui.widgets.AdjustSlider;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.ImageSourceView;
import ly.img.android.pesdk.utils.t_2;

import app.options.FreeCropOption;
import app.options.IdCollection;
import app.options.KeyedOption;

import coreui.WidgetIds;

import app.res2.ImageIds;
import transformui.LayoutIds;
import transformui.ViewIds;


import crop.CropAspectConfig;

/**
 * This is the panel for the "transform" task.
 *
 */

public class TransformToolPanel extends AbstractToolPanel implements ViewHolderAdapter.OnItemClickListener<KeyedOption>, View.OnClickListener, AdjustSlider.a_2 {
  private static final int LAYOUT = LayoutIds.transformToolPanel;
  private AdjustSlider angleSlider;
  private HorizontalListView aspectListView;
  private ViewHolderAdapter aspectAdapter;
  /**
   * Button that rotates the image clockwise when clicked.
   */
  private ImageSourceView firstImageView;
  /**
   * Button that flips the image horizontally when clicked.
   */
  private ImageSourceView secondImageView;

  private AssetConfig assetConfig;
  private UiConfigAspect aspectConfig;

  private TransformSettings transformSettings;

  /**
   * @param stateHandler the ui should be attached to
   */
  @Keep
  public TransformToolPanel(final StateHandler stateHandler) {
    super(stateHandler);
    assetConfig = stateHandler.getStateModel(AssetConfig.class);
    aspectConfig = stateHandler.getStateModel(UiConfigAspect.class);
    transformSettings = stateHandler.getStateModel(TransformSettings.class);
  }

  @Override
  protected Animator createExitAnimator(final View view) {
    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight())
    );
    animatorSet.addListener(new t_2(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected Animator createShowAnimator(final View view) {
    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 0, 1),
        ObjectAnimator.ofFloat(view, "translationY", view.getHeight(), 0)
    );
    animatorSet.addListener(new t_2(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{TransformSettings.class};
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, final View uiView) {
    super.onAttached(context, uiView);
    // Transform mode stays on from attach until onBeforeDetach.
    transformSettings.setTransformMode(true);
    angleSlider = uiView.findViewById(ViewIds.angleSlider);
    aspectListView = uiView.findViewById(WidgetIds.listView);
    firstImageView = uiView.findViewById(ViewIds.firstImageView);
    secondImageView = uiView.findViewById(ViewIds.secondImageView);

    if (firstImageView != null) {
      firstImageView.setImageSource(ImageSource.create(ImageIds.secondaryIcon));
      firstImageView.setOnClickListener(this);
    }
    if (secondImageView != null) {
      secondImageView.setImageSource(ImageSource.create(ImageIds.tertiaryIcon));
      secondImageView.setOnClickListener(this);
    }

    if (angleSlider != null) {
      // The slider covers plus or minus 45 degrees. The listener is attached after the initial
      // value is set, so that first set cannot call back into TransformSettings.
      angleSlider.setMin(-45f);
      angleSlider.setMax(45f);
      updateAngleSlider();
      angleSlider.setChangeListener(this);
    }

    if (aspectListView != null) {
      aspectAdapter = new ViewHolderAdapter();
      aspectAdapter.setData(aspectConfig.getAspectOptions());
      // Preselects the option whose id matches the current aspect in TransformSettings.
      KeyedOption aspectItem = aspectConfig.getAspectOptions().findItemById(transformSettings.getAspect().getId());
      aspectAdapter.setSelection(aspectItem);
      aspectAdapter.setOnItemClickListener(this);
      aspectListView.setAdapter(aspectAdapter);
    }

    // Passes the slider's screen y to updateStageOverlapping.
    if (angleSlider != null) {
      int[] location = new int[2];
      angleSlider.getLocationOnScreen(location);
      updateStageOverlapping(location[1]);
    }
  }

  @Override
  protected int onBeforeDetach(final View view, final boolean apply) {
    transformSettings.setTransformMode(false);
    return super.onBeforeDetach(view, apply);
  }

  @Override
  protected void onDetached() {

  }

  /**
   * Re-syncs the aspect list with TransformSettings. The option for the current aspect id is
   * found; if it is an IdCollection, that id is added to it and the item is redrawn. The option is
   * then selected and the list scrolled to two places before it. For example, index 5 scrolls to 3
   * and index 1 scrolls to 0. aspectAdapter and aspectListView must already exist.
   */
  protected void applyAspect() {
    CropAspectConfig aspect = transformSettings.getAspect();
    FreeCropOption item = ((FreeCropOption) aspectConfig.getAspectOptions().findItemById(aspect.getId()));
    if (item instanceof IdCollection) {
      ((IdCollection) item).addId(aspect.getId());
      aspectAdapter.invalidateItem(item);
    }
    aspectAdapter.setSelection(item);
    aspectListView.scrollToPosition(Math.max(aspectAdapter.getSelectedIndex() - 2, 0));
  }

  @Override
  public void onItemClick(final KeyedOption item) {
    // Resolving the id against the CropAspectConfig list takes precedence. Only an option that
    // resolves to nothing and has the id imgly_crop_reset resets the crop; any other option is
    // ignored.
    CropAspectConfig resolvedAspect = item.resolveById(assetConfig.getOrCreateConfigList(CropAspectConfig.class));
    if (resolvedAspect != null) {
      transformSettings.setAspect(resolvedAspect);
    } else if ("imgly_crop_reset".equals(item.getId())) {
      transformSettings.resetCrop();
    }
  }

  /**
   * Set the angle value to {@link #angleSlider}.
   */
  protected void updateAngleSlider() {
    // A flipped image shows the negated rotation, so rotation 10 appears as -10, matching the sign
    // used when the slider writes back. angleSlider must not be null.
    if (transformSettings.isHorizontalFlipped()) {
      angleSlider.setValue(-transformSettings.getRotation());
    } else {
      angleSlider.setValue(transformSettings.getRotation());
    }
  }


  @Override
  public void onClick(final View v) {
    // Views are told apart by id: the first image rotates and the second flips.
    if (v.getId() == ViewIds.secondImageView) {
      transformSettings.flipHorizontal();
    } else if (v.getId() == ViewIds.firstImageView) {
      transformSettings.rotateClockwise();
    }
  }

  @Override
  public void b(final AdjustSlider adjustSlider, final float adjustMix, final boolean stopMoving) {
    // The slider value is negated back when the image is flipped, so -10 on a flipped image stores
    // a rotation of 10.
    if (transformSettings.isHorizontalFlipped()) {
      transformSettings.setRotation(-adjustMix);
    } else {
      transformSettings.setRotation(adjustMix);
    }
  }
}
