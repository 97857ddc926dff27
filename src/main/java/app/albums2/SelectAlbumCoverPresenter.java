/*
 * Presenter contract bound to a SelectAlbumCoverView, with one action that updates the cover.
 */
package app.albums2;

import app.base.view.ViewSource;

public interface SelectAlbumCoverPresenter extends ViewSource<SelectAlbumCoverView> {
    void updateCover();
}
