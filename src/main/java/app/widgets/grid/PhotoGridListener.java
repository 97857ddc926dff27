package app.widgets.grid;

import com.elmera.app.widgets.recycler.PhotoGrid;

import actions.ActionHandler;
import actions.ItemSelectionDefaults;
import app.gallery.list.PhotoGroup;

/**
 * Forwards item actions to a PhotoGrid. The selectable check is delegated to
 * ItemSelectionDefaults.
 */
public final class PhotoGridListener implements ActionHandler {
  public final PhotoGrid grid;

  public PhotoGridListener(PhotoGrid photoGrid) {
    this.grid = photoGrid;
  }

  @Override
  public boolean isSelectable(Object obj) {
    return ItemSelectionDefaults.isSelectable(this, obj);
  }

  @Override
  public final void onDateSelected(Object obj) {
    // obj must be a PhotoGroup; any other type throws ClassCastException.
    PhotoGrid.scrollToDateOf(this.grid, (PhotoGroup) obj);
  }
}
