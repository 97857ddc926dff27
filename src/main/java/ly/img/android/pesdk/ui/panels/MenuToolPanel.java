/*
 * Main menu panel with a horizontal tool list that opens the clicked tool through UiStateMenu,
 * plus an optional quick-option row taken from UiConfigMainMenu. The quick row is a FilteredList
 * over that source, and its filter hides the background-removal item while collapsed. collapse and
 * expand flip that flag, rerun the filter and notify the adapter. refreshItemStates derives each
 * switch's disabled flag from history, trim, video and background-removal state, and
 * MenuItemClickListener maps option values 0 to 4 to undo, redo, play or stop, mute and background
 * removal. Each access to BackgroundRemovalSettings catches NoClassDefFoundError, so the panel
 * keeps working when that class cannot be loaded.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.RecyclerView;

import coreui.LayoutIds;
import coreui.WidgetIds;

import ly.img.android.pesdk.backend.model.state.BackgroundRemovalSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.TrimSettings;
import ly.img.android.pesdk.backend.model.state.VideoState;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.adapter.ViewHolderAdapter;
import ly.img.android.pesdk.ui.model.state.UiConfigMainMenu;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.widgets.HorizontalListView;
import ly.img.android.pesdk.utils.f_2;
import ly.img.android.pesdk.utils.t_2;

import app.options.PlainOption;
import options.SwitchOption;
import app.options.ValueOption;

import compat.ValueStorageFactory;

import support.FilteredList;

public class MenuToolPanel extends AbstractToolPanel implements ViewHolderAdapter.OnItemClickListener<PlainOption> {
  private static final int LAYOUT = LayoutIds.menuToolPanel;

  private final UiStateMenu uiStateMenu;
  private final UiConfigMainMenu uiConfigMainMenu;
  private final VideoState videoState;
  private final TrimSettings trimSettings;
  private final HistoryState historyState;
  private RecyclerView recyclerView;
  private ViewHolderAdapter menuAdapter;

  private boolean collapsed = false;
  private FilteredList<ValueOption> items;

  @Keep
  public MenuToolPanel(final StateHandler stateHandler) {
    super(stateHandler);
    uiStateMenu = stateHandler.getStateModel(UiStateMenu.class);
    uiConfigMainMenu = stateHandler.getStateModel(UiConfigMainMenu.class);
    videoState = stateHandler.getStateModel(VideoState.class);
    trimSettings = stateHandler.getStateModel(TrimSettings.class);
    historyState = stateHandler.getStateModel(HistoryState.class);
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
    // A duration of 0 makes the panel appear at once, unlike the 300 ms exit.
    animatorSet.setDuration(0);
    return animatorSet;
  }

  @Override
  protected Class[] getHistorySettings() {
    // Obtains the background-removal class through ValueStorageFactory; if that yields null, the
    // base class's history settings are used instead.
    Class settingsClass = ValueStorageFactory.create(() ->
        MenuToolPanel.getBackgroundRemovalClass()
    );

    return settingsClass != null ? new Class[]{settingsClass} : super.getHistorySettings();
  }

  private static Class getBackgroundRemovalClass() {
    return BackgroundRemovalSettings.class;
  }

  /**
   * Shows the quick row only while this panel is the top panel of the given menu state. INVISIBLE
   * keeps the row's layout space.
   */
  public void updateVisibility(final UiStateMenu uiState) {
    if (recyclerView != null) {
      boolean isTopPanel = uiState.getTopPanel() == this;
      recyclerView.setVisibility(isTopPanel ? View.VISIBLE : View.INVISIBLE);
    }
  }

  @Override
  protected void onAttached(final Context context, final View uiView) {
    super.onAttached(context, uiView);
    StateHandler stateHandler = getStateHandler();
    UiConfigMainMenu mainMenu = stateHandler.getStateModel(UiConfigMainMenu.class);
    // The layout must contain the tool list, which is used without a null check, unlike the quick
    // row.
    HorizontalListView listView = uiView.findViewById(WidgetIds.listView);
    ViewHolderAdapter adapter = new ViewHolderAdapter();
    adapter.setData(mainMenu.getToolList());
    adapter.setOnItemClickListener(this);
    listView.setAdapter(adapter);

    this.recyclerView = uiView.findViewById(WidgetIds.recyclerView);
    if (recyclerView != null) {
      menuAdapter = new ViewHolderAdapter();
      // The filter runs on each refresh, so shouldSkipItem both hides items and updates the
      // background-removal switch's disabled state.
      FilteredList<ValueOption> filteredItems = new FilteredList<>();
      filteredItems.setSource(getItemSource());
      filteredItems.setFilter(item -> shouldSkipItem(item));
      items = filteredItems;
      menuAdapter.setData(items);
      menuAdapter.setOnItemClickListener(new MenuItemClickListener());
      recyclerView.setAdapter(menuAdapter);
    }
    // Runs even without a quick row, because refreshItemStates returns early when items is null.
    refreshItemStates();
  }

  /**
   * Filter for the switch row, where true hides the item. Any item other than value 4 is always
   * shown. Item 4 is shown only while the menu is not collapsed, and its disabled state is
   * refreshed as a side effect.
   */
  private boolean shouldSkipItem(final ValueOption item) {
    // value 4 is the background removal option
    if (4 != item.getValue()) return false;
    if (item instanceof SwitchOption) {
      boolean isDisabled = false;
      try {
        // If the class cannot be loaded, the switch stays enabled.
        isDisabled = getStateHandler().getStateModel(BackgroundRemovalSettings.class).getRemoveBackground();
      } catch (NoClassDefFoundError ignored) {
      }
      ((SwitchOption) item).setDisabled(isDisabled);
    }
    return collapsed;
  }

  @Override
  protected void onDetached() {

  }

  @Override
  public void onItemClick(final PlainOption item) {
    // Null clicks are ignored; otherwise the tool with the item's id is selected in UiStateMenu.
    if (item != null) uiStateMenu.selectToolById(item.getId());
  }

  /**
   * Returns early when already collapsed, so repeated calls cause no extra refresh. Refreshing
   * reruns shouldSkipItem, which now drops item 4 before the adapter is notified.
   */
  protected void collapse() {
    if (collapsed) return;
    collapsed = true;
    if (items != null) {
      items.refresh();
      if (menuAdapter != null) menuAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Counterpart of collapse: rerunning the filter brings item 4 back.
   */
  protected void expand() {
    if (!collapsed) return;
    collapsed = false;
    if (items != null) {
      items.refresh();
      if (menuAdapter != null) menuAdapter.notifyDataSetChanged();
    }
  }

  /**
   * Recomputes the disabled flag of each switch currently in the row. Redo (1) is disabled without
   * a redo step, undo (0) without an undo step, mute (3) while muted, and play (2) while playing,
   * with both history checks at level 0. Value 4 instead follows the background-removal flag and
   * stays false if the class is missing. Each switch is then redrawn.
   */
  protected void refreshItemStates() {
    if (items == null) return;
    for (ValueOption option : items) {
      if (option instanceof SwitchOption) {
        boolean isDisabled =
            (option.getValue() == 1 && !historyState.canRedo(0)) ||
                (option.getValue() == 0 && !historyState.canUndo(0)) ||
                (option.getValue() == 3 && trimSettings.isMuted()) ||
                (option.getValue() == 2 && videoState.isPlaying());

        if (option.getValue() == 4) {
          try {
            isDisabled = getStateHandler().getStateModel(BackgroundRemovalSettings.class).getRemoveBackground();
          } catch (NoClassDefFoundError ignored) {
          }
        }

        ((SwitchOption) option).setDisabled(isDisabled);
        menuAdapter.invalidateItem(option);
      }
    }
  }

  @Override
  protected int getHistoryLevel() {
    // Level 0 is the level used for the undo and redo checks and for the background-removal
    // snapshot.
    return 0;
  }

  @Override
  protected int getLayoutResource() {
    return LAYOUT;
  }

  /**
   * Subclasses can override this to supply another quick-option source; onAttached reads it once.
   */
  protected f_2<ValueOption> getItemSource() {
    return uiConfigMainMenu.getQuickOptionList();
  }

  public void redo() {
    redoLocalState();
  }

  public void undo() {
    undoLocalState();
  }

  protected class MenuItemClickListener implements ViewHolderAdapter.OnItemClickListener<ValueOption> {
    @Override
    public void onItemClick(final ValueOption item) {
      // Values other than 0 to 4 are ignored.
      switch (item.getValue()) {
        case 1: // redo
          redo();
          break;
        case 0: // undo
          undo();
          break;
        case 3: // trim setting toggle
          trimSettings.setMuted(!trimSettings.isMuted());
          break;
        case 2: // video state toggle
          if (videoState.isPlaying()) {
            videoState.stopVideo();
          } else {
            videoState.startVideo();
          }
          break;
        case 4: // background removal
          try {
            BackgroundRemovalSettings bgSettings = getStateHandler().getStateModel(BackgroundRemovalSettings.class);
            bgSettings.toggleRemoveBackground();
            // Records a history snapshot at getHistoryLevel() after the toggle. A missing class
            // skips both the toggle and the snapshot.
            getHistoryState().addSnapshot(getHistoryLevel(), historySettings);
          } catch (NoClassDefFoundError ignored) {
          }
          break;
      }
    }
  }
}
