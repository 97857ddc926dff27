/*
 * Runnable that rebuilds all grouped data from one set of Realm content results. It groups the
 * contents into a ContentItemList, then builds the daily and monthly holders from that list's
 * items. Each result goes to the listener as soon as it is built. It runs on whichever thread
 * posts it; ContentProcessor posts it on its handler thread, which owns the Realm results.
 */
package app.photos;

import android.content.Context;

import app.content2.ContentItemList;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.app.ui.main.photos.holder.MonthlyDataHolder;
import com.elmera.commons.database.model.Content;

import io.realm.RealmResults;

import photo.content.PhotoGrouping;

class ContentHolderUpdater implements Runnable {

    private final ContentDataListener listener;
    private final Context context;
    private final RealmResults<Content> contents;

    ContentHolderUpdater(Context context, RealmResults<Content> contents, ContentDataListener listener) {
        this.context = context;
        this.contents = contents;
        this.listener = listener;
    }

    @Override
    public void run() {
        ContentItemList contentItemList = PhotoGrouping.groupContents(contents);
        // The list is handed over before the holders are built, so a listener that checks for the
        // monthly holder knows the list and daily holder are already set.
        listener.onContentInfo(contentItemList);
        DailyDataHolder dailyDataHolder = PhotoGrouping.buildDailyData(contentItemList.getItems(), context);
        listener.onDailyHolder(dailyDataHolder);
        MonthlyDataHolder monthlyDataHolder = PhotoGrouping.buildMonthlyData(contentItemList.getItems());
        listener.onMonthlyHolder(monthlyDataHolder);
    }
}
