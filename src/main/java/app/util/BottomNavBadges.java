/*
 * Adds and removes one extra badge view on a single item of a Material bottom navigation bar,
 * reaching the item by position inside the bar's menu view. Both methods rely on hasBadge, which
 * treats any child beyond the item's two default children as the badge. As a result, adding twice
 * does nothing and removal takes the last child.
 */
package app.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elmera.android.R;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Utility class to show/hide connection status and other badges to the bottom navigation bar.
 */
public class BottomNavBadges {

    public static void addBadge(BottomNavigationView navigationView, int menuItemIdx, int session) {
        ViewGroup bottomNavigationMenu = (BottomNavigationMenuView) navigationView.getChildAt(0);
        BottomNavigationItemView bottomNavigationMenuItem = (BottomNavigationItemView) bottomNavigationMenu.getChildAt(menuItemIdx);
        if (!hasBadge(bottomNavigationMenuItem)) {
            // Session 3 selects the slideshow badge layout; any other value selects the connection
            // badge layout.
            int resId = session == 3
                    ? R.layout.layout_slideshow_status_badge
                    : R.layout.layout_connection_status_badge;
            // Inflated against the menu so its layout params resolve, but not attached there; it
            // is appended to the item instead and becomes its last child, which removeBadge
            // depends on.
            View badge = LayoutInflater.from(navigationView.getContext())
                    .inflate(resId, bottomNavigationMenu, false);
            bottomNavigationMenuItem.addView(badge);
        }
    }

    public static void removeBadge(BottomNavigationView navigationView, int menuItemIdx) {
        ViewGroup bottomNavigationMenu = (BottomNavigationMenuView) navigationView.getChildAt(0);
        BottomNavigationItemView bottomNavigationMenuItem = (BottomNavigationItemView) bottomNavigationMenu.getChildAt(menuItemIdx);
        if (hasBadge(bottomNavigationMenuItem)) {
            bottomNavigationMenuItem
                    .removeViewAt(bottomNavigationMenuItem.getChildCount() - 1);
        }
    }

    //The item has 2 children by default, so it has a badge if more than two children are present
    private static boolean hasBadge(BottomNavigationItemView menuItem) {
        return menuItem.getChildCount() > 2;
    }
}
