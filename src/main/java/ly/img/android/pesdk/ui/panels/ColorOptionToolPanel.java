/*
 * Abstract tool panel that edits one color through a horizontal list of preset options, a color
 * picker that slides in and out, and the shared pipette state. Subclasses supply the option list
 * and read and write the color. onAttached builds the list adapter and selects the option matching
 * the current color. A click on the option that is already current toggles the picker. A click on
 * a sized option while the picker is hidden turns the pipette on, and any other click turns it
 * off. currentColorConfig and colorPickerIsVisible link clicks to the toggle, and the click path
 * uses views found in onAttached, so attach must come first.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import java.util.ArrayList;

import coreui.LayoutIds;
import coreui.WidgetIds;

import app.options.ColorOption;
import app.options.SizedColorOption;

import ly.img.android.pesdk.backend.model.state.ColorPipetteState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.colorpicker.ColorPickerView;
import ly.img.android.pesdk.utils.t_2;

@Keep
public abstract class ColorOptionToolPanel extends AbstractToolPanel implements ViewHolderAdapter.OnItemClickListener<ColorOption>, ColorPickerView.a_2 {
  private static final int LAYOUT = LayoutIds.colorOptionToolPanel;
  private final ColorPipetteState colorPipetteState;
  private HorizontalListView listView;
  private ViewHolderAdapter listAdapter;
  private ColorPickerView colorPicker;
  /**
   * Option clicked last. It is null until the first click, so the first click on any option never
   * toggles the picker.
   */
  private ColorOption currentColorConfig = null;
  /**
   * Target state of the picker. It is flipped before each toggle animation starts, so code that
   * runs during the animation already sees the new state.
   */
  private boolean colorPickerIsVisible = false;

  @Keep
  public ColorOptionToolPanel(final StateHandler stateHandler) {
    super(stateHandler);
    this.colorPipetteState = getStateHandler().getStateModel(ColorPipetteState.class);
  }

  /**
   * Selects the first option whose color value equals getColor(), skipping SizedColorOption
   * entries so a pipette option is never preselected. With no match the selection is cleared.
   * Example: if getColor() equals the third plain option's value, that option is selected and
   * scrolled into view.
   */
  private void setSelection() {
    final int color = getColor();
    boolean found = false;
    for (ColorOption option : getColorList()) {
      if (option.getColor().getColorValue() == color && !(option instanceof SizedColorOption)) {
        found = true;
        listAdapter.setSelection(option);
        listView.scrollItemIntoView(option);
        break;
      }
    }
    if (!found) listAdapter.setSelection(null);
  }

  public abstract ArrayList<ColorOption> getColorList();

  public abstract int getColor();

  public abstract void setColor(int color);

  @Override
  protected Animator createExitAnimator(final View view) {
    final AnimatorSet animatorSet = new AnimatorSet();
    // Fades out while sliding down by the list's height, so listView must already have been found
    // in onAttached.
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(view, "alpha", 1, 0),
        ObjectAnimator.ofFloat(view, "translationY", 0, listView.getHeight())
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
        ObjectAnimator.ofFloat(view, "translationY", listView.getHeight(), 0)
    );
    animatorSet.addListener(new t_2(view));
    animatorSet.setDuration(300);
    return animatorSet;
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, final View uiView) {
    super.onAttached(context, uiView);
    listView = uiView.findViewById(WidgetIds.listView);

    colorPicker = uiView.findViewById(WidgetIds.colorPicker);
    if (colorPicker != null) {
      // Pushes the picker down by its own height and hides it, matching colorPickerIsVisible being
      // false. toggleColorPicker later animates translationY back to 0.
      colorPicker.setTranslationY(colorPicker.getHeight());
      colorPicker.setVisibility(View.GONE);
      colorPicker.setListener(this);
    }


    // The adapter and the initial selection are set up only when the layout contains a list view.
    if (listView != null) {
      listAdapter = new ViewHolderAdapter();
      listAdapter.setData(getColorList());
      listAdapter.setOnItemClickListener(this);
      listView.setAdapter(listAdapter);
      setSelection();
    }
  }

  @Override
  protected void onDetached() {

  }

  @Override
  protected int onBeforeDetach(final View view, final boolean apply) {
    // Turns the pipette off whenever the panel leaves, whether or not the edit is applied.
    colorPipetteState.setSelected(false);
    return super.onBeforeDetach(view, apply);
  }

  /**
   * Copies the pipette's target color into the panel only once the pipette has a position;
   * otherwise the color is left unchanged.
   */
  protected void setPipetteColor() {
    if (colorPipetteState.hasPosition()) setColor(colorPipetteState.getTargetColor());
  }

  private void toggleColorPicker() {

    colorPickerIsVisible = !colorPickerIsVisible;
    AnimatorSet animation = new AnimatorSet();

    if (colorPickerIsVisible) {
      // Opening the picker pauses the pipette for a sized option, and closing the picker turns it
      // back on.
      if (currentColorConfig instanceof SizedColorOption) colorPipetteState.setSelected(false);
      animation.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY", colorPicker.getTranslationY(), 0)
      );
    } else {
      if (currentColorConfig instanceof SizedColorOption) colorPipetteState.setSelected(true);
      animation.playTogether(
          ObjectAnimator.ofFloat(colorPicker, "translationY", colorPicker.getTranslationY(), colorPicker.getHeight())
      );
      // The picker is hidden only after the slide-out ends, so the motion stays visible.
      animation.addListener(new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(final Animator animation) {
          colorPicker.setVisibility(View.GONE);
        }
      });
    }
    // Set in both branches so the picker is visible for the whole slide, before the end listener
    // hides it again.
    colorPicker.setVisibility(View.VISIBLE);
    animation.setDuration(300);
    animation.start();
  }

  @Override
  public void onItemClick(final ColorOption item) {
    // A second click on the same option, as decided by equals(), toggles the picker before the
    // color is applied again.
    if (item.equals(currentColorConfig)) {
      toggleColorPicker();
    }

    currentColorConfig = item;
    final int clickedColor = item.getColor().getColorValue();

    setColor(clickedColor);
    // The clicked color goes to both the panel and the picker, so the picker opens on the selected
    // color.
    colorPicker.setSelectedColor(clickedColor);

    listView.scrollItemIntoView(item);

    // A sized option drives the pipette only while the picker is hidden. If it has a size, its
    // width and height become the pipette position and an update is requested. Any other case,
    // including a sized option clicked while the picker is open, switches the pipette off.
    if (item instanceof SizedColorOption && !colorPickerIsVisible) {
      SizedColorOption sizedColorOption = ((SizedColorOption) item);
      if (sizedColorOption.hasSize()) {
        colorPipetteState.setPosition(sizedColorOption.getWidth(), sizedColorOption.getHeight());
        colorPipetteState.requestUpdate();
      }
      colorPipetteState.setSelected(true);
    } else {
      colorPipetteState.setSelected(false);
    }
  }

  @Override
  public void onColorPickerSelection(final int color) {
    setColor(color);
  }
}
