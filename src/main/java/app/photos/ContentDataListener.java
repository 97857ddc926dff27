/*
 * Receives the three results of one grouping pass, the flat content list, the per-day holder and
 * the per-month holder; ContentHolderUpdater delivers them in that order.
 */
package app.photos;

import app.content2.ContentItemList;

import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.app.ui.main.photos.holder.MonthlyDataHolder;

public interface ContentDataListener {
    void onDailyHolder(DailyDataHolder dailyDataHolder);
    void onMonthlyHolder(MonthlyDataHolder monthlyDataHolder);
    void onContentInfo(ContentItemList contentItemList);
}
