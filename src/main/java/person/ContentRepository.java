/*
 * Loads visible contents for a set of users from Realm, newest first and capped at 3000, and
 * groups them by stored day. loadContentGroups runs the query and hands the results to
 * buildGroups, which fills up to three ContentListState buckets and counts photos against other
 * items into a ContentGrouping. computeStats separately summarises an in-memory list into a
 * ContentSnapshot from its type counts and the stored times of its first and last entries.
 */
package person;

import com.elmera.commons.database.model.Content;
import com.elmera.commons.model.content.ContentTypeHelper;

import app.contents.ContentListState;
import app.contents.ContentSnapshot;
import app.util.DateUtils;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ContentRepository extends BaseRealmRepository {
    /**
     * Result of buildGroups: always three groups, some possibly empty, plus the type counts of
     * only those contents the loop visited.
     */
    public static class ContentGrouping {
        private final List<ContentListState> groups;
        private final int photoCount;
        private final int otherCount;
        private final boolean full;

        ContentGrouping(List<ContentListState> groups, int photoCount, int otherCount) {
            this.groups = groups;
            this.photoCount = photoCount;
            this.otherCount = otherCount;
            // true when the query limit of 3000 items was reached
            this.full = (photoCount + otherCount) == 3000;
        }

        public List<ContentListState> getGroups() {
            return groups;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public int getOtherCount() {
            return otherCount;
        }

        public boolean isFull() {
            return full;
        }
    }

    /**
     * Requires a non-empty list, since it reads the first and last elements. The first supplies
     * the update time and the last the creation time, which matches a newest-first order. Both
     * stored times are scaled by 1000.
     */
    public static ContentSnapshot computeStats(final List<Content> list) {
        int photoCount = 0;
        int otherCount = 0;
        for (Content content : list) {
            if (ContentTypeHelper.isPhoto(content.getType())) {
                photoCount++;
            } else {
                otherCount++;
            }
        }
        Content first = list.get(0);
        Content last = list.get(list.size() - 1);
        final ContentSnapshot stats = new ContentSnapshot();
        stats.setRevision(photoCount);
        stats.setCount(otherCount);
        stats.setCreatedAt(last.getStoredAt() * 1000L);
        stats.setUpdatedAt(first.getStoredAt() * 1000L);
        return stats;
    }

    // Splits the contents into at most three groups, starting a new group whenever the stored day changes.
    // With limitFirstGroup only the first five contents are copied out of Realm, the rest are only counted.
    public static ContentGrouping buildGroups(Realm realm, RealmResults<Content> contents, boolean limitFirstGroup) {
        // All three groups are created up front so groups.get(dayGroup) cannot fail while dayGroup
        // is below 3.
        final List<ContentListState> groups = new ArrayList<>(3);
        for (int i = 0; i < 3; i++) {
            groups.add(i, new ContentListState());
        }
        int photoCount = 0;
        int otherCount = 0;
        int dayGroup = 0;
        // Stops once a fourth day begins, so later contents are neither grouped nor counted. For
        // days A,A,B,C,D the groups hold 2,1,1 and the D item is skipped, so the counts total 4.
        for (int i = 0; i < contents.size() && dayGroup < 3; i++) {
            Content content = contents.get(i);
            if (ContentTypeHelper.isPhoto(content.getType())) {
                photoCount++;
            } else {
                otherCount++;
            }
            ContentListState group = groups.get(dayGroup);
            if (limitFirstGroup) {
                if (i < 5) {
                    group.getContents().add(realm.copyFromRealm(content));
                }
                // Position counts every item placed in this group, including those not copied, so
                // it can exceed the size of the contents list.
                group.setPosition(group.getPosition() + 1);
            } else {
                // Adds the managed Realm object itself, which stays tied to this Realm instance.
                group.getContents().add(content);
            }
            // The last item has no successor, so no day change is checked after it.
            if (i + 1 < contents.size()) {
                Content nextContent = contents.get(i + 1);
                if (!DateUtils.isSameDay(content.getStoredAt(), nextContent.getStoredAt())) {
                    dayGroup++;
                }
            }
        }
        return new ContentGrouping(groups, photoCount, otherCount);
    }
    public ContentGrouping loadContentGroups(Integer[] userIds) {
        // Keeps visible contents of the given user ids, newest stored first.
        // ContentGrouping.isFull compares against the 3000 limit.
        final RealmResults<Content> contents = where(Content.class)
            .equalTo("visible", Boolean.TRUE)
            .in("user_id", userIds)
            .sort("stored_at", Sort.DESCENDING)
            .limit(3000L)
            .findAll();
        // Always passes true, so at most five detached contents are copied across all groups.
        return buildGroups(realm, contents, true);
    }

    public ContentRepository(Realm realm) {
        super(realm);
    }
}
