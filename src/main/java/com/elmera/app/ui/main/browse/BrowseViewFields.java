/*
 * Static setters that assign the header state and the presenter onto the package-private fields of
 * a BrowseView instance.
 */
package com.elmera.app.ui.main.browse;

import ui.gallery.GalleryPresenter;
import app.gallery.GalleryViewState;

public final class BrowseViewFields {
    public static void setHeaderState(BrowseView instance, GalleryViewState param) {
        instance.headerState = param;
    }

    public static void setBrowsePresenter(BrowseView instance, GalleryPresenter param) {
        instance.browsePresenter = param;
    }
}
