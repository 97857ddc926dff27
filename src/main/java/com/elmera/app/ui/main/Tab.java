/*
 * Maps each bottom-navigation menu item id to a tab. getById scans the values in order and falls
 * back to TAB_PHOTOS for an id that matches no tab.
 */
package com.elmera.app.ui.main;

import com.elmera.android.R;

public enum Tab {
    TAB_PHOTOS(R.id.navigation_photos),
    TAB_ALBUMS(R.id.navigation_albums),
    TAB_BROWSE(R.id.navigation_browse),
    TAB_SETTINGS(R.id.navigation_settings);

    final int tabId;

    Tab(int id) {
        tabId = id;
    }

    public static Tab getById(int id) {
        for (Tab t : values()) {
            if (t.tabId == id) {
                return t;
            }
        }
        return TAB_PHOTOS;
    }
}
