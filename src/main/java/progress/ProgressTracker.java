/*
 * Reads both stored transaction numbers again on every call, so the percentage follows the
 * preferences.
 */
package progress;

import app.preferences.PreferenceStore;

/**
 * The sync's progress in percent: how far the last transaction applied here has come towards the
 * device's last transaction, both as the sync stores them.
 */
public class ProgressTracker {

    private final PreferenceStore preferences;

    public ProgressTracker(PreferenceStore preferences) {
        this.preferences = preferences;
    }

    public int getSyncProgress() {
        long remote = preferences.getLastRemoteTransaction();
        if (remote <= 0) {
            return 0;
        }
        long local = Math.max(0, preferences.getLastLocalTransaction());
        // With local 250 and remote 1000, 25000 / 1000 gives 25. A local value above remote is
        // capped at 100, and a negative local value counts as 0.
        return (int) Math.min(100, local * 100 / remote);
    }
}
