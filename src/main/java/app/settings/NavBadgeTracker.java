/*
 * Tracks pending badge ids and keeps a single badge, for which 3 is passed to BottomNavBadges,
 * shown while any id remains.
 */
package app.settings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.util.BottomNavBadges;

import java.util.HashSet;
import java.util.Set;

public class NavBadgeTracker {
    private final Set<Integer> pendingBadges = new HashSet<>();

    public void addBadge(BottomNavigationView navigation, int badgeId) {
        // Set.add returns false for a duplicate, so each id adds the badge only once.
        if (pendingBadges.add(badgeId)) {
            BottomNavBadges.addBadge(navigation, 3, badgeId);
        }
    }

    public void removeBadge(BottomNavigationView navigation, int badgeId) {
        pendingBadges.remove(badgeId);
        // The badge is removed only when the last id is gone; removing an id that was never added
        // still runs this check.
        if (pendingBadges.isEmpty()) {
            BottomNavBadges.removeBadge(navigation, 3);
        }
    }
}
