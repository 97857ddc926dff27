/*
 * Forwards a click on a PhotoGroup to PhotoGrid.scrollToDateOf, passing the grid held since
 * construction together with the clicked group.
 */
package app.widgets.grid;

import com.elmera.app.widgets.recycler.PhotoGrid;

import actions.ActionHandler;
import app.gallery.list.PhotoGroup;

public final class PhotoGridListener implements ActionHandler<PhotoGroup> {
  public final PhotoGrid grid;

  public PhotoGridListener(PhotoGrid photoGrid) {
    this.grid = photoGrid;
  }

  @Override
  public final void onItemClick(PhotoGroup group) {
    PhotoGrid.scrollToDateOf(this.grid, group);
  }
}
