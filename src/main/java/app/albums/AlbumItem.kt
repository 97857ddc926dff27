/*
 * Plain holder for one album row: only id and name are set at construction, while the counts,
 * dates, cover and folder are mutable fields filled in afterwards, and the nested comparators
 * supply the list's sort orders.
 */
package app.albums

/**
 * An album as the album lists show it; the processor fills it from the Realm album.
 */
class AlbumItem(val id: Int, val name: String) {
    var createdAt: String? = null
    /** Visible contents in the album. */
    var count = 0
    /** The cover content: the album's cover photo, else its newest visible content, else 0. */
    var coverPhotoId = 0
    var modifiedAt = 0L
    var minTakenAt = 0L
    var maxTakenAt = 0L
    var parentFolderId = 0

    val countLabel: String
        get() = count.toString()

    class NameComparator : Comparator<AlbumItem> {
        // Ignores case, so "apple" sorts before "Banana" and "beach" compares equal to "Beach".
        override fun compare(o1: AlbumItem, o2: AlbumItem) = o1.name.compareTo(o2.name, ignoreCase = true)
    }

    /** Most content first. */
    class ContentCountComparator : Comparator<AlbumItem> {
        /**
         * The arguments are swapped for descending order, so counts 3 and 7 put the album with 7
         * first.
         */
        override fun compare(o1: AlbumItem, o2: AlbumItem) = o2.count.compareTo(o1.count)
    }

    /** Oldest content first. */
    class DateComparator : Comparator<AlbumItem> {
        override fun compare(o1: AlbumItem, o2: AlbumItem) = o1.minTakenAt.compareTo(o2.minTakenAt)
    }

    /** Newest content first. */
    class DateDescComparator : Comparator<AlbumItem> {
        override fun compare(o1: AlbumItem, o2: AlbumItem) = o2.maxTakenAt.compareTo(o1.maxTakenAt)
    }

    /** Most recently modified first. */
    class ModifiedDateComparator : Comparator<AlbumItem> {
        override fun compare(o1: AlbumItem, o2: AlbumItem) = o2.modifiedAt.compareTo(o1.modifiedAt)
    }
}
