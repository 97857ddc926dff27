package ly.img.android.pesdk.backend.model.state;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

/**
 * The Multilevel history state of the image processing state history.
 * Use it to add new {@link Settings} to the history and to do step forward an backward.
 */
public class HistoryState extends ImglyState {
    /**
     * The current index per level; a missing level reads as 0.
     */
    private final SparseIntArray historyIndices = new SparseIntArray();
    private final HistoryState.HistoryLevels histories = new HistoryLevels();

    /**
     * Serves as index 0 of level 0. Higher levels use the top snapshot of the level below as their
     * index 0.
     */
    private final HistorySnapshot initialSnapshot = new HistorySnapshot();

    protected void resetHistory() {
        // The current state of level 0 becomes the new initial snapshot, and the recorded history
        // is dropped.
        HistorySnapshot level = histories.get(0).getTopSnapshot();

        // Copied first because clear() may drop the snapshot that level points to.
        HashMap<Class<? extends Settings>, Settings.SaveState> temp = new HashMap<Class<? extends Settings>, Settings.SaveState>(level.mementos);
        histories.get(0).clear();
        historyIndices.put(0, 0);

        initialSnapshot.mementos.clear();
        initialSnapshot.mementos.putAll(temp);

        onKeyChanged("HistoryState.HISTORY_CREATED");
    }


    /**
     * get the position of the current level on this level
     *
     * @return the positions on the history list
     */
    public int getCurrentIndex(int level) {
        int position = historyIndices.get(level, 0);
        // Clamped into 0..size()-1, so a stale or too-large stored index always maps to an
        // existing slot.
        return Math.min(Math.max(position, 0), histories.get(level).size() - 1);
    }


    /**
     * Update the snapshot of the current position on the given level.
     */
    @SafeVarargs
    public final void updateSnapshot(int level, Class<? extends Settings>... settings) {
        histories.get(level).captureInto(settings);
        onKeyChanged("HistoryState.HISTORY_CREATED");
    }

    /**
     * Insert a snapshot to the history of the given level if it differs from the current one.
     */
    @SafeVarargs
    public final void addSnapshot(int level, Class<? extends Settings>... settings) {
        final HistoryLevel historyLevel = histories.get(level);
        int index = historyLevel.appendIfChanged(settings);
        // -1 means the new state equals the current one, so nothing is recorded.
        if (index >= 0) {
            // The stored value is size(), one past the last index; getCurrentIndex clamps it to
            // the new last snapshot.
            historyIndices.append(level, index);
            onKeyChanged("HistoryState.HISTORY_CREATED");
        }
    }

    /**
     * Add the settings to the snapshot of the current position on the given level if
     * the snapshot does not already contain them.
     */
    @SafeVarargs
    public final void ensureSnapshot(int level, Class<? extends Settings>... settings) {
        histories.get(level).captureMissing(settings);
        onKeyChanged("HistoryState.HISTORY_CREATED");
    }

    /**
     * Get the next older snapshot from the Backstack of the selected level.
     *
     * @return null or a valid {@link HistorySnapshot}
     */
    protected HistoryState.HistorySnapshot getPreviousSnapshot(int level) {
        return getSnapshotAt(level, -1);
    }

    /**
     * Get the next newer snapshot form the Backstack of the selected level.
     *
     * @return null or a valid {@link HistorySnapshot}
     */
    protected HistoryState.HistorySnapshot getNextSnapshot(int level) {
        return getSnapshotAt(level, 1);
    }

    /**
     * Get the snapshot relative to the current position from the Backstack of the selected level.
     * A relativePosition bigger then zero will return a newer snapshot a relativePosition smaller
     * then zero will return a older snapshot.
     * If the relativePosition is out of the current level it will return the next level snapshot.
     *
     * @return null or a valid {@link HistorySnapshot}
     */
    protected HistoryState.HistorySnapshot getSnapshotAt(int level, int relativePosition) {
        // Out-of-range positions give null above the end. Index 0 gives the base snapshot of the
        // level.
        return histories.get(level).get(getCurrentIndex(level) + relativePosition);
    }

    /**
     * Return if redo to a newer history state is possible
     *
     * @param level The level of backstack history to check
     * @return Return if the level is in the middle or at the front of the history.
     */
    public boolean canRedo(int level) {
        int size = histories.get(level).size() - 1;
        int currentIndex = getCurrentIndex(level);
        return size > currentIndex;
    }

    /**
     * Return if undo to a older history state is possible
     *
     * @param level The level of backstack history to check
     * @return Return if the level is not on top of history.
     */
    public boolean canUndo(int level) {
        return getCurrentIndex(level) > 0;
    }


    /**
     * Restore all Settings to the previous snapshot of the given level
     */
    public void stepBackward(int level) {
        HistoryState.HistorySnapshot snapshot = getPreviousSnapshot(level);
        // The index moves even if no snapshot was found; getCurrentIndex clamps it back into
        // range.
        historyIndices.append(level, getCurrentIndex(level) - 1);
        if (snapshot != null) {
            snapshot.restoreAll();
            onKeyChanged("HistoryState.UNDO");
        }
    }

    /**
     * Restore all Settings to the next snapshot of the given level
     */
    public void stepForward(int level) {
        HistoryState.HistorySnapshot snapshot = getNextSnapshot(level);
        historyIndices.append(level, getCurrentIndex(level) + 1);
        if (snapshot != null) {
            snapshot.restoreAll();
            onKeyChanged("HistoryState.REDO");
        }
    }

    /**
     * Clears the List on the specific level
     *
     * @param level The level to clear in the history
     */
    public void clearLevel(int level) {
        histories.get(level).clear();
        onKeyChanged("HistoryState.HISTORY_LEVEL_LIST_CREATED");
    }

    /**
     * Set the current step to the first position
     *
     * @param level The history level to restore at position zero
     */
    public void rewind(int level) {
        // Index 0 is the base snapshot, never a stored entry of this level.
        HistoryState.HistorySnapshot snapshot = histories.get(level).get(0);
        historyIndices.append(level, 0);
        if (snapshot != null) {
            snapshot.restoreAll();
            onKeyChanged("HistoryState.REDO");
        }
    }

    /**
     * This method save the current values of a setting class to fit in the history system of the editor
     *
     * @param settingsClass the settings class to register
     * @param backupState   the save state of the the giving settings calls
     */
    public void registerMemento(Class<? extends Settings> settingsClass, Settings.SaveState backupState) {
        initialSnapshot.putMemento(settingsClass, backupState);
    }

    private class HistoryLevels extends SparseArray<HistoryLevel> {
        @Override
        public HistoryLevel get(int key) {
            // Levels are created on demand, so every level number is valid.
            HistoryLevel historyLevel = super.get(key);
            if (historyLevel == null) {
                historyLevel = new HistoryLevel(key);
                put(key, historyLevel);
            }
            return historyLevel;
        }
    }

    /**
     * History level
     */
    protected class HistoryLevel extends ArrayList<HistoryState.HistorySnapshot> {
        private final int levelIndex;

        public HistoryLevel(int levelIndex) {
            this.levelIndex = levelIndex;
        }

        /**
         * Keeps indices 0..idx and drops every later (redo) snapshot.
         */
        public void truncateAfter(int idx) {
            int length = this.size();
            if (length > 0 && length >= idx + 1) {
                // Example: 3 stored snapshots (size 4) and idx 1 gives removeRange(2, 4), which
                // removes the last two stored entries.
                this.removeRange(idx + 1, length);
            }
        }

        @Override
        public HistoryState.HistorySnapshot get(int idx) {
            // Shift back by one because index 0 is the virtual base slot.
            if (idx - 1 >= 0) {
                if (idx - 1 < super.size()) {
                    return super.get(idx - 1);
                } else {
                    return null;
                }
            } else {
                // is current level zero
                return levelIndex <= 0 ? initialSnapshot : histories.get(levelIndex - 1).getTopSnapshot();
            }
        }

        /**
         * Appends a new snapshot of the given settings to the end of this list,
         * if it differs from the current snapshot.
         *
         * @return new Index of list or -1 if nothing added
         * @see #get(int)
         */
        @SafeVarargs
        public final int appendIfChanged(Class<? extends Settings>... settings) {
            HistoryState.HistorySnapshot snapshot = new HistoryState.HistorySnapshot();

            for (Class<? extends Settings> aClass : settings) {
                Settings settingsModel = getStateModel(aClass);
                snapshot.putMemento(aClass, settingsModel.createSaveState());
            }

            // Only the classes just captured are compared, so changes to other settings are not
            // recorded here.
            if (getTopSnapshot().differsFrom(snapshot)) {
                // Anything after the current index is discarded, as usual when recording after an
                // undo.
                truncateAfter(getCurrentIndex(levelIndex));
                add(snapshot);
                return size();
            }
            return -1;
        }

        /**
         * This method stores the current save states of the settings in the current snapshot
         *
         * @param settings a list of classes to store
         */
        @SafeVarargs
        public final void captureInto(Class<? extends Settings>... settings) {
            // Overwrites the current snapshot in place. At index 0 this is the base snapshot,
            // possibly that of a lower level.
            HistoryState.HistorySnapshot snapshot = getTopSnapshot();
            for (Class<? extends Settings> aClass : settings) {
                Settings settingsModel = getStateModel(aClass);
                snapshot.putMemento(aClass, settingsModel.createSaveState());
            }
        }

        /**
         * This method stores the current save states of the settings in the current snapshot,
         * if the snapshot does not contain them yet
         *
         * @param settings a list of classes to store
         */
        @SafeVarargs
        public final void captureMissing(Class<? extends Settings>... settings) {
            HistoryState.HistorySnapshot snapshot = getTopSnapshot();
            for (Class<? extends Settings> aClass : settings) {
                if (snapshot.containsSetting(aClass)) {
                    continue;
                }
                Settings settingsModel = getStateModel(aClass);
                Settings.SaveState mementos = settingsModel.createSaveState();
                // A null save state is not stored, so the class stays missing and is tried again
                // next time.
                if (mementos != null) {
                    snapshot.putMemento(aClass, mementos);
                }
            }
        }

        /**
         * The snapshot at the current position of this level
         */
        public HistoryState.HistorySnapshot getTopSnapshot() {
            return get(getCurrentIndex(levelIndex));
        }

        @Override
        protected void removeRange(int fromIndex, int toIndex) {
            final int fromIndexMinusOne = fromIndex - 1;
            // Translates virtual indices to list positions by subtracting the one slot for the
            // base snapshot.
            super.removeRange(fromIndexMinusOne, toIndex - 1);
        }

        @Override
        public int size() {
            // Counts the virtual base slot, so an empty level has size 1 and its only index is 0.
            return super.size() + 1;
        }
    }

    /**
     * A History snapshot point to every saved Settings of a layer
     */
    public class HistorySnapshot {
        private HashMap<Class<? extends Settings>, Settings.SaveState> mementos = new HashMap<Class<? extends Settings>, Settings.SaveState>();

        public void putMemento(final Class<? extends Settings> key, final Settings.SaveState memento) {
            mementos.put(key, memento);
        }

        protected boolean containsSetting(Class<? extends Settings> settingId) {
            return mementos.containsKey(settingId);
        }

        /**
         * Checks only the keys of other. A key missing here counts as a change; extra keys here
         * are ignored.
         */
        protected boolean differsFrom(HistoryState.HistorySnapshot other) {

            for (Map.Entry<Class<? extends Settings>, Settings.SaveState> memory : other.mementos.entrySet()) {
                Settings.SaveState memento = mementos.get(memory.getKey());
                boolean changesSince = memento == null || memento.hasChangesSince(memory.getValue());
                if (changesSince) {
                    return true;
                }
            }
            return false;
        }

        protected void restoreAll() {
            for (Map.Entry<Class<? extends Settings>, Settings.SaveState> memory : mementos.entrySet()) {
                Settings settings = HistoryState.this.getStateModel(memory.getKey());
                // Settings that are not revertible keep their current values when a snapshot is
                // restored.
                if (settings.hasRevertibleState()) {
                    settings.revertTo(memory.getValue());
                }
            }
        }
    }

}
