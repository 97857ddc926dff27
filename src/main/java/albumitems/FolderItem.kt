/*
 * A mutable holder in which only id and name are fixed at construction. The counts, cover ids and
 * times start at zero or empty and are set by whoever builds the item. Each nested comparator
 * compares one field, so sorting can switch order by swapping comparators.
 */
package albumitems

/**
 * A folder as the album lists show it: its name, what it holds and the covers of up to four of its
 * albums. The same item stands as the folder of a list row (app.albums.ListItem) and of the
 * move-to-folder picker.
 */
class FolderItem(val id: Int, val name: String) {
    var albumCount = 0
    var folderCount = 0
    var contentCount = 0
    /**
     * The entries are nullable, so a slot with no cover keeps its place in the preview.
     */
    var coverPhotoIds: List<Int?> = emptyList()
    var modifiedAt = 0L
    var minTakenAt = 0L
    var maxTakenAt = 0L

    class NameComparator : Comparator<FolderItem> {
        /**
         * The comparison ignores case, so "b" and "B" compare equal and their order is left to the
         * sort.
         */
        override fun compare(o1: FolderItem, o2: FolderItem) = o1.name.compareTo(o2.name, ignoreCase = true)
    }

    /** Most content first. */
    class ContentCountComparator : Comparator<FolderItem> {
        override fun compare(o1: FolderItem, o2: FolderItem) = o2.contentCount.compareTo(o1.contentCount)
    }

    /** Oldest content first. */
    class DateComparator : Comparator<FolderItem> {
        /**
         * This compares the earliest taken time, so a folder still at 0 sorts before every dated
         * folder.
         */
        override fun compare(o1: FolderItem, o2: FolderItem) = o1.minTakenAt.compareTo(o2.minTakenAt)
    }

    /** Newest content first. */
    class DateDescComparator : Comparator<FolderItem> {
        /**
         * The operands are swapped to give descending order on the latest taken time: 200 sorts
         * before 100.
         */
        override fun compare(o1: FolderItem, o2: FolderItem) = o2.maxTakenAt.compareTo(o1.maxTakenAt)
    }

    /** Most recently modified first. */
    class ModifiedDateComparator : Comparator<FolderItem> {
        override fun compare(o1: FolderItem, o2: FolderItem) = o2.modifiedAt.compareTo(o1.modifiedAt)
    }
}
