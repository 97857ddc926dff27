/*
 * Turns Content into structures for the photo gallery. groupContents and groupFilteredContents
 * wrap each entry, or only whitelisted ids, as a ContentItem. buildDailyData lays items out as one
 * flat list with a dated header before each run of same-day items. buildMonthlyData buckets items
 * by taken year and month. Each loop checks the thread's interrupt flag and stops early, returning
 * the partial result instead of throwing. formatDate supplies the date strings.
 */
package photo.content;

import android.content.Context;
import android.util.SparseArray;

import com.elmera.android.R;
import app.base.items.ContentItem;
import app.content2.ContentItemList;
import app.gallery.list.ContentDailyHeader;
import app.gallery.list.GalleryItem;
import app.gallery.list.PhotoGroup;
import com.elmera.app.ui.main.photos.holder.DailyDataHolder;
import com.elmera.app.ui.main.photos.holder.MonthlyDataHolder;
import com.elmera.commons.database.model.Content;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public final class PhotoGrouping {

    public static ContentItemList groupContents(List<Content> contents) {
        List<ContentItem> items = new ArrayList<>(contents.size());

        for (Content content : contents) {
            items.add(new ContentItem(content));

            // The check runs after the add, so an interrupt still keeps the item just processed.
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }

        return new ContentItemList(items);
    }

    public static ContentItemList groupFilteredContents(List<Content> contents, Set<Integer> whitelistIds) {
        // A null whitelist means no filtering. An empty set is different: it keeps nothing.
        if (whitelistIds == null) {
            return groupContents(contents);
        }

        List<ContentItem> items = new ArrayList<>(contents.size());

        for (Content content : contents) {
            if (whitelistIds.contains(content.getId())) {
                items.add(new ContentItem(content));
            }

            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }

        return new ContentItemList(items);
    }

    /**
     * Assumes the contents are already ordered so that each day's items are contiguous. A day that
     * appears again later gets a second header. availableDays collects the index of every content
     * row.
     */
    public static DailyDataHolder buildDailyData(List<ContentItem> contents, Context context) {
        List<GalleryItem> galleryItems = new ArrayList<>();
        List<Integer> availableDays = new ArrayList<>();
        if (contents.isEmpty()) {
            return new DailyDataHolder(galleryItems, availableDays);
        }

        ContentItem lastItem = contents.get(0);
        String formattedDate = formatDate(lastItem, context, DateFormat.MEDIUM);

        String formattedMonth = formatDate(lastItem, context, DateFormat.LONG);
        // The first header's start position is 1, the row right after it.
        galleryItems.add(new GalleryItem(new ContentDailyHeader(formattedMonth, 1),lastItem.getTakenYear(), lastItem.getTakenMonth(), lastItem.getTakenDay(), lastItem.getTakenAt(), formattedDate));
        
        int lastHeaderIndex = 0;
        // Starts at 0, so the first item is compared with itself and is counted as the same day,
        // which adds no duplicate header.
        for (int i = 0; i < contents.size(); ++i) {
            ContentItem currentItem = contents.get(i);

            if (!currentItem.isSameDay(lastItem)) {
                formattedDate = formatDate(currentItem, context, DateFormat.MEDIUM);
                // The new header will sit at index size, so its first content row is at 1 + size.
                ContentDailyHeader futureHeader = new ContentDailyHeader(formatDate(currentItem, context, DateFormat.LONG), 1 + galleryItems.size());
               galleryItems.add(new GalleryItem(futureHeader, currentItem.getTakenYear(), currentItem.getTakenMonth(), currentItem.getTakenDay(), currentItem.getTakenAt(), formattedDate));
                // Closes the previous header's range at the row before the new header. Example:
                // items A and B on day 1 and C on day 2 give H1 at 0, A at 1, B at 2, H2 at 3 with
                // start 4; H1 ends at 2, H2 at 4, and availableDays is [1, 2, 4].
                galleryItems.get(lastHeaderIndex).getHeader().setContentEndPosition(galleryItems.size() - 2);
                lastHeaderIndex = galleryItems.size() - 1;
            }

            // Add content
            galleryItems.add(new GalleryItem(currentItem, currentItem.getTakenAt(), formattedDate));
            availableDays.add(galleryItems.size() - 1);

            if (Thread.currentThread().isInterrupted()) {
                break;
            }

            lastItem = currentItem;
        }

        // Closes the last open header at the final row, including when the loop stopped early on
        // an interrupt.
        galleryItems.get(lastHeaderIndex).getHeader().setContentEndPosition(galleryItems.size() - 1);
        return new DailyDataHolder(galleryItems, availableDays);
    }

    public static MonthlyDataHolder buildMonthlyData(List<ContentItem> contents) {
        if (contents.isEmpty()) {
            return new MonthlyDataHolder(new ArrayList<PhotoGroup>(0));
        }

        SparseArray<PhotoGroup> groupsMap = new SparseArray<>();

        ContentItem lastContent = null;
        PhotoGroup photoGroup = null;
        int key;

        for (ContentItem item : contents) {
            // The map is consulted only when the year or month changes from the previous item.
            // Within a contiguous run, the current group is reused directly.
            if (lastContent == null || lastContent.getTakenYear() != item.getTakenYear() || lastContent.getTakenMonth() != item.getTakenMonth()) {
                // Packs year and month into a single int key, for example year 2021, month 5 gives
                // 202105. Keys stay distinct while months are below 100.
                key = (item.getTakenYear() * 100) + item.getTakenMonth();
                photoGroup = groupsMap.get(key);
                if (photoGroup == null) {
                    photoGroup = new PhotoGroup((byte)item.getTakenMonth(), item.getTakenYear());
                    groupsMap.put(key, photoGroup);
                }
            }

            // photoGroup is never null here: the first item always takes the branch above because
            // lastContent starts as null.
            photoGroup.addItem(item);
            lastContent = item;

            if (Thread.currentThread().isInterrupted()) {
                break;
            }
        }

        List<PhotoGroup> photoGroups = new ArrayList<>(groupsMap.size());
        // SparseArray keeps keys in ascending order, so walking it backwards lists the most recent
        // year and month first.
        for (int i = groupsMap.size() - 1; i >= 0; --i) {
            photoGroups.add(groupsMap.valueAt(i));
        }
        return new MonthlyDataHolder(photoGroups);
    }

    public static String formatDate(ContentItem item, Context context, int formatStyle) {
        // A taken year of 0 is treated as missing, and the no_date string is shown.
        if (item.getTakenYear() == 0) {
            return context.getString(R.string.no_date);
        }

        Calendar calendar = Calendar.getInstance();
        // The month is passed as Calendar's month field, which counts January as 0. The time of
        // day stays at the current time, but only the date part is formatted, using the default
        // locale and time zone.
        calendar.set(item.getTakenYear(), item.getTakenMonth(), item.getTakenDay());
        return DateFormat.getDateInstance(formatStyle).format(new Date(calendar.getTimeInMillis()));
    }
}
