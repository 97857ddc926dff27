/*
 * Callbacks for refresh, data change, scroll-to-top, selection clearing and photo selection.
 */
package com.elmera.app.ui.main;

public interface MainListener {
    void onRefreshRequested();

    void onDataChanged();

    void onScrollToTop();

    void onSelectionCleared();

    void onPhotoSelected();
}
