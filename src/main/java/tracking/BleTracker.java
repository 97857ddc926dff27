/*
 * Keeps one process-wide set of content ids, guarded by the instance lock.
 */
package tracking;

import java.util.HashSet;
import java.util.Set;

import logging.Logger;

/**
 * Keeps the contents whose local media could not be read, so that the gallery showed them from
 * the device instead.
 */
public final class BleTracker {

    public static final BleTracker instance = new BleTracker();

    private final Set<Integer> contentIds = new HashSet<>();

    private BleTracker() {
    }

    public synchronized void track(int contentId) {
        // add returns false for an id already held, so each id is logged only the first time it is
        // added.
        if (contentIds.add(contentId)) {
            Logger.d("Content %d is shown from the device", contentId);
        }
    }
}
