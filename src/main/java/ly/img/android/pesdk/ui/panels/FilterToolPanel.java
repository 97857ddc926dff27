/*
 * Tool panel for choosing an image filter from a configured list and setting its intensity with a
 * slider. onAttached fills the list from UiConfigFilter, then selects, expands and scrolls to the
 * filter held in FilterSettings, and sets the slider to the stored intensity. A click resolves the
 * option to a FilterAsset, updates the slider's snap value and neutral point, and resets the
 * intensity when the default intensity differs. It then stores the filter and shows or hides the
 * slider depending on whether the filter has an intensity. Slider moves write directly into
 * FilterSettings, the only settings class this panel reports for history.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;

import filterui.ToolLayoutIds;
import filterui.ViewIds;

import coreui.WidgetIds;

import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigFilter;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.ui.widgets.SeekSlider;
import ly.img.android.pesdk.utils.t_2;

import app.options.ImageFilterOption;
import app.options.KeyedOption;

import lists.FilterList;
import support.ToolVisibilityListener;

import filter.model.FilterAsset;

public class FilterToolPanel extends AbstractToolPanel implements ViewHolderAdapter.OnItemClickListener<KeyedOption>, SeekSlider.OnSeekChangeListener {
  private static final int LAYOUT = ToolLayoutIds.filterToolPanel;
  private HorizontalListView listView;
  private ViewHolderAdapter listAdapter;

  private SeekSlider seekSlider;
  private final FilterSettings filterSettings;
  private final AssetConfig assetConfig;

  @Keep
  public FilterToolPanel(final StateHandler stateHandler) {
    super(stateHandler);
    filterSettings = stateHandler.getStateModel(FilterSettings.class);
    assetConfig = stateHandler.getStateModel(AssetConfig.class);
  }

  @Override
  protected Animator createExitAnimator(final View view) {
    // Slides out by the list's height, so it relies on listView having been set in onAttached.
    final AnimatorSet animatorSet = new AnimatorSet();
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
  protected Class<? extends Settings>[] getHistorySettings() {
    return new Class[]{FilterSettings.class};
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  @Override
  protected void onAttached(final Context context, final View uiView) {
    super.onAttached(context, uiView);
    seekSlider = uiView.findViewById(ViewIds.seekSlider);
    listView = uiView.findViewById(WidgetIds.listView);

    FilterList<KeyedOption> items = getStateHandler().getStateModel(UiConfigFilter.class).getFilters();

    listAdapter = new ViewHolderAdapter();
    listAdapter.setData(items);
    listAdapter.setOnItemClickListener(this);

    // Looks up the list option for the current filter's id, so the panel opens with that option
    // selected. Its folder is expanded after the adapter is attached, and the list scrolls to it.
    KeyedOption selectedOption = items.findItem(filterSettings.getFilter().getId(), true);

    listAdapter.setSelection(selectedOption, true);

    listView.setAdapter(listAdapter);
    listAdapter.expandFolderOf(selectedOption);

    listView.scrollToItem(selectedOption, 0);


    if (seekSlider != null) {
      // The range 0..1 in 255 steps gives a step of 1/255, about 0.0039. The slider starts at the
      // stored intensity and is pushed down by its own height until setSeekSliderVisible(true,
      // ...) animates translationY back to 0.
      seekSlider.setRange(0, 1);
      seekSlider.setSteps(255);
      seekSlider.setValue(filterSettings.getFilterIntensity());
      seekSlider.setOnSeekBarChangeListener(this);
      seekSlider.setTranslationY(seekSlider.getHeight());
    }

  }

  @Override
  protected void onDetached() {
  }

  @Override
  public void onItemClick(final KeyedOption item) {
    // Only image filter options change the filter; any other option returns early.
    if (!(item instanceof ImageFilterOption)) return;
    // The option is resolved by id against the FilterAsset list; an id that does not resolve
    // leaves everything unchanged.
    FilterAsset filter = item.resolveById(assetConfig.getOrCreateConfigList(FilterAsset.class));
    if (filter == null) return;

    FilterAsset current = filterSettings.getFilter();

    // The new filter's default intensity becomes the slider's snap point. If it differs from the
    // current filter's default, the stored intensity is reset to it and the slider animates there.
    // For example, moving from a default of 0.75 to one of 1.0 sets the intensity to 1.0. If the
    // defaults match, the user's intensity is kept and only the neutral point changes. Without a
    // slider, neither is touched.
    float snapValue = filter.getDefaultIntensity();
    if (seekSlider != null) {
      seekSlider.setSnapValue(snapValue);
      if (snapValue != current.getDefaultIntensity()) {
        seekSlider.setSnapValue(snapValue);
        filterSettings.setFilterIntensity(snapValue);
        animateSlider(snapValue, filter.getNeutralStartPoint());
      } else {
        seekSlider.setNeutralStartPoint(filter.getNeutralStartPoint());
      }
    }

    filterSettings.setFilter(filter);

    listView.scrollItemIntoView(item);

    // Shown immediately for filters that have an intensity and hidden for others.
    setSeekSliderVisible(filter.hasIntensity(), false);
  }

  /**
   * Animates the slider's neutralStartPoint and value together from their current values, using
   * the ObjectAnimator default duration because none is set.
   */
  private void animateSlider(final float toValue, final float neutralStartPoint) {
    if (seekSlider == null) return;
    final AnimatorSet animatorSet = new AnimatorSet();
    animatorSet.playTogether(
        ObjectAnimator.ofFloat(seekSlider, "neutralStartPoint", seekSlider.getNeutralStartPoint(), neutralStartPoint),
        ObjectAnimator.ofFloat(seekSlider, "value", seekSlider.getValue(), toValue)
    );

    animatorSet.start();
  }

  /**
   * Animates alpha and translationY toward shown (1 and 0) or hidden (0 and the slider height),
   * starting from the current values so a reversal partway through does not jump. Passing delayed
   * adds a 300 ms start delay.
   */
  protected void setSeekSliderVisible(final boolean isVisible, boolean delayed) {
    if (seekSlider == null) return;

    final AnimatorSet animation = new AnimatorSet();
    animation.playTogether(
        ObjectAnimator.ofFloat(seekSlider, "alpha", seekSlider.getAlpha(), isVisible ? 1f : 0f),
        ObjectAnimator.ofFloat(seekSlider, "translationY", seekSlider.getTranslationY(), isVisible ? 0 : seekSlider.getHeight())
    );
    if (isVisible) {
      // Reports the slider's resting top: screen y minus the current translation gives where it
      // sits at translationY 0. For example, y 1800 with translation 120 gives 1680. When hidden,
      // -1 is passed instead.
      int[] location = new int[2];
      seekSlider.getLocationOnScreen(location);
      updateStageOverlapping((int) (location[1] - seekSlider.getTranslationY()));
    } else {
      updateStageOverlapping(-1);
    }


    animation.addListener(new ToolVisibilityListener(seekSlider));

    if (delayed) animation.setStartDelay(300);
    animation.start();
  }

  @Override
  public void onSeekValueChanged(final SeekSlider slider, final float value) {
    // Every slider move is written straight to FilterSettings; onSeekFinished adds nothing.
    filterSettings.setFilterIntensity(value);
  }

  @Override
  public void onSeekFinished(final SeekSlider slider, final float value) {

  }
}
