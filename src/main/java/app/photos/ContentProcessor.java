/*
 * Keeps flat, daily and monthly groupings of the visible Realm contents current on a dedicated
 * HandlerThread. startProcessor starts the thread and posts ProcessWorker, which opens Realm there
 * and queries contents and user shares. It then posts a ContentHolderUpdater, whose callbacks
 * install fresh holders and push them to any attached notifiers. Later change sets are applied
 * item by item, or trigger a full rebuild when they are large or an incremental step fails.
 * stopProcessor queues teardown on the same thread; restartProcessor sets a flag so teardown
 * starts everything again.
 */
package app.photos;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.Nullable;

import app.base.items.ContentItem;
import app.content2.ContentItemList;
import app.gallery.list.DailyGenericNotifier;
import app.gallery.list.GenericAdapterNotifier;
import app.gallery.list.MonthlyGenericNotifier;
import app.preferences.PreferenceStore;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.app.ui.main.photos.holder.MonthlyDataHolder;
import com.elmera.commons.database.model.Content;
import com.elmera.commons.database.model.UserShare;
import com.elmera.commons.model.content.ContentTypeHelper;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.realm.OrderedCollectionChangeSet;
import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.concurrent.atomic.AtomicBoolean;

import logging.Logger;

public class ContentProcessor implements ContentDataListener {

    private final PreferenceStore preferences;

    /**
     * Set by the presenter on attach and cleared by detachAdapters; it receives photo and video
     * counts on the main thread.
     */
    @Nullable
    private SelectionCountListener listener;

    /**
     * The notifiers are optional: when one is null its holder is still updated but nothing is
     * pushed, so the data stays current while no grid is attached.
     */
    @Nullable
    private GenericAdapterNotifier photoAdapter;

    @Nullable
    private DailyGenericNotifier dailyAdapter;

    @Nullable
    private MonthlyGenericNotifier monthlyAdapter;

    /**
     * Null until startProcessor runs and again after teardown; the handler is tied to this
     * thread's looper, so all posted work and Realm change listeners run on it.
     */
    @Nullable
    private HandlerThread thread;

    @Nullable
    private Handler handler;

    /**
     * Opened by ProcessWorker on the handler thread and closed by stopThread on that same thread,
     * because a Realm instance is confined to the thread that opened it.
     */
    private Realm realm;
    private RealmResults<UserShare> userShares;
    private final Context context;
    /**
     * Filled by ContentHolderUpdater, then patched in place by change sets; positions follow the
     * taken_at-descending order of contents, so one change-set index addresses the same item in
     * each structure.
     */
    private DailyDataHolder dailyHolder;
    private MonthlyDataHolder monthlyHolder;
    /**
     * Reused while the thread lives so removeCallbacks can drop a pending rebuild before another
     * is posted; stopThread clears it.
     */
    private ContentHolderUpdater updater;
    private ContentItemList contentInfo;

    /**
     * Set by restartProcessor on the caller's thread and read by stopThread on the handler thread,
     * hence atomic.
     */
    private final AtomicBoolean restartRequested = new AtomicBoolean(false);
    private RealmResults<Content> contents;
    /**
     * One instance is reused so that removeCallbacks in startProcessor matches a worker that is
     * still queued.
     */
    private ProcessWorker worker;

    public ContentProcessor(Context context, PreferenceStore preferences) {
        this.context = context;
        this.preferences = preferences;
    }

    /**
     * Counts on the worker thread and reports on the main thread. The listener may be detached
     * before the posted call runs, so it is checked again where it is used.
     */
    private void updateCounts() {
        if (listener != null) {
            // Both counts cover every displayed content row, not the selection.
            final int photoCount = countByType(ContentTypeHelper.PHOTO_TYPES);
            final int videoCount = countByType(ContentTypeHelper.VIDEO_TYPES);
            AndroidSchedulers.mainThread().scheduleDirect(() -> notifySelectionCount(photoCount, videoCount));
        }
    }

    private void startThread() {
        // A thread is created only when none is running; a stopped one is replaced.
        if (thread == null || !thread.isAlive()) {
            thread = new HandlerThread("ContentProcessor");
            thread.start();
            // A new handler is needed with each new thread, because a handler is bound to a single
            // looper.
            handler = new Handler(thread.getLooper());
        } else {
            Logger.debug("Handler thread is run already");
        }
    }

    private void stopThread() {
        if (handler != null) {
            Logger.debug("Clean message queue");
            // Drops queued workers, rebuilds and incremental steps so none of them run after Realm
            // is closed.
            handler.removeCallbacksAndMessages(null);
        }

        // Expects ProcessWorker to have set these results; when stop follows start, this holds
        // because the teardown is queued behind the worker.
        userShares.removeAllChangeListeners();
        userShares = null;

        contents.removeAllChangeListeners();
        contents = null;

        if (realm != null && !realm.isClosed()) {
            Logger.debug("Close realm");
            realm.close();
            realm = null;
        }

        updater = null;

        if (thread != null && thread.isAlive()) {
            Logger.debug("Stop handler thread");
            // quit lets the current message finish, so the restart below still runs here and
            // starts a new thread, since thread is now null.
            thread.quit();
            thread = null;
            handler = null;
        }

        Logger.debug("isRestarting=%s", restartRequested.get());

        // getAndSet clears the flag, so one restart request produces exactly one new start.
        if (restartRequested.getAndSet(false)) {
            Logger.debug("Start processor");
            startProcessor();
        }
    }

    private int countByType(Integer[] type) {
        // Realm returns the count as a long, and it is narrowed to int here.
        return (int) contents.where()
                .in("type", type)
                .count();
    }

    /**
     * Modification indexes refer to the current results. Each change updates the list, then the
     * daily holder, then the monthly one; if the monthly holder cannot place the item, a full
     * rebuild is queued for it.
     */
    private void updateItems(RealmResults<Content> contents, OrderedCollectionChangeSet changeSet) {
        for (int changedIndex : changeSet.getChanges()) {
            Content changedItem = contents.get(changedIndex);
            if (changedItem == null) {
                // it's not possible in theory
                continue;
            }

            contentInfo.replaceContent(changedIndex, changedItem);
            if (photoAdapter != null) {
                photoAdapter.changeItem(changedIndex);
            }

            DailyDataHolder.DailyUpdateChange dailyUpdateChange = dailyHolder.updateItem(changedIndex, changedItem, context);
            if (dailyAdapter != null) {
                dailyAdapter.replaceDailyItem(dailyUpdateChange);
            }

            MonthlyDataHolder.MonthlyUpdateChange updateChange;
            try {
                updateChange = monthlyHolder.updateContent(changedItem);
                if (monthlyAdapter != null) {
                    monthlyAdapter.updateMonthlyItem(updateChange);
                }
            } catch (Exception e) {
                Logger.error(e, "Failed to find month in list");
                // Removing before posting keeps at most one rebuild pending even when several
                // items fail.
                handler.removeCallbacks(updater);
                handler.post(updater);
            }
        }
    }

    private void removeItems(OrderedCollectionChangeSet changeSet) {
        int[] removing = changeSet.getDeletions();
        // Deletion indexes refer to the list before the change, so they are applied from highest
        // to lowest. For deletions [2, 5], 5 goes first; removing 2 first would move the old item
        // 5 to index 4.
        for (int i = removing.length - 1; i >= 0; --i) {
            int indexRemoved = removing[i];

            if (photoAdapter != null) {
                photoAdapter.removeItem(indexRemoved);
            }

            DailyDataHolder.DailyDeletionChange removeChange = dailyHolder.removeItem(indexRemoved);
            if (dailyAdapter != null) {
                dailyAdapter.removeDailyItems(removeChange);
            }

            // The item is read before removeAt because the monthly holder needs it to find its
            // month.
            ContentItem item = contentInfo.get(indexRemoved);
            MonthlyDataHolder.MonthlyDeletionChange deletionChange = monthlyHolder.removeContent(item);
            if (monthlyAdapter != null) {
                monthlyAdapter.applyMonthChange(deletionChange);
            }
            contentInfo.removeAt(indexRemoved);
        }
    }

    /**
     * Insertion indexes refer to the updated results and are applied in ascending order, so each
     * earlier insertion is already in place where later indexes expect it.
     */
    private void addItems(RealmResults<Content> contents, OrderedCollectionChangeSet changeSet) {
        for (int changedIndex : changeSet.getInsertions()) {
            Content changedItem = contents.get(changedIndex);
            if (changedItem == null) {
                // it's not possible in theory
                continue;
            }

            final ContentItem newItem = new ContentItem(changedItem);

            contentInfo.insert(changedIndex, newItem);
            if (photoAdapter != null) {
                photoAdapter.insertItem(changedIndex, newItem);
            }

            DailyDataHolder.DailyInsertionChange insertionDailyChange;
            try {
                insertionDailyChange = dailyHolder.insertItem(changedIndex, changedItem, context);
                if (dailyAdapter != null) {
                    dailyAdapter.insertDailyItems(insertionDailyChange);
                }
            } catch (Exception e) {
                Logger.error(e, "Failed to find daily item position");
                // A failed daily insertion queues one full rebuild, but the month step below still
                // runs for this item.
                handler.removeCallbacks(updater);
                handler.post(updater);
            }

            int indexOfChangedMonth = monthlyHolder.indexOfMonthFor(changedItem);
            // -1 means no month group exists yet for the item, so a new month is added; otherwise
            // the item is nested into the existing month.
            if (indexOfChangedMonth == -1) {
                MonthlyDataHolder.MonthlyInsertionChange monthInsertionChange = monthlyHolder.addContent(changedItem);
                if (monthlyAdapter != null) {
                    monthlyAdapter.insertMonthlyItem(monthInsertionChange);
                }
            } else {
                MonthlyDataHolder.MonthlyInsertionItemChange monthInsertionItemChange = monthlyHolder
                        .insertContentAt(indexOfChangedMonth, changedItem, realm);
                if (monthlyAdapter != null) {
                    monthlyAdapter.insertNestedItem(monthInsertionItemChange);
                }
            }
        }
    }

    public void restartProcessor() {
        // Before the first start there is nothing to restart, and the flag stays unset.
        if (handler == null) {
            Logger.debug("Content processor is not run yet");
            return;
        }

        // The flag is set before teardown is posted so that stopThread sees it.
        restartRequested.set(true);
        Logger.debug("Restart content processor");
        stopProcessor();
    }

    public void startProcessor() {
        Logger.debug("Start content processor");
        startThread();
        if (worker == null) {
            worker = new ProcessWorker();
        }
        // Removing a queued worker first means repeated start calls run it only once.
        handler.removeCallbacks(worker);
        handler.post(worker);
    }

    public void stopProcessor() {
        Logger.debug("Stop content processor");
        if (handler != null) {
            // Teardown is posted rather than run here so it executes on the thread that owns
            // Realm, after any work already queued.
            handler.post(this::stopThread);
        } else {
            Logger.debug("Can't stop processor, handler is null");
        }
    }

    @Override
    public void onDailyHolder(DailyDataHolder newDailyHolder) {
        // Called by ContentHolderUpdater on the handler thread; this replaces the holder as a
        // whole rather than merging it.
        this.dailyHolder = newDailyHolder;
        if (this.dailyAdapter != null) {
            this.dailyAdapter.replaceDailyData(newDailyHolder.getDailyItems());
        }
    }

    @Override
    public void onMonthlyHolder(MonthlyDataHolder newMonthlyHolder) {
        this.monthlyHolder = newMonthlyHolder;
        if (monthlyAdapter != null) {
            monthlyAdapter.replaceMonthlyData(newMonthlyHolder.getItems());
        }
    }

    @Override
    public void onContentInfo(ContentItemList contentItemList) {
        this.contentInfo = contentItemList;
        if (photoAdapter != null) {
            photoAdapter.replaceItems(contentItemList.getItems());
        }
    }

    /**
     * Processing keeps running after this call; only the grid notifiers and the count listener are
     * dropped.
     */
    public void detachAdapters() {
        this.dailyAdapter = null;
        this.photoAdapter = null;
        this.monthlyAdapter = null;
        this.listener = null;
    }

    private void notifySelectionCount(int photos, int videos) {
        if (listener != null) {
            listener.onCountChanged(photos, videos);
        }
    }

    private class ProcessWorker implements Runnable {

        @Override
        public void run() {
            Logger.debug("Start content worker");
            // An open Realm is reused when the worker runs again on the same thread; otherwise a
            // new one is opened.
            if (realm == null || realm.isClosed()) {
                realm = Realm.getDefaultInstance();
            }
            if (contents != null) {
                // Listeners are removed from earlier results so a repeated worker run does not
                // deliver each change twice.
                contents.removeAllChangeListeners();
            }

            userShares = realm.where(UserShare.class).findAll();
            // An inserted share restarts the whole processor, so the content query is built again
            // from scratch.
            userShares.addChangeListener(this::onShareChanged);

            // Only visible contents of the users chosen in preferences, newest first; the user
            // list is read once here, so a change to it needs a restart.
            contents = realm.where(Content.class)
                    .equalTo("visible", Boolean.TRUE)
                    .in("user_id", preferences.getUsersToDisplay())
                    .sort("taken_at", Sort.DESCENDING)
                    .findAll();

            updateCounts();

            contents.addChangeListener(this::onContentChanged);

            // The updater keeps the results it was created with until stopThread clears it.
            if (updater == null) {
                updater = new ContentHolderUpdater(context, contents, ContentProcessor.this);
            }

            if (handler != null) {
                handler.post(updater);
            }
            Logger.debug("Finish content worker");
        }

        private void onShareChanged(RealmResults results, OrderedCollectionChangeSet changeSet) {
            if (changeSet.getInsertions().length > 0) {
                ContentProcessor.this.restartProcessor();
            }
        }

        private void onContentChanged(RealmResults<Content> contents, OrderedCollectionChangeSet changeSet) {
            // monthlyHolder is the last result the updater sets, so while it is null there is no
            // full grouping to patch and a rebuild is queued instead.
            if (monthlyHolder == null) {
                handler.removeCallbacks(updater);
                handler.post(updater);
                return;
            }

            final int deletes = changeSet.getDeletions().length;
            final int additions = changeSet.getInsertions().length;
            final int updates = changeSet.getChanges().length;
            final int addsPlusDeletes = deletes + additions;
            // For example, 20 deletions, 12 insertions and 1 change give 33, which is over 30, so
            // all holders are rebuilt; 3, 2 and 1 give 6, which is applied item by item.
            final long updatesSize = addsPlusDeletes + updates;

            // Counts change only when rows are added or removed, not when they are modified.
            if (addsPlusDeletes > 0) {
                updateCounts();
            }

            // Large change sets rebuild all holders instead of applying each change
            if (updatesSize > 30) {
                Logger.debug("Perform full update, updatesSize is %s", updatesSize);
                handler.removeCallbacks(updater);
                handler.post(updater);
            } else {
                if (deletes > 0) {
                    // Steps are queued as removals, then insertions, then modifications, matching
                    // the list state each kind of index refers to; any other order would apply
                    // indexes to the wrong positions.
                    handler.post(() -> processRemovals(changeSet));
                }

                if (additions > 0) {
                    handler.post(() -> processAdditions(contents, changeSet));
                }

                if (updates > 0) {
                    handler.post(() -> processUpdates(contents, changeSet));
                }
            }
        }

        private void processUpdates(RealmResults<Content> contents, OrderedCollectionChangeSet changeSet) {
            ContentProcessor.this.updateItems(contents, changeSet);
        }

        private void processAdditions(RealmResults<Content> contents, OrderedCollectionChangeSet changeSet) {
            ContentProcessor.this.addItems(contents, changeSet);
        }

        private void processRemovals(OrderedCollectionChangeSet changeSet) {
            ContentProcessor.this.removeItems(changeSet);
        }
    }

    public void setListener(SelectionCountListener listener) {
        this.listener = listener;
    }

    public void setDailyAdapter(DailyGenericNotifier adapter) {
        this.dailyAdapter = adapter;
    }

    public void setPhotoAdapter(GenericAdapterNotifier adapter) {
        this.photoAdapter = adapter;
    }

    public void setMonthlyAdapter(MonthlyGenericNotifier adapter) {
        this.monthlyAdapter = adapter;
    }
}
